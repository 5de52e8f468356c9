/*
 * Parcelable holder of a work being created or edited, so it can be written to a Parcel and
 * rebuilt from one. The Parcel constructor and writeToParcel handle the fields in one fixed order.
 * The list getters create empty lists on first use, so callers can add to them directly.
 */
package net.xk.douya.bean.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import net.xk.douya.bean.work.CommodityBean;
import net.xk.douya.bean.work.PicBean;
import net.xk.douya.bean.work.StepBean;
import net.xk.douya.bean.work.TagBean;

/**
 * A work to add (id 0) or edit (id > 0); goes to work/add and work/edit as the body.
 */
public class WorkDTO implements Parcelable {

    private int id;
    private int userId;
    private int type;
    private String content;
    private int visibleStatus;
    private List<PicBean> pics;
    private List<StepBean> steps;
    private List<TagBean> tags;
    private List<TagBean> materials;
    private CommodityBean commodity;

    public WorkDTO() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. tags and materials share
     * TagBean.CREATOR, so swapping their reads would not fail but would exchange the two lists.
     */
    protected WorkDTO(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.type = in.readInt();
        this.content = in.readString();
        this.visibleStatus = in.readInt();
        // A list written as null comes back null, not empty, and the getters replace it on first
        // use.
        this.pics = in.createTypedArrayList(PicBean.CREATOR);
        this.steps = in.createTypedArrayList(StepBean.CREATOR);
        this.tags = in.createTypedArrayList(TagBean.CREATOR);
        this.materials = in.createTypedArrayList(TagBean.CREATOR);
        // Uses CommodityBean's class loader so the nested Parcelable class can be found; a null
        // commodity round-trips as null.
        this.commodity = in.readParcelable(CommodityBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeInt(this.type);
        dest.writeString(this.content);
        dest.writeInt(this.visibleStatus);
        dest.writeTypedList(this.pics);
        dest.writeTypedList(this.steps);
        dest.writeTypedList(this.tags);
        dest.writeTypedList(this.materials);
        dest.writeParcelable(this.commodity, flags);
    }

    @Override
    public int describeContents() {
        // 0 means the content holds no file descriptors.
        return 0;
    }

    /**
     * Required by Parcelable to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<WorkDTO> CREATOR = new Creator<WorkDTO>() {
        @Override
        public WorkDTO createFromParcel(Parcel source) {
            return new WorkDTO(source);
        }

        @Override
        public WorkDTO[] newArray(int size) {
            return new WorkDTO[size];
        }
    };

    public CommodityBean getCommodity() {
        return commodity;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public List<PicBean> getPics() {
        // Creates and keeps an empty list, so items added to the returned list become part of this
        // DTO.
        if (pics == null) {
            pics = new ArrayList<>();
        }
        return pics;
    }

    public List<StepBean> getSteps() {
        if (steps == null) {
            steps = new ArrayList<>();
        }
        return steps;
    }

    public List<TagBean> getTags() {
        if (tags == null) {
            tags = new ArrayList<>();
        }
        return tags;
    }

    public void setCommodity(CommodityBean commodity) {
        this.commodity = commodity;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaterials(List<TagBean> materials) {
        // materials has no getter, so nothing here replaces a null value with an empty list.
        this.materials = materials;
    }

    public void setPics(List<PicBean> pics) {
        this.pics = pics;
    }

    public void setSteps(List<StepBean> steps) {
        this.steps = steps;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVisibleStatus(int visibleStatus) {
        this.visibleStatus = visibleStatus;
    }
}
