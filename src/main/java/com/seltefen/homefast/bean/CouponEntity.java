/*
 * Holds one coupon's data: ids, names and dates as Strings, status, mode and type as ints, a
 * usable window as two longs and the value as a double, with plain accessors. Unlike most beans
 * here, most fields start at "" or 0, so getters return empty text rather than null unless null is
 * set. consumption, register_coupon and type start null.
 */
package com.seltefen.homefast.bean;

public class CouponEntity {
	private String id = "";
	private String couid = "";
	private String couname = "";
	private int coustatus = 0;
	private int mid = 0;
	/**
	 * Begin and end carry no unit in the shown code, and nothing checks that begin is not after
	 * end.
	 */
	private long usablebegintime = 0;
	private long usableendtime = 0;
	private int coumode = 0;
	private int coutype = 0;
	/**
	 * A double, so sums can show binary rounding: 0.1 + 0.2 gives 0.30000000000000004, which
	 * matters if values are added for display.
	 */
	private double couvalue = 0;
	private String addtime = "";
	private String youxiao_date = "";
	/**
	 * coupon_count and points are Strings, so callers must parse them before any arithmetic.
	 */
	private String coupon_count = "";
	private String consumption;
	private String time = "";
	private String points = "";
	private String register_coupon;
	/**
	 * A separate String field, independent of the int coutype; setting one never changes the
	 * other.
	 */
	private String type;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getConsumption() {
		return consumption;
	}
	public void setConsumption(String consumption) {
		this.consumption = consumption;
	}
	public String getCouid() {
		return couid;
	}
	public void setCouid(String couid) {
		this.couid = couid;
	}
	public String getCouname() {
		return couname;
	}
	public void setCouname(String couname) {
		this.couname = couname;
	}
	public int getCoustatus() {
		return coustatus;
	}
	public void setCoustatus(int coustatus) {
		this.coustatus = coustatus;
	}
	public int getMid() {
		return mid;
	}
	public void setMid(int mid) {
		this.mid = mid;
	}
	public long getUsablebegintime() {
		return usablebegintime;
	}
	public void setUsablebegintime(long usablebegintime) {
		this.usablebegintime = usablebegintime;
	}
	public long getUsableendtime() {
		return usableendtime;
	}
	public void setUsableendtime(long usableendtime) {
		this.usableendtime = usableendtime;
	}
	public int getCoumode() {
		return coumode;
	}
	public void setCoumode(int coumode) {
		this.coumode = coumode;
	}
	public int getCoutype() {
		return coutype;
	}
	public void setCoutype(int coutype) {
		this.coutype = coutype;
	}
	public double getCouvalue() {
		return couvalue;
	}
	public void setCouvalue(double couvalue) {
		this.couvalue = couvalue;
	}
	public String getAddtime() {
		return addtime;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public String getYouxiao_date() {
		return youxiao_date;
	}
	public void setYouxiao_date(String youxiao_date) {
		this.youxiao_date = youxiao_date;
	}
	public String getCoupon_count() {
		return coupon_count;
	}
	public void setCoupon_count(String coupon_count) {
		this.coupon_count = coupon_count;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getPoints() {
		return points;
	}
	public void setPoints(String points) {
		this.points = points;
	}
	public String getRegister_coupon() {
		return register_coupon;
	}
	public void setRegister_coupon(String register_coupon) {
		this.register_coupon = register_coupon;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}


}
