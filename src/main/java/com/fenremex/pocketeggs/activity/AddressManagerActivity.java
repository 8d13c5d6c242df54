/*
 * Lists the user's delivery addresses and lets them add, edit, make default or delete one. A
 * pull-to-refresh, fired on open, asks the presenter for the list, and getAddressListCallBack
 * stores it in addressBeans and the adapter. Tapping an item or the add button opens
 * EditAddressActivity with request code 1, and returning from it reloads the list. Adapter
 * callbacks send modify or remove requests; a modify result changes the default flags locally,
 * while a delete result reloads. Adapter positions index addressBeans, so that list must match the
 * rows shown.
 */
package com.fenremex.pocketeggs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.adapter.AddressManagerAdapter;
import com.fenremex.pocketeggs.base.BaseMVPActivity;
import com.fenremex.pocketeggs.entity.AddressBean;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.presenter.AddressPresenter;
import com.fenremex.pocketeggs.presenter.contract.AddressContract;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.fenremex.pocketeggs.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AddressManagerActivity extends BaseMVPActivity<AddressContract.Presenter>
        implements AddressContract.View, AddressManagerAdapter.onSetDefaultAddress {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the list last returned by the server; item, default and delete handlers read it by
     * adapter position.
     */
    private List<AddressBean.AddressListBean> addressBeans = new ArrayList<>();
    private AddressManagerAdapter mAdapter;

    private AddressBean.AddressListBean addressListBean = new AddressBean.AddressListBean();

    /**
     * Position sent by the last set-default request; modifyAddressCallBack marks only this row as
     * default.
     */
    private int setDefaultCurrent;

    /**
     * Position of the address whose deletion was confirmed in the dialog.
     */
    private int setDeleteCurrent;
    @Override
    public int getContentViewResId() {
        return R.layout.activity_address_manager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        setToolBarTitleResId(R.string.toolbar_title_address_manager);
        initRecyclerView(recyclerview);
        smartRefreshView();
        // Fires onRefresh, so the list loads as soon as the screen opens.
        refreshLayout.autoRefresh();
    }

    private void smartRefreshView() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getAddresList();
                // Called right after the request is sent, not when its result arrives, so the
                // spinner closes before the new list shows.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Addresses come in one unpaged request, so load-more always ends with no more
                // data.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /**
     * init recycler view
     *
     * @param recyclerView
     */
    protected void initRecyclerView(RecyclerView recyclerView) {
        // The adapter shows this view in place of rows when the list is empty.
        View emptyView = View.inflate(_mActivity, R.layout.activity_empty, null);
        mAdapter = new AddressManagerAdapter(R.layout.recyclerview_item_address);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(emptyView);
        // Routes the adapter's set-default and delete taps to onDefaultAddress and
        // onDeleteAddress.
        mAdapter.setSetDefaultAddress(this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            /***
             * 跳转修改地址页面
             */
        Bundle bundle=new Bundle();
            Intent intent = new Intent(_mActivity, EditAddressActivity.class);
            // The tapped address goes to the edit screen as a serializable extra under the key
            // "addressBeans".
            bundle.putSerializable("addressBeans",addressBeans.get(position));
            intent.putExtras(bundle);
            // Shares request code 1 with adding, so onActivityResult reloads after either.
            startActivityForResult(intent, 1);
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
    }

    @Override
    protected AddressContract.Presenter bindPresenter() {
        return new AddressPresenter();
    }

    //获取地址列表
    public void getAddresList() {
        // No data object goes with the list request, only the token from DaoUtil.
        mPresenter.getAddressList(DaoUtil.getInstance().getASEToken(null));
    }

    @OnClick(R.id.add_btn)
    void addAddress() {
        Intent intent = new Intent(this, EditAddressActivity.class);
        startActivityForResult(intent, 1);
    }

    //获取地址列表结果返回
    @Override
    public void getAddressListCallBack(ResponseBody<AddressBean> body) {
        // A null body leaves the current list and adapter unchanged.
        if (body == null) return;
        // addressBeans is swapped to the new list so later positions from the adapter point at the
        // rows now shown.
        addressBeans = body.getData().getAddressList();
        mAdapter.replaceData(body.getData().getAddressList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addAddressCallBack(ResponseBody<Object> body) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload runs for any result from request 1, including a cancelled edit, since
        // resultCode is not checked.
        if (requestCode == 1) {
            refreshLayout.autoRefresh();
        }
    }

    //设置默认地址结果
    @Override
    public void modifyAddressCallBack(ResponseBody<Object> body) {
        if (body == null) return;
        // Example: with three addresses and setDefaultCurrent 2, isDefault becomes 0, 0, 1,
        // clearing the old default without reloading.
        for (int i = 0; i < addressBeans.size(); i++) {
            addressBeans.get(i).setIsDefault(i == setDefaultCurrent ? 1 : 0);
        }
        mAdapter.notifyDataSetChanged();
        ToastUtil.showShort("默认地址设置成功");
    }

    @Override
    public void removeAddressCallBack(ResponseBody<Object> body) {
        // Only code "200" counts as success; any other code leaves the list unchanged with no
        // message.
        if (body.getCode().equals("200")){
            ToastUtil.showShort("删除成功");
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showTipCode(String tipCode) {

    }

    @Override
    public void showError(Throwable t) {
        ToastUtil.showShort(t.getMessage());
    }

    @Override
    public void complete() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDefaultAddress(int position) {
        // With one address or none no request is sent, so a lone address is not re-marked.
        if (addressBeans.size() > 1) {
            setDefaultCurrent = position;
            // The whole address is resent with isDefault 1 and its id, so the server updates that
            // record.
            JSONObject dataJSON = new JSONObject();
            dataJSON.put("addrPerson",addressBeans.get(position).getAddrPerson());
            dataJSON.put("addrPersonPhone",addressBeans.get(position).getAddrPersonPhone());
            dataJSON.put("area",addressBeans.get(position).getArea());
            dataJSON.put("location",addressBeans.get(position).getLocation());
            dataJSON.put("isDefault", 1);
            dataJSON.put("id", addressBeans.get(position).getId());
            mPresenter.modifyAddress(DaoUtil.getInstance().getASEToken(dataJSON));
        }
    }

    @Override
    public void onDeleteAddress(int position) {
        // Only the positive button sends the remove request; cancelling does nothing.
        new MaterialDialog.Builder(_mActivity)
                .title("提示")
                .content("确认删除地址？")
                .positiveText("确认")
                .theme(Theme.DARK)
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        setDeleteCurrent = position;
                        JSONObject dataJSON = new JSONObject();
                        dataJSON.put("id", addressBeans.get(position).getId());
                        mPresenter.removeAddress(DaoUtil.getInstance().getASEToken(dataJSON));
                    }
                }).show();
    }
}
