// Stand-in for RWidget's RTextView helper (type unnamed in the code), obfuscated setters kept.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * Sets an RTextView's colours: {@link #j(int)} the background, {@link #C(int)} the text.
 */
public class RTextViewHelper {

    private final TextView view;

    public RTextViewHelper(TextView view) {
        this.view = view;
    }

    /** setBackgroundColorNormal: fills the view's shape background, or sets a plain colour. */
    public RTextViewHelper j(int color) {
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            view.setBackgroundColor(color);
        }
        return this;
    }

    /** setTextColorNormal. */
    public RTextViewHelper C(int color) {
        view.setTextColor(color);
        return this;
    }
}
