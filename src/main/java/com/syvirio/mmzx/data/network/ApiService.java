/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each method maps a path relative to
 * the base URL to a typed call that returns an RxJava 2 Flowable of ApiResponse wrapping the
 * payload. Arguments travel as query parameters, form fields, a converted request body
 * (getHeaders) or a multipart part (uploadFile). With Retrofit's RxJava adapter, no request is
 * sent until the returned Flowable is subscribed. The interface holds no state, and only logout
 * and bindPhone pass a token explicitly. Five methods carry a literal auth:0 header: uploadFile,
 * login, getPromptInfo, logout and bindPhone.
 */
package com.syvirio.mmzx.data.network;

import okhttp3.MultipartBody;

import com.syvirio.mmzx.data.bean.InviteCheckResult;
import com.syvirio.mmzx.data.entity.Role2DetailProductEntity;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.Article;
import com.syvirio.mmzx.data.model.CasesDetailEntity;
import com.syvirio.mmzx.data.model.CategoryNode;
import com.syvirio.mmzx.data.model.CallbackPwdEntity;
import com.syvirio.mmzx.data.model.CollectInfoEntity;
import com.syvirio.mmzx.data.model.CompanyRegEntity;
import com.syvirio.mmzx.data.model.CompanyRegistInfo;
import com.syvirio.mmzx.data.model.EmptyIdEntity;
import com.syvirio.mmzx.data.model.ImUserInfo;
import com.syvirio.mmzx.data.model.ImageInfo;
import com.syvirio.mmzx.data.model.InvitationStats;
import com.syvirio.mmzx.data.model.MatchedSale;
import com.syvirio.mmzx.data.model.MineBalance;
import com.syvirio.mmzx.data.model.MoneyList;
import com.syvirio.mmzx.data.model.NewUserRecord;
import com.syvirio.mmzx.data.model.OpportunityBuyer;
import com.syvirio.mmzx.data.model.OpportunityItem;
import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model.PayPrice;
import com.syvirio.mmzx.data.model.ProductDetail;
import com.syvirio.mmzx.data.model.PublishDetail;
import com.syvirio.mmzx.data.model.PublishEntity;
import com.syvirio.mmzx.data.model.PurchaseOpportunity;
import com.syvirio.mmzx.data.model.PurchaseSimple;
import com.syvirio.mmzx.data.model.RequirementEntity;
import com.syvirio.mmzx.data.model.RoleDetailUser;
import com.syvirio.mmzx.data.model.SalesRecord;
import com.syvirio.mmzx.data.model.Score;
import com.syvirio.mmzx.data.model.ScoreRecord;
import com.syvirio.mmzx.data.model.Share;
import com.syvirio.mmzx.data.model.ShareBeans;
import com.syvirio.mmzx.data.model.SharedPurchase;
import com.syvirio.mmzx.data.model.SignInReward;
import com.syvirio.mmzx.data.model.SupplyCase;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.data.model.UpdateInfoEntity;
import com.syvirio.mmzx.data.model.UpdateVersionEntity;
import com.syvirio.mmzx.data.model.UserEntity;
import com.syvirio.mmzx.data.model.UserInfoByPwdEntity;
import com.syvirio.mmzx.data.model.WxPayEntity;
import com.syvirio.mmzx.data.model.YueRecordEntity;
import com.syvirio.mmzx.data.model.ItemDetail;
import com.syvirio.mmzx.data.model.Praise;
import com.syvirio.mmzx.data.bean.ProductItem;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import java.util.List;
import java.util.Map;

public interface ApiService {

    /**
     * 更新当前用户地理位置
     */
    @GET("user/userLocation")
    io.reactivex.Flowable<ApiResponse<Object>> updateLocation(@Query("location_x") double latitude,
                                                 @Query("location_y") double longitude,
                                                 @Query("city") String city);

