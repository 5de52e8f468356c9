/*
 * Describes one zone entry with four strings: name, subName, code and group. It implements
 * Parcelable so it can be passed between Android components and rebuilt by CREATOR.
 */
package net.xk.douya.bean.other;

import android.os.Parcel;
import android.os.Parcelable;

public class ZoneBean implements Parcelable {
    private String name;
    private String subName;
    private String code;
    private String group;

    public String getCode() {
        return code;
    }

    public String getGroup() {
        return group;
    }

    public String getName() {
        return name;
    }

    public String getSubName() {
        return subName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is name, subName, code, group. The Parcel constructor reads the same order, and a
        // mismatch would swap values between fields.
        dest.writeString(this.name);
        dest.writeString(this.subName);
        dest.writeString(this.code);
        dest.writeString(this.group);
    }

    public ZoneBean() {
    }

    public static final Parcelable.Creator<ZoneBean> CREATOR = new Parcelable.Creator<ZoneBean>() {
        @Override
        public ZoneBean createFromParcel(Parcel source) {
            return new ZoneBean(source);
        }

        @Override
        public ZoneBean[] newArray(int size) {
            return new ZoneBean[size];
        }
    };

    /**
     * Null strings that were written are read back as null, so an unset field survives the round
     * trip.
     */
    public ZoneBean(Parcel in) {
        this.name = in.readString();
        this.subName = in.readString();
        this.code = in.readString();
        this.group = in.readString();
    }
}
