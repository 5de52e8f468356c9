/*
 * Extends BaseUser with profile details: address, authInfo, introduction, a birthday and a
 * registerTime stored as long values, a level, an int sex code, and the counters fansCount,
 * favCount, focusCount, giftCount and workCount. It only stores and returns these values through
 * plain getters and setters. None of them checks ranges or nulls, so any such rules must be kept
 * by the callers that fill the object.
 */
package net.xk.douya.bean.user;

public class HHUser extends BaseUser {
    private String address;
    private String authInfo;
    /**
     * Kept as a raw long; nothing here converts it or checks its unit.
     */
    private long birthday;
    private int fansCount;
    private int favCount;
    private int focusCount;
    private int giftCount;
    private String introduction;
    private int level;
    private long registerTime;
    /**
     * Kept as an int code that this class never interprets or validates.
     */
    private int sex;
    private int workCount;

    /**
     * Leaves every counter and long at zero and every string null until the setters run.
     */
    public HHUser() {
    }

    public String getAddress() {
        return address;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFavCount() {
        return favCount;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getLevel() {
        return level;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public int getSex() {
        return sex;
    }

    public int getWorkCount() {
        return workCount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFavCount(int favCount) {
        this.favCount = favCount;
    }

    public void setFocusCount(int focusCount) {
        this.focusCount = focusCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setWorkCount(int workCount) {
        this.workCount = workCount;
    }
}
