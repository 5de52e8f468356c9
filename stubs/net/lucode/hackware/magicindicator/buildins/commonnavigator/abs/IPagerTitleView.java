// Stand-in for MagicIndicator's IPagerTitleView (…commonnavigator.abs.IPagerTitleView).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * One title of a navigator, told when it is selected and deselected.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    /**
     * Lacks MagicIndicator's onEnter and onLeave.
     */
    void onDeselected(int index, int totalCount);
}
