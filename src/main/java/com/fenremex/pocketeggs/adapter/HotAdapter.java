/*
 * Shows the hottest games as ranked rows, each with a picture, name, price and rank number.
 * Pictures are loaded with full disk caching. Tapping the picture opens GamesDetailActivity for
 * that game.
 */
package com.fenremex.pocketeggs.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.activity.GamesDetailActivity;
import com.fenremex.pocketeggs.entity.HomeGamesResult;
import com.fenremex.pocketeggs.utils.LogUtils;

/**
 * @FileName HotAdapter
 * 最热商品adapter
 */

public class HotAdapter extends BaseQuickAdapter<HomeGamesResult.DataBean.GameInfoBean, BaseViewHolder> {

    public HotAdapter() {
        super(R.layout.item_hot);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeGamesResult.DataBean.GameInfoBean item) {
        ImageView imageView = helper.getView(R.id.image_iv);
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getPic()).apply(options).into(imageView);
        LogUtils.v("title_tv" + item.getName());
        helper.setText(R.id.title_tv, item.getName());
        helper.setText(R.id.price_tv, item.getPrice() + "");
        // The rank is the holder's adapter position plus one. The addition runs before the string
        // concatenation, so position 0 shows "1" and position 4 shows "5".
        helper.setText(R.id.rank_tv, helper.getAdapterPosition() + 1 + "");

        helper.getView(R.id.image_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id is passed as a string by concatenating it with an empty string.
                GamesDetailActivity.startAction(mContext, item.getId() + "");
            }
        });
    }
}
