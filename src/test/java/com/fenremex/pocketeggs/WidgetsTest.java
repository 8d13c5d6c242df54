/*
 * Robolectric tests that drive the app's own widgets through the activities that host them: the
 * bottom bar against the main ViewPager, the switches and cache row of the settings screen, and
 * the draw progress bar with its result dialog. Two drawing helpers are also checked directly,
 * with no screen around them. Every test runs after signIn() and calls idle() after each step that
 * starts a screen or clicks. Settings state goes through SPUtil, so the flag assertions check what
 * the screens actually store.
 */
package com.fenremex.pocketeggs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenremex.pocketeggs.activity.GamesDetailActivity;
import com.fenremex.pocketeggs.activity.SettingActivity;
import com.fenremex.pocketeggs.utils.SPUtil;
import com.fenremex.pocketeggs.widget.BannerImage;
import com.fenremex.pocketeggs.widget.BottomBar;
import com.fenremex.pocketeggs.widget.RoundedCornersTransformation;
import com.fenremex.pocketeggs.widget.RoundedCornersTransformation.CornerType;
import com.fenremex.pocketeggs.widget.dialog.DrawResultDialog;
import com.fenremex.pocketeggs.widget.flikerprogressbar.FlikerProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app's own widgets, driven through the screens that use them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest extends TestSupport {

    @Before
    public void setUp() {
        signIn();
    }

    /**
     * Returns the first CompoundButton under the row; get(0) fails if the row holds none.
     */
    private static CompoundButton switchOf(Activity activity, int rowId) {
        return find(activity.findViewById(rowId), CompoundButton.class).get(0);
    }

    /**
     * True when any TextView under the row shows exactly this text; the match uses equals, so a
     * different unit format or extra spaces do not match.
     */
    private static boolean showsText(Activity activity, int rowId, String text) {
        for (TextView tv : find(activity.findViewById(rowId), TextView.class)) {
            if (text.equals(tv.getText().toString())) return true;
        }
        return false;
    }

    @Test
    public void bottomBarSwitchesMainPager() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        BottomBar bar = activity.findViewById(R.id.bottomBar);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Three tabs, and the first starts selected.
        assertEquals(3, bar.getChildCount());
        assertTrue(bar.getChildAt(0).isSelected());

        // Clicking tab 2 must move the pager to page 2 and take the selection off tab 0, so only
        // one tab is selected at a time.
        bar.getChildAt(2).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(bar.getChildAt(2).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());

        // Going back to tab 1 checks that the tab that was selected before also loses its state.
        bar.getChildAt(1).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertFalse(bar.getChildAt(2).isSelected());
    }

    @Test
    public void settingSwitchesStoreInvertedFlags() {
        // Stored before the activity is built, so the switch reads it during setup.
        SPUtil.setSharedBooleanData("game_vibrate", true);
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        CompoundButton music = switchOf(activity, R.id.music_btn);
        CompoundButton vibrate = switchOf(activity, R.id.vibrate_btn);
        // Nothing stored for music reads as on; a stored true for vibrate reads as off.
        assertTrue(music.isChecked());
        assertFalse(vibrate.isChecked());

        // Music goes from its default on to off and stores true, so a stored true means off;
        // vibrate goes from off to on, so its stored true becomes false; a second music click
        // stores false again.
        music.performClick();
        assertTrue(SPUtil.getSharedBooleanData("game_music"));
        vibrate.performClick();
        assertFalse(SPUtil.getSharedBooleanData("game_vibrate"));
        music.performClick();
        assertFalse(SPUtil.getSharedBooleanData("game_music"));
    }

    @Test
    public void settingShowsAndClearsImageCache() throws Exception {
        // Glide keeps the application it first started with: bind it to this test's cache folder
        Glide.tearDown();
        // This folder name is Glide's default internal disk cache directory, so the 2048-byte file
        // written there is what the settings row measures.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "entry.0"))) {
            out.write(new byte[2048]);
        }
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        // 2048 bytes / 1024 = 2 KB, shown with two decimals.
        assertTrue(showsText(activity, R.id.cache_tv, "2.00KB"));

        activity.findViewById(R.id.cache_tv).performClick();
        idle();
        // Clicking the cache row opens a confirmation MaterialDialog, and its positive button
        // starts the clearing.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The refresh is queued at uptime 200 ms, which the test clock has not reached yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(showsText(activity, R.id.cache_tv, "0B"));
        // dir.list() is null if the folder itself is gone, and that also counts as empty.
        assertEquals(0, dir.list() == null ? 0 : dir.list().length);
    }

    @Test
    public void drawProgressReaches30AndOpensResultDialog() throws Exception {
        SPUtil.setSharedBooleanData("game_music", true); // music off: no MediaPlayer
        // The detail screen gets the game id as a String extra.
        Intent intent = new Intent().putExtra("game_id", "1");
        Activity activity = Robolectric.buildActivity(GamesDetailActivity.class, intent).setup().get();
        idle();
        FlikerProgressBar bar = activity.findViewById(R.id.round_flikerbar);
        activity.findViewById(R.id.start_game).performClick();

        // Polls until the newest dialog is a DrawResultDialog, rather than waiting a fixed time.
        await("result dialog opened", () -> ShadowDialog.getLatestDialog() instanceof DrawResultDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog opens only from the progress-30 branch, which also resets the bar.
        assertTrue("result dialog opened", dialog.isShowing());
        assertEquals(0f, bar.getProgress(), 0f);
        String won = ((TextView) dialog.findViewById(R.id.winning_goods_tv)).getText().toString();
        // The test accepts either prize because it does not fix which one the draw picks.
        assertTrue(won, won.equals("小猫挂件") || won.equals("星空徽章"));
    }

    /**
     * Digests the bytes the transformation writes into Glide's disk cache key, so two
     * transformations that write the same bytes give the same digest.
     */
    private static byte[] diskKey(RoundedCornersTransformation transform) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        transform.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void roundedCornersOfAnotherRadiusOrTypeAreCachedApart() throws Exception {
        RoundedCornersTransformation five = new RoundedCornersTransformation(5, CornerType.ALL);
        for (RoundedCornersTransformation other : new RoundedCornersTransformation[]{
                new RoundedCornersTransformation(6, CornerType.ALL), new RoundedCornersTransformation(5, CornerType.TOP)}) {
            // RequestOptions equality includes its transformations, and Glide's cache keys use
            // them too. A change of only the radius or only the corner type must therefore give
            // unequal options and a different disk key, or a bitmap rounded another way would be
            // served from cache.
            assertFalse(new RequestOptions().transform(five).equals(new RequestOptions().transform(other)));
            assertFalse(Arrays.equals(diskKey(five), diskKey(other)));
        }
        // Equal radius and type must compare equal, so identical requests can share cached
        // results.
        assertEquals(new RequestOptions().transform(five),
                new RequestOptions().transform(new RoundedCornersTransformation(5, CornerType.ALL)));
    }

    @Test
    public void bannerImageDrawsTheSameCurveEachTime() {
        BannerImage banner = new BannerImage(RuntimeEnvironment.getApplication());
        // Gives the banner a 320x320 size, matching the bitmap, before it computes its curve.
        banner.layout(0, 0, 320, 320);
        List<Integer> points = new ArrayList<>();
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                // approximate(0.5f) returns three floats per point, with an error of at most half
                // a pixel, so the array length tracks how many points the path holds.
                points.add(path.approximate(0.5f).length);
            }
        };
        banner.draw(canvas);
        banner.draw(canvas);
        // Two draws at the same size must record equal lengths, so any path state carried from one
        // draw to the next would show up as a different count.
        assertEquals(points.get(0), points.get(1));
    }
}
