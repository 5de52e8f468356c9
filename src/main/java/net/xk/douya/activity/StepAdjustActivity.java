package net.xk.douya.activity;

import a.s.a.f_2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.adapter.StepAdapter;
import app.common.base.util.ItemMoveCallback;

import butterknife.BindView;

import java.util.ArrayList;

import net.xk.douya.R;
import net.xk.douya.bean.work.StepBean;
import net.xk.douya.view.TopBar;

/**
 * Screen for reordering steps. The list arrives and leaves under the same "KEY_STEP" extra key.
 */
public class StepAdjustActivity extends BaseActivity {

  @BindView(R.id.topBar) public TopBar topBar;
  @BindView(R.id.recyclerView) public RecyclerView recyclerView;
  @BindView(R.id.tv_submit) public TextView tvSubmit;

  public ArrayList<StepBean> stepList;
  public StepAdapter adapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_step_adjust;
  }

  @Override
  public void initView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    stepList = getIntent().getParcelableArrayListExtra("KEY_STEP");
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new StepAdapter(this);
    adapter.setData(stepList);
    recyclerView.setAdapter(adapter);
    // The move callback is built on the adapter, so drag handling works against the adapter's
    // data.
    ItemMoveCallback callback = new ItemMoveCallback(adapter);
    // 将回调绑定到列表
    f_2 helper = new f_2(callback);
    helper.a(recyclerView);
  }

  @Override
  public void setListeners() {
    tvSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent();
        // Sends back stepList as this activity holds it. The caller reads it under the same
        // "KEY_STEP" key it sent.
        i.putParcelableArrayListExtra("KEY_STEP", stepList);
        setResult(RESULT_OK, i);
        finish();
      }
    });
  }
}
