/*
 * Plain data holder for an account summary, with one getter and setter pair per field and no
 * logic. AccountInfoResult carries it as its payload. The count fields are ints that read 0 until
 * set. income and withdrawal_amount are Strings that read null until set.
 */
package com.seltefen.homefast.bean;

public class AccountInfoEntity {
	/**
	 * Nothing here ties order_count to the per-state counts below; each field is set on its own,
	 * so their sum may differ from it.
	 */
	private int order_count;
	private int cou_count;//优惠券数量
	private int coll_count;//收藏数量
	private int points;//积分
	/**
	 * Kept as text rather than a number, so callers must parse it before any arithmetic and handle
	 * a null.
	 */
	private String income;  //收益
	private String withdrawal_amount; //平台可提现余额
	private int fan_count;  //粉丝数量
	private int recommended_count; //推广会员数量
	private int extension_count; //推广数量
	private int notpaid_count; //订单未支付数量
	private int alreadypaid_count; //订单已支付数量
	private int alreadyshipped_count; //订单已发货数量
	private int completed_count; //订单已完成数量
	private int refund_count; //订单退款数量
	public int getOrder_count() {
		return order_count;
	}
	public void setOrder_count(int order_count) {
		this.order_count = order_count;
	}
	public int getCou_count() {
		return cou_count;
	}
	public void setCou_count(int cou_count) {
		this.cou_count = cou_count;
	}
	public int getColl_count() {
		return coll_count;
	}
	public void setColl_count(int coll_count) {
		this.coll_count = coll_count;
	}
	public int getPoints() {
		return points;
	}
	public void setPoints(int points) {
		this.points = points;
	}
	public String getIncome() {
		return income;
	}
	/**
	 * No parsing or checking happens here; any text, including null, is stored as given.
	 */
	public void setIncome(String income) {
		this.income = income;
	}
	public String getWithdrawal_amount() {
		return withdrawal_amount;
	}
	public void setWithdrawal_amount(String withdrawal_amount) {
		this.withdrawal_amount = withdrawal_amount;
	}
	public int getFan_count() {
		return fan_count;
	}
	public void setFan_count(int fan_count) {
		this.fan_count = fan_count;
	}
	public int getRecommended_count() {
		return recommended_count;
	}
	public void setRecommended_count(int recommended_count) {
		this.recommended_count = recommended_count;
	}
	public int getExtension_count() {
		return extension_count;
	}
	public void setExtension_count(int extension_count) {
		this.extension_count = extension_count;
	}
	public int getNotpaid_count() {
		return notpaid_count;
	}
	public void setNotpaid_count(int notpaid_count) {
		this.notpaid_count = notpaid_count;
	}
	public int getAlreadypaid_count() {
		return alreadypaid_count;
	}
	public void setAlreadypaid_count(int alreadypaid_count) {
		this.alreadypaid_count = alreadypaid_count;
	}
	public int getAlreadyshipped_count() {
		return alreadyshipped_count;
	}
	public void setAlreadyshipped_count(int alreadyshipped_count) {
		this.alreadyshipped_count = alreadyshipped_count;
	}
	public int getCompleted_count() {
		return completed_count;
	}
	public void setCompleted_count(int completed_count) {
		this.completed_count = completed_count;
	}
	public int getRefund_count() {
		return refund_count;
	}
	public void setRefund_count(int refund_count) {
		this.refund_count = refund_count;
	}
}
