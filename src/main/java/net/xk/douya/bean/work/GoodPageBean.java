/*
 * Bundles a page's banners, tags and works on top of the fields inherited from BaseWork. Setters
 * keep the list reference they receive and getters return it unchanged, so later changes to that
 * list show through.
 */
package net.xk.douya.bean.work;

import java.util.List;

import net.xk.douya.bean.other.BannerBean;

/**
 * 好制作
 */

public class GoodPageBean extends BaseWork {

    private List<BannerBean> bannerList;
    private List<TagBean> tagList;
    private List<Work> work;

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public List<TagBean> getTagList() {
        return tagList;
    }

    public List<Work> getWork() {
        return work;
    }

    public void setBannerList(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setTagList(List<TagBean> tagList) {
        this.tagList = tagList;
    }

    public void setWork(List<Work> work) {
        this.work = work;
    }
}
