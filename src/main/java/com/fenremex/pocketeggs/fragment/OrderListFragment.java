/*
 * Shows a pull-to-refresh list of orders for one order type given at creation. newInstance puts
 * the type in the arguments, finishCreateView reads it back and builds the list, and the auto
 * refresh at the end of setup sends the first request. Each refresh puts the type into a shared
 * JSON object, passes it through DaoUtil.getASEToken and hands the resulting string to the
 * presenter. The answer comes back through onOrderList, which swaps the adapter's data.
 */
package com.fenremex.pocketeggs.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.adapter.OrderListAdapter;
import com.fenremex.pocketeggs.base.BaseMVPFragment;
import com.fenremex.pocketeggs.entity.OrderBean;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.presenter.OrdersPresenter;
import com.fenremex.pocketeggs.presenter.contract.OrdersInfoContract;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.fenremex.pocketeggs.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseMVPFragment<OrdersInfoContract.Presenter> implements OrdersInfoContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private OrderListAdapter mAdapter;
    /**
     * Holds "0" only until finishCreateView overwrites it from the arguments.
     */
    private String order_type = "0";
    /**
     * One object is reused for every refresh; only the "type" key is written, so each request
     * carries the latest type.
     */
    private JSONObject jsonObject = new JSONObject();
    private List<OrderBean.UserOrdersInfoBean> orderBeans = new ArrayList<OrderBean.UserOrdersInfoBean>();

    /**
     * Create the fragment through this factory: finishCreateView reads "order_type" from the
     * arguments, and getArguments() is null for a fragment made without them.
     */
    public static OrderListFragment newInstance(String order_type) {
        Bundle args = new Bundle();
        args.putString("order_type", order_type);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.smartrefreshlayout_no_recyclerview;
    }

    @Override
    public void finishCreateView(Bundle state) {
        order_type = getArguments().getString("order_type");
        initRecyclerView(recyclerview);
    }

    protected void initRecyclerView(RecyclerView recyclerview) {
        View emptyview = View.inflate(_mActivity, R.layout.activity_empty, null);
        mAdapter = new OrderListAdapter(orderBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        mAdapter.setEmptyView(emptyview);
        recyclerview.setAdapter(mAdapter);
        smartRefreshView();
        // autoRefresh fires onRefresh, so the first page loads without a user pull; the listener
        // must already be set, which smartRefreshView does just above.
        refreshLayout.autoRefresh();
    }

    private void smartRefreshView() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                jsonObject.put("type", order_type);

                mPresenter.getOrderList(DaoUtil.getInstance().getASEToken(jsonObject));
                // The refresh spinner closes right after the request is sent, not when onOrderList
                // arrives.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // There is no paging: every load-more pull ends at once with the no-more-data
                // state.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
    }

    @Override
    protected OrdersInfoContract.Presenter bindPresenter() {
        return new OrdersPresenter();
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError(Throwable e) {
        ToastUtil.showShort(e.getMessage());
    }

    @Override
    public void showTipCode(String code) {

    }

    @Override
    public void onOrderList(ResponseBody<OrderBean> responseBody) {
        // A null response is dropped, and the list keeps its old rows.
        if (responseBody == null) {
            return;
        }
        orderBeans = responseBody.getData().getUserOrdersInfo();
        // The field now points at the server's list, which replaceData loads into the adapter.
        mAdapter.replaceData(orderBeans);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOrderDetail(ResponseBody<Object> orderDetailResponseBody) {

    }
}
