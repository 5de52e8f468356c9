/*
 * Holds one wiki entry with its author, title, content, picture, click and like counts, a type and
 * a creation time. Besides plain getters and setters it implements Parcelable. writeToParcel
 * writes the fields in one fixed order, and the Parcel constructor reads them back in that same
 * order, rebuilding user and pic through their own CREATORs.
 */
package net.xk.douya.bean.work;

import android.os.Parcel;
import android.os.Parcelable;

import net.xk.douya.bean.user.BaseUser;

public class WikiBean implements Parcelable {

    /**
     * TYPE_DOUYA and TYPE_BAIKE are the two values meant for type. However, setType and the Parcel
     * constructor accept any int, and a type that was never set stays 0, which matches neither.
     */
    public static final int TYPE_DOUYA = 1;
    public static final int TYPE_BAIKE = 2;

    /**
     * int id
     * String title
     * String content
     * PicBean pic
     * int likeCount
     * long createTime
     * BaseUser user
     */

    private int id;
    private BaseUser user;
    private String title;
    private String content;
    private PicBean pic;
    /**
     * clickCount and likeCount are plain ints kept as given, and nothing here increments them.
     */
    private int clickCount;
    private int likeCount;
    private int type;// TYPE_DOUYA 或 TYPE_BAIKE
    private long createTime;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is id, user, title, content, pic, clickCount, likeCount, type,
        // createTime. The constructor below must read exactly this sequence, or every later field
        // shifts and gets the wrong value.
        dest.writeInt(this.id);
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeParcelable(this.pic, flags);
        dest.writeInt(this.clickCount);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.type);
        dest.writeLong(this.createTime);
    }

    public WikiBean(Parcel in) {
        this.id = in.readInt();
        // user and pic may come back null from readParcelable, so callers of getUser and getPic
        // must handle that case.
        this.user = in.readParcelable(BaseUser.class.getClassLoader());
        this.title = in.readString();
        this.content = in.readString();
        this.pic = in.readParcelable(PicBean.class.getClassLoader());
        this.clickCount = in.readInt();
        this.likeCount = in.readInt();
        this.type = in.readInt();
        this.createTime = in.readLong();
    }

    public static final Creator<WikiBean> CREATOR = new Creator<WikiBean>() {
        @Override
        public WikiBean createFromParcel(Parcel source) {
            return new WikiBean(source);
        }

        @Override
        public WikiBean[] newArray(int size) {
            return new WikiBean[size];
        }
    };

    public int getClickCount() {
        return clickCount;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public PicBean getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public BaseUser getUser() {
        return user;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setPic(PicBean pic) {
        this.pic = pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(BaseUser user) {
        this.user = user;
    }
}
