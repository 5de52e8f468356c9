/*
 * Lets the logged-in user write a comment on a work, or a reply to an existing comment, in a
 * full-width dialog pinned to the bottom of the screen. Callers set the work id and, for a reply,
 * call setReplyTo before the view is created, because initViews reads replyTo to build the hint.
 * Pressing send checks the text, shows a blocking progress dialog and hands a CommentDTO to
 * CommentActions through the NetPresenter, which reports back to this object's onSuccess or
 * onError. On success, a local CommentBean mirroring the new comment is posted on the default
 * EventBus and the dialog closes.
 */
package net.xk.douya.view.dialog;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.action.CommentActions;
import app.config.AppGlobals;
import app.event.CommentWrapper;
import app.media.ToastUtil;
import app.net.ResultListener;
import app.net.error.ApiException;

import net.xk.douya.R;
import net.xk.douya.bean.comment.CommentBean;
import net.xk.douya.bean.dto.CommentDTO;
import net.xk.douya.bean.result.IDResult;
import net.xk.douya.fragment.BaseDialogFragment;
import net.xk.douya.net.NetPresenter;
import net.xk.douya.net.param.IParam;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom-anchored dialog for posting a comment on a work, or a reply when setReplyTo was called
 * first. The result arrives through onSuccess or onError.
 */
public class CommentDialog extends BaseDialogFragment implements ResultListener<IDResult> {
	public View rootView;
	public EditText contentEditText;
	public ImageView sendButton;
	/**
	 * Built in onCreate with this dialog as the result listener and released in onDestroy.
	 */
	public NetPresenter presenter;

	public CommentBean replyTo;
	public int workId;
	/**
	 * Zero marks a comment that starts a new main floor; setReplyTo fills it from the replied
	 * comment, and onSuccess replaces zero with the new comment's id.
	 */
	public int mainFloorId;
	public int repliedFloorId;

	/**
	 * Created lazily on the first send and reused for any later send from the same dialog.
	 */
	public ProgressDialog progressDialog;

	@Override
	public void onError(IParam param, ApiException exception) {
		// Only the progress is closed here, so the comment dialog stays open with its text and the
		// user can press send again.
		progressDialog.dismiss();
		ToastUtil.showToast(exception.getErrorMsg());
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = new NetPresenter(this);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (getDialog().getWindow() != null) {
			getDialog().getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN
			);
		}

		if (getDialog().getWindow() != null) {
			// A transparent background lets the layout's own shape show instead of the default
			// dialog frame.
			getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
		}
		//软件盘上移
		getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// Inflation must come first, because initViews and initSendListener look up and wire
		// children of rootView.
		rootView = inflater.inflate(R.layout.dialog_comment, container, false);
		initViews();
		initSendListener();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (progressDialog != null) {
			progressDialog.cancel();
		}
		presenter.destroy();
	}

	@Override
	public void onStart() {
		super.onStart();

		Window window = getDialog().getWindow();
		if(window!=null){
			// The width is first set to the stored screen width, then the attributes override it
			// with MATCH_PARENT, bottom gravity and zero decor padding, so the dialog spans the
			// screen along its bottom edge.
			window.setLayout(AppGlobals.screenWidth, WindowManager.LayoutParams.WRAP_CONTENT);
			window.getDecorView().setPadding(0, 0, 0, 0);
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = WindowManager.LayoutParams.MATCH_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.gravity = Gravity.BOTTOM;
			window.setAttributes(lp);
		}
	}

	public final void initSendListener() {
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only an empty field is rejected; text made only of spaces still has a length and
				// is sent.
				if (contentEditText.length() == 0) {
					ToastUtil.showToastRes(R.string.error_empty_content);
					return;
				}
				// 显示提交进度
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(getContext());
				}
				progressDialog.setMessage(getString(R.string.comment_sending));
				// Not cancelable, so only onSuccess or onError can dismiss it while the request
				// runs.
				progressDialog.setCancelable(false);
				progressDialog.show();

				// Ids are read from the fields at click time, so a reply carries the floors set by
				// setReplyTo, while a top-level comment sends the int default of zero for both
				// floors.
				CommentDTO postDTO = new CommentDTO();
				postDTO.setUserId(AppGlobals.loginUser.getId());
				postDTO.setWorkId(workId);
				postDTO.setContent(contentEditText.getText().toString());
				postDTO.setMainFloorId(mainFloorId);
				postDTO.setRepliedFloorId(repliedFloorId);
				CommentActions.addComment(postDTO, presenter);
			}
		});
	}

	public final void initViews() {
		contentEditText = rootView.findViewById(R.id.et_content);
		sendButton = rootView.findViewById(R.id.iv_send);
		showKeyboard(contentEditText);

		if (replyTo != null) {
			contentEditText.setHint(String.format(getString(R.string.reply_to), replyTo.getUser().getNick()));
		}
	}

	@Override
	public void onSuccess(IParam param, IDResult result) {
		progressDialog.dismiss();
		ToastUtil.showToastRes(R.string.comment_add_success);

		// The server returns only the new id, so the rest of the bean is filled from local state:
		// the floors, the replied user, the logged-in user, the typed text and the current time in
		// milliseconds.
		CommentBean commentBean = new CommentBean();
		commentBean.setId(result.getData());
		// 新的主楼评论以自身 id 作为主楼 id
		if (mainFloorId == 0) {
			mainFloorId = result.getData();
		}
		commentBean.setMainFloorId(mainFloorId);
		commentBean.setRepliedFloorId(repliedFloorId);
		if (replyTo != null) {
			commentBean.setRepliedUser(replyTo.getUser());
		}
		commentBean.setUser(AppGlobals.loginUser);
		commentBean.setUserId(AppGlobals.loginUser.getId());
		commentBean.setContent(contentEditText.getText().toString());
		commentBean.setCreateTime(System.currentTimeMillis());
		commentBean.setUser(AppGlobals.loginUser);

		// Subscribers to CommentWrapper on the default EventBus receive the new comment before the
		// dialog is dismissed.
		EventBus.getDefault().post(new CommentWrapper(commentBean));
		dismiss();
	}

	/**
	 * Call this before the view is created, or the reply hint will not be set. Replying to comment
	 * 12 in main floor 5 sets mainFloorId to 5 and repliedFloorId to 12. A null argument throws on
	 * the first getter call.
	 */
	public void setReplyTo(CommentBean replyTo) {
		this.replyTo = replyTo;
		mainFloorId = replyTo.getMainFloorId();
		repliedFloorId = this.replyTo.getId();
	}

	public void setWorkId(int workId) {
		this.workId = workId;
	}
}
