/*
 * Shows the drawer items passed in the intent, works out the shipping fee from their total value,
 * loads the user's addresses and balance, and asks the server to ship the items. initView reads
 * the list and computes the fee. processLogic starts the address and user-info requests, whose
 * callbacks fill the address and balance views. submit needs the address that
 * getAddressListCallBack picked. A short-balance tip code offers a top-up of expressFee, and
 * success posts a DrawerEvent and closes the screen.
 */
package com.fenremex.pocketeggs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.adapter.CreateOrderProductAdapter;
import com.fenremex.pocketeggs.base.BaseMVPActivity;
import com.fenremex.pocketeggs.entity.AddressBean;
import com.fenremex.pocketeggs.entity.DrawerBean;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.entity.UserInfoBean;
import com.fenremex.pocketeggs.event.DrawerEvent;
import com.fenremex.pocketeggs.presenter.CreateOrderPresenter;
import com.fenremex.pocketeggs.presenter.contract.CreateOrderContract;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.fenremex.pocketeggs.utils.SPUtil;
import com.fenremex.pocketeggs.utils.ToastUtil;
import com.fenremex.pocketeggs.widget.dialog.GoodsSendTipDialog;
import com.fenremex.pocketeggs.widget.dialog.RechargeMannagerDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Ships the drawer items chosen in DrawerFragment ("intent_product_list") to the default address.
 * The shipping fee is paid from the balance; when the server refuses for a short balance the user
 * is offered a top-up of the fee.
 */
public class CreateOrderActivity extends BaseMVPActivity<CreateOrderContract.Presenter> implements CreateOrderContract.View {

    /**
     * Shipping rule as HelpActivity states it: under this total value the parcel costs EXPRESS_FEE.
     */
    public static final int FREE_EXPRESS_VALUE = 8000;
    public static final int EXPRESS_FEE = 80;
    /**
     * The server's code for a balance too short to pay.
     */
    private static final String CODE_BALANCE_SHORT = "106";

    private TextView addressNameTv;
    private TextView addressDetailTv;
    private TextView userMoneyTv;
    private TextView expressMoneyTv;

