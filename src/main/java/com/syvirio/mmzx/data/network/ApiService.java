package com.syvirio.mmzx.data.network;

import c.w;

import com.syvirio.mmzx.data.bean.InviteCheckResult;
import com.syvirio.mmzx.data.bean.ProductItem;
import com.syvirio.mmzx.data.entity.Role2DetailProductEntity;
import com.syvirio.mmzx.data.model.AddedRange;
import com.syvirio.mmzx.data.model.ApiResponse;
import com.syvirio.mmzx.data.model.Article;
import com.syvirio.mmzx.data.model.CasesDetailEntity;
import com.syvirio.mmzx.data.model.CallbackPwdEntity;
import com.syvirio.mmzx.data.model.CollectInfoEntity;
import com.syvirio.mmzx.data.model.CompanyRegEntity;
import com.syvirio.mmzx.data.model.CompanyRegistInfo;
import com.syvirio.mmzx.data.model.EmptyIdEntity;
import com.syvirio.mmzx.data.model.ImUserInfo;
import com.syvirio.mmzx.data.model.ImageInfo;
import com.syvirio.mmzx.data.model.InvitationStats;
import com.syvirio.mmzx.data.model.MatchedPurchase;
import com.syvirio.mmzx.data.model.MatchedSale;
import com.syvirio.mmzx.data.model.MineBalance;
import com.syvirio.mmzx.data.model.MoneyList;
import com.syvirio.mmzx.data.model.MyBusinessItem;
import com.syvirio.mmzx.data.model.NewUserRecord;
import com.syvirio.mmzx.data.model.OpportunityBuyer;
import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model.PayPrice;
import com.syvirio.mmzx.data.model.ProductDetail;
import com.syvirio.mmzx.data.model.PublishDetail;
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

import e.c.a_2;
import e.c.c_2;
import e.c.d_2;
import e.c.e_2;
import e.c.f_2;
import e.c.k;
import e.c.l;
import e.c.o;
import e.c.q;
import e.c.t;

import java.util.List;
import java.util.Map;

public interface ApiService {

    /**
     * 更新当前用户地理位置
     */
    @f_2(a = "user/userLocation")
    io.a.c_2<ApiResponse<Object>> updateLocation(@t(a = "location_x") double latitude,
                                                 @t(a = "location_y") double longitude,
                                                 @t(a = "city") String city);

    /**
     * Role2用户详情接口
     */
    @f_2(a = "news/Role2DetailUser")
    io.a.c_2<ApiResponse<RoleDetailUser>> getUserDetail(@t(a = "id") int id);

    /**
     * Role1详情接口
     */
    @f_2(a = "news/dataRole1Detail")
    io.a.c_2<ApiResponse<OpportunityBuyer>> getRole1Detail(@t(a = "id") int id,
                                                           @t(a = "location_x") double location_x,
                                                           @t(a = "location_y") double location_y);

    /**
     * 采购机会列表接口
     */
    @f_2(a = "news/role1AllPublish")
    io.a.c_2<ApiResponse<PurchaseOpportunity>> getRole1Publishes(@t(a = "user_id") int userId,
                                                                 @t(a = "page") int page,
                                                                 @t(a = "page_size") int pageSize);

    /**
     * 我的发布列表接口
     */
    @f_2(a = "My/role1MyPublishList")
    io.a.c_2<ApiResponse<PagedResult<PurchaseSimple>>> getMyPublishList(@t(a = "page") int page,
                                                                         @t(a = "page_size") int page_size);

    /**
     * 匹配的Role2列表接口
     */
    @f_2(a = "My/matchesRole2")
    io.a.c_2<ApiResponse<PagedResult<MatchedSale>>> getMatchesRole2(
            @t(a = "page") int page,
            @t(a = "page_size") int page_size,
            @t(a = "location_x") double location_x,
            @t(a = "location_y") double location_y);

    /**
     * 匹配的Role1发布列表接口
     */
    @f_2(a = "MyRole2/matchesPublish1")
    io.a.c_2<ApiResponse<PagedResult<MatchedPurchase>>> getMatchesPublish1(
            @t(a = "page") int page,
            @t(a = "page_size") int page_size,
            @t(a = "location_x") double location_x,
            @t(a = "location_y") double location_y);

