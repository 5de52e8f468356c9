/*
 * Backs a RecyclerView list of Work posts, with each row inflated from item_dynamic and filled by
 * the inner WorkViewHolder. Data arrives through setWorks, which swaps the list reference, or
 * addWorks, which appends; neither calls a notify method here. On each bind, bindWork fills the
 * views first and bindActions then attaches the shared click and long-click listeners. bindActions
 * tags views with the Work, so one listener serves every row. Taps on the picture grid are
 * rerouted to the row's own handlers.
 */
package net.xk.douya.adapter.dynamic;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.DateUtils;
import app.media.ListUtils;
import app.base.common.ui.adapter.PicAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.xk.douya.R;
import net.xk.douya.bean.work.PicBean;
import net.xk.douya.bean.work.Work;
import net.xk.douya.view.UserView;
import net.xk.douya.view.ninegridview.NineGridView;

public class DynamicAdapter extends RecyclerView.Adapter<DynamicAdapter.WorkViewHolder> {
    public Context context;
    public List<Work> works;
    /**
     * Formats a ratio between 0 and 1 as a whole percent, multiplying by 100 and rounding, so 0.75
     * becomes "75%" and 2/3 becomes "67%".
     */
    public DecimalFormat percentFormat = new DecimalFormat("0%");
    public View.OnClickListener clickListener;
    public View.OnLongClickListener longClickListener;

    /**
     * Subtracted from the adapter position to get the index into works; it stays 0 unless set from
     * outside, so position 0 binds works[0].
     */
    public int headerOffset = 0;

    public DynamicAdapter(Context context, int footerCount) {
        this.context = context;
    }

    /**
     * Appends to the current list, creating it on first use, so a later page lands after earlier
     * ones; a null argument throws from addAll.
     */
    public void addWorks(List<Work> workList) {
        if (works == null) {
            works = new ArrayList<>();
        }
        works.addAll(workList);
    }

    public List<Work> getWorks() {
        return works;
    }

    @Override
    public int getItemCount() {
        return works == null ? 0 : works.size();
    }

