/*
 * Shows a small options dialog for one comment, with a reply entry and, when permitted, a delete
 * entry; clicks on both reach the caller through one listener passed to setItemClickListener after
 * construction.
 */
package net.xk.douya.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.config.AppGlobals;

import net.xk.douya.R;
import net.xk.douya.bean.comment.CommentBean;
import net.xk.douya.bean.work.Work;

public class CommentOptsDialog extends AlertDialog {
	public Context context;
	public Work work;
	public TextView replyView;
	public TextView deleteView;

	public CommentBean comment;

	public CommentOptsDialog(Context context, Work work, CommentBean comment) {
		super(context);
		this.context = context;
		this.work = work;
		this.comment = comment;
		init();
	}

	public final void init() {
		View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_comment_opt, null, false);
		bindViews(rootView);
		setView(rootView);
		setCancelable(true);
	}

	public final void bindViews(View rootView) {
		replyView = rootView.findViewById(R.id.tv_reply);
		deleteView = rootView.findViewById(R.id.tv_del);

		// Delete and its divider are made visible only when the logged-in user owns the work or
		// wrote the comment; otherwise they keep the visibility set in the layout.
		if (work.getUser().getId() == AppGlobals.loginUser.getId() ||
                comment.getUserId() == AppGlobals.loginUser.getId()) {
			deleteView.setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.divider1).setVisibility(View.VISIBLE);
		}
	}

	public void setItemClickListener(View.OnClickListener listener) {
		replyView.setOnClickListener(listener);
		deleteView.setOnClickListener(listener);
	}
}
