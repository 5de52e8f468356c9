/*
 * Fills four view fields of a WalletDetailActivity from an inflated layout: the top bar, a
 * SmartRefreshLayout, an EmptyRecyclerView and an EmptyView.
 */
package net.xk.douya.activity;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;
import net.xk.douya.view.emptyview.EmptyRecyclerView;
import net.xk.douya.view.emptyview.EmptyView;

public class WalletDetailActivity_ViewBinding implements Unbinder {
  public WalletDetailActivity_ViewBinding(WalletDetailActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The typed lookup fails unless R.id.recyclerView is an EmptyRecyclerView rather than a plain
    // RecyclerView. The emptyView field comes from the id view_no_data.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
  }
}
