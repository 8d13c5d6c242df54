/*
 * Shows the list of UserShopCarInfoBean items fetched through DrawerPresenter, lets the user tick
 * items singly or all at once, and opens CreateOrderActivity with the ticked ones.
 * Pull-to-refresh, a DrawerEvent with value "1" and processLogic all request the list;
 * getDrawerListCallback replaces drawerBeans and the adapter data, then posts UPDATE_UI so
 * dispatchHandler unchecks the select-all box. chooseAllPro copies that box's state onto every
 * item's is_check flag, and the order button reads the flags back.
 */
package com.fenremex.pocketeggs.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.activity.CreateOrderActivity;
import com.fenremex.pocketeggs.adapter.DrawerAdapter;
import com.fenremex.pocketeggs.base.BaseMVPFragment;
import com.fenremex.pocketeggs.entity.DrawerBean;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.event.DrawerEvent;
import com.fenremex.pocketeggs.presenter.DrawerPresenter;
import com.fenremex.pocketeggs.presenter.contract.DrawerContract;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.fenremex.pocketeggs.utils.LogUtils;
import com.fenremex.pocketeggs.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DrawerFragment extends BaseMVPFragment<DrawerContract.Presenter> implements DrawerContract.View {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout             refreshLayout;
    @BindView(R.id.checkbox_all)
    CheckBox                       checkboxAll;
    @BindView(R.id.checkbox_tv)
    TextView                       checkboxTv;
    @BindView(R.id.createOrder_btn)
    TextView                       createOrderBtn;
    @BindView(R.id.toolbar)
    Toolbar                        mToolBar;
    @BindView(R.id.toolbar_title_tv)
    TextView                       mToolbarTitleTv;
    @BindView(R.id.toolbar_left_title_tv)
    TextView                       mToolbarLeftTitleTv;
    @BindView(R.id.recyclerview)
    RecyclerView                   recyclerview;
    LinearLayout                   ll_bg;
    @BindView(R.id.createOrder_rl)
    RelativeLayout                 createOrder_rl;
    @BindView(R.id.choose_all_rl)
    RelativeLayout                 choose_all_rl;
    /**
     * List from the last successful response; reassigned, not copied, in getDrawerListCallback, so
     * its item objects are the ones the adapter shows.
     */
    private List<DrawerBean.UserShopCarInfoBean> drawerBeans       = new ArrayList<>();
    /**
     * Reused buffer of ticked items for the order screen; cleared before each collection so
     * repeated taps never duplicate entries.
     */
    private List<DrawerBean.UserShopCarInfoBean> drawerChooseBeans = new ArrayList<>();
    private DrawerAdapter mAdapter;
    private static final int UPDATE_UI = 1;
    /**
     * Count of ticked items found on the last order-button tap; only compared with zero.
     */
    private                 int drawerNum = 0;

    public static DrawerFragment newInstance() {
        Bundle bundle = new Bundle();
        DrawerFragment fragment = new DrawerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_drawer;
    }

    /**
     * For UPDATE_UI, unchecking the box fires its change listener only if it was checked, and that
     * listener then clears is_check on every newly loaded item.
     */
    @Override
    protected void dispatchHandler(Message msg) {
        switch (msg.what) {
            case UPDATE_UI:
                checkboxAll.setChecked(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void finishCreateView(Bundle state) {
        // Registered here and unregistered in onDestroy; EventBus rejects registering the same
        // subscriber twice without an unregister in between.
        EventBus.getDefault().register(this);
        mToolBar.setNavigationIcon(null);
        mToolbarLeftTitleTv.setText(R.string.toolbar_title_drawer);
        mToolbarLeftTitleTv.getPaint().setFakeBoldText(true);
        mToolbarLeftTitleTv.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/google1.ttf"));
        initRecyclerView(recyclerview);
        smartRefreshView();
        mToolBar.setBackgroundColor(getResources().getColor(R.color.violet));
        refreshLayout.setBackgroundResource(R.color.violet);
        // Runs after initRecyclerView set the list white, so violet is its final background.
        recyclerview.setBackgroundResource(R.color.violet);

        checkboxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Setting the state the box already has does not fire the listener again, so this
                // cannot recurse; chooseAllPro then copies the state to every item.
                checkboxAll.setChecked(isChecked);
                chooseAllPro();
            }
        });

    }

    /**
     * Refresh requests the list but ends the spinner at once, without waiting for
     * getDrawerListCallback; load-more has no paging and always reports no more data.
     */
    private void smartRefreshView() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                processLogic();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Only issues the request; this class updates its views in getDrawerListCallback.
        mPresenter.getDrawerList(DaoUtil.getInstance().getASEToken(null));
    }

    protected void initRecyclerView(RecyclerView recyclerView) {
        mAdapter = new DrawerAdapter();
        View emptyView = View.inflate(_mActivity, R.layout.activity_empty, null);
        ll_bg = emptyView.findViewById(R.id.ll_bg);
        ll_bg.setBackgroundResource(R.color.violet);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayoutManager manager = new LinearLayoutManager(_mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAdapter.setEmptyView(emptyView);
        // Load-more is switched off on both the adapter and the refresh layout, matching the
        // no-paging onLoadMore.
        mAdapter.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);
    }


    @OnClick({R.id.choose_all_rl, R.id.createOrder_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_all_rl:
                // Toggling the box fires its listener, which already calls chooseAllPro; the
                // direct call after it applies the same state again.
                checkboxAll.setChecked(!checkboxAll.isChecked());
                chooseAllPro();
                break;
            case R.id.createOrder_btn:

                // Recounted from scratch on each tap. Example: three items with the second and
                // third ticked give drawerNum 2 and a two-item list passed under
                // intent_product_list.
                drawerNum = 0;
                drawerChooseBeans.clear();
                for (int i = 0; i < drawerBeans.size(); i++) {
                    LogUtils.v("is check ====" + drawerBeans.get(i).isIs_check());
                    if (drawerBeans.get(i).isIs_check()) {
                        drawerNum++;
                        drawerChooseBeans.add(drawerBeans.get(i));
                    }
                }

                if (drawerNum > 0) {
                    Intent intent = new Intent(_mActivity, CreateOrderActivity.class);
                    // The cast holds because drawerChooseBeans is an ArrayList.
                    intent.putExtra("intent_product_list", (Serializable) drawerChooseBeans);
                    startActivity(intent);
                } else {
                    // Nothing ticked: a short toast asks the user to pick items and no screen
                    // opens.
                    ToastUtil.showShort("请选择商品.");
                }
                break;
        }
    }

    /**
     * Writes the checkbox state onto each item, then redraws; the adapter holds these same item
     * objects since replaceData, so the ticks appear in the rows.
     */
    public void chooseAllPro() {
        for (int i = 0; i < drawerBeans.size(); i++) {
            drawerBeans.get(i).setIs_check(checkboxAll.isChecked());
        }
        LogUtils.v("check " + checkboxAll.isChecked());
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Delivered on the main thread; only event value "1" reloads the list, and any other value is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DrwaEvent(DrawerEvent mEvent) {
        if (mEvent != null) {
            if (mEvent.getEvent().equals("1")) {
                mPresenter.getDrawerList(DaoUtil.getInstance().getASEToken(null));
            }

        }

    }

    @Override
    protected DrawerContract.Presenter bindPresenter() {
        return new DrawerPresenter();
    }

    @Override
    public void getDrawerListCallback(ResponseBody<DrawerBean> responseBody) {
        if (responseBody == null) return;
        // Code "200" is the only success case; any other code hides the order bar and leaves the
        // old list and adapter data in place.
        if (responseBody.getCode().equals("200")) {
            drawerBeans = responseBody.getData().getUserShopCarInfo();
            mAdapter.replaceData(drawerBeans);
            // Posted rather than run inline, with an absolute uptime of 10 ms that is already
            // past, so the unchecking happens on a later pass of the message queue.
            mHandler.sendEmptyMessageAtTime(UPDATE_UI, 10);
            // The order bar shows only when the new list is non-empty.
            if (mAdapter.getData().size() > 0) {
                createOrder_rl.setVisibility(View.VISIBLE);
            } else {
                createOrder_rl.setVisibility(View.GONE);
            }

        } else {
            createOrder_rl.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(Throwable e) {
        ToastUtil.showShort(e.getMessage());

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in finishCreateView so the destroyed fragment stops
        // receiving DrawerEvent.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showTipCode(String tipCode) {

    }

    @Override
    public void complete() {

    }
}
