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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenremex.pocketeggs.activity.LoginActivity;
import com.fenremex.pocketeggs.activity.SplashScreenActivity;
import com.fenremex.pocketeggs.utils.SPUtil;

import java.time.Duration;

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
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks the view and returns the extra the started screen got (or its class when none). */
    private static String opens(Activity activity, View view, String extra) {
        view.performClick();
        idle(); // lets ButterKnife's click debouncer enable clicks again
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getShortClassName() + ":" + (next.getExtras() == null ? null : next.getExtras().get(extra));
    }

    @Test
    public void launcherSplashCountsDownToLoginOrSkipsToMainWithAToken() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        assertSame(app, MainApplication.getAppContext());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

        String token = SPUtil.getSharedStringData("sessionToken");
        SPUtil.setSharedStringData("sessionToken", "");
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        idle();
        assertTrue(text(splash, R.id.timer_tv).matches("[23]s 跳过"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(startedActivity(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(), startedActivity(splash));
        assertTrue(splash.isFinishing());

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
        await("upgrade dialog", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("新增扭蛋机与活动", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("download/app.apk"));

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sameVersionOpensNoUpgradeDialog() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.0";
        MainActivity activity = main();
        // The version is asked first; once the home page's later answers are in, no dialog has opened.
        RecyclerView hot = activity.findViewById(R.id.hot_recyclerview);
        await("home filled", () -> hot.getChildCount() == 3);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void dailyRecommendationShowsItsAdAndToastsOnATap() {
        MainActivity activity = main();
        activity.getEveryDayRecomend();
        idle();
        DialogFragment ad = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CircleDialog");
        assertTrue(ad.getDialog().isShowing());
        ImageView picture = find(ad.getView(), ImageView.class).get(0);
        await("picture loaded", () -> picture.getDrawable() != null);
        picture.performClick();
        assertEquals("跳转到游戏页面活动页", ShadowToast.getTextOfLatestToast());
        idle();
        assertNull(ad.getDialog());
    }

    @Test
    public void homeShowsBannerChannelsHotStripAndRecommendCardsThatOpenTheirGames() {
        MainActivity activity = main();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.uc_tablayout)).getChildAt(0);
        RecyclerView hot = activity.findViewById(R.id.hot_recyclerview);
        await("home filled", () -> tabs.getChildCount() == 2 && hot.getChildCount() == 3
                && "机甲战士扭蛋".equals(text(activity, R.id.recommend_top_name)));
        RecyclerView grid = find(activity.findViewById(R.id.uc_viewpager), RecyclerView.class).get(0);
        await("channel grid", () -> grid.getChildCount() == 2);
        assertEquals("玩具", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("为你推荐", text(activity, R.id.type_title_tv));
        assertEquals("限定手办扭蛋", text(activity, R.id.recommend_three_name));
        assertEquals("星空小猫扭蛋", ((TextView) hot.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
        assertEquals("甜品屋扭蛋", ((TextView) grid.getChildAt(1).findViewById(R.id.title_tv)).getText().toString());
        ViewGroup banner = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);

        String detail = ".activity.GamesDetailActivity:";
        assertEquals(detail + "1", opens(activity, banner.getChildAt(0), "game_id"));
        assertEquals(detail + "3", opens(activity, hot.getChildAt(2).findViewById(R.id.image_iv), "game_id"));
        assertEquals(detail + "3", opens(activity, grid.getChildAt(1).findViewById(R.id.image_iv), "game_id"));
        assertEquals(detail + "4", opens(activity, activity.findViewById(R.id.recommend_three_iv), "game_id"));
    }

    @Test
    public void mineShowsTheProfileAndItsEntriesOpenTheirScreens() {
        MainActivity activity = main();
        await("profile", () -> "Tester".equals(text(activity, R.id.nickname_tv))
                && "100".equals(text(activity, R.id.money_total_tv)));
        int[] entries = {R.id.recharge_layout, R.id.account_rl, R.id.address_manager_rl, R.id.notice_list_rl,
                R.id.about_us_rl, R.id.setting_rl, R.id.invitation_rl, R.id.coupon_rl, R.id.suggestion_help_rl,
                R.id.user_game_rl};
        String[] screens = {"PayActivity", "RechargeActivity", "AddressManagerActivity", "NoticeListActivity",
                "AboutUSActivity", "SettingActivity", "InvitationActivity", "CouponActivity", "HelpActivity",
                "UserGamesHistoryActivity"};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(".activity." + screens[i] + ":null", opens(activity, activity.findViewById(entries[i]), "x"));
        }
        int[] orders = {R.id.order_need_comfire, R.id.order_waiting, R.id.order_send};
        for (int i = 0; i < orders.length; i++) {
            assertEquals(".activity.OrderListActivity:" + i, opens(activity, activity.findViewById(orders[i]), "type_id"));
        }
    }
}
