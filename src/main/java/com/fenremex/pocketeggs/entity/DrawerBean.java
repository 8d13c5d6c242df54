/*
 * Holds the list of drawer rows from the server. Each row has a product name, icon, quantity, unit
 * price and creation time, plus a flag that is set locally.
 */
package com.fenremex.pocketeggs.entity;

import java.util.List;

/**
 * The prize drawer: products the user won and has not shipped yet.
 */
public class DrawerBean extends BaseBean {

    /**
     * Null when the answer has no list.
     */
    private List<UserShopCarInfoBean> userShopCarInfo;

    public List<UserShopCarInfoBean> getUserShopCarInfo() {
        return userShopCarInfo;
    }

    /**
     * One drawer row; is_check is the local selection for shipping.
     */
    public static class UserShopCarInfoBean extends BaseBean {
        /**
         * Collected into "ids" when CreateOrderActivity submits a shipment.
         */
        private int id;
        private String productName;
        private String ico;
        private int num;
        /**
         * Unit price; CreateOrderActivity adds up price times num to decide whether the 80 fee
         * applies.
         */
        private int price;
        private long createTime;
        private boolean is_check;

        public int getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getIco() {
            return ico;
        }

        public int getNum() {
            return num;
        }

        public int getPrice() {
            return price;
        }

        public long getCreateTime() {
            return createTime;
        }

        public boolean isIs_check() {
            return is_check;
        }

        public void setIs_check(boolean is_check) {
            this.is_check = is_check;
        }
    }
}
