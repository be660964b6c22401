/*
 * One record shape serves several server answers: goods listings, cart lines, order lines and
 * exchange records. Gson fills only the fields whose keys appear in a given answer and leaves the
 * rest null, 0 or false. The object is Parcelable, and writeToParcel writes every field,
 * client-side flags included, so a checked cart line keeps its choosed state on the next screen.
 * PicBean is the nested image record; its own Parcelable support lets the two image lists travel
 * inside the parcel.
 */
package com.seltefen.homefast.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A goods item, also a cart line (orderid, num), an order line (orderstatus) and an exchange
 * record (points, receiver, telphone, address). choosed and isFind are kept on the client.
 */
public class GoodsEntity implements Parcelable {
    /**
     * sid has a setter, so code can build a goods item by hand as well as get one from Gson.
     */
    private String sid;
    private String shopname;
    private String shopprice;
    private String shoppic;
    private String shopfomat;
    private String shopactive;
    private String couponid;
    /**
     * num is a string; parse it before any arithmetic, and write it back with setNum.
     */
    private String num;
    private String orderid;
    /**
     * orderstatus is an int here, while OrderEntity keeps its orderstatus as a String.
     */
    private int orderstatus;
    private int collection;
    /**
     * pic and picDeltail are separate image lists; their names are the JSON keys exactly as
     * spelled.
     */
    private List<PicBean> pic;
    private List<PicBean> picDeltail;
    private String points;
    private String receiver;
    private String telphone;
    private String address;
    /**
     * choosed starts false after Gson parsing unless the JSON carries the key; code that ticks
     * lines uses setChoosed.
     */
    private boolean choosed;
    // a favourite find post shown among the goods (FavGoodsActivity)
    public boolean isFind;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShopprice() {
        return shopprice;
    }

    public void setShopprice(String shopprice) {
        this.shopprice = shopprice;
    }

    public String getShoppic() {
        return shoppic;
    }

    public void setShoppic(String shoppic) {
        this.shoppic = shoppic;
    }

    public String getShopfomat() {
        return shopfomat;
    }

    public String getShopactive() {
        return shopactive;
    }

    public String getCouponid() {
        return couponid;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOrderid() {
        return orderid;
    }

    public int getOrderstatus() {
        return orderstatus;
    }

    public int getCollection() {
        return collection;
    }

    public List<PicBean> getPic() {
        return pic;
    }

    public List<PicBean> getPicDeltail() {
        return picDeltail;
    }

    public String getPoints() {
        return points;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getAddress() {
        return address;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    /**
     * isFind is also a public field, so this setter and direct writes change the same value.
     */
    public void setFind(boolean isFind) {
        this.isFind = isFind;
    }

    /**
     * No-arg constructor for Gson and for goods built by hand.
     */
    public GoodsEntity() {
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors among the contents.
        return 0;
    }

    // Same order in writeToParcel and the Parcel constructor.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sid);
        dest.writeString(this.shopname);
        dest.writeString(this.shopprice);
        dest.writeString(this.shoppic);
        dest.writeString(this.shopfomat);
        dest.writeString(this.shopactive);
        dest.writeString(this.couponid);
        dest.writeString(this.num);
        dest.writeString(this.orderid);
        dest.writeInt(this.orderstatus);
        dest.writeInt(this.collection);
        // writeTypedList writes a null list as a -1 length, and createTypedArrayList reads that
        // back as null, so a missing image list stays null.
        dest.writeTypedList(this.pic);
        dest.writeTypedList(this.picDeltail);
        dest.writeString(this.points);
        dest.writeString(this.receiver);
        dest.writeString(this.telphone);
        dest.writeString(this.address);
        // Each boolean goes out as one byte, 1 or 0, and is read back with != 0.
        dest.writeByte(this.choosed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFind ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads must follow the exact write order above: 9 strings, 2 ints, 2 lists, 4 strings, 2
     * bytes; any change to one side has to go into the other too.
     */
    protected GoodsEntity(Parcel in) {
        this.sid = in.readString();
        this.shopname = in.readString();
        this.shopprice = in.readString();
        this.shoppic = in.readString();
        this.shopfomat = in.readString();
        this.shopactive = in.readString();
        this.couponid = in.readString();
        this.num = in.readString();
        this.orderid = in.readString();
        this.orderstatus = in.readInt();
        this.collection = in.readInt();
        // Each element is rebuilt through PicBean.CREATOR into a new list.
        this.pic = in.createTypedArrayList(PicBean.CREATOR);
        this.picDeltail = in.createTypedArrayList(PicBean.CREATOR);
        this.points = in.readString();
        this.receiver = in.readString();
        this.telphone = in.readString();
        this.address = in.readString();
        this.choosed = in.readByte() != 0;
        this.isFind = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR field to unparcel goods; OrderEntity also uses
     * it for its cid list.
     */
    public static final Parcelable.Creator<GoodsEntity> CREATOR = new Parcelable.Creator<GoodsEntity>() {
        @Override
        public GoodsEntity createFromParcel(Parcel source) {
            return new GoodsEntity(source);
        }

        @Override
        public GoodsEntity[] newArray(int size) {
            return new GoodsEntity[size];
        }
    };

    /**
     * One image of a goods item. Gson fills picid, picname and sid; it is Parcelable so
     * GoodsEntity can write its image lists with writeTypedList.
     */
    public static class PicBean implements Parcelable {
        private String picid;
        private String picname;
        private String sid;

        public String getPicid() {
            return picid;
        }

        public String getPicname() {
            return picname;
        }

        public String getSid() {
            return sid;
        }

        /**
         * No-arg constructor so Gson can create images inside a parsed goods item.
         */
        public PicBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        // Same order in writeToParcel and the Parcel constructor.
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Three strings in this order, read back in the same order by the Parcel constructor
            // below.
            dest.writeString(this.picid);
            dest.writeString(this.picname);
            dest.writeString(this.sid);
        }

        protected PicBean(Parcel in) {
            this.picid = in.readString();
            this.picname = in.readString();
            this.sid = in.readString();
        }

        /**
         * Used by createTypedArrayList in GoodsEntity to rebuild each image.
         */
        public static final Parcelable.Creator<PicBean> CREATOR = new Parcelable.Creator<PicBean>() {
            @Override
            public PicBean createFromParcel(Parcel source) {
                return new PicBean(source);
            }

            @Override
            public PicBean[] newArray(int size) {
                return new PicBean[size];
            }
        };
    }
}
