/*
 * Connects a MoreReplyActivity's top bar, SmartRefreshLayout, EmptyRecyclerView list and EmptyView
 * placeholder to its fields by id. The placeholder comes from view_no_data rather than an id
 * matching its field name. Any absent id or wrong type aborts the constructor at that line.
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

public class MoreReplyActivity_ViewBinding implements Unbinder {
  public MoreReplyActivity_ViewBinding(MoreReplyActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field \'topBar\'", TopBar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field \'smartRefreshLayout\'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field \'recyclerView\'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field \'emptyView\'", EmptyView.class);
  }

  @Override
  public void unbind() {
  }
}
