/*
 * Describes one picture and loads it into an ImageView; the picture is either a local file given
 * by uri or a remote one given by picUrl and its sized variants. When uri is set, loadPic goes
 * through ImageLoader. Otherwise it picks mediumUrl or largeUrl, falls back to picUrl when that is
 * empty, and hands the address to Glide. It also travels between components as a Parcelable, and
 * writeToParcel and the Parcel constructor share one field order.
 */
package net.xk.douya.bean.work;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.ImageView;

import app.media.ImageCompressor;
import app.media.ImageLoader;

public class PicBean implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the same order the Parcel constructor reads them back, so a new
        // field must be added at the same place in both.
        dest.writeInt(this.id);
        dest.writeString(this.picUrl);
        // Being transient does not stop the Parcel write, because uri is written here explicitly
        // and a local picture keeps its uri across a Parcel.
        dest.writeParcelable(this.uri, flags);
        dest.writeString(this.largeUrl);
        dest.writeString(this.mediumUrl);
        dest.writeString(this.smallUrl);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.type);
    }

    public PicBean(Parcel in) {
        this.id = in.readInt();
        this.picUrl = in.readString();
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.largeUrl = in.readString();
        this.mediumUrl = in.readString();
        this.smallUrl = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.type = in.readInt();
    }

    public static final Creator<PicBean> CREATOR = new Creator<PicBean>() {
        @Override
        public PicBean createFromParcel(Parcel source) {
            return new PicBean(source);
        }

        @Override
        public PicBean[] newArray(int size) {
            return new PicBean[size];
        }
    };

    // 几种图片类型
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_GIF = 1;
    public static final int TYPE_VIDEO = 2;

    private int id;
    private String picUrl;
    private transient Uri uri; // 本地图片
    private String largeUrl;
    private String mediumUrl;
    private String smallUrl;
    public int width;
    public int height;

    /**
     * type is 0, which is TYPE_IMAGE, when it has never been set.
     */
    private int type;

    public PicBean() {

    }

    /**
     * Reads the dimensions of the local picture at uri, then stores index 0 as width and index 1
     * as height; uri must be set first.
     */
    public void calSize(Context context) {
        int[] size = ImageCompressor.getImageDimensions(context, uri);
        setWidth(size[0]);
        setHeight(size[1]);
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getLargeUrl() {
        return largeUrl;
    }

    public String getMediumUrl() {
        return mediumUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public int getType() {
        return type;
    }

    public Uri getUri() {
        return uri;
    }

    public int getWidth() {
        return width;
    }

    public boolean isGif() {
        return type == TYPE_GIF;
    }

    public boolean isImage() {
        return type == TYPE_IMAGE;
    }

    public boolean isLocalPic() {
        return uri != null;
    }

    public boolean isVideo() {
        return type == TYPE_VIDEO;
    }

    public void loadLargePic(ImageView iv) {
        loadLargePic(iv, null);
    }

    public void loadLargePic(ImageView iv, RequestOptions requestOptions) {
        // Uses largeUrl unless it is null or empty, otherwise picUrl; for example, largeUrl "" and
        // picUrl "a.jpg" loads a.jpg. This method never consults uri.
        String url = TextUtils.isEmpty(largeUrl) ? picUrl : largeUrl;
        loadPic(url, iv, requestOptions);
    }

    public void loadPic(ImageView iv) {
        // The local branch calls ImageLoader directly with no options, while the remote branch
        // defers to the two-argument overload.
        if (isLocalPic()) {
            ImageLoader.loadLocalImage(uri, iv, null);
        } else {
            loadPic(iv, null);
        }
    }

    public void loadPic(ImageView iv, RequestOptions requestOptions) {
        if (isLocalPic()) {
            ImageLoader.loadLocalImage(uri, iv, requestOptions);
        } else {
            // Uses the same fallback as the large variant but with mediumUrl, and none of these
            // loaders ever chooses smallUrl.
            String url = TextUtils.isEmpty(mediumUrl) ? picUrl : mediumUrl;
            loadPic(url, iv, requestOptions);
        }
    }

    private void loadPic(String url, ImageView iv, RequestOptions requestOptions) {
        // A null url loads nothing and leaves the ImageView as it was; Glide is started from the
        // view's own Context.
        if (url != null) {
            if (requestOptions == null) {
                Glide.with(iv.getContext()).load(url).into(iv);
            } else {
                Glide.with(iv.getContext()).load(url).apply(requestOptions).into(iv);
            }
        }
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLargeUrl(String largeUrl) {
        this.largeUrl = largeUrl;
    }

    public void setMediumUrl(String mediumUrl) {
        this.mediumUrl = mediumUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
