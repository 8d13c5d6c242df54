/*
 * Shows the about screen: it sets a transparent status bar with dark icons, titles the toolbar,
 * shows the app version and hides the app store scoring row. Tapping the user agreement row opens
 * a fixed agreement page in WebViewActivity. The annotated view fields are assigned by
 * AboutUSActivity_ViewBinding, which also routes the agreement row's click to goToAgreement.
 */
package com.fenremex.pocketeggs.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.base.BaseActivity;
import com.fenremex.pocketeggs.utils.AppConstants;
import com.fenremex.pocketeggs.widget.textview.SuperTextView;

public class AboutUSActivity extends BaseActivity {

    @BindView(R.id.icon_iv)
    ImageView iconIv;
    @BindView(R.id.version_tv)
    TextView versionTv;

    @BindView(R.id.appStoreScoring_rl)
    SuperTextView appStoreScoringRl;

    @BindView(R.id.userAgreement_rl)
    SuperTextView userAgreementRl;
    @Override
    public int getContentViewResId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        setToolBarTitleResId(R.string.toolbar_title_about_us);
        versionTv.setText(AppConstants.getAppVer());

        // GONE, not INVISIBLE, so the hidden scoring row takes no space in the layout.
        appStoreScoringRl.setVisibility(View.GONE);
    }

    /**
     * The binding class calls this for clicks on the agreement row.
     */
    @OnClick(R.id.userAgreement_rl)
    void goToAgreement() {
        WebViewActivity.newInstance(_mActivity, "https://www.agreement-host.example/awm.html");
    }

}