    /**
     * Role2产品分页接口
     */
    @f_2(a = "news/Role2DetailProducts")
    io.a.c_2<ApiResponse<com.syvirio.mmzx.data.entity.Role2DetailProductEntity>> getProductPage(@t(a = "id") int id,
                                                                                             @t(a = "page") int page,
                                                                                             @t(a = "page_size") int page_size);

    /**
     * 智能推送列表接口
     */
    @f_2(a = "news/smartPush")
    io.a.c_2<ApiResponse<com.syvirio.mmzx.data.entity.MatchSaleEntity>> getSmartPush(@t(a = "page") int page,
                                                                                   @t(a = "page_size") int page_size,
                                                                                   @t(a = "id") String id);

    /**
     * 我的商务列表接口
     */
    @f_2(a = "MyRole2/myBusinessList")
    io.a.c_2<ApiResponse<PagedResult<MyBusinessItem>>> getMyBusinessList(@t(a = "page") int page,
                                                                         @t(a = "page_size") int page_size,
                                                                         @t(a = "location_x") String location_x,
                                                                         @t(a = "location_y") String location_y);

    /**
     * 供应案例详情接口
     *
     * @param id Role2Project表id
     */
    @f_2(a = "news/Role2Project")
    io.a.c_2<ApiResponse<com.syvirio.mmzx.data.model.CasesDetailEntity>> getProject(@t(a = "id") int id);

    /**
     * 供应案例发布
     */
    @e_2
    @o(a = "news/projectRole2")
    io.a.c_2<ApiResponse<Object>> publishProject(@c_2(a = "forms") String forms);

    /**
     * 获取单位列表
     */
    @f_2(a = "News/getUnit")
    io.a.c_2<ApiResponse<String[]>> getUnits();

    /**
     * 供应商产品详情接口
     *
     * @param id Role2Product表id
     */
    @f_2(a = "news/Role2Product")
    io.a.c_2<ApiResponse<ProductDetail>> getProduct(@t(a = "id") int id);

    /**
     * Role1收藏列表接口
     */
    @f_2(a = "My/Role1Like")
    io.a.c_2<ApiResponse<PagedResult<ProductItem>>> getLikes(@t(a = "page") int page,
                                                    @t(a = "page_size") int page_size);

    /**
     * 供应商产品发布
     */
    @e_2
    @o(a = "news/publishRole2")
    io.a.c_2<ApiResponse<Object>> publishRole2(@c_2(a = "forms") String forms);

    /**
     * 查询支付状态
     */
    @f_2(a = "news/isSuccess")
    io.a.c_2<ApiResponse<EmptyIdEntity>> checkPayStatus(@t(a = "out_trade_no") String outTradeNo);

    /**
     * 获取范围列表
     */
    @f_2(a = "News/getRange")
    io.a.c_2<ApiResponse<List<TreeNode>>> getRanges();

    /**
     * 获取地址列表
     */
    @f_2(a = "News/getAdr")
    io.a.c_2<ApiResponse<List<TreeNode>>> getAddresses();

    /**
     * 采购机会列表接口
     */
    @f_2(a = "news/listRole1Data")
    io.a.c_2<ApiResponse<PagedResult<RequirementEntity>>> searchRole1Data(@t(a = "page") int page,
                                                                            @t(a = "page_size") int page_size,
                                                                            @t(a = "keywords") String keywords,
                                                                            @t(a = "location_x") String location_x,
                                                                            @t(a = "location_y") String location_y,
                                                                            @t(a = "range_unique") String range_unique,
                                                                          @t(a = "adr") String adr);

    /**
     * 供应机会列表接口
     */
    @f_2(a = "news/listRole2Data")
    io.a.c_2<ApiResponse<PagedResult<SalesRecord.SalesInfo>>> searchRole2Data(@t(a = "page") int page,
                                                                               @t(a = "page_size") int page_size,
                                                                               @t(a = "keywords") String keywords,
                                                                               @t(a = "location_x") String location_x,
                                                                               @t(a = "location_y") String location_y,
                                                                               @t(a = "range_unique") String range_unique,
                                                                               @t(a = "adr") String adr,
                                                                               @t(a = "pid") int pid);