    /**
     * Role2用户详情接口
     */
    @GET("news/Role2DetailUser")
    io.reactivex.Flowable<ApiResponse<RoleDetailUser>> getUserDetail(@Query("id") int id);

    /**
     * Role1详情接口
     */
    @GET("news/dataRole1Detail")
    io.reactivex.Flowable<ApiResponse<OpportunityBuyer>> getOpportunityInfo(@Query("id") int id,
                                                           @Query("location_x") double location_x,
                                                           @Query("location_y") double location_y);

    /**
     * 采购机会列表接口
     */
    @GET("news/role1AllPublish")
    io.reactivex.Flowable<ApiResponse<PurchaseOpportunity>> getRole1Publishes(@Query("user_id") int userId,
                                                                 @Query("page") int page,
                                                                 @Query("page_size") int pageSize);

    /**
     * 我的发布列表接口
     */
    @GET("My/role1MyPublishList")
    io.reactivex.Flowable<ApiResponse<PagedResult<PurchaseSimple>>> getMyPublishList(@Query("page") int page,
                                                                         @Query("page_size") int page_size);

    /**
     * 匹配的Role2列表接口
     */
    @GET("My/matchesRole2")
    io.reactivex.Flowable<ApiResponse<PagedResult<MatchedSale>>> getMatchedSales(
            @Query("page") int page,
            @Query("page_size") int page_size,
            @Query("location_x") double location_x,
            @Query("location_y") double location_y);

    /**
     * 匹配的Role1发布列表接口
     */
    @GET("MyRole2/matchesPublish1")
    io.reactivex.Flowable<ApiResponse<PagedResult<OpportunityItem>>> getMatchedOpportunities(
            @Query("page") int page,
            @Query("page_size") int page_size,
            @Query("location_x") double location_x,
            @Query("location_y") double location_y);

    /**
     * Role2产品分页接口
     */
    @GET("news/Role2DetailProducts")
    io.reactivex.Flowable<ApiResponse<com.syvirio.mmzx.data.entity.Role2DetailProductEntity>> getProductPage(@Query("id") int id,
                                                                                             @Query("page") int page,
                                                                                             @Query("page_size") int page_size);

    /**
     * 智能推送列表接口
     */
    @GET("news/smartPush")
    io.reactivex.Flowable<ApiResponse<com.syvirio.mmzx.data.entity.MatchSaleEntity>> getSmartPush(@Query("page") int page,
                                                                                   @Query("page_size") int page_size,
                                                                                   @Query("id") String id);

    /**
     * 我的商务列表接口
     */
    @GET("MyRole2/myBusinessList")
    io.reactivex.Flowable<ApiResponse<PagedResult<PublishEntity>>> getMyBusinessList(@Query("page") int page,
                                                                         @Query("page_size") int page_size,
                                                                         @Query("location_x") String location_x,
                                                                         @Query("location_y") String location_y);

    /**
     * 供应案例详情接口
     *
     * @param id Role2Project表id
     */
    @GET("news/Role2Project")
    io.reactivex.Flowable<ApiResponse<com.syvirio.mmzx.data.model.CasesDetailEntity>> getProject(@Query("id") int id);

    /**
     * 供应案例发布
     */
    @FormUrlEncoded
    @POST("news/projectRole2")
    io.reactivex.Flowable<ApiResponse<Object>> publishProject(@Field("forms") String forms);

    /**
     * 获取单位列表
     */
    @GET("News/getUnit")
    io.reactivex.Flowable<ApiResponse<String[]>> getUnits();

    /**
     * 供应商产品详情接口
     *
     * @param id Role2Product表id
     */
    @GET("news/Role2Product")
    io.reactivex.Flowable<ApiResponse<ProductDetail>> getProduct(@Query("id") int id);

    /**
     * Role1收藏列表接口
     */
    @GET("My/Role1Like")
    io.reactivex.Flowable<ApiResponse<PagedResult<ProductItem>>> getLikes(@Query("page") int page,
                                                    @Query("page_size") int page_size);

