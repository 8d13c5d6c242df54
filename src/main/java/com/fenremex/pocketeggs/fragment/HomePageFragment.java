/*
 * Loads machine tags through HomePagePresenter, then builds one MachinesListFragment per tag
 * inside a ViewPager and an indicator titled with the tag names. Data moves from processLogic to
 * the presenter, then to getMachineTagsCallback, initViewPager and HomeMagicIndicatorHelper, which
 * returns the adapter that setStatusBar later redraws. setStatusBar must not run before the tags
 * arrive, because mMagicAdapter is null until then. Indicator text colour is shared through the
 * static HomeMagicIndicatorHelper.colorResId.
 */
package com.fenremex.pocketeggs.fragment;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fenremex.pocketeggs.R;
import com.fenremex.pocketeggs.adapter.ComFragmentAdapter;
import com.fenremex.pocketeggs.base.BaseMVPFragment;
import com.fenremex.pocketeggs.entity.MachineTagsResult;
import com.fenremex.pocketeggs.presenter.HomePagePresenter;
import com.fenremex.pocketeggs.presenter.contract.HomePageContract;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.fenremex.pocketeggs.utils.StatusBarUtil;
import com.fenremex.pocketeggs.utils.ToastUtil;
import com.fenremex.pocketeggs.widget.magicindicator.HomeMagicIndicatorHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

/**
 * @describe 首页
 */
public class HomePageFragment extends BaseMVPFragment<HomePageContract.Presenter> implements HomePageContract.View {

    @BindView(R.id.magicindicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewpager)
    ViewPager      mViewPager;

    private List<String>                           titleList = new ArrayList<>();
    /**
     * Tag list from the last callback; page i and title i both come from element i.
     */
    private List<MachineTagsResult.MachineInfoBean> tagList;
    private CommonNavigatorAdapter                 mMagicAdapter;  //MagicIndicator 指示器

    public static HomePageFragment newInstance() {
        Bundle bundle = new Bundle();
        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_homepage;
    }

    @Override
    public void finishCreateView(Bundle state) {
        StatusBarUtil.setPaddingSmart(this, mMagicIndicator);
        // Starting alpha is the alpha channel of the white colour resource.
        mMagicIndicator.getBackground().setAlpha(Color.alpha(getResources().getColor(R.color.white)));
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        mPresenter.getMachineTags(DaoUtil.getInstance().getASEToken(null));
    }

    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tagList.size(); i++) {
            fragments.add(MachinesListFragment.newInstance(tagList.get(i).getId() + ""));
        }
        ComFragmentAdapter adapter = new ComFragmentAdapter(getChildFragmentManager(), fragments);
        // Keeps every tag page alive off-screen; with four tags the limit is 4. ViewPager raises a
        // limit below 1, such as for an empty list, to 1.
        mViewPager.setOffscreenPageLimit(tagList.size());
        mViewPager.setAdapter(adapter);
    }

    @Override
    protected HomePageContract.Presenter bindPresenter() {
        return new HomePagePresenter();
    }

    @Override
    public void showError(Throwable e) {
        ToastUtil.showShort(e.getMessage());

    }

    /**
     * Static, so it is shared by all instances; setStatusBar overwrites it with each alpha it
     * receives.
     */
    public static int lastAlpha = R.color.white;

    /**
     * alpha is a 0 to 255 background alpha. Zero always resets the text colour to white and
     * redraws; a value above 150 switches it to black once, guarded so repeated high values do not
     * redraw; 1 to 150 leaves the colour as is. Example: 200 turns it black, then 100 keeps it
     * black until a 0 arrives.
     */
    public void setStatusBar(int alpha) {
        HomePageFragment.lastAlpha = alpha;
        mMagicIndicator.getBackground().setAlpha(alpha);
        if (alpha == 0) {
            HomeMagicIndicatorHelper.colorResId = R.color.white;
            mMagicAdapter.notifyDataSetChanged();
        } else {
            if (alpha > 150 && HomeMagicIndicatorHelper.colorResId != R.color.black) {
                HomeMagicIndicatorHelper.colorResId = R.color.black;
                mMagicAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showTipCode(String tipCode) {

    }

    @Override
    public void complete() {

    }

    @Override
    public void getMachineTagsCallback(List<MachineTagsResult.MachineInfoBean> machineTagsResult) {
        this.tagList = machineTagsResult;
        // Names are appended in tag order without clearing titleList, so each title lines up with
        // its page.
        for (int i = 0; i < tagList.size(); i++) {
            titleList.add(tagList.get(i).getName());
        }
        // The pager gets its adapter before the helper receives it.
        initViewPager();
        mMagicAdapter = HomeMagicIndicatorHelper.initMagicIndictor(_mContext, mViewPager, mMagicIndicator, titleList);
    }
}
