/*
 * Parcelable holder for four string fields, so an instance can travel in an Intent or Bundle.
 * writeToParcel writes ad_id, ad_website, ad_img and ad_sends in that order, and the Parcel
 * constructor reads them back in the same order. CREATOR is the entry point Android uses to
 * rebuild the object.
 */
package com.seltefen.homefast.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdverEntity implements Parcelable {
    private String ad_id;
    private String ad_website;
    private String ad_img;
    private String ad_sends;

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getAd_website() {
        return ad_website;
    }

    public void setAd_website(String ad_website) {
        this.ad_website = ad_website;
    }

    public String getAd_img() {
        return ad_img;
    }

    public void setAd_img(String ad_img) {
        this.ad_img = ad_img;
    }

    public String getAd_sends() {
        return ad_sends;
    }

    public void setAd_sends(String ad_sends) {
        this.ad_sends = ad_sends;
    }

    @Override
    public int describeContents() {
        // 0 marks that the parceled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in AdverEntity(Parcel); a field added in one place but
        // not the other shifts every later value into the wrong field.
        dest.writeString(this.ad_id);
        dest.writeString(this.ad_website);
        dest.writeString(this.ad_img);
        dest.writeString(this.ad_sends);
    }

    public AdverEntity() {
    }

    protected AdverEntity(Parcel in) {
        this.ad_id = in.readString();
        this.ad_website = in.readString();
        this.ad_img = in.readString();
        this.ad_sends = in.readString();
    }

    public static final Parcelable.Creator<AdverEntity> CREATOR = new Parcelable.Creator<AdverEntity>() {
        @Override
        public AdverEntity createFromParcel(Parcel source) {
            return new AdverEntity(source);
        }

        @Override
        public AdverEntity[] newArray(int size) {
            return new AdverEntity[size];
        }
    };
}
