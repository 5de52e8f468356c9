/** Stand-in for AndroidX FragmentTransaction: each operation goes to a platform FragmentTransaction on the fragments' hosts. */
package androidx.fragment.app;

/**
 * This class is concrete here; AndroidX's FragmentTransaction is abstract and comes only from
 * beginTransaction.
 */
public class FragmentTransaction {
    private final android.app.FragmentTransaction t;

    FragmentTransaction(android.app.FragmentTransaction t) {
        this.t = t;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        t.add(containerViewId, fragment.host);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        t.add(containerViewId, fragment.host, tag);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        t.replace(containerViewId, fragment.host);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        t.remove(fragment.host);
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        t.hide(fragment.host);
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        t.show(fragment.host);
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        t.attach(fragment.host);
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        t.detach(fragment.host);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        t.addToBackStack(name);
        return this;
    }

    public int commitAllowingStateLoss() {
        return t.commitAllowingStateLoss();
    }

    public void commitNow() {
        t.commitNow();
    }

    public void commitNowAllowingStateLoss() {
        t.commitNowAllowingStateLoss();
    }
}
