/*
 * Binds GamesChannelBean games into a two-column grid of cards built from a single item layout.
 * The constructor derives the card width from the screen width minus three dp_15 gutters. convert
 * sizes each image from that width, fills name and price, sets horizontal margins from the item's
 * position to split the columns, and opens the game detail when the image is tapped.
 */
package com.fenremex.pocketeggs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.activity.GamesDetailActivity;
import com.fenremex.pocketeggs.entity.GamesChannelBean;
import com.fenremex.pocketeggs.utils.GlideUtil;
import com.fenremex.pocketeggs.widget.viewholder.MachineViewHolder;
import com.loopeer.shadow.ShadowView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 文件描述：首页 N 个item的样式（main pager 首页）machine --> game list
 */
public class MachinesGamesListAdapter extends BaseQuickAdapter<GamesChannelBean.GameInfoBean, MachineViewHolder> {
    /**
     * Half of the screen width after three dp_15 gutters. For example, 1080px with dp_15 = 45
     * gives (1080 - 135) / 2 = 472 (472.5 truncated).
     */
    int imageWidth;
    private int imageHeight;
    private boolean otherMachine = false;
    private int columnCount = 2;
    private int dp6;
    private int dp12;
    private String machineTypeId;

    public MachinesGamesListAdapter( Context context) {
        super(R.layout.recyclerview_item_other_machine);

        imageWidth = (int) (((UIUtil.getScreenWidth(context) - context.getResources().getDimensionPixelSize(R.dimen.dp_15) * 3) / 2f));

        dp6 = context.getResources().getDimensionPixelSize(R.dimen.dp_6);
        dp12 = context.getResources().getDimensionPixelSize(R.dimen.dp_12);

    }

    @Override
    protected void convert(MachineViewHolder helper, GamesChannelBean.GameInfoBean item) {
        ImageView imageView = helper.getView(R.id.image_iv);
        ShadowView.LayoutParams params = (ShadowView.LayoutParams) imageView.getLayoutParams();
        // Image height is 1.28 times the width, so 472 gives 604 (604.16 truncated).
        params.height = (int) (imageWidth * 1.28f);
        imageView.setLayoutParams(params);

        GlideUtil.displayImage(mContext, item.getPic(), imageView);
        helper.titleTv.setText(item.getName());
        helper.priceTv.setText(item.getPrice() + "");

        LinearLayout linearLayout = helper.getView(R.id.item_layout);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        int leftMargin = 0;
        int rightMargin = 0;
        // Shifting by one puts position 0 on 1, which takes the (left 0, right dp6) branch.
        // Position 1 becomes 2 and gets (left dp6, right 0).
        int adapterPosition = otherMachine ? helper.getAdapterPosition() : helper.getAdapterPosition() + 1;
        if (adapterPosition % columnCount == 0) {
            leftMargin = otherMachine ? 0 : dp6;
            rightMargin = otherMachine ? dp12 : 0;
        } else {
            // With columnCount 2, either n or n-1 is even, so the innermost else never runs.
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
