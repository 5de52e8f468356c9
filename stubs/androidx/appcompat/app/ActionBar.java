/** Stand-in for AndroidX ActionBar: the action bar over a Toolbar set with setSupportActionBar (its title). */
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

/**
 * Concrete here, unlike AndroidX, where ActionBar is abstract and setSupportActionBar supplies a
 * subclass.
 */
public class ActionBar {
    private final Toolbar toolbar;
    private boolean showTitle = true;
    private CharSequence title;

    ActionBar(Activity activity, Toolbar toolbar) {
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
}
