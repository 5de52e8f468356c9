/*
 * Attaches a FeedbackActivity's views to its fields: four category labels, the content editor with
 * its limit label, an AddImageView and the submit text. The lookups run in constructor order and
 * each one throws if its id is absent. A failure therefore names the first missing field, and the
 * assignments after it never run.
 */
package net.xk.douya.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.xk.douya.R;
import net.xk.douya.view.AddImageView;
import net.xk.douya.view.TopBar;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field \'topBar\'", TopBar.class);
    target.tvFunc = Utils.findRequiredViewAsType(source, R.id.tv_func, "field \'tvFunc\'", TextView.class);
    target.tvQues = Utils.findRequiredViewAsType(source, R.id.tv_ques, "field \'tvQues\'", TextView.class);
    target.tvBug = Utils.findRequiredViewAsType(source, R.id.tv_bug, "field \'tvBug\'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field \'tvOther\'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field \'etContent\'", EditText.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field \'tvLimit\'", TextView.class);
    // Cast to AddImageView, so the layout must hold that class, or a subclass, under iv_add_image.
    target.ivAddImage = Utils.findRequiredViewAsType(source, R.id.iv_add_image, "field \'ivAddImage\'", AddImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field \'tvSubmit\'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
