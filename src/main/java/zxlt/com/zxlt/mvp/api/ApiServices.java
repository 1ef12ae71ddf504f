/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface: Retrofit.create builds a
 * proxy that turns each method call into a request description wrapped in an RxJava Observable.
 * Nothing is sent until a caller subscribes, and each subscription performs its own request; the
 * subscriber gets the converted body, or an HttpException in onError for a non-2xx status. Most
 * methods are form-encoded POSTs that take either a caller-built field map or explicit token and
 * expre fields. List fields use names ending in [] and are repeated once per element, uploads are
 * multipart, and a few GETs add a Domain-Name header. The interface keeps no state and enforces no
 * call order.
 */
package zxlt.com.zxlt.mvp.api;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import zxlt.com.zxlt.mvp.entity.APPLogOutBean;
import zxlt.com.zxlt.mvp.entity.AdmirePersonListBean;
import zxlt.com.zxlt.mvp.entity.AliOssBean;
import zxlt.com.zxlt.mvp.entity.AppVersionBean;
import zxlt.com.zxlt.mvp.entity.AttentionStatusBean;
import zxlt.com.zxlt.mvp.entity.BannerBean;
import zxlt.com.zxlt.mvp.entity.BaseResponse;
import zxlt.com.zxlt.mvp.entity.BindWeiXinBean;
import zxlt.com.zxlt.mvp.entity.BlacklistBean;
import zxlt.com.zxlt.mvp.entity.CircleBean;
import zxlt.com.zxlt.mvp.entity.CollectBean;
import zxlt.com.zxlt.mvp.entity.CollectStatusBean;
import zxlt.com.zxlt.mvp.entity.CrashBean;
import zxlt.com.zxlt.mvp.entity.DailyReportRewardBean;
import zxlt.com.zxlt.mvp.entity.DetailBean;
import zxlt.com.zxlt.mvp.entity.FriendMsgNotificationListBean;
import zxlt.com.zxlt.mvp.entity.HomeDetailBean;
import zxlt.com.zxlt.mvp.entity.HomeTabBean;
import zxlt.com.zxlt.mvp.entity.InstallDialogBean;
import zxlt.com.zxlt.mvp.entity.InvitationCodeBean;
import zxlt.com.zxlt.mvp.entity.InviteFriendsBean;
import zxlt.com.zxlt.mvp.entity.InviteRewardBean;
import zxlt.com.zxlt.mvp.entity.LoginBean;
import zxlt.com.zxlt.mvp.entity.LotteryBean;
import zxlt.com.zxlt.mvp.entity.LotteryChanceBean;
import zxlt.com.zxlt.mvp.entity.MerchantImageBean;
import zxlt.com.zxlt.mvp.entity.MsgFriendContentBean;
import zxlt.com.zxlt.mvp.entity.MsgFriendReplyBean;
import zxlt.com.zxlt.mvp.entity.MsgNumberBean;
import zxlt.com.zxlt.mvp.entity.MyBean;
import zxlt.com.zxlt.mvp.entity.MyJdBean;
import zxlt.com.zxlt.mvp.entity.NickNameBean;
import zxlt.com.zxlt.mvp.entity.OpenScreenBean;
import zxlt.com.zxlt.mvp.entity.PassWordOne;
import zxlt.com.zxlt.mvp.entity.ProtocolBean;
import zxlt.com.zxlt.mvp.entity.PublishPermitData;
import zxlt.com.zxlt.mvp.entity.PwdBean;
import zxlt.com.zxlt.mvp.entity.RecommendFollowBean;
import zxlt.com.zxlt.mvp.entity.RegeditBean;
import zxlt.com.zxlt.mvp.entity.ReleaseBean;
import zxlt.com.zxlt.mvp.entity.ReplyBean;
import zxlt.com.zxlt.mvp.entity.ReplyMoreBean;
import zxlt.com.zxlt.mvp.entity.Replylistbean;
import zxlt.com.zxlt.mvp.entity.ReplylistbeanNew;
import zxlt.com.zxlt.mvp.entity.Response;
import zxlt.com.zxlt.mvp.entity.RewardMoneyRangeBean;
import zxlt.com.zxlt.mvp.entity.RewardOpenAndInfoBean;
import zxlt.com.zxlt.mvp.entity.RewardWatermarkBean;
import zxlt.com.zxlt.mvp.entity.ScrollDataBean;
import zxlt.com.zxlt.mvp.entity.SearchForum;
import zxlt.com.zxlt.mvp.entity.SearchUser;
import zxlt.com.zxlt.mvp.entity.SexBean;
import zxlt.com.zxlt.mvp.entity.ShareArticleBean;
import zxlt.com.zxlt.mvp.entity.SignBoardBean;
import zxlt.com.zxlt.mvp.entity.SmsCodeBean;
import zxlt.com.zxlt.mvp.entity.StatusBean;
import zxlt.com.zxlt.mvp.entity.SystemNotificationListBean;
import zxlt.com.zxlt.mvp.entity.UpLoadUserIconBean;
import zxlt.com.zxlt.mvp.entity.UserAndInvitation;
import zxlt.com.zxlt.mvp.entity.UserDetailBean;
import zxlt.com.zxlt.mvp.entity.UserInfo;
import zxlt.com.zxlt.mvp.entity.UserReplyBean;
import zxlt.com.zxlt.mvp.entity.UserSubjectBean;
import zxlt.com.zxlt.mvp.entity.VideoStatusBean;
import zxlt.com.zxlt.mvp.entity.WithdrawRecordBean;
import zxlt.com.zxlt.mvp.entity.WithdrawalBean;
import zxlt.com.zxlt.mvp.entity.ZXBean;
import zxlt.com.zxlt.mvp.entity.ZXBeanFiltrateBean;
import zxlt.com.zxlt.mvp.house.bean.CustomerBean;
import zxlt.com.zxlt.mvp.house.bean.HouseAdBean;
import zxlt.com.zxlt.mvp.house.bean.HouseHomeDataBean;
import zxlt.com.zxlt.mvp.house.bean.HouseListBean;
import zxlt.com.zxlt.mvp.house.bean.HousePropertyClassifyBean;
import zxlt.com.zxlt.mvp.house.bean.HouseTabStringBean;
import zxlt.com.zxlt.mvp.house.bean.HouseTopNavBean;
import zxlt.com.zxlt.mvp.house.bean.HouseTypeDetailBean;
import zxlt.com.zxlt.mvp.house.bean.HouseTypeListBean;
import zxlt.com.zxlt.mvp.house.bean.MyHouseBean;
import zxlt.com.zxlt.mvp.house.bean.MyInfoBean;
import zxlt.com.zxlt.mvp.house.bean.NewHouseDetailBean;
import zxlt.com.zxlt.mvp.house.bean.PublishHouseBean;
import zxlt.com.zxlt.mvp.house.bean.RealEstateDetailBean;
import zxlt.com.zxlt.mvp.house.bean.RentOptionBean;
import zxlt.com.zxlt.mvp.house.bean.RentPublishEditBean;
import zxlt.com.zxlt.mvp.house.bean.RentingDetailBean;
import zxlt.com.zxlt.mvp.house.bean.ResoldHouseDetailBean;
import zxlt.com.zxlt.mvp.house.bean.ResoldOptionBean;
import zxlt.com.zxlt.mvp.house.bean.ResoldPublishEditBean;
import zxlt.com.zxlt.mvp.house.bean.SandTableDetailBean;
import zxlt.com.zxlt.mvp.house.bean.ShelfNumBean;
import zxlt.com.zxlt.mvp.house.bean.ShopClassifyBean;
import zxlt.com.zxlt.mvp.house.bean.ShopDetailBean;
import zxlt.com.zxlt.mvp.house.bean.ShopHomeBean;
import zxlt.com.zxlt.mvp.house.bean.ShopOptionBean;
import zxlt.com.zxlt.mvp.house.bean.ShopPublishEditBean;
import zxlt.com.zxlt.mvp.house.bean.ShopSubclassBean;
import zxlt.com.zxlt.mvp.http.HttpResponse;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean.ProvinceBean;
import zxlt.com.zxlt.mvp.ui.activity.city.citychoice.bean.SearchBean;
import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean.ConfirmBean;
import zxlt.com.zxlt.mvp.ui.activity.city.cityregionchoice.bean.RegionBean;
import zxlt.com.zxlt.mvp.ui.activity.contentdetail.bean.MyZanBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsCommentListBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsDetailsBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsListBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsManagerListBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsOrderBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsOrderDetailBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GoodsTransactionBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.GroupBuyingHomeBean;
import zxlt.com.zxlt.mvp.ui.activity.groupbuying.bean.MyGroupBuyingOrderBean;
import zxlt.com.zxlt.mvp.ui.activity.hot.bean.HotListBean;
import zxlt.com.zxlt.mvp.ui.activity.hot.bean.VListBean;
import zxlt.com.zxlt.mvp.ui.activity.login.WXLoginBean;
import zxlt.com.zxlt.mvp.ui.activity.login.scancode.CheckVerifyTokenBean;
import zxlt.com.zxlt.mvp.ui.activity.merchant.bean.ChildMessageBean;
import zxlt.com.zxlt.mvp.ui.activity.merchant.bean.MerchantPublishBean;
import zxlt.com.zxlt.mvp.ui.activity.merchant.bean.ParentMessageBean;
import zxlt.com.zxlt.mvp.ui.activity.merchant.bean.VisitorBean;
import zxlt.com.zxlt.mvp.ui.activity.merchant.serve.ServicesBean;
import zxlt.com.zxlt.mvp.ui.activity.nearby.NearbyFellowBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.AtBeanList;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishForumBeforeBean;
import zxlt.com.zxlt.mvp.ui.activity.publish.bean.PublishResultBean;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.CheckBean;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.IndustryCategoryBean;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.PhoneBean;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.RegisterExplainBean;
import zxlt.com.zxlt.mvp.ui.activity.register.bean.RegisterStepOneBean;
import zxlt.com.zxlt.mvp.ui.activity.releases.camera.VoucherBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.AttentionListBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.MyOrderListBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.MyRewardListBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.MyRewardMainBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.PersonalDetailBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardComplaintBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardDetailBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardMenuBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPayBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardProtocolBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardPublishBean;
import zxlt.com.zxlt.mvp.ui.activity.reward.bean.RewardReplyBean;
import zxlt.com.zxlt.mvp.ui.activity.settingnew.account.AccountBean;
import zxlt.com.zxlt.mvp.ui.activity.settingnew.common.CommonSettingBean;
import zxlt.com.zxlt.mvp.ui.activity.settingnew.common.ShieldListBean;
import zxlt.com.zxlt.mvp.ui.activity.welcome.bean.WelComeBean;
import zxlt.com.zxlt.mvp.ui.fragment.mfollow.FollowBean;
import zxlt.com.zxlt.mvp.ui.fragment.reward.RewardListBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.ActiveListBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.PlateRoofPlacementBean;
import zxlt.com.zxlt.mvp.ui.fragment.showContentNew001.bean.RoofPlacementBean;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.TradeClassBean;
import zxlt.com.zxlt.mvp.ui.fragment.yellowpage.bean.YellowPageBean;
import zxlt.com.zxlt.wxapi.bean.AccessTokenBean;
import zxlt.com.zxlt.wxapi.bean.WechatUserBean;