    /**
     * 供应案例分页接口
     */
    @f_2(a = "news/Role2DetailProjects")
    io.a.c_2<ApiResponse<SupplyCase>> getProjectPage(@t(a = "id") int id,
                                                           @t(a = "page_size") int pageSize,
                                                           @t(a = "page") int page);

    /**
     * 我的产品列表
     */
    @f_2(a = "myRole2/myProductsList")
    io.a.c_2<ApiResponse<PagedResult<ProductItem>>> getProductsList(@t(a = "page") int page,
                                                             @t(a = "page_size") int page_size);

    /**
     * 收藏列表接口
     */
    @f_2(a = "myRole2/Role2Like")
    io.a.c_2<ApiResponse<PagedResult<RequirementEntity>>> getRole2Likes(@t(a = "page") int page,
                                                             @t(a = "page_size") int page_size,
                                                             @t(a = "location_x") String location_x,
                                                             @t(a = "location_y") String location_y);

    /**
     * 我的关注列表接口
     */
    @f_2(a = "myRole2/myFavouriteList")
    io.a.c_2<ApiResponse<PagedResult<CollectInfoEntity>>> getFavouriteList(@t(a = "location_x") String location_x,
                                                                            @t(a = "location_y") String location_y,
                                                                            @t(a = "page") int page,
                                                                            @t(a = "page_size") int page_size);

    /**
     * 收藏/取消收藏接口
     */
    @f_2(a = "myRole2/addOrCancelFavourite")
    io.a.c_2<ApiResponse<Praise>> toggleFavourite(@t(a = "id") int id);

    /**
     * 删除我的产品
     */
    @f_2(a = "myRole2/delMyProduct")
    io.a.c_2<ApiResponse<Object>> deleteProduct(@t(a = "id") int id);

    /**
     * 更新我的产品
     */
    @e_2
    @o(a = "myRole2/updateMyProduct")
    io.a.c_2<ApiResponse<UpdateInfoEntity>> updateProduct(@c_2(a = "id") int id, @c_2(a = "forms") String forms);

    /**
     * 更新我的案例
     */
    @e_2
    @o(a = "myRole2/updateMyProject")
    io.a.c_2<ApiResponse<com.syvirio.mmzx.data.model.CasesDetailEntity>> updateProject(@c_2(a = "id") int id, @c_2(a = "forms") String forms);

    /**
     * 更新我的发布
     */
    @e_2
    @o(a = "My/updaterole1MyPublish")
    io.a.c_2<ApiResponse<UpdateInfoEntity>> updatePublish(@d_2 Map<String, String> forms);

    /**
     * 文件上传
     */
    @k(a = "auth:0")
    @l
    @o(a = "Public/upload")
    io.a.c_2<ApiResponse<com.syvirio.mmzx.data.model.ImageInfo>> uploadFile(@q w.b_2 file);

    /**
     * 删除我的案例
     */
    @f_2(a = "myRole2/delMyProject")
    io.a.c_2<ApiResponse<Object>> deleteProject(@t(a = "id") int id);

    /**
     * 评价
     */
    @e_2
    @o(a = "my/evaluate")
    io.a.c_2<ApiResponse<Map<String, String>>> evaluate(@c_2(a = "id") long id,
                                                        @c_2(a = "disc") String disc,
                                                        @c_2(a = "star") float star,
                                                        @c_2(a = "is_success") int isSuccess,
                                                        @c_2(a = "publish1_id") long publish1Id,
                                                        @c_2(a = "deal_money") int dealMoney,
                                                        @c_2(a = "not_deal_reason") String notDealReason,
                                                        @c_2(a = "others_not_deal_reason") String othersNotDealReason);

    /**
     * 登录
     */
    @e_2
    @k(a = "auth:0")//登录时不需要携带token
    @o(a = "common/login")
    io.a.c_2<ApiResponse<UserEntity>> login(@c_2(a = "phone") String phone,
                                                 @c_2(a = "code") String code,
                                                 @c_2(a = "type") String type,
                                                 @c_2(a = "role") int role);

