/*
 * Holds a list of GiftBean items and looks up a gift's name from its id.
 */
package net.xk.douya.bean.result;

import java.util.List;

import net.xk.douya.bean.gift.GiftBean;

public class GiftTable {
    private List<GiftBean> giftItems;

    public List<GiftBean> getGiftItems() {
        return giftItems;
    }

    /**
     * Scans the list in order and returns the name of the first item whose id matches, so a
     * duplicate id resolves to its earliest entry; gives an empty string when the list is null or
     * nothing matches.
     */
    public String getGiftName(int giftId) {
        if (giftItems != null) {
            for (GiftBean giftBean : giftItems) {
                if (giftBean.getId() == giftId) {
                    return giftBean.getGiftName();
                }
            }
        }
        return "";
    }

    public void setGiftItems(List<GiftBean> giftItems) {
        this.giftItems = giftItems;
    }

}
