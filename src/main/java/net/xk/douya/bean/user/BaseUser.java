/*
 * Holds a user's id, nick, avatar, vipId and focused flag, and implements Parcelable so instances
 * can be passed between Android components. The Parcel constructor and writeToParcel must handle
 * the fields in the same order.
 */
package net.xk.douya.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseUser implements Parcelable {
    public int id;
    public String nick;
    public String avatar;
    public int vipId;
    public boolean focused;

    public BaseUser() {
    }

    public String getAvatar() {
        return avatar;
    }

    public int getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public int getVipId() {
        return vipId;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: id, nick, avatar, vipId,
     * focused. Reordering one side without the other would misalign every field that follows.
     */
    public BaseUser(Parcel in) {
        id = in.readInt();
        nick = in.readString();
        avatar = in.readString();
        vipId = in.readInt();
        // Parcel has no boolean write here, so the flag travels as a byte, and any nonzero byte is
        // read as true.
        focused = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(nick);
        dest.writeString(avatar);
        dest.writeInt(vipId);
        dest.writeByte((byte) (focused ? 1 : 0));
    }

    /**
     * Android calls this creator to rebuild single instances and typed arrays from a Parcel.
     */
    public static final Creator<BaseUser> CREATOR = new Creator<BaseUser>() {
        @Override
        public BaseUser createFromParcel(Parcel in) {
            return new BaseUser(in);
        }

        @Override
        public BaseUser[] newArray(int size) {
            return new BaseUser[size];
        }
    };
}
