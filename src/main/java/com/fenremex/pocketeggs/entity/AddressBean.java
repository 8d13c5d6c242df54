/*
 * Holds the user's address list as the server returns it. Each entry carries an id, recipient,
 * phone, area, detail location and default flag, filled from the response JSON by field name.
 */
package com.fenremex.pocketeggs.entity;

import java.util.List;

/**
 * The user's shipping addresses.
 */
public class AddressBean extends BaseBean {

    /**
     * Null when the answer has no list; getAddressListCallBack checks for that before looping.
     */
    private List<AddressListBean> addressList;

    public List<AddressListBean> getAddressList() {
        return addressList;
    }

    /**
     * One address; isDefault is 1 for the default address, else 0.
     */
    public static class AddressListBean extends BaseBean {
        /**
         * Sent back as "addressId" when shipping and as "id" when editing or deleting.
         */
        private int id;
        private String addrPerson;
        private String addrPersonPhone;
        private String area;
        private String location;
        private int isDefault;

        public int getId() {
            return id;
        }

        public String getAddrPerson() {
            return addrPerson;
        }

        public String getAddrPersonPhone() {
            return addrPersonPhone;
        }

        public String getArea() {
            return area;
        }

        public String getLocation() {
            return location;
        }

        public int getIsDefault() {
            return isDefault;
        }

        /**
         * The only setter, so the default flag is the single field that can be changed after
         * loading.
         */
        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
