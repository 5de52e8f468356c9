/*
 * Tab indicator line that takes the width of its tab's content, with a 2.7dp height, 1dp rounded
 * ends and the accent color.
 */
package net.xk.douya.view;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.media.DensityUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.xk.douya.R;

public class CommonPagerIndicator extends LinePagerIndicator {
    public CommonPagerIndicator(Context context) {
        super(context);
        setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        setRoundRadius(DensityUtil.dpToPx(1.0f));
        setLineHeight(DensityUtil.dpToPx(2.7f));
        setColors(ContextCompat.getColor(context, R.color.colorAccent));
    }
}
