// Stand-in for JPTabBar's tab select listener (com.jpeng.jptabbar.OnTabSelectListener).
package com.jpeng.jptabbar;

/**
 * Told of tab clicks: onInterruptSelect first (true stops the switch), then onTabSelect.
 */
public interface OnTabSelectListener {

    void onTabSelect(int index);

    boolean onInterruptSelect(int index);
}
