/*
 * Holds one picture for display: a single URL, its pixel size and a description. It is built from
 * PicBean data through fillData or getImageList, and implements Parcelable so a list can be passed
 * between Android components.
 */
package net.xk.douya.bean.other;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import net.xk.douya.bean.work.PicBean;

public class ImageItem implements Parcelable {
    private int height;
    private String picUrl;
    private int width;
    private String desc;

    /**
     * Builds one item per bean, in the same order, each with an empty description. The list must
     * not be null, or the loop throws. An empty list gives an empty result.
     */
    public static ArrayList<ImageItem> getImageList(List<PicBean> picBeans) {
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        for (PicBean picBean : picBeans) {
            ImageItem item = new ImageItem();
            item.fillData(picBean, "");
            imageItems.add(item);
        }
        return imageItems;
    }

    public void fillData(PicBean picBean, String desc) {
        // Picks the first non-null URL in order: medium, then large, then the bean's plain picUrl.
        // For example, a null medium URL and a large URL "b" give "b". Only null falls through, so
        // an empty string is kept.
        picUrl = picBean.getMediumUrl() == null ? picBean.getLargeUrl() : picBean.getMediumUrl();
        picUrl = picUrl == null ? picBean.getPicUrl() : picUrl;
        // Width and height are copied from the bean as they are, even when the chosen URL is a
        // different size variant.
        width = picBean.getWidth();
        height = picBean.getHeight();
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public int getHeight() {
        return height;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is picUrl, desc, width, height, which differs from field declaration order.
        // The Parcel constructor must read in this same sequence.
        dest.writeString(this.picUrl);
        dest.writeString(this.desc);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    public ImageItem() {
    }

    public static final Parcelable.Creator<ImageItem> CREATOR = new Parcelable.Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel source) {
            return new ImageItem(source);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    /**
     * Mirrors writeToParcel exactly: two strings, then two ints.
     */
    public ImageItem(Parcel in) {
        this.picUrl = in.readString();
        this.desc = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }
}
