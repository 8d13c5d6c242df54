package com.fenremex.pocketeggs.entity;

/**
 * The user's default address; addressInfo is null when there is none.
 */
public class AddressInfo extends BaseBean {

    private AddressBean.AddressListBean addressInfo;

    public AddressBean.AddressListBean getAddressInfo() {
        return addressInfo;
    }
}
