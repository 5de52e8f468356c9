/*
 * Shows a header row with a search box above an image carousel. The search hint is filled from
 * AppGlobals.defaultTag, and tapping the box opens SearchActivity. The constructor attaches an
 * empty BannerPagerAdapter. Each setData then either hides the carousel for an empty list, or
 * loads the list, rebuilds the indicator and starts autoplay. The inner pager adapter loads each
 * picture and stops the carousel once its Activity is destroyed. On a tap it logs an analytics
 * event, then opens the banner's link.
 */
package net.xk.douya.adapter.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tendcloud.tenddata.TCAgent;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import app.config.AppGlobals;
import app.media.DensityUtil;
import app.media.ImageLoader;
import app.media.ListUtils;
import app.media.UriRouter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.xk.douya.R;
import net.xk.douya.activity.SearchActivity;
import net.xk.douya.bean.other.BannerBean;

public class BannerViewHolder extends GoodViewHolder<List<BannerBean>> {

    public Banner<BannerBean, BannerPagerAdapter> banner;
    public BannerPagerAdapter bannerPagerAdapter;
    public TextView searchView;

    public BannerViewHolder(@NonNull View itemView, Context context) {
        super(itemView, context);
        //搜索框
        searchView = itemView.findViewById(R.id.view_search);
        // The hint resource is a format string whose placeholder is filled once, when the holder
        // is created, not on each bind.
        searchView.setText(String.format(this.context.getString(R.string.hot_search_hint), AppGlobals.defaultTag));

        banner = itemView.findViewById(R.id.banner);
        // Starts with null data; the real list arrives later through setDatas in setData.
        bannerPagerAdapter = new BannerPagerAdapter(null, context);
        banner.setAdapter(bannerPagerAdapter);

    }

    /**
     * Runs on every non-empty setData, each time installing a fresh CircleIndicator with
     * accent-coloured selected dot, white dots, right alignment and 20dp spacing.
     */
    public final void initIndicator() {
        banner.setIndicator(new CircleIndicator(context));
        banner.setIndicatorSelectedColorRes(R.color.colorAccent);
        banner.setIndicatorNormalColorRes(R.color.white);
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        banner.setIndicatorSpace(DensityUtil.dp2px(20.0F));
        banner.setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(10)));
        banner.setIndicatorWidth(15, 20);
    }


    /**
     * Both arguments are ignored; the only listener set is on the search box, which starts
     * SearchActivity from the holder's context.
     */
    @Override
    public void bindClickListener(List<BannerBean> bannerBeanList, View.OnClickListener itemClickListener) {
        searchView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchActivity.class);
                context.startActivity(intent);
            }
        });
    }


    @Override
    public void setData(List<BannerBean> bannerBeanList) {
        // An empty list hides the whole carousel and returns before autoplay is started.
        if (ListUtils.isEmpty(bannerBeanList)) {
            banner.setVisibility(View.GONE);
            return;
        }

        // Shown again after an empty bind. Data is set before the indicator is built and the
        // carousel is refreshed and started.
        banner.setVisibility(View.VISIBLE);
        bannerPagerAdapter.setDatas(bannerBeanList);
        initIndicator();
        bannerPagerAdapter.notifyDataSetChanged();
        //开始轮播
        banner.start();
    }


    /**
     * An inner, non-static class, so onBindView can reach the enclosing banner to stop it.
     */
    public class BannerPagerAdapter extends BannerAdapter<BannerBean, BannerPagerAdapter.BannerImageViewHolder> {
        public Context context;

        public BannerPagerAdapter(List<BannerBean> mDataList, Context context) {
            super(mDataList);
            this.context = context;
        }


        @Override
        public BannerImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
            return new BannerImageViewHolder(view);

        }

        @Override
        public void onBindView(BannerImageViewHolder holder, BannerBean data, int position, int size) {
            // When the context is an Activity that is already destroyed, the image load is skipped
            // and the carousel is stopped; any other context always loads.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isDestroyed()) {
                    banner.stop();
                } else {
                    ImageLoader.loadImage(data.getPicUrl(), holder.imageView);
                }
            } else {
                ImageLoader.loadImage(data.getPicUrl(), holder.imageView);
            }

            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // data and position are captured per bound page, so each tap reports that
                    // page's name and link URL under the banner_click event, with position in the
                    // label, before opening the link with an empty title.
                    Map map = new HashMap<>();
                    map.put("name", data.getName());
                    map.put("url", data.getLinkUrl());
                    TCAgent.onEvent(context, "banner_click", "第" + position + "推广位", map);
                    UriRouter.openLinkTitled(context, data.getLinkUrl(), "");
                }
            });
        }

        public class BannerImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public BannerImageViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageView);
            }
        }
    }


}
