/*
 * Drives a staggered grid of work cards, optionally topped by full-width header rows. The mode
 * passed to the constructor sets the layout. Mode 101 puts a banner at 0 and tags at 1, mode 102
 * puts a danmu row at 0, and 100 or any other value shows only works. getItemViewType maps
 * positions to row codes and onCreateViewHolder builds the matching holder. onBindViewHolder then
 * feeds it the lists set from outside.
 */
package net.xk.douya.adapter.work;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.config.AppGlobals;

import java.util.ArrayList;
import java.util.List;

import net.xk.douya.R;
import net.xk.douya.bean.other.BannerBean;
import net.xk.douya.bean.work.TagBean;
import net.xk.douya.bean.work.Work;

public class GoodAdapter extends RecyclerView.Adapter<GoodViewHolder> {
    public List<BannerBean> banners;
    public List<Work> works;
    public List<TagBean> tags;
    public Context context;

    /**
     * Header rows before the first work: 2 in mode 101, 1 in mode 102, 0 otherwise.
     */
    public int headerCount;
    public View.OnClickListener clickListener;
    /**
     * The adapter's mode, handed to every holder on bind; mode 102 and row code 102 mean different
     * things.
     */
    public int viewType;

    public BannerViewHolder bannerHolder;
    public TagViewHolder tagHolder;
    public DanmuViewHolder danmuHolder;

    public GoodAdapter(Context context) {
        this(context, 100);
    }

    public GoodAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;

        if (101 == viewType) {
            headerCount = 2;
        } else if (102 == viewType) {
            headerCount = 1;
        }

    }

    public void addWorks(List<Work> workList) {
        if (works == null) {
            works = new ArrayList<>();
        }
        works.addAll(workList);
    }

    @Override
    public int getItemCount() {
        // Headers count only once a works list exists, so with works unset even the header rows
        // are absent. In mode 101 with 10 works this returns 12.
        return works == null ? 0 : works.size() + headerCount;
    }

    /**
     * Row codes are 100 for the banner, 102 for tags, 104 for danmu and 103 for a work card. For
     * example, mode 101 at position 2 falls through to 103.
     */
    @Override
    public int getItemViewType(int position) {
        if (viewType == 101) {
            if (position == 0) {
                return 100;
            } else if (position == 1) {
                return 102;
            }
        } else if (viewType == 102) {
            if (position == 0) {
                return 104;
            }
        }
        return 103;

    }

    /**
     * Header rows get full-span, screen-wide StaggeredGridLayoutManager params so they cross every
     * column. Each is saved in a field, replacing any earlier one, for binding and the danmu
     * methods.
     */
    @NonNull
    @Override
    public GoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemViewType) {
        GoodViewHolder viewHolder = null;
        Context context = parent.getContext();
        if (100 == itemViewType) {
            View item = LayoutInflater.from(context).inflate(R.layout.banner, parent, false);
            //整屏展示
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(AppGlobals.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            item.setLayoutParams(params);
            viewHolder = bannerHolder = new BannerViewHolder(item, this.context);
        } else if (102 == itemViewType) {
            View item = LayoutInflater.from(context).inflate(R.layout.view_tag, parent, false);
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(AppGlobals.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            item.setLayoutParams(params);
            viewHolder = tagHolder = new TagViewHolder(item, this.context);
        } else if (103 == itemViewType) {
            View item = LayoutInflater.from(context).inflate(R.layout.item_work, parent, false);
            viewHolder = new WorkViewHolder(item, this.context);
        } else if (104 == itemViewType) {
            View item = LayoutInflater.from(context).inflate(R.layout.item_danmu, parent, false);
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(AppGlobals.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            item.setLayoutParams(params);
            viewHolder = danmuHolder = new DanmuViewHolder(item, this.context);
        }
        return viewHolder;
    }

    /**
     * A work card at position p shows works[p - headerCount], so position 3 in mode 101 shows
     * works[1]. The danmu holder gets null.
     */
    @Override
    public void onBindViewHolder(@NonNull GoodViewHolder holder, int position) {
        holder.setViewType(viewType);

        if (holder instanceof BannerViewHolder) {
            bannerHolder.setData(banners);
            bannerHolder.bindClickListener(null, clickListener);

        } else if (holder instanceof TagViewHolder) {
            tagHolder.setData(tags);
            tagHolder.bindClickListener(null, clickListener);

        } else if (holder instanceof WorkViewHolder) {
            Work work = works.get(position - headerCount);
            holder.setData(work);
            holder.bindClickListener(work, clickListener);

        } else if (holder instanceof DanmuViewHolder) {
            holder.setData(null);
        }
    }


    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public void setWorks(List<Work> works) {
        this.works = works;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }

    /**
     * The danmu methods do nothing until a danmu row has been created, which happens only in mode
     * 102.
     */
    public void releaseDanmaku() {
        if (danmuHolder !=null){
            danmuHolder.onDestroy();
        }
    }

    public void pauseDanmaku() {
        if (danmuHolder !=null){
            danmuHolder.pauseDanmaku();
        }
    }

    public void resumeDanmaku() {
        if (danmuHolder !=null){
            danmuHolder.resumeDanmaku();
        }
    }

    public void loadDanmakuComments() {
        if (danmuHolder !=null){
            danmuHolder.loadComments();
        }
    }
}
