/*
 * Holds one baby record that belongs to a user: name, sex, avatar, birthday and creation time. It
 * implements Parcelable so it can be passed through an Android Parcel, rebuilt on the other side
 * by CREATOR. writeToParcel and the Parcel constructor must use the same order and types, or
 * fields shift into the wrong slots when read back.
 */
package net.xk.douya.bean.baby;

import android.os.Parcel;
import android.os.Parcelable;

public class BabyBean implements Parcelable {
    private int id;
    private int userId;
    private String avatar;
    private String babyName;
    private int sex;
    private long birthday;
    private long createTime;

    public String getAvatar() {
        return avatar;
    }

    public String getBabyName() {
        return babyName;
    }

    public long getBirthday() {
        return birthday;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getSex() {
        return sex;
    }

    public int getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is int, int, String, String, int, long, long. The Parcel constructor reads in
        // exactly this order.
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.avatar);
        dest.writeString(this.babyName);
        dest.writeInt(this.sex);
        dest.writeLong(this.birthday);
        dest.writeLong(this.createTime);
    }

    /**
     * Leaves all numbers at 0 and all strings null until setters fill them.
     */
    public BabyBean() {
    }

    /**
     * The Parcelable machinery finds this static field by name and uses it to rebuild instances
     * and arrays.
     */
    public static final Parcelable.Creator<BabyBean> CREATOR = new Parcelable.Creator<BabyBean>() {
        @Override
        public BabyBean createFromParcel(Parcel source) {
            return new BabyBean(source);
        }

        @Override
        public BabyBean[] newArray(int size) {
            return new BabyBean[size];
        }
    };

    /**
     * Reads in the same order writeToParcel wrote. Adding a field means adding it at the same
     * position in both methods.
     */
    public BabyBean(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.avatar = in.readString();
        this.babyName = in.readString();
        this.sex = in.readInt();
        this.birthday = in.readLong();
        this.createTime = in.readLong();
    }
}
