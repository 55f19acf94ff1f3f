/*
 * Declares the app's HTTP endpoints as a Retrofit interface, so Retrofit can generate the client
 * and each method returns an RxJava Observable that carries the parsed reply. Most calls pass
 * their arguments as a string map in one of three ways: @QueryMap for GET query strings, @FieldMap
 * for form-encoded POST bodies, or @PartMap with @Part lists for multipart uploads. Most replies
 * are wrapped in BaseDataListEntity or BaseEntity. The APK download, the captcha and the e-card
 * login instead yield a raw ResponseBody or Object that the caller must read itself. Some
 * endpoints are reached by two methods, one of which also attaches files.
 */
package com.gallalia.cloudcampus.utils.api;

import io.reactivex.Observable;

import com.gallalia.cloudcampus.entity.AchievementInfoEntity;
import com.gallalia.cloudcampus.entity.AchievementTotalEntity;
import com.gallalia.cloudcampus.entity.AdInfoEntity;
import com.gallalia.cloudcampus.entity.AddCircleEntity;
import com.gallalia.cloudcampus.entity.AdminFriendEntity;
import com.gallalia.cloudcampus.entity.AdminTrajectoryEntity;
import com.gallalia.cloudcampus.entity.ApkInfoEntity;
import com.gallalia.cloudcampus.entity.ArticleEntity;
import com.gallalia.cloudcampus.entity.BankListEntity;
import com.gallalia.cloudcampus.entity.BaseDataListEntity;
import com.gallalia.cloudcampus.entity.BaseEntity;
import com.gallalia.cloudcampus.entity.CardDateilListEntity;
import com.gallalia.cloudcampus.entity.CardSurpluEntity;
import com.gallalia.cloudcampus.entity.CardUserEntity;
import com.gallalia.cloudcampus.entity.CareAboutMyEntity;
import com.gallalia.cloudcampus.entity.CircleTypeEntity;
import com.gallalia.cloudcampus.entity.ContentCircleEntity;
import com.gallalia.cloudcampus.entity.FinanceServiceModuleEntity;
import com.gallalia.cloudcampus.entity.FinanceServicePicEntity;
import com.gallalia.cloudcampus.entity.HistoryEntity;
import com.gallalia.cloudcampus.entity.HomeDataEntity;
import com.gallalia.cloudcampus.entity.ImagesEntity;
import com.gallalia.cloudcampus.entity.MyOrderEntity;
import com.gallalia.cloudcampus.entity.NearYpInfoEntity;
import com.gallalia.cloudcampus.entity.NearYpTypeEntity;
import com.gallalia.cloudcampus.entity.NewsTitleEntity;
import com.gallalia.cloudcampus.entity.NotificationEntity;
import com.gallalia.cloudcampus.entity.OneDataBackEntity;
import com.gallalia.cloudcampus.entity.ScheduleClassEntity;
import com.gallalia.cloudcampus.entity.ScheduleWeeksEntity;
import com.gallalia.cloudcampus.entity.SchoolActivityEntity;
import com.gallalia.cloudcampus.entity.SchoolSceneryEntity;
import com.gallalia.cloudcampus.entity.SchoolYpEntity;
import com.gallalia.cloudcampus.entity.SemesterEntity;
import com.gallalia.cloudcampus.entity.SignInfoEntity;
import com.gallalia.cloudcampus.entity.SystemMessageEntity;
import com.gallalia.cloudcampus.entity.TopicEntity;
import com.gallalia.cloudcampus.entity.TopicFirstCommonEntity;
import com.gallalia.cloudcampus.entity.TopicMsgSecondCommonEntity;
import com.gallalia.cloudcampus.entity.TopicSecondCommonEntity;
import com.gallalia.cloudcampus.entity.UserEntity;
import com.gallalia.cloudcampus.entity.UserInfoAppEntity;
import com.gallalia.cloudcampus.entity.VerifyEntity;
import com.gallalia.cloudcampus.entity.YpGroupEntity;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

