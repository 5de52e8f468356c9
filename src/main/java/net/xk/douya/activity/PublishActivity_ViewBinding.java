/*
 * Binds a PublishActivity's root view, top bar, head image, title, content and tip editors, and
 * the publish trigger. The root and publish views are fetched without a cast, and the rest must
 * match their declared widget types. A missing id throws during construction, leaving every field
 * after it unassigned.
 */
package net.xk.douya.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;

public class PublishActivity_ViewBinding implements Unbinder {
  public PublishActivity_ViewBinding(PublishActivity target, View source) {
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field \'rootView\'");
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field \'topBar\'", TopBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field \'ivHead\'", ImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field \'etTitle\'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field \'etContent\'", EditText.class);
    target.etTip = Utils.findRequiredViewAsType(source, R.id.et_tip, "field \'etTip\'", EditText.class);
    target.viewPublish = Utils.findRequiredView(source, R.id.view_publish, "field \'viewPublish\'");
  }

  @Override
  public void unbind() {
  }
}
