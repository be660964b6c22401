/*
 * Holds one delivery address, filled by Gson from the server's JSON and passed between screens as
 * a Parcelable. Gson sets the private fields by name, so each field name has to match its JSON
 * key. The Parcel constructor, used through CREATOR, rebuilds a copy field by field on the
 * receiving side.
 */
package com.seltefen.homefast.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address; astatus != 0 marks the default one.
 */
public class AddressEntity implements Parcelable {
    /**
     * aid has no setter, so it comes only from parsed JSON or a parcel.
     */
    private String aid;
    private String address;
    private String adetail;
    private String alongitude;
    private String alatitude;
    private String atelphone;
    private String areceiver;
    /**
     * A missing JSON key leaves astatus at 0, so such an address counts as not the default.
     */
    private int astatus;

    public String getAid() {
        return aid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdetail() {
        return adetail;
    }

    public void setAdetail(String adetail) {
        this.adetail = adetail;
    }

    public String getAlongitude() {
        return alongitude;
    }

    public void setAlongitude(String alongitude) {
        this.alongitude = alongitude;
    }

    public String getAlatitude() {
        return alatitude;
    }

    public void setAlatitude(String alatitude) {
        this.alatitude = alatitude;
    }

    public String getAtelphone() {
        return atelphone;
    }

    public void setAtelphone(String atelphone) {
        this.atelphone = atelphone;
    }

    public String getAreceiver() {
        return areceiver;
    }

    public void setAreceiver(String areceiver) {
        this.areceiver = areceiver;
    }

    public int getAstatus() {
        return astatus;
    }

    public void setAstatus(int astatus) {
        this.astatus = astatus;
    }

    /**
     * No-arg constructor for Gson and for code that builds an address through the setters.
     */
    public AddressEntity() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    // Same order in writeToParcel and the Parcel constructor.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of these strings may be null; writeString accepts null and readString gives null
        // back.
        dest.writeString(this.aid);
        dest.writeString(this.address);
        dest.writeString(this.adetail);
        dest.writeString(this.alongitude);
        dest.writeString(this.alatitude);
        dest.writeString(this.atelphone);
        dest.writeString(this.areceiver);
        // The int goes last, so the reader must also read it last, after the seven strings.
        dest.writeInt(this.astatus);
    }

    protected AddressEntity(Parcel in) {
        this.aid = in.readString();
        this.address = in.readString();
        this.adetail = in.readString();
        this.alongitude = in.readString();
        this.alatitude = in.readString();
        this.atelphone = in.readString();
        this.areceiver = in.readString();
        this.astatus = in.readInt();
    }

    /**
     * Android finds this public static field named CREATOR by reflection when it unparcels an
     * AddressEntity, for example from Intent extras.
     */
    public static final Parcelable.Creator<AddressEntity> CREATOR = new Parcelable.Creator<AddressEntity>() {
        @Override
        public AddressEntity createFromParcel(Parcel source) {
            return new AddressEntity(source);
        }

        @Override
        public AddressEntity[] newArray(int size) {
            // Used when a whole array of addresses is read from a parcel.
            return new AddressEntity[size];
        }
    };
}
