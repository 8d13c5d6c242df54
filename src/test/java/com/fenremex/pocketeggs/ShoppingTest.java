/*
 * Drives the prize drawer, shipping order, pay and recharge screens under Robolectric against the
 * backend server that signIn starts and resets before every test. Tests set up backend state
 * directly through the Api (draws, addresses) with blocking calls, then start screens and poll
 * with await or awaitToast, because answers arrive on worker threads and only reach the views once
 * the main looper runs. The ship helper clicks the ship button and pulls the intent it started off
 * the application shadow, which later tests build into CreateOrderActivity. fromWeChat hands an
 * entry activity the same intent the WeChat client would send back.
 */
package com.fenremex.pocketeggs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenremex.pocketeggs.activity.CreateOrderActivity;
import com.fenremex.pocketeggs.activity.PayActivity;
import com.fenremex.pocketeggs.activity.RechargeActivity;
import com.fenremex.pocketeggs.fragment.DrawerFragment;
import com.fenremex.pocketeggs.fragment.MainFragment;
import com.fenremex.pocketeggs.wxapi.WXEntryActivity;
import com.fenremex.pocketeggs.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 9, 10, 12, 13 and 26: the prize drawer, shipping orders, recharge and WeChat callbacks. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingTest extends TestSupport {

    @Before
    public void setUp() {
        // Each test gets the seed state and a fresh user whose token is stored for the app's
        // requests.
        signIn();
    }

    /** Plays game id once through the backend, which puts the prize in the drawer. */
    private void draw(int game) {
        // blockingFirst waits for the answer, so the prize is in the backend before any screen
        // asks for it.
        assertTrue(api().getOpenGame(body("id", game)).blockingFirst().isSuccess());
    }

    /**
     * isDefault 1 makes the address the default one, which CreateOrderActivity preselects.
     */
    private void address(String person, int isDefault) {
        assertTrue(api().addAddress(body("addrPerson", person, "addrPersonPhone", "13800000000",
                "area", "上海市", "location", "人民路1号", "isDefault", isDefault)).blockingFirst().isSuccess());
    }

    /** The drawer tab of a started MainActivity, once its list has answered. */
    private static DrawerFragment drawer(int rows) {
        // setup() takes the activity through create, start and resume, so MainFragment is already
        // attached by tag.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment shell = main.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        // The drawer lives among MainFragment's child fragments, so it is picked out by type.
        DrawerFragment drawer = (DrawerFragment) shell.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DrawerFragment).findFirst().get();
        // Waits until the adapter holds exactly the expected number of prizes; a count that never
        // matches fails after 15 seconds.
        await("drawer rows", () -> rows(drawer.getView().findViewById(R.id.recyclerview)).size() == rows);
        return drawer;
    }

    /** Clicks after the looper ran: ButterKnife drops a second click until its re-enable message has run. */
    private static void click(View view) {
        // Running the looper first lets the debouncer's re-enable message from an earlier click
        // run.
        idle();
        view.performClick();
    }

    /** Clicks ship and returns the intent it started (null when none). */
    private static Intent ship(DrawerFragment drawer) {
        click(drawer.getView().findViewById(R.id.createOrder_btn));
        // getNextStartedActivity removes the intent it returns, so each call sees only the start
        // caused by this click.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void drawerListsPrizesChecksRowsAndShipsTheCheckedOnes() {
        draw(1);
        draw(2);
        DrawerFragment drawer = drawer(2);
        View root = drawer.getView(), list = root.findViewById(R.id.recyclerview);
        assertEquals(View.VISIBLE, root.findViewById(R.id.createOrder_rl).getVisibility());
        // With nothing ticked, no activity starts and the fragment only shows a toast.
        assertEquals(null, ship(drawer));
        awaitToast("请选择商品.");

        // Ticking only the second row.
        row(list, 1).findViewById(R.id.checkbox).performClick();
        Intent order = ship(drawer);
        // The intent carries exactly the data item of row 1.
        assertEquals(CreateOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(Collections.singletonList(rows(list).get(1)),
                order.getSerializableExtra("intent_product_list"));

        // Select all, then untick one row: only the other one ships.
        click(root.findViewById(R.id.choose_all_rl));
        // After select-all, both prizes go into the intent.
        assertEquals(2, ((List<?>) ship(drawer).getSerializableExtra("intent_product_list")).size());
        // Unticking row 0 leaves row 1 as the only checked prize.
        row(list, 0).findViewById(R.id.checkbox).performClick();
        assertEquals(Collections.singletonList(rows(list).get(1)),
                ship(drawer).getSerializableExtra("intent_product_list"));
    }

    @Test
    public void shippingSendsTheItemToTheDefaultAddressAndEmptiesTheDrawer() {
        draw(1);
        // The non-default address is added first, so a screen that just took the first address
        // would fail the check below.
        address("张三", 0);
        address("李四", 1);
        DrawerFragment drawer = drawer(1);
        row(drawer.getView().findViewById(R.id.recyclerview), 0).findViewById(R.id.checkbox).performClick();
        CreateOrderActivity order = Robolectric.buildActivity(CreateOrderActivity.class, ship(drawer)).setup().get();
        // The order screen fills in the default address rather than the earlier one.
        await("default address", () -> text(order, R.id.address_name_tv).startsWith("李四"));
        // One draw leaves the balance shown at 90.
        await("balance", () -> text(order, R.id.user_money_tv).equals("90"));
        // The shipping fee is 80, under the 90 balance, so submitting succeeds.
        assertEquals("80扭蛋", text(order, R.id.express_money_tv));

        order.findViewById(R.id.sumbit_btn).performClick();
        awaitToast("发货申请已提交");
        // A successful submit closes the order screen.
        assertTrue(order.isFinishing());
        // The drawer fragment, still alive behind it, reloads and comes back empty.
        await("drawer emptied", () -> rows(drawer.getView().findViewById(R.id.recyclerview)).isEmpty());
        // With no rows the ship bar is hidden.
        assertEquals(View.GONE, drawer.getView().findViewById(R.id.createOrder_rl).getVisibility());
        // The backend balance is 90 minus the 80 fee, that is 10.
        assertEquals(10, api().getUserInfo(body()).blockingFirst().getData().getUserInfo().getAmount());
    }

    @Test
    public void shippingShortfallOffersTheFeeTopUpInPayActivity() {
        // Game 3 leaves a balance below the 80 fee, as the toast below shows.
        draw(3);
        address("张三", 1);
        DrawerFragment drawer = drawer(1);
        row(drawer.getView().findViewById(R.id.recyclerview), 0).findViewById(R.id.checkbox).performClick();
        CreateOrderActivity order = Robolectric.buildActivity(CreateOrderActivity.class, ship(drawer)).setup().get();
        await("address", () -> text(order, R.id.address_name_tv).startsWith("张三"));
        order.findViewById(R.id.sumbit_btn).performClick();
        awaitToast("余额不足以支付运费");
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt's title names the missing fee of 80.
        assertTrue(text(prompt.getWindow().getDecorView(), R.id.tip_title).contains("80"));
        // Confirming the prompt starts PayActivity instead of shipping.
        prompt.findViewById(R.id.sumbit_btn).performClick();
        Intent pay = shadowOf(order).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The fee travels as a string extra.
        assertEquals("80", pay.getStringExtra("TRANS_EXPTESS_MONEY"));

        // PayActivity offers the fee in yuan in its pay style dialog.
        Robolectric.buildActivity(PayActivity.class, pay).setup();
        // Starting PayActivity with that extra opens the pay style dialog at once.
        Dialog style = ShadowDialog.getLatestDialog();
        // The fee of 80 appears as 8 yuan, ten units to the yuan.
        assertTrue(text(style.getWindow().getDecorView(), R.id.rechage_money_tv).contains("充值8元"));
        // Nothing shipped, so the prize is still in the drawer.
        assertEquals(1, rows(drawer.getView().findViewById(R.id.recyclerview)).size());
    }

    @Test
    public void rechargeOrdersThroughThePaySdkAndAnAlipaySuccessRefreshesTheBalance() {
        // Clearing the log keeps earlier tests' SDK lines from satisfying the wait below.
        ShadowLog.clear();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        View grid = pay.findViewById(R.id.pay_recyclerview);
        // The grid lists six recharge amounts.
        assertEquals(6, rows(grid).size());
        ((RecyclerView) grid).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.root_rl).performClick();
        // Running the looper lets the grid rebind, so the selection marker is drawn.
        idle();
        assertEquals(View.VISIBLE, ((RecyclerView) grid).findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.pay_select).getVisibility());
        click(pay.findViewById(R.id.wx_rl));
        // Going through click() lets the previous debounced click re-enable first.
        click(pay.findViewById(R.id.pay_btn));
        // No WeChat client here: the SDK gets the order and refuses it, so nothing is paid.
        await("WeChat SDK asked to pay", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(l -> l.msg.startsWith("sendReq failed")));

        // What the Alipay SDK hands back after a completed payment.
        Handler handler = ReflectionHelpers.getField(pay, "mHandler");
        // Message what 1 with resultStatus 9000 is posted straight to the activity's handler,
        // which treats it as the Alipay result.
        handler.sendMessage(Message.obtain(handler, 1, Collections.singletonMap("resultStatus", "9000")));
        awaitToast(pay.getString(R.string.title_pay_suful));
        // The success triggers a new balance request, and the view shows the backend's 100.
        await("balance refreshed", () -> text(pay, R.id.user_money).equals("100"));
    }

    @Test
    public void alipayOrderReachesTheSdkAndAnUnpaidResultChangesNothing() {
        // Only this test's Alipay log lines must count.
        ShadowLog.clear();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        click(pay.findViewById(R.id.ali_rl));
        click(pay.findViewById(R.id.pay_btn));
        // api/alipay/unifiedOrder answered; the real Alipay SDK took its parameters and did not pay
        await("Alipay SDK asked to pay", () -> !ShadowLog.getLogsForTag("msp").isEmpty());
        // Lets the SDK's result reach the activity before the checks.
        idle();
        // The first result line carries no success status, so the payment did not complete.
        assertFalse(ShadowLog.getLogsForTag("msp").get(0).msg.contains("resultStatus=9000"));
        // No success toast means the balance refresh path was not taken.
        assertNotEquals(pay.getString(R.string.title_pay_suful), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rechargeRecordsListTheBackendHistory() {
        // The draw leaves a charge in the backend's history.
        draw(1);
        RechargeActivity records = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        View list = records.findViewById(R.id.recyclerview);
        // Waits for both history rows, the draw's charge included.
        await("records", () -> rows(list).size() == 2);
        View first = row(list, 0);
        assertEquals("扭蛋-星空小猫扭蛋", text(first, R.id.money_tv));
        // Row 0 is the draw's charge, shown with a minus sign.
        assertEquals("- 10", text(first, R.id.money_sum));
    }

    /** Starts the activity with the intent the WeChat client sends back: the response in the SDK's own format. */
    private static Activity fromWeChat(Class<? extends Activity> type, Bundle response) {
        // Packs a response into the intent MMessageActV2 builds and sends, then starts the target
        // activity with it.
        Application app = RuntimeEnvironment.getApplication();
        // The token key marks the bundle as an SDK message.
        response.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = type.getName();
        args.bundle = response;
        // The wrapper reports the WeChat client's package as its own, so the message is built as
        // if that client had sent it.
        assertTrue(MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args));
        // MMessageActV2.send starts the activity through the context, so the intent lands on the
        // application's shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // create() alone runs onCreate, where the entry activity handles the response.
        return Robolectric.buildActivity(type, intent).create().get();
    }

    @Test
    public void weChatCallbacksCloseAndAPaidResponseReachesPayActivity() {
        // PayActivity is started first so it is running when the paid result arrives.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        // The balance shows 0 until the paid response arrives.
        assertEquals("0", text(pay, R.id.user_money));

        Bundle auth = new Bundle();
        // An empty login response is enough to check that WXEntryActivity closes.
        new SendAuth.Resp().toBundle(auth);
        assertTrue(fromWeChat(WXEntryActivity.class, auth).isFinishing());

        PayResp paid = new PayResp();
        // errCode 0 is a successful payment.
        paid.errCode = 0;
        paid.prepayId = "wx-prepay";
        Bundle bundle = new Bundle();
        paid.toBundle(bundle);
        // WXPayEntryActivity closes after handing the result on.
        assertTrue(fromWeChat(WXPayEntryActivity.class, bundle).isFinishing());
        awaitToast(pay.getString(R.string.title_pay_suful));
        // The running PayActivity reacts with the success toast and a refreshed balance of 100.
        await("balance refreshed", () -> text(pay, R.id.user_money).equals("100"));
    }
}
