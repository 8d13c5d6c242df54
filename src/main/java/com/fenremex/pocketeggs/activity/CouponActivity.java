/*
 * Shows the coupon screen: it sets a transparent status bar with dark icons, titles the toolbar
 * and attaches a CouponAdapter to a vertical list with an empty view. It borrows the address
 * presenter and contract and the address adapter's callback interface, but every callback body
 * here is empty and the activity never calls the presenter. No code in this class passes data to
 * the adapter, so what the list shows depends on CouponAdapter alone.
 */
package com.fenremex.pocketeggs.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.adapter.AddressManagerAdapter;
import com.fenremex.pocketeggs.adapter.CouponAdapter;
import com.fenremex.pocketeggs.base.BaseMVPActivity;
import com.fenremex.pocketeggs.entity.AddressBean;
import com.fenremex.pocketeggs.entity.RechargeBean;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.presenter.AddressPresenter;
import com.fenremex.pocketeggs.presenter.contract.AddressContract;
import com.fenremex.pocketeggs.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseMVPActivity<AddressContract.Presenter>
        implements AddressContract.View, AddressManagerAdapter.onSetDefaultAddress {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private List<RechargeBean> rechargeBeans = new ArrayList<>();
    private CouponAdapter mAdapter;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        setToolBarTitleResId(R.string.title_coupon);
        // There is no refresh layout or load call here, unlike the address and channel screens.
        initRecyclerView(recyclerview);
    }


    /**
     * init recycler view
     *
     * @param recyclerView
     */
    protected void initRecyclerView(RecyclerView recyclerView) {
        View emptyView = View.inflate(_mActivity, R.layout.activity_empty, null);
        mAdapter = new CouponAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shows this view in place of rows while it has no items.
        mAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void processLogic() {
        super.processLogic();
    }

    @Override
    protected AddressContract.Presenter bindPresenter() {
        // Using AddressPresenter ties this screen to AddressContract, so all its view callbacks
        // must be implemented, even if empty.
        return new AddressPresenter();
    }

    /**
     * The address result callbacks below do nothing here.
     */
    @Override
    public void addAddressCallBack(ResponseBody<Object> body) {
    }

    @Override
    public void modifyAddressCallBack(ResponseBody<Object> body) {

    }

    @Override
    public void removeAddressCallBack(ResponseBody<Object> body) {

    }

    @Override
    public void showTipCode(String tipCode) {

    }

    @Override
    public void getAddressListCallBack(ResponseBody<AddressBean> body) {

    }

    @Override
    public void showError(Throwable t) {
        // Shows the error message as a short toast.
        ToastUtil.showShort(t.getMessage());
    }

    @Override
    public void complete() {

    }

    /**
     * The adapter callbacks below are required by AddressManagerAdapter.onSetDefaultAddress and
     * have empty bodies here.
     */
    @Override
    public void onDefaultAddress(int position) {

    }

    @Override
    public void onDeleteAddress(int position) {

    }
}
