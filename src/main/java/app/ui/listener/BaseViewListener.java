package app.ui.listener;

import android.view.View;

/**
 * 基础视图监听器
 */
public abstract class BaseViewListener {

    /**
     * 视图回调
     *
     * @param view 视图
     */
    public abstract void handleClick(View view);
}
