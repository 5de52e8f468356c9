// Stand-in for RWidget's RImageView (com.ruffian.library.widget.RImageView): a plain ImageView.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A ImageView; the shape and state attributes of the library are not read.
 */
public class RImageView extends ImageView {

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
