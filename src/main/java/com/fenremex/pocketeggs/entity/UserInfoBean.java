package com.fenremex.pocketeggs.entity;

/**
 * The session token (given on register) and the user's profile.
 */
public class UserInfoBean extends BaseBean {

    private String token;
    private UserInfoBeans userInfo;

    public String getToken() {
        return token;
    }

    public UserInfoBeans getUserInfo() {
        return userInfo;
    }

    /**
     * Profile: amount is the coin balance, money what the user has recharged so far.
     */
    public static class UserInfoBeans extends BaseBean {
        private String id;
        private String userName;
        private String ico;
        private String mobile;
        private String inviteCode;
        private int amount;
        private int money;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getIco() {
            return ico;
        }

        public String getMobile() {
            return mobile;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public int getAmount() {
            return amount;
        }

        public int getMoney() {
            return money;
        }
    }
}
