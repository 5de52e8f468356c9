/** Stand-in for AndroidX AppCompatActivity: a FragmentActivity (platform Activity, LifecycleOwner) that can take a Toolbar as its action bar. */
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar supportActionBar;

    public AppCompatActivity() {
    }

    /**
     * AndroidX throws if the window already has an action bar; this stub never checks.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        if (toolbar == null) {
            supportActionBar = null;
            return;
        }
        supportActionBar = new ActionBar(this, toolbar);
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (supportActionBar != null) {
            supportActionBar.setTitle(title);
        }
    }
}
