/*
 * Drives AddressPresenter and GamesPresenter through real requests and checks what reaches their
 * views. Each test attaches a view whose callbacks store the latest ResponseBody, Throwable or tip
 * code in the test's fields. Before each new call the test clears answer, then waits until a field
 * is set, so a result left from the previous call cannot pass the next check. Requests carry the
 * token from DaoUtil after signIn().
 */
package com.fenremex.pocketeggs.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fenremex.pocketeggs.TestSupport;
import com.fenremex.pocketeggs.entity.AddressBean;
import com.fenremex.pocketeggs.entity.DrawResultInfo;
import com.fenremex.pocketeggs.entity.GamesProductBean;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.entity.UserInfoBean;
import com.fenremex.pocketeggs.entity.WriggleListBean;
import com.fenremex.pocketeggs.presenter.contract.AddressContract;
import com.fenremex.pocketeggs.presenter.contract.GamesContract;
import com.fenremex.pocketeggs.utils.DaoUtil;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The real presenters through RetrofitFactory against the backend stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class PresenterBackendTest extends TestSupport {

    /**
     * The last success body, failure and tip code seen by the attached view; each stays null until
     * a callback sets it.
     */
    private ResponseBody<?> answer;
    private Throwable error;
    private String tipCode;

    @Before
    public void setUp() {
        signIn();
    }

    @Test
    public void addressPresenterAddsListsAndRefusesAShortPhone() {
        AddressPresenter presenter = new AddressPresenter();
        presenter.attachView(new AddressView());

        // An 11-digit phone should be accepted. Waiting on either field means a failure shows up
        // at assertNull(error) instead of as a timeout.
        presenter.addAddress(address("13800138000"));
        await(() -> answer != null || error != null);
        assertNull(error);

        answer = null;
        presenter.getAddressList(DaoUtil.getInstance().getASEToken(null));
        await(() -> answer != null);
        List<AddressBean.AddressListBean> list = ((AddressBean) answer.getData()).getAddressList();
        // One add gives exactly one address, and isDefault comes back as 1 although the request
        // sent 0.
        assertEquals(1, list.size());
        assertEquals("李雷", list.get(0).getAddrPerson());
        assertEquals("13800138000", list.get(0).getAddrPersonPhone());
        assertEquals(1, list.get(0).getIsDefault());

        answer = null;
        // A 7-digit phone must be refused. The message asserted is the one carried by the
        // Throwable, and no body arrives.
        presenter.addAddress(address("1380013"));
        await(() -> error != null);
        assertEquals("手机号码输入有误，请重新输入。", error.getMessage());
        assertNull(answer);
    }

    @Test
    public void gamesPresenterChargesTheDrawThenRefusesWith106() {
        GamesPresenter presenter = new GamesPresenter();
        presenter.attachView(new GamesView());
        String game = body("id", "4"); // price 60, the new user's balance is 100

        presenter.getStartGames(game);
        await(() -> answer != null || error != null);
        assertNull(error);
        DrawResultInfo draw = (DrawResultInfo) answer.getData();
        // 100 - 60 = 40 left after one draw.
        assertEquals(40, draw.getUserInfo().getAmount());
        assertEquals("限定手办", draw.getProduct().getName());
        // The won product must also appear in the shopping cart, read straight through the API
        // rather than through the presenter.
        assertEquals("限定手办", api()
                .getShopCarList(DaoUtil.getInstance().getASEToken(null)).blockingFirst()
                .getData().getUserShopCarInfo().get(0).getProductName());

        answer = null;
        // A second draw costs 60 with only 40 left, so the refusal must arrive as tip code 106
        // together with an error, and no body.
        presenter.getStartGames(game);
        await(() -> error != null);
        assertEquals("106", tipCode);
        assertNull(answer);
    }

    /**
     * Builds the add-address request body from key/value pairs; only the phone differs between
     * calls.
     */
    private static String address(String phone) {
        return body("addrPerson", "李雷", "addrPersonPhone", phone, "area", "上海市 浦东新区", "location", "世纪大道1号",
                "isDefault", 0);
    }

    /** Answers come through AndroidSchedulers.mainThread(): run the main looper until one is in. */
    private static void await(BooleanSupplier done) {
        await("no answer from the presenter", done);
    }

    /**
     * Callbacks shared by both contracts: complete() does nothing, and the others record into the
     * enclosing test's fields, which is why these are inner classes.
     */
    private class BaseView {
        public void complete() {
        }

        public void showTipCode(String code) {
            tipCode = code;
        }

        public void showError(Throwable e) {
            error = e;
        }
    }

    /**
     * Every callback stores into the same answer field, so the test tells the calls apart only by
     * their order, clearing answer between them.
     */
    private class AddressView extends BaseView implements AddressContract.View {
        @Override
        public void getAddressListCallBack(ResponseBody<AddressBean> body) {
            answer = body;
        }

        @Override
        public void modifyAddressCallBack(ResponseBody<Object> body) {
            answer = body;
        }

        @Override
        public void removeAddressCallBack(ResponseBody<Object> body) {
            answer = body;
        }

        @Override
        public void addAddressCallBack(ResponseBody<Object> body) {
            answer = body;
        }
    }

    private class GamesView extends BaseView implements GamesContract.View {
        @Override
        public void onReturnGameDetail(ResponseBody<GamesProductBean> body) {
            answer = body;
        }

        @Override
        public void onReturnStartGame(ResponseBody<DrawResultInfo> body) {
            answer = body;
        }

        @Override
        public void onReturnWaitUserList(ResponseBody<Object> body) {
            answer = body;
        }

        @Override
        public void onReturnGameHistoryList(ResponseBody<WriggleListBean> body) {
            answer = body;
        }

        @Override
        public void onUserInfo(ResponseBody<UserInfoBean> body) {
            answer = body;
        }
    }
}
