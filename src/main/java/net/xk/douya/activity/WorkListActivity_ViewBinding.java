/*
 * Fills the single top bar field of a WorkListActivity, failing at once if R.id.topBar is missing
 * or not a TopBar.
 */
package net.xk.douya.activity;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;

public class WorkListActivity_ViewBinding implements Unbinder {
  public WorkListActivity_ViewBinding(WorkListActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
  }

  @Override
  public void unbind() {
  }
}
