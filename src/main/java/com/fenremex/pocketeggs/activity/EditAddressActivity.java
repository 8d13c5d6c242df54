/*
 * Fills a form from the address passed in the intent, or starts blank for a new one, and sends an
 * add, modify or delete request through the address presenter. initView picks the mode and, in add
 * mode, hides delete. onViewClicked routes the area picker, submit and delete. Each success
 * callback calls backToList, which sets RESULT_OK and finishes so the caller's onActivityResult
 * can reload its list. addressBean is the single state that decides add versus edit in every step.
 */
package com.fenremex.pocketeggs.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.base.BaseMVPActivity;
import com.fenremex.pocketeggs.entity.AddressBean;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.presenter.AddressPresenter;
import com.fenremex.pocketeggs.presenter.contract.AddressContract;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.fenremex.pocketeggs.utils.ToastUtil;
import com.fenremex.pocketeggs.widget.textview.SuperTextView;

/**
 * Adds an address, or edits the one passed under "addressBeans". Every change returns to the
 * address list, which reloads.
 */
public class EditAddressActivity extends BaseMVPActivity<AddressContract.Presenter> implements AddressContract.View {

    /**
     * initView and submit read these views, so they must already be bound to the layout before
     * initView runs.
     */
    TextView addrChooseTv;
    EditText addresseeName;
    EditText addresseePhone;
    EditText addressDetailTv;
    SuperTextView sumbitBtn;
    CheckBox checkboxDefault;

    /**
     * The address being edited; null when a new one is added.
     */
    private AddressBean.AddressListBean addressBean;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected AddressContract.Presenter bindPresenter() {
        return new AddressPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        // A missing extra means add mode: the add title is shown and the delete button is hidden,
        // so delete can only be reached in edit mode.
        addressBean = (AddressBean.AddressListBean) getIntent().getSerializableExtra("addressBeans");
        if (addressBean == null) {
            setToolBarTitleResId(R.string.toolbar_title_add_address);
            findViewById(R.id.delete_btn).setVisibility(View.GONE);
        } else {
            setToolBarTitleResId(R.string.toolbar_title_edit_address);
            addresseeName.setText(addressBean.getAddrPerson());
            addresseePhone.setText(addressBean.getAddrPersonPhone());
            addrChooseTv.setText(addressBean.getArea());
            addressDetailTv.setText(addressBean.getLocation());
            // Only isDefault 1 ticks the box; any other value leaves it clear.
            checkboxDefault.setChecked(addressBean.getIsDefault() == 1);
        }
    }

    /**
     * Routes clicks by view id; an id not listed here does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addr_choose_tv:
                new MaterialDialog.Builder(this)
                        .title(R.string.title_choose_area)
                        .items(R.array.address_areas)
                        .itemsCallback((dialog, itemView, position, text) -> addrChooseTv.setText(text))
                        .show();
                break;
            case R.id.sumbit_btn:
                submit();
                break;
            case R.id.delete_btn:
                // The body is {"id": id}; the null check keeps delete from sending anything in add
                // mode.
                if (addressBean != null) {
                    JSONObject dataJSON = new JSONObject();
                    dataJSON.put("id", addressBean.getId());
                    mPresenter.removeAddress(DaoUtil.getInstance().getASEToken(dataJSON));
                }
                break;
        }
    }

    private void submit() {
        String name = addresseeName.getText().toString().trim();
        String phone = addresseePhone.getText().toString().trim();
        String area = addrChooseTv.getText().toString().trim();
        String location = addressDetailTv.getText().toString().trim();
        // All four trimmed fields must be non-empty. A phone of only spaces trims to "" and stops
        // the request with a toast.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(area) || TextUtils.isEmpty(location)) {
            ToastUtil.showShort("请填写完整的收货信息");
            return;
        }
        JSONObject dataJSON = new JSONObject();
        dataJSON.put("addrPerson", name);
        dataJSON.put("addrPersonPhone", phone);
        dataJSON.put("area", area);
        dataJSON.put("location", location);
        // The box maps to 1 or 0, the same values AddressListBean uses for isDefault.
        dataJSON.put("isDefault", checkboxDefault.isChecked() ? 1 : 0);
        // With no address being edited the body goes to addAddress; otherwise "id" is added and
        // modifyAddress gets it.
        if (addressBean == null) {
            mPresenter.addAddress(DaoUtil.getInstance().getASEToken(dataJSON));
        } else {
            dataJSON.put("id", addressBean.getId());
            mPresenter.modifyAddress(DaoUtil.getInstance().getASEToken(dataJSON));
        }
    }

    private void backToList() {
        // RESULT_OK only marks success; CreateOrderActivity reloads on request code 1 whatever the
        // result.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void getAddressListCallBack(ResponseBody<AddressBean> body) {
    }

    @Override
    public void modifyAddressCallBack(ResponseBody<Object> body) {
        backToList();
    }

    @Override
    public void removeAddressCallBack(ResponseBody<Object> body) {
        ToastUtil.showShort("删除成功");
        backToList();
    }

    @Override
    public void addAddressCallBack(ResponseBody<Object> body) {
        backToList();
    }

    @Override
    public void showTipCode(String tipCode) {
    }

    @Override
    public void showError(Throwable t) {
        // On failure only the message shows and the screen stays open, so the user can retry with
        // the same input.
        ToastUtil.showShort(t.getMessage());
    }

    @Override
    public void complete() {
    }
}
