/*
 * Scales ViewPager pages: width stays at 98% while height shrinks from 100% at the centre to 88%
 * one page away, so position 0.5 gives 0.94.
 */
package net.xk.douya.view.other;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 滑动缩放
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        view.setScaleX(0.98f);
        if (position <= -1 || position >= 1) {
            view.setScaleY(0.88f);
        } else if (position < 1) {
            view.setScaleY(1 - 0.12f * Math.abs(position));
        }
    }
}
