package com.seltefen.homefast.bean;

/**
 * data is the signed-in user (register, login, account binding).
 */
public class RegisterResult extends BaseResult {

    private User data;

    public User getData() {
        return data;
    }
}
