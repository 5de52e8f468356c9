/*
 * Fills a ZoneActivity's back icon, search field and list from an inflated layout; each required
 * lookup throws if its id is absent or of the wrong class.
 */
package net.xk.douya.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import net.xk.douya.R;

public class ZoneActivity_ViewBinding implements Unbinder {
  public ZoneActivity_ViewBinding(ZoneActivity target, View source) {
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // et_search must be an EditText or a subclass of it.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
