// Stand-in for JPTabBar (com.jpeng.jptabbar.JPTabBar).
package com.jpeng.jptabbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of icon tabs made by {@link #generate()} from the normal and selected icons, with the middle
 * view (the layout named by the {@code TabMiddleView} attribute) between the two halves. A click on
 * a tab asks the listener's onInterruptSelect, then selects the tab and calls onTabSelect; each tab
 * has a badge that {@link #showBadge(int, String)} shows and {@link #hideBadge(int)} hides.
 */
public class JPTabBar extends LinearLayout {

    private int[] normalIcons = new int[0];
    private int[] selectedIcons = new int[0];
    private View middleView;
    private OnTabSelectListener tabListener;
    private final List<ImageView> iconViews = new ArrayList<>();
    private final List<TextView> badgeViews = new ArrayList<>();
    private int selectedIndex;

    public JPTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("TabMiddleView".equals(attrs.getAttributeName(i))) {
                    int layout = attrs.getAttributeResourceValue(i, 0);
                    if (layout != 0) {
                        middleView = LayoutInflater.from(context).inflate(layout, this, false);
                    }
                }
            }
        }
    }

    /** One per tab. */
    public JPTabBar setNormalIcons(int... icons) {
        normalIcons = icons;
        return this;
    }

    /** One per tab. */
    public JPTabBar setSelectedIcons(int... icons) {
        selectedIcons = icons;
        return this;
    }

    /** Builds the tabs from the icons, the middle view between the two halves. */
    public void generate() {
        removeAllViews();
        iconViews.clear();
        badgeViews.clear();
        float density = getResources().getDisplayMetrics().density;
        int count = normalIcons.length;
        for (int i = 0; i < count; i++) {
            if (i == (count + 1) / 2 && middleView != null) {
                addView(middleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            FrameLayout tab = new FrameLayout(getContext());
            int padding = (int) (8 * density);
            tab.setPadding(0, padding, 0, padding);
            ImageView icon = new ImageView(getContext());
            int size = (int) (26 * density);
            tab.addView(icon, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            TextView badge = new TextView(getContext());
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            badge.setMinWidth((int) (16 * density));
            badge.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.RED);
            background.setCornerRadius(8 * density);
            badge.setBackground(background);
            badge.setVisibility(GONE);
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, (int) (16 * density), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            badgeParams.leftMargin = (int) (20 * density);
            tab.addView(badge, badgeParams);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabListener != null && tabListener.onInterruptSelect(index)) {
                        return;
                    }
                    select(index);
                    if (tabListener != null) {
                        tabListener.onTabSelect(index);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            iconViews.add(icon);
            badgeViews.add(badge);
        }
        select(selectedIndex);
    }

    public void setTabListener(OnTabSelectListener listener) {
        tabListener = listener;
    }

    /** Selects the tab and tells the listener, when one is set, of the selection. */
    public void setSelectTab(int index) {
        select(index);
        if (tabListener != null) {
            tabListener.onTabSelect(index);
        }
    }

    public View getMiddleView() {
        return middleView;
    }

    /** Shows the badge of the tab with the text. */
    public void showBadge(int index, String text) {
        if (index >= 0 && index < badgeViews.size()) {
            TextView badge = badgeViews.get(index);
            badge.setText(text);
            badge.setVisibility(VISIBLE);
        }
    }

    /** Hides the badge of the tab. */
    public void hideBadge(int index) {
        if (index >= 0 && index < badgeViews.size()) {
            badgeViews.get(index).setVisibility(GONE);
        }
    }

    private void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < iconViews.size(); i++) {
            int[] icons = i == index ? selectedIcons : normalIcons;
            if (i < icons.length) {
                iconViews.get(i).setImageResource(icons[i]);
            }
            iconViews.get(i).setSelected(i == index);
        }
    }
}
