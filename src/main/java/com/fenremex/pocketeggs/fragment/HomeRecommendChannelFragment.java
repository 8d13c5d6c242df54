/*
 * Shows one channel's games in a two-column grid and loads them from the server 20 at a time.
 * finishCreateView reads the channel id, sets the refresh and load-more listeners, then starts a
 * refresh. Each listener sets moreStatus and pageIndex and calls getChannelList, which sends the
 * query to the presenter. The presenter answers through returnChannelList or showError, and both
 * use moreStatus to choose between replacing the list and appending to it. After each refresh the
 * pull gesture is switched off, and only a DrawerEvent with value "2" switches it back on.
 */
package com.fenremex.pocketeggs.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.adapter.MachinesGamesListAdapter;
import com.fenremex.pocketeggs.base.BaseMVPFragment;
import com.fenremex.pocketeggs.entity.GamesChannelBean;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.event.DrawerEvent;
import com.fenremex.pocketeggs.presenter.ChannelPresenter;
import com.fenremex.pocketeggs.presenter.contract.ChannelContract;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.fenremex.pocketeggs.utils.LogUtils;
import com.fenremex.pocketeggs.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeRecommendChannelFragment extends BaseMVPFragment<ChannelContract.Presenter> implements ChannelContract.View {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerview)
    RecyclerView     recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the first page from the latest refresh; load-more pages go only into the adapter.
     */
    private List<GamesChannelBean.GameInfoBean> gamesInfoBeans = new ArrayList<>();

    private MachinesGamesListAdapter mAdapter;

    /**
     * True while the pending request is a load-more and false for a refresh; the reply and error
     * handlers branch on it.
     */
    private boolean moreStatus = false;
    private int     pageIndex  = 1;
    private int     pageSize   = 20;
    private String channelId;
    JSONObject dataJSON;

    /**
     * Create the fragment here, because finishCreateView reads the channel id back from these
     * arguments.
     */
    public static HomeRecommendChannelFragment newInstance(String channelId) {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        HomeRecommendChannelFragment fragment = new HomeRecommendChannelFragment();

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_channle;
    }

    @Override
    public void finishCreateView(Bundle state) {
        channelId = getArguments().getString("channelId");
        // Lets the parent screen restart this list through DrwaEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mToolbar.setVisibility(View.GONE);
        initRecyclerView(recyclerview);
        smartRefreshView();
        // The listener is already set just above, so this runs onRefresh and loads page 1.
        refreshLayout.autoRefresh();
        refreshLayout.closeHeaderOrFooter();

    }

    private void smartRefreshView() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                moreStatus = true;
                pageIndex++;
                getChannelList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Starts over at page 1 and clears a no-more-data state left by an earlier short
                // page, so load-more works again.
                moreStatus = false;
                pageIndex = 1;
                refreshLayout.setNoMoreData(false);
                getChannelList();
                // finishRefresh is called here, not in returnChannelList, so the header closes
                // once the request is sent.
                refreshLayout.setEnableRefresh(false);
                refreshLayout.finishRefresh();
            }
        });

    }

    public void getChannelList() {
        dataJSON = new JSONObject();
        dataJSON.put("id", channelId);
        dataJSON.put("pageIndex", pageIndex);
        dataJSON.put("pageSize", pageSize);

        // The query goes through DaoUtil's getASEToken before the presenter sends it.
        mPresenter.getChannelList(DaoUtil.getInstance().getASEToken(dataJSON));
    }


    protected void initRecyclerView(RecyclerView recyclerView) {
        View view_empty = View.inflate(_mActivity, R.layout.activity_empty, null);
        mAdapter = new MachinesGamesListAdapter(_mContext);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_mContext, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // The empty view shows while the adapter holds no items, as before the first reply.
        mAdapter.setEmptyView(view_empty);

    }

    @Override
    public void showError(Throwable e) {
        ToastUtil.showShort(e.getMessage());
        // A failed load-more closes its footer and asks for the same page next time.
        if (moreStatus) {
            pageIndex--;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void complete() {
    }

    @Override
    protected ChannelContract.Presenter bindPresenter() {
        return new ChannelPresenter();
    }

    @Override
    public void returnChannelList(ResponseBody<GamesChannelBean> responseBody) {
        // A null body or an empty game list ends paging: no-more-data is set and the shown items
        // stay as they are.
        if (responseBody != null && responseBody.getData().getGameInfo().size() > 0) {

            if (!moreStatus) {
                gamesInfoBeans = responseBody.getData().getGameInfo();
                mAdapter.replaceData(gamesInfoBeans);
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.addData(responseBody.getData().getGameInfo());
                refreshLayout.finishLoadMore();
                // A page shorter than pageSize is the last one: with 20 per page, a reply of 12
                // games sets no-more-data, while 20 keeps load-more open.
                if (responseBody.getData().getGameInfo().size() < pageSize) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    refreshLayout.setNoMoreData(false);
                }
            }
            mAdapter.notifyDataSetChanged();

        } else {
            refreshLayout.setNoMoreData(true);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showTipCode(String tipCode) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DrwaEvent(DrawerEvent event) {
        if (event == null) {
            return;
        }
        // Only "2" matters here; MachinesListFragment posts it from its refresh when its type is
        // 10027, so pulling that screen reloads this list too.
        if (event.getEvent().equals("2")) {
            LogUtils.v("---------");
            refreshLayout.setEnableRefresh(true);
            refreshLayout.autoRefresh();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
