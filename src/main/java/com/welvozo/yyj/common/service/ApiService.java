/*
 * Declares the backend's endpoints for Retrofit. Paths are relative to the base URL of the
 * Retrofit instance that creates this interface. Each call returns a Single that emits the parsed
 * response once or fails. @Query values go into the URL, and @Field values go into a form-encoded
 * body. Retrofit leaves out any query or field whose value is null. Paging and ids are passed as
 * strings.
 */
package com.welvozo.yyj.common.service;

import com.welvozo.yyj.bean.resp.AdConfigResponse;
import com.welvozo.yyj.bean.resp.ArticleListResponse;
import com.welvozo.yyj.bean.resp.ArticleResponse;
import com.welvozo.yyj.bean.resp.ArticleResponse2;
import com.welvozo.yyj.bean.resp.BalanceLogResponse;
import com.welvozo.yyj.bean.resp.BalanceResponse;
import com.welvozo.yyj.bean.resp.BaseResponse;
import com.welvozo.yyj.bean.resp.FansListResponse;
import com.welvozo.yyj.bean.resp.FileUploadResponse;
import com.welvozo.yyj.bean.resp.HomeBannerResp;
import com.welvozo.yyj.bean.resp.HouseDetailResponse;
import com.welvozo.yyj.bean.resp.IdNameListResponse;
import com.welvozo.yyj.bean.resp.InvestmentResponse;
import com.welvozo.yyj.bean.resp.LoanPlanResponse;
import com.welvozo.yyj.bean.resp.LocationListResponse;
import com.welvozo.yyj.bean.resp.LoginResponse;
import com.welvozo.yyj.bean.resp.MyCollectResponse;
import com.welvozo.yyj.bean.resp.OrderListResponse;
import com.welvozo.yyj.bean.resp.RegionListResponse;
import com.welvozo.yyj.bean.resp.RoomDetailResponse;
import com.welvozo.yyj.bean.resp.RoomListResponse;
import com.welvozo.yyj.bean.resp.ShopDetailResponse;
import com.welvozo.yyj.bean.resp.SmsCodeRequest;
import com.welvozo.yyj.bean.resp.UserInfoResponse;
import com.welvozo.yyj.bean.resp.VersionResponse;
import com.welvozo.yyj.bean.resp.VipInfoResponse;
import com.welvozo.yyj.bean.resp.WxPayResponse;

import io.reactivex.Single;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The app's backend. Queries are GETs, so OkHttp's cache can answer them offline; everything that
 * changes state is a form POST. Calls with user_id and user_token need a login.
 */
public interface ApiService {

    // 登录与账号
    @FormUrlEncoded
    @POST("api/login/sendVCode")
    Single<SmsCodeRequest> sendVCode(@Field("phone") String phone, @Field("timestamp") String timeStamp, @Field("sign") String sign);

    /**
     * Logs in with the phone and the code (yzm) sent by sendVCode.
     */
    @FormUrlEncoded
    @POST("api/login/codeLogin")
    Single<LoginResponse> codeLogin(@Field("phone") String phone, @Field("yzm") String yzm);

    /**
     * Answers with the same LoginResponse type. Per RequestHelper, code 205 still counts as
     * success and means a phone must be bound next.
     */
    @FormUrlEncoded
    @POST("api/login/wxLogin")
    Single<LoginResponse> wxLogin(@Field("code") String code);

    /**
     * Finishes a WeChat login by tying open_id to a phone checked with the code yzm.
     */
    @FormUrlEncoded
    @POST("api/login/bindPhone")
    Single<LoginResponse> bindPhone(@Field("open_id") String openId, @Field("phone") String phone, @Field("yzm") String yzm);

    /**
     * Being a GET, its answer can be served from OkHttp's cache when offline.
     */
    @GET("api/region/cityData")
    Single<RegionListResponse> qryCityData();

    /**
     * Takes the province, city and area names that bindShop sends again along with the chosen
     * shop_id.
     */
    @GET("api/shop/list")
    Single<IdNameListResponse> qryShopList(@Query("province") String province, @Query("city") String city, @Query("area") String area);

    /**
     * Being a POST, it is never stored by OkHttp's cache, so it fails when offline.
     */
    @FormUrlEncoded
    @POST("api/user/bindShop")
    Single<BaseResponse> bindShop(@Field("user_id") String userId, @Field("user_token") String token, @Field("province") String province,
                                  @Field("city") String city, @Field("area") String area, @Field("shop_id") String shopId);

