/*
 * Builds the home-page list, choosing each row's layout from the MultipleItem's view type: 1
 * banner, 2 five-column category grid, 3 game section, 4 horizontal hot strip, 5 three-game
 * recommend card. The constructor's machineTypeId decides what a type-3 row becomes. For "10027"
 * it is a card with four fixed game slots; otherwise it is a two-column grid backed by one
 * MachinesListAdapter kept in a field. convert hands each row to one init method, which casts the
 * item to the bean that type carries. For the grid, the loadMore flag set through setMoreLoad
 * decides whether the next type-3 bind replaces or appends the games.
 */
package com.fenremex.pocketeggs.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.activity.ChannelActivity;
import com.fenremex.pocketeggs.activity.GamesDetailActivity;
import com.fenremex.pocketeggs.entity.BannersResult;
import com.fenremex.pocketeggs.entity.HomeGamesResult;
import com.fenremex.pocketeggs.entity.MultipleItem;
import com.fenremex.pocketeggs.entity.TitleTypeResultBean;
import com.fenremex.pocketeggs.utils.DisplayUtil;
import com.fenremex.pocketeggs.utils.LogUtils;
import com.fenremex.pocketeggs.utils.Utils;
import com.fenremex.pocketeggs.widget.HomeBanner;

import java.util.List;

/**
 * 文件描述：首页 N 个item的样式（main pager 首页）
 */

