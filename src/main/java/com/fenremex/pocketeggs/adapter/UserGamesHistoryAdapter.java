/*
 * Lists the user's game history as rows showing a product icon, product name and formatted time.
 * Tapping the icon opens the item's detail page in WebViewActivity when the item carries a URL.
 */
package com.fenremex.pocketeggs.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.activity.WebViewActivity;
import com.fenremex.pocketeggs.entity.UserGamesHisotryBean;
import com.fenremex.pocketeggs.utils.GlideUtil;
import com.fenremex.pocketeggs.utils.Utils;

public class UserGamesHistoryAdapter extends BaseQuickAdapter<UserGamesHisotryBean.WrigglesInfoBean, BaseViewHolder> {

    public UserGamesHistoryAdapter() {
        super(R.layout.activity_user_games_history_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserGamesHisotryBean.WrigglesInfoBean item) {
        GlideUtil.displayImage(mContext, item.getIco(), helper.getView(R.id.product_iv), 6);
        helper.setText(R.id.product_tv, item.getProductName());
        helper.setText(R.id.product_time, Utils.getDate2String(item.getCreateTime()) + "");
        // Set again on every bind so that a recycled row opens the page of the item it currently
        // shows.
        helper.getView(R.id.product_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null or empty detail URL the tap does nothing.
                if(!TextUtils.isEmpty(item.getDetailH5Url())) {
                    WebViewActivity.newInstance(mContext, item.getDetailH5Url());
                }
            }
        });

    }
}
