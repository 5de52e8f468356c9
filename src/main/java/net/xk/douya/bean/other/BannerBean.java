/*
 * Read-only holder of a banner's name, picture URL and link URL; the class reads the fields but
 * never assigns them.
 */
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
}
