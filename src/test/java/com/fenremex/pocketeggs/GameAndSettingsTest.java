/*
 * Robolectric tests of the game detail screen and the settings logout, run against a signed-in
 * session. game opens the detail screen for an id and waits for its data. player reads the
 * screen's private media player by reflection, so tests can check whether music exists and plays.
 * The waiting, idling and view helpers come from TestSupport.
 */
package com.fenremex.pocketeggs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;

import androidx.recyclerview.widget.RecyclerView;

import com.fenremex.pocketeggs.activity.GamesDetailActivity;
import com.fenremex.pocketeggs.activity.LoginActivity;
import com.fenremex.pocketeggs.activity.PayActivity;
import com.fenremex.pocketeggs.activity.SettingActivity;
import com.fenremex.pocketeggs.utils.SPUtil;
import com.fenremex.pocketeggs.widget.dialog.DrawResultDialog;
import com.fenremex.pocketeggs.widget.dialog.GamesHistoryPopup;
import com.fenremex.pocketeggs.widget.dialog.RechargeMannagerDialog;
import com.fenremex.pocketeggs.widget.flikerprogressbar.FlikerProgressBar;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Job 8's branches (history, a short balance, the music setting) and job 17's logout. */
@RunWith(RobolectricTestRunner.class)
public class GameAndSettingsTest extends TestSupport {

    @Before
    public void setUp() {
        signIn();
        // Every media source reports a 1000 ms duration and no preparation delay, so the shadow
        // player can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static GamesDetailActivity game(String id) {
        GamesDetailActivity activity = Robolectric.buildActivity(GamesDetailActivity.class,
                new Intent().putExtra("game_id", id)).setup().get();
        await("game detail", () -> text(activity, R.id.game_money).contains("扭蛋"));
        return activity;
    }

    private static MediaPlayer player(GamesDetailActivity activity) throws Exception {
        // The name must match the activity's private field, or getDeclaredField throws
        // NoSuchFieldException.
        Field field = GamesDetailActivity.class.getDeclaredField("mMediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(activity);
    }

    @Test
    public void historyListsTheWinsAndAShortBalanceLeadsToRecharge() {
        assertTrue(api().getOpenGame(body("id", 4)).blockingFirst().isSuccess());
        GamesDetailActivity activity = game("4");
        // The exact text includes the full-width closing parenthesis the screen shows.
        assertEquals("(60扭蛋）", text(activity, R.id.game_money));

        activity.findViewById(R.id.history_iv).performClick();
        Dialog history = ShadowDialog.getLatestDialog();
        assertTrue(history instanceof GamesHistoryPopup);
        // Counts adapter items rather than laid-out rows, so the check does not depend on layout.
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        history.dismiss();
        // Idling runs the dismissal before the next click.
        idle();

        // 40 coins left, the draw costs 60: the server answers 106 and the app offers a top-up
        activity.findViewById(R.id.start_game).performClick();
        await("recharge prompt", () -> ShadowDialog.getLatestDialog() instanceof RechargeMannagerDialog);
        // The prompt's submit button must start the pay screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.sumbit_btn).performClick();
        assertEquals(PayActivity.class.getName(), startedActivity(activity));
    }

    @Test
    public void musicPlaysUnlessTheSettingSwitchesItOff() throws Exception {
        GamesDetailActivity playing = game("1");
        assertNotNull(player(playing));
        // The track is already playing once the screen's data has loaded, before any tap.
        assertTrue(player(playing).isPlaying());

        // game_music true is "music off", as SettingActivity writes it
        SPUtil.setSharedBooleanData("game_music", true);
        // A new screen opened after the flag is set builds no player at all.
        assertNull(player(game("1")));
    }

    @Test
    public void aDrawEndingBehindAPausedOrClosedScreenKeepsTheAppRunning() throws Exception {
        ActivityController<GamesDetailActivity> screen = Robolectric.buildActivity(GamesDetailActivity.class,
                new Intent().putExtra("game_id", "1")).setup();
        GamesDetailActivity activity = screen.get();
        await("game detail", () -> text(activity, R.id.game_money).contains("扭蛋"));
        FlikerProgressBar bar = activity.findViewById(R.id.round_flikerbar);
        // A device's player refuses a call in the wrong state.
        shadowOf(player(activity)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);

        // The user leaves during a draw: the paused background track makes way for the result track.
        activity.findViewById(R.id.start_game).performClick();
        // Pausing right after the start click puts the draw's end behind a paused screen.
        screen.pause();
        await("result dialog", () -> ShadowDialog.getLatestDialog() instanceof DrawResultDialog);
        screen.resume();
        // After resume the result track plays, and the wrong-state emulation did not get in the
        // way.
        assertTrue(player(activity).isPlaying());
        ShadowDialog.getLatestDialog().dismiss();
        idle();

        // The user closes the screen as a draw ends: the worker's last value comes after onDestroy.
        activity.findViewById(R.id.start_game).performClick();
        await("draw near its end", () -> bar.getProgress() == 28);
        // The real sleeps let the worker thread run on between steps, so its last value is posted
        // after onDestroy has run. idle then delivers that value.
        Thread.sleep(150);
        screen.pause().stop().destroy();
        Thread.sleep(200);
        idle();
        // The destroyed screen's player field ends up null even though the late value arrived.
        assertNull(player(activity));
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        // Kept so the ended token can be sent again below.
        String token = SPUtil.getSharedStringData("sessionToken");
        Activity settings = Robolectric.setupActivity(SettingActivity.class);
        settings.findViewById(R.id.logout_btn).performClick();
        // Logout stores an empty token locally.
        assertEquals("", SPUtil.getSharedStringData("sessionToken"));
        assertEquals(LoginActivity.class.getName(), startedActivity(settings));

        SPUtil.setSharedStringData("sessionToken", token);
        // Putting the old token back and calling the API shows the server ended it: the answer's
        // code is 401.
        await("token ended", () -> "401".equals(api().getUserInfo(body()).blockingFirst().getCode()));
    }
}
