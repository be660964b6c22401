package com.rakey.pay;

/**
 * Stand-in for the payment module's (com.rakey.pay) result listener.
 */
public interface OnPayListener {
    void paySuccess();

    void payFailed();
}
