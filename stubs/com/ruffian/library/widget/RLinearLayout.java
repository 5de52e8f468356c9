// Stand-in for RWidget's RLinearLayout (com.ruffian.library.widget.RLinearLayout): a plain LinearLayout.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout; the shape and state attributes of the library are not read.
 */
public class RLinearLayout extends LinearLayout {

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
