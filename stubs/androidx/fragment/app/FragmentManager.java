/** Stand-in for AndroidX FragmentManager: wraps the platform FragmentManager of an activity or of a fragment's host. */
package androidx.fragment.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final Activity activity;
    private final android.app.Fragment parentHost;

    FragmentManager(Activity activity, android.app.Fragment parentHost) {
        this.activity = activity;
        this.parentHost = parentHost;
    }

    android.app.FragmentManager platform() {
        return parentHost != null ? parentHost.getChildFragmentManager() : activity.getFragmentManager();
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(platform().beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        return Fragment.ownerOf(platform().findFragmentByTag(tag));
    }

    public Fragment findFragmentById(int id) {
        return Fragment.ownerOf(platform().findFragmentById(id));
    }

    public List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        for (android.app.Fragment f : platform().getFragments()) {
            Fragment owner = Fragment.ownerOf(f);
            // Platform fragments for which ownerOf gives null are left out here; AndroidX lists
            // every fragment that its manager holds.
            if (owner != null) {
                list.add(owner);
            }
        }
        return list;
    }
}
