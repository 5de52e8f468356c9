/*
 * Fills an AboutActivity's view fields from its inflated layout, looking each one up by resource
 * id inside the given root view. Every lookup is required, so a layout that lacks one of these
 * ids, or holds a different widget type under it, throws while the binding is built rather than
 * leaving a null field.
 */
package net.xk.douya.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.xk.douya.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    target.textView_version = Utils.findRequiredViewAsType(source, R.id.textView_version, "field \'textView_version\'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field \'tvIntro\'", TextView.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field \'tvNewVersion\'", TextView.class);
    // Kept as a plain View with no cast, so any widget type under this id is accepted.
    target.textView_check_version = Utils.findRequiredView(source, R.id.textView_check_version, "field \'textView_check_version\'");
    target.imageView_logo = Utils.findRequiredViewAsType(source, R.id.imageView_logo, "field \'imageView_logo\'", ImageView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field \'tvPrivacy\'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
