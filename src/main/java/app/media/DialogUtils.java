/*
 * Builds and shows a ProgressDialog from a small config object whose setters each return the
 * config, so all options can be chained in one expression and then passed to show.
 */
package app.media;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 单参数类Build模式
 */
public class DialogUtils {

	/**
	 * The dialog is already showing when returned, and the caller must dismiss it; unset config
	 * fields leave a null message and both flags false.
	 */
	public static ProgressDialog show(Context context, ProgressDialogConfig config) {
		ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(config.message);
		dialog.setCancelable(config.cancelable);
		dialog.setCanceledOnTouchOutside(config.canceledOnTouchOutside);
		dialog.show();
		return dialog;
	}

	public static class ProgressDialogConfig {
		public String message;
        public boolean cancelable;
        public boolean canceledOnTouchOutside;

		public ProgressDialogConfig setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public ProgressDialogConfig setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
			this.canceledOnTouchOutside = canceledOnTouchOutside;
			return this;
		}

		public ProgressDialogConfig setMessage(String message) {
			this.message = message;
			return this;
		}
	}

}