    // 我的
    @GET("api/user/info")
    Single<UserInfoResponse> qryMineInfo(@Query("user_id") String userId, @Query("user_token") String token);

    /**
     * Takes no login, so it gets one shared answer.
     */
    @GET("api/user/pic")
    Single<AdConfigResponse> qryMinePic();

    /**
     * headimg is sent as text, such as an uploaded image's URL.
     */
    @FormUrlEncoded
    @POST("api/user/updateInfo")
    Single<BaseResponse> postUpdateInfo(@Field("user_id") String userId, @Field("user_token") String token,
                                        @Field("nickname") String nickname, @Field("headimg") String headimg);

    /**
     * The user id and token are part of the URL, so each user's cached answer is kept apart.
     */
    @GET("api/user/collect")
    Single<MyCollectResponse> qryMyCollect(@Query("user_id") String userId, @Query("user_token") String token);

    /**
     * page and size select one slice of the list.
     */
    @GET("api/user/fans")
    Single<FansListResponse> qryMyFans(@Query("user_id") String userId, @Query("user_token") String token,
                                       @Query("page") String page, @Query("size") String size);

    /**
     * Paged like qryMyFans.
     */
    @GET("api/user/order")
    Single<OrderListResponse> qryMyOrder(@Query("user_id") String userId, @Query("user_token") String token,
                                         @Query("page") String page, @Query("size") String size);

    /**
     * Paged like qryMyFans.
     */
    @GET("api/user/incomeList")
    Single<BalanceLogResponse> qryMyIncomeList(@Query("user_id") String userId, @Query("user_token") String token,
                                               @Query("page") String page, @Query("size") String size);

    /**
     * Server amounts are in fen; AmountUtil.changeF2Y formats them as yuan.
     */
    @GET("api/user/balance")
    Single<BalanceResponse> qryBalance(@Query("user_id") String userId, @Query("user_token") String token);

    /**
     * code is passed to the server as received from WeChat authorization.
     */
    @FormUrlEncoded
    @POST("api/user/bindWx")
    Single<BaseResponse> postBindWx(@Field("user_id") String userId, @Field("user_token") String token, @Field("code") String code);

    /**
     * user_type, the three account numbers and the bank details are all sent, and a null one is
     * simply left out of the form.
     */
    @FormUrlEncoded
    @POST("api/user/withdraw")
    Single<BaseResponse> postWithdraw(@Field("user_id") String userId, @Field("user_token") String token, @Field("user_type") String userType,
                                      @Field("weixin_number") String weixinNumber, @Field("alipay_number") String alipayNumber,
                                      @Field("bank_number") String bankNumber, @Field("bank_address") String bankAddress,
                                      @Field("bank_name") String bankName, @Field("quota") String quota);

    /**
     * Answers with RoomListResponse, the same type as the house list, so the same list parsing
     * applies.
     */
    @GET("api/user/appointment")
    Single<RoomListResponse> qryMyAppointment(@Query("user_id") String userId, @Query("user_token") String token,
                                              @Query("page") String page, @Query("size") String size);

    /**
     * Also answers with RoomListResponse, and is paged like qryMyAppointment.
     */
    @GET("api/user/viewRecord")
    Single<RoomListResponse> qryHouseViewRecord(@Query("user_id") String userId, @Query("user_token") String token,
                                                @Query("page") String page, @Query("size") String size);

    // 会员与支付
    @GET("api/vip/info")
    Single<VipInfoResponse> qryVip();

    /**
     * Returns the WeChat Pay parameters needed to buy VIP.
     */
    @FormUrlEncoded
    @POST("api/pay/vip")
    Single<WxPayResponse> qryWxPayVipInfo(@Field("user_id") String userId, @Field("user_token") String token);

    /**
     * Like qryWxPayVipInfo, but for the order named by order_num.
     */
    @FormUrlEncoded
    @POST("api/pay/order")
    Single<WxPayResponse> qryWxPayInfo(@Field("user_id") String userId, @Field("user_token") String token, @Field("order_num") String orderNum);

    // 通用
    @GET("api/common/richText")
    Single<ArticleResponse2> qryRichText(@Query("type") String type);

