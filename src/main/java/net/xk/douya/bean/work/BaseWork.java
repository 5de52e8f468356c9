/*
 * Holds the fields shared by every work (ids, type, title, content, pictures, time and counters)
 * and moves them through an Android Parcel, so subclasses can pass a work between screens. The
 * Parcel constructor and writeToParcel are a matched pair and must handle the same fields in the
 * same order.
 */
package net.xk.douya.bean.work;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields every work carries: Work, WorkDetail and GoodPageBean extend it.
 */
public class BaseWork implements Parcelable {

    private int id;
    private int userId;
    private int type;// 0普通作品 1说说
    private String title;
    private String content;
    private List<PicBean> pics;
    private long createTime;
    private int clickCount;
    private int commentCount;
    private int likeCount;

    public BaseWork() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. A new field must go at the same position in
     * both, or every later value lands in the wrong field.
     */
    protected BaseWork(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.type = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        // Pictures come back through PicBean.CREATOR, matching writeTypedList below; a null list
        // is written and read back as null.
        this.pics = in.createTypedArrayList(PicBean.CREATOR);
        this.createTime = in.readLong();
        this.clickCount = in.readInt();
        this.commentCount = in.readInt();
        this.likeCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeTypedList(this.pics);
        dest.writeLong(this.createTime);
        dest.writeInt(this.clickCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.likeCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getCommentCount() {
        return commentCount;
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

    /**
     * Creates an empty list on the first call when none was set, so callers never get null. The
     * list returned is the stored one, so changing it changes this work.
     */
    public List<PicBean> getPics() {
        if (pics == null) {
            pics = new ArrayList<>();
        }
        return pics;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
