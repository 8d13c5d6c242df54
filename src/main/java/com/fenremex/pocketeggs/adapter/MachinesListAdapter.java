/*
 * Binds HomeGamesResult games into cards for the nested two-column grid that MachinesAdapter
 * builds for type-3 rows. The machine type given at construction picks both the item layout and a
 * fixed image height of 248dp or 236dp. convert loads the picture, fills name and price, sets each
 * card's horizontal margins from its position, and makes an image tap open that game's detail.
 */
package com.fenremex.pocketeggs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.activity.GamesDetailActivity;
import com.fenremex.pocketeggs.entity.HomeGamesResult;
import com.fenremex.pocketeggs.utils.DisplayUtil;
import com.fenremex.pocketeggs.utils.GlideUtil;
import com.fenremex.pocketeggs.widget.viewholder.MachineViewHolder;
import com.loopeer.shadow.ShadowView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 文件描述：首页 N 个item的样式（main pager 首页）machine --> game list
 */
public class MachinesListAdapter extends BaseQuickAdapter<HomeGamesResult.DataBean.GameInfoBean, MachineViewHolder> {

    private int imageHeight;
    private boolean otherMachine = false;
    private int columnCount = 2;
    private int dp6;
    private int dp12;
    /**
     * equals is called on it in the constructor and in every convert, so it must not be null.
     */
    private String machineTypeId;

    public MachinesListAdapter(Context context, String machineTypeId) {
        // "10027" gets the machine card layout; every other type gets the other-machine layout.
        super(machineTypeId.equals("10027") ? R.layout.recyclerview_item_machine : R.layout.recyclerview_item_other_machine);

        UIUtil.getScreenWidth(context);

        this.machineTypeId = machineTypeId;
        context.getResources().getDimensionPixelSize(R.dimen.dp_12);
        dp6 = context.getResources().getDimensionPixelSize(R.dimen.dp_6);
        dp12 = context.getResources().getDimensionPixelSize(R.dimen.dp_12);

    }

    @Override
    protected void convert(MachineViewHolder helper, HomeGamesResult.DataBean.GameInfoBean item) {
        ImageView imageView = helper.getView(R.id.image_iv);
        ShadowView.LayoutParams params = (ShadowView.LayoutParams) imageView.getLayoutParams();
        // The height is a fixed dp value chosen by machine type and written into the image's
        // existing layout params object.
        params.height = (int) DisplayUtil.dip2px(machineTypeId.equals("10027") ? 248 : 236);

        GlideUtil.displayImage(mContext, item.getPic(), imageView);

        helper.titleTv.setText(item.getName());
        helper.priceTv.setText(item.getPrice() + "");

        LinearLayout linearLayout = helper.getView(R.id.item_layout);

        // Margins are written into the card's existing params object, so each bind overwrites the
        // values a recycled view carried.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        int leftMargin = 0;
        int rightMargin = 0;
        // otherMachine stays false, so position + 1 is used. Even positions get (left 0, right
        // dp6), and odd positions get (left dp6, right 0), giving a dp6 gap between the two
        // columns. The innermost else below never runs while columnCount is 2.
        int adapterPosition = otherMachine ? helper.getAdapterPosition() : helper.getAdapterPosition() + 1;
        if (adapterPosition % columnCount == 0) {
            leftMargin = otherMachine ? 0 : dp6;
            rightMargin = otherMachine ? dp12 : 0;
        } else {
            if ((adapterPosition - 1) % columnCount == 0) {
                leftMargin = 0;
                rightMargin = dp6;
            } else {
                leftMargin = otherMachine ? dp12 : dp6;
                rightMargin = otherMachine ? 0 : dp6;

            }


        }
        layoutParams.leftMargin = leftMargin;
        layoutParams.rightMargin = rightMargin;

        // Only the image opens GamesDetailActivity, passing the game id as a string.
        helper.getView(R.id.image_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GamesDetailActivity.startAction(mContext, item.getId() + "");
            }
        });

    }


}
