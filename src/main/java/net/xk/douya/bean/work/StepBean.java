/*
 * Holds one step of a work, made of an id, an index and an optional picture, and passes through a
 * Parcel with pic written as a nested Parcelable.
 */
package net.xk.douya.bean.work;

import android.os.Parcel;
import android.os.Parcelable;

public class StepBean implements Parcelable {

    /**
     * int id
     * int index
     * PicBean pic
     */

    private int id;
    private int index;
    private PicBean pic;

    public StepBean() {

    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public PicBean getPic() {
        return pic;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPic(PicBean pic) {
        this.pic = pic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, index, pic must match the read order in StepBean(Parcel). A null pic
        // is recorded by writeParcelable and comes back as null from readParcelable.
        dest.writeInt(this.id);
        dest.writeInt(this.index);
        dest.writeParcelable(this.pic, flags);
    }

    public StepBean(Parcel in) {
        this.id = in.readInt();
        this.index = in.readInt();
        // The class loader of PicBean is passed so that the nested PicBean.CREATOR can be found.
        this.pic = in.readParcelable(PicBean.class.getClassLoader());
    }

    public static final Creator<StepBean> CREATOR = new Creator<StepBean>() {
        @Override
        public StepBean createFromParcel(Parcel source) {
            return new StepBean(source);
        }

        @Override
        public StepBean[] newArray(int size) {
            return new StepBean[size];
        }
    };
}
