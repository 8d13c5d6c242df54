// A plain stand-in for CircleDialog's ad dialog: an androidx DialogFragment with a close button
// (placed by the close gravity and padding, joined to the ad by a connector line) over a pager of
// ad pictures, as wide as the given share of the screen and square.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mylhyl.circledialog.engine.ImageLoadEngine;
import com.mylhyl.circledialog.view.listener.OnAdItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder only gathers settings; its show() hands the Builder itself to a new AdDialog, which
 * reads those fields when it builds its views in onCreateView. Changes made to the Builder after
 * show() can therefore still appear if they come before the view is built. An AdDialog that the
 * system rebuilds has no Builder, so it shows no dialog.
 */
public final class CircleDialog {
    private CircleDialog() {
    }

    public static class Builder {
        private float width = 0.9f;
        private ImageLoadEngine imageLoadEngine;
        private final List<String> adUrls = new ArrayList<>();
        private OnAdItemClickListener adListener;
        private boolean adIndicator = true;
        private int[] closePadding;
        private int closeGravity = Gravity.END;
        private int connectorWidth;
        private int connectorHeight;

        /** Share of the screen width, 0..1. */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setImageLoadEngine(ImageLoadEngine imageLoadEngine) {
            this.imageLoadEngine = imageLoadEngine;
            return this;
        }

        public Builder setAdUrl(List<String> urls, OnAdItemClickListener listener) {
            adUrls.clear();
            adUrls.addAll(urls);
            adListener = listener;
            return this;
        }

        /** With more than one ad, shows "page/count" under the pictures. */
        public Builder setAdIndicator(boolean show) {
            adIndicator = show;
            return this;
        }

        /** Left, top, right, bottom padding of the close button, in px. */
        public Builder setClosePadding(int[] padding) {
            closePadding = padding;
            return this;
        }

        /** Only the horizontal part of the gravity places the close button. */
        public Builder setCloseGravity(int gravity) {
            closeGravity = gravity;
            return this;
        }

        public Builder setCloseConnector(int width, int height) {
            connectorWidth = width;
            connectorHeight = height;
            return this;
        }

        public DialogFragment show(FragmentManager manager) {
            AdDialog dialog = new AdDialog();
            dialog.builder = this;
            dialog.show(manager, "CircleDialog");
            return dialog;
        }
    }

    public static class AdDialog extends DialogFragment {
        private Builder builder;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) {
                // Rebuilt by the system without its builder: nothing to show.
                setShowsDialog(false);
            }
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (builder == null) {
                return null;
            }
            final Context context = requireContext();
            int gravity = builder.closeGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);

            TextView close = new TextView(context);
            close.setText("\u00D7");
            close.setTextSize(28);
            close.setTextColor(Color.WHITE);
            if (builder.closePadding != null && builder.closePadding.length == 4) {
                close.setPadding(builder.closePadding[0], builder.closePadding[1], builder.closePadding[2], builder.closePadding[3]);
            }
            close.setOnClickListener(v -> dismiss());
            LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            closeParams.gravity = gravity;
            root.addView(close, closeParams);
            if (builder.connectorWidth > 0 && builder.connectorHeight > 0) {
                View connector = new View(context);
                connector.setBackgroundColor(Color.WHITE);
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(builder.connectorWidth, builder.connectorHeight);
                lineParams.gravity = gravity;
                root.addView(connector, lineParams);
            }

            int side = (int) (getResources().getDisplayMetrics().widthPixels * builder.width);
            ViewPager pager = new ViewPager(context);
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return builder.adUrls.size();
                }

                @Override
                public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                    return view == object;
                }

                @NonNull
                @Override
                public Object instantiateItem(@NonNull ViewGroup pages, final int position) {
                    ImageView image = new ImageView(context);
                    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    if (builder.imageLoadEngine != null) {
                        builder.imageLoadEngine.loadImage(context, image, builder.adUrls.get(position));
                    }
                    image.setOnClickListener(v -> {
                        if (builder.adListener == null || builder.adListener.onItemClick(v, position)) {
                            dismiss();
                        }
                    });
                    pages.addView(image);
                    return image;
                }

                @Override
                public void destroyItem(@NonNull ViewGroup pages, int position, @NonNull Object object) {
                    pages.removeView((View) object);
                }
            });
            root.addView(pager, new LinearLayout.LayoutParams(side, side));
            if (builder.adIndicator && builder.adUrls.size() > 1) {
                final TextView indicator = new TextView(context);
                indicator.setTextColor(Color.WHITE);
                indicator.setGravity(Gravity.CENTER);
                indicator.setText("1/" + builder.adUrls.size());
                pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        indicator.setText((position + 1) + "/" + builder.adUrls.size());
                    }
                });
                root.addView(indicator, new LinearLayout.LayoutParams(side, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return root;
        }
    }
}
