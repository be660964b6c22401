/*
 * Gson target for a scan answer: code, from BaseResult, tells the caller which case it got, and
 * data holds the scanned user's public profile. QRUserEntity is Parcelable, so the profile can be
 * handed to another screen as a whole.
 */
package com.seltefen.homefast.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of /Consumer/is_recommend: code 2 asks to set the scanned user as recommender.
 */
public class QRCodeUserResult extends BaseResult {

    /**
     * data may be null when the answer carries only code and msg.
     */
    private QRUserEntity data;

    public QRUserEntity getData() {
        return data;
    }

    /**
     * Public profile of the scanned user; role 2 is a business.
     */
    public static class QRUserEntity implements Parcelable {
        private String mid;
        private String username;
        private String header_img;
        /**
         * role stays 0 if the key is missing, which is neither role checked in the class comment.
         */
        private int role;

        public String getMid() {
            return mid;
        }

        /**
         * setMid is the only setter; the other fields keep their parsed or unparceled values.
         */
        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getUsername() {
            return username;
        }

        public String getHeader_img() {
            return header_img;
        }

        public int getRole() {
            return role;
        }

        /**
         * No-arg constructor so Gson can create the nested profile.
         */
        public QRUserEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        // Same order in writeToParcel and the Parcel constructor.
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Three strings and then the int; the Parcel constructor must read them in this exact
            // order.
            dest.writeString(this.mid);
            dest.writeString(this.username);
            dest.writeString(this.header_img);
            dest.writeInt(this.role);
        }

        protected QRUserEntity(Parcel in) {
            this.mid = in.readString();
            this.username = in.readString();
            this.header_img = in.readString();
            this.role = in.readInt();
        }

        /**
         * Android looks up this public static CREATOR field to rebuild the profile from a parcel.
         */
        public static final Parcelable.Creator<QRUserEntity> CREATOR = new Parcelable.Creator<QRUserEntity>() {
            @Override
            public QRUserEntity createFromParcel(Parcel source) {
                return new QRUserEntity(source);
            }

            @Override
            public QRUserEntity[] newArray(int size) {
                return new QRUserEntity[size];
            }
        };
    }
}
