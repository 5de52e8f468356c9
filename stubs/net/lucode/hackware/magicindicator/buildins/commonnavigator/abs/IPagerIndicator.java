// Stand-in for MagicIndicator's IPagerIndicator (…commonnavigator.abs.IPagerIndicator).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * The view that marks the selected title; it is laid over the titles.
 */
public interface IPagerIndicator {

    /** The navigator's title views, in order. */
    void onTitleViewsProvide(List<View> titleViews);

    /**
     * MagicIndicator's also declares onPageScrolled and onPageScrollStateChanged.
     */
    void onPageSelected(int position);
}
