/*
 * Caps an EditText at limit characters and reports the current length, both as "count/limit" on an
 * optional label and through an optional listener. The constructor shows the initial count. The
 * watcher is then attached to the field, and afterTextChanged trims any excess before reporting.
 */
package app.media;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 输入字数限制：超出 limit 的部分被截掉，计数标签显示“已输入/上限”，例如 12/1000。
 */
public class CharLimitWatcher implements TextWatcher {

    public int limit;
    public TextView countView;
    public OnCountListener listener;

    public interface OnCountListener {
        void onCountChanged(int count, int limit);
    }

    public CharLimitWatcher(int limit, EditText editText, TextView countView, OnCountListener listener) {
        this.limit = limit;
        this.countView = countView;
        this.listener = listener;
        // The count is shown at once, so the label matches text already in the field before any
        // typing happens.
        showCount(editText.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: with limit 1000, a paste that makes 1005 characters deletes characters 1000 to
        // 1005. The return skips reporting in this pass, and the nested call that delete triggers
        // shows 1000/1000.
        if (s.length() > limit) {
            // delete 会再次触发本方法，那时长度已在上限内
            s.delete(limit, s.length());
            return;
        }
        showCount(s.length());
    }

    /**
     * Both outputs are optional, so a watcher with no label and no listener still enforces the
     * limit.
     */
    public final void showCount(int count) {
        if (countView != null) {
            countView.setText(count + "/" + limit);
        }
        if (listener != null) {
            listener.onCountChanged(count, limit);
        }
    }
}
