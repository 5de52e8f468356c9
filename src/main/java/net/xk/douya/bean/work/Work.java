/*
 * Extends BaseWork with the author, a liked flag, two counters and a visibility status, and makes
 * the whole object Parcelable. writeToParcel writes the BaseWork part first through super and then
 * these fields. Work(Parcel) reads them in the same order after super(in), so the two methods must
 * change together.
 */
package net.xk.douya.bean.work;

import android.os.Parcel;
import android.os.Parcelable;

import net.xk.douya.bean.user.BaseUser;

public class Work extends BaseWork {

    /**
     * TYPE_WORK and TYPE_SHUOSHUO are the type values, and the static getters below only return
     * these constants.
     */
    public static final int TYPE_WORK = 0;// 普通作品
    public static final int TYPE_SHUOSHUO = 1;// 说说

    public static int getTypeShuoshuo() {
        return TYPE_SHUOSHUO;
    }

    public static int getTypeWork() {
        return TYPE_WORK;
    }

    private BaseUser user;
    private boolean liked;
    private int funCount;
    private int soSoCount;

    /**
     * visibleStatus defaults to 0, which is VISIBLE_ALL, and its setter accepts any int.
     */
    private int visibleStatus;// 可见状态:0公开 1仅自己可见

    // 是否处于公开状态
    public static final int VISIBLE_ALL = 0;// 所有人可见
    public static final int VISIBLE_SELF = 1;// 仅自己可见

    public Work() {
        super();
    }

    public int getFunCount() {
        return funCount;
    }

    public int getSoSoCount() {
        return soSoCount;
    }

    public BaseUser getUser() {
        return user;
    }

    public int getVisibleStatus() {
        return visibleStatus;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setFunCount(int funCount) {
        this.funCount = funCount;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setSoSoCount(int soSoCount) {
        this.soSoCount = soSoCount;
    }

    public void setUser(BaseUser user) {
        this.user = user;
    }

    public void setVisibleStatus(int visibleStatus) {
        this.visibleStatus = visibleStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.user, flags);
        // The boolean is stored as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.liked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.funCount);
        dest.writeInt(this.soSoCount);
        dest.writeInt(this.visibleStatus);
    }

    public Work(Parcel in) {
        super(in);
        this.user = in.readParcelable(BaseUser.class.getClassLoader());
        this.liked = in.readByte() != 0;
        this.funCount = in.readInt();
        this.soSoCount = in.readInt();
        this.visibleStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR always builds a Work, reading the parcel through Work(Parcel).
     */
    public static final Creator<Work> CREATOR = new Creator<Work>() {
        @Override
        public Work createFromParcel(Parcel source) {
            return new Work(source);
        }

        @Override
        public Work[] newArray(int size) {
            return new Work[size];
        }
    };
}
