/*
 * Finds the top bar, tag grid and category container in an inflated layout and stores them on a
 * TagActivity; unbind drops the target reference and nulls those three fields.
 */
package net.xk.douya.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;

public class TagActivity_ViewBinding implements Unbinder {
  private TagActivity target;

  public TagActivity_ViewBinding(TagActivity target, View source) {
    this.target = target;
    // A view that is missing or of the wrong type fails here at once, with the quoted field name
    // in the message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.containerType = Utils.findRequiredViewAsType(source, R.id.container_type, "field 'containerType'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TagActivity target = this.target;
    this.target = null;
    target.topBar = null;
    target.rvTag = null;
    target.containerType = null;
  }
}
