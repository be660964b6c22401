package com.seltefen.homefast.bean;

/**
 * Envelope of every answer: code 1 is success, msg is shown to the user.
 */
public class BaseResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
