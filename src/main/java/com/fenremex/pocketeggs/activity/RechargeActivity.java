/*
 * Shows the user's recharge history in a pull-to-refresh list. Records are fetched by
 * `processLogic` through the presenter, using a token from `DaoUtil.getASEToken(null)`. The
 * presenter's `getRechargetList` callback replaces the adapter contents with
 * `getUserInvestsInfo()`. Load-more always reports that no more data exists, so the list is a
 * single page.
 */
package com.fenremex.pocketeggs.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.adapter.AddressManagerAdapter;
import com.fenremex.pocketeggs.adapter.RechargeAdapter;
import com.fenremex.pocketeggs.base.BaseMVPActivity;
import com.fenremex.pocketeggs.entity.RechargeBean;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.presenter.RechargeListPresenter;
import com.fenremex.pocketeggs.presenter.contract.RechargeListContract;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.fenremex.pocketeggs.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseMVPActivity<RechargeListContract.Presenter> implements RechargeListContract.View, AddressManagerAdapter.onSetDefaultAddress {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Adapter for the record list. Its empty view is shown while no rows are loaded.
     */
    private  RechargeAdapter mAdapter;
    private List<RechargeBean> rechargeBeans = new ArrayList<>();
    @Override
    public void initView(Bundle savedInstanceState) {
        //透明状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)   //状态栏字体是深色，不写默认为亮色
                .init();
        setToolBarTitleResId(R.string.title_rechart_pay_list);
        initRecyclerView(recyclerview);
        smartRefreshView();
    }
    /**
     * Pull-to-refresh reruns `processLogic` and ends the refresh indicator at once, without
     * waiting for the response.
     */
    private void smartRefreshView() {
        //加载
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                processLogic();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The whole history comes in one request, so load-more immediately marks the end
                // of the list.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }
    /**
     * Sets up a vertical list with the shared empty layout, so a blank result shows that view
     * instead of an empty screen.
     */
    protected void initRecyclerView(RecyclerView recyclerView) {
        View emptyView = View.inflate(_mActivity, R.layout.activity_empty, null);
        mAdapter = new RechargeAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_recharge;
    }

    /**
     * Reached from the base class's own startup path and from pull-to-refresh. Each call replaces
     * the list rather than adding to it.
     */
    @Override
    protected void processLogic() {
        super.processLogic();
        mPresenter.getRechageList(DaoUtil.getInstance().getASEToken(null));
    }

    @Override
    public void onDefaultAddress(int position) {

    }

    @Override
    public void onDeleteAddress(int position) {

    }

    @Override
    public void showError(Throwable e) {
        ToastUtil.showShort(e.getMessage());
    }

    @Override
    protected RechargeListContract.Presenter bindPresenter() {
        return new RechargeListPresenter();
    }

    @Override
    public void showTipCode(String code) {

    }

    /**
     * A null response leaves the current rows unchanged. Otherwise all rows are replaced with the
     * server's record list.
     */
    @Override
    public void getRechargetList(ResponseBody<RechargeBean> data) {
        if(data==null) return;
        mAdapter.replaceData(data.getData().getUserInvestsInfo());
    }

    @Override
    public void complete() {

    }
}