/**
 * 接口列表
 */
public interface ApiService {
    String baseUrl = "https://app.campus.example/";
    /**
     * Differs from baseUrl only in scheme (plain http) and explicit port 1885. Because the
     * endpoint paths are host-absolute, building the client on this constant instead sends the
     * same paths to that host and port unchanged.
     */
    String backupUrl = "http://app.campus.example:1885/";


    //获取话题列表
    @GET("/api/bbs/get_theme")
    Observable<BaseDataListEntity<List<TopicEntity>>> getThemes(@QueryMap Map<String, String> map);

    //获取话题收藏列表
    @GET("/api/personal/theme_collection")
    Observable<BaseDataListEntity<List<TopicEntity>>> getThemeCollection(@QueryMap Map<String, String> map);

    //获取我的兴趣圈
    @GET("/api/bbs/my_circle")
    Observable<BaseDataListEntity<List<ContentCircleEntity>>> getMyCircles(@QueryMap Map<String, String> map);

    //获取兴趣圈推荐列表
    @GET("/api/bbs/recommend")
    Observable<BaseDataListEntity<List<ContentCircleEntity>>> getRecommendCircles(@QueryMap Map<String, String> map);

    //添加兴趣圈
    @GET("/api/bbs/add_circle")
    Observable<BaseDataListEntity<List<OneDataBackEntity>>> addCircle(@QueryMap Map<String, String> map);

    //获取添加兴趣圈的圈子列表
    @GET("/api/bbs/get_class")
    Observable<BaseDataListEntity<List<AddCircleEntity>>> getCircleClasses(@QueryMap Map<String, String> map);

    //获取兴趣圈列表
    @GET("/api/bbs/get_circle")
    Observable<BaseDataListEntity<List<ContentCircleEntity>>> getCircles(@QueryMap Map<String, String> map);

    //添加话题
    @Multipart
    @POST("/api/bbs/add_theme")
    Observable<BaseDataListEntity<List<String>>> addTheme(@PartMap Map<String, RequestBody> map);

    //添加评论
    @Multipart
    @POST("/api/bbs/add_reply")
    Observable<BaseDataListEntity<List<String>>> addReply(@PartMap Map<String, RequestBody> map);

    //获取话题详情
    @GET("/api/bbs/get_theme_info")
    Observable<BaseDataListEntity<List<TopicEntity>>> getThemeInfo(@QueryMap Map<String, String> map);

    //获取评论列表
    @GET("/api/msg/get_reply")
    Observable<BaseDataListEntity<List<TopicFirstCommonEntity>>> getReplies(@QueryMap Map<String, String> map);

    //获取回复列表
    @GET("/api/msg/get_msg_reply")
    Observable<BaseDataListEntity<List<TopicFirstCommonEntity>>> getMsgReplies(@QueryMap Map<String, String> map);

    //获取评论详情
    @GET("/api/msg/get_reply_info")
    Observable<BaseDataListEntity<List<TopicFirstCommonEntity>>> getReplyInfo(@QueryMap Map<String, String> map);

    //获取对评论的列表
    @GET("/api/msg/get_reply_list")
    Observable<BaseDataListEntity<List<TopicSecondCommonEntity>>> getReplyList(@QueryMap Map<String, String> map);

    //获取回复评论列表
    @GET("/api/msg/get_msg_reply_list")
    Observable<BaseEntity<TopicMsgSecondCommonEntity>> getMsgReplyList(@QueryMap Map<String, String> map);

    //话题的"收藏"接口
    @GET("/api/bbs/theme_collection")
    Observable<BaseDataListEntity<List<OneDataBackEntity>>> collectTheme(@QueryMap Map<String, String> map);

    //话题的"举报"接口
    @GET("/api/bbs/theme_report")
    Observable<BaseDataListEntity<List<String>>> reportTheme(@QueryMap Map<String, String> map);

