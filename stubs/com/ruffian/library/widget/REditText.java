// Stand-in for RWidget's REditText (com.ruffian.library.widget.REditText): a plain EditText.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A EditText; the shape and state attributes of the library are not read.
 */
public class REditText extends EditText {

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
