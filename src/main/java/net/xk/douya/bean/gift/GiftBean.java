/*
 * Describes one gift: its id, display name, picture URL and an integer price, with plain
 * accessors. UserGiftBean pairs one of these with a count.
 */
package net.xk.douya.bean.gift;

public class GiftBean {
    private String giftName;
    private int id;
    private String picUrl;
    private int price;

    public String getGiftName() {
        return giftName;
    }

    public int getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getPrice() {
        return price;
    }
    

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
