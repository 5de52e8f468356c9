/*
 * Fills six view fields of a WalletActivity from an inflated layout: the top bar, balance text,
 * wallet info block, a LoadingView, the payment-type list and the submit button.
 */
package net.xk.douya.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import net.xk.douya.R;
import net.xk.douya.view.LoadingView;
import net.xk.douya.view.TopBar;

public class WalletActivity_ViewBinding implements Unbinder {
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The id wallet_info feeds walletInfoLayout, and loading_layout keeps the id's underscore
    // name. Renaming either field means changing its assignment here as well.
    target.walletInfoLayout = Utils.findRequiredViewAsType(source, R.id.wallet_info, "field 'walletInfoLayout'", LinearLayout.class);
    target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", LoadingView.class);
    target.rvPayType = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'rvPayType'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
