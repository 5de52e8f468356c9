/*
 * Carries one product URL through a Parcel; CREATOR rebuilds it through the protected constructor,
 * which reads the single string that writeToParcel writes.
 */
package net.xk.douya.bean.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The product link of a work.
 */
public class CommodityBean implements Parcelable {

    private String url;

    public CommodityBean() {
    }

    protected CommodityBean(Parcel in) {
        this.url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable readers such as Parcel.createTypedArrayList; newArray only allocates
     * an array whose slots are all null.
     */
    public static final Creator<CommodityBean> CREATOR = new Creator<CommodityBean>() {
        @Override
        public CommodityBean createFromParcel(Parcel source) {
            return new CommodityBean(source);
        }

        @Override
        public CommodityBean[] newArray(int size) {
            return new CommodityBean[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
