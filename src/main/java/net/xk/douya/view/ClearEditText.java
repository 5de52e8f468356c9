/*
 * An EditText with only the constructor that layout inflation calls; it adds no behaviour of its
 * own.
 */
package net.xk.douya.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 搜索/输入框（布局中的 EditText）
 */
public class ClearEditText extends EditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