    //话题的"顶"的接口
    @GET("/api/bbs/theme_praise")
    Observable<BaseDataListEntity<List<OneDataBackEntity>>> praiseTheme(@QueryMap Map<String, String> map);

    //评论"顶"的接口
    @GET("/api/bbs/reply_praise")
    Observable<BaseDataListEntity<List<OneDataBackEntity>>> praiseReply(@QueryMap Map<String, String> map);

    //获取@的用户列表
    @GET("/api/user/get_at_user_list")
    Observable<BaseDataListEntity<List<UserEntity>>> getAtUserList(@QueryMap Map<String, String> map);

    //获取消息通知列表
    @GET("/api/msg/notice")
    Observable<BaseDataListEntity<List<CareAboutMyEntity>>> getNotices(@QueryMap Map<String, String> map);

    //已读接口
    @GET("/api/msg/isread")
    Observable<BaseDataListEntity<List<String>>> markRead(@QueryMap Map<String, String> map);

    //删除接口
    @GET("/api/msg/isdel")
    Observable<BaseDataListEntity<List<String>>> deleteMsg(@QueryMap Map<String, String> map);

    //获取一条兴趣圈的信息
    @GET("/api/bbs/get_circle_info")
    Observable<BaseDataListEntity<List<ContentCircleEntity>>> getCircleInfo(@QueryMap Map<String, String> map);

    //删除话题
    @GET("/api/bbs/del_theme")
    Observable<BaseDataListEntity<List<String>>> deleteTheme(@QueryMap Map<String, String> map);

    //获取关注列表
    @GET("/api/personal/focus")
    Observable<BaseDataListEntity<List<UserEntity>>> getFocusList(@QueryMap Map<String, String> map);

    //下载安装包
    @Streaming//文件下载
    @GET("/api/version/down")
    Observable<ResponseBody> downloadApk();

    //获取APK文件信息
    @GET("/api/version/android")
    Observable<BaseDataListEntity<ApkInfoEntity>> getApkInfo(@QueryMap Map<String, String> map);

    //添加话题:有图片文件的版本
    @Multipart
    @POST("/api/bbs/add_theme")
    Observable<BaseDataListEntity<List<String>>> addThemeWithFiles(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> pics);

    //更换头像
    @Multipart
    @POST("/api/personal/update_icon")
    Observable<BaseDataListEntity<List<UserEntity>>> updateIcon(@QueryMap Map<String, String> map, @Part MultipartBody.Part picData);

    //活动评论
    @GET("/api/activity/comment")
    Observable<BaseDataListEntity<List<String>>> getActivityComments(@QueryMap Map<String, String> map);

    //获取通知列表
    @GET("/api/notice/index")
    Observable<BaseDataListEntity<List<NotificationEntity>>> getNotificationList(@QueryMap Map<String, String> map);

    //选择图标--获取APP信息
    @GET("/api/home/get_role_app")
    Observable<BaseDataListEntity<List<HomeDataEntity.AppInfo>>> getRoleApps(@QueryMap Map<String, String> map);

    //选择图标--设置APP信息
    @GET("/api/home/setapp")
    Observable<BaseDataListEntity<List<String>>> setApp(@QueryMap Map<String, String> map);

    //一卡通--退出登录
    @GET("/api/v2/ecard/logout")
    Observable<BaseDataListEntity<List<Object>>> ecardLogout(@QueryMap Map<String, String> map);

    //一卡通--获取用户基本信息
    @GET("/api/v2/user/base")
    Observable<BaseDataListEntity<List<CardUserEntity>>> getCardUser(@QueryMap Map<String, String> map);

    //一卡通--获取剩余金额
    @GET("/api/v2/ecard/surplus")
    Observable<BaseDataListEntity<List<CardSurpluEntity>>> getCardSurplus(@QueryMap Map<String, String> map);

    //一卡通--获取交易详情
    @GET("/api/v2/ecard/detail")
    Observable<BaseEntity<CardDateilListEntity>> getCardDetail(@QueryMap Map<String, String> map);