    /**
     * Starts empty so the adapter and the total loop still work when no list came with the intent.
     */
    private List<DrawerBean.UserShopCarInfoBean> products = new ArrayList<>();
    /**
     * Address the order ships to, picked in getAddressListCallBack; null until addresses load or
     * when the user has none, and submit refuses to send while it is null.
     */
    private AddressBean.AddressListBean address;
    /**
     * Set once in initView, then reused as the amount offered in the top-up dialog and passed on
     * to PayActivity.
     */
    private int expressFee;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_create_order;
    }

    @Override
    protected CreateOrderContract.Presenter bindPresenter() {
        return new CreateOrderPresenter();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        setToolBarTitleResId(R.string.toolbar_title_create_order);
        setToolBarRightTitleResId(R.string.title_express_rule);
        addressNameTv = findViewById(R.id.address_name_tv);
        addressDetailTv = findViewById(R.id.address_detail_tv);
        userMoneyTv = findViewById(R.id.user_money_tv);
        expressMoneyTv = findViewById(R.id.express_money_tv);

        // Unchecked cast: the extra must be a serializable List of UserShopCarInfoBean; when it is
        // absent, products stays empty.
        List<DrawerBean.UserShopCarInfoBean> chosen = (List<DrawerBean.UserShopCarInfoBean>) getIntent().getSerializableExtra("intent_product_list");
        if (chosen != null) {
            products = chosen;
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CreateOrderProductAdapter adapter = new CreateOrderProductAdapter();
        recyclerView.setAdapter(adapter);
        adapter.replaceData(products);

        // Sums price times quantity. For example, items of 3000×1 and 2000×2 give 7000, which is
        // under 8000, so the fee is 80; a single 4000×2 item gives 8000, which is not under, so
        // the fee is 0. An empty list totals 0 and still costs 80.
        int total = 0;
        for (DrawerBean.UserShopCarInfoBean product : products) {
            total += product.getPrice() * product.getNum();
        }
        expressFee = total < FREE_EXPRESS_VALUE ? EXPRESS_FEE : 0;
        expressMoneyTv.setText(expressFee + "扭蛋");
        // Shows the cached balance at once; onUserInfo replaces it with the server's amount when
        // that arrives.
        userMoneyTv.setText("" + SPUtil.getSharedIntData("user_money"));

        findViewById(R.id.address_rl).setOnClickListener(v -> openAddressManager());
        findViewById(R.id.sumbit_btn).setOnClickListener(v -> submit());
        getRightView().setOnClickListener(v -> showExpressRule());
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Both requests run on screen start with a token built from no data; their answers come
        // back through getAddressListCallBack and onUserInfo.
        mPresenter.getAddressList(DaoUtil.getInstance().getASEToken(null));
        mPresenter.getUserInfo(DaoUtil.getInstance().getASEToken(null));
    }

    private void openAddressManager() {
        startActivityForResult(new Intent(this, AddressManagerActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes only from openAddressManager. The list reloads whatever the result
        // code, so addresses added, edited or deleted there are picked up again.
        if (requestCode == 1) {
            mPresenter.getAddressList(DaoUtil.getInstance().getASEToken(null));
        }
    }

    private void showExpressRule() {
        GoodsSendTipDialog dialog = new GoodsSendTipDialog(this, R.style.dialog, R.layout.dialog_goods_send_tip,
                (tipDialog, actionResult) -> tipDialog.dismiss());
        dialog.show();
        ButterKnife.bind(dialog);
    }

    private void submit() {
        // Without an address the request is not sent; the address manager opens instead, and its
        // return reloads the list through onActivityResult.
        if (address == null) {
            ToastUtil.showShort("请添加收货地址");
            openAddressManager();
            return;
        }
        // Request body is {"ids": [every chosen drawer row id], "addressId": selected id}, passed
        // through getASEToken before it goes to the presenter.
        JSONArray ids = new JSONArray();
        for (DrawerBean.UserShopCarInfoBean product : products) {
            ids.add(product.getId());
        }
        JSONObject dataJSON = new JSONObject();
        dataJSON.put("ids", ids);
        dataJSON.put("addressId", address.getId());
        mPresenter.getDrawerTrans(DaoUtil.getInstance().getASEToken(dataJSON));
    }

    @Override
    public void getAddressListCallBack(ResponseBody<AddressBean> body) {
        // Cleared first, so a reload after the chosen address was deleted does not keep the stale
        // one.
        address = null;
        List<AddressBean.AddressListBean> list = body.getData().getAddressList();
        if (list != null) {
            // Takes the first address, replaced by the first one marked default, and stops there.
            // For [A(0), B(1), C(1)], A is taken, then B replaces it and the loop breaks; for
            // [A(0), C(0)], A is kept.
            for (AddressBean.AddressListBean bean : list) {
                if (address == null || bean.getIsDefault() == 1) {
                    address = bean;
                }
                if (bean.getIsDefault() == 1) {
                    break;
                }
            }
        }
        if (address == null) {
            addressNameTv.setText(R.string.title_no_address);
            addressDetailTv.setText("");
        } else {
            addressNameTv.setText(address.getAddrPerson() + "  " + address.getAddrPersonPhone());
            addressDetailTv.setText(address.getArea() + " " + address.getLocation());
        }
    }

    @Override
    public void modifyAddressCallBack(ResponseBody<Object> body) {
    }

    @Override
    public void onUserInfo(ResponseBody<UserInfoBean> body) {
        // Stores the server's balance under "user_money" so later reads of that key see it, then
        // shows it.
        SPUtil.setSharedIntData("user_money", body.getData().getUserInfo().getAmount());
        userMoneyTv.setText("" + SPUtil.getSharedIntData("user_money"));
    }

    @Override
    public void getDrawerTransCallback(ResponseBody<Object> body) {
        ToastUtil.showShort("发货申请已提交");
        // Announces the shipment to bus subscribers before closing, so other screens can react to
        // it.
        EventBus.getDefault().post(new DrawerEvent("1"));
        finish();
    }

    @Override
    public void showTipCode(String code) {
        // Only code "106" gets a reaction here; any other tip code is ignored. In the dialog,
        // confirm 1 opens PayActivity with the fee as a string under "TRANS_EXPTESS_MONEY"; any
        // other value only dismisses.
        if (CODE_BALANCE_SHORT.equals(code)) {
            new RechargeMannagerDialog(this, R.style.BottomDialogStyle, String.valueOf(expressFee), (dialog, confirm) -> {
                dialog.dismiss();
                if (confirm == 1) {
                    Intent intent = new Intent(this, PayActivity.class);
                    intent.putExtra("TRANS_EXPTESS_MONEY", String.valueOf(expressFee));
                    startActivity(intent);
                }
            }).show();
        }
    }

    @Override
    public void showError(Throwable e) {
        ToastUtil.showShort(e.getMessage());
    }

    @Override
    public void complete() {
    }
}
