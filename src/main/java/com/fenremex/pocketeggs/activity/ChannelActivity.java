/*
 * Shows a paged two-column grid of games for one category, whose id and title arrive as intent
 * extras set by newInstance. A refresh, fired on open, resets to page 1 and replaces the adapter
 * data; load-more advances pageIndex and appends. moreStatus, set by the listener before each
 * request, tells returnChannelList which of the two a response answers, and showError uses it to
 * step pageIndex back after a failed load-more. Every request reuses the single dataJSON, whose
 * keys are overwritten each time.
 */
package com.fenremex.pocketeggs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.adapter.MachinesGamesListAdapter;
import com.fenremex.pocketeggs.base.BaseMVPActivity;
import com.fenremex.pocketeggs.entity.GamesChannelBean;
import com.fenremex.pocketeggs.entity.ResponseBody;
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

public class ChannelActivity extends BaseMVPActivity<ChannelContract.Presenter>
        implements ChannelContract.View {

  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  private MachinesGamesListAdapter mAdapter;

  private String type_id;
  private String channelTitle;

  /**
   * True while a load-more response is awaited, false after a refresh; it selects append or
   * replace in returnChannelList.
   */
  private boolean moreStatus = false;
  /**
   * Created in initRecyclerView, so getChannelList needs that to have run first.
   */
  JSONObject dataJSON;

  private List<GamesChannelBean.GameInfoBean> gamesInfoBeans = new ArrayList<>();

  /**
   * Page numbers start at 1; onRefresh resets to this value.
   */
  private int pageIndex = 1;
  private int pageSize = 10;

  /**
   * Starts this screen with the category id and toolbar title as the extras initView reads.
   */
  public static void newInstance(Context context, String typeId, String channelTitle ) {
    Intent intent = new Intent(context, ChannelActivity.class);
    intent.putExtra("type_id", typeId);
    intent.putExtra("channelTitle", channelTitle);
    context.startActivity(intent);
  }


  @Override
  public int getContentViewResId() {
    return R.layout.activity_channle;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    // getStringExtra returns null when the extra is absent, and that null would be sent as the id.
    type_id = getIntent().getStringExtra("type_id");
    LogUtils.v("type_id"+type_id);
    channelTitle = getIntent().getStringExtra("channelTitle");
    ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .init();
    setToolBarTitleResId(channelTitle);
    initRecyclerView(recyclerview);
    smartRefreshView();
    refreshLayout.autoRefresh();
  }

  private void smartRefreshView() {
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        moreStatus = false;
        pageIndex = 1;
        // Clears an earlier no-more-data state so load-more works again after the end was reached.
        refreshLayout.setNoMoreData(false);
        getChannelList();
        // Called right after the request is sent, so the spinner closes before the result arrives.
        refreshLayout.finishRefresh();
      }

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        moreStatus = true;
        // Example: after a refresh pageIndex is 1, so the first load-more asks for page 2.
        pageIndex += 1;
        getChannelList();
      }
    });
  }

  /**
   * init recycler view
   *
   * @param recyclerView
   */
  protected void initRecyclerView(RecyclerView recyclerView) {
    dataJSON = new JSONObject();
    View emptyView = View.inflate(_mActivity, R.layout.activity_empty, null);
    mAdapter = new MachinesGamesListAdapter(this);
    // Two items per row.
    GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
    layoutManager.setOrientation(GridLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(mAdapter);
    mAdapter.setEmptyView(emptyView);
  }

  @Override
  protected void processLogic() {
    super.processLogic();
  }

  @Override
  protected ChannelContract.Presenter bindPresenter() {
    return new ChannelPresenter();
  }

  //获取分类channel
  public void getChannelList() {
    // put replaces earlier values, so each request carries only the current id, page and size.
    dataJSON.put("id", type_id);
    dataJSON.put("pageIndex", pageIndex);
    dataJSON.put("pageSize", pageSize);
    mPresenter.getChannelList(DaoUtil.getInstance().getASEToken(dataJSON));
  }

  //游戏分类结果返回
  @Override
  public void returnChannelList(ResponseBody<GamesChannelBean> body) {
    // An empty page ends paging for both refresh and load-more; after a refresh the old items stay
    // on screen.
    if (body != null  && body.getData().getGameInfo().size() > 0) {
        if(!moreStatus) {
            this.gamesInfoBeans = body.getData().getGameInfo();
            mAdapter.replaceData(gamesInfoBeans);
        }else{
            LogUtils.v("laod more !!!");
            mAdapter.addData(body.getData().getGameInfo());
            refreshLayout.finishLoadMore();
            // Example: with pageSize 10, a page of 7 ends paging; a full page of 10 keeps
            // load-more open, and an empty next page then falls to the else branch.
            if(body.getData().getGameInfo().size() < pageSize){
                refreshLayout.setNoMoreData(true);
            }else{
                refreshLayout.setNoMoreData(false);
            }
        }
      mAdapter.notifyDataSetChanged();
    }else{
        refreshLayout.setNoMoreData(true);
        refreshLayout.finishLoadMore();
    }
  }

  @Override
  public void showTipCode(String tipCode) {

  }

  @Override
  public void showError(Throwable t) {
    ToastUtil.showShort(t.getMessage());
    // A failed load-more closes its footer and asks for the same page next time.
    if (moreStatus) {
      pageIndex -= 1;
      refreshLayout.finishLoadMore();
    }
  }

  @Override
  public void complete() {

  }

  @Override
  protected void onResume() {
    super.onResume();
  }
}
