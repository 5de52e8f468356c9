/*
 * Wraps a single EditText and reports the code once its text reaches CODE_LENGTH characters.
 * showSoftInput focuses the field and raises the keyboard, and clear empties it.
 */
package net.xk.douya.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import net.xk.douya.R;

/**
 * 6 位数字密码输入栏：输满 6 位时回调 OnCompleteListener
 */
public class VerificationCodeView extends LinearLayout {

    public static final int CODE_LENGTH = 6;

    public EditText codeEditText;
    public OnCompleteListener onCompleteListener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_verification_code, this, true);
        codeEditText = findViewById(R.id.et_code);
        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that leaves exactly 6 characters, so deleting one and typing
                // it again reports again. Text already at 6 when the listener is set is not
                // reported until the next edit.
                if (s.length() == CODE_LENGTH && onCompleteListener != null) {
                    onCompleteListener.onComplete(s.toString());
                }
            }
        });
    }

    public void showSoftInput() {
        codeEditText.requestFocus();
        // getSystemService can return null, hence the check. The focus request above comes first
        // so the keyboard targets this field.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(codeEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void clear() {
        // Triggers afterTextChanged with length 0, which never reaches the listener.
        codeEditText.setText("");
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.onCompleteListener = listener;
    }

    public interface OnCompleteListener {
        void onComplete(String content);
    }
}
