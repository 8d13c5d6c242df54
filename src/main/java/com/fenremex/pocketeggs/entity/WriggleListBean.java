/*
 * A read-only holder with no setters or constructor arguments, so it can only be filled at field
 * level, such as by a JSON deserializer.
 */
package com.fenremex.pocketeggs.entity;

import java.util.List;

/**
 * Who won what in one game, newest first.
 */
public class WriggleListBean extends BaseBean {

    /**
     * Stays null unless filled.
     */
    private List<WriggleBean> wriggleList;

    public List<WriggleBean> getWriggleList() {
        return wriggleList;
    }

    public static class WriggleBean extends BaseBean {
        private String userName;
        private String ico;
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
