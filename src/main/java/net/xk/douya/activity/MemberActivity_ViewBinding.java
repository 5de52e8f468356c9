/*
 * Binds a MemberActivity's top bar, pull-to-refresh layout, list and no-data view. The list is
 * cast to EmptyRecyclerView, and the no-data view is read from view_no_data into a field named
 * emptyView. Both casts must match the layout, or construction throws before the later fields are
 * set.
 */
package net.xk.douya.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;
import net.xk.douya.view.emptyview.EmptyRecyclerView;
import net.xk.douya.view.emptyview.EmptyView;

public class MemberActivity_ViewBinding implements Unbinder {
  public MemberActivity_ViewBinding(MemberActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field \'topBar\'", TopBar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field \'smartRefreshLayout\'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'recyclerView\'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field \'emptyView\'", EmptyView.class);
  }

  @Override
  public void unbind() {
  }
}
