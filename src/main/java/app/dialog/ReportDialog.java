/*
 * Bottom sheet that lets the user report a target, identified by type and id, for one of three
 * reasons. Tapping a reason row calls report, which shows a progress dialog and sends a
 * ReportParam through the NetPresenter. The presenter calls back into onSuccess or onError; both
 * toast, close the progress dialog and close this dialog.
 */
package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.media.DialogUtils;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;

import net.xk.douya.R;
import net.xk.douya.bean.ResultBase;
import net.xk.douya.databinding.DialogReportBinding;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;
import net.xk.douya.net.param.work.ReportParam;

public class ReportDialog extends BottomDialog<DialogReportBinding> implements View.OnClickListener, ResultListener<ResultBase> {
	public int targetId;
	public int targetType;
	public NetPresenter presenter;
	public android.app.ProgressDialog progressDialog;

	public ReportDialog(Context context, int targetType, int targetId) {
		super(context);
		setBinding(DialogReportBinding.inflate(getLayoutInflater()));
		this.targetId = targetId;
		this.targetType = targetType;
	}

	/**
	 * Nulling the field lets this run any number of times, from showProgress as well as from both
	 * result callbacks.
	 */
	public final void dismissProgress() {
		if (progressDialog != null) progressDialog.dismiss();
		progressDialog = null;
	}

	@Override
	public void onSuccess(IParam param, ResultBase bean) {
		ToastUtil.showToastRes(R.string.report_success);
		dismissProgress();
		dismiss();
	}

	@Override
	public void onError(IParam param, ApiException e) {
		ToastUtil.showToast(e.getErrorMessage());
		dismissProgress();
		dismiss();
	}

	/**
	 * Relies on presenter, which is created only in onCreate, so this works only once the dialog
	 * has been shown.
	 */
	public final void report(int reason) {
		showProgress();
		ReportParam param = new ReportParam(targetType, targetId, reason);
		presenter.request(param);
	}

	public final void showProgress() {
		// Closing any earlier progress dialog first keeps at most one on screen when reasons are
		// tapped in quick succession.
		dismissProgress();
		Context ctx = this.getContext();
		DialogUtils.ProgressDialogConfig config = new DialogUtils.ProgressDialogConfig();
		config.setCanceledOnTouchOutside(false);
		config.setCancelable(true);
		config.setMessage(getContext().getString(R.string.reporting));
		progressDialog = DialogUtils.show(ctx, config);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		binding.tvDislike.setOnClickListener(this);
		binding.tvBad.setOnClickListener(this);
		binding.tvIllegal.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_dislike) {
			report(1);
		} else if (v.getId() == R.id.tv_bad) {
			report(2);
		} else if (v.getId() == R.id.tv_illegal) {
			report(3);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = new NetPresenter(this);
	}

}