    //一卡通--获取可绑定银行列表
    @GET("/api/v2/ecard/get_bank")
    Observable<BaseDataListEntity<List<BankListEntity>>> getBankList(@QueryMap Map<String, String> map);

    //一卡通--获取二维码
    @GET("/api/v2/ecard/qc")
    Observable<BaseEntity<Object>> getEcardQrCode(@QueryMap Map<String, String> map);

    //一卡通--获取/刷新验证码
    @GET("/api/v2/ecard/captcha")
    Observable<ResponseBody> getCaptcha(@QueryMap Map<String, String> map);

    //一卡通--获取订单列表
    @GET("/api/v2/order/get_ecard_all")
    Observable<BaseDataListEntity<List<MyOrderEntity>>> getEcardOrders(@QueryMap Map<String, String> map);

    //兴趣圈版本--获取我的圈子
    @GET("/api/v3/circle/my/add")
    Observable<BaseDataListEntity<List<ContentCircleEntity>>> getMyAddedCircles(@QueryMap Map<String, String> map);

    //兴趣圈版本--获取兴趣圈推荐列表
    @GET("/api/v3/circle/recommend")
    Observable<BaseDataListEntity<List<ContentCircleEntity>>> getCircleRecommendations(@QueryMap Map<String, String> map);

    //兴趣圈版本--删除圈友
    @FormUrlEncoded
    @POST("/api/v3/circle/user/delete")
    Observable<BaseDataListEntity<List<String>>> deleteCircleUser(@FieldMap Map<String, String> map);

    //兴趣圈版本--添加圈友
    @FormUrlEncoded
    @POST("/api/v3/circle/user/add")
    Observable<BaseDataListEntity<List<String>>> addCircleUser(@FieldMap Map<String, String> map);

    //兴趣圈版本--获取我创建的圈子
    @GET("/api/v3/circle/my/create")
    Observable<BaseDataListEntity<List<ContentCircleEntity>>> getMyCreatedCircles(@QueryMap Map<String, String> map);

    //兴趣圈版本--获取兴趣圈类型
    @GET("/api/v3/circle/class")
    Observable<BaseDataListEntity<List<CircleTypeEntity>>> getCircleTypes(@QueryMap Map<String, String> map);

    //兴趣圈版本--撤销审核
    @FormUrlEncoded
    @POST("/api/v3/circle/unaudit")
    Observable<BaseDataListEntity<List<String>>> unauditCircle(@FieldMap Map<String, String> map);

    //兴趣圈版本--审核
    @FormUrlEncoded
    @POST("/api/v3/circle/audit")
    Observable<BaseDataListEntity<List<String>>> auditCircle(@FieldMap Map<String, String> map);

    //兴趣圈版本--获取兴趣圈成员
    @GET("/api/v3/circle/user")
    Observable<BaseDataListEntity<List<AdminFriendEntity>>> getCircleUsers(@QueryMap Map<String, String> map);

    //兴趣圈版本--管理员权限--添加
    @FormUrlEncoded
    @POST("/api/v3/circle/admin/add")
    Observable<BaseDataListEntity<List<String>>> addCircleAdmin(@FieldMap Map<String, String> map);

    //兴趣圈版本--管理员权限--删除
    @FormUrlEncoded
    @POST("/api/v3/circle/admin/delete")
    Observable<BaseDataListEntity<List<String>>> deleteCircleAdmin(@FieldMap Map<String, String> map);

    //兴趣圈版本--禁言--添加
    @FormUrlEncoded
    @POST("/api/v3/circle/banned/add")
    Observable<BaseDataListEntity<List<String>>> banCircleUser(@FieldMap Map<String, String> map);

    //兴趣圈版本--禁言--删除
    @FormUrlEncoded
    @POST("/api/v3/circle/banned/delete")
    Observable<BaseDataListEntity<List<String>>> unbanCircleUser(@FieldMap Map<String, String> map);