    /**
     * 供应商产品发布
     */
    @FormUrlEncoded
    @POST("news/publishRole2")
    io.reactivex.Flowable<ApiResponse<Object>> publishRole2(@Field("forms") String forms);

    /**
     * 查询支付状态
     */
    @GET("news/isSuccess")
    io.reactivex.Flowable<ApiResponse<EmptyIdEntity>> checkWxPayStatus(@Query("out_trade_no") String outTradeNo);

    /**
     * 获取范围列表
     */
    @GET("News/getRange")
    io.reactivex.Flowable<ApiResponse<List<TreeNode>>> getRanges();

    /**
     * 获取地址列表
     */
    @GET("News/getAdr")
    io.reactivex.Flowable<ApiResponse<List<TreeNode>>> getAddresses();

    /**
     * 采购机会列表接口
     */
    @GET("news/listRole1Data")
    io.reactivex.Flowable<ApiResponse<PagedResult<RequirementEntity>>> searchRole1Data(@Query("page") int page,
                                                                            @Query("page_size") int page_size,
                                                                            @Query("keywords") String keywords,
                                                                            @Query("location_x") String location_x,
                                                                            @Query("location_y") String location_y,
                                                                            @Query("range_unique") String range_unique,
                                                                          @Query("adr") String adr);

    /**
     * 供应机会列表接口
     */
    @GET("news/listRole2Data")
    io.reactivex.Flowable<ApiResponse<PagedResult<SalesRecord.SalesInfo>>> searchRole2Data(@Query("page") int page,
                                                                               @Query("page_size") int page_size,
                                                                               @Query("keywords") String keywords,
                                                                               @Query("location_x") String location_x,
                                                                               @Query("location_y") String location_y,
                                                                               @Query("range_unique") String range_unique,
                                                                               @Query("adr") String adr,
                                                                               @Query("pid") int pid);

    /**
     * 供应案例分页接口
     */
    @GET("news/Role2DetailProjects")
    io.reactivex.Flowable<ApiResponse<SupplyCase>> getProjectPage(@Query("id") int id,
                                                           @Query("page_size") int pageSize,
                                                           @Query("page") int page);

    /**
     * 我的产品列表
     */
    @GET("myRole2/myProductsList")
    io.reactivex.Flowable<ApiResponse<PagedResult<ProductItem>>> getProductsList(@Query("page") int page,
                                                             @Query("page_size") int page_size);

    /**
     * 收藏列表接口
     */
    @GET("myRole2/Role2Like")
    io.reactivex.Flowable<ApiResponse<PagedResult<RequirementEntity>>> getRole2Likes(@Query("page") int page,
                                                             @Query("page_size") int page_size,
                                                             @Query("location_x") String location_x,
                                                             @Query("location_y") String location_y);

    /**
     * 我的关注列表接口
     */
    @GET("myRole2/myFavouriteList")
    io.reactivex.Flowable<ApiResponse<PagedResult<CollectInfoEntity>>> getFavouriteList(@Query("location_x") String location_x,
                                                                            @Query("location_y") String location_y,
                                                                            @Query("page") int page,
                                                                            @Query("page_size") int page_size);

    /**
     * 收藏/取消收藏接口
     */
    @GET("myRole2/addOrCancelFavourite")
    io.reactivex.Flowable<ApiResponse<Praise>> toggleFavourite(@Query("id") int id);

    /**
     * 删除我的产品
     */
    @GET("myRole2/delMyProduct")
    io.reactivex.Flowable<ApiResponse<Object>> deleteProduct(@Query("id") int id);

    /**
     * 更新我的产品
     */
    @FormUrlEncoded
    @POST("myRole2/updateMyProduct")
    io.reactivex.Flowable<ApiResponse<UpdateInfoEntity>> updateProduct(@Field("id") int id, @Field("forms") String forms);

