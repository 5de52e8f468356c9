/** Stand-in for Material TextInputLayout: a vertical LinearLayout around an EditText, with a hint label above it and an error line below it. */
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private EditText editText;
    private final TextView hintView;
    private final TextView errorView;
    private CharSequence hint;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        hintView = new TextView(context);
        hintView.setTextSize(12);
        hintView.setVisibility(GONE);
        errorView = new TextView(context);
        errorView.setTextSize(12);
        errorView.setTextColor(Color.RED);
        errorView.setVisibility(GONE);
        super.addView(hintView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(errorView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText falls through and is added as a plain child, unlike Material's
        // TextInputLayout, which throws IllegalArgumentException.
        if (child instanceof EditText && editText == null) {
            editText = (EditText) child;
            // Between the hint label and the error line.
            super.addView(child, indexOfChild(errorView), params);
            if (hint == null && editText.getHint() != null) {
                setHint(editText.getHint());
            }
            return;
        }
        super.addView(child, index < 0 ? indexOfChild(errorView) : Math.min(index + 1, indexOfChild(errorView)), params);
    }

    public EditText getEditText() {
        return editText;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        hintView.setText(hint);
        hintView.setVisibility(TextUtils.isEmpty(hint) ? GONE : VISIBLE);
        if (editText != null) {
            // The EditText keeps the hint too, unlike Material, which moves it into the label and
            // clears it on the EditText.
            editText.setHint(hint);
        }
    }

    public void setError(CharSequence error) {
        errorView.setText(error);
        errorView.setVisibility(TextUtils.isEmpty(error) ? GONE : VISIBLE);
    }
}
