/*
 * Runs a capsule-draw screen: it sizes the machine layout from fractions of the screen, loops
 * light and frame animations with background music, and asks the presenter for the game's details
 * and draw history. A tap on the start view sends a start request, and on a success reply a worker
 * thread raises a progress count by 2 every 100 ms and posts each value to the handler. The
 * handler drives the draw: at 10 it plays the result animation, and at 30 it stops the loading
 * layers and opens the result dialog, whose dismissal restores the idle animations and music.
 * isStartGameStatus blocks a second start request while one is pending. onPause and onResume pause
 * and resume the animations and player, and a recharge event from EventBus triggers a user info
 * refresh.
 */
package com.fenremex.pocketeggs.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.base.BaseMVPActivity;
import com.fenremex.pocketeggs.entity.DrawResultInfo;
import com.fenremex.pocketeggs.entity.GamesProductBean;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.entity.UserInfoBean;
import com.fenremex.pocketeggs.entity.WriggleListBean;
import com.fenremex.pocketeggs.event.DrawerEvent;
import com.fenremex.pocketeggs.event.PayEvent;
import com.fenremex.pocketeggs.presenter.GamesPresenter;
import com.fenremex.pocketeggs.presenter.contract.GamesContract;
import com.fenremex.pocketeggs.utils.AnimationView;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.fenremex.pocketeggs.utils.DisplayUtil;
import com.fenremex.pocketeggs.utils.SPUtil;
import com.fenremex.pocketeggs.utils.ToastUtil;
import com.fenremex.pocketeggs.utils.Utils;
import com.fenremex.pocketeggs.widget.dialog.DrawResultDialog;
import com.fenremex.pocketeggs.widget.dialog.GamesHistoryPopup;
import com.fenremex.pocketeggs.widget.dialog.GamesProductDetailPopup;
import com.fenremex.pocketeggs.widget.dialog.RechargeMannagerDialog;
import com.fenremex.pocketeggs.widget.flikerprogressbar.FlikerProgressBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.salient.artplayer.VideoView;

public class GamesDetailActivity extends BaseMVPActivity<GamesContract.Presenter> implements GamesContract.View, Runnable {

    @BindView(R.id.top_bg)
    ImageView topBg;
    @BindView(R.id.bottom_bg)
    ImageView bottomBg;
    @BindView(R.id.game_center_bg)
    ImageView gameCenterBg;
    @BindView(R.id.game_center_bg_rl)
    RelativeLayout gameCenterTopBgRl;
    @BindView(R.id.product_rl)
    RelativeLayout productRl;
    @BindView(R.id.game_center_top_bg)
    ImageView gameCenterTopBg;
    @BindView(R.id.game_base_bg)
    ImageView gameBaseBg;

    @BindView(R.id.product_iv)
    ImageView product_iv;
    @BindView(R.id.game_money)
    TextView mProductPrice;

    @BindView(R.id.user_money_rl)
    LinearLayout user_money_rl;
    @BindView(R.id.price_tv)
    TextView price_tv;

    @BindView(R.id.game_title)
    SuperTextView mGameTitle;
    @BindView(R.id.game_app_name)
    SuperTextView gameAppName;

    @BindView(R.id.mLightBeltLottieView)
    LottieAnimationView mLightBeltLottieView;
    @BindView(R.id.mRightTopLottieView)
    LottieAnimationView mRightTopLottieView;
    @BindView(R.id.mLeftTopLottieView)
    LottieAnimationView mLeftTopLottieView;
    @BindView(R.id.mRightBottomLottieView)
    LottieAnimationView mRightBottomLottieView;
    @BindView(R.id.mLeftBottomLottieView)
    LottieAnimationView mLeftBottomLottieView;

    @BindView(R.id.back_rl)
    RelativeLayout back_rl;

    @BindView(R.id.start_game)
    FrameLayout startGameLr;
    @BindView(R.id.game_status_tv)
    TextView gameStatus;

    @BindView(R.id.mCenterBottomLottieView)
    LottieAnimationView mCenterBottomLottieView;

    @BindView(R.id.open_loading)
    LottieAnimationView mOpenLoading;

    @BindView(R.id.open_loading_bg)
    LottieAnimationView mOpenLoadingBg;

    /**
     * Frame animation taken from the base image's background in startAnimation; stopped and
     * restarted by the pause, resume and draw paths.
     */
    AnimationDrawable animationDrawable = null;
    /**
     * Volatile because the worker loop in run() reads it on its own thread while onDestroy sets it
     * to null on the main thread.
     */
    volatile Thread downLoadThread;
    /**
     * Looked up by id rather than bound; run() reads its progress as the base for the next value,
     * and the draw ends when that value reaches 30.
     */
    FlikerProgressBar mProgressbar;

