/*
 * Binds a PublishVisibleActivity's public and private radio buttons and its top bar. Both buttons
 * are cast to AppCompatRadioButton, so the layout must hold that class or a subclass under each
 * id, or the constructor throws.
 */
package net.xk.douya.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;

public class PublishVisibleActivity_ViewBinding implements Unbinder {
  public PublishVisibleActivity_ViewBinding(PublishVisibleActivity target, View source) {
    target.radioButton_public = Utils.findRequiredViewAsType(source, R.id.radioButton_public, "field \'radioButton_public\'", AppCompatRadioButton.class);
    target.radioButton_private = Utils.findRequiredViewAsType(source, R.id.radioButton_private, "field \'radioButton_private\'", AppCompatRadioButton.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field \'topBar\'", TopBar.class);
  }

  @Override
  public void unbind() {
  }
}
