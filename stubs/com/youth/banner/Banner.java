// Stand-in for Banner 2.x's carousel view (com.youth.banner.Banner).
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates and binds a holder for every adapter item, shows the current one, and after start()
 * moves to the next item every 3 seconds while attached to a window. Rebuilt when the adapter
 * notifies a change.
 */
public class Banner<T, BA extends BannerAdapter> extends FrameLayout {
    private static final long LOOP_TIME = 3000;

    private BA adapter;
    /**
     * One child view per item, created and bound all at once by rebuild() and switched by
     * visibility, with no swiping or scroll animation, unlike Banner, which pages its items
     * through a ViewPager2 and creates holders as they are needed.
     */
    private final List<View> pages = new ArrayList<>();
    private int currentItem;
    private boolean looping;
    private CircleIndicator indicator;
    private int indicatorGravity = IndicatorConfig.Direction.CENTER;
    private IndicatorConfig.Margins indicatorMargins;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (looping && pages.size() > 1) {
                showItem((currentItem + 1) % pages.size());
                postDelayed(this, LOOP_TIME);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setAdapter(BA adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(observer);
        currentItem = 0;
        rebuild();
        return this;
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        for (View page : pages) {
            removeView(page);
        }
        pages.clear();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            pages.add(holder.itemView);
            addView(holder.itemView, i);
        }
        if (currentItem >= count) {
            currentItem = 0;
        }
        if (indicator != null) {
            indicator.setCount(count);
        }
        showItem(currentItem);
    }

    private void showItem(int item) {
        currentItem = item;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == item ? VISIBLE : GONE);
        }
        if (indicator != null) {
            indicator.setCurrent(item);
        }
    }

    /** Starts moving to the next item every 3 seconds. */
    public Banner start() {
        looping = true;
        removeCallbacks(loopTask);
        postDelayed(loopTask, LOOP_TIME);
        return this;
    }

    public Banner stop() {
        looping = false;
        removeCallbacks(loopTask);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loopTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (looping) {
            removeCallbacks(loopTask);
            postDelayed(loopTask, LOOP_TIME);
        }
    }

    /** Shows the indicator over the items, replacing an earlier one. */
    public Banner setIndicator(CircleIndicator indicator) {
        if (this.indicator != null) {
            removeView(this.indicator);
        }
        this.indicator = indicator;
        indicator.setCount(pages.size());
        indicator.setCurrent(currentItem);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        layoutIndicator();
        return this;
    }

    public Banner setIndicatorSelectedColorRes(int colorRes) {
        if (indicator != null) {
            indicator.setSelectedColor(getContext().getColor(colorRes));
        }
        return this;
    }

    public Banner setIndicatorNormalColorRes(int colorRes) {
        if (indicator != null) {
            indicator.setNormalColor(getContext().getColor(colorRes));
        }
        return this;
    }

    /** IndicatorConfig.Direction.LEFT, CENTER or RIGHT, along the bottom edge. */
    public Banner setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        layoutIndicator();
        return this;
    }

    public Banner setIndicatorSpace(int space) {
        if (indicator != null) {
            indicator.setSpace(space);
        }
        return this;
    }

    public Banner setIndicatorMargins(IndicatorConfig.Margins margins) {
        indicatorMargins = margins;
        layoutIndicator();
        return this;
    }

    public Banner setIndicatorWidth(int normalWidth, int selectedWidth) {
        if (indicator != null) {
            indicator.setWidths(normalWidth, selectedWidth);
        }
        return this;
    }

    private void layoutIndicator() {
        if (indicator == null) {
            return;
        }
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        int horizontal = indicatorGravity == IndicatorConfig.Direction.LEFT ? Gravity.START
                : indicatorGravity == IndicatorConfig.Direction.RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        params.gravity = Gravity.BOTTOM | horizontal;
        if (indicatorMargins != null) {
            params.setMargins(indicatorMargins.leftMargin, indicatorMargins.topMargin,
                    indicatorMargins.rightMargin, indicatorMargins.bottomMargin);
        }
        indicator.setLayoutParams(params);
    }
}
