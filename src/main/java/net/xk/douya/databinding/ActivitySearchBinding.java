/*
 * Binds the activity_search layout into an object with typed fields. Its LinearLayout root holds a
 * search container, a SearchView, a MagicIndicator and a ViewPager. inflate passes the fresh tree
 * to bind. bind resolves five ids in order and throws a NullPointerException naming the first one
 * missing.
 */
package net.xk.douya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.xk.douya.R;
import net.xk.douya.view.TopBar;
import net.xk.douya.view.search.SearchView;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * viewSearch is the SearchView class from net.xk.douya.view.search, not the platform widget of
   * that name.
   */
  @NonNull
  public final SearchView viewSearch;

  public ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerSearch, @NonNull MagicIndicator magicIndicator,
      @NonNull TopBar topBar, @NonNull ViewPager viewPager, @NonNull SearchView viewSearch) {
    this.rootView = rootView;
    this.containerSearch = containerSearch;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root, which bind needs so it can
    // cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups in order. A missing magic_indicator, for instance, stops the block with id set
    // to R.id.magic_indicator, so topBar, view_pager and view_search are not searched.
    missingId: {
      id = R.id.container_search;
      LinearLayout containerSearch = rootView.findViewById(id);
      if (containerSearch == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_search;
      SearchView viewSearch = rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the field type; it is reached only after every lookup
      // returned a view.
      return new ActivitySearchBinding((LinearLayout) rootView, containerSearch, magicIndicator,
          topBar, viewPager, viewSearch);
    }
    // The numeric id becomes its resource name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
