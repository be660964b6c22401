/*
 * Carries one AdverEntity as a BaseResult payload and makes the whole result Parcelable.
 */
package com.seltefen.homefast.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdverResult extends BaseResult implements Parcelable {
    private AdverEntity data;

    public AdverEntity getData() {
        return data;
    }

    public void setData(AdverEntity data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only data is written; fields inherited from BaseResult are not written here, so a
        // rebuilt copy holds whatever BaseResult's no-argument constructor leaves.
        dest.writeParcelable(this.data,flags);
    }

    public AdverResult() {
    }

    protected AdverResult(Parcel in) {
        // AdverEntity's class loader lets the nested Parcelable be found; a null data written
        // above comes back as null.
        this.data = in.readParcelable(AdverEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<AdverResult> CREATOR = new Parcelable.Creator<AdverResult>() {
        @Override
        public AdverResult createFromParcel(Parcel source) {
            return new AdverResult(source);
        }

        @Override
        public AdverResult[] newArray(int size) {
            return new AdverResult[size];
        }
    };
}
