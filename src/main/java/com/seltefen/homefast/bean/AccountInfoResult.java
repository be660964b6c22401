/*
 * Wraps an AccountInfoEntity as the payload of a BaseResult; data reads null until set.
 */
package com.seltefen.homefast.bean;

public class AccountInfoResult extends BaseResult {

	private AccountInfoEntity data;

	public AccountInfoEntity getData() {
		return data;
	}

	public void setData(AccountInfoEntity data) {
		this.data = data;
	}

}
