package net.xk.douya.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import b.b.a_2;

import butterknife.Unbinder;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;

public class TagActivity_ViewBinding implements Unbinder {
  /**
   * Assigns straight into the activity's fields, which is why those fields are public and not
   * private.
   */
  public TagActivity_ViewBinding(TagActivity target, View source) {
    target.topBar = a_2.b(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rvTag = a_2.b(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.containerType = a_2.b(source, R.id.container_type, "field 'containerType'", LinearLayout.class);
  }
}
