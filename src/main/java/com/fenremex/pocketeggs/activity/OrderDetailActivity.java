/*
 * Shows one order's delivery details, status, timestamps and item list. The order arrives either
 * as a serialized bean in the launching intent or, when only an id is given, from the presenter's
 * getOrderDetail request, whose result comes back in onOrderDetail. Both paths store the bean in
 * userOrdersInfoBean and post UPDATE_UI through mHandler. dispatchHandler then copies the bean's
 * fields into the bound TextViews, while the adapter shows the order's item list.
 */
package com.fenremex.pocketeggs.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.adapter.OrderDetailListAdapter;
import com.fenremex.pocketeggs.base.BaseMVPActivity;
import com.fenremex.pocketeggs.entity.OrderBean;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.presenter.OrdersPresenter;
import com.fenremex.pocketeggs.presenter.contract.OrdersInfoContract;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.fenremex.pocketeggs.utils.ToastUtil;
import com.fenremex.pocketeggs.utils.Utils;

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseMVPActivity<OrdersInfoContract.Presenter> implements OrdersInfoContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.pxtress_name)
    TextView pxtressName;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private String order_id;
    /**
     * Message code posted from initView and onOrderDetail and handled in dispatchHandler.
     */
    private static final int UPDATE_UI = 1;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.order_addressee_tv)
    TextView orderAddresseeTv;
    @BindView(R.id.order_send_company)
    TextView orderSendCompany;
    @BindView(R.id.order_send_number)
    TextView orderSendNumber;
    @BindView(R.id.order_id_tv)
    TextView orderIdTv;
    @BindView(R.id.order_create_time)
    TextView orderCreateTime;
    @BindView(R.id.order_send_time)
    TextView orderSendTime;
    private OrderDetailListAdapter mAdapter;
    /**
     * Stays null until the intent extra or a server response supplies it; every read of it in the
     * UI update is guarded by the null check in dispatchHandler.
     */
    private OrderBean.UserOrdersInfoBean userOrdersInfoBean;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void dispatchHandler(Message msg) {
        switch (msg.what) {
            case UPDATE_UI:
                // When the screen is opened with only an id, the message posted from initView
                // arrives before the server reply, so it does nothing; onOrderDetail posts
                // UPDATE_UI again once the bean exists.
                if (userOrdersInfoBean == null)
                    return;
                // Appending "" turns the value into a String, so a null address would show as the
                // text "null".
                orderAddresseeTv.setText(userOrdersInfoBean.getReceiverDetailAddress() + "");
                orderCreateTime.setText(Utils.getDate2String(userOrdersInfoBean.getCreateTime()) + "");
                orderSendTime.setText(Utils.getDate2String(userOrdersInfoBean.getDeliveryTime()) + "");
                orderSendNumber.setText(userOrdersInfoBean.getDeliverySn());
                orderSendCompany.setText(userOrdersInfoBean.getDeliveryCompany());
                // The heading thanks the carrier by name only when a delivery company is set;
                // otherwise it is left empty.
                pxtressName.setText((userOrdersInfoBean.getDeliveryCompany() != null) ? "感谢您使用" + userOrdersInfoBean.getDeliveryCompany() : "");
                orderIdTv.setText(userOrdersInfoBean.getId() + "");
                // setFlags replaces every paint flag, including anti-aliasing, so anti-aliasing is
                // switched back on in the next line.
                orderSendNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                orderSendNumber.getPaint().setAntiAlias(true);//抗锯齿
                // Status 0 shows awaiting confirmation, 1 shows awaiting shipment, and any other
                // value, such as 2, shows shipped.
                if (userOrdersInfoBean.getStatus() == 0) {
                    orderStatus.setText("待确认");
                } else if (userOrdersInfoBean.getStatus() == 1) {
                    orderStatus.setText("待发货");
                } else {
                    orderStatus.setText("已发货");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolBarTitleResId(R.string.toolbar_title_order_detail);
        // The order bean must be read before initRecyclerView, which fills the list from it. It
        // arrives under "intent_product_order_list" and may be null; startAction gives only the id.
        userOrdersInfoBean = (OrderBean.UserOrdersInfoBean) getIntent().getSerializableExtra("intent_product_order_list");
        order_id = getIntent().getStringExtra("order_id");
        initRecyclerView(recyclerview);
        // An uptime of 10 ms is already in the past, so the message is handled as soon as the
        // queue reaches it, after initView returns.
        mHandler.sendEmptyMessageAtTime(UPDATE_UI, 10);
        // Tapping the tracking number copies its displayed text to the clipboard and shows a
        // toast.
        orderSendNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager)
                        _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(orderSendNumber.getText().toString());
                ToastUtil.showShort("链接已复制");
            }
        });
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Started with an order id alone, the screen asks the server for the order.
        if (userOrdersInfoBean == null && order_id != null) {
            JSONObject params = new JSONObject();
            // The order id is the only request field; the JSON object is passed through
            // getASEToken before it goes to the presenter.
            params.put("id", order_id);
            mPresenter.getOrderDetail(DaoUtil.getInstance().getASEToken(params));
        }
    }


    /**
     * 初始化订单列表
     */
    protected void initRecyclerView(RecyclerView recyclerView) {

        // The adapter shows this layout whenever the item list is empty, for example while an
        // id-only request is still pending.
        View emptyView = View.inflate(_mActivity, R.layout.activity_empty, null);
        // The adapter starts with no data and is filled here from the intent bean, or later in
        // onOrderDetail.
        mAdapter = new OrderDetailListAdapter(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        if (userOrdersInfoBean != null) {
            mAdapter.replaceData(userOrdersInfoBean.getOmsOrderItemList());
        }
        mAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onOrderList(ResponseBody<OrderBean> response) {

    }

    @Override
    public void onOrderDetail(ResponseBody<Object> response) {
        Gson gson = new Gson();
        // The response data is typed as Object, so it is turned into a JSON tree and then bound to
        // the bean class.
        userOrdersInfoBean = gson.fromJson(gson.toJsonTree(response.getData()), OrderBean.UserOrdersInfoBean.class);
        mAdapter.replaceData(userOrdersInfoBean.getOmsOrderItemList());
        // The field updates go through the handler so they run in dispatchHandler, the same path
        // used for intent-supplied orders.
        mHandler.sendEmptyMessage(UPDATE_UI);
    }

    @Override
    public void showError(Throwable e) {
        ToastUtil.showShort(e.getMessage());
    }

    @Override
    public void complete() {

    }

    @Override
    public void showTipCode(String msg) {

    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    public static void startAction(Context mContext, String order_id) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        // Only the id is passed, so the opened screen leaves the bean null and fetches the order
        // in processLogic.
        intent.putExtra("order_id", order_id);
        // NEW_TASK allows a Context that is not an Activity to start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    protected OrdersInfoContract.Presenter bindPresenter() {
        return new OrdersPresenter();
    }
}