    /**
     * 获取用户信息
     */
    @f_2(a = "User/getUserinfo")
    io.a.c_2<ApiResponse<UserEntity>> getUserInfo();

    /**
     * 获取用户消息数
     */
    @o(a = "user/getMessageNum")
    io.a.c_2<ApiResponse<Map<String, Integer>>> getMessageCount();

    /**
     * 是否有新消息
     */
    @f_2(a = "Ucenter/hasMessage")
    io.a.c_2<ApiResponse<Map<String, Boolean>>> hasMessage();

    /**
     * 更新用户头像
     */
    @f_2(a = "user/changeHeader")
    io.a.c_2<ApiResponse> changeHeader(@t(a = "header") String header);

    /**
     * 返回用户头像
     */
    @o(a = "public/getHeader")
    io.a.c_2<ApiResponse<List<ImUserInfo>>> getHeaders(@a_2 List<String> user_ids);

    /**
     * 用户评分列表接口
     */
    @f_2(a = "user/userScoreList")
    io.a.c_2<ApiResponse<Score>> getScoreList(@t(a = "page") int page,
                                               @t(a = "pageSize") int page_size);

    /**
     * 用户余额列表接口
     */
    @f_2(a = "user/userBalanceList")
    io.a.c_2<ApiResponse<PagedResult<YueRecordEntity>>> getBalanceList(@t(a = "page") int page,
                                                             @t(a = "pageSize") int page_size);

    /**
     * 获取我的发布详情
     */
    @f_2(a = "My/role1MyPublishDetail")
    io.a.c_2<ApiResponse<PublishDetail>> getPublishDetail(@t(a = "id") int id);

    /**
     * Role1发布
     */
    @e_2
    @o(a = "news/publishRole1")
    io.a.c_2<ApiResponse<CompanyRegEntity>> publishRole1(@d_2 Map<String, String> forms);

    /**
     * 提示信息
     */
    @f_2(a = "Public/promptInfo")
    @k(a = "auth:0")
    io.a.c_2<ApiResponse<UpdateVersionEntity>> getPromptInfo();

    /**
     * 供应案例列表接口
     */
    @f_2(a = "myRole2/myProjectList")
    io.a.c_2<ApiResponse<SupplyCase>> getProjectList(@t(a = "page") int page,
                                                             @t(a = "page_size") int page_size);

    /**
     * 完善公司信息
     */
    @f_2(a = "User/inputCompanyInfo")
    io.a.c_2<ApiResponse<UserInfoByPwdEntity>> inputCompanyInfo(@t(a = "name") String name,
                                                                       @t(a = "company") String company,
                                                                       @t(a = "company_adr") String companyAdr,
                                                                       @t(a = "charter") String charter,
                                                                       @t(a = "location_x") double location_x,
                                                                       @t(a = "location_y") double location_y,
                                                                       @t(a = "city") String city);
    /**
     * 邀请用户----用户添加
     */
    @f_2(a = "User/inviteNewUser")
    io.a.c_2<ApiResponse<Object>> inviteNewUser(@t(a = "new_user_name") String new_user_name,
                                                @t(a = "new_user_phone") String new_user_phone);


    /**
     * 邀请用户----邀请统计
     */
    @f_2(a = "User/inviteInfo")
    io.a.c_2<ApiResponse<InvitationStats>> getInviteInfo();

    /**
     * 邀请用户----邀请记录
     */
    @f_2(a = "User/inviteList")
    io.a.c_2<ApiResponse<PagedResult<NewUserRecord>>> getInviteList(@t(a = "page") int page,
                                                               @t(a = "page_size") int page_size,
                                                               @t(a = "type") int type);

    /**
     * 微信支付
     */
    @f_2(a = "news/wxPay")
    io.a.c_2<ApiResponse<WxPayEntity>> payByWechat(@t(a = "id") int id);

    @f_2(a = "news/aliPay")
    io.a.c_2<ApiResponse<CallbackPwdEntity>> payByAlipay(@t(a = "id") int id);

