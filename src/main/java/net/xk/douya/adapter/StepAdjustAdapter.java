/*
 * Lists steps for adjustment; each row shows the step's picture, its 1-based position and a delete
 * button. Binding writes that position back into the step's index. The delete handler finds the
 * step by that index, removes it from items and refreshes every row, and the rebind renumbers the
 * remaining steps.
 */
package net.xk.douya.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tendcloud.tenddata.TCAgent;

import java.util.Iterator;

import net.xk.douya.R;
import net.xk.douya.bean.work.PicBean;
import net.xk.douya.bean.work.StepBean;

public class StepAdjustAdapter extends BaseAdapter<StepBean, StepAdjustAdapter.StepAdjustViewHolder> {

    public StepAdjustAdapter(Context context) {
        super(context, R.layout.item_step_adjust);
    }

    @Override
    public StepAdjustViewHolder createViewHolder(View view) {
        return new StepAdjustViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StepAdjustViewHolder holder, int position) {
        final StepBean step = items.get(position);

        PicBean pic = step.getPic();
        if (pic != null) {
            pic.loadPic(holder.cover);
        }
        // The index is rewritten on every bind, so it matches list order only for rows that have
        // been bound. The delete lookup below depends on it.
        step.setIndex(position + 1);
        holder.index.setText(String.valueOf(position + 1));

        holder.delButton.setOnClickListener(v -> {
            TCAgent.onEvent(context, "work_step_del");
            //解决ConcurrentModificationException
            for (Iterator<StepBean> iterator = items.iterator(); iterator.hasNext();) {
                StepBean bean = iterator.next();
                // Steps are matched by index, not by identity. Deleting the second row removes the
                // first bean whose index is 2, and the full refresh then renumbers the later steps
                // from 2 onward.
                if (bean.getIndex() == step.getIndex()) {
                    iterator.remove();
                    notifyDataSetChanged();
                    // Breaking right after the removal stops the loop, so only one step is removed
                    // per tap.
                    break;
                }
            }
        });
    }

    public class StepAdjustViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover;

        public TextView index;

        public ImageView delButton;

        public StepAdjustViewHolder(@NonNull View itemView) {
            super(itemView);

            index = itemView.findViewById(R.id.tv_index);
            cover = itemView.findViewById(R.id.iv_cover);
            delButton = itemView.findViewById(R.id.iv_del);
        }
    }
}
