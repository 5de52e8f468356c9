/** Stand-in for AndroidX Fragment: a LifecycleOwner that runs inside a platform android.app.Fragment host, which forwards every callback to it. */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment implements LifecycleOwner {
    /** The platform fragment that the platform FragmentManager adds, shows, hides and removes. */
    android.app.Fragment host;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private FragmentManager childFragmentManager;

    /** Implemented by the platform hosts, to find the support fragment they carry. */
    interface HostOf {
        Fragment owner();
    }

    public Fragment() {
        host = newHost();
    }

    android.app.Fragment newHost() {
        Host h = new Host();
        h.owner = this;
        return h;
    }

    static Fragment ownerOf(android.app.Fragment f) {
        return f instanceof HostOf ? ((HostOf) f).owner() : null;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public final FragmentActivity getActivity() {
        Activity a = host.getActivity();
        return a instanceof FragmentActivity ? (FragmentActivity) a : null;
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity a = getActivity();
        if (a == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return a;
    }

    public Context getContext() {
        return host.getContext();
    }

    public final Context requireContext() {
        Context c = getContext();
        if (c == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return c;
    }

    public void setArguments(Bundle args) {
        host.setArguments(args);
    }

    public final Bundle getArguments() {
        return host.getArguments();
    }

    public final FragmentManager getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new FragmentManager(null, host);
        }
        return childFragmentManager;
    }

    public final FragmentManager getParentFragmentManager() {
        android.app.Fragment parent = host.getParentFragment();
        if (parent instanceof HostOf) {
            return ((HostOf) parent).owner().getChildFragmentManager();
        }
        Activity a = host.getActivity();
        if (a instanceof FragmentActivity) {
            return ((FragmentActivity) a).getSupportFragmentManager();
        }
        throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
    }

    public final FragmentManager getFragmentManager() {
        return host.isAdded() ? getParentFragmentManager() : null;
    }

    public final Fragment getParentFragment() {
        return ownerOf(host.getParentFragment());
    }

    public final LayoutInflater getLayoutInflater() {
        return host.getLayoutInflater();
    }

    public View getView() {
        return host.getView();
    }

    public final Resources getResources() {
        return host.getResources();
    }

    public final String getString(int resId) {
        return host.getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return host.getString(resId, formatArgs);
    }

    public final CharSequence getText(int resId) {
        return host.getText(resId);
    }

    public final String getTag() {
        return host.getTag();
    }

    public final int getId() {
        return host.getId();
    }

    public final boolean isAdded() {
        return host.isAdded();
    }

    public final boolean isHidden() {
        return host.isHidden();
    }

    public final boolean isVisible() {
        return host.isVisible();
    }

    public final boolean isResumed() {
        return host.isResumed();
    }

    public final boolean isDetached() {
        return host.isDetached();
    }

    public final boolean isRemoving() {
        return host.isRemoving();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        host.setUserVisibleHint(isVisibleToUser);
    }

    public boolean getUserVisibleHint() {
        return host.getUserVisibleHint();
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    public void startActivity(Intent intent, Bundle options) {
        host.startActivity(intent, options);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        host.startActivityForResult(intent, requestCode);
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        host.requestPermissions(permissions, requestCode);
    }

    // Callbacks, called by the host. Subclasses override them and call super as with AndroidX.

    public void onAttach(Context context) { }

    public void onCreate(Bundle savedInstanceState) { }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) { }

    public void onActivityCreated(Bundle savedInstanceState) { }

    public void onStart() { }

    public void onResume() { }

    public void onPause() { }

    public void onStop() { }

    public void onDestroyView() { }

    public void onDestroy() { }

    public void onDetach() { }

    public void onHiddenChanged(boolean hidden) { }

    public void onSaveInstanceState(Bundle outState) { }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { }

    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) { }

    public void onConfigurationChanged(Configuration newConfig) { }

    // Dispatch used by both hosts: the support callback, then the lifecycle event in AndroidX order.

    final void dispatchCreate(Bundle b) {
        onCreate(b);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    final void dispatchStart() {
        onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    final void dispatchResume() {
        onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    final void dispatchPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        onPause();
    }

    final void dispatchStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onStop();
    }

    final void dispatchDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
    }

    /** The platform fragment behind a support Fragment; public and static so the platform accepts it. */
    public static class Host extends android.app.Fragment implements HostOf {
        Fragment owner;

        public Host() { }

        @Override public Fragment owner() { return owner; }

        @Override public void onAttach(Context context) { super.onAttach(context); owner.onAttach(context); }
        @Override public void onCreate(Bundle b) { super.onCreate(b); owner.dispatchCreate(b); }
        @Override public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) { return owner.onCreateView(i, c, b); }
        @Override public void onViewCreated(View v, Bundle b) { super.onViewCreated(v, b); owner.onViewCreated(v, b); }
        @Override public void onActivityCreated(Bundle b) { super.onActivityCreated(b); owner.onActivityCreated(b); }
        @Override public void onStart() { super.onStart(); owner.dispatchStart(); }
        @Override public void onResume() { super.onResume(); owner.dispatchResume(); }
        @Override public void onPause() { owner.dispatchPause(); super.onPause(); }
        @Override public void onStop() { owner.dispatchStop(); super.onStop(); }
        @Override public void onDestroyView() { owner.onDestroyView(); super.onDestroyView(); }
        @Override public void onDestroy() { owner.dispatchDestroy(); super.onDestroy(); }
        @Override public void onDetach() { owner.onDetach(); super.onDetach(); }
        @Override public void onHiddenChanged(boolean h) { super.onHiddenChanged(h); owner.onHiddenChanged(h); }
        @Override public void onSaveInstanceState(Bundle out) { super.onSaveInstanceState(out); owner.onSaveInstanceState(out); }
        @Override public void onActivityResult(int rq, int rs, Intent d) { super.onActivityResult(rq, rs, d); owner.onActivityResult(rq, rs, d); }
        @Override public void onRequestPermissionsResult(int rq, String[] p, int[] g) { owner.onRequestPermissionsResult(rq, p, g); }
        @Override public void onMultiWindowModeChanged(boolean m) { super.onMultiWindowModeChanged(m); owner.onMultiWindowModeChanged(m); }
        @Override public void onConfigurationChanged(Configuration c) { super.onConfigurationChanged(c); owner.onConfigurationChanged(c); }
    }
}
