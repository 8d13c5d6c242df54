/*
 * A read-only data holder with no setters or constructor arguments, so the outer list and each
 * entry's fields can only be filled at field level, such as by a JSON deserializer.
 */
package com.fenremex.pocketeggs.entity;

import java.util.List;

/**
 * The products the current user has won, newest first.
 */
public class UserGamesHisotryBean extends BaseBean {

    /**
     * Stays null unless filled, because nothing defaults it to an empty list.
     */
    private List<WrigglesInfoBean> wrigglesInfo;

    public List<WrigglesInfoBean> getWrigglesInfo() {
        return wrigglesInfo;
    }

    public static class WrigglesInfoBean extends BaseBean {
        private String productName;
        private String ico;
        private String detailH5Url;
        private long createTime;

        public String getProductName() {
            return productName;
        }

        public String getIco() {
            return ico;
        }

        public String getDetailH5Url() {
            return detailH5Url;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