    /**
     * 更新我的案例
     */
    @FormUrlEncoded
    @POST("myRole2/updateMyProject")
    io.reactivex.Flowable<ApiResponse<com.syvirio.mmzx.data.model.CasesDetailEntity>> updateProject(@Field("id") int id, @Field("forms") String forms);

    /**
     * 更新我的发布
     */
    @FormUrlEncoded
    @POST("My/updaterole1MyPublish")
    io.reactivex.Flowable<ApiResponse<UpdateInfoEntity>> updatePublish(@FieldMap Map<String, String> forms);

    /**
     * 文件上传
     */
    @Headers("auth:0")
    @Multipart
    @POST("Public/upload")
    io.reactivex.Flowable<ApiResponse<com.syvirio.mmzx.data.model.ImageInfo>> uploadFile(@Part MultipartBody.Part file);

    /**
     * 删除我的案例
     */
    @GET("myRole2/delMyProject")
    io.reactivex.Flowable<ApiResponse<Object>> deleteProject(@Query("id") int id);

    /**
     * 评价
     */
    @FormUrlEncoded
    @POST("my/evaluate")
    io.reactivex.Flowable<ApiResponse<Map<String, String>>> evaluate(@Field("id") long id,
                                                        @Field("disc") String disc,
                                                        @Field("star") float star,
                                                        @Field("is_success") int isSuccess,
                                                        @Field("publish1_id") long publish1Id,
                                                        @Field("deal_money") int dealMoney,
                                                        @Field("not_deal_reason") String notDealReason,
                                                        @Field("others_not_deal_reason") String othersNotDealReason);

    /**
     * 登录
     */
    @FormUrlEncoded
    @Headers("auth:0")//登录时不需要携带token
    @POST("common/login")
    io.reactivex.Flowable<ApiResponse<UserEntity>> login(@Field("phone") String phone,
                                                 @Field("code") String code,
                                                 @Field("type") String type,
                                                 @Field("role") int role);

    /**
     * 获取用户信息
     */
    @GET("User/getUserinfo")
    io.reactivex.Flowable<ApiResponse<UserEntity>> getUserInfo();

    /**
     * 获取用户消息数
     */
    @POST("user/getMessageNum")
    io.reactivex.Flowable<ApiResponse<Map<String, Integer>>> getMessageCount();

    /**
     * 是否有新消息
     */
    @GET("Ucenter/hasMessage")
    io.reactivex.Flowable<ApiResponse<Map<String, Boolean>>> hasMessage();

    /**
     * 更新用户头像
     */
    @GET("user/changeHeader")
    io.reactivex.Flowable<ApiResponse> changeHeader(@Query("header") String header);

    /**
     * 返回用户头像
     */
    @POST("public/getHeader")
    io.reactivex.Flowable<ApiResponse<List<ImUserInfo>>> getHeaders(@Body List<String> user_ids);

    /**
     * 用户评分列表接口
     */
    @GET("user/userScoreList")
    io.reactivex.Flowable<ApiResponse<Score>> getScoreList(@Query("page") int page,
                                               @Query("pageSize") int page_size);

    /**
     * 用户余额列表接口
     */
    @GET("user/userBalanceList")
    io.reactivex.Flowable<ApiResponse<PagedResult<YueRecordEntity>>> getBalanceList(@Query("page") int page,
                                                             @Query("pageSize") int page_size);

    /**
     * 获取我的发布详情
     */
    @GET("My/role1MyPublishDetail")
    io.reactivex.Flowable<ApiResponse<PublishDetail>> getPublishDetail(@Query("id") int id);

    /**
     * Role1发布
     */
    @FormUrlEncoded
    @POST("news/publishRole1")
    io.reactivex.Flowable<ApiResponse<CompanyRegEntity>> publishRole1(@FieldMap Map<String, String> forms);

    /**
     * 提示信息
     */
    @GET("Public/promptInfo")
    @Headers("auth:0")
    io.reactivex.Flowable<ApiResponse<UpdateVersionEntity>> getPromptInfo();