/**
 * Retrofit reads each method's annotations on its first call, so a bad combination only surfaces
 * then, as an IllegalArgumentException. Paths are resolved against the base URL. A path beginning
 * with a slash replaces any path segment of the base URL, while one without is appended to it. So
 * "api/x" and "/api/x" reach the same endpoint only when the base URL has no path, which matters
 * if that URL changes. Every return type also needs an RxJava2 call adapter and a converter that
 * can build the named bean.
 */
public interface ApiServices {
    /**
     * ============================== 登录相关 start =================================================
     **/

    //登录
    @FormUrlEncoded
    @POST("api/login3")
    Observable<LoginBean> postLogin2(@FieldMap Map<String, String> options);

    //启动页广告
    @FormUrlEncoded
    @POST("api/open/screen")
    Observable<OpenScreenBean> postOpenScreen(@FieldMap Map<String, String> options);

    //注册第一步
    @FormUrlEncoded
    @POST("api/enrolment")
    Observable<RegisterStepOneBean> postRegisterStepOne(@FieldMap Map<String, String> options);

    //微信注册第一步
    @FormUrlEncoded
    @POST("api/wechat/register")
    Observable<RegisterStepOneBean> postWechatRegisterStepOne(@FieldMap Map<String, String> options);

    //注册第二步
    @FormUrlEncoded
    @POST("api/user/nickname")
    Observable<LoginBean> postRegisterStepTwo(@FieldMap Map<String, String> options);

    //检测用户
    @FormUrlEncoded
    @POST("api/checkuser")
    Observable<CheckBean> getCheckUser(@FieldMap Map<String, String> options);

    //记录用户位置
    @FormUrlEncoded
    @POST("api/user/position")
    Observable<BaseResponse> postUserPosition(@FieldMap Map<String, String> options);

    //扫码登录
    @FormUrlEncoded
    @POST("api/scancode/login")
    Observable<BaseResponse> postScanCodeLogin(@FieldMap Map<String, String> options);

    //扫码登录校验key
    @FormUrlEncoded
    @POST("api/scancode/check")
    Observable<CheckVerifyTokenBean> postScanCodeCheck(@FieldMap Map<String, String> options);

    /**
     * ============================== 登录 end ===============================================
     **/

    /**
     * ============================== 首页 start ==========================================================
     **/
    //获取首页滚动数据
    @FormUrlEncoded
    @POST("/api/bean/scroll")
    Observable<ScrollDataBean> getScrollData(@Field("token") String token, @Field("expre") String expre,
                                             @Field("type") String type);

    //获取房产TAB字符串
    @FormUrlEncoded
    @POST("/api/house/menu")
    Observable<HouseTabStringBean> getHouseTabString(@Field("token") String token, @Field("expre") String expre);

    //获取房产顶部导航
    @FormUrlEncoded
    @POST("/api/house/nav")
    Observable<HouseTopNavBean> getHouseTopNav(@Field("token") String token, @Field("expre") String expre);

    //获取我的Jd列表
    @FormUrlEncoded
    @POST("/api/bean/index")
    Observable<MyJdBean> getMyJdData(@Field("token") String token, @Field("expre") String expre, @Field("p") String
            p);

    /**
     * ============================== 首页资讯 start ==========================================================
     **/
    // 首页资讯 Tab
    @FormUrlEncoded
    @POST("api/forummenu")
    Observable<HomeTabBean> getHomeTabDataNew(
            @FieldMap Map<String, String> map);

    // 用户协议
    @FormUrlEncoded
    @POST("api/user/protocol")
    Observable<ProtocolBean> getAppProtocol(
            @FieldMap Map<String, String> map);

    // 首页Tab->Banner
    @FormUrlEncoded
    @POST("api/ad")
    Observable<BannerBean> getBannerImgs(
            @FieldMap Map<String, String> map);

    // 首页资讯 列表
    @FormUrlEncoded
    @POST("api/index")
    Observable<ZXBean> getZxShowInfoHome(
            @FieldMap Map<String, String> map);

    // 关注资讯 列表
    @FormUrlEncoded
    @POST("api/followlist")
    Observable<ZXBean> getZxShowInfoFollow(
            @FieldMap Map<String, String> map);

    // 资讯 列表
    @FormUrlEncoded
    @POST("api/forum")
    Observable<ZXBean> getZxShowInfo(
            @FieldMap Map<String, String> map);

    // 资讯 更多筛选
    @FormUrlEncoded
    @POST("api/forummenu")
    Observable<ZXBeanFiltrateBean> getZxFilter(@FieldMap Map<String, String> options);

    // 版块顶置
    @FormUrlEncoded
    @POST("api/top")
    Observable<RoofPlacementBean> getRoofPlacement(@FieldMap Map<String, String> options);

    // 帖子顶置
    @FormUrlEncoded
    @POST("api/forum/top")
    Observable<PlateRoofPlacementBean> getPlateRoofPlacement(@FieldMap Map<String, String> options);

    // 发帖分类
    @FormUrlEncoded
    @POST("api/forummenu")
    Observable<CircleBean> getCircleData(@FieldMap Map<String, String> options);

    /**
     * ============================== 关注相关 start =================================================
     **/

    //关注列表
    @FormUrlEncoded
    @POST("api/follow")
    Observable<FollowBean> getFollowData(@FieldMap Map<String, String> options);

    /**
     * ============================== 城市选择相关 start =================================================
     **/

    // 获取省市区地址
    @FormUrlEncoded
    @POST("api/pro")
    Observable<ProvinceBean> getProvince(@FieldMap Map<String, String> options);

    // 确定选择的地址
    @FormUrlEncoded
    @POST("api/city/confirm")
    Observable<ConfirmBean> getConfirm(@FieldMap Map<String, String> options);

    // 获取区县地址
    @FormUrlEncoded
    @POST("api/dist")
    Observable<RegionBean> getRegion(@FieldMap Map<String, String> options);

    /**
     * ============================== 地区搜索 start =================================================
     **/

    //Tag添加的地区搜索
    @FormUrlEncoded
    @POST("api/search/dist")
    Observable<SearchBean> getSearch(@FieldMap Map<String, String> options);

    //搜索用户
    @FormUrlEncoded
    @POST("api/search")
    Observable<SearchUser> getSearchUser(@FieldMap Map<String, String> options);

    //论坛搜索
    @FormUrlEncoded
    @POST("api/search")
    Observable<SearchForum> getSearchForum(@FieldMap Map<String, String> options);

    //论坛搜索信息
    @FormUrlEncoded
    @POST("api/search")
    Observable<UserAndInvitation> getSearchUserAndInvitation(@FieldMap Map<String, String> options);

    //推荐关注
    @FormUrlEncoded
    @POST("/api/recommend")
    Observable<RecommendFollowBean> getRecommendFollow(@FieldMap Map<String, String> options);


    //登录发送验证码
    @FormUrlEncoded
    @POST("api/code")
    Observable<SmsCodeBean> getSmsCode(@FieldMap Map<String, String> options);

    //验证码登录
    @FormUrlEncoded
    @POST("api/code/login")
    Observable<LoginBean> postCodeLogin(@Field("token") String token,
                                        @Field("expre") String expre,
                                        @Field("mobile") String mobile,
                                        @Field("code") String code);


    //检测号码是否存在
    @FormUrlEncoded
    @POST("api/checkphone")
    Observable<PhoneBean> getCheckPhone(@FieldMap Map<String, String> options);


    //检测注册别名是否存在
    @FormUrlEncoded
    @POST("api/checkuser")
    Observable<BaseResponse> getCheckId(@FieldMap Map<String, String> options);

    //检测昵称
    @FormUrlEncoded
    @POST("/api/check/nickname")
    Observable<BaseResponse> getCheckNickname(@FieldMap Map<String, String> options);

    //找回密码第一步
    @FormUrlEncoded
    @POST("api/forgotcode")
    Observable<PassWordOne> getFindPwdOne(@FieldMap Map<String, String> options);

    //找回密码第二步
    @FormUrlEncoded
    @POST("api/pwd/edit")
    Observable<PwdBean> getFindPwdTwo(@FieldMap Map<String, String> options);

    //注册一步接口
    @FormUrlEncoded
    @POST("api/register")
    Observable<RegeditBean> getRegedit(@FieldMap Map<String, String> options);

    //资讯标签分类
    @FormUrlEncoded
    @POST("api/nav/menu")
    Observable<TradeClassBean> postClassifyData(@FieldMap Map<String, String> options);

    //检测密码
    @FormUrlEncoded
    @POST("api/check/pwd")
    Observable<BaseResponse> postCheckPassword(@FieldMap Map<String, String> options);

    //添加黑名单
    @FormUrlEncoded
    @POST("api/blacklist/add")
    Observable<BaseResponse> postBlacklistAdd(@FieldMap Map<String, String> options);

    //删除黑名单
    @FormUrlEncoded
    @POST("api/blacklist/del")
    Observable<BaseResponse> postBlacklistDel(@FieldMap Map<String, String> options);

    //检测绑定手机号验证码是否正确
    @FormUrlEncoded
    @POST("/api/check/code")
    Observable<BaseResponse> postCheckCode(@FieldMap Map<String, String> options);

    //更改绑定手机号
    @FormUrlEncoded
    @POST("/api/check/mobile")
    Observable<BaseResponse> postCheckNewPhoneNumber(@FieldMap Map<String, String> options);

    //绑定手机号
    @FormUrlEncoded
    @POST("/api/binding")
    Observable<BaseResponse> postBindingPhone(@FieldMap Map<String, String> options);

