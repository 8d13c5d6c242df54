/*
 * Connects GamesDetailActivity to its layout: the constructor looks up twenty-four views by id
 * into the activity's fields and attaches debounced click listeners to five views. Each listener
 * calls its own no-argument method on the activity: exit, start game, recharge, the history dialog
 * and the product-detail dialog. The listeners capture the final target, so the views keep a route
 * back to the activity until unbind() removes them. unbind() may run at most once, because the
 * second call throws.
 */
package com.fenremex.pocketeggs.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.coorchice.library.SuperTextView;
import com.fenremex.pocketeggs.R;

public class GamesDetailActivity_ViewBinding implements Unbinder {
  private GamesDetailActivity target;

  /**
   * These five references exist only so unbind() can remove the listeners. history_iv and
   * product_detail_lr are held nowhere else, since the activity has no fields for them.
   */
  private View backRlClickView;

  private View startGameClickView;

  private View userMoneyRlClickView;

  private View historyIvClickView;

  private View productDetailLrClickView;

  @UiThread
  public GamesDetailActivity_ViewBinding(GamesDetailActivity target) {
    // Searches from the window's decor view, which requires the activity's layout to be inflated
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GamesDetailActivity_ViewBinding(final GamesDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted description if the id is not in the
    // tree or the view has another type. The layout and these field types must therefore change
    // together.
    target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", ImageView.class);
    target.bottomBg = Utils.findRequiredViewAsType(source, R.id.bottom_bg, "field 'bottomBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'back_rl' and method 'gotoExit'");
    target.back_rl = Utils.castView(view, R.id.back_rl, "field 'back_rl'", RelativeLayout.class);
    backRlClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the reset posted by an earlier
    // debounced click has run on the main thread. A quick double tap on back or start therefore
    // does not fire the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoExit();
      }
    });
    target.gameBaseBg = Utils.findRequiredViewAsType(source, R.id.game_base_bg, "field 'gameBaseBg'", ImageView.class);
    target.gameCenterBg = Utils.findRequiredViewAsType(source, R.id.game_center_bg, "field 'gameCenterBg'", ImageView.class);
    target.gameCenterTopBg = Utils.findRequiredViewAsType(source, R.id.game_center_top_bg, "field 'gameCenterTopBg'", ImageView.class);
    target.product_iv = Utils.findRequiredViewAsType(source, R.id.product_iv, "field 'product_iv'", ImageView.class);
    target.gameCenterTopBgRl = Utils.findRequiredViewAsType(source, R.id.game_center_bg_rl, "field 'gameCenterTopBgRl'", RelativeLayout.class);
    // The view id is start_game but the field is startGameLr. The description names the field so
    // that a lookup error points at the Java side.
    view = Utils.findRequiredView(source, R.id.start_game, "field 'startGameLr' and method 'startGame'");
    target.startGameLr = Utils.castView(view, R.id.start_game, "field 'startGameLr'", FrameLayout.class);
    startGameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.startGame();
      }
    });
    // This SuperTextView is the library class, not the com.fenremex.pocketeggs widget used in other
    // screens. The layout must declare the matching class.
    target.gameAppName = Utils.findRequiredViewAsType(source, R.id.game_app_name, "field 'gameAppName'", SuperTextView.class);
    target.gameStatus = Utils.findRequiredViewAsType(source, R.id.game_status_tv, "field 'gameStatus'", TextView.class);
    target.mProductPrice = Utils.findRequiredViewAsType(source, R.id.game_money, "field 'mProductPrice'", TextView.class);
    target.productRl = Utils.findRequiredViewAsType(source, R.id.product_rl, "field 'productRl'", RelativeLayout.class);
    target.mLightBeltLottieView = Utils.findRequiredViewAsType(source, R.id.mLightBeltLottieView, "field 'mLightBeltLottieView'", LottieAnimationView.class);
    target.mRightTopLottieView = Utils.findRequiredViewAsType(source, R.id.mRightTopLottieView, "field 'mRightTopLottieView'", LottieAnimationView.class);
    target.mLeftTopLottieView = Utils.findRequiredViewAsType(source, R.id.mLeftTopLottieView, "field 'mLeftTopLottieView'", LottieAnimationView.class);
    target.mRightBottomLottieView = Utils.findRequiredViewAsType(source, R.id.mRightBottomLottieView, "field 'mRightBottomLottieView'", LottieAnimationView.class);
    target.mLeftBottomLottieView = Utils.findRequiredViewAsType(source, R.id.mLeftBottomLottieView, "field 'mLeftBottomLottieView'", LottieAnimationView.class);
    target.mCenterBottomLottieView = Utils.findRequiredViewAsType(source, R.id.mCenterBottomLottieView, "field 'mCenterBottomLottieView'", LottieAnimationView.class);
    target.mOpenLoading = Utils.findRequiredViewAsType(source, R.id.open_loading, "field 'mOpenLoading'", LottieAnimationView.class);
    target.mOpenLoadingBg = Utils.findRequiredViewAsType(source, R.id.open_loading_bg, "field 'mOpenLoadingBg'", LottieAnimationView.class);
    // mGameTitle also uses the library SuperTextView imported above, so game_title in the layout
    // must be that class.
    target.mGameTitle = Utils.findRequiredViewAsType(source, R.id.game_title, "field 'mGameTitle'", SuperTextView.class);
    // The balance area serves both as the user_money_rl field, cast to LinearLayout, and as the
    // trigger for gotoRecharge.
    view = Utils.findRequiredView(source, R.id.user_money_rl, "field 'user_money_rl' and method 'gotoRecharge'");
    target.user_money_rl = Utils.castView(view, R.id.user_money_rl, "field 'user_money_rl'", LinearLayout.class);
    userMoneyRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoRecharge();
      }
    });
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    // history_iv and product_detail_lr are bound for clicks only, but findRequiredView still fails
    // if either id is missing.
    view = Utils.findRequiredView(source, R.id.history_iv, "method 'onShowDialogHistory'");
    historyIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowDialogHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_detail_lr, "method 'onShowDialogProductDetail'");
    productDetailLrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowDialogProductDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GamesDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind() throw here instead of running the clearing
    // steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity's views be released even while the activity
    // object lives on.
    target.topBg = null;
    target.bottomBg = null;
    target.back_rl = null;
    target.gameBaseBg = null;
    target.gameCenterBg = null;
    target.gameCenterTopBg = null;
    target.product_iv = null;
    target.gameCenterTopBgRl = null;
    target.startGameLr = null;
    target.gameAppName = null;
    target.gameStatus = null;
    target.mProductPrice = null;
    target.productRl = null;
    target.mLightBeltLottieView = null;
    target.mRightTopLottieView = null;
    target.mLeftTopLottieView = null;
    target.mRightBottomLottieView = null;
    target.mLeftBottomLottieView = null;
    target.mCenterBottomLottieView = null;
    target.mOpenLoading = null;
    target.mOpenLoadingBg = null;
    target.mGameTitle = null;
    target.user_money_rl = null;
    target.price_tv = null;

    // Removing the listeners drops the anonymous listeners, and the target they capture, from the
    // views.
    backRlClickView.setOnClickListener(null);
    backRlClickView = null;
    startGameClickView.setOnClickListener(null);
    startGameClickView = null;
    userMoneyRlClickView.setOnClickListener(null);
    userMoneyRlClickView = null;
    historyIvClickView.setOnClickListener(null);
    historyIvClickView = null;
    productDetailLrClickView.setOnClickListener(null);
    productDetailLrClickView = null;
  }
}
