/*
 * Lets the user work on a list of StepBean items received under the intent extra KEY_STEP, then
 * hands that list back as the activity result. createBinding inflates the layout and fills the
 * view fields through StepAdjustActivity_ViewBinding. initData puts the list in a
 * StepAdjustAdapter and attaches an ItemTouchHelper driven by StepTouchCallback. The submit button
 * returns stepList under the same key with RESULT_OK.
 */
package net.xk.douya.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import butterknife.BindView;

import java.util.ArrayList;

import net.xk.douya.R;
import net.xk.douya.adapter.StepAdjustAdapter;
import net.xk.douya.bean.work.StepBean;
import net.xk.douya.util.StepTouchCallback;
import net.xk.douya.view.TopBar;

public class StepAdjustActivity extends BaseActivity<ViewBinding> {

  @BindView(R.id.topBar) public TopBar topBar;
  @BindView(R.id.recyclerView) public RecyclerView recyclerView;
  @BindView(R.id.tv_submit) public TextView tvSubmit;

  public ArrayList<StepBean> stepList;
  public StepAdjustAdapter adapter;

  public int getLayoutId() {
    return R.layout.activity_step_adjust;
  }

  /**
   * The fields are bound by StepAdjustActivity_ViewBinding.
   */
  @Override
  public ViewBinding createBinding() {
    // Inflated with no parent, so the root takes no layout params from a container; the lambda
    // below is a ViewBinding whose getRoot returns this root.
    View root = getLayoutInflater().inflate(getLayoutId(), null);
    new StepAdjustActivity_ViewBinding(this, root);
    return () -> root;
  }

  @Override
  public void initView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // getParcelableArrayListExtra gives null when the caller put no KEY_STEP extra; this one
    // reference is what setItems receives and what submit returns.
    stepList = getIntent().getParcelableArrayListExtra("KEY_STEP");
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new StepAdjustAdapter(this);
    adapter.setItems(stepList);
    recyclerView.setAdapter(adapter);
    StepTouchCallback callback = new StepTouchCallback(adapter);
    // 将回调绑定到列表
    ItemTouchHelper helper = new ItemTouchHelper(callback);
    helper.attachToRecyclerView(recyclerView);
  }

  @Override
  public void bindListeners() {
    tvSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent();
        i.putParcelableArrayListExtra("KEY_STEP", stepList);
        setResult(RESULT_OK, i);
        finish();
      }
    });
  }
}
