/*
 * Extends Work with the fields of a work's detail view: a commodity, wiki authors, a tip, material
 * and tag lists, steps, a favourite flag, a score and several counts. Every member is a plain
 * getter or setter with no logic of its own.
 */
package net.xk.douya.bean.work;

import java.util.List;

import net.xk.douya.bean.user.BaseUser;

public class WorkDetail extends Work {

    private CommodityBean commodity;
    /**
     * Each list is stored by reference and stays null until set. Getters return that same list, so
     * edits made by a caller change this object.
     */
    private List<BaseUser> wikiAuthors;
    private String tip;
    private List<TagBean> materials;
    private List<TagBean> tags;
    private List<StepBean> steps;
    /**
     * fav defaults to false and favCount to 0, and setFav does not adjust favCount.
     */
    private boolean fav;
    private int favCount;
    private int giftCount;// 礼物总数量
    /**
     * stepCount is set on its own and is not derived from steps, so the two can differ; for
     * example, steps can hold 3 entries while stepCount is still 0 if only the list was set.
     */
    private int stepCount;
    private int myScore;
    private int randomWorkId; // 随机作品的workId


    public CommodityBean getCommodity() {
        return commodity;
    }

    public int getFavCount() {
        return favCount;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public List<TagBean> getMaterials() {
        return materials;
    }

    public int getMyScore() {
        return myScore;
    }

    public int getRandomWorkId() {
        return randomWorkId;
    }

    public int getStepCount() {
        return stepCount;
    }

    public List<StepBean> getSteps() {
        return steps;
    }

    public List<TagBean> getTags() {
        return tags;
    }

    public String getTip() {
        return tip;
    }

    public List<BaseUser> getWikiAuthors() {
        return wikiAuthors;
    }

    public boolean isFav() {
        return fav;
    }

    public void setCommodity(CommodityBean commodity) {
        this.commodity = commodity;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }

    public void setFavCount(int favCount) {
        this.favCount = favCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setMaterials(List<TagBean> materials) {
        this.materials = materials;
    }

    public void setMyScore(int myScore) {
        this.myScore = myScore;
    }

    public void setRandomWorkId(int randomWorkId) {
        this.randomWorkId = randomWorkId;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public void setSteps(List<StepBean> steps) {
        this.steps = steps;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setWikiAuthors(List<BaseUser> wikiAuthors) {
        this.wikiAuthors = wikiAuthors;
    }
}
