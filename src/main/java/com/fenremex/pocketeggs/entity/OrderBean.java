/*
 * Holds a list of orders, each with status, creation and delivery times, tracking number and
 * company, receiver address and the items shipped. Both orders and their items extend
 * MultipleItem, so either can be a row of the same multi-type list, with itemType choosing the
 * layout.
 */
package com.fenremex.pocketeggs.entity;

import java.util.List;

/**
 * The user's shipping orders of one status (0 to confirm, 1 to ship, 2 shipped).
 */
public class OrderBean extends BaseBean {

    private List<UserOrdersInfoBean> userOrdersInfo;

    public List<UserOrdersInfoBean> getUserOrdersInfo() {
        return userOrdersInfo;
    }

    public static class UserOrdersInfoBean extends MultipleItem {
        private int id;
        /**
         * Uses the same status codes as the list it belongs to.
         */
        private int status;
        private long createTime;
        /**
         * deliveryTime, deliverySn and deliveryCompany are delivery details; this class does no
         * checking of whether they are set for a given status.
         */
        private long deliveryTime;
        private String deliverySn;
        private String deliveryCompany;
        private String receiverDetailAddress;
        /**
         * Items of this order, each with name, picture, quantity and product page.
         */
        private List<OmsOrderItemListBean> omsOrderItemList;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getDeliveryTime() {
            return deliveryTime;
        }

        public String getDeliverySn() {
            return deliverySn;
        }

        public String getDeliveryCompany() {
            return deliveryCompany;
        }

        public String getReceiverDetailAddress() {
            return receiverDetailAddress;
        }

        public List<OmsOrderItemListBean> getOmsOrderItemList() {
            return omsOrderItemList;
        }

        public static class OmsOrderItemListBean extends MultipleItem {
            /**
             * The snake_case names match the response keys, since fields are filled by name.
             */
            private String product_name;
            private String product_pic;
            private int product_quantity;
            private String detailH5Url;

            public String getProduct_name() {
                return product_name;
            }

            public String getProduct_pic() {
                return product_pic;
            }

            public int getProduct_quantity() {
                return product_quantity;
            }

            public String getDetailH5Url() {
                return detailH5Url;
            }
        }
    }
}
