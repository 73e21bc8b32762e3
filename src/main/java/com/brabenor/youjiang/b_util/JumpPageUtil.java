package com.brabenor.youjiang.b_util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.brabenor.yjlibrary.Constant;
import com.brabenor.yjlibrary.YJLibrary;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.util.URLUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.a_live.activity.BuyerLiveActivity;
import com.brabenor.youjiang.a_live.activity.LivePlayBackActivity;
import com.brabenor.youjiang.a_live.activity.LivePreviewDetailActivity;
import com.brabenor.youjiang.a_live.activity.SellerLiveActivity;
import com.brabenor.youjiang.a_live.helper.LiveCallReceiver;
import com.brabenor.youjiang.a_live.model.LiveDetailBean;
import com.brabenor.youjiang.a_order.OrderStateEnum;
import com.brabenor.youjiang.a_part1.activity.GoodsDetailActivity;
import com.brabenor.youjiang.a_part1.activity.MagazineDirectoryActivity;
import com.brabenor.youjiang.a_part1.activity.VideoDetailActivity;
import com.brabenor.youjiang.a_part4.activity.ChangeSignatureActivity;
import com.brabenor.youjiang.a_part4.activity.CourseListActivity;
import com.brabenor.youjiang.a_part4.activity.HonorDetailActivity;
import com.brabenor.youjiang.a_part4.activity.HonorListActivity;
import com.brabenor.youjiang.a_part4.activity.MagnumOpusDetailActivity;
import com.brabenor.youjiang.a_part4.activity.MemberListActivity;
import com.brabenor.youjiang.a_part4.activity.MemberManagerActivity;
import com.brabenor.youjiang.a_part4.activity.MyCourseListActivity;
import com.brabenor.youjiang.a_part4.activity.ReportDetailActivity;
import com.brabenor.youjiang.a_part4.activity.ReportListActivity;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.a_seller.activity.GoodsManageActivity;
import com.brabenor.youjiang.model.ConnectMicStatus;
import com.brabenor.youjiang.model.ServiceInfoBean;
import com.brabenor.youjiang.model.VideoDetail;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.module.community.InteractActivity;
import com.brabenor.youjiang.module.im.activity.WPTLeaveMessageActivity;
import com.brabenor.youjiang.module.order.activity.WPTOrderDetailsActivity;
import com.brabenor.youjiang.module.order.activity.YJSellerOrderListActivity;
import com.brabenor.youjiang.module.slidemenu.activity.WPTSellerCenterActivity;
import com.brabenor.youjiang.module.slidemenu.activity.YJBuyerOrderListActivity;
import com.brabenor.youjiang.module.topic.TopicActivity;
import com.brabenor.youjiang.module.topic.utils.TopicUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JumpPageUtil {

    /**
     * Request code used with startActivityForResult when a video detail list is opened from an
     * Activity, so that Activity can recognise the result in onActivityResult. It is public and
     * not final, so any caller can reassign it.
     */
    public static int REQUEST_VIDEO_DETAIL = 0x1000;
    /**
     * Wall-clock milliseconds of the last accepted jumpLiveRoom call. It is static, so every
     * caller in the process shares it, and it starts at 0 so the first call always passes the 2000
     * ms check.
     */
    private static long lastClickLive = 0;

    /**
     * 通过URL跳转页面
     */
    public static void jumpPage(Context context, String url) {
        // A null or empty url, or a missing context, does nothing; both are needed later, the url
        // for splitting and the context for every screen start.
        if (StringUtil.isEmpty(url) || context == null) {
            return;
        }

        // Exceptions thrown while dispatching, such as OrderStateEnum.valueOf on a state name the
        // enum does not declare, are caught and printed here, so the navigation is skipped instead
        // of reaching the caller.
        try {
            String[] arr = url.split("\\?");
            if (url.startsWith("yj://")) {
                jumpBySchema(context, arr[0], URLUtil.getParams(url));
            } else {
                jumpByUrl(context, url);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过yj://协议跳转
     */
    public static void jumpBySchema(Context context, String arr, Map<String, String> param) {
        if (StringUtil.isEmpty(arr)) {
            return;
        }
        // An unknown key reaches default and does nothing. Parameters are read with Map.get, so a
        // missing key hands null to the target screen.
        switch (arr) {
            // When the uri parameter equals the logged-in user's own URI, the Mine tab of
            // MainActivity opens instead of a public user center; equals is called on the stored
            // URI, so a missing parameter simply compares unequal.
            case "yj://person":     //uri 用户URI
                //跳转个人中心
                if (SettingsUtil.getUserUri().equals(param.get("uri"))) {
                    MainActivity.startActivity(context, MainActivity.Page.MINE);
                } else {
                    UserCenterActivity.startActivity(context, param.get("uri"));
                }
                break;
            case "yj://videoDetail":   //uri 视频URI
                //播放单个视频
                jumpVideoDetail(context, param.get("uri"));
                break;
            case "yj://recommend":  //推荐页
                MainActivity.startActivity(context, MainActivity.Page.RECOMMEND);
                break;
            case "yj://goodsList": //商品列表(PC跳转)
                // needLogin has already opened the recommend tab when it returns true, so
                // returning here keeps the requested screen from opening on top of it.
                if (needLogin(context)) return;
                context.startActivity(new Intent(context, GoodsManageActivity.class));
                break;
            case "yj://buyerOrderList":   //买家订单列表 state 订单状态: all, unPay, needDispatch, alreadyDispatch, isFinish, cancel, refund
                if (needLogin(context)) return;
                Intent buyerIntent = new Intent(context, YJBuyerOrderListActivity.class);
                // The state value must spell an OrderStateEnum constant exactly, e.g. state=unPay
                // gives OrderStateEnum.unPay, which is put as the "orderType" extra.
                buyerIntent.putExtra("orderType", OrderStateEnum.valueOf(param.get("state")));
                context.startActivity(buyerIntent);
                break;
            case "yj://sellerOrderList":  //卖家订单列表 state 订单状态: all, unPay, needDispatch, alreadyDispatch, isFinish, cancel, refund
                if (needLogin(context)) return;
                Intent sellerIntent = new Intent(context, YJSellerOrderListActivity.class);
                sellerIntent.putExtra("orderType", OrderStateEnum.valueOf(param.get("state")));
                context.startActivity(sellerIntent);
                break;
            case "yj://myWallet":  //我的钱包
                if (needLogin(context)) return;
                // false selects the seller balance page in jumpToWallet; no schema key in this
                // switch opens the buyer balance.
                jumpToWallet(context, false);
                break;
            case "yj://topic":  //话题 topicUri 话题URI
                Intent topicIntent = new Intent(context, TopicActivity.class);
                topicIntent.putExtra("uri", param.get("topicUri"));
                context.startActivity(topicIntent);
                break;
            case "yj://index":  //推荐页(推荐页)
                MainActivity.startActivity(context, MainActivity.Page.RECOMMEND);
                break;
            case "yj://artisan":    //匠人页
                MainActivity.startActivity(context, MainActivity.Page.ARTISAN);
                break;
            case "yj://sellerCenter":  //卖家中心
                if (needLogin(context)) return;
                context.startActivity(new Intent(context, WPTSellerCenterActivity.class));
                break;
            case "yj://liveRoom":  //直播间 uri 用户URI
                // No login gate here: jumpLiveRoom applies its own 2-second throttle and decides
                // from the room status what to open.
                jumpLiveRoom(context, param.get("uri"));
                break;
            case "yj://liveConnectionInit"://连麦召唤
                if (needLogin(context)) return;
                // The context is not passed on, because a matching call is handed to
                // LiveCallReceiver rather than started as a screen from here.
                showReceiveLiveCall(param.get("uri"));
                break;
            case "yj://openWebViewUrl":   //加载网页 url 网址
                WPTWebviewActivity.startActivity(context, param.get("url"));
                break;
            case "yj://buyerOrderDetail": //买家订单详情 tradeNo 订单号
                if (needLogin(context)) return;
                Intent buyerOrderDetailIntent = new Intent(context, WPTOrderDetailsActivity.class);
                buyerOrderDetailIntent.putExtra("tradeNo", param.get("tradeNo"));
                // identity 0 opens WPTOrderDetailsActivity as the buyer view; the seller case
                // below passes 1, matching the 0 and 1 jumpByUrl gives goToOrderDetails.
                buyerOrderDetailIntent.putExtra("identity", 0);
                context.startActivity(buyerOrderDetailIntent);
                break;
            case "yj://sellerOrderDetail": //卖家订单详情 tradeNo 订单号
                if (needLogin(context)) return;
                Intent SellerOrderDetailIntent = new Intent(context, WPTOrderDetailsActivity.class);
                SellerOrderDetailIntent.putExtra("tradeNo", param.get("tradeNo"));
                SellerOrderDetailIntent.putExtra("identity", 1);
                context.startActivity(SellerOrderDetailIntent);
                break;
            case "yj://artisanDetail": //匠人认证信息
                if (needLogin(context)) return;
                // The certification details are an H5 page opened in the web view, not a native
                // screen.
                jumpArtisanAuthenticatePage(context);
                break;
            case "yj://messageList":   //消息列表
                if (needLogin(context)) return;
                MainActivity.startActivity(context, MainActivity.Page.MESSAGE);
                break;
            case "yj://goodsDetail":   //商品详情 gid 商品id
                GoodsDetailActivity.start(context, param.get("gid"));
                break;
            case "yj://personGoodsList":  //个人商品列表 uri 用户URI
                UserCenterActivity.startActivityOpenGoodsTab(context, param.get("uri"));
                break;
            case "yj://reportList":    //个人报道列表
                //uri 用户URI
                ReportListActivity.launch(context, param.get("uri"));
                break;
            case "yj://reportDetail":  //个人报道详情 uri 报道URI
                ReportDetailActivity.launch(context, param.get("uri"), "报道详情");
                break;
            case "yj://goodWorkDetail":    //代表作详情 uri

                MagnumOpusDetailActivity.launch(context, param.get("uri"));
                break;
            case "yj://certificateList":   //资质荣誉列表 uri
                HonorListActivity.startActivity(context, param.get("uri"));
                break;
            case "yj://certificateDetails":    //资质荣誉详情 uri
                HonorDetailActivity.startActivity(context, param.get("uri"));
                break;
            case "yj://organmemberlist":  //成员列表 uri
                MemberListActivity.startActivity(context, param.get("uri"));
                break;
            case "yj://followNewVideoAdd":   //关注
                if (needLogin(context)) return;
                MainActivity.startActivity(context, MainActivity.Page.FOLLOW);
                break;
            case "yj://dynamicList":  //我的动态列表
                // bizType is forwarded as read and may be null when the link omits it.
                InteractActivity.launch(context, param.get("bizType"));
                break;
            case "yj://shotVideo":  //报名参与活动
                // Unwraps ContextWrapper layers, such as a themed wrapper around an Activity,
                // until an Activity appears or the context is no wrapper. joinTopic needs an
                // Activity, so if none is reached the link is ignored.
                while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (context instanceof Activity) {
                    TopicUtils.joinTopic((Activity) context, param.get("name"));
                }
                break;
            case "yj://myCourseList":
                if (needLogin(context)) return;
                MyCourseListActivity.launch(context);
                break;
            case "yj://courselist":
                CourseListActivity.startActivity(context, param.get("uri"));
                break;
            case "yj://coursedetail":
                // Unlike the course list, the course detail opens the H5 page built by
                // jumpCourseDetail.
                jumpCourseDetail(context, param.get("uri"));
                break;
            case "yj://magazineColumn":
                MagazineDirectoryActivity.startActivity(context, param.get("uri"));
                break;
            default:
                break;
        }
    }

    /**
     * 通过页面地址跳转
     */
    public static void jumpByUrl(Context context, String url) {
        if (StringUtil.isEmpty(url)) {
            return;
        }
        // Checks run top to bottom and the first hit returns, so order decides ties:
        // buyerOrders/orderInfo is tried before buyerOrders, and identification and lottery before
        // the generic webApp/users block. contains also matches inside the query string.
        if (url.contains("webApp/org/members/management")) { //成员列表(PC跳转)
            MemberManagerActivity.launch(context);
            return;
        }
        if (url.contains("webApp/org/introduction")) { //修改签名(PC跳转)
            ChangeSignatureActivity.launch(context);
            return;
        }
        if (url.contains("/webApp/home")) {            //推荐页
            MainActivity.startActivity(context, MainActivity.Page.RECOMMEND);
            return;
        }
        if (url.contains("/webApp/follow")) {       //关注
            if (needLogin(context)) return;
            MainActivity.startActivity(context, MainActivity.Page.FOLLOW);
            return;
        }
        if (url.contains("/webApp/artisan")) {      //匠人
            MainActivity.startActivity(context, MainActivity.Page.ARTISAN);
            return;
        }
        if (url.contains("/webApp/community")) {    //社区
            if (needLogin(context)) return;
            MainActivity.startActivity(context, MainActivity.Page.MESSAGE);
            return;
        }
        if (url.contains("/webApp/mine")) {         //我的（我的）
            if (needLogin(context)) return;
            MainActivity.startActivity(context, MainActivity.Page.MINE);
            return;
        }
        // (\w+) takes only letters, digits and underscore, so "webApp/works/ab12?x=1" yields
        // "ab12". If nothing follows the path the matcher fails and control falls through to later
        // checks instead of returning.
        if (url.contains("webApp/works")) { //视频详情 视频uri
            Pattern pattern = Pattern.compile("webApp/works/(\\w+)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                jumpVideoDetail(context, matcher.group(1));
                return;
            }
        }
        // Unlike the works and live-room blocks, this one returns even when no topic id was
        // captured, so a bare "/webApp/topic/" link is consumed with no screen and no web-view
        // fallback.
        if (url.contains("/webApp/topic/")) {        //话题 uri 话题URI
            Pattern pattern = Pattern.compile("webApp/topic/(\\w+)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                Intent intent = new Intent(context, TopicActivity.class);
                intent.putExtra("uri", matcher.group(1));
                context.startActivity(intent);
            }
            return;
        }
        if (url.contains("webApp/live/room")) {    //直播间 uri 用户URI
            Pattern pattern = Pattern.compile("webApp/live/room/(\\w+)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                jumpLiveRoom(context, matcher.group(1));
                return;
            }
        }
        // Login is checked only after a trade number is captured; a detail link without one falls
        // through to the buyer order list check below, which applies its own login gate.
        if (url.contains("webApp/users/buyerOrders/orderInfo")) {   //买家订单详情 tradeNo 订单号
            Pattern pattern = Pattern.compile("webApp/users/buyerOrders/orderInfo/(\\w+)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                if (needLogin(context)) return;
                WPTOrderDetailsActivity.goToOrderDetails(context, matcher.group(1), 0, false);
                return;
            }
        }
        // Opens the list on OrderStateEnum.all. Detail links whose trade number could not be
        // captured also land here, since they contain this path too.
        if (url.contains("webApp/users/buyerOrders")) {  //买家订单列表(PC跳转)
            if (needLogin(context)) return;
            Intent buyerIntent = new Intent(context, YJBuyerOrderListActivity.class);
            buyerIntent.putExtra("orderType", OrderStateEnum.all);
            context.startActivity(buyerIntent);
            return;
        }
        // Seller links have no list step like the buyer one, so an unmatched seller detail link
        // keeps going down the chain and can end in the web view through the http check.
        if (url.contains("webApp/users/sellerOrders/orderInfo")) {  //卖家订单详情 tradeNo 订单号
            Pattern pattern = Pattern.compile("webApp/users/sellerOrders/orderInfo/(\\w+)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                if (needLogin(context)) return;
                WPTOrderDetailsActivity.goToOrderDetails(context, matcher.group(1), 1, false);
                return;
            }
        }
        if (url.contains("webApp/users/identification")) {       //匠人认证信息
            if (needLogin(context)) return;
            jumpArtisanAuthenticatePage(context);
            return;
        }
        if (url.contains("webApp/lottery")) {          //抽奖
            if (needLogin(context)) return;
            WPTWebviewActivity.startActivity(context, SettingsUtil.getLotteryAddress());
            return;
        }
        // Only "webApp/users/<uri>/works" is handled here, e.g. "webApp/users/u123/works" gives
        // "u123". Other users paths miss this pattern and continue to the goodWorkDetail, report,
        // course and later checks.
        if (url.contains("webApp/users")) {        //uri 用户URI
            Pattern pattern = Pattern.compile("webApp/users/(\\w+)/works");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                //跳转个人中心
                if (SettingsUtil.getUserUri().equals(matcher.group(1))) {
                    MainActivity.startActivity(context, MainActivity.Page.MINE);
                } else {
                    UserCenterActivity.startActivity(context, matcher.group(1));
                }
                return;
            }
        }
        if (url.contains("webApp/users/goodWorkDetail")) {   //代表作详情 uri 代表作URI
            Pattern pattern = Pattern.compile("webApp/users/goodWorkDetail/(\\w+)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                MagnumOpusDetailActivity.launch(context, matcher.group(1));
                return;
            }
        }
        if (url.contains("webApp/users/personReportDetail")) {   //报道详情 uri 报道URI
            Pattern pattern = Pattern.compile("webApp/users/personReportDetail/(\\w+)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                ReportDetailActivity.launch(context, matcher.group(1), "报道详情");
                return;
            }
        }
        if (url.contains("webApp/certificateDetails")) {    //资质荣誉
            //资质详情 uri 用户URI
            Pattern pattern = Pattern.compile("webApp/certificateDetails/(\\w+)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                HonorDetailActivity.startActivity(context, matcher.group(1));
                return;
            }
        }
        if (url.contains("webApp/users/myCourseList")) {
            // This path has no id segment; the list shown belongs to the logged-in user, hence the
            // gate.
            if (needLogin(context)) return;
            MyCourseListActivity.launch(context);
            return;
        }
        if (url.contains("webApp/users/CourseList")) {        //uri 用户URI
            Pattern pattern = Pattern.compile("webApp/users/CourseList/(\\w+)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                //跳转课程列表
                CourseListActivity.startActivity(context, matcher.group(1));
                return;
            }
        }
        // jumpCourseDetail builds an H5 address with this same path, so the id captured here is
        // handed back to it and opened in the web view.
        if (url.contains("webApp/users/CourseDetail")) {
            Pattern pattern = Pattern.compile("webApp/users/CourseDetail/(\\w+)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                //课程详情
                jumpCourseDetail(context, matcher.group(1));
                return;
            }
        }
        if (url.contains("webApp/magazineColumn")) {
            Pattern pattern = Pattern.compile("webApp/magazineColumn/(\\w+)");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                MagazineDirectoryActivity.startActivity(context, matcher.group(1));
                return;
            }
        }
        if (url.contains("/webApp/checkUpdate")) {
            // MANUAL_CHECK is passed as the check mode, since a link asked for the check.
            UpdateManager.getInstance().checkUpdate(context, UpdateManager.MANUAL_CHECK);
            return;
        }
        if (url.contains("/webApp/shotVideo")) {//分享视频
            // No topic name is available from this link, so null is passed as the name.
            TopicUtils.joinTopic((Activity) context, null);
            return;
        }
        if (url.contains("openWebViewUrl?url=")) {  //打开网页 url 网址
            //url参数在最后面，然后以参数url加下一个好分隔
            String[] urlSplit = url.split("openWebViewUrl\\?url=");
            if (urlSplit.length > 1) {
                WPTWebviewActivity.startActivity(context, urlSplit[1]);
                return;
            }
        }
        // A url still unmatched that contains "http" anywhere opens unchanged in the web view;
        // anything else is dropped without notice.
        if (url.contains("http")) {
            WPTWebviewActivity.startActivity(context, url);
        }
    }

    /**
     * Returns true after opening the recommend tab when SettingsUtil reports no login. Callers
     * must return at once on true, since the redirect has already started.
     */
    private static boolean needLogin(Context context) {
        if (!SettingsUtil.getLogin()) {
            MainActivity.startActivity(context, MainActivity.Page.RECOMMEND);
            return true;
        }
        return false;
    }

    /**
     * 根据uri，播放视频详情
     */
    public static void jumpVideoDetail(Context context, String uri) {
        // Delegates with null reply id and nickname, so neither extra is added.
        jumpVideoDetail(context, uri, null, null);
    }

    /**
     * 根据uri，播放视频详情,并回复评论
     */
    public static void jumpVideoDetail(Context context, String uri, String replyId, String nickname) {
        // A null or empty uri shows a "not found" toast and sends no request.
        if (TextUtils.isEmpty(uri)) {
            ToastUtil.show("视频找不到!");
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        // Strips a query, e.g. "abc?from=share" becomes "abc"; if nothing precedes the '?', the
        // original uri is sent unchanged.
        String u = uri.contains("?") ? uri.split("\\?")[0] : uri;
        map.put("uri", TextUtils.isEmpty(u) ? uri : u);
        // The screen opens only after the server answers, from inside this callback.
        RetrofitUtil.post(context, "video/get-detail", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                // Code 0 means the detail was returned; any other code shows the server's msg and
                // opens nothing.
                if (baseModel.code == 0) {
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    intent.putExtra("position", 0);
                    // pageFrom is 2000 in all three overloads that open VideoDetailActivity.
                    intent.putExtra("pageFrom", 2000);
                    // Brackets wrap the single object into a one-element JSON array, the same
                    // shape the list overloads send, so position 0 selects it.
                    intent.putExtra("data", "[" + baseModel.data.toString() + "]");
                    if (replyId != null) {
                        intent.putExtra("replyId", replyId);
                    }
                    if (nickname != null) {
                        intent.putExtra("nickname", nickname);
                    }
                    // Started with startActivity, not for a result, so unlike the list overloads
                    // no REQUEST_VIDEO_DETAIL result comes back.
                    context.startActivity(intent);
                } else {
                    ToastUtil.show(baseModel.msg);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Any transport failure gets the same network-check toast, whatever the cause.
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 跳转视频详情列表
     */
    public static void jumpVideoDetail(Context context, List<VideoDetail> data, int position) {
        jumpVideoDetail(context, data, position, null, null);
    }

    /**
     * 跳转视频详情列表
     *
     * @param replyId  回复评论id
     * @param nickname 回复评论用户名
     */
    public static void jumpVideoDetail(Context context, List<VideoDetail> data, int position, String replyId, String nickname) {
        // Opens at once with no request: the list is serialized to a JSON array with Gson and
        // position indexes into it.
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("pageFrom", 2000);
        intent.putExtra("data", new Gson().toJson(data));
        if (replyId != null) {
            intent.putExtra("replyId", replyId);
        }
        if (nickname != null) {
            intent.putExtra("nickname", nickname);
        }

        // Only an Activity can receive a result, so another context, such as the application,
        // falls back to a plain startActivity.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_VIDEO_DETAIL);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 跳转视频详情列表
     */
    public static void jumpVideoDetail(final Context context, String uri, final int position) {
        HashMap<String, String> map = new HashMap<>();
        // The uri string is sent as "uris" unchanged; the screen then gets the response's "list"
        // member serialized back to JSON, with position indexing into that list.
        map.put("uris", uri);
        RetrofitUtil.post("video/get-list-by-uris", map, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement data) {
                Intent intent = new Intent(context, VideoDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("pageFrom", 2000);
                intent.putExtra("data", data.getAsJsonObject().get("list").toString());
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, REQUEST_VIDEO_DETAIL);
                } else {
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * 参数 uri 直播间URI
     */
    public static void jumpLiveRoom(final Context context, String uri) {
        // Calls within 2000 ms of the last accepted one are dropped, e.g. last at 10000, a call at
        // 11500 is ignored and one at 12000 proceeds. The stamp is set before the request, so even
        // a failed request blocks retries for two seconds.
        if (System.currentTimeMillis() - lastClickLive < 2000) {
            return;
        }
        lastClickLive = System.currentTimeMillis();

        HashMap<String, String> map = new HashMap<>();
        map.put("userUri", uri);
        RetrofitUtil.post(context, "room/room-detail", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (baseModel.code == 0) {
                    LiveDetailBean liveDetailBean = new Gson().fromJson(baseModel.data.toString(), LiveDetailBean.class);
                    // A logged-in user who is the connected party of the room's connection with
                    // status 3 gets a toast saying they are connected on another device, and
                    // nothing opens.
                    if (SettingsUtil.getLogin() && liveDetailBean.getConnection().getStatus() == 3 && liveDetailBean.getConnection().getUserUri().equals(SettingsUtil.getUserUri())) {
                        ToastUtil.show("您正在另外设备上与主播连麦，无法进入");
                        return;
                    }
                    // Status 1 or 4 shows a not-live toast. For 2 and 3 other users enter the
                    // buyer view, while the room's own user gets a toast on 2 and resumes the
                    // seller view on 3. Status 5 opens playback, 6 the preview detail, and other
                    // values do nothing.
                    switch (liveDetailBean.getRoomStatus()) {
                        case 1:
                        case 4:
                            ToastUtil.show("主播未开播");
                            break;
                        case 2:
                            if (SettingsUtil.getUserUri().equals(uri)) {
                                ToastUtil.show("您正在使用其他设备进行直播");
                            } else {
                                BuyerLiveActivity.startActivity(context, uri);
                            }
                            break;
                        case 3:
                            if (SettingsUtil.getUserUri().equals(uri)) {
                                SellerLiveActivity.startActivity(context);
                            } else {
                                BuyerLiveActivity.startActivity(context, uri);
                            }
                            break;
                        case 5:
                            LivePlayBackActivity.startActivity(context, uri);
                            break;
                        case 6:
                            LivePreviewDetailActivity.startActivity(context, uri);
                            break;
                        default:
                            break;
                    }
                } else {
                    ToastUtil.show(baseModel.msg);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 启动用户IM
     */
    public static void startServiceIM(final Context context) {
        // The dialog is shown before the request and dismissed only in onFinish.
        MyLoadingDialog.show(context);
        // Sent with no parameters; the response maps to ServiceInfoBean, whose uri, nickname and
        // headimgurl become the extras uri, name and headUrl of the message screen.
        RetrofitUtil.post("user/get-customer-service", null, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement data) {
                ServiceInfoBean bean = new Gson().fromJson(data.toString(), ServiceInfoBean.class);
                Intent intent = new Intent(context, WPTLeaveMessageActivity.class);
                intent.putExtra("uri", bean.uri);
                intent.putExtra("name", bean.nickname);
                intent.putExtra("headUrl", bean.headimgurl);
                context.startActivity(intent);
            }

            @Override
            public void onFailure(String string, int statuscode) {
                ToastUtil.show(string);
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 查询主播连麦接口
     */
    public static void showReceiveLiveCall(final String uri) {
        // The anchor's URI is sent as "anchorUri"; the caller gives no context because no screen
        // is started here.
        HashMap<String, String> map = new HashMap<>();
        map.put("anchorUri", uri);
        RetrofitUtil.post("live-connection/status", map, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement data) {
                ConnectMicStatus connectMicStatus = new Gson().fromJson(data.toString(), ConnectMicStatus.class);
                // Only status 2 with the call aimed at the current user is passed to
                // LiveCallReceiver; any other answer is ignored.
                if (connectMicStatus.getStatus() == 2 && SettingsUtil.getUserUri().equals(connectMicStatus.getUserUri())) {
                    LiveCallReceiver.INSTANCE.receiveCall(uri, connectMicStatus);
                }
            }

            @Override
            public void onFailure(String string, int statuscode) {
                // Failures show the text the callback received as a toast; nothing else happens.
                ToastUtil.show(string);
            }
        });
    }

    /**
     * 跳转入驻申请
     */
    public static void jumpAuthenticatePage(Context context) {
        // H5 paths are appended to getBaseH5Url() directly with no separator added, and the base
        // is used as returned.
        WPTWebviewActivity.startActivity(context, Constant.getBaseH5Url() + "webApp/users/authenticationEntry");
    }

    /**
     * 跳转匠人认证信息
     */
    public static void jumpArtisanAuthenticatePage(Context context) {
        WPTWebviewActivity.startActivity(context, Constant.getBaseH5Url() + "webApp/users/authentication");
    }

    /**
     * 跳转我的钱包
     *
     * @param isBuyer 是否是买家
     */
    public static void jumpToWallet(Context context, boolean isBuyer) {
        // The host is serverOverride() when that is non-null, used as is; otherwise one fixed host
        // for the DEBUG and TEST modes and another for every other mode. isBuyer then picks the
        // buyer_balance or seller_balance query.
        WPTWebviewActivity.startActivity(context, (Constant.serverOverride() != null ? Constant.serverOverride() : (YJLibrary.SERVER_MODE == YJLibrary.Environment.DEBUG ||
                YJLibrary.SERVER_MODE == YJLibrary.Environment.TEST) ? "https://t.app-host.example/" : "https://w.app-host.example/")
                + (isBuyer ? "balance?r=buyer_balance&c=buyer_balance" : "balance?r=seller_balance&c=seller_balance"));
    }

    public static void jumpHelpCenter(Context context) {
        // The help center address comes from SettingsUtil and is opened as stored.
        WPTWebviewActivity.startActivity(context, SettingsUtil.getHelpCenterUrl());
    }

    /**
     * 跳转上传用户信息
     */
    public static void jumpUploadUserInfo(Context context) {
        WPTWebviewActivity.startActivity(context, Constant.getBaseH5Url() + "webApp/uploadIdCard");
    }

    /**
     * 跳转开通交易权限说明
     */
    public static void jumpOpenTradePermission(Context context) {
        WPTWebviewActivity.startActivity(context, Constant.getBaseH5Url() + "webApp/help/artisan/20063019515cu69w");
    }

    /**
     * 跳转课程详情
     */
    public static void jumpCourseDetail(Context context, String courseId) {
        // courseId is appended unencoded; a null id becomes the text "null" in the path.
        WPTWebviewActivity.startActivity(context, Constant.getBaseH5Url() + "webApp/users/CourseDetail/" + courseId);
    }

    /**
     * 跳转客制化
     */
    public static void jumpCustomRequirements(Context context,String gid) {
        // gid is appended as the query value without URL encoding, so characters such as '&' in it
        // would split the query.
        WPTWebviewActivity.startActivity(context, Constant.getBaseH5Url() + "webApp/CustomizationRequirement?gid="+gid);
    }
}
