package net.xk.douya.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import b.b.a_2;

import butterknife.Unbinder;

import net.xk.douya.R;
import net.xk.douya.view.TopBar;

public class StepAdjustActivity_ViewBinding implements Unbinder {
  /**
   * Assigns straight into the activity's fields, which is why those fields are public and not
   * private.
   */
  public StepAdjustActivity_ViewBinding(StepAdjustActivity target, View source) {
    target.topBar = a_2.b(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.recyclerView = a_2.b(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSubmit = a_2.b(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }
}
