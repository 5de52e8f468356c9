// Stand-in for RWidget's RFrameLayout (com.ruffian.library.widget.RFrameLayout): a plain FrameLayout.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout; the shape and state attributes of the library are not read.
 */
public class RFrameLayout extends FrameLayout {

    public RFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
