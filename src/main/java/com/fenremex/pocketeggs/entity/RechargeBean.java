/*
 * Holds the outer list of records and each record's fields with getters only, with no setters or
 * constructor arguments. Only field-level filling, such as a JSON deserializer, can set their
 * values.
 */
package com.fenremex.pocketeggs.entity;

import java.util.List;

/**
 * Balance records of the user; state 1 is a credit, anything else a debit.
 */
public class RechargeBean extends BaseBean {

    /**
     * Stays null unless filled, because nothing here defaults it to an empty list.
     */
    private List<UserInvestsInfoBean> userInvestsInfo;

    public List<UserInvestsInfoBean> getUserInvestsInfo() {
        return userInvestsInfo;
    }

    public static class UserInvestsInfoBean extends BaseBean {
        private String title;
        private int state;
        private int amount;
        private long createTime;

        public String getTitle() {
            return title;
        }

        public int getState() {
            return state;
        }

        public int getAmount() {
            return amount;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
