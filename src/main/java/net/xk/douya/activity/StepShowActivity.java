/*
 * Full-screen pager that shows a list of StepBeans, one per page, with a position label such as
 * "2/5". start packs the list into the intent under KEY. initData closes the screen with a toast
 * when the list is missing or empty, and otherwise hands it to the adapter. That adapter is
 * created in initView, so initView must have run before initData. initStatusBar hides the system
 * bars.
 */
package net.xk.douya.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import androidx.viewpager2.widget.ViewPager2;

import com.gyf.immersionbar.BarHide;

import app.media.DensityUtil;
import app.media.ListUtils;
import app.media.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import net.xk.douya.adapter.StepShowAdapter;
import net.xk.douya.bean.work.StepBean;
import net.xk.douya.databinding.ActivityStepShowBinding;

/**         步骤预览页面
 */

public class StepShowActivity extends BaseActivity<ActivityStepShowBinding> {

    public List<StepBean> steps;
    public StepShowAdapter adapter;

    public static void start(Context context, ArrayList<StepBean> steps) {
        Intent intent = new Intent(context, StepShowActivity.class);
        intent.putParcelableArrayListExtra("KEY", steps);
        context.startActivity(intent);
    }

    @Override
    public ActivityStepShowBinding createBinding() {
        return ActivityStepShowBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        adapter = new StepShowAdapter(this);
        binding.viewPager.setAdapter(adapter);
    }

    @Override
    public void bindListeners() {
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                //动态变更所指示的位置
                String pos = position + 1 + "/" + binding.viewPager.getAdapter().getItemCount();
                int slashIndex = pos.indexOf('/');
                SpannableStringBuilder spanPos = new SpannableStringBuilder(pos);
                spanPos.setSpan(new AbsoluteSizeSpan(DensityUtil.dpToPx(16)), 0, slashIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                binding.tvNo.setText(spanPos);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        steps = getIntent().getParcelableArrayListExtra("KEY");
        if (ListUtils.isEmpty(steps)) {
            ToastUtil.showToast("未知作品");
            finish();
            return;
        }
        //分配数据
        adapter.setItems(steps);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initStatusBar() {
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

}