    //兴趣圈版本--兴趣圈黑名单--添加用户
    @FormUrlEncoded
    @POST("/api/v3/circle/blacklist/add")
    Observable<BaseDataListEntity<List<String>>> addToBlacklist(@FieldMap Map<String, String> map);

    //获取环信用户列表
    @GET("/api/user/get_hx_user_list")
    Observable<BaseDataListEntity<List<UserEntity>>> getHxUserList(@QueryMap Map<String, String> map);

    //一卡通--登录
    @GET("/api/v2/ecard/login")
    Observable<Object> ecardLogin(@QueryMap Map<String, String> map);

    //获取通讯录信息
    @GET("/api/addressBook/index")
    Observable<BaseDataListEntity<List<SchoolYpEntity>>> getAddressBook(@QueryMap Map<String, String> map);

    //收藏通讯录信息
    @GET("/api/addressBook/collection")
    Observable<BaseDataListEntity<OneDataBackEntity>> getAddressBookCollection(@QueryMap Map<String, String> map);

    //获取通讯录分类信息
    @GET("/api/addressBook/group")
    Observable<BaseDataListEntity<List<YpGroupEntity>>> getAddressBookGroups(@QueryMap Map<String, String> map);

    //获取周边商家类型
    @GET("/api/merchants/type")
    Observable<BaseDataListEntity<List<NearYpTypeEntity>>> getMerchantTypes(@QueryMap Map<String, String> map);

    //获取周边商家信息
    @GET("/api/merchants/index")
    Observable<BaseDataListEntity<List<NearYpInfoEntity>>> getMerchants(@QueryMap Map<String, String> map);

    //收藏周边商家
    @GET("/api/merchants/collection")
    Observable<BaseDataListEntity<OneDataBackEntity>> getMerchantCollection(@QueryMap Map<String, String> map);

    //获取学期信息
    @GET("/api/query/semester")
    Observable<BaseDataListEntity<List<SemesterEntity>>> getSemesters(@QueryMap Map<String, String> map);

    //获取成绩汇总信息
    @GET("/api/query/results_summary")
    Observable<BaseDataListEntity<List<AchievementTotalEntity>>> getResultsSummary(@QueryMap Map<String, String> map);

    //获取成绩信息
    @GET("/api/query/results")
    Observable<BaseDataListEntity<List<AchievementInfoEntity>>> getResults(@QueryMap Map<String, String> map);

    //获取校园风景信息
    @GET("/api/album/index")
    Observable<BaseDataListEntity<List<SchoolSceneryEntity>>> getAlbums(@QueryMap Map<String, String> map);

    //获取校园风景图片
    @GET("/api/album/img")
    Observable<BaseDataListEntity<List<ImagesEntity>>> getAlbumImages(@QueryMap Map<String, String> map);

    //获取新闻栏目列表
    @GET("/api/article/get_column")
    Observable<BaseDataListEntity<List<NewsTitleEntity>>> getArticleColumns(@QueryMap Map<String, String> map);

    //获取新闻列表
    @GET("/api/article/index")
    Observable<BaseDataListEntity<List<ArticleEntity>>> getArticles(@QueryMap Map<String, String> map);

    //文章评论
    @GET("/api/article/comment")
    Observable<BaseDataListEntity<List<String>>> getArticleComments(@QueryMap Map<String, String> map);

    //点赞
    @GET("/api/article/praise")
    Observable<BaseDataListEntity<List<OneDataBackEntity>>> praiseArticle(@QueryMap Map<String, String> map);

    //收藏
    @GET("/api/article/collection")
    Observable<BaseDataListEntity<List<OneDataBackEntity>>> collectArticle(@QueryMap Map<String, String> map);

    //获取文章详情
    @GET("/api/article/info")
    Observable<BaseDataListEntity<List<ArticleEntity>>> getArticleInfo(@QueryMap Map<String, String> map);

