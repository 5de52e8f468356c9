/*
 * Shows an options dialog for one work, with edit and delete entries inflated in the constructor;
 * clicks on both go to a single listener supplied by the caller.
 */
package net.xk.douya.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import net.xk.douya.R;
import net.xk.douya.bean.work.Work;

public class WorkOptsDialog extends AlertDialog {
	public Context context;
	public Work work;
	public TextView editView;
	public TextView deleteView;

	public WorkOptsDialog(Context context, Work work) {
		super(context);
		this.context = context;
		this.work = work;
		init();
	}

	public final void init() {
		View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_work_opt, null, false);
		bindViews(rootView);
		setView(rootView);
		setCancelable(true);
	}

	public final void bindViews(View rootView) {
		editView = rootView.findViewById(R.id.tv_edit_work);
		deleteView = rootView.findViewById(R.id.tv_del_work);
	}

	public void setItemClickListener(View.OnClickListener listener) {
		editView.setOnClickListener(listener);
		// Each entry carries the work as its tag, so one shared listener can tell the entries
		// apart by view and read the work from whichever view was clicked.
		editView.setTag(work);
		deleteView.setOnClickListener(listener);
		deleteView.setTag(work);
	}
}
