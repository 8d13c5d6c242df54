/*
 * Serializable bean with a recharge state int and a selection flag, plus three string fields named
 * userMoneySum, rechargeContext and rechagetRmb, all stored as given without parsing or checks.
 */
package com.fenremex.pocketeggs.entity;

import java.io.Serializable;

public class PayInfo extends BaseBean implements Serializable {

    /**
     * Starts at 0 until set; nothing here limits which int values are allowed.
     */
    private int user_rechargeState = 0;
    /**
     * Read through isSelect() and written through setSelect(), the bean form of a boolean property
     * named select.
     */
    private boolean isSelect = false;

    public int getUser_rechargeState() {
        return user_rechargeState;
    }

    public void setUser_rechargeState(int user_rechargeState) {
        this.user_rechargeState = user_rechargeState;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private String userMoneySum;
    private String rechargeContext;
    private String rechagetRmb;

    public String getUserMoneySum() {
        return userMoneySum;
    }

    public void setUserMoneySum(String userMoneySum) {
        this.userMoneySum = userMoneySum;
    }

    public String getRechargeContext() {
        return rechargeContext;
    }

    public void setRechargeContext(String rechargeContext) {
        this.rechargeContext = rechargeContext;
    }

    public String getRechagetRmb() {
        return rechagetRmb;
    }

    public void setRechagetRmb(String rechagetRmb) {
        this.rechagetRmb = rechagetRmb;
    }
}
