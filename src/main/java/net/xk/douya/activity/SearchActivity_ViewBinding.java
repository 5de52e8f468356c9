/*
 * Binds a SearchActivity's top bar, SearchView, search container, MagicIndicator and ViewPager.
 * The container is cast only to ViewGroup, so any layout subclass works there, and the pager is
 * read from R.id.view_pager. Every lookup is required and throws on failure, so the layout must
 * supply all five.
 */
package net.xk.douya.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.xk.douya.R;
import net.xk.douya.view.TopBar;
import net.xk.douya.view.search.SearchView;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field \'topBar\'", TopBar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field \'searchView\'", SearchView.class);
    target.containerSearch = Utils.findRequiredViewAsType(source, R.id.container_search, "field \'containerSearch\'", ViewGroup.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field \'magicIndicator\'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field \'viewPager\'", ViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
