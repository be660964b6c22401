/*
 * Holds the signed-in user's account fields and lets them pass between Android components as a
 * Parcelable. Every field is a String, points included. writeToParcel writes the ten fields in a
 * fixed order, and the Parcel constructor, called through CREATOR, reads them back in that same
 * order. Only token, username, telphone, header_img and the two third-party tokens have setters;
 * mid, role, points and password come from the Parcel constructor or from code that fills the
 * fields directly.
 */
package com.seltefen.homefast.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in user, stored as JSON; role "1" consumer, "2" business.
 */
public class User implements Parcelable {
    private String mid;
    private String token;
    private String role;
    private String username;
    private String telphone;
    private String header_img;
    private String points;
    private String qq_token;
    private String weixin_token;
    private String password;

    public String getMid() {
        return mid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRole() {
        return role;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getHeader_img() {
        return header_img;
    }

    public void setHeader_img(String header_img) {
        this.header_img = header_img;
    }

    public String getPoints() {
        return points;
    }

    public String getQq_token() {
        return qq_token;
    }

    public void setQq_token(String qq_token) {
        this.qq_token = qq_token;
    }

    public String getWeixin_token() {
        return weixin_token;
    }

    public void setWeixin_token(String weixin_token) {
        this.weixin_token = weixin_token;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Leaves every field null until something fills them.
     */
    public User() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no special content flags are
        // reported.
        return 0;
    }

    // Same order in writeToParcel and the Parcel constructor.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of these strings may be null; writeString records the null, and readString gives
        // null back for it.
        dest.writeString(this.mid);
        dest.writeString(this.token);
        dest.writeString(this.role);
        dest.writeString(this.username);
        dest.writeString(this.telphone);
        dest.writeString(this.header_img);
        dest.writeString(this.points);
        dest.writeString(this.qq_token);
        dest.writeString(this.weixin_token);
        dest.writeString(this.password);
    }

    /**
     * Each read takes the next value in write order, so adding a field means adding it at the same
     * position in both methods; otherwise every later field shifts into the wrong variable.
     */
    protected User(Parcel in) {
        this.mid = in.readString();
        this.token = in.readString();
        this.role = in.readString();
        this.username = in.readString();
        this.telphone = in.readString();
        this.header_img = in.readString();
        this.points = in.readString();
        this.qq_token = in.readString();
        this.weixin_token = in.readString();
        this.password = in.readString();
    }

    /**
     * Android calls this to rebuild a User from a Parcel, for example when one is read back from
     * an Intent extra or a Bundle.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            // The slots of the new array start as null.
            return new User[size];
        }
    };
}
