/*
 * Binds the add-baby layout: a nick input, male, female and head icons, a top bar, and four text
 * views. inflate creates the tree from R.layout.activity_add_baby and hands it to bind. bind looks
 * up nine views in a fixed order and either builds an instance holding them or throws for the
 * first one absent. Every field is final and set once in the constructor, so a binding keeps
 * pointing at the views of the one tree it was built from.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;

public final class ActivityAddBabyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final EditText nickInput;

  @NonNull
  public final AppCompatImageView femaleIcon;

  @NonNull
  public final AppCompatImageView headIcon;

  @NonNull
  public final AppCompatImageView maleIcon;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView submitText;

  /**
   * Parameter order differs from field order, and bind passes arguments in this parameter order;
   * several parameters share a type (four TextViews, three AppCompatImageViews), so a swapped
   * argument would still compile and silently bind the wrong view.
   */
  public ActivityAddBabyBinding(@NonNull LinearLayout rootView, @NonNull EditText nickInput,
      @NonNull AppCompatImageView femaleIcon, @NonNull AppCompatImageView headIcon,
      @NonNull AppCompatImageView maleIcon, @NonNull TopBar topBar, @NonNull TextView addText,
      @NonNull TextView birthdayText, @NonNull TextView deleteText, @NonNull TextView submitText) {
    this.rootView = rootView;
    this.addText = addText;
    this.birthdayText = birthdayText;
    this.deleteText = deleteText;
    this.nickInput = nickInput;
    this.femaleIcon = femaleIcon;
    this.headIcon = headIcon;
    this.maleIcon = maleIcon;
    this.topBar = topBar;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBabyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated tree detached with no parent; the caller is expected to attach it or set
    // it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the root's layout_ attributes without attaching, and
    // addView then attaches once; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_baby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBabyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any null lookup jumps past the constructor call to the throw below, with id holding the view
    // that failed.
    missingId: {
      id = R.id.et_nick;
      EditText nickInput = rootView.findViewById(id);
      if (nickInput == null) {
        break missingId;
      }

      id = R.id.iv_female;
      AppCompatImageView femaleIcon = rootView.findViewById(id);
      if (femaleIcon == null) {
        break missingId;
      }

      id = R.id.iv_head;
      AppCompatImageView headIcon = rootView.findViewById(id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.iv_male;
      AppCompatImageView maleIcon = rootView.findViewById(id);
      if (maleIcon == null) {
        break missingId;
      }

      // findViewById's generic result is cast to TopBar on assignment, so a view of another class
      // under R.id.top_bar throws ClassCastException instead of reaching the null check.
      id = R.id.top_bar;
      TopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView addText = rootView.findViewById(id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView birthdayText = rootView.findViewById(id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAddBabyBinding((LinearLayout) rootView, nickInput, femaleIcon, headIcon,
          maleIcon, topBar, addText, birthdayText, deleteText, submitText);
    }
    // If, for example, tv_del is absent but every earlier view is present, id still holds
    // R.id.tv_del and the message ends with its resource name; tv_submit is never checked in that
    // case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
