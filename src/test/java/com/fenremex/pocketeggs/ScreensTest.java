/*
 * Drives the app's screens under Robolectric, reaching each activity through the intents the app
 * itself starts and checking views, toasts, the clipboard and server state through the inherited
 * helpers. A test opens one activity, clicks or calls a static launcher, and then `follow` reads
 * the next started intent from the shadow, asserts its target class and builds that activity
 * through its lifecycle. Replies that arrive after a click are waited for with `await`, not
 * asserted at once. The last two tests sweep every manifest activity and every dialog class,
 * collecting failures so that one broken screen does not hide the others.
 */
package com.fenremex.pocketeggs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fenremex.pocketeggs.activity.*;
import com.fenremex.pocketeggs.backend.BackendServer;
import com.fenremex.pocketeggs.entity.AddressBean;
import com.fenremex.pocketeggs.entity.DrawResultInfo;
import com.fenremex.pocketeggs.entity.NoticeBean;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.fragment.OrderListFragment;
import com.fenremex.pocketeggs.utils.AnimationView;
import com.fenremex.pocketeggs.utils.SPUtil;
import com.fenremex.pocketeggs.widget.dialog.*;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The mine page's screens, the web page, the static screens, and every screen and dialog opening. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends TestSupport {

    /**
     * setup() takes the activity through create, start, resume and visible, so its views exist and
     * are attached before the test touches them.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the activity that from started last, checking its class. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second follow
        // for the same start would find the next intent or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /**
     * Reads the primary clip as text; with nothing copied, getText gives null and this throws, so
     * it is only called after a copy toast.
     */
    private static String clipboard() {
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getText().toString();
    }

    /**
     * The page is launched from an unrelated host activity, which shows that the launcher needs
     * nothing but a context and the URL.
     */
    @Test
    public void webPageLoadsTheUrlShowsItsTitleAndReloadsOnPull() throws Exception {
        String url = "https://pages.example/freight.html";
        Activity about = open(AboutUSActivity.class, new Intent());
        // newInstance only records a start on the host; follow then builds WebViewActivity from
        // that recorded intent.
        WebViewActivity.newInstance(about, url);
        Activity page = follow(about, WebViewActivity.class);
        // Lets posted work run so that the load has reached the WebView before its last loaded URL
        // is read.
        idle();
        WebView web = page.findViewById(R.id.mDWebView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The shadow WebView fetches nothing, so the title callback is invoked by hand to check
        // that the activity copies the page title into its toolbar.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "运费说明");
        assertEquals("运费说明", text(page, R.id.toolbar_title_tv));
        shadowOf(web).getWebViewClient().onPageFinished(web, url);

        // Loading a different address first means the final assertion can pass only if the refresh
        // loads the original URL again, not whatever the WebView last showed.
        web.loadUrl("about:blank");
        // A pull runs the same listener as autoRefresh (the drag's spinner animation needs a renderer).
        assertTrue(((SmartRefreshLayout) page.findViewById(R.id.refresh_layout)).autoRefresh());
        idle();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Fills the three text fields and presses submit; the area field is left as it is, so the
     * caller must have chosen or typed it first.
     */
    private static void fillAndSubmit(Activity edit, String name, String phone, String location) {
        idle(); // ButterKnife's clicks debounce until the looper runs
        ((TextView) edit.findViewById(R.id.addressee_name)).setText(name);
        ((TextView) edit.findViewById(R.id.addressee_phone)).setText(phone);
        ((TextView) edit.findViewById(R.id.address_detail_tv)).setText(location);
        edit.findViewById(R.id.sumbit_btn).performClick();
    }

    /**
     * Without a real activity stack, the editor's result reaches the list only when the list's
     * recorded start intent is replayed through receiveResult with RESULT_OK. That intent was only
     * peeked when the editor was opened, and it is consumed here.
     */
    private static void returnTo(Activity list, Activity edit) {
        await("editor closes", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), Activity.RESULT_OK, null);
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeletedThroughTheScreens() throws Exception {
        signIn();
        Activity list = open(AddressManagerActivity.class, new Intent());
        View recycler = list.findViewById(R.id.recyclerview);
        // peekNextStartedActivity leaves the intent queued so that returnTo can take it later.
        list.findViewById(R.id.add_btn).performClick();
        Activity edit = open(EditAddressActivity.class, shadowOf(list).peekNextStartedActivity());
        // An empty form is submitted first, to reach the editor's completeness check.
        edit.findViewById(R.id.sumbit_btn).performClick();
        awaitToast("请填写完整的收货信息");
        idle();
        edit.findViewById(R.id.addr_choose_tv).performClick();
        idle();
        MaterialDialog areas = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Row 1 of the area chooser is the second entry, and choosing it must set the area field
        // to the city asserted next.
        row(areas.getRecyclerView(), 1).performClick();
        assertEquals("上海市", text(edit, R.id.addr_choose_tv));
        // A seven-digit phone number is refused by the editor; the next submit uses eleven digits
        // and goes through.
        fillAndSubmit(edit, "张三", "1380000", "浦东一路1号");
        awaitToast("手机号码输入有误，请重新输入。");
        fillAndSubmit(edit, "张三", "13800000000", "浦东一路1号");
        returnTo(list, edit);
        await("first address listed", () -> rows(recycler).size() == 1);

        list.findViewById(R.id.add_btn).performClick();
        edit = open(EditAddressActivity.class, shadowOf(list).peekNextStartedActivity());
        ((TextView) edit.findViewById(R.id.addr_choose_tv)).setText("北京市");
        fillAndSubmit(edit, "李四", "13900000000", "长安街2号");
        returnTo(list, edit);
        await("second address listed", () -> rows(recycler).size() == 2);

        // Tapping a row opens the editor filled from that entry, which the name field proves
        // before the location is changed.
        row(recycler, 1).performClick();
        edit = open(EditAddressActivity.class, shadowOf(list).peekNextStartedActivity());
        assertEquals("李四", text(edit, R.id.addressee_name));
        fillAndSubmit(edit, "李四", "13900000000", "长安街3号");
        returnTo(list, edit);
        // rows() yields the adapter's AddressListBean items, so the list's data is checked, not
        // just the text shown in the views.
        await("edit listed", () -> "长安街3号".equals(((AddressBean.AddressListBean) rows(recycler).get(1)).getLocation()));

        // The default flag is checked on the server: after row 1 is made default, entry 0 must
        // hold isDefault 0 and entry 1 must hold 1.
        row(recycler, 1).findViewById(R.id.checkbox_default).performClick();
        awaitToast("默认地址设置成功");
        AddressBean saved = api().getAddressList(body()).blockingFirst().getData();
        assertEquals(0, saved.getAddressList().get(0).getIsDefault());
        assertEquals(1, saved.getAddressList().get(1).getIsDefault());

        // Delete asks for confirmation first, and only the dialog's positive button removes the
        // row.
        row(recycler, 0).findViewById(R.id.delete_btn).performClick();
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        awaitToast("删除成功");
        await("one left", () -> rows(recycler).size() == 1);
        assertEquals("李四", ((AddressBean.AddressListBean) rows(recycler).get(0)).getAddrPerson());
    }

    @Test
    public void tappingAnUnreadNoticeMarksItReadAndOpensItsPage() throws Exception {
        signIn();
        Activity notices = open(NoticeListActivity.class, new Intent());
        View list = notices.findViewById(R.id.recyclerview);
        // The backend answers with two notices.
        await("notices listed", () -> rows(list).size() == 2);
        // A list reply without data leaves the list as it is.
        ((NoticeListActivity) notices).onReturnNoticeList(new Gson().fromJson("{code:\"200\"}", ResponseBody.class));
        assertEquals(2, rows(list).size());
        // Tapping the unread second notice marks it read in the list and on the server, and opens
        // its page in WebViewActivity.
        row(list, 1).performClick();
        awaitToast("已读");
        assertEquals(1, ((NoticeBean.NoticaInfoBean) rows(list).get(1)).getIsRead());
        assertEquals(1, api().getNoticeList(body()).blockingFirst().getData().getNoticaInfo().get(1).getIsRead());
        Intent page = shadowOf(notices).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("page/freight.html"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheAgreement() {
        Activity about = open(AboutUSActivity.class, new Intent());
        // The version text must read 1.0.0 exactly.
        assertEquals("1.0.0", text(about, R.id.version_tv));
        about.findViewById(R.id.userAgreement_rl).performClick();
        assertTrue(follow(about, WebViewActivity.class).getIntent().getStringExtra("url").startsWith("https://"));
    }

    @Test
    public void invitationShowsTheCodeAndInviteesTakesAFriendsCodeAndShares() throws Exception {
        signIn();
        // Setup: the user's own code is stored, a second account is signed in by swapping
        // sessionToken, and that account redeems the own code, which makes it the user's invitee.
        // Its own code is also kept for the dialog, and the original token is put back before the
        // screen opens.
        String own = api().getUserInfo(body()).blockingFirst().getData().getUserInfo().getInviteCode();
        SPUtil.setSharedStringData("user_inviteCode", own);
        String mine = SPUtil.getSharedStringData("sessionToken");
        String friendToken = api().userAuth(body("openId", "wx-friend", "userName", "好友")).blockingFirst().getData().getToken();
        SPUtil.setSharedStringData("sessionToken", friendToken);
        String friendCode = api().getUserInfo(body()).blockingFirst().getData().getUserInfo().getInviteCode();
        assertEquals("200", api().getInvivationCode(body("inviteCode", own)).blockingFirst().getCode());
        SPUtil.setSharedStringData("sessionToken", mine);

        Activity screen = open(InvitationActivity.class, new Intent());
        RecyclerView cells = screen.findViewById(R.id.recycleview_code), invitees = screen.findViewById(R.id.recycleview_invitation);
        // The code is drawn one character per cell, so cell 1 must show the second character.
        assertEquals(own.length(), cells.getAdapter().getItemCount());
        assertEquals(own.substring(1, 2), text(row(cells, 1), R.id.code_num));
        await("invitee listed", () -> rows(invitees).size() == 1);
        assertEquals("好友", text(row(invitees, 0), R.id.name));

        screen.findViewById(R.id.invitation_write_code).performClick();
        idle();
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        ((TextView) codeDialog.findViewById(R.id.invivation_code)).setText("999999");
        codeDialog.findViewById(R.id.sumbit_btn).performClick();
        awaitToast("邀请码填写错误");
        ((TextView) codeDialog.findViewById(R.id.invivation_code)).setText(friendCode);
        codeDialog.findViewById(R.id.sumbit_btn).performClick();
        awaitToast("邀请码填写成功");

        // The share dialog's fifth entry copies the user's own code to the clipboard, and its
        // first entry shares to WeChat, which is seen as a ShareSDK log line starting with "Wechat
        // shared".
        screen.findViewById(R.id.submit_btn).performClick();
        idle();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        row(share.findViewById(R.id.recyclerview), 4).performClick();
        awaitToast("链接已复制");
        assertEquals(own, clipboard());
        row(share.findViewById(R.id.recyclerview), 0).performClick();
        await("shared to WeChat", () -> ShadowLog.getLogsForTag("ShareSDK").stream().anyMatch(l -> l.msg.startsWith("Wechat shared")));
    }

    @Test
    public void couponScreenOpensWithItsEmptyList() {
        Activity coupons = open(CouponActivity.class, new Intent());
        // The toolbar title comes from the string resource.
        assertEquals(coupons.getString(R.string.title_coupon), text(coupons, R.id.toolbar_title_tv));
        RecyclerView list = coupons.findViewById(R.id.recyclerview);
        assertEquals(0, rows(list).size());
        assertEquals(1, list.getAdapter().getItemCount()); // the empty view
    }

    @Test
    public void helpOpensOneOfNineQuestionsAtATime() {
        HelpActivity help = open(HelpActivity.class, new Intent());
        RecyclerView list = help.findViewById(R.id.recyclerView);
        // The help list holds nine questions.
        assertEquals(9, list.getAdapter().getItemCount());
        View first = row(list, 0), second = row(list, 1);
        ((View) first.findViewById(R.id.ques_title).getParent()).performClick();
        assertTrue(first.findViewById(R.id.expansionLayout).isShown());
        ((View) second.findViewById(R.id.ques_title).getParent()).performClick();
        assertTrue(second.findViewById(R.id.expansionLayout).isShown());
        assertFalse(first.findViewById(R.id.expansionLayout).isShown());
        // With checkActivities on, a start that resolves to no activity throws, so joinQQGroup
        // must catch that and return false when nothing handles its intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertFalse(help.joinQQGroup("key"));
    }

    @Test
    public void myDrawsListTheUsersWins() throws Exception {
        signIn();
        // Draw id 1 gives the signed-in user a prize, and its product name must appear as the only
        // row in the history.
        String won = api().getOpenGame(body("id", 1)).blockingFirst().getData().getProduct().getName();
        View list = open(UserGamesHistoryActivity.class, new Intent()).findViewById(R.id.recyclerview);
        await("win listed", () -> rows(list).size() == 1);
        assertEquals(won, text(row(list, 0), R.id.product_tv));
    }

    @Test
    public void ordersListByStatusAndAShippedOrdersDetailCopiesItsTrackingNumber() throws Exception {
        signIn();
        // Setup builds one order: an address, a drawn prize in the cart, and a transfer of that
        // cart item into an order.
        api().addAddress(body("addrPerson", "张三", "addrPersonPhone", "13800000000", "area", "北京市", "location", "一路")).blockingFirst();
        api().getOpenGame(body("id", 1)).blockingFirst();
        int item = api().getShopCarList(body()).blockingFirst().getData().getUserShopCarInfo().get(0).getId();
        Object sent = api().getShopCarTrans(body("ids", "" + item)).blockingFirst().getData();
        // The data is untyped, so Gson parses it into a map whose numbers are Doubles; going
        // through Number gives the int id.
        int orderId = ((Number) ((Map<?, ?>) sent).get("orderId")).intValue();
        // The operator confirms the order, then ships it.
        BackendServer.moveOrder(orderId, 1, null, null);
        BackendServer.moveOrder(orderId, 2, "顺丰速运", "SF1001");

        Activity mine = open(AboutUSActivity.class, new Intent());
        OrderListActivity.startAction(mine, 0);
        FragmentActivity orders = (FragmentActivity) follow(mine, OrderListActivity.class);
        List<RecyclerView> tabs = new ArrayList<>();
        // Each OrderListFragment's RecyclerView is taken in the order the fragment manager lists
        // them, so index 2 is the tab where the shipped order must appear and the other two must
        // stay empty.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment) tabs.add(f.getView().findViewById(R.id.recyclerview));
        }
        assertEquals(3, tabs.size());
        await("shipped order listed", () -> rows(tabs.get(2)).size() == 1);
        assertEquals(0, rows(tabs.get(0)).size());
        assertEquals(0, rows(tabs.get(1)).size());

        // The order row opens its detail with the order's data, checked through its status,
        // address, carrier and send time.
        row(tabs.get(2), 0).findViewById(R.id.order_lr).performClick();
        Activity detail = follow(orders, OrderDetailActivity.class);
        await("detail shown", () -> "已发货".equals(text(detail, R.id.order_status)));
        assertTrue(text(detail, R.id.order_addressee_tv).contains("一路"));
        assertEquals("顺丰速运", text(detail, R.id.order_send_company));
        assertFalse(text(detail, R.id.order_send_time).isEmpty());
        // Tapping the tracking number copies it, and the toast text is the same one the share
        // dialog uses.
        detail.findViewById(R.id.order_send_number).performClick();
        awaitToast("链接已复制");
        assertEquals("SF1001", clipboard());

        // Its own launcher gives the id alone: the detail asks the server for the order.
        OrderDetailActivity.startAction(orders, "" + orderId);
        Activity byId = follow(orders, OrderDetailActivity.class);
        await("detail by id", () -> "已发货".equals(text(byId, R.id.order_status)));
        assertEquals("顺丰速运", text(byId, R.id.order_send_company));
        // The detail loaded by id must also list the order's single product.
        assertEquals(1, rows(byId.findViewById(R.id.recyclerview)).size());
    }

    @Test
    public void agreementFindsItsTitleAndLottiePlaysItsFrames() {
        Activity agreement = open(AgreementActivity.class, new Intent());
        // The agreement's toolbar title comes from its string resource.
        assertEquals(agreement.getString(R.string.title_userAgreement), text(agreement, R.id.toolbar_title_tv));
        Activity lottie = open(LottieActivity.class, new Intent());
        AnimationView frames = lottie.findViewById(R.id.mLottieView);
        idle();
        // After idle the view shows the first frame resource, and 40 ms of main-looper time later
        // it shows the next one.
        assertEquals(R.drawable.tc__00170, shadowOf(frames.getDrawable()).getCreatedFromResId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
        assertEquals(R.drawable.tc__00171, shadowOf(frames.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void everyManifestActivityAndEveryDialogOpens() throws Exception {
        signIn();
        SPUtil.setSharedBooleanData("game_music", true); // music off: no MediaPlayer data source
        Context app = RuntimeEnvironment.getApplication();
        // GET_ACTIVITIES returns every activity declared in the manifest, so a new screen is
        // covered here without a change to this test.
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            try {
                open(Class.forName(info.name).asSubclass(Activity.class), new Intent());
            } catch (Throwable e) {
                // Failures are gathered with the class name instead of stopping the loop, so a
                // single run reports every screen that fails to open.
                failed.add(info.name + ": " + e);
            }
        }
        Activity host = open(AboutUSActivity.class, new Intent());
        // Factories that build each dialog class with the constructor arguments it needs, all
        // hosted by one activity.
        Map<Class<?>, Function<Activity, Dialog>> dialogs = new HashMap<>();
        dialogs.put(BindPhoneDialog.class, a -> new BindPhoneDialog(a, R.style.BottomCenterDialogStyle, (BindPhoneDialog.OnBindPhoneListener) null));
        dialogs.put(DrawResultDialog.class, a -> new DrawResultDialog(a, R.style.BottomCenterDialogStyle, new ArrayList<>(), new Gson().fromJson("{product:{name:\"小猫挂件\"}}", DrawResultInfo.class)));
        dialogs.put(GamesHistoryPopup.class, a -> new GamesHistoryPopup(a, R.style.BottomDialogStyle, new ArrayList<>()));
        dialogs.put(GamesProductDetailPopup.class, a -> new GamesProductDetailPopup(a, R.style.BottomDialogStyle, "about:blank"));
        dialogs.put(GoodsSendTipDialog.class, a -> new GoodsSendTipDialog(a, R.style.dialog, R.layout.dialog_goods_send_tip, null));
        dialogs.put(InvitationCodeDialog.class, a -> new InvitationCodeDialog(a, R.style.dialog, (InvitationCodeDialog.OnListener) null));
        dialogs.put(LoadingDialog.class, a -> new LoadingDialog().showDialog(a));
        dialogs.put(PayStyleDialog.class, a -> new PayStyleDialog(a, R.style.BottomDialogStyle, "80", null));
        dialogs.put(RechargeMannagerDialog.class, a -> new RechargeMannagerDialog(a, R.style.BottomDialogStyle, "80", null));
        dialogs.put(ShareDialog.class, a -> new ShareDialog(a, R.style.BottomDialogStyle));
        // Lists the compiled classes in the dialog package directory on the test classpath; a
        // dialog class with no factory above makes dialogs.get return null, and the
        // NullPointerException lands in failed.
        File dir = new File(ScreensTest.class.getClassLoader().getResource("com/fenremex/pocketeggs/widget/dialog").toURI());
        for (String name : dir.list()) {
            // Inner and anonymous classes ($) and ButterKnife binding classes are not dialogs to
            // open.
            if (name.contains("$") || name.contains("_ViewBinding")) continue;
            Class<?> type = Class.forName("com.fenremex.pocketeggs.widget.dialog." + name.replace(".class", ""));
            try {
                Dialog dialog = dialogs.get(type).apply(host);
                dialog.show();
                idle();
                // A dialog counts as opened only if it is showing and its content view has at
                // least one child, meaning its layout was inflated.
                assertTrue(dialog.isShowing() && ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildCount() > 0);
                dialog.dismiss();
            } catch (Throwable e) {
                failed.add(type.getName() + ": " + e);
            }
        }
        // Comparing against an empty list makes a failure message print every collected entry.
        assertEquals(new ArrayList<>(), failed);
    }

    @Test
    public void dialogsBuiltWithoutTheirListTitleOrLayoutOpen() {
        Activity host = open(AboutUSActivity.class, new Intent());
        // The shorter constructors, which take no list, title or layout, must still inflate a
        // layout when shown.
        for (Dialog dialog : new Dialog[]{new GamesHistoryPopup(host),
                new PayStyleDialog(host, R.style.BottomDialogStyle, null), new GoodsSendTipDialog(host)}) {
            dialog.show();
            idle();
            assertTrue(dialog.isShowing() && ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildCount() > 0);
        }
    }
}
