/*
 * Shows game entries as category tiles with a picture and a name, using item_category for each row
 * of the list passed to the constructor.
 */
package com.fenremex.pocketeggs.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.entity.HomeGamesResult;

import java.util.List;

public class CategoriesAdapter extends BaseQuickAdapter<HomeGamesResult.DataBean.GameInfoBean, BaseViewHolder> {
    public CategoriesAdapter(@Nullable List<HomeGamesResult.DataBean.GameInfoBean> data) {
        super(R.layout.item_category, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomeGamesResult.DataBean.GameInfoBean item) {
        ImageView catIv = helper.getView(R.id.image_iv);
        RequestOptions options = new RequestOptions();
        // ALL keeps both the downloaded original and the resized result in Glide's disk cache, so
        // a row that scrolls back into view can reuse the picture without downloading it again.
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(item.getPic()).apply(options).into(catIv);
        helper.setText(R.id.title_tv, item.getName());

        catIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
