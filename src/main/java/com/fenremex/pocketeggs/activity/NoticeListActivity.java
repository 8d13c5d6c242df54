/*
 * Lists notices from the server and marks them read when tapped. processLogic asks the presenter
 * for the list, and onReturnNoticeList keeps the reply in noticeBean and gives its entries to the
 * adapter. A tap on an unread entry records its position and asks the server to mark it read. When
 * onReturnUpdataNoticeStatus receives code "200", that same entry is flagged read locally and the
 * list is redrawn. A tapped entry with a URL also opens in WebViewActivity.
 */
package com.fenremex.pocketeggs.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.adapter.NoticeListAdapter;
import com.fenremex.pocketeggs.base.BaseMVPActivity;
import com.fenremex.pocketeggs.entity.NoticeBean;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.presenter.NoticePresenter;
import com.fenremex.pocketeggs.presenter.contract.NoticeContract;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.fenremex.pocketeggs.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeListActivity extends BaseMVPActivity<NoticeContract.Presenter> implements NoticeContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private NoticeListAdapter mAdapter;

    /**
     * Position of the entry whose mark-read request was sent last; a later tap on another unread
     * entry overwrites it.
     */
    private int readNotciePosition;

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(true).statusBarDarkFont(true).init();
        setToolBarTitleResId(R.string.toolbar_title_notice_list);
        initRecyclerView(recyclerview);
    }

    protected void initRecyclerView(RecyclerView mRecyclerview) {
        mAdapter = new NoticeListAdapter();
        View emptyView = View.inflate(_mActivity, R.layout.activity_empty, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);

        mRecyclerview.setAdapter(mAdapter);
        // The adapter shows this view while the notice list is empty, which is the case until the
        // server replies.
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isRead 0 marks an unread entry; only those send a request, so tapping a read
                // notice makes no server call.
                if (noticeBean != null && noticeBean.getNoticaInfo() != null && noticeBean.getNoticaInfo().get(position).getIsRead() == 0) {
                    readNotciePosition = position;
                    readNotice("" + noticeBean.getNoticaInfo().get(position).getId());
                }
                // Opens the notice's page whether or not a mark-read request was sent.
                if (!TextUtils.isEmpty(noticeBean.getNoticaInfo().get(position).getUrl()))
                    WebViewActivity.newInstance(_mActivity, noticeBean.getNoticaInfo().get(position).getUrl());
            }
        });
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    protected NoticeContract.Presenter bindPresenter() {
        return new NoticePresenter();
    }

    /**
     * Wraps the notice id in the token; the server's answer arrives in onReturnUpdataNoticeStatus.
     */
    public void readNotice(String id) {//标记为已读
        JSONObject params = new JSONObject();
        params.put("id", id);
        mPresenter.updateNoticeStatus(DaoUtil.getInstance().getASEToken(params));
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        mPresenter.getNoticeList(DaoUtil.getInstance().getASEToken(null));
    }

    /**
     * Starts as an empty object rather than null and is replaced as a whole by each list response.
     */
    NoticeBean noticeBean = new NoticeBean();

    @Override
    public void onReturnNoticeList(ResponseBody<NoticeBean> body) {
        // A reply without a body or data leaves the current list as it is.
        if (body == null || body.getData() == null) return;
        noticeBean = body.getData();
        mAdapter.replaceData(noticeBean.getNoticaInfo());
    }

    @Override
    public void onReturnUpdataNoticeStatus(ResponseBody<Object> body) {
        if (body == null) return;
        // Only "200" counts as success, and other codes show nothing; for example, after a tap on
        // the third entry (position 2), index 2 is set to 1 and the row is redrawn as read.
        if (body.getCode().equals("200")) {
            ToastUtil.showShort(body.getMessage());
            noticeBean.getNoticaInfo().get(readNotciePosition).setIsRead(1);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(Throwable e) {
        ToastUtil.showShort(e.getMessage());
    }

    @Override
    public void complete() {

    }

    @Override
    public void showTipCode(String code) {

    }
}