    // 通用设置
    @FormUrlEncoded
    @POST("api/general/set")
    Observable<CommonSettingBean> getCommonSetting(@FieldMap Map<String, String> map);

    //通用设置屏蔽用户的列表
    @FormUrlEncoded
    @POST("api/shield/list")
    Observable<ShieldListBean> getShieldList(@FieldMap Map<String, String> map);

    //取消屏蔽
    @FormUrlEncoded
    @POST("api/shield/del")
    Observable<BaseResponse> postShieldDel(@FieldMap Map<String, String> map);

    // 修改性别
    @FormUrlEncoded
    @POST("api/user/edit")
    Observable<SexBean> getChangeUserSex(@FieldMap Map<String, String> map);

    // 获取点赞列表
    @FormUrlEncoded
    @POST("api/like/index")
    Observable<MyZanBean> getContentZan(@FieldMap Map<String, String> map);

    // 点赞
    @FormUrlEncoded
    @POST("api/likeadd")
    Observable<AttentionStatusBean> getZan(@FieldMap Map<String, String> map);

    /**
     * The Response type here is the project entity imported from the entity package, not
     * Retrofit's retrofit2.Response wrapper. The Observable therefore emits only the parsed body,
     * and headers and status codes are not visible to the caller. All fields come from the map,
     * and Retrofit rejects a null map, a null key or a null value with IllegalArgumentException
     * when the call is built, so callers must drop absent values rather than put nulls.
     */
    @FormUrlEncoded
    @POST("api/report")
    Observable<Response> getTidReport(@FieldMap Map<String, String> map);

    /**
     * Shares the api/shield path and the Response type with getUserShield below, so both send
     * identical requests when given the same map. Only the fields the caller puts in the map
     * decide which item the server acts on.
     */
    @FormUrlEncoded
    @POST("api/shield")
    Observable<Response> getTidShield(@FieldMap Map<String, String> map);

    /**
     * Posts to api/share and parses the reply as the same Response entity used by the report and
     * shield calls. The result can therefore be handled by the same code as those calls.
     */
    @FormUrlEncoded
    @POST("api/share")
    Observable<Response> getTidShare(@FieldMap Map<String, String> map);

    /**
     * Unlike getTidShare, this posts to api/common/share and parses the reply as BaseResponse.
     * Callers must pick the matching method, because each path is tied to its own result type.
     */
    @FormUrlEncoded
    @POST("api/common/share")
    Observable<BaseResponse> postCommonShare(@FieldMap Map<String, String> map);

    /**
     * Same path and result type as getTidShield. Keeping two methods leaves each caller its own
     * name, but the server sees no difference unless the map contents differ.
     */
    @FormUrlEncoded
    @POST("api/shield")
    Observable<Response> getUserShield(@FieldMap Map<String, String> map);

    // 用户主页
    @FormUrlEncoded
    @POST("api/space")
    Observable<UserSubjectBean> getUserSubject(@FieldMap Map<String, String> map);

    // 查看用户信息
    @FormUrlEncoded
    @POST("api/info")
    Observable<UserDetailBean> getUserInfo(@FieldMap Map<String, String> map);

    // 我的收藏
    @FormUrlEncoded
    @POST("api/favorite")
    Observable<CollectBean> getUserCollect(@FieldMap Map<String, String> map);

    // 看帖评论列表
    @FormUrlEncoded
    @POST("api/replylist")
    Observable<Replylistbean> getReplyList(@FieldMap Map<String, String> map);

    /**
     * Posts to api/yellow/reply and parses into ReplylistbeanNew, exactly as getYellowReplyListNew
     * does; getYellowReplyList hits the same path but parses into Replylistbean. The converter
     * maps one JSON body onto whichever type the method declares. JSON fields missing from the
     * chosen bean are dropped, and bean fields missing from the JSON keep their defaults.
     */
    @FormUrlEncoded
    @POST("api/yellow/reply")
    Observable<ReplylistbeanNew> getReplyListNew(@FieldMap Map<String, String> map);


    // 我的回复
    @FormUrlEncoded
    @POST("api/reply")
    Observable<UserReplyBean> getUserReply(@FieldMap Map<String, String> map);

    // 修改签名
    @FormUrlEncoded
    @POST("api/edit/sign")
    Observable<BaseResponse> getSignEdit(@FieldMap Map<String, String> map);

    // 修改个人简介
    @FormUrlEncoded
    @POST("/api/edit/bio")
    Observable<BaseResponse> postPersonIntroduce(@FieldMap Map<String, String> map);

    // 修改昵称
    @FormUrlEncoded
    @POST("/api/edit/name")
    Observable<BaseResponse> getEditName(@FieldMap Map<String, String> map);

    // 修改登录名
    @FormUrlEncoded
    @POST("api/login/name")
    Observable<BaseResponse> postModifyLoginName(@Field("token") String token,
                                                 @Field("expre") String expre,
                                                 @Field("username") String username,
                                                 @Field("sex") String sex);

    //修改个人密码
    @FormUrlEncoded
    @POST("api/user/edit")
    Observable<PwdBean> getChangeUserPwd(@FieldMap Map<String, String> map);


    // 上传头像
    @Multipart
    @POST("api/avatar/upload")
    Observable<UpLoadUserIconBean> upLoadUserIcon(@Part List<MultipartBody.Part> partList);

    // 获取用户信息
    @FormUrlEncoded
    @POST("api/info")
    Observable<UserInfo> getMeInfo(@FieldMap Map<String, String> map);

    /**
     * A GET whose relative path resolves against the base URL. The Domain-Name header is added to
     * the request with the value crash-state, and any component that routes by that header sees it
     * there. The time value becomes a query parameter, so time=42 produces
     * download/crash_v2.json?time=42. Retrofit omits the parameter when time is null, and a
     * changing value gives each request a distinct URL for any URL-keyed HTTP cache.
     */
    @GET("download/crash_v2.json")
    @Headers("Domain-Name: crash-state")
    Observable<CrashBean> getCrashInfo(@Query("time") String time);

    /**
     * Posts the caller's map to api/version and parses the reply into AppVersionBean. Like every
     * other FieldMap method, it fails at call time if the map or any of its entries is null.
     */
    @FormUrlEncoded
    @POST("api/version")
    Observable<AppVersionBean> getAppUpdate(@FieldMap Map<String, String> map);

    /*发帖*/

    // 发贴权限检测
    @FormUrlEncoded
    @POST("api/permit/publish")
    Observable<PublishPermitData> getPublishPermit(@Field("token") String token,
                                                   @Field("expre") String expre,
                                                   @Field("isReply") String isReply,
                                                   @Field("type") String type,
                                                   @Field("tid") String tid);

