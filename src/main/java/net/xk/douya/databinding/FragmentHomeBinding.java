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

/**
 * A view binding for {@link android.view.View} that provides direct access
 * to views within the view based on the ID.
 *
 * The inflate() method can optionally take a ViewGroup and will add the
 * inflated view to that ViewGroup. If no parent is used, the inflated view must
 * be added by the user code.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root of the layout this binding represents.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * The view object for the given id.
   */
  @NonNull
  public final ViewPager viewPager;

  public FragmentHomeBinding(@NonNull LinearLayout root,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.root = root;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Note: the parent is used to generate the LayoutParams and, if asked, to attach the view.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply only LayoutParams, and makes inflate
    // return the layout's own root. bind needs that root; attaching here would return parent
    // instead.
    View view = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break reports the first missing view in lookup
    // order.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
