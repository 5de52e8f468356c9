/*
 * Implements handleClick as a no-op, so clicks routed here have no effect.
 */
package app.ui.listener;

import android.view.View;

/**
 * 默认视图监听器
 */
public class DefaultViewListener extends BaseViewListener {

    @Override
    public void handleClick(View view) {

    }
}
