/*
 * Base for fragments built on a ViewBinding. onCreateView asks the subclass for its binding, then
 * runs initViews, initData and initListeners in that fixed order, so later steps can use what
 * earlier ones set up. It tracks at most one non-cancellable progress dialog and replaces any
 * earlier one. It also reports page start and end to TCAgent under the subclass's simple class
 * name.
 */
package net.xk.douya.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.tendcloud.tenddata.TCAgent;

import app.media.DialogUtils;

import net.xk.douya.R;

/**
 * Fragment基类
 */

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    /**
     * Assigned in onCreateView from createBinding, and null before the view is created.
     */
    public T binding;

    public ProgressDialog progressDialog;

    /**
     * Does nothing when no dialog is tracked, and clears the field, so a second call is a no-op.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Closes any tracked dialog first, so repeated calls leave only the newest dialog shown and
     * referenced.
     */
    public final ProgressDialog showLoadingDialog() {
        dismissProgressDialog();
        Context context = getContext();
        DialogUtils.ProgressDialogConfig config = new DialogUtils.ProgressDialogConfig();
        config.setCancelable(false);
        config.setMessage(getString(R.string.loading));
        progressDialog = DialogUtils.show(context, config);
        return progressDialog;
    }

    /**
     * Works like showLoadingDialog but takes a message resource from the caller, for example
     * R.string.operation_ing while a delete is pending.
     */
    public final ProgressDialog showLoadingMessage(@StringRes int messageResId) {
        dismissProgressDialog();
        Context context = getContext();
        DialogUtils.ProgressDialogConfig config = new DialogUtils.ProgressDialogConfig();
        config.setCancelable(false);
        config.setMessage(getString(messageResId));
        progressDialog = DialogUtils.show(context, config);
        return progressDialog;
    }

    /**
     * Because the binding is created before the three hooks run, initViews, initData and
     * initListeners can all reach views through binding.
     */
    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding();
        View view = binding.getRoot();
        // Only a root that is a ViewGroup has fitsSystemWindows turned off; any other root keeps
        // its own setting.
        if (view instanceof ViewGroup) {
            view.setFitsSystemWindows(false);
        }
        initViews(view);
        initData();
        initListeners();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page-end event is skipped while the fragment is hidden.
        if (!isHidden()) {
            TCAgent.onPageEnd(getActivity(), getClass().getSimpleName());
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(getActivity(), getClass().getSimpleName());
    }

    public abstract T createBinding();

    public abstract void initViews(View rootView);

    public abstract void initData(); // 为视图填充内容

    public abstract void initListeners(); // 初始化事件
}
