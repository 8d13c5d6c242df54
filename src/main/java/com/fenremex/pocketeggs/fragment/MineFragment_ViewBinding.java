/*
 * Wires MineFragment's layout to the fragment: six views are written into its fields, and thirteen
 * clickable views get listeners that call the fragment's click methods. Each clickable view is
 * also kept in a field of this class so unbind can detach its listener. unbind then clears the
 * fragment fields, the listeners and those kept references, and it may run only once after
 * construction.
 */
package com.fenremex.pocketeggs.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.widget.MineWaveView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the check in unbind relies on this to reject a second
   * call.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment itself holds no field for
   * these views.
   */
  private View rechargeLayoutView;
  private View accountRlView;
  private View addressManagerRlView;
  private View noticeListRlView;
  private View aboutUsRlView;
  private View settingRlView;
  private View invitationRlView;
  private View couponRlView;
  private View suggestionHelpRlView;
  private View userGameRlView;
  private View orderNeedComfireView;
  private View orderWaitingView;
  private View orderSendView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, while the per-view fields below hold the lasting
    // references.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.userinfoRl = Utils.findRequiredViewAsType(source, R.id.userinfo_rl, "field 'userinfoRl'", RelativeLayout.class);
    target.uc_avater = Utils.findRequiredViewAsType(source, R.id.uc_avater, "field 'uc_avater'", ImageView.class);
    target.nickname_tv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nickname_tv'", TextView.class);
    target.money_total_tv = Utils.findRequiredViewAsType(source, R.id.money_total_tv, "field 'money_total_tv'", TextView.class);
    target.user_bg = Utils.findRequiredViewAsType(source, R.id.user_bg, "field 'user_bg'", MineWaveView.class);
    // findRequiredView throws, naming the quoted method, when the id is absent, so every click id
    // listed here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.recharge_layout, "method 'goToPay'");
    rechargeLayoutView = view;
    // Butterknife's DebouncingOnClickListener ignores further clicks until a reset posted to the
    // main thread runs, and that flag is shared by all such listeners. Two quick taps on different
    // rows therefore start only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, which is why unbind must remove it and
        // not just clear this.target.
        target.goToPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_rl, "method 'goToAccountList'");
    accountRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAccountList();
      }
    });
    view = Utils.findRequiredView(source, R.id.address_manager_rl, "method 'goToAddressManager'");
    addressManagerRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAddressManager();
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_list_rl, "method 'goToNoticeList'");
    noticeListRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNoticeList();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_rl, "method 'goToAboutUs'");
    aboutUsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_rl, "method 'goToSetting'");
    settingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_rl, "method 'goToInvitation'");
    invitationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToInvitation();
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_rl, "method 'goToCoupon'");
    couponRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.suggestion_help_rl, "method 'goToHelp'");
    suggestionHelpRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_game_rl, "method 'goToUserGmaes'");
    userGameRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToUserGmaes();
      }
    });
    // The three order views share one handler and pass the clicked view p0, so goToOrderList picks
    // the card index from its id.
    view = Utils.findRequiredView(source, R.id.order_need_comfire, "method 'goToOrderList'");
    orderNeedComfireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToOrderList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_waiting, "method 'goToOrderList'");
    orderWaitingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToOrderList(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_send, "method 'goToOrderList'");
    orderSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToOrderList(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.userinfoRl = null;
    target.uc_avater = null;
    target.nickname_tv = null;
    target.money_total_tv = null;
    target.user_bg = null;

    // Each listener is removed before its view reference is dropped, which breaks its hold on the
    // fragment. Without this step, the fragment would stay reachable for as long as those views
    // exist.
    rechargeLayoutView.setOnClickListener(null);
    rechargeLayoutView = null;
    accountRlView.setOnClickListener(null);
    accountRlView = null;
    addressManagerRlView.setOnClickListener(null);
    addressManagerRlView = null;
    noticeListRlView.setOnClickListener(null);
    noticeListRlView = null;
    aboutUsRlView.setOnClickListener(null);
    aboutUsRlView = null;
    settingRlView.setOnClickListener(null);
    settingRlView = null;
    invitationRlView.setOnClickListener(null);
    invitationRlView = null;
    couponRlView.setOnClickListener(null);
    couponRlView = null;
    suggestionHelpRlView.setOnClickListener(null);
    suggestionHelpRlView = null;
    userGameRlView.setOnClickListener(null);
    userGameRlView = null;
    orderNeedComfireView.setOnClickListener(null);
    orderNeedComfireView = null;
    orderWaitingView.setOnClickListener(null);
    orderWaitingView = null;
    orderSendView.setOnClickListener(null);
    orderSendView = null;
  }
}