    /**
     * Filled from the launch intent in initData and used only to build jsonObject.
     */
    private String game_id = "";
    GamesProductBean gamesProductBean;
    UserInfoBean userInfoBean;

    /**
     * Request body {"id": game_id}, built once in initData and reused for the detail, history and
     * start requests.
     */
    JSONObject jsonObject = null;

    /**
     * Set when a start request is sent; cleared by complete(), showError, showTipCode or when the
     * progress reaches 30.
     */
    private boolean isStartGameStatus = false;

    /**
     * Pulsing scale animation on the start view, created in setBgImageView.
     */
    ObjectAnimator objectAnimator = null;

    private MediaPlayer player = null;

    /**
     * Message codes handled in dispatchHandler: BTN_UI carries a progress value and PRODUCT_UI
     * refreshes the product panel.
     */
    private static final int BTN_UI = 1;
    private static final int PRODUCT_UI = 2;

    /**
     * Plays the result animation; posted when the progress reaches 10.
     */
    private static final int END_FRAW_OUT_LET = 3;

    private MediaPlayer mMediaPlayer = null;

    private MediaPlayer mMediaDialogPlayer = null;

    DrawResultDialog drawResultDialog;

    DrawResultInfo drawResultInfo;

    private AssetManager assetManager;

    /**
     * Passed as it stands to each new result dialog.
     */
    ArrayList<AnimationView.AnimData> datas = new ArrayList<>();

    /**
     * Replaced as a whole by onReturnGameHistoryList; the history popup is given whatever list is
     * current when it opens.
     */
    private List<WriggleListBean.WriggleBean> wriggleBeanList = new ArrayList<>();

    /**
     * Asset path of the looping background track, restarted when the result dialog is dismissed.
     */
    String game_music = "audio/game/gashapon_bg.mp3";

    /**
     * Asset path played when the result dialog opens; like game_music it starts with
     * "audio/game/", so the completion listener in doPlayVoice loops it too.
     */
    String result_music = "audio/game/game_win.mp3";