    //获取szyx栏目列表
    @GET("/api/szyx/get_column")
    Observable<BaseDataListEntity<List<NewsTitleEntity>>> getSzyxColumns(@QueryMap Map<String, String> map);

    //获取szyx文章列表
    @GET("/api/szyx/index")
    Observable<BaseDataListEntity<List<ArticleEntity>>> getSzyxArticles(@QueryMap Map<String, String> map);

    //获取校园活动列表
    @GET("/api/activity/index")
    Observable<BaseDataListEntity<List<SchoolActivityEntity>>> getActivities(@QueryMap Map<String, String> map);

    //获取活动图片列表
    @GET("/api/activity/pic")
    Observable<BaseDataListEntity<List<SchoolActivityEntity>>> getActivityPics(@QueryMap Map<String, String> map);

    //获取活动报名用户列表
    @GET("/api/activity/get_signup_user")
    Observable<BaseDataListEntity<List<UserEntity>>> getActivitySignupUsers(@QueryMap Map<String, String> map);

    //活动报名
    @GET("/api/activity/signup")
    Observable<BaseDataListEntity<List<OneDataBackEntity>>> signUpActivity(@QueryMap Map<String, String> map);

    //获取活动详情
    @GET("/api/activity/info")
    Observable<BaseDataListEntity<List<SchoolActivityEntity>>> getActivityInfo(@QueryMap Map<String, String> map);

    //获取广告信息
    @GET("/api/home/getad")
    Observable<BaseDataListEntity<List<AdInfoEntity>>> getAds(@QueryMap Map<String, String> map);

    //添加评论:有图片文件的版本
    @Multipart
    @POST("/api/bbs/add_reply")
    Observable<BaseDataListEntity<List<String>>> addReplyWithFiles(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> pics);

    //更换背景图
    @Multipart
    @POST("/api/personal/update_bj")
    Observable<BaseDataListEntity<List<UserEntity>>> updateBackground(@QueryMap Map<String, String> map, @Part MultipartBody.Part picData);

    //兴趣圈版本--兴趣圈黑名单--删除用户
    @FormUrlEncoded
    @POST("/api/v3/circle/blacklist/delete")
    Observable<BaseDataListEntity<List<String>>> removeFromBlacklist(@FieldMap Map<String, String> map);

    //兴趣圈版本--获取兴趣圈动态
    @GET("/api/v3/circle/dynamic")
    Observable<BaseDataListEntity<List<AdminTrajectoryEntity>>> getCircleDynamics(@QueryMap Map<String, String> map);

    //获取财务服务办理窗口列表
    @GET("/api/v3/financial/get_service_module")
    Observable<BaseDataListEntity<List<FinanceServiceModuleEntity>>> getServiceModules(@QueryMap Map<String, String> map);

    //获取财务服务办理窗口平面图列表
    @GET("/api/v3/financial/get_service_pic")
    Observable<BaseDataListEntity<List<FinanceServicePicEntity>>> getServicePics(@QueryMap Map<String, String> map);

    //登录
    @FormUrlEncoded
    @POST("/api/public/login")
    Observable<BaseDataListEntity<List<UserEntity>>> login(@FieldMap Map<String, String> map);
    
    //兴趣圈版本--创建兴趣圈--有图片文件的版本
    @Multipart
    @POST("/api/v3/circle/add")
    Observable<BaseDataListEntity<List<String>>> addCircleWithFiles(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> pics);

    //验证用户是否存在
    @GET("/api/public/verify")
    Observable<BaseDataListEntity<VerifyEntity>> verify(@QueryMap Map<String, String> map);

    //兴趣圈版本--修改兴趣圈信息--有图片文件的版本
    @Multipart
    @POST("/api/v3/circle/update")
    Observable<BaseDataListEntity<List<String>>> updateCircle(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> pics);

    //注册
    @FormUrlEncoded
    @POST("/api/public/registered")
    Observable<BaseDataListEntity<List<String>>> register(@FieldMap Map<String, String> map);

