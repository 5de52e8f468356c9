/** Stand-in for AndroidX DialogFragment: a support Fragment whose platform host is an android.app.DialogFragment, which shows the dialog. */
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * No setCancelable, setStyle or dismissAllowingStateLoss is offered here, unlike AndroidX
 * DialogFragment.
 */
public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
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

    public void dismiss() {
        dialogHost().dismiss();
    }

    public Dialog getDialog() {
        return dialogHost().getDialog();
    }

    public boolean isCancelable() {
        return dialogHost().isCancelable();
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
        @Override public void onStart() { super.onStart(); owner.dispatchStart(); }
        @Override public void onResume() { super.onResume(); owner.dispatchResume(); }
        @Override public void onPause() { owner.dispatchPause(); super.onPause(); }
        @Override public void onStop() { owner.dispatchStop(); super.onStop(); }
        @Override public void onDestroyView() { owner.onDestroyView(); super.onDestroyView(); }
        @Override public void onDestroy() { owner.dispatchDestroy(); super.onDestroy(); }
        @Override public void onMultiWindowModeChanged(boolean m) { super.onMultiWindowModeChanged(m); owner.onMultiWindowModeChanged(m); }
    }
}