    /**
     * Passes the id as the "game_id" extra that initData reads. FLAG_ACTIVITY_NEW_TASK lets
     * callers start it from a context that is not an activity.
     */
    public static void startAction(Context context, String game_id) {
        Intent intent = new Intent(context, GamesDetailActivity.class);
        intent.putExtra("game_id", game_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sizes the views before their animations start and registers for EventBus, so recharge
     * results reach wxPayResult until onDestroy unregisters.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // 初始化沉浸式
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

        mProgressbar = findViewById(R.id.round_flikerbar);
        mVideoView = findViewById(R.id.video_view);

        setBgImageView();
        startAnimation();
        startMusic(game_music);
        EventBus.getDefault().register(this);
    }

    /**
     * Switches on msg.what for the three codes this class sends to mHandler; any other code is
     * ignored.
     */
    @Override
    protected void dispatchHandler(Message msg) {
        switch (msg.what) {

            // Posted from the BTN_UI branch when the progress is 10, so the result animation
            // starts partway through the draw.
            case END_FRAW_OUT_LET:
                endDrawLetAnimation();
                break;

            // Has no effect until a detail reply has stored gamesProductBean.
            case PRODUCT_UI:
                if (gamesProductBean == null) {
                    return;
                }

                Glide.with(_mActivity).load(gamesProductBean.getGameInfo().getPic()).into(product_iv);
                mProductPrice.setText("(" + gamesProductBean.getGameInfo().getPrice() + "扭蛋）");
                mGameTitle.setText("" + gamesProductBean.getGameInfo().getName());
                // The balance comes from shared preferences, which onReturnStartGame and
                // onUserInfo update before they post PRODUCT_UI.
                price_tv.setText("" + SPUtil.getSharedIntData("user_money"));
                break;

            // arg1 is the progress value sent by run(). At 10 the result animation starts. At 30
            // the draw ends: the bar resets, the worker is interrupted, the start guard is
            // cleared, and the loading layers and looping effects stop before the result dialog
            // opens. Once onDestroy has set downLoadThread to null, a value the worker still
            // posts is dropped.
            case BTN_UI:
                if (downLoadThread == null) {
                    break;
                }
                mProgressbar.setProgress(msg.arg1);

                if (msg.arg1 == 30) {// 进度到 30 时结束抽取
                    mProgressbar.finishLoad();
                    mProgressbar.reset();
                    // The worker also leaves its loop by itself once it has sent 30; the interrupt
                    // also stops it if it is still sleeping.
                    downLoadThread.interrupt();
                    isStartGameStatus = false;

                    if (mCenterBottomLottieView != null) {
                        mCenterBottomLottieView.setVisibility(View.GONE);
                        mCenterBottomLottieView.cancelAnimation();
                        mCenterBottomLottieView.clearAnimation();
                    }

                    if (mOpenLoading != null) {
                        mOpenLoading.setVisibility(View.GONE);
                        mOpenLoading.cancelAnimation();
                        mOpenLoading.clearAnimation();
                    }

                    if (mOpenLoadingBg != null) {
                        mOpenLoadingBg.setVisibility(View.GONE);
                        mOpenLoadingBg.cancelAnimation();
                        mOpenLoadingBg.clearAnimation();
                    }

                    if (mLightBeltLottieView != null && mRightBottomLottieView != null && mLeftTopLottieView != null && mRightBottomLottieView != null && mLeftBottomLottieView != null) {
                        mLightBeltLottieView.pauseAnimation();
                        mRightTopLottieView.pauseAnimation();
                        mLeftTopLottieView.pauseAnimation();
                        mRightBottomLottieView.pauseAnimation();
                        mLeftBottomLottieView.pauseAnimation();
                    }

                    if (objectAnimator != null) {
                        objectAnimator.cancel();
                    }

                    if (animationDrawable != null) {
                        animationDrawable.stop();
                    }

                    // 显示抽取结果
                    showDrawDialog();
                } else if (msg.arg1 == 10) {
                    // An absolute uptime of 10 ms is already in the past, so the message is not
                    // delayed.
                    mHandler.sendEmptyMessageAtTime(END_FRAW_OUT_LET, 10);
                }

                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_game;
    }

    /**
     * Builds the request body, then sends the detail request and the history request; both use the
     * encrypted token made from jsonObject.
     */
    public void initData() {
        game_id = getIntent().getStringExtra("game_id");
        jsonObject = new JSONObject();
        jsonObject.put("id", game_id);
        mPresenter.getGameDetail(DaoUtil.getInstance().getASEToken(jsonObject));

        getGameHistory();

    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // initData runs here, after the base logic, so the view is set up before the requests go
        // out.
        initData();
    }

    /**
     * Called from the BTN_UI branch once the progress reaches 30, after the loading layers and
     * looping effects have stopped; the dialog shows the drawResultInfo stored by
     * onReturnStartGame.
     */
    public void showDrawDialog() {

        startMusic(result_music);

        drawResultDialog = new DrawResultDialog(_mActivity, R.style.BottomCenterDialogStyle, datas, drawResultInfo);
        drawResultDialog.show();
        // The listener is set after show(), but it can only fire when the dialog is dismissed, so
        // the order does not matter.
        drawResultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                if (mLightBeltLottieView != null && mRightBottomLottieView != null && mLeftTopLottieView != null && mRightBottomLottieView != null && mLeftBottomLottieView != null) {
                    mLightBeltLottieView.resumeAnimation();
                    mRightTopLottieView.resumeAnimation();
                    mLeftTopLottieView.resumeAnimation();
                    mRightBottomLottieView.resumeAnimation();
                    mLeftBottomLottieView.resumeAnimation();
                }

                // Dismissal returns the screen to its idle state: lights resume, the status
                // resets, history is fetched again, the pulse and base frames restart and the
                // background music replaces the result track.
                gameStatus.setText(_mActivity.getResources().getString(R.string.title_game_empty));
                getGameHistory();
                if (objectAnimator != null) {
                    objectAnimator.start();
                }
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
                startMusic(game_music);
            }
        });
    }

    /**
     * The shared-preference key "game_music" is a literal string, not the field of the same name;
     * when that flag is true nothing is played and the current player is left as it is.
     */
    public void startMusic(String path) {
        // game_music 为 true 时不播放音乐
        boolean is_music_off = SPUtil.getSharedBooleanData("game_music");
        if (is_music_off) {
            return;
        }
        doPlayVoice(path);
    }

    /**
     * Reuses one MediaPlayer for all tracks. A player that is still playing is released and
     * replaced, and any other player is reset, so each call starts from a fresh idle state.
     */
    public void doPlayVoice(String path) {
        // 游戏背景音乐
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mMediaPlayer = new MediaPlayer();
        }
        // A player that is not playing (paused with the screen) still holds its data source, so
        // it goes back to idle before the new one is set.
        mMediaPlayer.reset();

        try {
            // Assets are read through a file descriptor with an offset and a length, because an
            // asset file sits inside the app package.
            AssetFileDescriptor afd = getAssets().openFd(path);
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The descriptor is closed once the data source is set and before prepare() runs.
            afd.close();
            mMediaPlayer.setOnPreparedListener(mp -> mMediaPlayer.start());
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The listener keeps path from this call: a path under "audio/game/" restarts when it
        // ends, and any other path releases the player and clears the field.
        mMediaPlayer.setOnCompletionListener(mp -> {
            if (path.startsWith("audio/game/")) {
                mMediaPlayer.start();
            } else {
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        });
    }

    /**
     * Utils.isNotFastClick filters rapid repeat taps, and isStartGameStatus blocks a new request
     * until the pending one ends or the draw finishes.
     */
    @OnClick(R.id.start_game)
    void startGame() {
        if (Utils.isNotFastClick()) {
            if (mProgressbar != null && !isStartGameStatus) {
                gameStatus.setText(_mActivity.getResources().getString(R.string.title_game_staring));
                showLoadingDialog();
                mPresenter.getStartGames(DaoUtil.getInstance().getASEToken(jsonObject));
                // Set after the request call, so a second tap cannot send another start request
                // until one of the clearing paths runs.
                isStartGameStatus = true;
            }
        }
    }

    @OnClick(R.id.battle_detail_ll)
    void onShowDialogHistory() {
        // Starts empty and shows whatever history list is stored when the popup opens.
        new GamesHistoryPopup(_mActivity, R.style.BottomDialogStyle, wriggleBeanList).show();
    }

    @OnClick(R.id.game_title_rl)
    void onShowDialogProductDetail() {
        // Does nothing until the detail reply has arrived.
        if (gamesProductBean != null) {
            String detailH5Url = gamesProductBean.getGameInfo().getDetailH5Url();
            new GamesProductDetailPopup(_mActivity, R.style.BottomDialogStyle, detailH5Url).show();
        }
    }

    @OnClick(R.id.user_money_rl)
    void gotoRecharge() {
        _mActivity.startActivity(new Intent(_mActivity, PayActivity.class));
    }

    @OnClick(R.id.back_rl)
    void gotoExit() {
        finish();
    }

    // 充值结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayResult(PayEvent event) {
        // Only error code 3 refreshes the balance; any other pay result is ignored.
        if (event.getErrCode() == 3) {
            getUserInfo();
        }
    }


    public void getUserInfo() {
        showLoadingDialog();
        // The token for this request is built from a null body instead of jsonObject.
        mPresenter.getUserInfo(DaoUtil.getInstance().getASEToken(null));
    }

    public void getGameHistory() {
        // Sends the same id body as the detail request; the reply arrives in
        // onReturnGameHistoryList.
        mPresenter.getGameAllUserHistoryList(DaoUtil.getInstance().getASEToken(jsonObject));
    }

    /**
     * 开始扭蛋进行中
     */
    private void startGameBtn() {
        // Each draw starts a new worker that runs this activity's run() method.
        downLoadThread = new Thread(this);
        downLoadThread.start();
    }

    /**
     * Every size and margin is a fixed fraction of the screen. With a height of 1920 px, for
     * example, the top background is (int)(1920 * 0.683) = 1311 px and the bottom one is
     * (int)(1920 * 0.318) = 610 px.
     */
    public void setBgImageView() {
        int height = DisplayUtil.getScreenHeight(_mActivity);
        int width = DisplayUtil.getScreenWidth(_mActivity);

        int topBgHeight = (int) (height * 0.683f);// 顶部背景高度
        int bottomBgHeight = (int) (height * 0.318f);// 底部背景高度
        int baseHeight = (int) (height * 0.2218f);// 扭蛋机基座高度
        int baseWidth = (int) (width * 0.7526f);// 扭蛋机基座宽度
        int baseTopMargin = (int) (height * 0.6101f);// 扭蛋机基座距离顶部
        int gameCenterTopMargin = (int) (height * 0.239f);// 扭蛋机中部背景距离顶部
        int gameCenterBgHeight = (int) (height * 0.44375f);// 扭蛋机中部背景高度
        int gameCenterBgWidth = (int) (width * 0.78888f);// 扭蛋机中部背景宽度

        int productRlTopMargin = (int) (height * 0.284375f);// 扭蛋投放展示
        int productRlWidth = (int) (width * 0.5222f);// 扭蛋展示
        int productRlHeight = (int) (height * 0.375f);// 扭蛋展示


        int gameCenterTopBgRlTopMargin = (int) (height * 0.1796f);// 扭蛋机上部距离
        int gameCenterTopBgRlWidth = (int) (width * 0.4555f);// 扭蛋机上部宽度
        int gameCenterTopBgRlHeight = (int) (height * 0.1125f);// 扭蛋机上部高度

        int startGameTopMargin = (int) (height * 0.856f);// 开始按钮距离顶部

        int mRightTopLottieViewTopMargin = (int) (height * 0.2912f);// 上侧角光距离顶部
        int mRightTopLottieViewRightMargin = (int) (width * 0.1012f);// 右上角光右边距
        int mRightTopLottieViewWidthMargin = (int) (width * 0.2678f);// 上侧角光宽度

        int game_app_name_height = (int) (height * 0.059375f);// 标题高度

        int game_status_height = (int) (height * 0.04375f);// 状态高度
        int game_status_width = (int) (width * 0.422222f);// 状态宽度
        int game_status_topMargin = (int) (height * 0.2445f);// 状态距离顶部高度

        // The layout params are changed in place and not set again, so the new sizes apply the
        // next time the views are laid out.
        LinearLayout.LayoutParams top_bg_layoutParams = (LinearLayout.LayoutParams) topBg.getLayoutParams();
        LinearLayout.LayoutParams bottom_bg_layoutParams = (LinearLayout.LayoutParams) bottomBg.getLayoutParams();

        FrameLayout.LayoutParams baseCenterBg_layoutParams = (FrameLayout.LayoutParams) gameBaseBg.getLayoutParams();

        baseCenterBg_layoutParams.height = baseHeight;
        baseCenterBg_layoutParams.width = baseWidth;
        baseCenterBg_layoutParams.topMargin = baseTopMargin;
        baseCenterBg_layoutParams.leftMargin = (int) (width * 0.0084f);

        FrameLayout.LayoutParams center_layoutParams = (FrameLayout.LayoutParams) gameCenterBg.getLayoutParams();


        center_layoutParams.topMargin = gameCenterTopMargin;
        center_layoutParams.height = gameCenterBgHeight;
        center_layoutParams.width = gameCenterBgWidth;

        FrameLayout.LayoutParams product_rl_layoutParams = (FrameLayout.LayoutParams) productRl.getLayoutParams();

        product_rl_layoutParams.topMargin = productRlTopMargin;
        product_rl_layoutParams.height = productRlHeight;
        product_rl_layoutParams.width = productRlWidth;

        FrameLayout.LayoutParams top_bg_rl_layoutParams = (FrameLayout.LayoutParams) gameCenterTopBgRl.getLayoutParams();

        top_bg_rl_layoutParams.topMargin = gameCenterTopBgRlTopMargin;
        top_bg_rl_layoutParams.height = gameCenterTopBgRlHeight;
        top_bg_rl_layoutParams.width = gameCenterTopBgRlWidth;


        RelativeLayout.LayoutParams game_app_name_layoutParams = (RelativeLayout.LayoutParams) gameAppName.getLayoutParams();

        game_app_name_layoutParams.height = game_app_name_height;

        FrameLayout.LayoutParams game_status_layoutParams = (FrameLayout.LayoutParams) gameStatus.getLayoutParams();

        game_status_layoutParams.height = game_status_height;
        game_status_layoutParams.width = game_status_width;

        game_status_layoutParams.topMargin = game_status_topMargin;
        game_status_layoutParams.gravity = Gravity.CENTER_HORIZONTAL;


        /**
         *  mLightBeltLottieView 平行光
         */
        FrameLayout.LayoutParams mLightBeltLayoutParams = (FrameLayout.LayoutParams) mLightBeltLottieView.getLayoutParams();

        mLightBeltLayoutParams.topMargin = (int) (height * 0.15525f);
        mLightBeltLayoutParams.width = (int) (width * 0.705556f);
        mLightBeltLayoutParams.height = (int) (height * 0.20925f);

        mLightBeltLayoutParams.rightMargin = (int) (width * 0.031666f);

        /**
         *  mRightTopLottieView 右上角光
         */
        FrameLayout.LayoutParams mRightTopLayoutParams = (FrameLayout.LayoutParams) mRightTopLottieView.getLayoutParams();

        mRightTopLayoutParams.topMargin = mRightTopLottieViewTopMargin;
        mRightTopLayoutParams.width = mRightTopLottieViewWidthMargin;
        // Both top corner lights share one top margin and one width, and take their height from
        // the product area.
        mRightTopLayoutParams.height = productRlHeight;

        mRightTopLayoutParams.rightMargin = mRightTopLottieViewRightMargin;

        /**
         *  mLeftTopLottieView 左上侧角光
         */
        FrameLayout.LayoutParams mLeftTopLayoutParams = (FrameLayout.LayoutParams) mLeftTopLottieView.getLayoutParams();

        mLeftTopLayoutParams.topMargin = mRightTopLottieViewTopMargin;
        mLeftTopLayoutParams.width = mRightTopLottieViewWidthMargin;
        mLeftTopLayoutParams.height = productRlHeight;

        mLeftTopLayoutParams.leftMargin = (int) (width * 0.06891f);

        /**
         *  mRightBottomLayoutParams 右下角光
         */
        int mRightWidthMargin = (int) (width * 0.225f);
        int mRightHeightMargin = (int) (height * 0.104125f);
        int mBottomLottieViewMargin = (int) (height * 0.1775f);// 底部动画距离底部

        FrameLayout.LayoutParams mRightBottomLayoutParams = (FrameLayout.LayoutParams) mRightBottomLottieView.getLayoutParams();
        // The two bottom corner lights, the centre result animation and the loading layer all sit
        // at the same distance from the bottom.
        mRightBottomLayoutParams.bottomMargin = mBottomLottieViewMargin;
        mRightBottomLayoutParams.width = mRightWidthMargin;
        mRightBottomLayoutParams.height = mRightHeightMargin;

        mRightBottomLayoutParams.rightMargin = (int) (width * 0.050556f);

        FrameLayout.LayoutParams mLeftBottomLayoutParams = (FrameLayout.LayoutParams) mLeftBottomLottieView.getLayoutParams();
        mLeftBottomLayoutParams.bottomMargin = mBottomLottieViewMargin;
        mLeftBottomLayoutParams.width = mRightWidthMargin;
        mLeftBottomLayoutParams.height = mRightHeightMargin;

        mLeftBottomLayoutParams.leftMargin = (int) (width * 0.030556f);

        /**
         * 底部中间抽奖动画
         */

        int mCenterWidthMargin = (int) (width * 0.2645f);
        int mCenterHeightMargin = (int) (height * 0.144125f);

        FrameLayout.LayoutParams mBottomLottieViewLayoutParams = (FrameLayout.LayoutParams) mCenterBottomLottieView.getLayoutParams();
        mBottomLottieViewLayoutParams.bottomMargin = mBottomLottieViewMargin;
        mBottomLottieViewLayoutParams.width = mCenterWidthMargin;
        mBottomLottieViewLayoutParams.height = mCenterHeightMargin;


        FrameLayout.LayoutParams start_game_layoutParams = (FrameLayout.LayoutParams) startGameLr.getLayoutParams();

        start_game_layoutParams.topMargin = startGameTopMargin;

        top_bg_layoutParams.height = topBgHeight;
        bottom_bg_layoutParams.height = bottomBgHeight;


        /**
         * 底部中间抽奖 动画
         */


        FrameLayout.LayoutParams mOpenLoadingayoutParams = (FrameLayout.LayoutParams) mOpenLoading.getLayoutParams();
        mOpenLoadingayoutParams.bottomMargin = mBottomLottieViewMargin;
        mOpenLoadingayoutParams.width = mCenterWidthMargin;
        mOpenLoadingayoutParams.height = mCenterHeightMargin;


        // Scales the start view down to 0.8 and back over 2 seconds and repeats without end, until
        // it is cancelled in onPause or when the draw ends.
        PropertyValuesHolder scaleHolderX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.8f, 1f);
        PropertyValuesHolder scaleHolderY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.8f, 1f);
        new ObjectAnimator();
        objectAnimator = ObjectAnimator.ofPropertyValuesHolder(startGameLr, scaleHolderX, scaleHolderY);
        objectAnimator.setDuration(2000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.start();

        // Loads the title font from the app assets and adds fake bold to it.
        Typeface fonts = Typeface.createFromAsset(getAssets(), "fonts/google1.ttf");
        gameAppName.setTypeface(fonts);
        gameAppName.getPaint().setFakeBoldText(true);
    }

    /**
     * Only the image folders are set for the five light views. The base background must be an
     * AnimationDrawable, or the cast fails.
     */
    public void startAnimation() {

        // 平行光
        mLightBeltLottieView.setImageAssetsFolder("light_belt_images/");

        // 右上角光
        mRightTopLottieView.setImageAssetsFolder("right_top_images/");
        // 左上角光
        mLeftTopLottieView.setImageAssetsFolder("left_top_images/");
        // 右下角光
        mRightBottomLottieView.setImageAssetsFolder("right_bottom_images/");
        // 左下角光
        mLeftBottomLottieView.setImageAssetsFolder("left_bottom_images/");

        // 扭蛋基座
        animationDrawable = (AnimationDrawable) gameBaseBg.getBackground();
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }

        // 底部抽奖分层
        if (mOpenLoading != null) {
            // The loading layers stay hidden until openLoading shows them for a draw.
            mOpenLoading.setVisibility(View.GONE);
            mOpenLoading.cancelAnimation();
        }

        // 底部抽奖背景分层
        if (mOpenLoadingBg != null) {
            mOpenLoadingBg.setVisibility(View.GONE);
            mOpenLoadingBg.cancelAnimation();
        }
    }

    /**
     * Shows the centre bottom view and replaces its animation with the result animation before
     * playing it.
     */
    public void endDrawLetAnimation() {
        if (mCenterBottomLottieView != null) {
            mCenterBottomLottieView.setVisibility(View.VISIBLE);
            mCenterBottomLottieView.setImageAssetsFolder("draw_result_images/");
            mCenterBottomLottieView.setAnimation("draw_result_data.json");
            mCenterBottomLottieView.playAnimation();
        }
    }

    /**
     * Runs on a successful start reply. Both layers loop until the BTN_UI branch hides and cancels
     * them at 30; only the front layer is given a new animation file here.
     */
    public void openLoading() {


        if (mOpenLoading != null) {
            mOpenLoading.setVisibility(View.VISIBLE);
            mOpenLoading.setAnimation("open_ing_result1.json");
            mOpenLoading.loop(true);
            mOpenLoading.playAnimation();
        }

        if (mOpenLoadingBg != null) {
            mOpenLoadingBg.setVisibility(View.VISIBLE);
            mOpenLoadingBg.loop(true);
            mOpenLoadingBg.playAnimation();
        }

    }

    @Override
    protected GamesContract.Presenter bindPresenter() {
        return new GamesPresenter();
    }

    /**
     * A null reply is ignored. Any non-null reply resets the progress bar, so the next draw counts
     * up from the bar's start again.
     */
    @Override
    public void onReturnGameDetail(ResponseBody<GamesProductBean> response) {

        if (response == null) return;

        if (mProgressbar != null) {
            mProgressbar.reset();
        }

        // Only code "200" stores the product and refreshes the panel; other codes leave the
        // previous product in place.
        if (response.getCode().equals("200")) {
            gamesProductBean = response.getData();
            mHandler.sendEmptyMessageAtTime(PRODUCT_UI, 10);
        }

    }

    @Override
    public void onReturnStartGame(ResponseBody<DrawResultInfo> response) {

        // The loading dialog opened by startGame is closed before the null check, so it closes for
        // every reply.
        dismissDialog();

        if (response == null) return;

        if (response.getCode().equals("200")) {

            openLoading();

            // The new balance is stored before PRODUCT_UI is posted, so the panel shows it.
            SPUtil.setSharedIntData("user_money", response.getData().getUserInfo().getAmount());

            // Posts a DrawerEvent with "1" to any other EventBus subscribers.
            EventBus.getDefault().post(new DrawerEvent("1"));

            mHandler.sendEmptyMessageAtTime(PRODUCT_UI, 10);
            drawResultInfo = response.getData();

            // If the bar reports stopped while a worker still exists, that worker is interrupted
            // and no new one starts; otherwise a new worker begins the count.
            if (mProgressbar.isStop() && downLoadThread != null) {
                downLoadThread.interrupt();
            } else {
                startGameBtn();
            }
        }
    }

    @Override
    public void onReturnGameHistoryList(ResponseBody<WriggleListBean> response) {
        // On a null reply or a code other than "200", the previous history list stays in place.
        if (response == null) return;
        if (response.getCode().equals("200")) {
            wriggleBeanList = response.getData().getWriggleList();
        }
    }

    @Override
    public void onReturnWaitUserList(ResponseBody<Object> responseBody) {

    }


    @Override
    public void onUserInfo(ResponseBody<UserInfoBean> response) {
        // On "200" the profile fields are cached in shared preferences and the panel is refreshed
        // so it shows the new balance.
        if (response == null) return;
        if (response.getCode().equals("200")) {
            userInfoBean = response.getData();
            UserInfoBean.UserInfoBeans userInfoBeans = response.getData().getUserInfo();
            SPUtil.setSharedStringData("user_nickname", userInfoBeans.getUserName());
            SPUtil.setSharedStringData("user_avatar", userInfoBeans.getIco());
            SPUtil.setSharedStringData("u_id", userInfoBeans.getId());
            SPUtil.setSharedIntData("user_money", userInfoBeans.getAmount());
            SPUtil.setSharedStringData("user_inviteCode", userInfoBeans.getInviteCode());

            // Unlike the other PRODUCT_UI posts, this one is delayed by 10 ms instead of being set
            // to an absolute time.
            mHandler.sendEmptyMessageDelayed(PRODUCT_UI, 10);
        }
    }

    /**
     * MVP 无钻石/钱提示
     */
    public void showPayDialogTip() {

        // Called for tip code "106". Choice 1 opens PayActivity, and the dialog is dismissed after
        // the switch whatever the choice.
        new RechargeMannagerDialog(_mActivity, R.style.BottomDialogStyle, true, (dialog, which) -> {
            switch (which) {
                case 0:
                    dialog.dismiss();
                    break;
                case 1:
                    _mActivity.startActivity(new Intent(_mActivity, PayActivity.class));
                    break;
            }
            dialog.dismiss();
        }).show();


    }

    /**
     * Worker loop: each pass reads the bar, adds 2, sleeps 100 ms and posts the sum as a BTN_UI
     * message. From 0 it posts 2, 4, ... 30, which is 15 messages over about 1.5 s.
     */
    @Override
    public void run() {
        try {
            while (downLoadThread != null && !downLoadThread.isInterrupted()) {
                // The bar is updated on the main thread only after each message is handled, so the
                // next read waits through the sleep before it sees the previous value.
                float progress = mProgressbar.getProgress() + 2;// 这里我们假设叠加的速度为2
                Thread.sleep(100);
                Message msg = mHandler.obtainMessage();
                msg.arg1 = (int) progress;
                msg.what = BTN_UI;
                mHandler.sendMessage(msg);
                // The loop ends only when the sum equals exactly 30, when the thread is
                // interrupted, or when downLoadThread becomes null.
                if (progress == 30) {// 进度到 30 时结束
                    break;
                }
            }
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showError(Throwable errorMsg) {

        // Clears the guard so the start view works again, closes the loading dialog, shows the
        // error text and resets the status line.
        isStartGameStatus = false;
        dismissDialog();
        ToastUtil.showShort(errorMsg.getMessage());
        gameStatus.setText(_mActivity.getResources().getString(R.string.title_game_empty));
    }

    @Override
    public void showTipCode(String code) {
        isStartGameStatus = false;
        // Only "106" opens the recharge prompt; any other code only clears the start guard.
        switch (code) {
            case "106":
                showPayDialogTip();
                break;
        }
    }

    @Override
    public void complete() {
        // Clears the start guard when the presenter signals completion.
        isStartGameStatus = false;
    }

    VideoView mVideoView;

    /**
     * The music player is released here. With downLoadThread set to null, a running worker leaves
     * its loop after the current sleep.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no EventBus event reaches a destroyed
        // activity.
        EventBus.getDefault().unregister(this);

        if (objectAnimator != null) {
            objectAnimator.cancel();
            objectAnimator = null;
        }

        if (animationDrawable != null) {
            animationDrawable = null;
        }

        if (null != player) {
            player.release();
        }

        // The player is released and the field cleared, so onResume and the completion listener
        // find no player.
        if (null != mMediaPlayer) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        if (null != downLoadThread) {
            downLoadThread = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resumes the players paused in onPause. The pulse animator starts again from its
        // beginning.
        if (player != null) {
            player.start();
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }

        if (objectAnimator != null) {
            objectAnimator.start();
        }

        if (animationDrawable != null) {
            animationDrawable.start();
        }

        if (mLightBeltLottieView != null && mRightBottomLottieView != null && mLeftTopLottieView != null && mRightBottomLottieView != null && mLeftBottomLottieView != null) {
            mLightBeltLottieView.resumeAnimation();
            mRightTopLottieView.resumeAnimation();
            mLeftTopLottieView.resumeAnimation();
            mRightBottomLottieView.resumeAnimation();
            mLeftBottomLottieView.resumeAnimation();
        }

        // Asks for the game detail again on each resume; the reply resets the progress bar and
        // refreshes the product panel.
        if (mPresenter != null) {
            mPresenter.getGameDetail(DaoUtil.getInstance().getASEToken(jsonObject));
        }

    }

    /**
     * Mirrors onResume: the players pause, and the pulse animator, base frames and five light
     * animations stop until onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (player != null) {
            player.pause();
        }

        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        if (animationDrawable != null) {
            animationDrawable.stop();
        }

        if (mLightBeltLottieView != null && mRightBottomLottieView != null && mLeftTopLottieView != null && mRightBottomLottieView != null && mLeftBottomLottieView != null) {
            mLightBeltLottieView.pauseAnimation();
            mRightTopLottieView.pauseAnimation();
            mLeftTopLottieView.pauseAnimation();
            mRightBottomLottieView.pauseAnimation();
            mLeftBottomLottieView.pauseAnimation();
        }

    }
}
