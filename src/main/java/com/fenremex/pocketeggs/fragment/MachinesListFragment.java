/*
 * Builds a home screen for one machine type: a banner, a horizontal hot strip, three
 * recommendation cards and a tabbed pager of channels, under pull-to-refresh. finishCreateView
 * reads machineTypeId, sets the refresh and load-more listeners and starts a refresh. Each refresh
 * asks the presenter for games, for banners when the type is 10027, and for channels until they
 * have arrived once. The replies come back through the return callbacks: game blocks of
 * channelType 4 and 5 fill hot_data and recommend_data, and channels fill titleList and tagList.
 * The listeners and callbacks share moreStatus and pageIndex to tell a fresh load from an appended
 * page.
 */
package com.fenremex.pocketeggs.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.activity.GamesDetailActivity;
import com.fenremex.pocketeggs.adapter.HotAdapter;
import com.fenremex.pocketeggs.adapter.MachinesAdapter;
import com.fenremex.pocketeggs.adapter.MainHomePagerAdapter;
import com.fenremex.pocketeggs.base.BaseMVPFragment;
import com.fenremex.pocketeggs.entity.BannersResult;
import com.fenremex.pocketeggs.entity.ChannelBean;
import com.fenremex.pocketeggs.entity.HomeGamesResult;
import com.fenremex.pocketeggs.event.DrawerEvent;
import com.fenremex.pocketeggs.presenter.MachineListPresenter;
import com.fenremex.pocketeggs.presenter.contract.MachineListContract;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.fenremex.pocketeggs.utils.DisplayUtil;
import com.fenremex.pocketeggs.utils.LogUtils;
import com.fenremex.pocketeggs.utils.ToastUtil;
import com.fenremex.pocketeggs.utils.Utils;
import com.fenremex.pocketeggs.widget.DisInterceptNestedScrollView;
import com.fenremex.pocketeggs.widget.NoScrollViewPager;
import com.fenremex.pocketeggs.widget.RoundedCornersTransformation;
import com.loopeer.shadow.ShadowView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MachinesListFragment extends BaseMVPFragment<MachineListPresenter> implements MachineListContract.View {

    List<HomeGamesResult.DataBean.GameInfoBean> gameInfos = new ArrayList<>();
    HomeGamesResult                             gamesResult = new HomeGamesResult();

    List<BannersResult.BannerBean> bannerBeans = new ArrayList<>();
    BannersResult                  bannersResult = new BannersResult();

    @BindView(R.id.scroll)
    DisInterceptNestedScrollView scroll;

    @BindView(R.id.image_icon_iv)
    ImageView imageIconIv;

    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.uc_tablayout)
    SlidingTabLayout ucTablayout;

    @BindView(R.id.uc_viewpager)
    NoScrollViewPager ucViewpager;

    @BindView(R.id.recommend_rl)
    RelativeLayout recommend_rl;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.item_layout)
    RelativeLayout itemLayout;

    @BindView(R.id.app_bar)
    AppBarLayout   appBar;
    @BindView(R.id.recycle)
    RecyclerView   recycle;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;

    /**
     * Hot strip and recommendation card items; a refresh clears them and a load-more appends to
     * them in returnHomeGamesCallback.
     */
    List<HomeGamesResult.DataBean.GameInfoBean> hot_data         = new ArrayList<>();
    List<HomeGamesResult.DataBean.GameInfoBean> recommend_data   = new ArrayList<>();
    /**
     * Tab titles, built in the same order as tagList, so each title lines up with its channel
     * page.
     */
    private                                     List<String>    titleList = new ArrayList<>();
    /**
     * Banner picture paths, in the same order as the banner list that the click handler indexes.
     */
    private                                     List<String>    bannerImages = new ArrayList<>();
    MachinesAdapter machinesAdapter;

    @BindView(R.id.hot_recommend_rl)
    LinearLayout hotRecommendRl;
    @BindView(R.id.hot_recyclerview)
    RecyclerView hotRecyclerview;
    private int     page          = 1;
    /**
     * Page sent with each games request; a refresh resets it to 1 and each load-more adds 1.
     */
    private int     pageIndex     = 1;
    private int     pageSize      = 10;
    private boolean moreStatus    = false;
    /**
     * Set once the channels have arrived, so refreshes ask for them until then and only once.
     * returnHomeChannelCallBack appends to titleList without clearing, so a repeat would duplicate
     * the tabs.
     */
    private boolean firstStatus    = false;
    /**
     * Last games reply that had content; initRecommend only checks that it is non-null.
     */
    List<HomeGamesResult.DataBean> result_data = new ArrayList<>();

    HotAdapter mHotadater;

    @BindView(R.id.recommend_top_iv)
    ImageView  recommendTopIv;
    @BindView(R.id.type_title_tv)
    TextView   typeTitleTv;
    @BindView(R.id.more_iv)
    TextView   moreIv;
    @BindView(R.id.recommend_top_name)
    TextView   recommendTopName;
    @BindView(R.id.recommend_top_price)
    TextView   recommendTopPrice;
    @BindView(R.id.recommend_two_iv)
    ImageView  recommendTwoIv;
    @BindView(R.id.recommend_two_name)
    TextView   recommendTwoName;
    @BindView(R.id.recommend_two_price)
    TextView   recommendTwoPrice;
    @BindView(R.id.recommend_three_iv)
    ImageView  recommendThreeIv;
    @BindView(R.id.recommend_three_name)
    TextView   recommendThreeName;
    @BindView(R.id.recommend_three_price)
    TextView   recommendThreePrice;
    @BindView(R.id.shadow_view)
    ShadowView shadowView;
    private List<ChannelBean.ChannelInfoBean> tagList;

    JSONObject dataJSON;
    private String machineTypeId;
    private String recommendRTitle;

    /**
     * Create the fragment here, because finishCreateView reads the type id from these arguments;
     * the value "10027" turns on banners and the nested channel refresh.
     */
    public static MachinesListFragment newInstance(String selectType) {
        Bundle bundle = new Bundle();
        bundle.putString("machineTypeId", selectType);
        MachinesListFragment fragment = new MachinesListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.home_layout;
    }

    private void smartRefreshView() {
        refreshLayout.setOnRefreshListener((refreshlayout) -> {
            moreStatus = false;
            // Clears an earlier no-more-data state so paging can start again after this refresh.
            refreshLayout.setNoMoreData(false);
            // 类型10027加载轮播图，并以9999请求游戏列表
            if (machineTypeId.equals("10027")) {
                mPresenter.getBanners(DaoUtil.getInstance().getASEToken(null));
                // HomeRecommendChannelFragment listens for this event and then re-enables its pull
                // and reloads, so one pull here also refreshes the nested channel lists.
                EventBus.getDefault().post(new DrawerEvent("2"));
            }
            if (!firstStatus){
                mPresenter.getChannel(DaoUtil.getInstance().getASEToken(null));
            }
            dataJSON = new JSONObject();
            dataJSON.put("machineTypeId", machineTypeId.equals("10027") ? "9999" : machineTypeId);

            // pageIndex is reset before it goes into the request, so a refresh always asks for
            // page 1.
            pageIndex = 1;
            dataJSON.put("pageIndex", pageIndex);
            dataJSON.put("pageSize", pageSize);
            mPresenter.getHomeGames(DaoUtil.getInstance().getASEToken(dataJSON));

        });

        refreshLayout.setOnLoadMoreListener((refreshlayout) -> {
            moreStatus = true;
            pageIndex++;
            dataJSON = new JSONObject();
            // The id is sent unchanged: load-more is switched off below for type 10027, so this
            // only runs for other types.
            dataJSON.put("machineTypeId", machineTypeId);
            dataJSON.put("pageIndex", pageIndex);
            dataJSON.put("pageSize", pageSize);
            mPresenter.getHomeGames(DaoUtil.getInstance().getASEToken(dataJSON));
        });

        // Starts the first load; it runs the refresh listener set above.
        refreshLayout.autoRefresh();
        // Only types other than 10027 can load more pages on this screen.
        refreshLayout.setEnableLoadMore(!machineTypeId.equals("10027"));

        appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
        });

    }

    @Override
    public void showError(Throwable e) {
        ToastUtil.showShort(e.getMessage());
        // A failed request stops the spinners; a failed load-more asks for the same page next time.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (moreStatus) {
            pageIndex--;
        }
    }

    @Override
    public void complete() {
        // The refresh spinner and the load-more footer stop when the presenter reports completion,
        // not when a single callback arrives.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void processLogic() {
        super.processLogic();

    }

    @Override
    public void showTipCode(String tipCode) {

    }

    @Override
    protected MachineListPresenter bindPresenter() {
        return new MachineListPresenter();
    }

    @Override
    public void finishCreateView(Bundle state) {
        machineTypeId = getArguments().getString("machineTypeId");
        initRecyclerView();
        smartRefreshView();
        // The hot adapter is created after the refresh starts, and it must exist before a reply
        // with channelType 4 reaches returnHomeGamesCallback.
        initHotAdapter();
    }

    public void initHotAdapter() {
        mHotadater = new HotAdapter();
        LinearLayoutManager llm = new LinearLayoutManager(_mContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        hotRecyclerview.setLayoutManager(llm);
        hotRecyclerview.setAdapter(mHotadater);

    }

    @Override
    public void returnBannersCallback(List<BannersResult.BannerBean> bannerBeans) {
        if (bannerBeans != null) {
            // Emptied first because initBanner appends, so a second refresh does not repeat the
            // pictures.
            bannerImages.clear();
            initBanner(bannerBeans);
        }
    }

    @Override
    public void returnHomeGamesCallback(List<HomeGamesResult.DataBean> result) {
        // Only the first block decides whether the reply has content: when it has no games, the
        // reply counts as the end of data and the lists keep their items.
        if (result != null && result.size() > 0 && result.get(0).getGameInfo() != null && result.get(0).getGameInfo().size() > 0) {
            result_data = result;
            for (int i = 0; i < result.size(); i++) {
                // channelType 4 fills the hot strip and 5 fills the recommendation cards. Other
                // types are ignored. A refresh starts both lists again; a load-more adds its page.
                if (result.get(i).getChannelType() == 4) {
                    if (!moreStatus) {
                        hot_data.clear();
                    }
                    if (result.get(i).getGameInfo() != null) {
                        hot_data.addAll(result.get(i).getGameInfo());
                    }
                    // The strip is hidden when the list ends up empty, for example after an empty
                    // type-4 block on a refresh.
                    if (hot_data != null && hot_data.size() > 0) {
                        hotRecommendRl.setVisibility(View.VISIBLE);
                        mHotadater.replaceData(hot_data);
                    } else {
                        hotRecommendRl.setVisibility(View.GONE);
                    }
                } else if (result.get(i).getChannelType() == 5) {
                    if (!moreStatus) {
                        recommend_data.clear();
                    }
                    // The card heading comes from the last type-5 block in the reply.
                    recommendRTitle = result.get(i).getTitle();
                    if (result.get(i).getGameInfo() != null) {
                        recommend_data.addAll(result.get(i).getGameInfo());
                    }
                    // Redrawn for each type-5 block, so the cards show the merged list as it
                    // stands after that block.
                    initRecommend();
                }
            }
            if (hot_data != null && hot_data.size() > 0) {
                mHotadater.replaceData(hot_data);
            }
        } else {
            refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void returnHomeChannelCallBack(List<ChannelBean.ChannelInfoBean> channelResult) {
        // A null reply leaves firstStatus false, so the next refresh asks for the channels again.
        if (channelResult != null) {
            firstStatus = true;
            tagList = channelResult;

            // Titles are appended in the order of channelResult; initTab passes both lists to the
            // pager adapter together.
            for (int i = 0; i < tagList.size(); i++) {
                titleList.add(tagList.get(i).getName());
            }
            initTab();
        }
    }

    private void initTab() {
        MainHomePagerAdapter mainHomePagerAdapter = new MainHomePagerAdapter(getChildFragmentManager(), _mContext, tagList, titleList.toArray(new String[titleList.size()]));
        // Keeps every channel page alive: with 5 titles the limit is 5, so pages are not rebuilt
        // while moving between tabs.
        ucViewpager.setOffscreenPageLimit(titleList.size());
        ucViewpager.setAdapter(mainHomePagerAdapter);
        ucTablayout.setViewPager(ucViewpager);
        ucViewpager.setCurrentItem(0);

        // This listener and the page listener below keep tabs and pager in step both ways: a tab
        // tap moves the pager, and a page change marks the tab.
        ucTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ucViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        ucViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ucTablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initBanner(List<BannersResult.BannerBean> result) {
        if (result == null) {
            return;
        }

        // Pictures are appended in list order, so banner position n matches item n of result in
        // the click handler.
        for (int i = 0; i < result.size(); i++) {
            bannerImages.add(result.get(i).getPic());
        }
        mBanner.setBannerStyle(1);
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        // Glide center-crops each banner image and rounds all of its corners by 5.0.
        options.optionalTransform(new RoundedCornersTransformation(5.0F, RoundedCornersTransformation.CornerType.ALL));

        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context).load(path).apply(options).into(imageView);
            }
        });
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The handler reads the list given to this call, and each new call to initBanner
                // replaces the handler with one bound to its own list.
                if (result == null) {
                    return;
                }
                // A non-empty url goes to Utils.initWebIntent and takes priority over the id.
                if (!TextUtils.isEmpty(result.get(position).getUrl())) {
                    Utils.initWebIntent(_mActivity, result.get(position).getUrl());
                } else {
                    // A banner without a url opens the game detail page when it has an id.
                    if (result.get(position).getId() != 0) {

                        GamesDetailActivity.startAction(_mActivity, "" + result.get(position).getId());
                    }
                }
            }
        });
        //设置图片集合
        mBanner.setImages(bannerImages);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(4000);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    private void initRecyclerView() {
    }


    public void initRecommend() {

        if (result_data != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shadowView.getLayoutParams();
            // Card width is half the screen after subtracting dp_30; on a 1080 px screen with
            // dp_30 at 90 px, (1080 - 90) / 2 = 495, and the height below becomes 495 * 1.438 =
            // 711 after truncation.
            int cardWidth = (int) ((DisplayUtil.getScreenWidth(_mContext) - _mContext.getResources().getDimensionPixelSize(R.dimen.dp_30)) / 2.0f);
            LogUtils.v("mScreenWidth" + cardWidth);

            layoutParams.height = (int) (cardWidth * 1.438F);
            shadowView.setLayoutParams(layoutParams);
            // The section is shown whenever this runs, even if no card gets filled.
            recommend_rl.setVisibility(View.VISIBLE);


            // Up to three cards are filled, one per item; with fewer items the remaining cards
            // keep what they showed before.
            if (recommend_data.size() >= 1) {
                LogUtils.v("recommendRTitle" + recommendRTitle);
                typeTitleTv.setText(recommendRTitle);
                moreIv.setVisibility(View.GONE);
                recommendTopName.setText("" + recommend_data.get(0).getName());
                recommendTopPrice.setText("" + recommend_data.get(0).getPrice());
                Glide.with(_mContext).load(recommend_data.get(0).getPic()).into(recommendTopIv);
                // The click reads recommend_data when tapped, so it opens the item at that index
                // in the list as it is then.
                recommendTopIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GamesDetailActivity.startAction(_mContext, ""+recommend_data.get(0).getId());

                    }
                });

            }
            if (recommend_data.size() >= 2) {
                recommendTwoName.setText("" + recommend_data.get(1).getName());
                recommendTwoPrice.setText("" + recommend_data.get(1).getPrice());
                Glide.with(_mContext).load(recommend_data.get(1).getPic()).into(recommendTwoIv);
                recommendTwoIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GamesDetailActivity.startAction(_mContext, ""+recommend_data.get(1).getId());

                    }
                });

            }
            if (recommend_data.size() >= 3) {
                recommendThreeName.setText("" + recommend_data.get(2).getName());
                recommendThreePrice.setText("" + recommend_data.get(2).getPrice());
                Glide.with(_mContext).load(recommend_data.get(2).getPic()).into(recommendThreeIv);
                recommendThreeIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GamesDetailActivity.startAction(_mContext, ""+recommend_data.get(2).getId());
                    }
                });
            }
        } else {
            recommend_rl.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Passes an alpha to the parent's status bar; the parent must be a HomePageFragment, or the
     * cast throws ClassCastException.
     */
    public void updateStatusBar(int alpha) {
        ((HomePageFragment) getParentFragment()).setStatusBar(alpha);


    }


}
