package com.brabenor.youjiang.util.app;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.EmptyUtils;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.model.VideoDetailsModel;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.module.album.activity.YJAlbumDetailActivity;
import com.brabenor.youjiang.module.album.activity.YJMyAlbumActivity;
import com.brabenor.youjiang.module.album.model.AlbumBean;
import com.brabenor.youjiang.module.authorisation.activity.YJAuthorisationIntroduceActivity;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.module.mainpage.event.MainTabChangeEvent;
import com.brabenor.youjiang.module.mainpage.view.WPTNewMainActivity;
import com.brabenor.youjiang.module.order.activity.WPTOrderDetailsActivity;
import com.brabenor.youjiang.module.order.activity.YJSellerOrderListActivity;
import com.brabenor.youjiang.module.slidemenu.activity.YJBuyerOrderListActivity;
import com.brabenor.youjiang.module.topic.TopicActivity;
import com.brabenor.youjiang.module.videodetail.view.WPTVideoDetailsListActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class JumpPageUtil {
    public JumpPageUtil() {
    }

    public static JumpPageUtil getInstance() {
        return JumpPageUtil.SingletonHolder.INSTANCE;
    }

    /**
     * Any exception from parsing or launching is caught and printed, so a malformed link does
     * nothing instead of crashing the caller.
     */
    public void startJumpPage(Context mContext, String url) {
        if (!EmptyUtils.isEmpty(url)) {
            try {
                String[] jumpDataArr = url.split("\\?", 2);
                if (jumpDataArr.length == 2) {
                    // Web links with a query are passed whole, with no map, because the default
                    // branch in jumpPage reads the full string, for example the text after
                    // "openWebViewUrl?url=".
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        jumpPage(mContext, url, null);
                    } else {
                        jumpPage(mContext, jumpDataArr[0], Tools.getUrlParams(jumpDataArr[1]));
                    }
                } else if (jumpDataArr.length == 1) {
                    // With no '?' the split returns the whole link as its one element, and the
                    // name is used with a null parameter map.
                    jumpPage(mContext, jumpDataArr[0], null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * True only when the map is non-empty and the key maps to a non-empty value. A null map is
     * allowed, so callers can pass the null map from startJumpPage.
     */
    private boolean checkMap(Map<String, String> paramMap, String key) {
        return !EmptyUtils.isEmpty(paramMap) && !EmptyUtils.isEmpty(paramMap.get(key));
    }

    public void jumpPage(Context mContext, String name, Map<String, String> paramKeys) {
        if (!EmptyUtils.isEmpty(name)) {
            switch (name) {
                case "yj://recommend":
                    // isLogin is called first for its side effect: when logged out it opens the
                    // main screen itself, and this case is skipped.
                    if (this.isLogin(mContext)) {
                        Intent intent = new Intent(mContext, WPTNewMainActivity.class);
                        mContext.startActivity(intent);
                        EventBus.getDefault().post(new MainTabChangeEvent(2));
                    }
                    break;
                case "yj://person":
                    if (this.isLogin(mContext) && this.checkMap(paramKeys, "uri")) {
                        // A link to the user's own profile opens tab 400 of the main screen. Any
                        // other uri opens UserCenterActivity for that user.
                        if (SettingsUtil.getUserUri().equals(paramKeys.get("uri"))) {
                            Intent intent = new Intent(mContext, WPTNewMainActivity.class);
                            mContext.startActivity(intent);
                            EventBus.getDefault().post(new MainTabChangeEvent(400));
                        } else {
                            Intent intent = new Intent(mContext, UserCenterActivity.class);
                            intent.putExtra("uri", paramKeys.get("uri"));
                            mContext.startActivity(intent);
                        }
                    }
                    break;
                case "yj://goodsList":
                    if (this.isLogin(mContext)) {
                        Intent intent = new Intent(mContext, WPTNewMainActivity.class);
                        mContext.startActivity(intent);
                        EventBus.getDefault().post(new MainTabChangeEvent(1));
                    }
                    break;
                case "yj://videoDetail":
                    if (this.isLogin(mContext) && this.checkMap(paramKeys, "uri")) {
                        startVideoDetail(paramKeys.get("uri"), mContext);
                    }
                    break;
                case "yj://buyerOrderList":
                    if (this.isLogin(mContext) && this.checkMap(paramKeys, "state")) {
                        Intent intent = new Intent(mContext, YJBuyerOrderListActivity.class);
                        // The "state" text is mapped to a numeric tab by makeOrderType; an unknown
                        // state opens the "all" tab (0).
                        intent.putExtra("orderType", makeOrderType(paramKeys.get("state")));
                        mContext.startActivity(intent);
                    }
                    break;
                case "yj://topicDetail":
                    if (this.isLogin(mContext) && this.checkMap(paramKeys, "topicUri")) {
                        Intent intent = new Intent(mContext, TopicActivity.class);
                        intent.putExtra("uri", paramKeys.get("topicUri"));
                        mContext.startActivity(intent);
                    }
                    break;
                case "yj://buyerOrderDetail":
                    if (this.isLogin(mContext) && this.checkMap(paramKeys, "tradeNo")) {
                        Intent intent = new Intent(mContext, WPTOrderDetailsActivity.class);
                        intent.putExtra("tradeNo", paramKeys.get("tradeNo"));
                        // The same order detail screen serves both order routes: identity 0 here
                        // for the buyer route, and 1 in the seller route below.
                        intent.putExtra("identity", 0);
                        mContext.startActivity(intent);
                    }
                    break;
                case "yj://sellerOrderList":
                    if (this.isLogin(mContext) && this.checkMap(paramKeys, "state")) {
                        Intent intent = new Intent(mContext, YJSellerOrderListActivity.class);
                        intent.putExtra("orderType", makeOrderType(paramKeys.get("state")));
                        mContext.startActivity(intent);
                    }
                    break;
                case "yj://sellerOrderDetail":
                    if (this.isLogin(mContext) && this.checkMap(paramKeys, "tradeNo")) {
                        Intent intent = new Intent(mContext, WPTOrderDetailsActivity.class);
                        intent.putExtra("tradeNo", paramKeys.get("tradeNo"));
                        intent.putExtra("identity", 1);
                        mContext.startActivity(intent);
                    }
                    break;
                case "yj://artisanDetail":
                    if (this.isLogin(mContext)) {
                        Intent intent = new Intent(mContext, YJAuthorisationIntroduceActivity.class);
                        intent.putExtra("SUCCESS", true);
                        mContext.startActivity(intent);
                    }
                    break;
                case "yj://messageList":
                    if (this.isLogin(mContext)) {
                        Intent intent = new Intent(mContext, WPTNewMainActivity.class);
                        mContext.startActivity(intent);
                        EventBus.getDefault().post(new MainTabChangeEvent(300));
                    }
                    break;
                case "yj://albumDetail":
                    // Unlike the other detail targets, album detail is not gated on login.
                    if (this.checkMap(paramKeys, "albumUri")) {
                        this.startAlbumDetail(paramKeys.get("albumUri"), mContext);
                    }
                    break;
                default:
                    String path = name.split("\\?")[0];
                    if (name.contains("http://") || name.contains("https://")) {
                        if (path.equals("https://wt.shop.example/webApp/home") || path.equals("https://w.shop.example/webApp/home")) {
                            Intent intent = new Intent(mContext, WPTNewMainActivity.class);
                            mContext.startActivity(intent);
                            EventBus.getDefault().post(new MainTabChangeEvent(100));
                            // These breaks leave the whole switch, so no later path check runs
                            // after a match.
                            break;
                        } else if (path.equals("https://wt.shop.example/webApp/follow") || path.equals("https://w.shop.example/webApp/follow")) {
                            Intent intent = new Intent(mContext, WPTNewMainActivity.class);
                            mContext.startActivity(intent);
                            EventBus.getDefault().post(new MainTabChangeEvent(200));
                            break;
                        }
                        if (path.contains("webApp/works")) {
                            // group(1) captures everything after "webApp/works/". For
                            // ".../webApp/works/123" the video uri is "123". A path with no slash
                            // after "works" does not match and goes on to the checks below.
                            String pattern = "webApp/works/(.*)";
                            Pattern pt = Pattern.compile(pattern);
                            Matcher matcher = pt.matcher(path);
                            if (matcher.find()) {
                                startVideoDetail(matcher.group(1), mContext);
                                break;
                            }
                        }
                        // The nested checks route community to tab 300 and mine to tab 400, topic
                        // paths to TopicActivity, and every other address to the web view.
                        if (!path.equals("https://wt.shop.example/webApp/community") && !path.equals("https://w.shop.example/webApp/community")) {
                            if (!path.equals("https://wt.shop.example/webApp/mine") && !path.equals("https://w.shop.example/webApp/mine")) {
                                Intent intent;
                                if (!path.contains("https://wt.shop.example/webApp/topic/") && !path.contains("https://w.shop.example/webApp/topic/")) {
                                    intent = new Intent(mContext, WPTWebviewActivity.class);
                                    if (name.contains("openWebViewUrl?url=")) {
                                        String[] ss = name.split("openWebViewUrl\\?url=");
                                        if (ss.length > 1) {
                                            intent.putExtra("load_url", ss[1]);
                                            mContext.startActivity(intent);
                                        }
                                    } else if (name.substring(0, 7).equals("http://") || name.length() > 7 && name.substring(0, 8).equals("https://")) {
                                        intent.putExtra("load_url", name);
                                        mContext.startActivity(intent);
                                    }
                                } else {
                                    intent = new Intent(mContext, TopicActivity.class);
                                    // The topic uri is the last path segment. Example:
                                    // ".../webApp/topic/55" gives "55".
                                    intent.putExtra("uri", path.substring(path.lastIndexOf("/") + 1));
                                    mContext.startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(mContext, WPTNewMainActivity.class);
                                mContext.startActivity(intent);
                                EventBus.getDefault().post(new MainTabChangeEvent(400));
                            }
                        } else {
                            Intent intent = new Intent(mContext, WPTNewMainActivity.class);
                            mContext.startActivity(intent);
                            EventBus.getDefault().post(new MainTabChangeEvent(300));
                        }
                    }
            }

        }
    }

    /**
     * Returns true when a cookie is stored. Otherwise it starts the main screen on tab 100 and
     * returns false, so callers only need to skip their own launch.
     */
    private boolean isLogin(Context context) {
        if (TextUtils.isEmpty(SettingsUtil.getCookie())) {
            Intent intent = new Intent(context, WPTNewMainActivity.class);
            context.startActivity(intent);
            EventBus.getDefault().post(new MainTabChangeEvent(100));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Fetches the video by uri. On response code 0 it wraps that single video in a list, passes it
     * as "videoBean" and starts the video list screen. Any other code shows the server message as
     * a toast.
     */
    public static void startVideoDetail(String paramKeys, final Context context) {
        HashMap<String, String> mParam = new HashMap<>();
        mParam.put("uri", paramKeys);
        YJHttpManager.getInstance().getRequest(context, RequestConfig.GENERAL_VIDEO_GET_DETAIL, mParam, VideoDetailsModel.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                VideoDetailsModel videoDetailsModel = (VideoDetailsModel) result.getObject();
                if (videoDetailsModel.getCode() == 0) {
                    ArrayList<VideoMainBean> videoBeanList = new ArrayList<>();
                    videoBeanList.add(videoDetailsModel.getData());
                    Intent intent = new Intent(context, WPTVideoDetailsListActivity.class);
                    intent.putExtra("videoBean", videoBeanList);
                    context.startActivity(intent);
                } else {
                    ToastUtil.show(videoDetailsModel.getMsg());
                }

            }
        });
    }

    /**
     * Loads the album first to find its author. On code 2003 it shows a not-found toast. On code 0
     * it opens the own-album screen under extra "ALBUM_URI" when the author's uri equals the
     * current user's, and otherwise the public detail screen under "uri_album".
     */
    private void startAlbumDetail(String uri, final Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uri", uri);
        YJHttpManager.getInstance().getRequest(context, RequestConfig.GET_ALBUM_DETAIL, params, AlbumBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) {
                if (result != null && result.getCode() == 2003) {
                    ToastUtil.show("专辑已不存在");
                } else if (result.getCode() == 0) {
                    AlbumBean albumDetail = (AlbumBean) result.getObject();
                    Intent intent;
                    if (SettingsUtil.getUserUri().equals(albumDetail.getData().getAuthorInfo().getUserinfoUri())) {
                        intent = new Intent(context, YJMyAlbumActivity.class);
                        intent.putExtra("ALBUM_URI", uri);
                        context.startActivity(intent);
                    } else {
                        intent = new Intent(context, YJAlbumDetailActivity.class);
                        intent.putExtra("uri_album", uri);
                        context.startActivity(intent);
                    }
                }

            }
        });
    }

    /**
     * Maps an order state name to a tab index from 0 to 5. Example: "waitDeliver" gives 3. "all"
     * and any unknown name give 0.
     */
    private int makeOrderType(String state) {
        int orderType;
        switch (state) {
            case "waitPay":
                orderType = 1;
                break;
            case "waitAccept":
                orderType = 2;
                break;
            case "waitDeliver":
                orderType = 3;
                break;
            case "waitConfirm":
                orderType = 4;
                break;
            case "waitRate":
                orderType = 5;
                break;
            case "all":
            default:
                orderType = 0;
        }

        return orderType;
    }

    /**
     * The holder class is loaded only on the first getInstance call, so the single instance is
     * created lazily, and the JVM's class initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final JumpPageUtil INSTANCE = new JumpPageUtil();

        private SingletonHolder() {
        }
    }
}
