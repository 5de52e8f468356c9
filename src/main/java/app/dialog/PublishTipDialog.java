/*
 * Informational alert dialog built from a custom layout whose OK button closes it; back also
 * cancels it.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import net.xk.douya.R;

public class PublishTipDialog extends AlertDialog {
	public Context context;
	public TextView okView;

	public PublishTipDialog(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public final void initView() {
		LayoutInflater inflater = LayoutInflater.from(context);
		// The view is inflated without attaching it to a parent, so setView attaches it.
		// bindOkButton runs first and needs the tv_ok view to exist in this layout.
		View customView = inflater.inflate(R.layout.dialog_publish_tip, null, false);
		bindOkButton(customView);
		setView(customView);
		setCancelable(true);
	}

	public final void bindOkButton(View root) {
		okView = root.findViewById(R.id.tv_ok);
		okView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
