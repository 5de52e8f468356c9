// Stand-in for RWidget's RTextView (com.ruffian.library.widget.RTextView).
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ruffian.library.widget.helper.RTextViewHelper;

/**
 * A TextView whose background and text colours are set through its helper.
 */
public class RTextView extends TextView {

    private final RTextViewHelper helper = new RTextViewHelper(this);

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextViewHelper getHelper() {
        return helper;
    }
}
