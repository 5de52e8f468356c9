/*
 * Bottom sheet offering two actions on one wiki entry. Each action starts its own activity with
 * the stored wikiId and then closes the sheet.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import net.xk.douya.activity.WikiAddActivity;
import net.xk.douya.activity.WikiAssociateActivity;
import net.xk.douya.databinding.DialogWikiOptionBinding;

public class WikiOptionDialog extends BottomDialog<DialogWikiOptionBinding> {
	public int wikiId;

	public WikiOptionDialog(Context context, int wikiId) {
		super(context);
		setBinding(DialogWikiOptionBinding.inflate(getLayoutInflater()));
		this.wikiId = wikiId;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		binding.tvAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The third argument is null, so the add screen receives only the wiki id from
				// this dialog.
				WikiAddActivity.start(getContext(), wikiId, null);
				dismiss();
			}
		});
		binding.tvAssociate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WikiAssociateActivity.start(getContext(), wikiId);
				dismiss();
			}
		});
	}

}
