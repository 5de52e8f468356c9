package net.xk.douya.bean.other;

/**
 * A banner or flash picture with the link it opens.
 */
public class BannerBean {

    private String name;
    private String picUrl;
    private String linkUrl;

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
