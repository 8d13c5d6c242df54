/*
 * Holds the invited users as a list of name, icon and creation time, filled from the response JSON
 * by field name.
 */
package com.fenremex.pocketeggs.entity;

import java.util.List;

/**
 * Users who entered the current user's invitation code.
 */
public class InvitationUserInfo extends BaseBean {

    private List<UserInfoListBean> userInfoList;

    public List<UserInfoListBean> getUserInfoList() {
        return userInfoList;
    }

    public static class UserInfoListBean extends BaseBean {
        private String userName;
        private String ico;
        /**
         * Time as a long, exactly as the server sends it; no conversion is done here.
         */
        private long createTime;

        public String getUserName() {
            return userName;
        }

        public String getIco() {
            return ico;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
