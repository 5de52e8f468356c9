/** Stand-in for AndroidX ActionBar: the action bar over a Toolbar set with setSupportActionBar (its title and up button). */
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class ActionBar {
    private final Activity activity;
    private final Toolbar toolbar;
    private boolean showTitle = true;
    private CharSequence title;

    ActionBar(Activity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
        title = activity.getTitle();
        toolbar.setTitle(title);
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        this.showTitle = showTitle;
        toolbar.setTitle(showTitle ? title : null);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        if (showTitle) {
            toolbar.setTitle(title);
        }
    }

    public void setTitle(int resId) {
        setTitle(activity.getText(resId));
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        if (showHomeAsUp && toolbar.getNavigationIcon() == null) {
            toolbar.setNavigationIcon(activity.getDrawable(android.R.drawable.ic_menu_revert));
        } else if (!showHomeAsUp) {
            toolbar.setNavigationIcon(null);
        }
    }

    public void show() {
        toolbar.setVisibility(android.view.View.VISIBLE);
    }

    public void hide() {
        toolbar.setVisibility(android.view.View.GONE);
    }

    public boolean isShowing() {
        return toolbar.getVisibility() == android.view.View.VISIBLE;
    }
}
