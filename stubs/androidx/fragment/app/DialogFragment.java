/** Stand-in for AndroidX DialogFragment: a support Fragment whose platform host is an android.app.DialogFragment, which shows the dialog. */
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    public static final int STYLE_NORMAL = android.app.DialogFragment.STYLE_NORMAL;
    public static final int STYLE_NO_TITLE = android.app.DialogFragment.STYLE_NO_TITLE;
    public static final int STYLE_NO_FRAME = android.app.DialogFragment.STYLE_NO_FRAME;
    public static final int STYLE_NO_INPUT = android.app.DialogFragment.STYLE_NO_INPUT;

    @Override
    android.app.Fragment newHost() {
        Host h = new Host();
        h.owner = this;
        return h;
    }

    private Host dialogHost() {
        return (Host) host;
    }

    public void show(FragmentManager manager, String tag) {
        dialogHost().show(manager.platform(), tag);
    }

    public int show(FragmentTransaction transaction, String tag) {
        transaction.add(this, tag);
        return transaction.commit();
    }

    public void dismiss() {
        dialogHost().dismiss();
    }

    public void dismissAllowingStateLoss() {
        dialogHost().dismissAllowingStateLoss();
    }

    public Dialog getDialog() {
        return dialogHost().getDialog();
    }

    public void setStyle(int style, int theme) {
        dialogHost().setStyle(style, theme);
    }

    public int getTheme() {
        return dialogHost().getTheme();
    }

    public void setCancelable(boolean cancelable) {
        dialogHost().setCancelable(cancelable);
    }

    public boolean isCancelable() {
        return dialogHost().isCancelable();
    }

    public void setShowsDialog(boolean showsDialog) {
        dialogHost().setShowsDialog(showsDialog);
    }

    public boolean getShowsDialog() {
        return dialogHost().getShowsDialog();
    }

    /** By default the platform's dialog: a plain Dialog with this fragment's theme. */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return dialogHost().superCreateDialog(savedInstanceState);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    /** The platform's handling: removes the fragment once its dialog is gone. */
    @Override
    public void onDismiss(DialogInterface dialog) {
        dialogHost().superDismiss(dialog);
    }

    /** The platform dialog fragment behind a support DialogFragment. */
    public static class Host extends android.app.DialogFragment implements HostOf {
        Fragment owner;

        public Host() { }

        @Override public Fragment owner() { return owner; }

        Dialog superCreateDialog(Bundle b) { return super.onCreateDialog(b); }
        void superDismiss(DialogInterface d) { super.onDismiss(d); }

        @Override public Dialog onCreateDialog(Bundle b) { return ((DialogFragment) owner).onCreateDialog(b); }
        @Override public void onCancel(DialogInterface d) { super.onCancel(d); ((DialogFragment) owner).onCancel(d); }
        @Override public void onDismiss(DialogInterface d) { ((DialogFragment) owner).onDismiss(d); }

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
