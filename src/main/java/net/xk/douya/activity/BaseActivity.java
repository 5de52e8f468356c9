/*
 * Base activity for the app's screens. If the App singleton reports it is not initialized, the
 * final onCreate relaunches the launcher activity and kills the process. Otherwise it runs a fixed
 * setup order and hands the screen-specific parts to subclass hooks. At most one progress dialog
 * is tracked in progressDialog: the show helpers replace it, and it is dismissed on destroy. Each
 * resume and pause reports a page start or end to TCAgent, using the activity's simple class name
 * as the page name.
 */
package net.xk.douya.activity;

import com.tamsiree.rxkit.RxActivityTool;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Process;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.media.DialogUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.tendcloud.tenddata.TCAgent;

import net.xk.douya.App;
import net.xk.douya.R;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    /**
     * Null until createBinding runs inside onCreate, so initView, initData and bindListeners can
     * rely on it but field initializers cannot.
     */
    public T binding;
    /**
     * The one dialog opened through the show helpers, or null when none is showing.
     */
    public ProgressDialog progressDialog;
    public ImmersionBar immersionBar;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // App 未初始化时，重新启动应用的启动界面并结束当前进程
        if (!App.getInstance().initialized) {
            String packageName = getApplication().getPackageName();
            String launchClass = RxActivityTool.getLauncherActivity(getApplication(), packageName);
            ComponentName componentName = new ComponentName(packageName, launchClass);
            Intent launchIntent = new Intent();
            // CLEAR_TASK combined with NEW_TASK drops the activities of the current task, so the
            // launcher starts on an empty task.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.setComponent(componentName);
            startActivity(launchIntent);
            // The relaunch intent is handed to the system before the process ends, so it still
            // starts in the new process.
            Process.killProcess(Process.myPid());
            System.exit(0);
        } else {
            Thread mainThread = Thread.currentThread();
            mainThread.getId();

            lockPortrait();
            binding = createBinding();
            setContentView(binding.getRoot());
            immersionBar = ImmersionBar.with(this);
            initStatusBar();
            initPresenter();
            initView();
            initData(savedInstanceState);
            bindListeners();
        }

    }

    public abstract T createBinding();

    public abstract void initView();

    public abstract void bindListeners();

    /**
     * No-op by default; BaseNetActivity overrides it to create and register its presenter.
     */
    public void initPresenter() {
    }

    public abstract void initData(Bundle savedInstanceState);

    public final void dismissProgressDialog() {
        // Nulling the field makes repeat calls do nothing, so onDestroy and the result callbacks
        // can all call this.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume; both use the same simple class name, so the two
        // calls match up as one page.
        TCAgent.onPageEnd(this, this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        TCAgent.onPageStart(this, this.getClass().getSimpleName());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // 支持共享元素转换的返回
        finishAfterTransition();
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden whichever view holds
        // focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    public final void showSoftInputDefault(EditText editText) {
        showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public final void showSoftInput(EditText editText, int flags) {
        // The field is made focusable and given focus before the IME request, because
        // showSoftInput acts on the view that has focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.findFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, flags);
    }

    public final ProgressDialog showProgressDialogWithOptions(boolean isCanceledOnTouchOutside, boolean isCancelable, String text) {
        // Any dialog already showing is closed first, so the show helpers never stack two dialogs.
        dismissProgressDialog();
        DialogUtils.ProgressDialogConfig config = new DialogUtils.ProgressDialogConfig();
        config.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        config.setCancelable(isCancelable);
        config.setMessage(text);
        progressDialog = DialogUtils.show(this, config);
        return progressDialog;
    }

    public final ProgressDialog showLoadingDialog() {
        // The loading variant can be closed with back but not by touching outside.
        return showProgressDialogWithOptions(false, true, getString(R.string.loading));
    }

    public final ProgressDialog showProgressDialogByText(String text) {
        // A text dialog can be closed neither with back nor by touching outside.
        return showProgressDialogWithOptions(false, false, text);
    }

    public final ProgressDialog showProgressDialogById(@StringRes int resId) {
        return showProgressDialogByText(getString(resId));
    }

    public void lockPortrait() {
        // If the platform rejects the orientation request with IllegalStateException, the
        // exception is ignored and onCreate goes on in the current orientation.
        try {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException ignored) {
        }
    }

    public void initStatusBar() {
        // Subclasses may override this; by then immersionBar has already been created in onCreate.
        immersionBar.statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.bg_color)
                .init();
    }
}