    //获取发布昵称
    @FormUrlEncoded
    @POST("/api/nickname")
    Observable<NickNameBean> getPublishNickname(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/forum/addMei")
    Observable<PublishResultBean> postPublish(@FieldMap Map<String, String> map);

    /**
     * The edit counterpart of postPublish: same result type, different path (api/forum/compile).
     * The map must identify the item being edited, because no separate id parameter is declared.
     */
    @FormUrlEncoded
    @POST("api/forum/compile")
    Observable<PublishResultBean> postPublishEdit(@FieldMap Map<String, String> map);

    // @用户列表
    @FormUrlEncoded
    @POST("api/call/user")
    Observable<AtBeanList> postUserAt(@FieldMap Map<String, String> map);

    // 投票
    @FormUrlEncoded
    @POST("api/vote/add")
    Observable<BaseResponse> postVoteAdd(@FieldMap Map<String, String> map);

    /**
     * Same path and result type as getReplyListNew. getYellowReplyList just below also uses
     * api/yellow/reply but reads the body as the older Replylistbean, so the same response can
     * feed either bean.
     */
    @FormUrlEncoded
    @POST("api/yellow/reply")
    Observable<ReplylistbeanNew> getYellowReplyListNew(@FieldMap Map<String, String> map);

    // 黄页回复列表
    @FormUrlEncoded
    @POST("api/yellow/reply")
    Observable<Replylistbean> getYellowReplyList(@FieldMap Map<String, String> map);

    /*个人主页相关*/

    // 发送私信
    @FormUrlEncoded
    @POST("api/sendpm")
    Observable<MsgFriendReplyBean> getReplyFriendMsg(@FieldMap Map<String, String> map);

    // 私信查看
    @FormUrlEncoded
    @POST("api/chat")
    Observable<MsgFriendContentBean> getCheckFriendMsg(@FieldMap Map<String, String> map);

    // 删除私信
    @FormUrlEncoded
    @POST("api/private/del")
    Observable<BaseResponse> postPrivateDel(@FieldMap Map<String, String> map);

    // 系统通知
    @FormUrlEncoded
    @POST("api/system")
    Observable<SystemNotificationListBean> getSystemMessage(@FieldMap Map<String, String> map);

    // 删除系统通知
    @FormUrlEncoded
    @POST("api/system/del")
    Observable<BaseResponse> postSystemDel(@FieldMap Map<String, String> map);

    // 私信通知
    @FormUrlEncoded
    @POST("api/personal")
    Observable<FriendMsgNotificationListBean> getFriendMessage(@FieldMap Map<String, String> map);

    // 消息数量
    @FormUrlEncoded
    @POST("/api/new/system")
    Observable<MsgNumberBean> getMsgNumber(@Field("token") String token,
                                           @Field("expre") String expre);

    // 个人中心
    @FormUrlEncoded
    @POST("/api/personal/center")
    Observable<MyBean> getMyData(@Field("token") String token,
                                 @Field("expre") String expre);

    /* 详情页相关 start */

    // 帖子回复
    @FormUrlEncoded
    @POST("api/reply/add")
    Observable<ReplyBean> getContentReply(@FieldMap Map<String, String> map);

    /**
     * Edits a reply via api/reply/edit and returns ReplyBean, the type getContentReply returns for
     * a new reply. The caller can treat an added and an edited reply the same way once the
     * Observable emits.
     */
    @FormUrlEncoded
    @POST("api/reply/edit")
    Observable<ReplyBean> getEditContentReply(@FieldMap Map<String, String> map);

    // 删除回复
    @FormUrlEncoded
    @POST("api/del/reply")
    Observable<BaseResponse> postReplyDelete(@FieldMap Map<String, String> map);

    // 删除帖子
    @FormUrlEncoded
    @POST("api/del/thread")
    Observable<BaseResponse> postSubjectDelete(@FieldMap Map<String, String> map);


    // 获取内容详情数据
    @FormUrlEncoded
    @POST("api/forum/detail")
    Observable<HomeDetailBean> getHomeContentData(@FieldMap Map<String, String> map);


    /**
     * Declares a parameterized type, so Retrofit hands the converter the full
     * HttpResponse<DetailBean> type and the inner data is parsed as DetailBean, not left as a raw
     * map. api/forum/detail is also used by getHomeContentData (HomeDetailBean) and
     * loadUserReplyMores (HttpResponse<ReplyMoreBean>). Which shape the server returns depends on
     * the map fields, and the declared type must match that shape.
     */
    @FormUrlEncoded
    @POST("api/forum/detail")
    Observable<HttpResponse<DetailBean>> getContentDetail(@FieldMap Map<String, String> map);

    // 黄页获取内容数据
    @FormUrlEncoded
    @POST("api/yellow/detail")
    Observable<HttpResponse<DetailBean>> getYellowContentDetail(@FieldMap Map<String, String> map);

    // 加载更多回复
    @FormUrlEncoded
    @POST("api/forum/detail")
    Observable<HttpResponse<ReplyMoreBean>> loadUserReplyMores(@FieldMap Map<String, String> map);

    // 黄页加载更多回复
    @FormUrlEncoded
    @POST("api/yellow/detail")
    Observable<HttpResponse<ReplyMoreBean>> loadYellowUserReplyMores(@FieldMap Map<String, String> map);


    // 加载更多回复
    @FormUrlEncoded
    @POST("api/replylist")
    Observable<HomeDetailBean> loadUserReplyMore(@FieldMap Map<String, String> map);

    /**
     * Posts to api/faorite/edit with the path spelled exactly as written. A change to the spelling
     * changes the request URL. The reply is read as CollectStatusBean.
     */
    @FormUrlEncoded
    @POST("api/faorite/edit")
    Observable<CollectStatusBean> getCollectStatus(@FieldMap Map<String, String> map);

    // 参与
    @FormUrlEncoded
    @POST("api/participant/add")
    Observable<BaseResponse> postShoppingReply(@FieldMap Map<String, String> map);

    // 取消参与
    @FormUrlEncoded
    @POST("api/participant/cancel")
    Observable<BaseResponse> postShoppingCancel(@FieldMap Map<String, String> map);

    /* 关注相关 start */

    // 添加/取消 关注
    @FormUrlEncoded
    @POST("api/follow/add")
    Observable<AttentionStatusBean> getUserStatus(@FieldMap Map<String, String> map);

    /**
     * An overload of getUserStatus that Retrofit keeps apart by its Method object, so both
     * variants work. It sends only op, is_bath and the list. Every element of mList becomes its
     * own fuid[] field, so ["7","9"] produces fuid[]=7&fuid[]=9; an empty list sends no fuid[]
     * field, and a null list or null elements are skipped. Unlike most calls here, it declares no
     * token or expre field.
     */
    @FormUrlEncoded
    @POST("api/follow/add")
    Observable<AttentionStatusBean> getUserStatus(@Field("op") String op, @Field("fuid[]") List<String> mList,
                                                  @Field("is_bath") String is_bath);


    /* 详情页相关 end */

    /* 看帖相关 start */

    // 黄页点赞
    @FormUrlEncoded
    @POST("api/company/like")
    Observable<AttentionStatusBean> getYellowZan(@FieldMap Map<String, String> map);

    // 黄页回复
    @FormUrlEncoded
    @POST("api/company/addreply")
    Observable<ReplyBean> getYellowContentReply(@FieldMap Map<String, String> map, @Field("files[]") List<String> mList);

    // 编辑黄页回复
    @FormUrlEncoded
    @POST("api/company/editreply")
    Observable<ReplyBean> getYellowEditContentReply(@FieldMap Map<String, String> map, @Field("files[]") List<String> mList);

    /**
     * Returns MyZanBean, the same list type used by getContentZan and postRewardLikeList. One
     * adapter can therefore display likes from api/like/index, api/company/likelist and
     * api/shang/likelist, provided the three bodies share that shape.
     */
    @FormUrlEncoded
    @POST("api/company/likelist")
    Observable<MyZanBean> getYellowContentZan(@FieldMap Map<String, String> map);

    // 编辑帖子
    @FormUrlEncoded
    @POST("api/forum/edit")
    Observable<ReleaseBean> getEditContentRelease(@FieldMap Map<String, String> map);

    /**
     * Creates a post via api/forum/add and returns ReleaseBean, the same type
     * getEditContentRelease returns for api/forum/edit. The two differ only in path and in
     * whatever the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("api/forum/add")
    Observable<ReleaseBean> getUserContentRelease(@FieldMap Map<String, String> map);

    /* 发帖相关 end */

    /* 悬赏相关 start */

    // 我的接单列表
    @FormUrlEncoded
    @POST("api/shang/jd")
    Observable<MyOrderListBean> postMyOrder(@FieldMap Map<String, String> map);

    // 我的悬赏列表
    @FormUrlEncoded
    @POST("api/shang/xs")
    Observable<MyRewardListBean> postMyReward(@FieldMap Map<String, String> map);

    // 我的悬赏主页
    @FormUrlEncoded
    @POST("api/shang/info")
    Observable<MyRewardMainBean> postMyRewardMain(@FieldMap Map<String, String> map);

    // 悬赏推送开关
    @FormUrlEncoded
    @POST("api/shang/push")
    Observable<BaseResponse> postPushSwitch(@FieldMap Map<String, String> map);

    /* 团购相关 start */

    @FormUrlEncoded
    @POST("api/tuangou")
    Observable<GroupBuyingHomeBean> postGroupBuyingHome(@FieldMap Map<String, String> map);

    /**
     * One of the api/tuangou endpoints that all take only a caller-built field map. Paging or
     * filtering values must be put into that map as strings, because no separate page parameter is
     * declared here.
     */
    @FormUrlEncoded
    @POST("api/tuangou/goods")
    Observable<GoodsListBean> postGoodsList(@FieldMap Map<String, String> map);

    /**
     * Fetches a single item from api/tuangou/detail and parses it into GoodsDetailsBean. The map
     * has to carry whatever identifies the item, since the method declares no id field of its own.
     */
    @FormUrlEncoded
    @POST("api/tuangou/detail")
    Observable<GoodsDetailsBean> postGoodsDetails(@FieldMap Map<String, String> map);

    /**
     * Returns RewardPayBean, the same type as postRewardPay on api/shang/pay, so the payment reply
     * from either flow can be handled by shared code.
     */
    @FormUrlEncoded
    @POST("api/tuangou/pay")
    Observable<RewardPayBean> postGoodsPay(@FieldMap Map<String, String> map);

    /**
     * Posts to api/tuangou/refund and yields only a BaseResponse. Any data a caller needs after
     * the request comes from the status fields of that response.
     */
    @FormUrlEncoded
    @POST("api/tuangou/refund")
    Observable<BaseResponse> postGoodsRefund(@FieldMap Map<String, String> map);

    /**
     * Lists orders from api/tuangou/merchant as GoodsManagerListBean, a type separate from the
     * MyGroupBuyingOrderBean returned by postMyGroupBuyingOrderList. The two listings are parsed
     * by different beans even though both are order lists.
     */
    @FormUrlEncoded
    @POST("api/tuangou/merchant")
    Observable<GoodsManagerListBean> postGoodsManagerOrderList(@FieldMap Map<String, String> map);

    /**
     * Posts to api/tuangou/consumption with the map's fields and reads only a BaseResponse, so
     * success must be judged from that response's own fields.
     */
    @FormUrlEncoded
    @POST("api/tuangou/consumption")
    Observable<BaseResponse> postGoodsConsumption(@FieldMap Map<String, String> map);

    /**
     * Posts the map to api/tuangou/address. Address values go as ordinary form fields, and the
     * form encoding takes care of any non-ASCII text in them.
     */
    @FormUrlEncoded
    @POST("api/tuangou/address")
    Observable<BaseResponse> postGoodsModifyAddress(@FieldMap Map<String, String> map);

    /**
     * Combines the map with a repeated img[] field. Each string in mList becomes its own img[]
     * entry, so ["a.jpg","b.jpg"] sends img[]=a.jpg&img[]=b.jpg. An empty or null list sends no
     * img[] at all, and a map key named img[] would add further entries.
     */
    @FormUrlEncoded
    @POST("api/tuangou/ac")
    Observable<BaseResponse> postGoodsAppendComment(@FieldMap Map<String, String> map, @Field("img[]") List<String> mList);

    /**
     * Same field layout as postGoodsAppendComment: map fields plus one img[] entry per list
     * element. Only the path api/tuangou/comment differs.
     */
    @FormUrlEncoded
    @POST("api/tuangou/comment")
    Observable<BaseResponse> postGoodsComment(@FieldMap Map<String, String> map, @Field("img[]") List<String> mList);

    /**
     * Edits a comment via api/tuangou/commentUpdate using the same map plus img[] layout. The list
     * is what the edit sends as the comment's images, so an empty list sends no img[] field.
     */
    @FormUrlEncoded
    @POST("api/tuangou/commentUpdate")
    Observable<BaseResponse> postGoodsCommentEdit(@FieldMap Map<String, String> map, @Field("img[]") List<String> mList);

    /**
     * The edit form of the append call, posting to api/tuangou/eac with the same map plus repeated
     * img[] layout as the other comment calls.
     */
    @FormUrlEncoded
    @POST("api/tuangou/eac")
    Observable<BaseResponse> postGoodsAppendCommentEdit(@FieldMap Map<String, String> map, @Field("img[]") List<String> mList);

    /**
     * Reads the comment list from api/tuangou/review as GoodsCommentListBean. The map carries the
     * item and any paging values as strings.
     */
    @FormUrlEncoded
    @POST("api/tuangou/review")
    Observable<GoodsCommentListBean> postGoodsCommentList(@FieldMap Map<String, String> map);

    /**
     * Posts a reply to api/tuangou/commentReply. No image list is declared, so only map fields are
     * sent.
     */
    @FormUrlEncoded
    @POST("api/tuangou/commentReply")
    Observable<BaseResponse> postGoodsCommentReply(@FieldMap Map<String, String> map);

    /**
     * Fetches data from api/tuangou/payDetail as GoodsOrderBean. This type differs from
     * GoodsOrderDetailBean, which postGoodsOrderDetail returns for api/tuangou/orderDetail.
     */
    @FormUrlEncoded
    @POST("api/tuangou/payDetail")
    Observable<GoodsOrderBean> postGoodsPayDetail(@FieldMap Map<String, String> map);

    /**
     * Edits a comment reply via api/tuangou/cru, mirroring postRewardCommentReplyEdit on
     * api/shang/cru. Both send only map fields and return BaseResponse.
     */
    @FormUrlEncoded
    @POST("api/tuangou/cru")
    Observable<BaseResponse> postGoodsCommentReplyEdit(@FieldMap Map<String, String> map);

    /**
     * Reads api/tuangou/transaction into GoodsTransactionBean. As with all these calls, a non-2xx
     * status ends in onError rather than an emitted bean.
     */
    @FormUrlEncoded
    @POST("api/tuangou/transaction")
    Observable<GoodsTransactionBean> postGoodsTransaction(@FieldMap Map<String, String> map);

    /**
     * Lists the user's orders from api/tuangou/order as MyGroupBuyingOrderBean. Page selection
     * travels inside the map.
     */
    @FormUrlEncoded
    @POST("api/tuangou/order")
    Observable<MyGroupBuyingOrderBean> postMyGroupBuyingOrderList(@FieldMap Map<String, String> map);

    /**
     * Although it sits among the tuangou calls, this posts to api/shang/protocol and returns
     * RewardProtocolBean.
     */
    @FormUrlEncoded
    @POST("api/shang/protocol")
    Observable<RewardProtocolBean> postRewardProtocol(@FieldMap Map<String, String> map);

    /**
     * Reads a single order from api/tuangou/orderDetail as GoodsOrderDetailBean. The map must
     * identify the order.
     */
    @FormUrlEncoded
    @POST("api/tuangou/orderDetail")
    Observable<GoodsOrderDetailBean> postGoodsOrderDetail(@FieldMap Map<String, String> map);

    // 获取附近的人
    @FormUrlEncoded
    @POST("api/search/fellow")
    Observable<NearbyFellowBean> getFellowList(@Field("token") String token,
                                               @Field("expre") String expre,
                                               @Field("sex") String sex,
                                               @Field("latitude") String latitude,
                                               @Field("longitude") String longitude,
                                               @Field("p") String p);


    // 悬赏详情
    @FormUrlEncoded
    @POST("api/shang/detail")
    Observable<RewardDetailBean> postRewardDetail(@FieldMap Map<String, String> map);

    // 发起悬赏获取金额范围
    @FormUrlEncoded
    @POST("api/money/range")
    Observable<RewardMoneyRangeBean> postRewardMoneyRange(@FieldMap Map<String, String> map);

    // 悬赏列表
    @FormUrlEncoded
    @POST("api/shang")
    Observable<RewardListBean> postRewardList(@FieldMap Map<String, String> map);

    /**
     * Posts to api/shang/reply and returns RewardReplyBean. getRewardReplyList uses
     * api/shang/childReply and parses into the shared Replylistbean, so the two reply listings use
     * different bean types.
     */
    @FormUrlEncoded
    @POST("api/shang/reply")
    Observable<RewardReplyBean> postRewardReply(@FieldMap Map<String, String> map);

    // 关注的人列表
    @FormUrlEncoded
    @POST("api/shang/follow")
    Observable<AttentionListBean> postRewardAttentionList(@FieldMap Map<String, String> map);

    // 添加回复
    @FormUrlEncoded
    @POST("api/shang/addReply")
    Observable<BaseResponse> postRewardAddReply(@FieldMap Map<String, String> map, @Field("files[]") List<String> mList);

    // 关注取消关注
    @FormUrlEncoded
    @POST("api/shang/addFollow")
    Observable<BaseResponse> postRewardPayAttention(@FieldMap Map<String, String> map);

    // 抢单详情
    @FormUrlEncoded
    @POST("api/shang/grabDetail")
    Observable<PersonalDetailBean> postRewardGrabDetail(@FieldMap Map<String, String> map);

    /**
     * Reads api/shang/water into RewardWatermarkBean using only map fields. Map values are sent as
     * given, with no trimming or checks.
     */
    @FormUrlEncoded
    @POST("api/shang/water")
    Observable<RewardWatermarkBean> postRewardWatermark(@FieldMap Map<String, String> map);

    // 领取悬赏
    @FormUrlEncoded
    @POST("api/shang/grabOrder")
    Observable<BaseResponse> postRewardTakeOrder(@FieldMap Map<String, String> map, @Field("img[]") List<String> mList);

    // 确定交易/反结/拒绝的操作
    @FormUrlEncoded
    @POST("api/shang/transaction")
    Observable<BaseResponse> postRewardTransaction(@FieldMap Map<String, String> map);

    // 子回复列表
    @FormUrlEncoded
    @POST("api/shang/childReply")
    Observable<Replylistbean> getRewardReplyList(@FieldMap Map<String, String> map);

    // 获奖详情
    @FormUrlEncoded
    @POST("api/shang/awardDetail")
    Observable<PersonalDetailBean> postRewardPersonalDetail(@FieldMap Map<String, String> map);

    // 编辑回复
    @FormUrlEncoded
    @POST("api/shang/editReply")
    Observable<BaseResponse> postRewardReplyEdit(@FieldMap Map<String, String> map, @Field("files[]") List<String> mList);

    // 悬赏投诉
    @FormUrlEncoded
    @POST("api/shang/complaint")
    Observable<RewardComplaintBean> postRewardComplaint(@FieldMap Map<String, String> map);

    // 删除悬赏
    @FormUrlEncoded
    @POST("api/shang/delOrder")
    Observable<BaseResponse> postRewardDeleteOrder(@FieldMap Map<String, String> map);

    /**
     * Posts to api/shang/add and returns RewardPublishBean, the same type the edit call returns.
     * The map must hold every field to be sent, since no list parameter is declared.
     */
    @FormUrlEncoded
    @POST("api/shang/add")
    Observable<RewardPublishBean> postRewardPublish(@FieldMap Map<String, String> map);

    /**
     * Edit variant of postRewardPublish on api/shang/edit with the same result type. The map must
     * identify the entry, since no id parameter is declared.
     */
    @FormUrlEncoded
    @POST("api/shang/edit")
    Observable<RewardPublishBean> postRewardPublishEdit(@FieldMap Map<String, String> map);

    /**
     * Posts a reply edit to api/shang/cru; this is the same layout as postGoodsCommentReplyEdit on
     * api/tuangou/cru.
     */
    @FormUrlEncoded
    @POST("api/shang/cru")
    Observable<BaseResponse> postRewardCommentReplyEdit(@FieldMap Map<String, String> map);

    /**
     * Posts to api/shang/commentReply with map fields only. It mirrors postGoodsCommentReply on
     * api/tuangou/commentReply.
     */
    @FormUrlEncoded
    @POST("api/shang/commentReply")
    Observable<BaseResponse> postRewardCommentReply(@FieldMap Map<String, String> map);

    /**
     * Map fields plus one img[] field per list element on api/shang/comment. A list such as
     * ["x.png"] adds a single img[]=x.png, and an empty list adds none.
     */
    @FormUrlEncoded
    @POST("api/shang/comment")
    Observable<BaseResponse> postRewardComment(@FieldMap Map<String, String> map, @Field("img[]") List<String> mList);

    /**
     * Edits via api/shang/commentUpdate with the same map plus img[] layout as postRewardComment.
     * Only the path differs.
     */
    @FormUrlEncoded
    @POST("api/shang/commentUpdate")
    Observable<BaseResponse> postRewardCommentEdit(@FieldMap Map<String, String> map, @Field("img[]") List<String> mList);

    /**
     * Posts to api/shang/eac with map fields plus repeated img[] entries. This is the same shape
     * as postGoodsAppendCommentEdit on api/tuangou/eac.
     */
    @FormUrlEncoded
    @POST("api/shang/eac")
    Observable<BaseResponse> postRewardappendCommentEdit(@FieldMap Map<String, String> map, @Field("img[]") List<String> mList);

    /**
     * Posts to api/shang/appendComment with the map plus img[] layout. The lowercase a in the
     * method name is part of the name, so callers must spell it exactly.
     */
    @FormUrlEncoded
    @POST("api/shang/appendComment")
    Observable<BaseResponse> postRewardappendComment(@FieldMap Map<String, String> map, @Field("img[]") List<String> mList);

    // 获取 悬赏的所有的分类
    @FormUrlEncoded
    @POST("api/shang/menu")
    Observable<RewardMenuBean> postRewardMenu(@FieldMap Map<String, String> map);

    // 检查悬赏发布方式
    @FormUrlEncoded
    @POST("api/shang/city")
    Observable<RewardOpenAndInfoBean> postRewardOpenAndInfo(@FieldMap Map<String, String> map);

    // 分享回调
    @FormUrlEncoded
    @POST("api/shang/share")
    Observable<BaseResponse> postShareCallback(@FieldMap Map<String, String> map);

    // 悬赏/小赏点赞列表
    @FormUrlEncoded
    @POST("api/shang/likelist")
    Observable<MyZanBean> postRewardLikeList(@FieldMap Map<String, String> map);

    // 悬赏/小赏点赞
    @FormUrlEncoded
    @POST("api/shang/like")
    Observable<BaseResponse> postRewardLike(@FieldMap Map<String, String> map);

    // 悬赏发布支付
    @FormUrlEncoded
    @POST("api/shang/pay")
    Observable<RewardPayBean> postRewardPay(@FieldMap Map<String, String> map);


    /* 悬赏相关 end */

    @FormUrlEncoded
    @POST("api/hot/bulletin")
    Observable<HotListBean> postHotList(
            @FieldMap Map<String, String> map);

    // 视频云点播凭证
    @FormUrlEncoded
    @POST("/api/vodauth")
    Observable<VoucherBean> getVideoAuth(@Field("token") String token,
                                         @Field("expre") String expre,
                                         @Field("op") String op,
                                         @Field("filename") String filename,
                                         @Field("size") String size);

    /**
     * ============================== 商家相关 start =================================================
     **/

    // 访客列表
    @FormUrlEncoded
    @POST("api/visitor")
    Observable<VisitorBean> getVisitorUser(@Field("token") String token,
                                           @Field("expre") String expre,
                                           @Field("uid") String uid,
                                           @Field("type") String type,
                                           @Field("p") String p);

    /**
     * ============================== 黄页 start ==========================================================
     */

    // 黄页列表
    @FormUrlEncoded
    @POST("/api/yellow")
    Observable<YellowPageBean> getYellowPage(@Field("token") String token,
                                             @Field("expre") String expre,
                                             @Field("p") String p,
                                             @Field("longitude") String longitude,
                                             @Field("latitude") String latitude);

    // 黄页分类列表
    @FormUrlEncoded
    @POST("/api/yellow/class")
    Observable<YellowPageBean> getYellowClassPage(@Field("token") String token,
                                                  @Field("expre") String expre,
                                                  @Field("pid") String pid,
                                                  @Field("typeId") String typeId,
                                                  @Field("order") String order,
                                                  @Field("p") String p,
                                                  @Field("longitude") String longitude,
                                                  @Field("latitude") String latitude);

    // 黄页搜索
    @FormUrlEncoded
    @POST("/api/yellow/search")
    Observable<YellowPageBean> getSearchYellow(@Field("token") String token,
                                               @Field("expre") String expre,
                                               @Field("name") String name,
                                               @Field("p") String p,
                                               @Field("longitude") String longitude,
                                               @Field("latitude") String latitude);

    // 行业分类
    @FormUrlEncoded
    @POST("/api/trade")
    Observable<IndustryCategoryBean> getTradeCategory(@Field("token") String token,
                                                      @Field("expre") String expre);

    // 行业子分类
    @FormUrlEncoded
    @POST("/api/trade/class")
    Observable<TradeClassBean> getTradeClass(@Field("token") String token,
                                             @Field("expre") String expre,
                                             @Field("id") String id);

    // 赞赏人员列表
    @FormUrlEncoded
    @POST("/api/reward/user")
    Observable<AdmirePersonListBean> getAdmirePersonList(
            @Field("tid") String type,
            @Field("expre") String expre,
            @Field("token") String token,
            @Field("p") String p);

    // 编辑领取悬赏
    @FormUrlEncoded
    @POST("api/shang/elc")
    Observable<BaseResponse> postRewardTakeOrderEdit(
            @FieldMap Map<String, String> map, @Field("img[]") List<String> mList);


    // 删除小赏
    @FormUrlEncoded
    @POST("api/reward/del")
    Observable<BaseResponse> deleteAdmireCode(
            @Field("token") String type,
            @Field("expre") String expre);


    // 上传赞赏码
    @Multipart
    @POST("/api/avatar/reward")
    Observable<BaseResponse> uploadAdmireCode(@Part("os") RequestBody os,
                                              @Part("ukey") RequestBody ukey,
                                              @Part("ver") RequestBody ver,
                                              @Part("token") RequestBody token,
                                              @Part("expre") RequestBody expre,
                                              @Part MultipartBody.Part file);

    @Multipart
    @POST("/api/avatar/reward")
    Observable<BaseResponse> uploadAdmireCode(@Part("token") RequestBody token,
                                              @Part("expre") RequestBody expre,
                                              @Part MultipartBody.Part file);


    //退出登录
    @FormUrlEncoded
    @POST("api/logout")
    Observable<APPLogOutBean> getAppLogOut(
            @FieldMap Map<String, String> map);



    //获取阿里云的Token
    @FormUrlEncoded
    @POST("/api/oss")
    Observable<AliOssBean> getAliOss(@Field("token") String type,
                                     @Field("expre") String expre);

    //黑名单列表
    @FormUrlEncoded
    @POST("api/blacklist")
    Observable<BlacklistBean> postBlacklist(
            @FieldMap Map<String, String> map);

    //签到版
    @FormUrlEncoded
    @POST("/api/bean/report")
    Observable<SignBoardBean> getSignBoardData(@Field("token") String type,
                                               @Field("expre") String expre,
                                               @Field("p") String p);

    // 签到红包
    @FormUrlEncoded
    @POST("/api/bean/lottery")
    Observable<LotteryBean> getOpenRedPackageData(@Field("token") String token,
                                                  @Field("expre") String expre);

    //获取安装弹框数据
    @FormUrlEncoded
    @POST("/api/bean/install")
    Observable<InstallDialogBean> getInstallDialogData(@Field("token") String token,
                                                       @Field("expre") String expre);

    //奖励开启状态
    @FormUrlEncoded
    @POST("/api/bean/open")
    Observable<StatusBean> getAwardStatus(@Field("token") String token,
                                          @Field("expre") String expre);

    // 抽奖次数
    @FormUrlEncoded
    @POST("/api/bean/chance")
    Observable<LotteryChanceBean> getLotteryChanceData(@Field("token") String type,
                                                       @Field("expre") String expre, @Field("type") String t);

    //邀请红包数据
    @FormUrlEncoded
    @POST("/api/bean/invite")
    Observable<InviteFriendsBean> getInviteFriendsData(@Field("token") String type,
                                                       @Field("expre") String expre,
                                                       @Field("p") String p);

    //邀请奖励数据
    @FormUrlEncoded
    @POST("/api/invite/reward")
    Observable<InviteRewardBean> getInviteRewardData(@Field("token") String token,
                                                     @Field("expre") String expre,
                                                     @Field("p") String p);

    //日报奖励数据
    @FormUrlEncoded
    @POST("/api/article/reward")
    Observable<DailyReportRewardBean> getDailyReportData(@Field("token") String token,
                                                         @Field("expre") String expre,
                                                         @Field("p") String p);

    //分享文章奖励数据
    @FormUrlEncoded
    @POST("/api/share/reward")
    Observable<ShareArticleBean> getShareArticleData(@Field("token") String token,
                                                     @Field("expre") String expre,
                                                     @Field("p") String p);

    //显示邀请码
    @FormUrlEncoded
    @POST("/api/register/invite")
    Observable<InvitationCodeBean> getShowInvitationCode(@Field("token") String token,
                                                         @Field("expre") String expre);

    //绑定微信信息
    @FormUrlEncoded
    @POST("/api/bean/account")
    Observable<BindWeiXinBean> getBindWeiXinInfo(@Field("token") String type,
                                                 @Field("expre") String expre);


    //----------- 提现 start ----------------------------
    //绑定身份证
    @FormUrlEncoded
    @POST("/api/bean/idcard")
    Observable<BaseResponse> bindIdCard(@Field("token") String type,
                                        @Field("expre") String expre,
                                        @Field("idcard") String t,
                                        @Field("name") String n);

    //绑定微信
    @FormUrlEncoded
    @POST("/api/wechat/agreent")
    Observable<BaseResponse> bindWeiXin(@Field("token") String type,
                                        @Field("expre") String expre,
                                        @Field("unionid") String t,
                                        @Field("openid") String i,
                                        @Field("img") String n);

    //申请红包提现
    @FormUrlEncoded
    @POST("/api/apply/withdraw")
    Observable<BaseResponse> applyWithdrawal(@Field("token") String type,
                                             @Field("expre") String expre,
                                             @Field("amout") String amout);

    //获取红包提现数量等信息
    @FormUrlEncoded
    @POST("/api/withdraw")
    Observable<WithdrawalBean> getWithdrawalData(@Field("token") String type,
                                                 @Field("expre") String expre);
    //获取提现数据记录
    @FormUrlEncoded
    @POST("/api/withdraw/record")
    Observable<WithdrawRecordBean> getWithdrawalRecordData(@Field("token") String type,
                                                           @Field("expre") String expre,
                                                           @Field("p") String p);

    //获取房产首页 banner数据
    @FormUrlEncoded
    @POST("/api/house/ad")
    Observable<HouseAdBean> getHouseAdData(@Field("token") String type,
                                           @Field("expre") String expre);

    // 账户设置
    @FormUrlEncoded
    @POST("api/account/set")
    Observable<AccountBean> getAccountSetting(
            @FieldMap Map<String, String> map);


    /**
     * ============================== 房产 页面 start =================================================
     **/

    /**
     * 房产首页
     *
     * @param type 房产类型
     * @param p    页码
     */
    @FormUrlEncoded
    @POST("/api/house/index")
    Observable<HouseHomeDataBean> getHouseHomeData(@Field("token") String token,
                                                   @Field("expre") String expre,
                                                   @Field("type") String type,
                                                   @Field("p") String p);

    /**
     * 房产切换列表
     *
     * @param type      房产类型
     * @param p         页码
     * @param condition 筛选条件
     */
    @FormUrlEncoded
    @POST("/api/house/column")
    Observable<HouseListBean> getHouseListData(@Field("token") String token,
                                               @Field("expre") String expre,
                                               @Field("type") String type,
                                               @Field("p") String p,
                                               @FieldMap Map<String, String> condition);

    /**
     * 商铺首页
     *
     * @param p         页码
     * @param condition 筛选条件
     */
    @FormUrlEncoded
    @POST("/api/house/shop")
    Observable<ShopHomeBean> getShopHomeData(@Field("token") String token,
                                             @Field("expre") String expre,
                                             @Field("p") String p,
                                             @FieldMap Map<String, String> condition);

    /**
     * 商铺子分类列表
     *
     * @param subclass  子分类
     * @param p         页码
     * @param condition 筛选条件
     */
    @FormUrlEncoded
    @POST("/api/shop/subclass")
    Observable<ShopSubclassBean> getShopSubclassListData(@Field("token") String token,
                                                         @Field("expre") String expre,
                                                         @Field("subclass") String subclass,
                                                         @Field("p") String p,
                                                         @FieldMap Map<String, String> condition);

    /**
     * 户型详情
     */
    @FormUrlEncoded
    @POST("/api/xf/pd")
    Observable<HouseTypeDetailBean> getHouseDetailData(@Field("token") String token,
                                                       @Field("expre") String expre,
                                                       @Field("mark") String mark);

    /**
     * 户型列表
     *
     * @param hid 房产id
     */
    @FormUrlEncoded
    @POST("/api/xf/plan")
    Observable<HouseTypeListBean> getHouseTypeList(@Field("token") String token,
                                                   @Field("expre") String expre,
                                                   @Field("hid") String hid);

    /**
     * 沙盘详情
     *
     * @param hid 房产id
     */
    @FormUrlEncoded
    @POST("/api/xf/sp")
    Observable<SandTableDetailBean> getSandTableDetailData(@Field("token") String token,
                                                           @Field("expre") String expre,
                                                           @Field("hid") String hid);

    /**
     * 新房详情
     *
     * @param id 房产id
     */
    @FormUrlEncoded
    @POST("/api/xf/detail")
    Observable<NewHouseDetailBean> getNewHouseDetailData(@Field("token") String token,
                                                         @Field("expre") String expre,
                                                         @Field("id") String id);

    /**
     * 楼盘详情
     *
     * @param id 房产id
     */
    @FormUrlEncoded
    @POST("/api/xf/profile")
    Observable<RealEstateDetailBean> getRealEstateDetailData(@Field("token") String token,
                                                             @Field("expre") String expre,
                                                             @Field("id") String id);

    /**
     * 发布房产分类
     */
    @FormUrlEncoded
    @POST("/api/house/type")
    Observable<HousePropertyClassifyBean> getHousePublishData(@Field("token") String token,
                                                              @Field("expre") String expre);

    /**
     * 发布商铺分类
     */
    @FormUrlEncoded
    @POST("/api/house/subclass")
    Observable<ShopClassifyBean> getShopPublishData(@Field("token") String token,
                                                    @Field("expre") String expre,
                                                    @Field("type") String type);

    /**
     * 发布二手房房屋选项
     */
    @FormUrlEncoded
    @POST("/api/esf/option")
    Observable<ResoldOptionBean> getResoldOptionData(@Field("token") String token,
                                                     @Field("expre") String expre);

    /**
     * 发布租房房屋选项
     */
    @FormUrlEncoded
    @POST("/api/zu/option")
    Observable<RentOptionBean> getRentOptionData(@Field("token") String token,
                                                 @Field("expre") String expre);

    /**
     * 发布商铺房屋选项
     */
    @FormUrlEncoded
    @POST("/api/shop/option")
    Observable<ShopOptionBean> getShopOptionData(@Field("token") String token,
                                                 @Field("expre") String expre);

    /**
     * 二手房编辑数据
     *
     * @param id 房产id
     */
    @FormUrlEncoded
    @POST("/api/esf/editPage")
    Observable<ResoldPublishEditBean> getResendPublishEditData(@Field("token") String token,
                                                               @Field("expre") String expre,
                                                               @Field("id") String id);

    /**
     * 租房编辑数据
     *
     * @param id 房产id
     */
    @FormUrlEncoded
    @POST("/api/zu/editPage")
    Observable<RentPublishEditBean> getRentPublishEditData(@Field("token") String token,
                                                           @Field("expre") String expre,
                                                           @Field("id") String id);

    /**
     * 商铺编辑数据
     *
     * @param id 房产id
     */
    @FormUrlEncoded
    @POST("/api/shop/editPage")
    Observable<ShopPublishEditBean> getShopPublishEditData(@Field("token") String token,
                                                           @Field("expre") String expre,
                                                           @Field("id") String id);

    /**
     * 发布二手房
     */
    @FormUrlEncoded
    @POST("/api/esf/add")
    Observable<PublishHouseBean> publishResoldHouse(@Field("token") String token,
                                                    @Field("expre") String expre,
                                                    @Field("tag[]") List<String> tag,
                                                    @Field("roomImg[]") List<String> roomImg,
                                                    @Field("hallImg[]") List<String> hallImg,
                                                    @Field("kitchenImg[]") List<String> kitchenImg,
                                                    @Field("toiletImg[]") List<String> toiletImg,
                                                    @Field("appearance[]") List<String> appearance,
                                                    @Field("periphery[]") List<String> periphery,
                                                    @Field("plans[]") List<String> plans,
                                                    @FieldMap Map<String, String> map);

    /**
     * 编辑二手房
     */
    @FormUrlEncoded
    @POST("/api/esf/edit")
    Observable<PublishHouseBean> publishEditResoldHouse(@Field("token") String token,
                                                        @Field("expre") String expre,
                                                        @Field("id") String id,
                                                        @Field("tag[]") List<String> tag,
                                                        @Field("roomImg[]") List<String> roomImg,
                                                        @Field("hallImg[]") List<String> hallImg,
                                                        @Field("kitchenImg[]") List<String> kitchenImg,
                                                        @Field("toiletImg[]") List<String> toiletImg,
                                                        @Field("appearance[]") List<String> appearance,
                                                        @Field("periphery[]") List<String> periphery,
                                                        @Field("plans[]") List<String> plans,
                                                        @FieldMap Map<String, String> map);

    /**
     * 发布租房
     */
    @FormUrlEncoded
    @POST("/api/zu/add")
    Observable<PublishHouseBean> publishRentHouse(@Field("token") String token,
                                                  @Field("expre") String expre,
                                                  @Field("tag[]") List<String> tag,
                                                  @Field("facility[]") List<String> facility,
                                                  @Field("roomImg[]") List<String> roomImg,
                                                  @Field("hallImg[]") List<String> hallImg,
                                                  @Field("kitchenImg[]") List<String> kitchenImg,
                                                  @Field("toiletImg[]") List<String> toiletImg,
                                                  @Field("appearance[]") List<String> appearance,
                                                  @Field("periphery[]") List<String> periphery,
                                                  @Field("plans[]") List<String> plans,
                                                  @FieldMap Map<String, String> map);

    /**
     * 编辑租房
     */
    @FormUrlEncoded
    @POST("/api/zu/edit")
    Observable<PublishHouseBean> publishEditRentHouse(@Field("token") String token,
                                                      @Field("expre") String expre,
                                                      @Field("id") String id,
                                                      @Field("tag[]") List<String> tag,
                                                      @Field("facility[]") List<String> facility,
                                                      @Field("roomImg[]") List<String> roomImg,
                                                      @Field("hallImg[]") List<String> hallImg,
                                                      @Field("kitchenImg[]") List<String> kitchenImg,
                                                      @Field("toiletImg[]") List<String> toiletImg,
                                                      @Field("appearance[]") List<String> appearance,
                                                      @Field("periphery[]") List<String> periphery,
                                                      @Field("plans[]") List<String> plans,
                                                      @FieldMap Map<String, String> map);

    /**
     * 发布商铺
     */
    @FormUrlEncoded
    @POST("/api/shop/add")
    Observable<PublishHouseBean> publishShopHouse(@Field("token") String token,
                                                  @Field("expre") String expre,
                                                  @Field("subclass") String subclass,
                                                  @Field("tag[]") List<String> tag,
                                                  @Field("facility[]") List<String> facility,
                                                  @Field("indoor[]") List<String> indoor,
                                                  @Field("appearance[]") List<String> appearance,
                                                  @Field("traffic[]") List<String> traffic,
                                                  @Field("plans[]") List<String> plans,
                                                  @FieldMap Map<String, String> map);

    /**
     * 编辑商铺
     */
    @FormUrlEncoded
    @POST("/api/shop/edit")
    Observable<PublishHouseBean> publishEditShopHouse(@Field("token") String token,
                                                      @Field("expre") String expre,
                                                      @Field("id") String id,
                                                      @Field("subclass") String subclass,
                                                      @Field("tag[]") List<String> tag,
                                                      @Field("facility[]") List<String> facility,
                                                      @Field("indoor[]") List<String> indoor,
                                                      @Field("appearance[]") List<String> appearance,
                                                      @Field("traffic[]") List<String> traffic,
                                                      @Field("plans[]") List<String> plans,
                                                      @FieldMap Map<String, String> map);

    /**
     * 二手房详情
     *
     * @param id 房产id
     */
    @FormUrlEncoded
    @POST("/api/esf/detail")
    Observable<ResoldHouseDetailBean> getResoldHouseDetailData(@Field("token") String token,
                                                               @Field("expre") String expre,
                                                               @Field("id") String id);

    /**
     * 租房详情
     *
     * @param id 房产id
     */
    @FormUrlEncoded
    @POST("/api/zu/detail")
    Observable<RentingDetailBean> getRentingDetailData(@Field("token") String token,
                                                       @Field("expre") String expre,
                                                       @Field("id") String id);

    /**
     * 我的房产信息
     */
    @FormUrlEncoded
    @POST("/api/house/info")
    Observable<MyInfoBean> getMyInfoData(@Field("token") String token,
                                         @Field("expre") String expre);

    /**
     * 我的房产列表
     *
     * @param leixing 房产类型
     * @param p       页码
     */
    @FormUrlEncoded
    @POST("/api/house/space")
    Observable<MyHouseBean> getMyHouseData(@Field("token") String token,
                                           @Field("expre") String expre,
                                           @Field("leixing") String leixing,
                                           @Field("p") String p);

    /**
     * 上架数量
     */
    @FormUrlEncoded
    @POST("/api/shelf/num")
    Observable<ShelfNumBean> getShelfNum(@Field("token") String token,
                                         @Field("expre") String expre,
                                         @Field("isPublish") String isPublish);

    /**
     * 上架房产
     */
    @FormUrlEncoded
    @POST("/api/up/shelf")
    Observable<BaseResponse> postPutawayHouse(@Field("token") String token,
                                              @Field("expre") String expre,
                                              @Field("hid") String hid,
                                              @Field("type") String type,
                                              @Field("end") String end);

    /**
     * 下架房产
     */
    @FormUrlEncoded
    @POST("/api/down/shelf")
    Observable<BaseResponse> postSoldOutHouse(@Field("token") String token,
                                              @Field("expre") String expre,
                                              @Field("hid") String hid,
                                              @Field("type") String type);

    /**
     * 刷新房产
     */
    @FormUrlEncoded
    @POST("/api/house/refresh")
    Observable<BaseResponse> postRefreshHouse(@Field("token") String token,
                                              @Field("expre") String expre,
                                              @Field("hid") String hid,
                                              @Field("type") String type);

    /**
     * 删除房产
     */
    @FormUrlEncoded
    @POST("/api/house/del")
    Observable<BaseResponse> postDeleteHouse(@Field("token") String token,
                                             @Field("expre") String expre,
                                             @Field("hid") String hid,
                                             @Field("type") String type);

    /**
     * 举报房产
     */
    @FormUrlEncoded
    @POST("/api/house/report")
    Observable<BaseResponse> postReportHouse(@Field("token") String token,
                                             @Field("expre") String expre,
                                             @Field("hid") String hid,
                                             @Field("type") String type,
                                             @Field("message") String message);

    //获取企业注册说明
    @FormUrlEncoded
    @POST("/api/company/register")
    Observable<RegisterExplainBean> getRegisterExplain(@FieldMap Map<String, String> map);

    /**
     * 商家注册
     */
    @FormUrlEncoded
    @POST("/api/register")
    Observable<RegeditBean> postMerchantRegister(@Field("token") String token,
                                                 @Field("expre") String expre,
                                                 @Field("username") String username,
                                                 @Field("code") String code,
                                                 @Field("phone") String phone,
                                                 @Field("password") String password,
                                                 @Field("invite_code") String inviteCode,
                                                 @Field("type") String type,
                                                 @Field("address") String address,
                                                 @Field("detailedAddress") String detailedAddress,
                                                 @Field("longitude") String longitude,
                                                 @Field("latitude") String latitude,
                                                 @Field("mobile") String mobile,
                                                 @Field("trade") String trade);

    /**
     * 个人转商家
     */
    @FormUrlEncoded
    @POST("/api/company/apply")
    Observable<RegeditBean> postPersonalToMerchant(@Field("token") String token,
                                                   @Field("expre") String expre,
                                                   @Field("username") String username,
                                                   @Field("address") String address,
                                                   @Field("detailedAddress") String detailedAddress,
                                                   @Field("longitude") String longitude,
                                                   @Field("latitude") String latitude,
                                                   @Field("mobile") String mobile,
                                                   @Field("trade") String trade);

    /**
     * 商铺详情
     *
     * @param id 房产id
     */
    @FormUrlEncoded
    @POST("/api/shop/detail")
    Observable<ShopDetailBean> getShopDetailData(@Field("token") String token,
                                                 @Field("expre") String expre,
                                                 @Field("id") String id);

    // 位置显示
    @FormUrlEncoded
    @POST("api/position/show")
    Observable<BaseResponse> postPositionShow(@FieldMap Map<String, String> map);

    /**
     * 服务设置
     */
    @FormUrlEncoded
    @POST("api/yellow/position")
    Observable<BaseResponse> postPositionServices(@Field("token") String token,
                                                  @Field("expre") String expre,
                                                  @Field("rid[]") List<String> rids);

    /**
     * 获取顾问
     */
    @FormUrlEncoded
    @POST("/api/house/customer")
    Observable<CustomerBean> getCustomerInfo(@Field("token") String token,
                                             @Field("expre") String expre);


    /**
     * 房产 页面 end
     **/

    /**
     * 服务 页面 start
     **/
    /**
     * 上传视频参数
     */
    @FormUrlEncoded
    @POST("/api/videocallback")
    Observable<BaseResponse> updateVideoParams(@Field("token") String token,
                                               @Field("expre") String expre,
                                               @Field("vid") String vid,
                                               @Field("height") String height,
                                               @Field("width") String width,
                                               @Field("size") String size,
                                               @Field("duration") String duration,
                                               @Field("format") String format,
                                               @Field("fps") String fps,
                                               @Field("videoType") String videoType);

    /**
     * 删除视频
     */
    @FormUrlEncoded
    @POST("api/forum/videoDel")
    Observable<BaseResponse> postDeleteVideoOnOSS(@FieldMap Map<String, String> map);

    /**
     * 删除视频
     */
    @FormUrlEncoded
    @POST("api/video/del")
    Observable<BaseResponse> postDeleteVideo(@FieldMap Map<String, String> map);

    /**
     * 黄页商家删除视频
     */
    @FormUrlEncoded
    @POST("api/company/videoDel")
    Observable<BaseResponse> postDeleteVideoOnOSSCompany(@FieldMap Map<String, String> map);

    /**
     * 黄页服务
     */
    @FormUrlEncoded
    @POST("api/yellow/guide")
    Observable<ServicesBean> getYellowServices(@Field("token") String token,
                                               @Field("expre") String expre,
                                               @Field("uid") String uid);

    /**
     * 子留言
     */
    @FormUrlEncoded
    @POST("api/manage/child")
    Observable<ChildMessageBean> getChildMessageList(@Field("token") String token,
                                                     @Field("expre") String expre,
                                                     @Field("tid") String tid,
                                                     @Field("company") String company,
                                                     @Field("p") String p);

    /**
     * 父留言
     */
    @FormUrlEncoded
    @POST("api/manage/parent")
    Observable<ParentMessageBean> getParentMessageList(@Field("token") String token,
                                                       @Field("expre") String expre,
                                                       @Field("tid") String tid,
                                                       @Field("company") String company,
                                                       @Field("p") String p);

    /**
     * 回复留言隐藏
     */
    @FormUrlEncoded
    @POST("api/manage/hide")
    Observable<BaseResponse> postHideReply(@Field("token") String token,
                                           @Field("expre") String expre,
                                           @Field("id") String id,
                                           @Field("company") String company,
                                           @Field("level") String level);

    /**
     * 回复留言显示
     */
    @FormUrlEncoded
    @POST("api/manage/show")
    Observable<BaseResponse> postShowReply(@Field("token") String token,
                                           @Field("expre") String expre,
                                           @Field("id") String id,
                                           @Field("company") String company,
                                           @Field("level") String level);


    /**
     * 商家点击发布
     */
    @FormUrlEncoded
    @POST("/api/company/add")
    Observable<MerchantPublishBean> postMerchantPublish(@Field("token") String token,
                                                        @Field("expre") String expre,
                                                        @Field("company") String company,
                                                        @Field("subject") String subject,
                                                        @Field("message") String message,
                                                        @Field("files[]") List<String> imagesUrl,
                                                        @Field("vid") String vid);

    /*
     * 商家编辑发布
    */
    @FormUrlEncoded
    @POST("/api/company/edit")
    Observable<MerchantPublishBean> postEditMerchantPublish(@Field("token") String token,
                                                            @Field("expre") String expre,
                                                            @Field("company") String company,
                                                            @Field("subject") String subject,
                                                            @Field("message") String message,
                                                            @Field("files[]") List<String> imagesUrl,
                                                            @Field("vid") String vid,
                                                            @Field("tid") String tid);

    /**
     * 删除商家发布
     */
    @FormUrlEncoded
    @POST("/api/company/del")
    Observable<BaseResponse> postDeleteCompany(@Field("token") String token,
                                               @Field("expre") String expre,
                                               @Field("tid") String tid,
                                               @Field("company") String company);

    /**
     * 黄页发布
     */
    @FormUrlEncoded
    @POST("api/company/addMei")
    Observable<PublishResultBean> postCompanyPublish(@FieldMap Map<String, String> map);

    /**
     * 黄页编辑发布
     */
    @FormUrlEncoded
    @POST("api/company/compile")
    Observable<PublishResultBean> postCompanyPublishEdit(@FieldMap Map<String, String> map);

    /**
     * 修改商家地址
     */
    @FormUrlEncoded
    @POST("/api/company/address")
    Observable<BaseResponse> postEditCompanyAddress(@Field("token") String token,
                                                    @Field("expre") String expre,
                                                    @Field("address") String address,
                                                    @Field("detailedAddress") String detailedAddress,
                                                    @Field("longitude") String longitude,
                                                    @Field("latitude") String latitude);

    /**
     * 修改商家电话
     */
    @FormUrlEncoded
    @POST("/api/company/mobile")
    Observable<BaseResponse> postEditCompanyMobile(@Field("token") String token,
                                                   @Field("expre") String expre,
                                                   @Field("mobile") String mobile);

    /**
     * 修改商家行业
     */
    @FormUrlEncoded
    @POST("/api/company/trade")
    Observable<BaseResponse> postEditMerchantTrade(@Field("token") String token,
                                                   @Field("expre") String expre,
                                                   @Field("trade") String trade);

    /**
     * 修改商家标语
     */
    @FormUrlEncoded
    @POST("/api/company/poster")
    Observable<BaseResponse> postEditSlogon(@Field("token") String token,
                                            @Field("expre") String expre,
                                            @Field("poster") String poster);

    /**
     * 商家上传图片
     */
    @Multipart
    @POST("/api/company/img")
    Observable<MerchantImageBean> postUploadImg(@Part("os") RequestBody os,
                                                @Part("ukey") RequestBody ukey,
                                                @Part("ver") RequestBody ver,
                                                @Part("token") RequestBody token,
                                                @Part("expre") RequestBody expre,
                                                @Part("field") RequestBody field,
                                                @Part MultipartBody.Part file);


    /**
     * 发帖前获取数据
     */
    @FormUrlEncoded
    @POST("api/forum/before")
    Observable<PublishForumBeforeBean> postForumBefore(@FieldMap Map<String, String> map);

    /**
     * 视频状态
     */
    @FormUrlEncoded
    @POST("/api/video/status")
    Observable<VideoStatusBean> getVideoStatus(@FieldMap Map<String, String> map);

    /**
     * 获取V榜列表
     */
    @FormUrlEncoded
    @POST("api/fan/bulletin")
    Observable<VListBean> postVList(@FieldMap Map<String, String> map);

    /**
     * 获取活动列表
     */
    @FormUrlEncoded
    @POST("api/animate")
    Observable<ActiveListBean> getActiveList(@FieldMap Map<String, String> map);

    /**
     * Sends a single form field, onum, to api/forum/newforum. No token, expre or map is declared,
     * so the request carries only that value. A null onum is omitted, leaving an empty form body.
     */
    @FormUrlEncoded
    @POST("api/forum/newforum")
    Observable<BaseResponse> postSaveNewForun(@Field("onum") String onum);

    /**
     * ============================== 服务 页面 end ============================================
     **/

    /**
     * ============================== 微信授权 ==================================================
     **/
    @Headers("Domain-Name: wx-info")
    @GET("oauth2/access_token")
    Observable<AccessTokenBean> getAccessToken(@Query("appid")String appid,@Query("secret")String secret,@Query("code")String code,@Query("grant_type")String grant_type);

    /**
     * Uses the same wx-info Domain-Name header as getAccessToken, so both resolve through whatever
     * host that header selects, or else against the base URL. access_token and openid become query
     * parameters, and null values are left out of the URL.
     */
    @Headers("Domain-Name: wx-info")
    @GET("userinfo")
    Observable<WechatUserBean> getWechatUserInfo(@Query("access_token")String access_token,@Query("openid")String openid);

    /**
     * Posts the map to api/wechat/login on the app's own backend, since it carries no Domain-Name
     * header. The reply is parsed into WXLoginBean, a type separate from the LoginBean returned by
     * the other login calls.
     */
    @FormUrlEncoded
    @POST("api/wechat/login")
    Observable<WXLoginBean> getWechatInfo(@FieldMap Map<String, String> map);




    /**
     * ============================== 推送 ===========================================================
     **/
    //收到极光推送的ID
    @FormUrlEncoded
    @POST("api/obtain/cid")
    Observable<WelComeBean> getObtain(@FieldMap Map<String, String> map);

    /**
     * ============================== 推送 ===========================================================
     **/

}
