// Stand-in for ImmersionBar's BarHide (com.gyf.immersionbar.BarHide).
package com.gyf.immersionbar;

/**
 * Which system bars ImmersionBar.hideBar hides.
 */
public enum BarHide {
    /**
     * No navigation-bar-only value, unlike ImmersionBar's own BarHide.
     */
    FLAG_HIDE_STATUS_BAR,
    FLAG_HIDE_BAR,
    FLAG_SHOW_BAR
}
