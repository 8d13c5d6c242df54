/*
 * Looks up the four views of a MachineViewHolder in its item view by resource id and stores them
 * in the holder's public fields, then clears those fields when unbound.
 */
package com.fenremex.pocketeggs.widget.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenremex.pocketeggs.R;
import com.loopeer.shadow.ShadowView;

public class MachineViewHolder_ViewBinding implements Unbinder {
    private MachineViewHolder target;

    @UiThread
    public MachineViewHolder_ViewBinding(MachineViewHolder target, View source) {
        this.target = target;

        // Each lookup is required; the quoted field name goes into the error raised if the view is
        // missing or has another type.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", ImageView.class);
        target.shadowView = Utils.findRequiredViewAsType(source, R.id.shadow_view, "field 'shadowView'", ShadowView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MachineViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.priceTv = null;
        target.imageIv = null;
        target.shadowView = null;
    }
}
