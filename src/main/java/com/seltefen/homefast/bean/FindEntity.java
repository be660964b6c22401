/*
 * A record that Android can pass between components through a Parcel: writeToParcel flattens the
 * seven fields, and the protected Parcel constructor, reached through CREATOR, reads them back.
 * The two must handle the same fields in the same order, since a Parcel carries no field names and
 * a mismatch would shift every later value.
 */
package com.seltefen.homefast.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FindEntity implements Parcelable {
    private String fid;
    private String mid;
    private String message;
    private String img;
    private String findtime;
    private String find_title;
    private int    find_type;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getFindtime() {
        return findtime;
    }

    public void setFindtime(String findtime) {
        this.findtime = findtime;
    }

    public int getFind_type() {
        return find_type;
    }

    public void setFind_type(int find_type) {
        this.find_type = find_type;
    }

    /**
     * Leaves every String null and find_type at 0.
     */
    public FindEntity() {
    }

    public String getFind_title() {
        return find_title;
    }

    public void setFind_title(String find_title) {
        this.find_title = find_title;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fid);
        dest.writeString(this.mid);
        dest.writeString(this.message);
        dest.writeString(this.img);
        dest.writeString(this.findtime);
        // find_type goes before find_title, unlike the field declaration order; the reading
        // constructor follows the same sequence, and any new field has to be added at the matching
        // spot in both.
        dest.writeInt(this.find_type);
        dest.writeString(this.find_title);
    }

    protected FindEntity(Parcel in) {
        this.fid = in.readString();
        this.mid = in.readString();
        this.message = in.readString();
        this.img = in.readString();
        this.findtime = in.readString();
        this.find_type = in.readInt();
        this.find_title = in.readString();
    }

    public static final Parcelable.Creator<FindEntity> CREATOR = new Parcelable.Creator<FindEntity>() {
        @Override
        public FindEntity createFromParcel(Parcel source) {
            return new FindEntity(source);
        }

        @Override
        public FindEntity[] newArray(int size) {
            // Returns an array of nulls sized for the framework to fill.
            return new FindEntity[size];
        }
    };
}
