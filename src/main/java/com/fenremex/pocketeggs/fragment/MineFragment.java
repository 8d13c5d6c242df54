/*
 * Shows the user's profile page (avatar, nickname and balance) along with entry points to payment,
 * orders, settings and other screens. Profile data travels through shared preferences. onUserInfo
 * stores the server's answer there and posts UPDATE_USERINFO_UI, and dispatchHandler reads the
 * same keys back into the views, so cached values also fill the page before any request returns.
 * The presenter is asked for fresh data from processLogic, which runs on pull-to-refresh and
 * whenever the fragment becomes visible to the user.
 */
package com.fenremex.pocketeggs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.activity.AboutUSActivity;
import com.fenremex.pocketeggs.activity.AddressManagerActivity;
import com.fenremex.pocketeggs.activity.CouponActivity;
import com.fenremex.pocketeggs.activity.HelpActivity;
import com.fenremex.pocketeggs.activity.InvitationActivity;
import com.fenremex.pocketeggs.activity.NoticeListActivity;
import com.fenremex.pocketeggs.activity.OrderListActivity;
import com.fenremex.pocketeggs.activity.PayActivity;
import com.fenremex.pocketeggs.activity.RechargeActivity;
import com.fenremex.pocketeggs.activity.SettingActivity;
import com.fenremex.pocketeggs.activity.UserGamesHistoryActivity;
import com.fenremex.pocketeggs.base.BaseMVPFragment;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.entity.UserInfoBean;
import com.fenremex.pocketeggs.presenter.UserInfoPresenter;
import com.fenremex.pocketeggs.presenter.contract.UserInfoContract;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.fenremex.pocketeggs.utils.GlideUtil;
import com.fenremex.pocketeggs.utils.SPUtil;
import com.fenremex.pocketeggs.utils.StatusBarUtil;
import com.fenremex.pocketeggs.utils.ToastUtil;
import com.fenremex.pocketeggs.widget.MineWaveView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MineFragment extends BaseMVPFragment<UserInfoContract.Presenter>
    implements UserInfoContract.View{
  /**
   * Message id used by initView and onUserInfo to ask dispatchHandler to repaint the profile views
   * from cached values.
   */
  private static final int UPDATE_USERINFO_UI = 1;
  @BindView(R.id.userinfo_rl)RelativeLayout userinfoRl;
  @BindView(R.id.uc_avater)ImageView uc_avater;
  @BindView(R.id.money_total_tv)TextView money_total_tv;
  @BindView(R.id.refresh_layout) SmartRefreshLayout refreshLayout;
  @BindView(R.id.user_bg)MineWaveView user_bg;
  @BindView(R.id.nickname_tv)TextView nickname_tv;


  public static MineFragment newInstance() {
    Bundle bundle = new Bundle();
    MineFragment fragment = new MineFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getContentViewResId() {
    return R.layout.fragment_mine;
  }
  @Override
  protected void dispatchHandler(Message msg) {
    switch (msg.what){
      case UPDATE_USERINFO_UI:
        // Reads only the cache, never the response directly, so it shows whatever onUserInfo last
        // stored. The integer balance becomes text by string concatenation, so 250 shows as "250".
        GlideUtil.displayImage(_mContext,SPUtil.getSharedStringData("user_avatar"),uc_avater);
        nickname_tv.setText(SPUtil.getSharedStringData("user_nickname"));
        money_total_tv.setText(SPUtil.getSharedIntData("user_money")+"");
        break;
    }
  }

  @Override
  public void finishCreateView(Bundle state) {
    StatusBarUtil.setPaddingSmart(this,userinfoRl);
  }

  @Override
  protected void initView(View v) {
    // The time argument is an absolute uptime in milliseconds, and 10 has long passed. The message
    // is therefore handled as soon as the queue reaches it, painting cached profile data right
    // after the view is set up.
    mHandler.sendEmptyMessageAtTime(UPDATE_USERINFO_UI,10);

    // Only pull-to-refresh is used; with load more switched off, the empty onLoadMore below is not
    // triggered by the user's gestures.
    refreshLayout.setEnableLoadMore(false);
    smartRefreshView();

    user_bg.startAnim();
  }
  /**
   * SmartRefreshLayout Refresh Amd LoadMore
   */
  private void smartRefreshView() {
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        processLogic();
        // The refresh indicator closes right after the request starts, without waiting for
        // onUserInfo or showError.
        refreshLayout.finishRefresh();
      }
    });
  }

  @Override
  protected void processLogic() {
    super.processLogic();
    // The answer is expected back through this fragment's UserInfoContract.View callbacks below.
    mPresenter.getUserInfo(DaoUtil.getInstance().getASEToken(null));
  }

  @OnClick(R.id.recharge_layout)
  void goToPay(){
    startActivity(new Intent(_mActivity, PayActivity.class));
  }
  @OnClick(R.id.account_rl)
  void goToAccountList(){
    //账户明细
    startActivity(new Intent(_mActivity, RechargeActivity.class));
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @OnClick(R.id.address_manager_rl)
  void goToAddressManager(){
    startActivity(new Intent(_mActivity, AddressManagerActivity.class));
  }
  @OnClick(R.id.notice_list_rl)
  void goToNoticeList(){
    //通知消息
    startActivity(new Intent(_mActivity, NoticeListActivity.class));
  }
  @OnClick(R.id.about_us_rl)
  void goToAboutUs(){
    startActivity(new Intent(_mActivity, AboutUSActivity.class));
  }
  @OnClick(R.id.setting_rl)
  void goToSetting(){
    //设置
    startActivity(new Intent(_mActivity, SettingActivity.class));
  }
  @OnClick(R.id.invitation_rl)
  void goToInvitation(){
    startActivity(new Intent(_mActivity, InvitationActivity.class));
  }
  @OnClick(R.id.coupon_rl)
  void goToCoupon(){
    startActivity(new Intent(_mActivity, CouponActivity.class));
  }
  @OnClick(R.id.suggestion_help_rl)
  void goToHelp(){
    startActivity(new Intent(_mActivity, HelpActivity.class));
  }
  @OnClick(R.id.user_game_rl)
  void goToUserGmaes(){
    startActivity(new Intent(_mActivity, UserGamesHistoryActivity.class));
  }




  @OnClick({R.id.order_need_comfire,R.id.order_waiting,R.id.order_send})
  void goToOrderList(View v){
    //我的订单，并选中对应的卡片
    int position = 0;
    if (v.getId() == R.id.order_need_comfire){
      position = 0;
    }else if (v.getId() == R.id.order_waiting){
      position = 1;
    }else if (v.getId() == R.id.order_send){
      position = 2;
    }
    OrderListActivity.startAction(_mActivity,position);
  }


  @Override
  protected UserInfoContract.Presenter bindPresenter() {
    return new UserInfoPresenter();
  }

  @Override
  public void onUserInfo(ResponseBody<UserInfoBean> userInfoEntityResponseBody) {
    // Anything other than a non-null body with code "200" is ignored, leaving both the cache and
    // the views as they were.
    if (userInfoEntityResponseBody!=null&&userInfoEntityResponseBody.getCode().equals("200")){
      UserInfoBean.UserInfoBeans bean = userInfoEntityResponseBody.getData().getUserInfo();
      //SP存储数据
      SPUtil.setSharedStringData("user_nickname",bean.getUserName());
      SPUtil.setSharedStringData("user_avatar",bean.getIco());
      SPUtil.setSharedStringData("u_id",bean.getId());
      // The amount goes under user_money, the key the handler shows as the balance, while money is
      // stored separately under user_recharge.
      SPUtil.setSharedIntData("user_money",bean.getAmount());
      SPUtil.setSharedIntData("user_recharge",bean.getMoney());
      SPUtil.setSharedStringData("user_inviteCode",bean.getInviteCode());
      //更新UI
      mHandler.sendEmptyMessageAtTime(UPDATE_USERINFO_UI,100);
    }

  }

  @Override
  public void onOutLogin(ResponseBody<Object> data) {
  }

  @Override
  public void onBindPhone(ResponseBody<Object> data) {

  }

  @Override
  public void showError(Throwable error) {
    // Shows the throwable's message as a short toast and changes nothing else.
    ToastUtil.showShort(error.getMessage());
  }

  @Override
  public void complete() {

  }
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Each time this page is reported visible, a fresh request is sent, in addition to the ones
    // started by pull-to-refresh.
    if (isVisibleToUser){
      processLogic();
    }
  }

  @Override
  public void showTipCode(String code) {
  }
}