    //绑定
    @GET("/api/public/binding")
    Observable<BaseEntity<Object>> bindAccount(@QueryMap Map<String, String> map);

    //忘记密码
    @FormUrlEncoded
    @POST("/api/public/forget_pwd")
    Observable<BaseDataListEntity<List<String>>> forgetPassword(@FieldMap Map<String, String> map);

    //用户激活
    @GET("/api/v2/personal/auth")
    Observable<BaseEntity<Object>> authPersonal(@QueryMap Map<String, String> map);

    //获取首页数据
    @GET("/api/v2/home")
    Observable<BaseEntity<HomeDataEntity>> getHomeData(@QueryMap Map<String, String> map);

    //获取个人信息
    @GET("/api/personal/index")
    Observable<BaseDataListEntity<List<UserEntity>>> getPersonalIndex(@QueryMap Map<String, String> map);

    //获取个人应用列表
    @GET("/api/personal/get_app")
    Observable<BaseDataListEntity<List<UserInfoAppEntity>>> getPersonalApps(@QueryMap Map<String, String> map);

    //获取系统消息列表
    @GET("/api/msg/index")
    Observable<BaseDataListEntity<List<SystemMessageEntity>>> getMessages(@QueryMap Map<String, String> map);

    //意见建议
    @GET("/api/personal/feedback")
    Observable<BaseDataListEntity<List<String>>> submitFeedback(@QueryMap Map<String, String> map);

    //获取签到积分
    @GET("/api/public/get_signin_integral")
    Observable<BaseDataListEntity<SignInfoEntity>> getSigninIntegral(@QueryMap Map<String, String> map);

    //签到接口
    @GET("/api/personal/signin")
    Observable<BaseDataListEntity<List<UserEntity>>> signIn(@QueryMap Map<String, String> map);

    //获取签到记录
    @GET("/api/personal/signin_log")
    Observable<BaseDataListEntity<List<HistoryEntity>>> getSigninLog(@QueryMap Map<String, String> map);

    //修改密码
    @FormUrlEncoded
    @POST("/api/personal/update_pwd")
    Observable<BaseDataListEntity<List<String>>> updatePassword(@FieldMap Map<String, String> map);
    
    //修改个人信息
    @GET("/api/personal/update")
    Observable<BaseDataListEntity<List<UserEntity>>> updatePersonal(@QueryMap Map<String, String> map);

    //获取用户信息
    @GET("/api/user/get_user")
    Observable<BaseDataListEntity<List<UserEntity>>> getUser(@QueryMap Map<String, String> map);

    //获取个人的话题列表
    @GET("/api/personal/theme")
    Observable<BaseDataListEntity<List<TopicEntity>>> getPersonalThemes(@QueryMap Map<String, String> map);

    //获取个人的相册列表
    @GET("/api/personal/album")
    Observable<BaseDataListEntity<List<TopicEntity>>> getPersonalAlbum(@QueryMap Map<String, String> map);

    //关注/取消关注的接口
    @GET("/api/user/focus")
    Observable<BaseDataListEntity<OneDataBackEntity>> getFocus(@QueryMap Map<String, String> map);

    //获取用户详细信息
    @GET("/api/user/get_user_info")
    Observable<BaseDataListEntity<List<UserEntity>>> getUserInfo(@QueryMap Map<String, String> map);

    //获取课表信息
    @GET("/api/query/schedule")
    Observable<BaseDataListEntity<List<ScheduleClassEntity>>> getSchedule(@QueryMap Map<String, String> map);

    //获取本周相关信息
    @GET("/api/query/weeks")
    Observable<BaseEntity<ScheduleWeeksEntity>> getScheduleWeeks(@QueryMap Map<String, String> map);

    //获取文章收藏信息
    @GET("/api/personal/article_collection")
    Observable<BaseDataListEntity<List<ArticleEntity>>> getArticleCollection(@QueryMap Map<String, String> map);
}
