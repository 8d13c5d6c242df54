package com.fenremex.pocketeggs.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.fenremex.pocketeggs.api.RetrofitFactory;
import com.fenremex.pocketeggs.backend.BackendServer;
import com.fenremex.pocketeggs.entity.AddressBean;
import com.fenremex.pocketeggs.entity.DrawResultInfo;
import com.fenremex.pocketeggs.entity.GamesProductBean;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.entity.UserInfoBean;
import com.fenremex.pocketeggs.entity.WriggleListBean;
import com.fenremex.pocketeggs.presenter.contract.AddressContract;
import com.fenremex.pocketeggs.presenter.contract.GamesContract;
import com.fenremex.pocketeggs.utils.DaoUtil;
import com.fenremex.pocketeggs.utils.SPUtil;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The real presenters through RetrofitFactory against the backend stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class PresenterBackendTest {

    private ResponseBody<?> answer;
    private Throwable error;
    private String tipCode;

    @Before
    public void signIn() throws Exception {
        BackendServer.start();
        BackendServer.reset();
        JSONObject params = new JSONObject();
        params.put("openId", "wx-open-id-1");
        params.put("userName", "Tester");
        ResponseBody<UserInfoBean> login = RetrofitFactory.getInstance().API()
                .userAuth(DaoUtil.getInstance().getASEToken(params)).blockingFirst();
        SPUtil.setSharedStringData("sessionToken", login.getData().getToken());
    }

    @Test
    public void addressPresenterAddsListsAndRefusesAShortPhone() {
        AddressPresenter presenter = new AddressPresenter();
        presenter.attachView(new AddressView());

        presenter.addAddress(DaoUtil.getInstance().getASEToken(address("13800138000")));
        await(() -> answer != null || error != null);
        assertNull(error);

        answer = null;
        presenter.getAddressList(DaoUtil.getInstance().getASEToken(null));
        await(() -> answer != null);
        List<AddressBean.AddressListBean> list = ((AddressBean) answer.getData()).getAddressList();
        assertEquals(1, list.size());
        assertEquals("李雷", list.get(0).getAddrPerson());
        assertEquals("13800138000", list.get(0).getAddrPersonPhone());
        assertEquals(1, list.get(0).getIsDefault());

        answer = null;
        presenter.addAddress(DaoUtil.getInstance().getASEToken(address("1380013")));
        await(() -> error != null);
        assertEquals("手机号码输入有误，请重新输入。", error.getMessage());
        assertNull(answer);
    }

    @Test
    public void gamesPresenterChargesTheDrawThenRefusesWith106() {
        GamesPresenter presenter = new GamesPresenter();
        presenter.attachView(new GamesView());
        JSONObject game = new JSONObject();
        game.put("id", "4"); // price 60, the new user's balance is 100

        presenter.getStartGames(DaoUtil.getInstance().getASEToken(game));
        await(() -> answer != null || error != null);
        assertNull(error);
        DrawResultInfo draw = (DrawResultInfo) answer.getData();
        assertEquals(40, draw.getUserInfo().getAmount());
        assertEquals("限定手办", draw.getProduct().getName());
        assertEquals("限定手办", RetrofitFactory.getInstance().API()
                .getShopCarList(DaoUtil.getInstance().getASEToken(null)).blockingFirst()
                .getData().getUserShopCarInfo().get(0).getProductName());

        answer = null;
        presenter.getStartGames(DaoUtil.getInstance().getASEToken(game));
        await(() -> error != null);
        assertEquals("106", tipCode);
        assertNull(answer);
    }

    private static JSONObject address(String phone) {
        JSONObject json = new JSONObject();
        json.put("addrPerson", "李雷");
        json.put("addrPersonPhone", phone);
        json.put("area", "上海市 浦东新区");
        json.put("location", "世纪大道1号");
        json.put("isDefault", 0);
        return json;
    }

    /** Answers come through AndroidSchedulers.mainThread(): run the main looper until one is in. */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer from the presenter", done.getAsBoolean());
    }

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