    /**
     * The parent's context is used only to inflate; the adapter's own context goes to the holder
     * and from there to each PicAdapter.
     */
    @NonNull
    @Override
    public WorkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View item = LayoutInflater.from(context).inflate(R.layout.item_dynamic, parent, false);
        return new WorkViewHolder(item, this.context);
    }

    @Override
    public void onBindViewHolder(@NonNull WorkViewHolder holder, int position) {
        Work work = works.get(position - headerOffset);
        holder.bindWork(work);
        holder.bindActions(work);
    }


    /**
     * Keeps the caller's list itself rather than a copy, so addWorks later appends into that same
     * list.
     */
    public void setWorks(List<Work> works) {
        this.works = works;
    }

    public void setClickListener(View.OnClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }


    public class WorkViewHolder extends DynamicViewHolder<Work> {

        public ImageView privateIcon;
        public View workContainer;

        public View funContainer;
        public View likeContainer;

        public NineGridView nineGridView;
        public ImageView watermarkIcon;
        public TextView contentText;
        public UserView userView;

        public TextView seeingText;
        public TextView commentText;

        public ImageView likeIcon;
        public TextView likeText;

        public TextView funText;


        public WorkViewHolder(@NonNull View itemView, Context context) {
            super(itemView, context);
            privateIcon = itemView.findViewById(R.id.iv_private);
            workContainer = itemView.findViewById(R.id.work_container);
            funContainer = itemView.findViewById(R.id.container_fun);
            likeContainer = itemView.findViewById(R.id.container_like);
            nineGridView = itemView.findViewById(R.id.nine_grid_view);
            watermarkIcon = itemView.findViewById(R.id.iv_water_mark);
            contentText = itemView.findViewById(R.id.tv_content);
            userView = itemView.findViewById(R.id.user_view);
            seeingText = itemView.findViewById(R.id.tv_seeing);
            commentText = itemView.findViewById(R.id.tv_comment);
            likeIcon = itemView.findViewById(R.id.iv_like);
            likeText = itemView.findViewById(R.id.tv_like);
            ImageView funIcon = itemView.findViewById(R.id.iv_fun);
            funText = itemView.findViewById(R.id.tv_fun);
        }

        public void bindActions(Work work) {
            // Each view gets the Work as its tag before the listener is set, so a listener shared
            // by all rows can read getTag() on the clicked view to know which post it is.
            workContainer.setTag(work);
            workContainer.setOnLongClickListener(longClickListener);

            workContainer.setTag(work);
            workContainer.setOnClickListener(clickListener);

            itemView.setTag(work);
            itemView.setOnClickListener(clickListener);
        }

        /**
         * Rows are recycled, so most branches set visibility both ways to keep values from an
         * earlier post from showing through.
         */
        public void bindWork(Work work) {
            //作品可见性
            if (work.getVisibleStatus() == Work.VISIBLE_ALL) {
                // Only the two known statuses touch the lock icon; any other value leaves it as
                // the recycled row last had it.
                privateIcon.setVisibility(View.GONE);
            } else if (work.getVisibleStatus() == Work.VISIBLE_SELF) {
                privateIcon.setVisibility(View.VISIBLE);
            }
            //九宫格图片
            if (ListUtils.isEmpty(work.getPics())) {
                nineGridView.setVisibility(View.GONE);
                watermarkIcon.setVisibility(View.GONE);
            } else {
                // A new PicAdapter is built on every bind. Picture taps and long taps are
                // forwarded to workContainer through performClick and performLongClick, so they
                // reach the same listeners and Work tag as a tap on the row. Returning true marks
                // the long tap as handled.
                PicAdapter picAdapter = new PicAdapter(context, work.getPics());
                picAdapter.setStyle(0);
                picAdapter.setOnItemClickListener(new PicAdapter.OnPicClickListener() {
                    @Override
                    public void onClick(int position, List<PicBean> picBeanList) {
                        workContainer.performClick();
                    }
                });
                picAdapter.setOnItemLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        workContainer.performLongClick();
                        return true;
                    }
                });
                nineGridView.setAdapter(picAdapter);
                //水印
                if (work.getPics().size() == 1) {
                    // The watermark shows only for exactly one picture.
                    watermarkIcon.setVisibility(View.VISIBLE);
                } else {
                    watermarkIcon.setVisibility(View.GONE);
                }
                nineGridView.setVisibility(View.VISIBLE);
            }

            //作者描述
            if (!TextUtils.isEmpty(work.getContent())) {
                // Null or empty content hides the text view rather than leaving a blank line.
                contentText.setText(work.getContent());
                contentText.setVisibility(View.VISIBLE);
            } else {
                contentText.setVisibility(View.GONE);
            }
            userView.setUser(work.getUser());
            userView.setDesc(DateUtils.formatTime(work.getCreateTime()));

            // Counts are turned into strings with + "", because setText(int) would treat the
            // number as a resource id.
            seeingText.setText(work.getClickCount() + "");
            commentText.setText(work.getCommentCount() + "");


            //趣图or挤眼
            if (work.getType() == Work.TYPE_WORK) {
                funContainer.setVisibility(View.VISIBLE);
                // The fun share is funCount over funCount plus soSoCount, and the float cast
                // avoids integer division. For example, 3 and 1 give 0.75, shown as "75%". A total
                // of 0 skips the division and shows "0".
                int total = work.getFunCount() + work.getSoSoCount();
                if (total > 0) {
                    float rateValue = (float) work.getFunCount() / total;
                    funText.setText(percentFormat.format(rateValue));
                } else {
                    funText.setText("0");
                }
                likeContainer.setVisibility(View.GONE);
            } else {
                funContainer.setVisibility(View.GONE);
                likeContainer.setVisibility(View.VISIBLE);
                // For any type other than TYPE_WORK, the like area carries its own Work tag and
                // the shared click listener, and likeIcon's selected state follows isLiked.
                likeContainer.setTag(work);
                likeContainer.setOnClickListener(clickListener);
                likeText.setText(work.getLikeCount() + "");
                likeIcon.setSelected(work.isLiked());
            }


        }
    }


}
