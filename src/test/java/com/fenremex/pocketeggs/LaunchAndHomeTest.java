/*
 * Robolectric tests of the launch flow, the main shell, the daily recommendation popup, the home
 * catalogue and the mine page, each starting from a signed-in session. main builds MainActivity
 * through resume. machinePage waits for the second tag's fragment view. opens taps a view and
 * reports which screen was started and with which extra. BackendServer.fail switches chosen
 * endpoints into failing and back. Polling, idling, view search and pull helpers come from
 * TestSupport.
 */
package com.fenremex.pocketeggs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenremex.pocketeggs.activity.LoginActivity;
import com.fenremex.pocketeggs.activity.SplashScreenActivity;
import com.fenremex.pocketeggs.adapter.ComFragmentAdapter;
import com.fenremex.pocketeggs.backend.BackendServer;
import com.fenremex.pocketeggs.entity.HomeGamesResult;
import com.fenremex.pocketeggs.fragment.MachinesListFragment;
import com.fenremex.pocketeggs.utils.SPUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1, 4, 5, 6 and 11: launch, the main shell, the daily popup, the home catalogue and the mine page. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAndHomeTest extends TestSupport {

    @Before
    public void setUp() {
        signIn();
    }

    private static MainActivity main() {
        // setup runs create, start, resume and visible, so the views exist but network answers may
        // still be pending.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The home page of the second tag, 扭蛋机, once it is there. */
    private static MachinesListFragment machinePage(MainActivity activity) {
        // The tag pager is looked up within the indicator's parent.
        ViewPager tags = ((View) activity.findViewById(R.id.magicindicator).getParent()).findViewById(R.id.viewpager);
        // Waits until the adapter holds both tag pages and the second page's fragment has created
        // its view, since callers use that view at once.
        await("a page per tag", () -> tags.getAdapter() != null && tags.getAdapter().getCount() == 2
                && ((ComFragmentAdapter) tags.getAdapter()).getItem(1).getView() != null);
        return (MachinesListFragment) ((ComFragmentAdapter) tags.getAdapter()).getItem(1);
    }

    /** Clicks the view and returns the extra the started screen got (or its class when none). */
    private static String opens(Activity activity, View view, String extra) {
        view.performClick();
        idle(); // lets ButterKnife's click debouncer enable clicks again
        // Read from the application's shadow, so starts made through any context are seen.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns a string such as ".activity.GamesDetailActivity:1". The short class name is
        // relative to the package and so begins with a dot, and a missing bundle or key gives
        // null.
        return next.getComponent().getShortClassName() + ":" + (next.getExtras() == null ? null : next.getExtras().get(extra));
    }

    @Test
    public void launcherSplashCountsDownToLoginOrSkipsToMainWithAToken() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        // The static app context must be the very application Robolectric created.
        assertSame(app, MainApplication.getAppContext());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

        String token = SPUtil.getSharedStringData("sessionToken");
        // An empty token counts as signed out, so the countdown must route to login.
        SPUtil.setSharedStringData("sessionToken", "");
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        idle();
        // Right after setup, the timer shows 3 s, or already 2 s if the first tick has run.
        assertTrue(text(splash, R.id.timer_tv).matches("[23]s 跳过"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After 2 s the countdown has not routed yet. One more second and it has started login and
        // finished the splash.
        assertNull(startedActivity(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(), startedActivity(splash));
        assertTrue(splash.isFinishing());

        // With the real token back, the skip goes straight to the main screen.
        SPUtil.setSharedStringData("sessionToken", token);
        splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        splash.findViewById(R.id.timer_tv).performClick();
        assertEquals(MainActivity.class.getName(), startedActivity(splash));
        // The skip cancelled the countdown: it does not route a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(startedActivity(splash));
    }

    @Test
    public void mainShellOffersTheUpgradeAndExitsOnASecondBackWithin2s() {
        MainActivity activity = main();
        // The upgrade dialog opens once the version check answers.
        await("upgrade dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("新增扭蛋机与活动", dialog.getContentView().getText().toString());
        // The positive button starts a VIEW intent for the apk address.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("download/app.apk"));

        // The same event is sent twice with no idle in between. Robolectric's clock therefore does
        // not move, and the second press falls inside the 2 s window.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        // The first press only toasts.
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sameVersionOpensNoUpgradeDialog() {
        Application app = RuntimeEnvironment.getApplication();
        // The installed version name is set before the screen starts, so the check compares
        // against 1.1.0.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.0";
        MainActivity activity = main();
        // The version is asked first; once the home page's later answers are in, no dialog has opened.
        RecyclerView hot = activity.findViewById(R.id.hot_recyclerview);
        // Three hot rows mean the later home answers are in, and they arrive after the version
        // answer.
        await("home filled", () -> hot.getChildCount() == 3);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void dailyRecommendationShowsItsAdAndToastsOnATap() {
        MainActivity activity = main();
        // The popup is opened by calling the method directly.
        activity.getEveryDayRecomend();
        idle();
        // The popup is a DialogFragment, found by its tag.
        DialogFragment ad = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CircleDialog");
        assertTrue(ad.getDialog().isShowing());
        ImageView picture = find(ad.getView(), ImageView.class).get(0);
        // The tap is made only once the picture has loaded.
        await("picture loaded", () -> picture.getDrawable() != null);
        picture.performClick();
        assertEquals("跳转到游戏页面活动页", ShadowToast.getTextOfLatestToast());
        idle();
        // After the tap and an idle, the fragment's dialog is gone, so the tap also closed the
        // popup.
        assertNull(ad.getDialog());
    }

    @Test
    public void homeShowsBannerChannelsHotStripAndRecommendCardsThatOpenTheirGames() {
        MainActivity activity = main();
        // The tab layout's first child holds one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.uc_tablayout)).getChildAt(0);
        RecyclerView hot = activity.findViewById(R.id.hot_recyclerview);
        // All three sources must have answered: two tabs, three hot rows and the top
        // recommendation's name.
        await("home filled", () -> tabs.getChildCount() == 2 && hot.getChildCount() == 3
                && "机甲战士扭蛋".equals(text(activity, R.id.recommend_top_name)));
        RecyclerView grid = find(activity.findViewById(R.id.uc_viewpager), RecyclerView.class).get(0);
        // The grid's rows fill later than the tabs, hence the separate wait.
        await("channel grid", () -> grid.getChildCount() == 2);
        assertEquals("玩具", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("为你推荐", text(activity, R.id.type_title_tv));
        assertEquals("限定手办扭蛋", text(activity, R.id.recommend_three_name));
        assertEquals("星空小猫扭蛋", ((TextView) hot.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
        assertEquals("甜品屋扭蛋", ((TextView) grid.getChildAt(1).findViewById(R.id.title_tv)).getText().toString());
        // The banner's first child holds its pages, and that holder's child 0 is the page opened
        // below.
        ViewGroup banner = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);

        String detail = ".activity.GamesDetailActivity:";
        // Each tap must start the detail screen with the tapped game's id. Banner page 0 is game
        // 1, hot row 2 and grid row 1 are game 3, and the third recommendation is game 4.
        assertEquals(detail + "1", opens(activity, banner.getChildAt(0), "game_id"));
        assertEquals(detail + "3", opens(activity, hot.getChildAt(2).findViewById(R.id.image_iv), "game_id"));
        assertEquals(detail + "3", opens(activity, grid.getChildAt(1).findViewById(R.id.image_iv), "game_id"));
        assertEquals(detail + "4", opens(activity, activity.findViewById(R.id.recommend_three_iv), "game_id"));
    }

    @Test
    public void theMachinePageAddsEachPageToItsHotStripAndAsksAgainForAFailedOne() {
        MachinesListFragment machines = machinePage(main());
        View refresh = machines.getView();
        RecyclerView hot = refresh.findViewById(R.id.hot_recyclerview);
        await("first page", () -> rows(hot).size() == 10);
        // First a pull whose page request fails, then a pull that succeeds. The strip grows from
        // 10 to 11 rows, so the failed page is asked for again rather than skipped.
        pullUpAFailingPage("api/home/games", refresh, machines);
        pullUp(refresh);
        await("second page added", () -> rows(hot).size() == 11);
        pullUp(refresh);
        assertEquals(3, pageIndex(machines));

        // A section without its game list, then a refresh: the strip starts again from page 1.
        machines.returnHomeGamesCallback(new Gson().fromJson("[{channelType: 5, gameInfo: [{id: 2}]}, {channelType: 4}]",
                new TypeToken<List<HomeGamesResult.DataBean>>() {}.getType()));
        ((SmartRefreshLayout) refresh).autoRefresh();
        // After the refresh, the strip holds a single first page again: ten rows.
        await("refreshed", () -> rows(hot).size() == 10);
    }

    @Test
    public void aFailedRefreshStopsItsSpinnerAndAsksForTheChannelsAgain() {
        // Both home endpoints fail from the first request on.
        BackendServer.fail("api/home/channel", true);
        BackendServer.fail("api/home/games", true);
        SmartRefreshLayout refresh = (SmartRefreshLayout) machinePage(main()).getView();
        // The spinner must stop even though every request failed.
        await("spinner stopped", () -> !refresh.isRefreshing());
        SystemClock.sleep(500);
        idle();
        // With the endpoints working again, a plain refresh must ask for the channels once more.
        BackendServer.fail("api/home/channel", false);
        BackendServer.fail("api/home/games", false);
        refresh.autoRefresh();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) refresh.findViewById(R.id.uc_tablayout)).getChildAt(0);
        await("channels on the next refresh", () -> tabs.getChildCount() == 2);

        // A failed page of a channel's grid is asked for again on the next pull.
        RecyclerView grid = find(refresh.findViewById(R.id.uc_viewpager), RecyclerView.class).get(0);
        await("channel grid", () -> grid.getChildCount() == 2);
        // Finds the fragment whose view contains the grid.
        Fragment channel = FragmentManager.findFragment(grid);
        // The grid's parent is the view that takes the pull.
        pullUpAFailingPage("api/home/type", (View) grid.getParent(), channel);
        pullUp((View) grid.getParent());
        // After the failed pull and one good one, the channel's page index stands at 2.
        assertEquals(2, pageIndex(channel));
    }

    @Test
    public void mineShowsTheProfileAndItsEntriesOpenTheirScreens() {
        MainActivity activity = main();
        // Waits for the profile's nickname and balance to appear.
        await("profile", () -> "Tester".equals(text(activity, R.id.nickname_tv))
                && "100".equals(text(activity, R.id.money_total_tv)));
        // entries and screens are parallel arrays: entries[i] must open screens[i].
        int[] entries = {R.id.recharge_layout, R.id.account_rl, R.id.address_manager_rl, R.id.notice_list_rl,
                R.id.about_us_rl, R.id.setting_rl, R.id.invitation_rl, R.id.coupon_rl, R.id.suggestion_help_rl,
                R.id.user_game_rl};
        String[] screens = {"PayActivity", "RechargeActivity", "AddressManagerActivity", "NoticeListActivity",
                "AboutUSActivity", "SettingActivity", "InvitationActivity", "CouponActivity", "HelpActivity",
                "UserGamesHistoryActivity"};
        for (int i = 0; i < entries.length; i++) {
            // "x" is never set as an extra, so each entry's started screen must report null for
            // it.
            assertEquals(".activity." + screens[i] + ":null", opens(activity, activity.findViewById(entries[i]), "x"));
        }
        int[] orders = {R.id.order_need_comfire, R.id.order_waiting, R.id.order_send};
        for (int i = 0; i < orders.length; i++) {
            // The three order entries open the order list with type_id 0, 1 and 2 in turn.
            assertEquals(".activity.OrderListActivity:" + i, opens(activity, activity.findViewById(orders[i]), "type_id"));
        }
    }
}
