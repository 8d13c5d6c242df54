/*
 * Holds one list row's shadow container, title, price and image views for an adapter built on
 * BaseViewHolder, and fills them by resource id when the holder is built.
 */
package com.fenremex.pocketeggs.widget.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenremex.pocketeggs.R;
import com.loopeer.shadow.ShadowView;

public class MachineViewHolder extends BaseViewHolder {

    @BindView(R.id.shadow_view)
    public ShadowView shadowView;


    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.price_tv)
    public TextView priceTv;
    @BindView(R.id.image_iv)
    public ImageView imageIv;

    public MachineViewHolder(View view) {
        super(view);
        // Binding runs in the constructor, so all four fields are set before any adapter code
        // reads them.
        ButterKnife.bind(this, view);
    }
}
