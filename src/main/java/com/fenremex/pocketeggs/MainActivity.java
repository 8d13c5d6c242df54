/*
 * Hosts the app's main screen: on setup it places the main fragment in its container, and after
 * setup it asks the presenter for a version check, while checkVersionCallBack takes a CheckVerBean
 * response and may open an upgrade dialog. The back key is intercepted so the app exits only on a
 * second press within two seconds. getEveryDayRecomend shows an image ad dialog built from
 * listRecommend, and tapping an ad only shows a toast.
 */
package com.fenremex.pocketeggs;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.fenremex.pocketeggs.base.BaseMVPActivity;
import com.fenremex.pocketeggs.entity.CheckVerBean;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.fragment.MainFragment;
import com.fenremex.pocketeggs.presenter.MainPresenter;
import com.fenremex.pocketeggs.presenter.contract.MainContract;
import com.fenremex.pocketeggs.utils.AppManager;
import com.fenremex.pocketeggs.utils.AppVersionManager;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.fenremex.pocketeggs.utils.SPUtil;
import com.fenremex.pocketeggs.utils.ToastUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.engine.ImageLoadEngine;
import com.mylhyl.circledialog.view.listener.OnAdItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseMVPActivity<MainContract.Presenter> implements MainContract.View {

    public final static String TAG = "MainActivity";

    private long mExitTime;
    List<String> listRecommend = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.violet).init();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // Looks up a fragment already attached under this tag, so after recreation the existing
        // one is reused instead of a second instance being stacked.
        MainFragment mainFragment = (MainFragment) supportFragmentManager.findFragmentByTag(MainFragment.TAG);
        if (mainFragment == null) {
            mainFragment = MainFragment.newInstance();
        }
        transaction.replace(R.id.fl_container, mainFragment, MainFragment.TAG);
        // Allowing state loss avoids the exception a plain commit throws once state is saved, but
        // such a commit may then be dropped on restore.
        transaction.commitAllowingStateLoss();
    }

    private void checkAppVersion(CheckVerBean result) {
        if (result.isUpdate()) {
            // The download address is saved before the dialog opens; the "" + concatenations turn
            // a null content or address into the text "null".
            SPUtil.setSharedStringData("share_down_url", result.getDownUrl());
            AppVersionManager.upgradeApp(this, "是否升级到最版本？", "" + result.getContent(), "", "" + result.getDownUrl());
        }
    }


    public void getEveryDayRecomend() {
        // The picture's address: the system property pocketeggs.recommend_pic when set, else the given one.
        String picture = System.getProperty("pocketeggs.recommend_pic", "http://cdn.example/tanchuang1.png");
        // Each call appends another entry, so the list, and the dialog's ad list with it, grows
        // with every call.
        listRecommend.add(picture);
        new CircleDialog.Builder()
                .setWidth(0.7f)
                .setImageLoadEngine(new ImageLoadEngine() {
                    @Override
                    public void loadImage(Context context, ImageView view, String adUrl) {
                        // The engine ignores the adUrl it receives and always loads picture.
                        Glide.with(context).load(picture)
                                .into(view);
                    }
                })
                .setAdUrl(listRecommend,new OnAdItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position) {
                        ToastUtil.showShort("跳转到游戏页面活动页");
                        return true;
                    }
                })

                .setAdIndicator(false)
                .setClosePadding(new int[]{20, 0, 0, 0})
                .setCloseGravity(781)
                .setCloseConnector(2, 50)
                .show(getSupportFragmentManager());

    }


    @Override
    public void showTipCode(String showTip) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event is handled here; repeats from a held key go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出应用程序
     */
    private void exitApp() {
        // Example: with mExitTime 0, a press at 10000 ms shows the toast and stores 10000; a press
        // at 11500 ms gives 1500, not over 2000, so the app exits.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            ToastUtil.showShort("再按一次退出应用");
            mExitTime = System.currentTimeMillis();
        } else {
            AppManager.getAppManager().AppExit(this, false);
        }
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        mPresenter.checkVersion(DaoUtil.getInstance().getASEToken(null));
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainContract.Presenter bindPresenter() {
        return new MainPresenter();
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError(Throwable e) {
        ToastUtil.showShort(e.getMessage());
    }


    @Override
    public void checkVersionCallBack(ResponseBody<CheckVerBean> response) {
        // A null response is ignored; otherwise its data goes to checkAppVersion, which acts only
        // when isUpdate is true.
        if (response == null) return;
        checkAppVersion(response.getData());

    }
}
