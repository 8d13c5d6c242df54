/*
 * Lists the user's game history in a pull-to-refresh list. processLogic asks the presenter for the
 * history with the stored token. The reply arrives in onReturnUsersGameHistory, which replaces the
 * adapter's items. Pulling down re-runs processLogic. Loading more always reports that there is no
 * further data.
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
import com.fenremex.pocketeggs.adapter.UserGamesHistoryAdapter;
import com.fenremex.pocketeggs.base.BaseMVPActivity;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.entity.UserGamesHisotryBean;
import com.fenremex.pocketeggs.presenter.UserGamesPresenter;
import com.fenremex.pocketeggs.presenter.contract.UserGamesContract;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.fenremex.pocketeggs.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class UserGamesHistoryActivity extends BaseMVPActivity<UserGamesContract.Presenter> implements UserGamesContract.View {

    private UserGamesHistoryAdapter mAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the latest reply's data; it starts as an empty bean and is replaced on each response.
     */
    UserGamesHisotryBean userGamesHisotryBean =new UserGamesHisotryBean();
    @Override
    public void initView(Bundle bundle) {
        // set status bar
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        setToolBarTitleResId(R.string.title_user_games_list);
        initRecyclerView(recyclerview );
        smartRefreshView();


    }

    protected void initRecyclerView(RecyclerView recyclerview) {
        // Inflated without a parent; the adapter shows it when the list has no items.
        View emptyView = View.inflate(_mActivity, R.layout.activity_empty, null);
        mAdapter = new UserGamesHistoryAdapter();

        LinearLayoutManager layoutManager =new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        // The empty view must be attached before the adapter so an empty first load shows it.
        mAdapter.setEmptyView(emptyView);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void complete() {

    }
    @Override
    protected UserGamesContract.Presenter bindPresenter() {
        return new UserGamesPresenter();
    }

    @Override
    public int getContentViewResId() {
        // Uses the activity_recharge layout; that layout must contain the recyclerview and
        // refresh_layout ids the binding looks up.
        return R.layout.activity_recharge;
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Sends the token from getASEToken(null); the answer comes back in
        // onReturnUsersGameHistory.
        mPresenter.getUserGameHistory(DaoUtil.getInstance().getASEToken(null));
    }

    /**
     * 下拉刷新 & 上拉加载
     */
    private void smartRefreshView() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Paging is not offered: load-more is closed at once and marked as having no more
                // data.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                processLogic();
                // The refresh indicator is closed as soon as the request is issued, before its
                // response arrives.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void showError(Throwable e) {
        ToastUtil.showShort(e.getMessage());
    }

    @Override
    public void showTipCode(String code) {

    }

    @Override
    public void onReturnUsersGameHistory(ResponseBody<UserGamesHisotryBean> body) {
        // A null reply leaves the current list as it is.
        if (body ==null)
            return;

        userGamesHisotryBean = body.getData();
        // replaceData swaps in the whole list, so each refresh shows the latest data rather than
        // appending to it.
        mAdapter.replaceData(userGamesHisotryBean.getWrigglesInfo());
    }
}
