/*
 * Looks up the top bar, step list and submit views in an inflated layout and stores them on a
 * StepAdjustActivity; unbind drops the target reference and nulls those three fields.
 */
package net.xk.douya.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;

public class StepAdjustActivity_ViewBinding implements Unbinder {
  private StepAdjustActivity target;

  public StepAdjustActivity_ViewBinding(StepAdjustActivity target, View source) {
    this.target = target;
    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name appears in that message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    StepAdjustActivity target = this.target;
    this.target = null;
    target.topBar = null;
    target.recyclerView = null;
    target.tvSubmit = null;
  }
}