    /**
     * type is passed through as given.
     */
    @GET("api/common/version")
    Single<VersionResponse> qryVersion(@Query("type") String type);

    // 首页与房源
    @GET("api/home/banner")
    Single<HomeBannerResp> qryHouseBanner();

    /**
     * Gives the id and name pairs used as the home tabs.
     */
    @GET("api/home/tabs")
    Single<IdNameListResponse> qryHomeTabs();

    /**
     * Has the same answer type as qryHomeTabs, but with the house page's tabs.
     */
    @GET("api/house/tabs")
    Single<IdNameListResponse> qryHouseTabs();

    /**
     * type_id is one of the tab ids from qryHomeTabs or qryHouseTabs.
     */
    @GET("api/house/list")
    Single<RoomListResponse> qryHomeList(@Query("type_id") String typeId, @Query("position") String position,
                                         @Query("page") String page, @Query("size") String size);

    /**
     * Takes no parameters and is not paged.
     */
    @GET("api/activity/list")
    Single<ArticleListResponse> qryJuhuiActivity();

    /**
     * id comes from an entry of qryJuhuiActivity's list.
     */
    @GET("api/activity/detail")
    Single<ArticleResponse> qryJuhuiActivityDetail(@Query("id") String id);

    /**
     * Paged by page and size.
     */
    @GET("api/dynamic/list")
    Single<ArticleListResponse> qryDynamicList(@Query("page") String page, @Query("size") String size);

    /**
     * Answers with the same ArticleResponse type as qryJuhuiActivityDetail.
     */
    @GET("api/dynamic/detail")
    Single<ArticleResponse> qryDynamicDetail(@Query("id") String id);

    /**
     * Carries the login in the query string, so the answer can differ per user.
     */
    @GET("api/house/detail")
    Single<HouseDetailResponse> qryHouseDetail(@Query("user_id") String userId, @Query("user_token") String token, @Query("id") String id);

    /**
     * room_id names the house being booked.
     */
    @FormUrlEncoded
    @POST("api/house/appointment")
    Single<BaseResponse> postAppointment(@Field("user_id") String userId, @Field("user_token") String token, @Field("room_id") String roomId);

    /**
     * Takes only the house id and no login.
     */
    @GET("api/house/investEvaluate")
    Single<InvestmentResponse> qryInvestEvaluate(@Query("id") String id);

    /**
     * Like qryInvestEvaluate, but answers with the loan plan for the same house id.
     */
    @GET("api/house/planPay")
    Single<LoanPlanResponse> qryPlanPay(@Query("id") String id);

    /**
     * Answers with RoomDetailResponse for the poster of house id.
     */
    @GET("api/house/poster")
    Single<RoomDetailResponse> qryPoster(@Query("user_id") String userId, @Query("user_token") String token, @Query("id") String id);

    /**
     * Paged by page and size.
     */
    @GET("api/shop/studioList")
    Single<LocationListResponse> qryShopStudioList(@Query("page") String page, @Query("size") String size);

    /**
     * Needs the user id and token.
     */
    @GET("api/shop/myStudio")
    Single<ShopDetailResponse> qryMyStudio(@Query("user_id") String userId, @Query("user_token") String token);

    // 视频
    @GET("api/video/list")
    Single<MyCollectResponse> qryVideoList(@Query("user_id") String userId, @Query("user_token") String token, @Query("type_id") String typeId,
                                           @Query("page") String page, @Query("size") String size);

    /**
     * video is the watched video's identifier, sent as text.
     */
    @FormUrlEncoded
    @POST("api/video/watch")
    Single<BaseResponse> postVideoWatch(@Field("user_id") String userId, @Field("user_token") String token, @Field("video") String video);

    /**
     * id is a video id taken from qryVideoList.
     */
    @FormUrlEncoded
    @POST("api/video/collect")
    Single<BaseResponse> postVideoCollect(@Field("user_id") String userId, @Field("user_token") String token, @Field("id") String id);

    // 上传
    @Multipart
    @POST("api/upload/file")
    Single<FileUploadResponse> uploadFile(@Part MultipartBody.Part file, @Part MultipartBody.Part requireSingle);

    @POST("api/upload/files")
    Single<FileUploadResponse> uploadMultiFile(@Body MultipartBody body);
}
