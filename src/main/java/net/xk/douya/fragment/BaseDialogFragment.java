/*
 * Base for dialog fragments that keeps the attaching Context for showing the soft keyboard, builds
 * a dialog without a title, and adds its own touch test for touches outside the content. onAttach
 * stores the context that the delayed task in focusAndShowKeyboard later uses. onCreateDialog and
 * the listener installed in onStart both read cancelOnTouchOutside. Dismissal is passed on to an
 * optional DismissListener, and show catches IllegalStateException instead of crashing.
 */
package net.xk.douya.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 自动处理软键盘显示的问题
 */

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Read once in onCreateDialog and again on each outside touch in onStart's listener, so set it
     * before the dialog is created for both paths to agree.
     */
    public boolean cancelOnTouchOutside = true;

    /**
     * Set in onAttach and never cleared here. The delayed keyboard task needs it to get the
     * InputMethodManager.
     */
    public Context context;

    public DismissListener dismissListener;

    public interface DismissListener {
        void onDismiss();
    }

    public void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    public final void showKeyboard(EditText editText) {
        focusAndShowKeyboard(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Posts the work on the EditText's own handler 100 ms later. The field is made focusable and
     * focused, then passed to showSoftInput with the caller's flags, for example SHOW_IMPLICIT
     * from showKeyboard.
     */
    public final void focusAndShowKeyboard(final EditText editText, final int flags) {
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                editText.findFocus();
                InputMethodManager keyboard = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(editText, flags);
            }
        }, 100);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        onMultiWindowChanged();
    }

    /**
     * Empty hook, run after every multi-window mode change. Subclasses may override it.
     */
    public void onMultiWindowChanged() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (getActivity() != null) {
                getActivity().isInMultiWindowMode();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window's own outside-touch cancelling is fixed here from cancelOnTouchOutside. Later
        // changes reach only the touch listener installed in onStart.
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // Requested before any content is set, because Android only accepts window features
        // requested before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Runs after the framework's own dismiss handling. With no listener set, dismissal
        // notifies nobody.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        if (window != null) {
            // Touches that reach the decor view are tested against the bounds of its first child.
            // Touches inside fall through to normal dispatch; touches outside are consumed.
            window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        // 拿到一个TouchLister的时侯，这里的DecorView下面只会有一个视图
                        ViewGroup dialogContentViewGroup = (ViewGroup) window.getDecorView();
                        View contentView = dialogContentViewGroup.getChildAt(0);
                        if (contentView != null) {
                            int[] location = new int[2];
                            contentView.getLocationOnScreen(location);
                            // The bounds use screen coordinates plus measured size, to match
                            // getRawX and getRawY. For example, content at (40, 300) measuring
                            // 1000x600 gives the rect (40, 300, 1040, 900), so a touch at raw y
                            // 950 counts as outside.
                            Rect rect = new Rect(
                                    location[0],
                                    location[1],
                                    location[0] + contentView.getMeasuredWidth(),
                                    location[1] + contentView.getMeasuredHeight());
                            if (rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                                return false; // 应该由下层派发事件
                            } else {
                                // 用户点击到了内容视图的外面
                                if (cancelOnTouchOutside && isCancelable()) {
                                    getDialog().cancel();
                                }
                                // An outside touch is consumed even when the dialog is not
                                // cancelled, so the view under it never receives it.
                                return true;
                            }
                        }
                    } catch (Exception e) {

                    }
                    // Reached when there is no content child or the cast or measurement threw. The
                    // touch is then reported as unhandled.
                    return false;
                }
            });
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // show throws IllegalStateException once the manager's state is saved. Here the
            // exception is printed and the dialog is not shown.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
