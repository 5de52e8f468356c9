/*
 * Holds a tag's id, name and type id and passes them through a Parcel. equals and hashCode let
 * tags be compared and kept in sets by id and name alone; the type id is ignored.
 */
package net.xk.douya.bean.work;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A tag or a material; two tags are the same tag when their ids and names are equal.
 */
public class TagBean implements Parcelable {

    private int id;
    private String name;
    private int typeId;

    public TagBean() {
    }

    /**
     * Reads id, name and typeId in the order writeToParcel writes them.
     */
    protected TagBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.typeId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.typeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TagBean> CREATOR = new Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel source) {
            return new TagBean(source);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        // TextUtils.equals treats two null names as equal, so id 3 with no name equals another id
        // 3 with no name; typeId plays no part.
        return o instanceof TagBean && ((TagBean) o).id == id && TextUtils.equals(((TagBean) o).name, name);
    }

    @Override
    public int hashCode() {
        // Uses only the fields equals compares, so equal tags hash alike; e.g. id 2 with a null
        // name gives 31 * 2 + 0 = 62.
        return 31 * id + (name == null ? 0 : name.hashCode());
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
