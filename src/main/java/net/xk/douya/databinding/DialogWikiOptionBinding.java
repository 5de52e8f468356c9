/*
 * Binds the wiki option dialog layout, R.layout.dialog_wiki_option: inflate builds the tree and
 * hands its root to bind. bind finds tv_add, then tv_associate, under a LinearLayout root and
 * stores both TextViews with the root. A missing view stops the search and raises a
 * NullPointerException carrying its resource name.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;

public final class DialogWikiOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAssociate;

  public DialogWikiOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdd,
      @NonNull TextView tvAssociate) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvAssociate = tvAssociate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWikiOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWikiOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent without being attached; it is added to parent only
    // when attachToParent is true, before bind runs.
    View root = inflater.inflate(R.layout.dialog_wiki_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWikiOptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so after a break it still holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_associate;
      TextView tvAssociate = rootView.findViewById(id);
      if (tvAssociate == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new DialogWikiOptionBinding((LinearLayout) rootView, tvAdd, tvAssociate);
    }
    // For example, when tv_add is missing, id is still R.id.tv_add, tv_associate is never looked
    // up, and the message names tv_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
