/*
 * Shows the user agreement layout with a transparent status bar, dark status icons and the
 * agreement title on the toolbar; it has no other logic.
 */
package com.fenremex.pocketeggs.activity;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.base.BaseActivity;

public class AgreementActivity extends BaseActivity {

    @Override
    public int getContentViewResId() {
        return R.layout.activity_agreetment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        setToolBarTitleResId(R.string.title_userAgreement);
    }
}