    /**
     * 供应案例列表接口
     */
    @GET("myRole2/myProjectList")
    io.reactivex.Flowable<ApiResponse<SupplyCase>> getProjectList(@Query("page") int page,
                                                             @Query("page_size") int page_size);

    /**
     * 完善公司信息
     */
    @GET("User/inputCompanyInfo")
    io.reactivex.Flowable<ApiResponse<UserInfoByPwdEntity>> inputCompanyInfo(@Query("name") String name,
                                                                       @Query("company") String company,
                                                                       @Query("company_adr") String companyAdr,
                                                                       @Query("charter") String charter,
                                                                       @Query("location_x") double location_x,
                                                                       @Query("location_y") double location_y,
                                                                       @Query("city") String city);
    /**
     * 邀请用户----用户添加
     */
    @GET("User/inviteNewUser")
    io.reactivex.Flowable<ApiResponse<Object>> inviteNewUser(@Query("new_user_name") String new_user_name,
                                                @Query("new_user_phone") String new_user_phone);


    /**
     * 邀请用户----邀请统计
     */
    @GET("User/inviteInfo")
    io.reactivex.Flowable<ApiResponse<InvitationStats>> getInviteInfo();

    /**
     * 邀请用户----邀请记录
     */
    @GET("User/inviteList")
    io.reactivex.Flowable<ApiResponse<PagedResult<NewUserRecord>>> getInviteList(@Query("page") int page,
                                                               @Query("page_size") int page_size,
                                                               @Query("type") int type);

    /**
     * 微信支付
     */
    @GET("news/wxPay")
    io.reactivex.Flowable<ApiResponse<WxPayEntity>> wxPay(@Query("id") int id);

    /**
     * Sends a GET to news/aliPay with the id as the only query parameter. For example, aliPay(42)
     * requests news/aliPay?id=42. The reply is parsed into CallbackPwdEntity, the same payload
     * type that createAliOrder and callBackPassword return. wxPay, balancePay and getPayPrice take
     * the same single int id.
     */
    @GET("news/aliPay")
    io.reactivex.Flowable<ApiResponse<CallbackPwdEntity>> aliPay(@Query("id") int id);

    /**
     * Sends a GET to news/yuePay with id as the only query parameter and parses the reply into
     * EmptyIdEntity. checkWxPayStatus and checkWxPay use that same payload type. Unlike aliPay and
     * wxPay, no per-provider payload comes back, so the caller gets only what EmptyIdEntity
     * carries.
     */
    @GET("news/yuePay")
    io.reactivex.Flowable<ApiResponse<EmptyIdEntity>> balancePay(@Query("id") int id);

    /**
     * The method name and the path differ: the request goes to news/getPayInfo?id=… and the reply
     * is parsed as PayPrice. It takes the same int id as wxPay, aliPay and balancePay.
     */
    @GET("news/getPayInfo")
    io.reactivex.Flowable<ApiResponse<PayPrice>> getPayPrice(@Query("id") int id);

    /**
     * Sends a form-encoded POST to common/registByPwd. For example, registerByPassword("p", "c",
     * "w", 2) sends the body phone=p&code=c&password=w&role=2, and Retrofit URL-encodes each
     * value. A null String argument drops that field from the body, while role is a primitive and
     * is always sent. There is no auth:0 header here, unlike login. The reply shares the
     * UserInfoByPwdEntity type with loginByPassword, resetPassword and the WeChat and QQ logins.
     */
    @FormUrlEncoded
    @POST("common/registByPwd")
    io.reactivex.Flowable<ApiResponse<UserInfoByPwdEntity>> registerByPassword(@Field("phone") String phone,
                                                                  @Field("code") String code,
                                                                  @Field("password") String password,
                                                                  @Field("role") int role);


