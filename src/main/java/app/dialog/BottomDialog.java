/*
 * Base for bottom-anchored dialogs whose content comes from a view binding. Subclasses inflate
 * their binding in the constructor and hand it to setBinding, which installs it as the content
 * view and sizes it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;

public class BottomDialog<T extends ViewBinding> extends Dialog {
	public T binding;

	/**
	 * Call once before showing. If the dialog has no window, the content is still set, but gravity
	 * and width are left unchanged.
	 */
	public void setBinding(T binding) {
		this.binding = binding;
		View contentView = binding.getRoot();
		setContentView(contentView);
		setCanceledOnTouchOutside(true);

		Window window = getWindow();
		if (window == null) return;
		window.setGravity(Gravity.BOTTOM);
		ViewGroup.LayoutParams params = contentView.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// stretch the content to the full screen width
		Point point = new Point();
		window.getWindowManager().getDefaultDisplay().getSize(point);
		params.width = point.x;
		contentView.setLayoutParams(params);
	}

	public BottomDialog(Context context) {
		super(context, R.style.BottomDialog);
	}
}
