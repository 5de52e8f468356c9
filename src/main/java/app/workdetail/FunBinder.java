/*
 * Drives the fun-rating block of the work detail screen. bindDetail shows the material tags, the
 * see-steps entry and the fun-rate text, and a tap on the fun container opens a popup with fun and
 * so-so choices. Choosing one sends the score through WorkActions.funWork and updates the counts
 * locally. First revertScore removes the user's previous vote, then the new score is stored and
 * its count is raised by one. In this code myScore 2 means fun and 1 means so-so, and popupWindow
 * is shared between the show and pick handlers.
 */
package app.workdetail;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tendcloud.tenddata.TCAgent;

import app.action.UserSession;
import app.action.WorkActions;
import app.media.ListUtils;
import app.media.NumberFormatter;

import java.util.ArrayList;

import net.xk.douya.R;
import net.xk.douya.activity.StepShowActivity;
import net.xk.douya.adapter.SimpleTagAdapter;
import net.xk.douya.bean.work.WorkDetail;
import net.xk.douya.databinding.ActivityWorkDetailBinding;
import net.xk.douya.net.NetContract;

public class FunBinder extends WorkDetailBinder {

    public SimpleTagAdapter tagAdapter;
    public PopupWindow popupWindow;

    public FunBinder(Context context, ActivityWorkDetailBinding binding,
        NetContract.Presenter presenter) {
        super(context, binding, presenter);

        binding.containerFun.setVisibility(View.VISIBLE);

        // Materials use a four-column grid; bindDetail makes it visible only when there are items.
        binding.rvMaterial.setLayoutManager(new GridLayoutManager(context, 4));
        tagAdapter = new SimpleTagAdapter(context);
        binding.rvMaterial.setAdapter(tagAdapter);
        tagAdapter.setItemClickListener(this);

        binding.containerFun.setOnClickListener(this);
        binding.viewSeeStep.setOnClickListener(this);
    }

    @Override
    public void bindDetail(WorkDetail detail) {
        workDetail = detail;

        // This only ever makes the step entry visible; it is not hidden again here when the count
        // is zero.
        if (detail.getStepCount() > 0) binding.viewSeeStep.setVisibility(View.VISIBLE);

        // The fun icon is selected only for a score of 2.
        binding.viewFun.setSelected(workDetail.getMyScore() == 2);

        // 材料列表
        tagAdapter.setItems(workDetail.getMaterials());
        // With no materials, the list is neither shown nor refreshed.
        if (tagAdapter.getItemCount() > 0) {
            binding.rvMaterial.setVisibility(View.VISIBLE);
            tagAdapter.notifyDataSetChanged();
        }

        // 有趣率
        updateScoreText(detail, workDetail.getMyScore() > 1);
    }

    /**
     * Removes the current vote from its count: a score of 1 lowers soSoCount, 2 lowers funCount,
     * and any other score changes nothing. It reads the old score, so it must run before
     * setMyScore.
     */
    public final void revertScore() {
        if (workDetail.getMyScore() == 1) workDetail.setSoSoCount(workDetail.getSoSoCount() - 1);
        else if (workDetail.getMyScore() == 2) workDetail.setFunCount(workDetail.getFunCount() - 1);
    }

    public final void showFunPopup(View v) {
        // Closes any popup that is still open, so that at most one exists at a time.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_fun, null, false);

        View funView = contentView.findViewById(R.id.view_fun);
        View soSoView = contentView.findViewById(R.id.view_so_so);
        funView.setOnClickListener(this);
        soSoView.setOnClickListener(this);

        TextView tvFun = contentView.findViewById(R.id.tv_fun);
        TextView tvSoso = contentView.findViewById(R.id.tv_so_so);
        tvFun.setText(String.valueOf(workDetail.getFunCount()));
        tvSoso.setText(String.valueOf(workDetail.getSoSoCount()));

        // Width and height are fixed pixel sizes, 280 by 200, not density-scaled.
        popupWindow = new PopupWindow(contentView, 280, 200);
        // 设置popupWindow外部可点击
        popupWindow.setOutsideTouchable(true);

        // 显示在点击的视图下方
        popupWindow.showAsDropDown(v, 0, 0);
    }

    /**
     * 更新趣味率
     *
     * @param work 作品对象
     * @param isFun 是否趣味作品
     */
    public void updateScoreText(WorkDetail work, boolean isFun) {
        // The rate text is built by NumberFormatter from the fun and so-so counts; the colour then
        // marks whether the user's own vote is fun.
        binding.tvFunRate.setText(NumberFormatter.formatPercent(work.getFunCount(),
            work.getSoSoCount()));
        if (isFun) {
            binding.tvFunRate.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
        } else {
            binding.tvFunRate.setTextColor(
                ContextCompat.getColor(context, R.color.normal_text_color));
        }
    }

    @Override
    public void onClick(View v) {
        if (ListUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.view_see_step:
                // The steps list is cast to a raw ArrayList, so at runtime it must really be an
                // ArrayList.
                StepShowActivity.start(context, (ArrayList) workDetail.getSteps());
                break;
            case R.id.container_fun:
                // If checkLogin returns false, the tap ends here, with no tracking event and no
                // popup.
                if (!UserSession.checkLogin((Activity) context)) return;
                //统计
                TCAgent.onEvent(context, "work_fun_click");
                // The popup opens below the tapped container with no offset.
                showFunPopup(v);
                break;
            case R.id.view_fun:
                if (!UserSession.checkLogin((Activity) context)) return;
                // popupWindow is set only by showFunPopup, so these choices assume the popup was
                // opened first.
                popupWindow.dismiss();
                // Picking the score the user already gave sends no request and leaves the counts
                // alone.
                if (workDetail.getMyScore() == 2) break;
                WorkActions.funWork((Activity) context, workDetail.getId(), 2, presenter);
                // The counts change locally right after the request call. For example, with score
                // 1, soSo 5 and fun 3, picking fun gives soSo 4, score 2 and fun 4.
                revertScore();
                workDetail.setMyScore(2);
                workDetail.setFunCount(workDetail.getFunCount() + 1);
                updateScoreText(workDetail, true);
                binding.viewFun.setSelected(true);
                break;
            case R.id.view_so_so:
                if (!UserSession.checkLogin((Activity) context)) return;
                popupWindow.dismiss();
                // Picking so-so again changes nothing; otherwise a fun vote of 2 is first taken
                // out of funCount.
                if (workDetail.getMyScore() == 1) break;
                WorkActions.funWork((Activity) context, workDetail.getId(), 1, presenter);
                revertScore();
                workDetail.setMyScore(1);
                workDetail.setSoSoCount(workDetail.getSoSoCount() + 1);
                updateScoreText(workDetail, false);
                // The fun icon is unselected because the score is now 1.
                binding.viewFun.setSelected(false);
                break;
        }
    }

}
