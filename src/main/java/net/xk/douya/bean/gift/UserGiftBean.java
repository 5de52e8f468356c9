/*
 * Pairs a gift with a count. giftId is stored apart from the gift object, and the setters do not
 * keep the two in agreement.
 */
package net.xk.douya.bean.gift;

public class UserGiftBean {
    private int count;
    private GiftBean gift;
    private int giftId;

    public int getCount() {
        return count;
    }

    public GiftBean getGift() {
        return gift;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }
}
