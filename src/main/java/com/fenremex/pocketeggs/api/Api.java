/*
 * Declares the backend's HTTP endpoints as a Retrofit interface that RetrofitFactory turns into a
 * working client. Every method sends a POST whose body is the given string, at a path resolved
 * against HttpConfig.BASE_URL, and returns an RxJava Observable that makes the call when
 * subscribed. The converter factory that RetrofitFactory installs turns the string into the
 * request body and parses the reply into the declared type. Most replies are wrapped in
 * ResponseBody with the payload type as its parameter; only getHomeGames maps the reply straight
 * to HomeGamesResult. Endpoints are grouped by path prefix: notices, user, orders and games, home,
 * address and payment.
 */
package com.fenremex.pocketeggs.api;

import com.fenremex.pocketeggs.entity.AddressBean;
import com.fenremex.pocketeggs.entity.AddressInfo;
import com.fenremex.pocketeggs.entity.AliPayData;
import com.fenremex.pocketeggs.entity.BannersResult;
import com.fenremex.pocketeggs.entity.ChannelBean;
import com.fenremex.pocketeggs.entity.CheckVerBean;
import com.fenremex.pocketeggs.entity.DrawResultInfo;
import com.fenremex.pocketeggs.entity.DrawerBean;
import com.fenremex.pocketeggs.entity.GamesChannelBean;
import com.fenremex.pocketeggs.entity.GamesProductBean;
import com.fenremex.pocketeggs.entity.HomeGamesResult;
import com.fenremex.pocketeggs.entity.InvitationUserInfo;
import com.fenremex.pocketeggs.entity.MachineTagsResult;
import com.fenremex.pocketeggs.entity.NoticeBean;
import com.fenremex.pocketeggs.entity.OrderBean;
import com.fenremex.pocketeggs.entity.RechargeBean;
import com.fenremex.pocketeggs.entity.ResponseBody;
import com.fenremex.pocketeggs.entity.UserGamesHisotryBean;
import com.fenremex.pocketeggs.entity.UserInfoBean;
import com.fenremex.pocketeggs.entity.WXPayData;
import com.fenremex.pocketeggs.entity.WriggleListBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface Api {

    ///////////////////////
    //消息
    ///////////////////////

    /**
     * 消息通知列表
     * @param json
     * @return
     */
    @POST("api/notice/list")
    Observable<ResponseBody<NoticeBean>> getNoticeList(@Body String json);

    /**
     * 消息读取
     * @param json
     * @return
     */
    @POST("api/notice/read")
    Observable<ResponseBody<Object>> updateNoticeStatus(@Body String json);

    ///////////////////////
    //用户信息
    ///////////////////////

    /**
     * 用户登录
     * @param json
     * @return
     */
    @POST("api/user/register")
    Observable<ResponseBody<UserInfoBean>> userAuth(@Body String json);

    /**
     * 获取用户余额等信息
     * @param json
     * @return
     */
    @POST("api/user/detail")
    Observable<ResponseBody<UserInfoBean>> getUserInfo(@Body String json);

    /**
     * 获取充值记录
     * @param json
     * @return
     */
    @POST("api/user/investhistory")
    Observable<ResponseBody<RechargeBean>> getRechargeRecordList(@Body String json);

    /**
     * 获取中奖历史纪录
     * @param json
     * @return
     */
    @POST("api/user/wriggle")
    Observable<ResponseBody<UserGamesHisotryBean>> getGameUserRecordList(@Body String json);

    /**
     * 设置邀请码
     * @param json
     * @return
     */
    @POST("api/user/setInviteCode")
    Observable<ResponseBody<Object>> getInvivationCode(@Body String json);

    /**
     * 获取邀请列表
     * @param json
     * @return
     */
    @POST("api/user/getInviteUserList")
    Observable<ResponseBody<InvitationUserInfo>> getInvivationUserList(@Body String json);

    /**
     * 绑定邀请码
     * @param json
     * @return
     */
    @POST("api/user/binding")
    Observable<ResponseBody<Object>> binding(@Body String json);

    /**
     * 退出登录
     * @param json
     * @return
     */
    @POST("api/user/loginout")
    Observable<ResponseBody<Object>> logout(@Body String json);

    ///////////////////////
    //订单
    ///////////////////////

    /**
     * 获取订单列表接口
     * @param json
     * @return
     */
    @POST("api/order/list")
    Observable<ResponseBody<OrderBean>> getOrderList(@Body String json);

    /**
     * 获取订单详情
     * @param json
     * @return
     */
    @POST("api/order/detail")
    Observable<ResponseBody<Object>> getOrderDetail(@Body String json);

    /**
     * 获取最新版本信息
     * @param json
     * @return
     */
    @POST("api/update/ver")
    Observable<ResponseBody<CheckVerBean>> checkVersion(@Body String json);

    //获取商品详情
    @POST("api/game/detail")
    Observable<ResponseBody<GamesProductBean>> getGameDetail(@Body String json);

    //获取当前游戏中的录入人员列表
    @POST("api/game/userlist")
    Observable<ResponseBody<Object>> getGameWaitUserList(@Body String json);

    //获取当前游戏中的所有的成员的中奖列表
    @POST("api/game/history")
    Observable<ResponseBody<WriggleListBean>> getGameAllUserHistoryList(@Body String json);

    //购物车列表
    @POST("api/shopcar/list")
    Observable<ResponseBody<DrawerBean>> getShopCarList(@Body String json);

    //购物车转换
    @POST("api/shopcar/trans")
    Observable<ResponseBody<Object>> getShopCarTrans(@Body String json);

    //开启游戏
    @POST("api/game/open")
    Observable<ResponseBody<DrawResultInfo>> getOpenGame(@Body String json);

    /**
     * 获取所有的一级频道数据
     * @param json
     * @return
     */
    @POST("api/home/channel")
    Observable<ResponseBody<ChannelBean>> getChannel(@Body String json);

    /**
     * 获取对应频道数据
     * @param json
     * @return
     */
    @POST("api/home/games")
    Observable<HomeGamesResult> getHomeGames(@Body String json);

    /**
     * 获取二级频道数据
     * @param json
     * @return
     */
    @POST("api/home/type")
    Observable<ResponseBody<GamesChannelBean>> getChannelList(@Body String json);

    /**
     * 机器标签
     * @param json
     * @return
     */
    @POST("api/home/machine")
    Observable<ResponseBody<MachineTagsResult>> getMachineTags(@Body String json);

    /**
     * 获取首页的banner列表
     * @param json
     * @return
     */
    @POST("api/home/banner")
    Observable<ResponseBody<BannersResult>> getBanner(@Body String json);


    ///////////////////////
    //收货地址
    ///////////////////////

    @POST("api/address/default")
    Observable<ResponseBody<AddressInfo>> getAddressDefault(@Body String json);

    /**
     * Returns AddressBean, while the default-address call returns AddressInfo, so list and single
     * results are parsed through different classes; any change to the server's reply shape must be
     * mirrored in the matching class.
     */
    @POST("api/address/list")
    Observable<ResponseBody<AddressBean>> getAddressList(@Body String json);

    /**
     * Remove, modify and add all declare Object as the payload, so callers get no typed data back
     * and can read only what the ResponseBody wrapper itself holds.
     */
    @POST("api/address/remove")
    Observable<ResponseBody<Object>> removeAddress(@Body String json);

    /**
     * Takes the same string body form as add; which address to change must travel inside that
     * string, since no path or query parameter is declared.
     */
    @POST("api/address/modify")
    Observable<ResponseBody<Object>> modifyAddress(@Body String json);

    /**
     * Each subscription to the returned Observable sends a new POST, so subscribing twice submits
     * the address twice.
     */
    @POST("api/address/add")
    Observable<ResponseBody<Object>> addAddress(@Body String json);

    ///////////////////////
    //充值
    ///////////////////////

    @POST("api/alipay/unifiedOrder")
    Observable<ResponseBody<AliPayData>> rechargeAli(@Body String json);

    /**
     * Shares the unifiedOrder path name with rechargeAli but under the api/pay prefix, and parses
     * into WXPayData rather than AliPayData; both must match what the server returns.
     */
    @POST("api/pay/unifiedOrder")
    Observable<ResponseBody<WXPayData>> rechargeWx(@Body String json);

}