    /**
     * Sends a form-encoded POST to common/loginByPwd with phone, password and role, and no code
     * field. This differs from login, which sends code and type. It also carries no auth:0 header,
     * so the request goes out with only the headers Retrofit's client adds. The reply is parsed
     * into UserInfoByPwdEntity rather than the UserEntity that login returns.
     */
    @FormUrlEncoded
    @POST("common/loginByPwd")
    io.reactivex.Flowable<ApiResponse<UserInfoByPwdEntity>> loginByPassword(@Field("phone") String phone,
                                                                  @Field("password") String password,
                                                                  @Field("role") int role);

    /**
     * 切换角色用接口
     */
    @GET("User/switchRole")
    io.reactivex.Flowable<ApiResponse<Map>> switchRole(@Query("role") int role);


    /**
     * 查询支付状态
     */
    @GET("myRole2/isSuccess")
    io.reactivex.Flowable<ApiResponse<EmptyIdEntity>> checkWxPay(@Query("out_trade_no") String out_trade_no);

    /**
     * 支付宝充值
     */
    @GET("MyRole2/aliCharge")
    io.reactivex.Flowable<ApiResponse<CallbackPwdEntity>> createAliOrder(@Query("money") int money);

    /**
     * 关闭发布
     */
    @FormUrlEncoded
    @POST("My/closePublish1")
    io.reactivex.Flowable<ApiResponse> closePublish(@Field("id") String id);

    /**
     * 删除我的发布
     */
    @FormUrlEncoded
    @POST("My/delPublish")
    io.reactivex.Flowable<ApiResponse<Map>> deletePublish(@Field("id") String id);


    /**
     * 微信充值
     */
    @GET("MyRole2/wxCharge")
    io.reactivex.Flowable<ApiResponse<com.syvirio.mmzx.data.model.WxPayEntity>> createWxOrder(@Query("money") int money);

    /**
     * 账户余额
     */
    @GET("MyRole2/myMoney")
    io.reactivex.Flowable<ApiResponse<MineBalance>> fetchBalance();


    /**
     * 重置用户密码-修改密码
     * @param phone 手机号码
     * @param newPasswd 新密码
     * @param reconfirm 确认密码
     */
    @FormUrlEncoded
    @POST("common/resetPwd")
    io.reactivex.Flowable<ApiResponse<UserInfoByPwdEntity>> resetPassword(@Field("phone") String phone,
                                                               @Field("password") String newPasswd,
                                                               @Field("repassword") String reconfirm);
    /**
     * 用户反馈
     */
    @GET("myRole2/feedback")
    io.reactivex.Flowable<ApiResponse> submitFeedback(@Query("email") String email,
                                           @Query("wechat_id") String wechatId,
                                           @Query("desc") String desc,
                                           @Query("contact") String contact);
    /**
     * 用户找回密码
     * @param phone 手机号码
     * @param code 验证码
     */
    @GET("common/callBackPwd")
    io.reactivex.Flowable<ApiResponse<CallbackPwdEntity>> callBackPassword(@Query("phone") String phone,
                                                               @Query("code") String code);

    /**
     * 发送短信验证码接口
     */
    @GET("common/smsSend")
    io.reactivex.Flowable<ApiResponse> sendSms(@Query("phone") String phone, @Query("send_type") String type);

    /**
     * 第三方登录---微信
     *
     * @param code  code
     * @param platform  平台
     * @param openid  openid
     * @param unionid  unionid
     * @param header  头像
     * @param name  昵称
     */
    @GET("common/wxLogin")
    io.reactivex.Flowable<ApiResponse<UserInfoByPwdEntity>> loginByWechat(@Query("code") String code,
                                                          @Query("platform") String platform,
                                                          @Query("openid") String openid,
                                                          @Query("unionid") String unionid,
                                                          @Query("header") String header,
                                                          @Query("name") String name);

    /**
     * 第三方登录---QQ
     * @param openid openid
     * @param header  头像
     * @param name  昵称
     */
    @GET("common/qqLogin")
    io.reactivex.Flowable<ApiResponse<UserInfoByPwdEntity>> loginByQq(@Query("openid") String openid,
                                                             @Query("header") String header,
                                                             @Query("name") String name);



