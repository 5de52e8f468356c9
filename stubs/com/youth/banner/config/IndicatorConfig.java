// Stand-in for Banner 2.x's IndicatorConfig (com.youth.banner.config.IndicatorConfig).
package com.youth.banner.config;

/**
 * Indicator settings: where the dots go.
 */
public class IndicatorConfig {

    /** Gravity values of Banner.setIndicatorGravity. */
    public @interface Direction {
        int LEFT = 0;
        int CENTER = 1;
        int RIGHT = 2;
    }

    /** The indicator's margins inside the banner. */
    public static class Margins {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;

        public Margins(int margin) {
            leftMargin = margin;
            topMargin = margin;
            rightMargin = margin;
            bottomMargin = margin;
        }
    }
}
