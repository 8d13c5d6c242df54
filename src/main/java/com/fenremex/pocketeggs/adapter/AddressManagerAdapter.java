/*
 * Binds each address to a row with recipient, phone, location and a checkbox that is checked when
 * isDefault equals 1. Taps on the checkbox or the delete button go to the onSetDefaultAddress
 * listener set through setSetDefaultAddress, passed as the row's adapter position. With no
 * listener set, taps change no data.
 */
package com.fenremex.pocketeggs.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.entity.AddressBean;

public class AddressManagerAdapter extends BaseQuickAdapter<AddressBean.AddressListBean, BaseViewHolder> {
    private onSetDefaultAddress onSetDefaultAddress;

    public void setSetDefaultAddress(AddressManagerAdapter.onSetDefaultAddress setDefaultAddress) {
        onSetDefaultAddress = setDefaultAddress;
    }

    public AddressManagerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AddressBean.AddressListBean item) {
        helper.setChecked(R.id.checkbox_default, item.getIsDefault() == 1);  //默认地址
        helper.setText(R.id.name_tv, item.getAddrPerson());  //收件人昵称
        helper.setText(R.id.phone_tv, item.getAddrPersonPhone());  //收件人电话
        helper.setText(R.id.address_tv, item.getLocation());  //收件人地址
        helper.getView(R.id.checkbox_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a non-default address is reported. Otherwise the box, already toggled by
                // the tap, is reset from the item. For a default item, a tap unchecks the box and
                // the else branch checks it again. The position is read at click time, so it
                // reflects rows moved since binding.
                if (onSetDefaultAddress != null && item.getIsDefault() == 0) {
                    onSetDefaultAddress.onDefaultAddress(helper.getAdapterPosition());
                } else {
                    helper.setChecked(R.id.checkbox_default, item.getIsDefault() == 1);
                }
            }
        });
        helper.getView(R.id.delete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSetDefaultAddress != null) {
                    onSetDefaultAddress.onDeleteAddress(helper.getAdapterPosition());
                }
            }
        });
    }

    public interface onSetDefaultAddress {
        /**
         * default address
         */
        void onDefaultAddress(int position);

        /**
         * delete address
         */
        void onDeleteAddress(int position);
    }
}