public class MachinesAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    /**
     * Compared with "10027" through equals, both here and in initMachines, so it must not be null.
     * It is also handed to the nested MachinesListAdapter.
     */
    private String machineTypeId;
    private int imageHeight;
    /**
     * Banner view from the most recent type-1 bind; null until a banner row has been bound.
     */
    HomeBanner mBanner;
    private int columnCount = 2;
    private int dp6;
    private int dp12;
    /**
     * false makes the next grid bind call replaceData; true makes it call addData.
     */
    private boolean loadMore=false;
    /**
     * Created on the first non-"10027" type-3 bind and reused afterwards, so appended pages build
     * up in one list; setMachinesListAdapter can swap it.
     */
    MachinesListAdapter machinesListAdapter;

    public MachinesAdapter(List<MultipleItem> data, String machineTypeId) {
        super(data);

        this.machineTypeId = machineTypeId;
        // These ids must match the item type each MultipleItem reports, since
        // BaseMultiItemQuickAdapter picks the layout by that value.
        addItemType(1, R.layout.recyclerview_item_banner);
        addItemType(2, R.layout.recyclerview_item_category);
        // Chosen once, at construction. Outside "10027" the type-3 row reuses the category layout
        // because the grid branch needs its recyclerView.
        addItemType(3, machineTypeId.equals("10027") ? R.layout.recyclerview_item_normal_recommend : R.layout.recyclerview_item_category);

        addItemType(4, R.layout.recyclerview_item_hot);//热门

        addItemType(5, R.layout.recyclerview_item_recommend);//推荐 三个


    }

    @Override
    protected void convert(BaseViewHolder holder, MultipleItem item) {

        // A view type with no case here leaves the recycled row showing its old content.
        switch (holder.getItemViewType()) {
            case 1:
                initBanner(holder, item);
                break;
            case 3://normal recommend item
                initMachines(holder, item);
                break;

            case 5:
                initRecommend(holder, item);
                break;

            case 4:
                initHot(holder, item);
                break;
            case 2:
                initCategories(holder, item);
                break;
        }
    }

    /**
     * bannerBean 首页顶部的banner
     *
     * @param holder
     * @param item
     */
    private void initBanner(BaseViewHolder holder, MultipleItem item) {

        // Captured by the click delegate below, so taps resolve against the list from this bind.
        List<BannersResult.BannerBean> bannerInfo = ((BannersResult) item).getBannerInfo();
        mBanner = holder.getView(R.id.banner);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBanner.getLayoutParams();
        // Banner height is 0.544 of the screen width plus the status bar height. For example, a
        // 1080px screen gives 587 (587.52 truncated); with a 63px status bar the height becomes
        // 650.
        int bannerHeight = (int) (DisplayUtil.getScreenWidth(mContext) * 0.544f);
        int statusBarHeight = DisplayUtil.getStatusBarHeight(mContext);
        DisplayUtil.getDimenSize(R.dimen.dp_12);
        layoutParams.height = statusBarHeight + bannerHeight;

        // Fills each page's image_iv with the banner picture; DiskCacheStrategy.ALL keeps both the
        // source and the decoded image in Glide's disk cache.
        HomeBanner.Adapter adapter = (HomeBanner.Adapter<View, BannersResult.BannerBean>) (banner, view, bannerBean, position) -> {
            ImageView image = view.findViewById(R.id.image_iv);

            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(bannerBean.getPic()).apply(options).into(image);
        };


        // A non-empty URL wins and opens the web page; otherwise a non-zero id opens the game
        // detail; otherwise the tap does nothing. For example, url "" with id 35 starts
        // GamesDetailActivity with "35".
        mBanner.setDelegate((banner, itemView, model, position) -> {

            if (bannerInfo == null) {
                return;
            }
            if (!TextUtils.isEmpty((bannerInfo.get(position).getUrl()))) {
                Utils.initWebIntent(mContext, bannerInfo.get(position).getUrl());
            } else if (bannerInfo.get(position).getId() != 0) {
                GamesDetailActivity.startAction(mContext, bannerInfo.get(position).getId() + "");


            }

        });
        mBanner.setAdapter(adapter);


        // item_banner is the page layout whose image_iv the adapter above fills.
        mBanner.setData(R.layout.item_banner, bannerInfo, null);

    }

    /**
     * Builds a new five-column grid and a new CategoriesAdapter on every bind, so nothing is
     * carried over from the row's previous item.
     */
    private void initCategories(BaseViewHolder holder, MultipleItem item) {
        HomeGamesResult.DataBean categoriesResultBean = (HomeGamesResult.DataBean) item;
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        GridLayoutManager categoriesLayoutManager = new GridLayoutManager(mContext, 5);
        categoriesLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(categoriesLayoutManager);
        CategoriesAdapter categoriesAdapter = new CategoriesAdapter(categoriesResultBean.getGameInfo());
        recyclerView.setAdapter(categoriesAdapter);
    }

    /**
     * Type-3 rows: either four fixed game slots (machine type "10027") or the shared two-column
     * grid.
     */
    private void initMachines(BaseViewHolder holder, MultipleItem item) {
        HomeGamesResult.DataBean result = (HomeGamesResult.DataBean) item;
        if (machineTypeId.equals("10027")) {//普通的game list
        if (result==null){
        return;
        }
            // Each slot is filled only when the list is long enough. With two games, the bottom
            // slots keep whatever text, image and click listener the recycled view last had.
            if (result.getGameInfo().size() >= 1) {
                holder.setText(R.id.type_title_tv, result.getTitle());
                holder.getView(R.id.more_iv).setVisibility(View.VISIBLE);

                // Appending "" turns the value into text; a null name shows as "null".
                holder.setText(R.id.recommend_top_left_title, result.getGameInfo().get(0).getName() + "");
                holder.setText(R.id.recommend_top_left_price, result.getGameInfo().get(0).getPrice() + "");
                Glide.with(mContext).load(result.getGameInfo().get(0).getPic()).into(((ImageView) holder.getView(R.id.recommend_top_left_iv)));
                holder.getView(R.id.recommend_top_left_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list is read at click time, so this opens the first game of the
                        // section that was bound.
                        GamesDetailActivity.startAction(mContext, result.getGameInfo().get(0).getId() + "");
                    }
                });

            }
            if (result.getGameInfo().size() >= 2) {
                holder.setText(R.id.recommend_top_right_title, result.getGameInfo().get(1).getName() + "");
                holder.setText(R.id.recommend_top_right_price, result.getGameInfo().get(1).getPrice() + "");
                Glide.with(mContext).load(result.getGameInfo().get(1).getPic()).into(((ImageView) holder.getView(R.id.recommend_top_right_iv)));
                holder.getView(R.id.recommend_top_right_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GamesDetailActivity.startAction(mContext, result.getGameInfo().get(1).getId() + "");
                    }
                });
            }
            if (result.getGameInfo().size() >= 3) {
                holder.setText(R.id.recommend_bottom_left_title, result.getGameInfo().get(2).getName() + "");
                holder.setText(R.id.recommend_bottom_left_price, result.getGameInfo().get(2).getPrice() + "");
                Glide.with(mContext).load(result.getGameInfo().get(2).getPic()).into(((ImageView) holder.getView(R.id.recommend_bottom_left_iv)));
                holder.getView(R.id.recommend_bottom_left_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GamesDetailActivity.startAction(mContext, result.getGameInfo().get(2).getId() + "");
                    }
                });
            }
            if (result.getGameInfo().size() >= 4) {
                holder.setText(R.id.recommend_bottom_right_title, result.getGameInfo().get(3).getName() + "");
                holder.setText(R.id.recommend_bottom_right_price, result.getGameInfo().get(3).getPrice() + "");
                Glide.with(mContext).load(result.getGameInfo().get(3).getPic()).into(((ImageView) holder.getView(R.id.recommend_bottom_right_iv)));
                holder.getView(R.id.recommend_bottom_right_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GamesDetailActivity.startAction(mContext, result.getGameInfo().get(3).getId() + "");
                    }
                });
            }

            // A tap on the row outside the slot images opens the channel for this section's id and
            // title; an image with its own listener takes the tap first.
            holder.getView(R.id.item_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.v("titleTypeResultBean.getId()" + result.getTitle());
                    ChannelActivity.newInstance(mContext, result.getId(), result.getTitle());
                }
            });
        } else {//设备分类的game list

            // A fresh layout manager is created each bind, while the nested adapter is reused.
            RecyclerView recyclerView = holder.getView(R.id.recyclerView);
            GridLayoutManager recommendLayoutManager = new GridLayoutManager(mContext, 2);
            recommendLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            recyclerView.setLayoutManager(recommendLayoutManager);
            if (machinesListAdapter == null) {
                machinesListAdapter = new MachinesListAdapter(mContext, machineTypeId);
            }
            // For example, the first bind shows 10 games. After setMoreLoad(true), a bind with 10
            // more shows 20. Every later bind keeps appending until setMoreLoad(false) is called.
            if (!loadMore) {
                LogUtils.v(" == == ! load more ");
                machinesListAdapter.replaceData(result.getGameInfo());
            } else {
                LogUtils.v("load more ");
                machinesListAdapter.addData(result.getGameInfo());
            }


            recyclerView.setAdapter(machinesListAdapter);
            // Forces the nested grid to redraw after the data swap, even when the same adapter was
            // already attached.
            machinesListAdapter.notifyDataSetChanged();


        }

    }

    /**
     * Lets callers reach the nested grid adapter, for example to read or extend its data; null
     * before the first grid bind.
     */
    public MachinesListAdapter getMachinesListAdapter() {
        return machinesListAdapter;
    }

    public void setMachinesListAdapter(MachinesListAdapter machinesListAdapter) {
        this.machinesListAdapter = machinesListAdapter;
    }

    /**
     * Applies to the next type-3 grid bind and stays set until changed.
     */
    public void setMoreLoad(boolean load) {
        loadMore = load;

    }


    /**
     * Redraws the nested grid without rebinding the outer row; does nothing before the grid
     * adapter exists.
     */
    public void getMachinesAdapterNofifyDataChange() {
        if (machinesListAdapter != null) {
            machinesListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the "more" icon and fills a horizontal strip through a new HotAdapter on every bind.
     */
    private void initHot(BaseViewHolder holder, MultipleItem item) {
        HomeGamesResult.DataBean hotResultBean = (HomeGamesResult.DataBean) item;
        holder.setText(R.id.type_title_tv, hotResultBean.getTitle());
        holder.getView(R.id.more_iv).setVisibility(View.GONE);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        LinearLayoutManager hotLayoutManager = new LinearLayoutManager(mContext);
        hotLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(hotLayoutManager);
        HotAdapter hotAdapter = new HotAdapter();
        hotAdapter.replaceData(hotResultBean.getGameInfo());
        recyclerView.setAdapter(hotAdapter);

    }

    /**
     * Fills up to three slots from the section's games. The title and the hidden "more" icon are
     * set only when at least one game is present.
     */
    private void initRecommend(BaseViewHolder holder, MultipleItem item) {

        HomeGamesResult.DataBean recommendResultBean = (HomeGamesResult.DataBean) item;
        if (recommendResultBean==null){
            return;
        }

        if (recommendResultBean.getGameInfo().size() >= 1) {
            holder.setText(R.id.type_title_tv, recommendResultBean.getTitle());
            holder.getView(R.id.more_iv).setVisibility(View.GONE);
            holder.setText(R.id.recommend_top_name, recommendResultBean.getGameInfo().get(0).getName() + "");
            holder.setText(R.id.recommend_top_price, recommendResultBean.getGameInfo().get(0).getPrice() + "");
            Glide.with(mContext).load(recommendResultBean.getGameInfo().get(0).getPic()).into(((ImageView) holder.getView(R.id.recommend_top_iv)));
            holder.getView(R.id.recommend_top_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GamesDetailActivity.startAction(mContext, recommendResultBean.getGameInfo().get(0).getId() + "");

                }
            });
        }
        if (recommendResultBean.getGameInfo().size() >= 2) {
            holder.setText(R.id.recommend_two_name, recommendResultBean.getGameInfo().get(1).getName() + "");
            holder.setText(R.id.recommend_two_price, recommendResultBean.getGameInfo().get(1).getPrice() + "");
            Glide.with(mContext).load(recommendResultBean.getGameInfo().get(1).getPic()).into(((ImageView) holder.getView(R.id.recommend_two_iv)));
            holder.getView(R.id.recommend_two_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GamesDetailActivity.startAction(mContext, recommendResultBean.getGameInfo().get(1).getId() + "");

                }
            });
        }
        if (recommendResultBean.getGameInfo().size() >= 3) {
            holder.setText(R.id.recommend_three_name, recommendResultBean.getGameInfo().get(2).getName() + "");
            holder.setText(R.id.recommend_three_price, recommendResultBean.getGameInfo().get(2).getPrice() + "");
            Glide.with(mContext).load(recommendResultBean.getGameInfo().get(2).getPic()).into(((ImageView) holder.getView(R.id.recommend_three_iv)));
            holder.getView(R.id.recommend_three_iv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GamesDetailActivity.startAction(mContext, recommendResultBean.getGameInfo().get(2).getId() + "");

                }
            });
        }
    }

    private void initTitle(BaseViewHolder holder, MultipleItem item) {
        TitleTypeResultBean titleTypeResultBean = (TitleTypeResultBean) item;
        holder.setText(R.id.type_title_tv, titleTypeResultBean.getTitle());
    }


    /**
     * Null until a banner row has been bound; afterwards the banner from the latest bind.
     */
    public View getBannerView() {
        return mBanner == null ? null : mBanner;
    }
}