    @f_2(a = "news/yuePay")
    io.a.c_2<ApiResponse<EmptyIdEntity>> payByBalance(@t(a = "id") int id);

    @f_2(a = "news/getPayInfo")
    io.a.c_2<ApiResponse<PayPrice>> getPayInfo(@t(a = "id") int id);

    @f_2(a = "common/registByPwd")
    io.a.c_2<ApiResponse<UserInfoByPwdEntity>> registerByPassword(@t(a = "phone") String phone,
                                                                  @t(a = "code") String code,
                                                                  @t(a = "password") String password,
                                                                  @t(a = "role") int role);


    @f_2(a = "common/loginByPwd")
    io.a.c_2<ApiResponse<UserInfoByPwdEntity>> loginByPassword(@t(a = "phone") String phone,
                                                                  @t(a = "password") String password,
                                                                  @t(a = "role") int role);

    /**
     * 切换角色用接口
     */
    @f_2(a = "User/switchRole")
    io.a.c_2<ApiResponse<Map>> switchRole(@t(a = "role") int role);


    /**
     * 查询支付状态
     */
    @f_2(a = "myRole2/isSuccess")
    io.a.c_2<ApiResponse<EmptyIdEntity>> checkOrderPaid(@t(a = "out_trade_no") String out_trade_no);

    /**
     * 支付宝充值
     */
    @f_2(a = "MyRole2/aliCharge")
    io.a.c_2<ApiResponse<CallbackPwdEntity>> chargeByAlipay(@t(a = "money") int money);

    /**
     * 关闭发布
     */
    @e_2
    @o(a = "My/closePublish1")
    io.a.c_2<ApiResponse> closePublish(@c_2(a = "id") String id);

    /**
     * 删除我的发布
     */
    @e_2
    @o(a = "My/delPublish")
    io.a.c_2<ApiResponse<Map>> deletePublish(@c_2(a = "id") String id);


    /**
     * 微信充值
     */
    @f_2(a = "MyRole2/wxCharge")
    io.a.c_2<ApiResponse<com.syvirio.mmzx.data.model.WxPayEntity>> chargeByWechat(@t(a = "money") int money);

    /**
     * 账户余额
     */
    @f_2(a = "MyRole2/myMoney")
    io.a.c_2<ApiResponse<MineBalance>> getMoney();


    /**
     * 重置用户密码-修改密码
     * @param phone 手机号码
     * @param newPasswd 新密码
     * @param reconfirm 确认密码
     */
    @f_2(a = "common/resetPwd")
    io.a.c_2<ApiResponse<UserInfoByPwdEntity>> resetPassword(@t(a = "phone") String phone,
                                                               @t(a = "password") String newPasswd,
                                                               @t(a = "repassword") String reconfirm);
    /**
     * 用户反馈
     */
    @f_2(a = "myRole2/feedback")
    io.a.c_2<ApiResponse> submitFeedback(@t(a = "email") String email,
                                           @t(a = "wechat_id") String wechatId,
                                           @t(a = "desc") String desc,
                                           @t(a = "contact") String contact);
    /**
     * 用户找回密码
     * @param phone 手机号码
     * @param code 验证码
     */
    @f_2(a = "common/callBackPwd")
    io.a.c_2<ApiResponse<CallbackPwdEntity>> callBackPassword(@t(a = "phone") String phone,
                                                               @t(a = "code") String code);

    /**
     * 发送短信验证码接口
     */
    @f_2(a = "common/smsSend")
    io.a.c_2<ApiResponse> sendSms(@t(a = "phone") String phone, @t(a = "send_type") String type);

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
    @f_2(a = "common/wxLogin")
    io.a.c_2<ApiResponse<UserInfoByPwdEntity>> loginByWechat(@t(a = "code") String code,
                                                          @t(a = "platform") String platform,
                                                          @t(a = "openid") String openid,
                                                          @t(a = "unionid") String unionid,
                                                          @t(a = "header") String header,
                                                          @t(a = "name") String name);

