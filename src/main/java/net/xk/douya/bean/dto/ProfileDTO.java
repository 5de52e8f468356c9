/*
 * Write-only holder of a user's profile fields: each setter stores its argument unchanged, and no
 * getter reads the values back.
 */
package net.xk.douya.bean.dto;

/**
 * The profile sent to user/updateProfile; birthday as "yyyy-MM-dd".
 */
public class ProfileDTO {

    private int userId;
    /**
     * sex and userId stay 0, and the strings stay null, until their setter is called.
     */
    private int sex;
    private String nick;
    private String avatar;
    private String introduction;
    private String address;
    private String birthday;

    public ProfileDTO() {
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
