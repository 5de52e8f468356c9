/** Stand-in for AndroidX Fragment: a LifecycleOwner that runs inside a platform android.app.Fragment host, which forwards the callbacks the app uses to it. */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
    /**
     * Only this fragment lifecycle exists; there is no separate view lifecycle, which AndroidX
     * gives through getViewLifecycleOwner.
     */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private FragmentManager childFragmentManager;

    /** Implemented by the platform hosts, to find the support fragment they carry. */
    interface HostOf {
        Fragment owner();
    }

    /**
     * Only the empty constructor exists; AndroidX also takes a layout id and inflates it in
     * onCreateView.
     */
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

    public Context getContext() {
        return host.getContext();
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

    public final LayoutInflater getLayoutInflater() {
        return host.getLayoutInflater();
    }

    public View getView() {
        return host.getView();
    }

    public final String getString(int resId) {
        return host.getString(resId);
    }

    public final boolean isHidden() {
        return host.isHidden();
    }

    public final boolean isVisible() {
        return host.isVisible();
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    // Callbacks, called by the host. Subclasses override them and call super as with AndroidX.

    public void onAttach(Context context) { }

    public void onCreate(Bundle savedInstanceState) { }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) { }

    public void onStart() { }

    public void onResume() { }

    public void onPause() { }

    public void onDestroyView() { }

    public void onDestroy() { }

    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) { }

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

    /**
     * No onStop callback exists, so an onStop a subclass declares is never called, unlike
     * AndroidX, which calls it after this event.
     */
    final void dispatchStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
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
        @Override public void onStart() { super.onStart(); owner.dispatchStart(); }
        @Override public void onResume() { super.onResume(); owner.dispatchResume(); }
        @Override public void onPause() { owner.dispatchPause(); super.onPause(); }
        @Override public void onStop() { owner.dispatchStop(); super.onStop(); }
        @Override public void onDestroyView() { owner.onDestroyView(); super.onDestroyView(); }
        @Override public void onDestroy() { owner.dispatchDestroy(); super.onDestroy(); }
        @Override public void onMultiWindowModeChanged(boolean m) { super.onMultiWindowModeChanged(m); owner.onMultiWindowModeChanged(m); }
    }
}