    /**
     * 第三方登录---QQ
     * @param openid openid
     * @param header  头像
     * @param name  昵称
     */
    @f_2(a = "common/qqLogin")
    io.a.c_2<ApiResponse<UserInfoByPwdEntity>> loginByQq(@t(a = "openid") String openid,
                                                             @t(a = "header") String header,
                                                             @t(a = "name") String name);



    /**
     * 用户操作---退出登录
     * @param token token
     */
    @f_2(a = "My/logout")
    @k(a = "auth:0")
    io.a.c_2<ApiResponse> logout(@t(a = "token") String token);
    /**
     * 第三方登录后绑定手机号码
     *
     * @param phone 电话号码
     * @param code  验证码
     */
    @f_2(a = "user/bindphone")
    @k(a = "auth:0")
    io.a.c_2<ApiResponse<UserEntity>> bindPhone (@t(a = "phone") String phone,
                                                     @t(a = "code") String code,
                                                     @t(a = "token") String token,
                                                     @t(a = "type") String type,
                                                     @t(a = "header") String header,
                                                     @t(a = "role") int role);

    /**
     * 获取分享参数
     */
    @f_2(a = "common/shareConfig")
    io.a.c_2<ApiResponse<Share>> getShareConfig (@t(a = "type") int type, @t(a = "id") int id);

    /**
     * 热门列表
     */
    @f_2(a = "news/hot")
    io.a.c_2<ApiResponse<List<ItemDetail>>> getHotList (@t(a = "role") int role);

    /**
     * 签到
     */
    @f_2(a = "Ucenter/signIn")
    io.a.c_2<ApiResponse<SignInReward>> signIn ();

    /**
     * 充值金额列表
     */
    @f_2(a = "Ucenter/rechargeMoneyList")
    io.a.c_2<ApiResponse<MoneyList>> getRechargeList ();

    /**
     * 豆子转换成余额
     */
    @f_2(a = "Ucenter/beansToBalance")
    io.a.c_2<ApiResponse<ScoreRecord>> convertBeansToBalance (@t(a = "beans") int beans);

    /**
     * 豆子兑换现金
     */
    @f_2(a = "Ucenter/beansToCash")
    io.a.c_2<ApiResponse<ScoreRecord>> convertBeansToCash (@t(a = "beans") int beans, @t(a = "phone") String phone);

    /**
     * 分享领取豆子
     */
    @f_2(a = "Ucenter/sharePublish1GiveBeans")
    io.a.c_2<ApiResponse<ShareBeans>> shareForBeans (@t(a = "id") int id);

    /**
     * 上传商务信息
     */
    @e_2
    @o(a = "Ucenter/uploadBusiness")
    io.a.c_2<ApiResponse> uploadBusiness(@d_2 Map<String, String> forms);

    /**
     * 上传记录列表
     */
    @f_2(a = "Ucenter/uploadBusinessList")
    io.a.c_2<ApiResponse<PagedResult<SharedPurchase>>> getBusinessList (@t(a = "page") int page,
                                                                    @t(a = "page_size") int page_size);
    /**
     * 用户注册
     */
    @e_2
    @o(a = "user/register")
    io.a.c_2<ApiResponse<CompanyRegEntity>> register (@d_2 Map<String, String> forms);

    /**
     * 添加下一级范围
     */
    @f_2(a = "news/addRange")
    io.a.c_2<ApiResponse<AddedRange>> addRange (@t(a = "id") int id, @t(a = "add_name") String addName);

    /**
     * 系统通知列表
     */
    @f_2(a = "Ucenter/systemNoticeList")
    io.a.c_2<ApiResponse<PagedResult<Article>>> getNoticeList (@t(a = "page") int page,
                                                             @t(a = "page_size") int page_size);

    /**
     * 获取角色信息
     */
    @f_2(a = "My/roleInfo")
    io.a.c_2<ApiResponse<CompanyRegistInfo>> getRoleInfo ();

    /**
     * 检查邀请状态
     */
    @e_2
    @o(a = "Ucenter/checkInvited")
    io.a.c_2<ApiResponse<List<InviteCheckResult>>> checkInvited (@c_2(a = "json") String json);

}
