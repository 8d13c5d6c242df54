/*
 * Checks the list, pull-to-refresh and tab widgets through real app screens, all against the
 * backend that signIn resets before each test. ChannelActivity, built by channel for a type id,
 * covers the first page loading, the empty view and paging. The channel test's first pull fails
 * and is rolled back, the next one reaches an empty page, and the last asks for nothing.
 * OrderListActivity and MainActivity cover the two tab widgets, each tied to a ViewPager.
 */
package com.fenremex.pocketeggs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenremex.pocketeggs.activity.ChannelActivity;
import com.fenremex.pocketeggs.activity.OrderListActivity;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The list, refresh and tab libraries' stand-ins, driven through the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class UiLibrariesTest extends TestSupport {

    @Before
    public void setUp() {
        signIn();
    }

    /**
     * The type id chooses which channel the backend lists.
     */
    private static ChannelActivity channel(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class)
                .putExtra("type_id", id).putExtra("channelTitle", "动漫");
        return Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
    }

    @Test
    public void autoRefreshFillsTheListAndAnEmptyChannelShowsTheEmptyView() {
        ChannelActivity activity = channel("1");
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Waits for both the two items and two laid-out children, since the looper runs the
        // request and the layout separately.
        await("channel listed", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("星空小猫扭蛋", ((TextView) list.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());

        // Channel 99 has no items in the backend.
        ChannelActivity empty = channel("99");
        RecyclerView emptyList = empty.findViewById(R.id.recyclerview);
        idle();
        // The single item is the adapter's empty view, not a data row.
        assertEquals(1, emptyList.getAdapter().getItemCount());
        assertNotNull(emptyList.getChildAt(0).findViewById(R.id.ll_bg));
    }

    @Test
    public void pullingUpAtTheEndLoadsTheNextPageUntilThereIsNoMore() {
        ChannelActivity activity = channel("1");
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Two children means page 1 is listed and laid out.
        await("channel listed", () -> list.getChildCount() == 2);
        View refresh = activity.findViewById(R.id.refresh_layout);

        // A page that fails is asked for again on the next pull.
        pullUpAFailingPage("api/home/type", refresh, activity);
        // The next pull asks for page 2 again.
        pullUp(refresh);
        assertEquals(2, pageIndex(activity));
        // Page 2 is empty: the screen marks no more data, so a second pull asks for nothing.
        SystemClock.sleep(500);
        idle();
        pullUp(refresh);
        // An empty page stops paging, so this pull leaves the index at 2.
        assertEquals(2, pageIndex(activity));
        // The empty page added no items.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingAMagicIndicatorTitleSwitchesThePager() {
        Activity orders = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // The first ViewPager in the window is the order pager.
        ViewPager pager = find(orders.getWindow().getDecorView(), ViewPager.class).get(0);
        View magic = orders.findViewById(R.id.magicindicator);
        List<View> titles = new ArrayList<>();
        // Only the indicator's title views have click listeners, so they are picked out from all
        // its views.
        for (View v : find(magic, View.class)) {
            if (v.hasOnClickListeners()) titles.add(v);
        }
        // One title for each page.
        assertEquals(pager.getAdapter().getCount(), titles.size());
        // Tapping the third title.
        titles.get(2).performClick();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void tappingASlidingTabSwitchesTheChannelPager() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The channel tabs appear once the backend's channel list has arrived, so this waits for a
        // tab layout whose strip holds two tabs.
        await("channel tabs", () -> !find(main.getWindow().getDecorView(), SlidingTabLayout.class).isEmpty()
                && find(main.getWindow().getDecorView(), SlidingTabLayout.class).stream()
                .anyMatch(t -> ((ViewGroup) t.getChildAt(0)).getChildCount() == 2));
        SlidingTabLayout tabs = find(main.getWindow().getDecorView(), SlidingTabLayout.class).stream()
                .filter(t -> ((ViewGroup) t.getChildAt(0)).getChildCount() == 2).findFirst().get();
        // The pager sits in the container three levels above the tab layout.
        ViewPager channels = ((View) tabs.getParent().getParent().getParent()).findViewById(R.id.uc_viewpager);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        // The pager moves to the second channel.
        assertEquals(1, channels.getCurrentItem());
    }
}
