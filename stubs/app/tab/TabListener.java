// Stand-in for JPTabBar's tab select listener, under the name the code uses (app.tab.TabListener).
package app.tab;

/**
 * Told of tab clicks: onTabIntercept first (true stops the switch), then onTabSelected.
 */
public interface TabListener {

    boolean onTabIntercept(int index);

    void onTabSelected(int index);
}
