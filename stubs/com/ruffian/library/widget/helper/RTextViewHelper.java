// Stand-in for RWidget's RTextView helper (com.ruffian.library.widget.helper.RTextViewHelper).
package com.ruffian.library.widget.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * Sets an RTextView's colours: the background and the text.
 */
public class RTextViewHelper {

    private final TextView view;

    public RTextViewHelper(TextView view) {
        this.view = view;
    }

    /** Fills the view's shape background, or sets a plain colour. */
    public RTextViewHelper setBackgroundColorNormal(int color) {
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            view.setBackgroundColor(color);
        }
        return this;
    }

    public RTextViewHelper setTextColorNormal(int color) {
        // One colour for every state, while the library keeps separate pressed and disabled text
        // colours.
        view.setTextColor(color);
        return this;
    }
}
