/*
 * Binds the like button on the work detail screen. bindDetail shows the liked state and the count.
 * A tap from a logged-in user flips the state, moves the count by one and then sends the new state
 * through WorkActions.likeWork.
 */
package app.workdetail;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;

import app.action.UserSession;
import app.action.WorkActions;
import app.media.ListUtils;

import net.xk.douya.R;
import net.xk.douya.bean.work.WorkDetail;
import net.xk.douya.databinding.ActivityWorkDetailBinding;
import net.xk.douya.net.NetContract;

public class LikeBinder extends WorkDetailBinder {

    public LikeBinder(Context context, ActivityWorkDetailBinding binding,
        NetContract.Presenter presenter) {
        super(context, binding, presenter);

        binding.containerLike.setVisibility(View.VISIBLE);
        binding.containerLike.setOnClickListener(this);
    }

    @Override
    public void bindDetail(WorkDetail detail) {
        workDetail = detail;
        binding.viewLike.setSelected(detail.isLiked());
        binding.tvLikeCount.setText(String.valueOf(detail.getLikeCount()));
    }

    @Override
    public void onClick(View v) {
        if (ListUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.container_like:
                // If checkLogin returns false, the tap ends before tracking or any change.
                if (!UserSession.checkLogin((Activity) context)) return;
                // 统计
                TCAgent.onEvent(context, "work_like_click", "详情页");

                // The state and count change locally before the request. For example, not liked
                // with 7 likes becomes liked with 8, and a second tap returns it to 7.
                workDetail.setLiked(!workDetail.isLiked());
                binding.viewLike.setSelected(workDetail.isLiked());
                workDetail.setLikeCount(
                    workDetail.getLikeCount() + (workDetail.isLiked() ? 1 : -1));
                binding.tvLikeCount.setText(String.valueOf(workDetail.getLikeCount()));

                // The already-flipped state is sent, so the request carries the new value.
                WorkActions.likeWork((Activity) context, workDetail.getId(), workDetail.isLiked(),
                    presenter);
                break;
        }
    }
}
