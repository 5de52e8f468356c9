/*
 * Binds the activity_wallet layout: a RelativeLayout root with a pay type list, top bar, balance
 * and submit texts, a loading view and a wallet info container. inflate builds the tree, and bind
 * resolves each child by id in order. bind throws a NullPointerException naming the first child it
 * cannot find. Field names differ from the ids, for example payTypeList comes from rv_pay_type and
 * loadingView from view_loading.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.xk.douya.R;
import net.xk.douya.view.LoadingView;
import net.xk.douya.view.TopBar;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView payTypeList;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout walletInfo;

  /**
   * The parameters follow bind's lookup order. The two TextView parameters are interchangeable to
   * the compiler, so balanceText must stay before submitText.
   */
  public ActivityWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView payTypeList, @NonNull TopBar topBar, @NonNull TextView balanceText,
      @NonNull TextView submitText, @NonNull LoadingView loadingView,
      @NonNull LinearLayout walletInfo) {
    this.rootView = rootView;
    this.payTypeList = payTypeList;
    this.topBar = topBar;
    this.balanceText = balanceText;
    this.submitText = submitText;
    this.loadingView = loadingView;
    this.walletInfo = walletInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so inflate returns the layout root. addView attaches it only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rv_pay_type;
      RecyclerView payTypeList = rootView.findViewById(id);
      if (payTypeList == null) {
        break missingId;
      }

      // Other layouts here use the same top_bar id. Lookups stay within rootView, so each layout
      // resolves its own bar.
      id = R.id.top_bar;
      TopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.wallet_info;
      LinearLayout walletInfo = rootView.findViewById(id);
      if (walletInfo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityWalletBinding((RelativeLayout) rootView, payTypeList, topBar, balanceText,
          submitText, loadingView, walletInfo);
    }
    // If only wallet_info is missing, all five earlier checks pass and the message names
    // wallet_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