    /**
     * 用户操作---退出登录
     * @param token token
     */
    @GET("My/logout")
    @Headers("auth:0")
    io.reactivex.Flowable<ApiResponse> logout(@Query("token") String token);
    /**
     * 第三方登录后绑定手机号码
     *
     * @param phone 电话号码
     * @param code  验证码
     */
    @GET("user/bindphone")
    @Headers("auth:0")
    io.reactivex.Flowable<ApiResponse<UserEntity>> bindPhone (@Query("phone") String phone,
                                                     @Query("code") String code,
                                                     @Query("token") String token,
                                                     @Query("type") String type,
                                                     @Query("header") String header,
                                                     @Query("role") int role);

    /**
     * 获取分享参数
     */
    @GET("common/shareConfig")
    io.reactivex.Flowable<ApiResponse<Share>> getShareConfig (@Query("type") int type, @Query("id") int id);

    /**
     * 热门列表
     */
    @GET("news/hot")
    io.reactivex.Flowable<ApiResponse<List<ItemDetail>>> getHotList (@Query("role") int role);

    /**
     * 签到
     */
    @GET("Ucenter/signIn")
    io.reactivex.Flowable<ApiResponse<SignInReward>> signIn ();

    /**
     * 充值金额列表
     */
    @GET("Ucenter/rechargeMoneyList")
    io.reactivex.Flowable<ApiResponse<MoneyList>> fetchMoneyList ();

    /**
     * 豆子转换成余额
     */
    @GET("Ucenter/beansToBalance")
    io.reactivex.Flowable<ApiResponse<ScoreRecord>> convertBeansToBalance (@Query("beans") int beans);

    /**
     * 豆子兑换现金
     */
    @GET("Ucenter/beansToCash")
    io.reactivex.Flowable<ApiResponse<ScoreRecord>> convertBeansToCash (@Query("beans") int beans, @Query("phone") String phone);

    /**
     * 分享领取豆子
     */
    @GET("Ucenter/sharePublish1GiveBeans")
    io.reactivex.Flowable<ApiResponse<ShareBeans>> getShareBeans (@Query("id") int id);

    /**
     * 上传商务信息
     */
    @FormUrlEncoded
    @POST("Ucenter/uploadBusiness")
    io.reactivex.Flowable<ApiResponse> uploadBusiness(@FieldMap Map<String, String> forms);

    /**
     * 上传记录列表
     */
    @GET("Ucenter/uploadBusinessList")
    io.reactivex.Flowable<ApiResponse<PagedResult<SharedPurchase>>> getBusinessList (@Query("page") int page,
                                                                    @Query("page_size") int page_size);
    /**
     * 用户注册
     */
    @FormUrlEncoded
    @POST("user/register")
    io.reactivex.Flowable<ApiResponse<CompanyRegEntity>> register (@FieldMap Map<String, String> forms);

    /**
     * 添加下一级范围
     */
    @GET("news/addRange")
    io.reactivex.Flowable<ApiResponse<CategoryNode>> addRange (@Query("id") int id, @Query("add_name") String addName);

    /**
     * 系统通知列表
     */
    @GET("Ucenter/systemNoticeList")
    io.reactivex.Flowable<ApiResponse<PagedResult<Article>>> getNoticeList (@Query("page") int page,
                                                             @Query("page_size") int page_size);

    /**
     * 获取角色信息
     */
    @GET("My/roleInfo")
    io.reactivex.Flowable<ApiResponse<CompanyRegistInfo>> getVerifyDetail ();

    /**
     * 检查邀请状态
     */
    @FormUrlEncoded
    @POST("Ucenter/checkInvited")
    io.reactivex.Flowable<ApiResponse<List<InviteCheckResult>>> checkInvited (@Field("json") String json);

}
