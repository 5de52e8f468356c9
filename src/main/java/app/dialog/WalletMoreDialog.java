/*
 * Bottom sheet with a single entry that opens the wallet detail screen and then closes itself.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.xk.douya.activity.WalletDetailActivity;
import net.xk.douya.databinding.DialogWalletMoreBinding;

public class WalletMoreDialog extends BottomDialog<DialogWalletMoreBinding> {
	public WalletMoreDialog(Context context) {
		super(context);
		setBinding(DialogWalletMoreBinding.inflate(getLayoutInflater()));
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Wired each time the window is attached. The binding already exists because the
		// constructor called setBinding.
		binding.tvDetail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), WalletDetailActivity.class);
				getContext().startActivity(intent);
				dismiss();
			}
		});
	}

}
