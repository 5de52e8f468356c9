/*
 * Binds a PublishShuoShuoActivity's top bar, content editor, image grid, publish trigger, and
 * visibility row with its status text. The grid is cast to AddImageNineGridView, so
 * add_image_grid_view must hold that class or a subclass. The publish and visibility views are
 * plain Views.
 */
package net.xk.douya.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;
import net.xk.douya.view.ninegridview.AddImageNineGridView;

public class PublishShuoShuoActivity_ViewBinding implements Unbinder {
  public PublishShuoShuoActivity_ViewBinding(PublishShuoShuoActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field \'topBar\'", TopBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field \'etContent\'", EditText.class);
    // Field name and id differ here: nineGridView comes from R.id.add_image_grid_view.
    target.nineGridView = Utils.findRequiredViewAsType(source, R.id.add_image_grid_view, "field \'nineGridView\'", AddImageNineGridView.class);
    target.viewPublish = Utils.findRequiredView(source, R.id.view_publish, "field \'viewPublish\'");
    target.layoutVisible = Utils.findRequiredView(source, R.id.layout_visible, "field \'layoutVisible\'");
    target.tvVisibleStatus = Utils.findRequiredViewAsType(source, R.id.tv_visible_status, "field \'tvVisibleStatus\'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
