/*
 * Displays one topic, identified by the "uri" extra. The page has a collapsing header, swipeable
 * "hot", "new" and optional "rank" list tabs, and join, share and follow actions. initData
 * requests the topic detail. A successful response stores detailData, then calls setData,
 * setTopicFollow and showTopicHintView in that order. setData must come first because it sets
 * noCoverTopic and bindNoCoverHeader, which the follow button and hint code read. Pull-to-refresh
 * re-requests the detail and reloads the visible tab. Sharing chains two requests: one for a QR
 * image URL and one for the share text, before a share dialog opens.
 */
package com.brabenor.youjiang.module.topic;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarColorUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarTextUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.b_util.ShareUtil;
import com.brabenor.youjiang.b_view.CenterImageSpan;
import com.brabenor.youjiang.b_view.CommonAlertDialog;
import com.brabenor.youjiang.b_view.ShareCommonDialog;
import com.brabenor.youjiang.basenew.BaseActivity;
import com.brabenor.youjiang.databinding.HeaderTopicDetailBinding;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.module.mainpage.adapter.FragmentAdapter;
import com.brabenor.youjiang.module.topic.dialog.TopicFollowSuccessDialog;
import com.brabenor.youjiang.module.topic.fragment.HotTopicFragment;
import com.brabenor.youjiang.module.topic.fragment.NewTopicFragment;
import com.brabenor.youjiang.module.topic.fragment.TopicRankFragment;
import com.brabenor.youjiang.module.topic.model.TopicDetail;
import com.brabenor.youjiang.module.topic.model.TopicShareCodeInfo;
import com.brabenor.youjiang.module.topic.model.TopicShareInfo;
import com.brabenor.youjiang.module.topic.utils.TopicUtils;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.ClickChecker;
import com.brabenor.youjiang.util.data.GsonUtil;
import com.brabenor.youjiang.util.htmlformat.PixelUtils;
import com.brabenor.youjiang.view.dialog.DialogLoading;
import com.brabenor.youjiang.view.layout.tablayout.utils.TabEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicActivity extends BaseActivity {
    /**
     * Hot-patch hook shared by every method of this class; each method first offers its call to
     * PatchProxy with this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_launch_person)
    TextView tvLaunchPerson;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.ll_no_video)
    LinearLayout llNoVideo;
    @BindView(R.id.rl_topic_end)
    RelativeLayout rlTopicEnd;
    @BindView(R.id.rl_join)
    RelativeLayout rlJoin;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.llInfo)
    RelativeLayout rlInfo;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.rl_topic_not_start)
    RelativeLayout rlNotStart;
    @BindView(R.id.rl_topic_empty)
    RelativeLayout rlTopicEmpty;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.btnFollow)
    TextView btnFollow;
    @BindView(R.id.flTopicHint)
    FrameLayout flTopicHint;
    @BindView(R.id.flNoCoverTopicHint)
    FrameLayout flNoCoverTopicHint;
    @BindView(R.id.ivCloseTopicHint)
    ImageView ivCloseTopicHint;
    @BindView(R.id.ivNoCoverCloseTopicHint)
    ImageView ivNoCoverCloseTopicHint;
    @BindView(R.id.ll_back_empty)
    LinearLayout llBackEmpty;
    @BindView(R.id.iv_back_white)
    ImageView ivBackWhite;
    @BindView(R.id.iv_share_white)
    ImageView ivShareWhite;
    @BindView(R.id.tv_title_white)
    TextView tvTitleWhite;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mTabLayout)
    CommonTabLayout mTabLayout;

    //无封面参与话题
    private HeaderTopicDetailBinding bindNoCoverHeader;
    private FragmentAdapter fragmentAdapter;
    private HotTopicFragment hotTopicFragment;
    private NewTopicFragment newTopicFragment;
    private TopicRankFragment rankFragment;
    /**
     * Topic identifier from the launching intent; sent as "topicUri" with the detail, follow and
     * share requests and the statistics payload.
     */
    private String uri;
    /**
     * mTitles, fragmentList and mTabEntities are kept parallel: index 0 is "最热", 1 is "最新", 2
     * (when present) is "榜单". Tab and page positions rely on this order.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Latest topic detail from the server; null until the first successful detail response, and
     * replaced on every refresh.
     */
    private TopicDetail.DataBean detailData;
    /**
     * QR image URL from the first share request, handed to the share dialog built by the second
     * request.
     */
    private String mShareCodeImgUrl;
    private int barHeight;
    /**
     * True when the detail has no image path; decides which header, follow button and hint variant
     * is used, and forces dark toolbar icons.
     */
    private boolean noCoverTopic;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Rejects rapid repeat taps on the join and share buttons.
     */
    private ClickChecker clickChecker = new ClickChecker();

    public static void startActivity(Context context, String uri) {
        // When PatchProxy reports the call as supported, the method returns at once without
        // running its own body; the same guard opens every method and callback below.
        if (PatchProxy.proxy(new Object[]{context, uri}, null, changeQuickRedirect, true, 7509, new Class[]{Context.class, String.class}, Void.TYPE).isSupported)
            return;
        Intent intent = new Intent(context, TopicActivity.class);
        // Only "uri" is set here; the optional "position" extra read in setData defaults to 0 for
        // launches made through this helper.
        intent.putExtra("uri", uri);
        context.startActivity(intent);
    }

    @Override
    public JsonObject getStatisticsData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7510, new Class[0], JsonObject.class);
        // A supported proxy call supplies the return value instead of the payload built below.
        if (proxyResult.isSupported)
            return (JsonObject) proxyResult.result;
        JsonObject jsonObject = new JsonObject();
        // Analytics payload for this screen is just the topic URI, e.g. {"topicUri": uri}.
        jsonObject.addProperty("topicUri", uri);
        return jsonObject;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7511, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        // May be null or empty; getTopicDetail then shows the empty view instead of sending a
        // request.
        uri = getIntent().getStringExtra("uri");

    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7512, new Class[0], Void.TYPE).isSupported)
            return;
        StatusBarTextUtil.setDarkText(this);
        // Translucent status bar lets the header image extend under it; initViews pads the toolbar
        // by the status-bar height to compensate.
        StatusBarColorUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7513, new Class[0], Void.TYPE).isSupported)
            return;
        // The toolbar and other bound views must be available right after this call, because the
        // lines below use them immediately.
        setContentView(R.layout.activity_topic);
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        int statusBarHeight = StatusBarColorUtil.getStatusBarHeight(this);
        // Toolbar grows to hold the status bar plus a 45dp bar. Example: a 75px status bar and
        // 45dp at 3x density (135px) give a height of 210px. The top padding below keeps the icons
        // out of the status-bar area.
        params.height = statusBarHeight + DpUtil.dp2px(45);
        toolbar.setLayoutParams(params);
        toolbar.setPadding(0, statusBarHeight, 0, 0);

        // Both back controls, the one in the toolbar and the one in the empty-state layout, close
        // the screen.
        rlBack.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7537, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                OctopusASMEventPicker.trackViewOnClick(v);
                finish();
            }
        });
        llBackEmpty.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7551, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                OctopusASMEventPicker.trackViewOnClick(v);
                finish();
            }
        });

        // Posting defers the read until after layout; read earlier, getHeight would still be 0.
        appbar.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7552, new Class[0], Void.TYPE).isSupported)
                    return;
                barHeight = appbar.getHeight();

            }
        });
        // Drives the toolbar fade and pull-to-refresh enablement from the AppBarLayout offset. The
        // offset i is 0 when fully expanded and grows more negative as the header collapses.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            private int totalDiatance;
            private int titlebarHeight;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (PatchProxy.proxy(new Object[]{appBarLayout, i}, this, changeQuickRedirect, false, 7553, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported)
                    return;
                // Offset callbacks can arrive while the activity is closing; the bound views are
                // not touched then.
                if (isFinishing()) return;
                if (isDestroyed()) return;
                if (swipeToLoadLayout != null) {
                    // Pull-to-refresh is allowed only when the header is within 8px of fully
                    // expanded, so a downward drag on a collapsed page scrolls instead of
                    // refreshing.
                    if (i >= -8) {
                        swipeToLoadLayout.setRefreshEnabled(true);
                    } else {
                        swipeToLoadLayout.setRefreshEnabled(false);
                    }
                }
                // Header and toolbar heights are cached on the first callback where they are
                // non-zero; a callback before layout leaves them 0 so they are read again next
                // time.
                if (totalDiatance == 0) {
                    totalDiatance = llHeader.getHeight();
                }
                if (titlebarHeight == 0) {
                    titlebarHeight = toolbar.getHeight();
                }
                // Fade distance is the header height minus the toolbar height, floored at 0.
                int temp = Math.max(totalDiatance - titlebarHeight, 0);

                // Example: header 600px, toolbar 150px, so temp is 450. At i = -225, scale is 0.5,
                // alpha is 0.5 and alphaVar is 127. At i = -450 or beyond, alpha is capped at 1
                // and alphaVar is 255.
                float scale = (float) Math.abs(i) / (float) temp;

                float alpha = Math.min(scale, 1f);
                int alphaVar = (int) (255 * alpha);
                // toolbar fades from transparent to white as the header collapses
                int color = Color.argb(alphaVar, 255, 255, 255);
                toolbar.setBackgroundColor(color);
                tvTitleWhite.setAlpha(alpha);
                // Past half fade the background is mostly white, so dark icons and the title are
                // shown. Below that, white icons sit over the header and the title is hidden.
                if (alpha > 0.5) {
                    ivBackWhite.setImageResource(R.mipmap.icon_back);
                    ivShareWhite.setImageResource(R.mipmap.icon_share);
                    tvTitleWhite.setVisibility(View.VISIBLE);
                } else {
                    ivBackWhite.setImageResource(R.mipmap.icon_back_white);
                    ivShareWhite.setImageResource(R.mipmap.icon_share_white);
                    tvTitleWhite.setVisibility(View.INVISIBLE);
                }
                // Without a cover image the header itself is light, so dark icons are forced
                // whatever the fade level.
                if (noCoverTopic) {
                    ivBackWhite.setImageResource(R.mipmap.icon_back);
                    ivShareWhite.setImageResource(R.mipmap.icon_share);
                }
            }
        });


        // Tab selection and page selection are mirrored in both directions. Each listener sets the
        // other widget's position.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabSelect(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 7554, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
                    return;
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 7555, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
                    return;
                mTabLayout.setCurrentTab(position);
                // Re-showing the hot or new page asks its fragment to redraw its list; the hot
                // page also rechecks its empty state. The casts depend on the fixed tab order in
                // fragmentList.
                if (position == 0) {
                    ((HotTopicFragment) fragmentList.get(0)).notifyDataSetChanged();
                    ((HotTopicFragment) fragmentList.get(0)).checkNone();
                }
                if (position == 1) {
                    ((NewTopicFragment) fragmentList.get(1)).notifyDataSetChanged();
                }
                // The rank page hides the no-video hint, which belongs only to the video-list
                // pages.
                if (position == 2) {
                    llNoVideo.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter shares fragmentList and mTitles by reference. setData fills them later and
        // calls notifyDataSetChanged, so the pager starts empty until the detail arrives.
        fragmentAdapter = new FragmentAdapter(mContext, getSupportFragmentManager(), fragmentList, mTitles, null);
        viewPager.setAdapter(fragmentAdapter);

        rlJoin.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7556, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                OctopusASMEventPicker.trackViewOnClick(v);
                // Taps the click checker rejects are ignored.
                if (!clickChecker.checkClick()) {
                    return;
                }
                // Joining needs the topic name, so it does nothing before the detail has loaded.
                if (detailData != null && !TextUtils.isEmpty(detailData.getTopicName())) {
                    TopicUtils.joinTopic(TopicActivity.this, detailData.getTopicName());
                }
            }
        });
        rlShare.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7557, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                OctopusASMEventPicker.trackViewOnClick(v);
                if (!clickChecker.checkClick()) {
                    return;
                }
                // The loading indicator opened here is closed by getShareCodeImg, either on an
                // empty uri or when its first response arrives.
                DialogLoading.startLoading(mContext, "", null);
                showShareDialog();
            }
        });
        // A refresh runs three timed steps. The detail is re-requested at once, the visible tab
        // reloads after 500ms, and the spinner stops after 1000ms whether or not the requests have
        // finished.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7558, new Class[0], Void.TYPE).isSupported)
                    return;
                getTopicDetail(uri);
                appbar.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7559, new Class[0], Void.TYPE).isSupported)
                            return;
                        // The fragment list is empty until the first detail response, so an early
                        // refresh skips the tab reload.
                        if (viewPager != null && !ListUtil.isEmpty(fragmentList)) {
                            int currentItem = viewPager.getCurrentItem();
                            // Each page index maps to its own fragment type and reload call;
                            // position 2 exists only when the rank tab was added.
                            if (currentItem == 0) {
                                ((HotTopicFragment) fragmentList.get(currentItem)).getData(true, null);
                            }
                            if (currentItem == 1) {
                                ((NewTopicFragment) fragmentList.get(currentItem)).getData(true, null);
                            }
                            if (currentItem == 2) {
                                ((TopicRankFragment) fragmentList.get(currentItem)).reqRankList(true);

                            }

                        }
                    }
                }, 500);
                appbar.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7560, new Class[0], Void.TYPE).isSupported)
                            return;
                        endRefresh();
                    }
                }, 1000);
            }
        });
    }

    /**
     * 结束刷新
     */
    public void endRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7514, new Class[0], Void.TYPE).isSupported)
            return;
        // The layout can already be gone when this runs late from a postDelayed.
        if (swipeToLoadLayout == null) return;

        swipeToLoadLayout.setRefreshing(false);
        // Refresh is switched off for 200ms after stopping, then switched back on. This keeps the
        // gesture that just ended from starting another refresh straight away.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7538, new Class[0], Void.TYPE).isSupported)
                    return;
                // Re-checked because the view may be released during the 200ms delay.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                }
            }
        }, 200);
    }

    /**
     * 显示无视频提示
     */
    public void showNoVideoView(boolean isShow) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7515, new Class[]{boolean.class}, Void.TYPE).isSupported)
            return;
        // An ended topic (isEnd 1) never shows the no-video hint, whatever isShow asks.
        if (detailData != null) {
            if (detailData.getIsEnd() == 1) {
                llNoVideo.setVisibility(View.GONE);
                return;
            }
        }
        // Otherwise the hint appears only when asked for and the topic is running (isEnd 0); a
        // not-yet-started topic (isEnd 2) keeps it hidden.
        if (isShow && detailData.getIsEnd() == 0) {
            llNoVideo.setVisibility(View.VISIBLE);
        } else {
            llNoVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7516, new Class[0], Void.TYPE).isSupported)
            return;
        // Needs uri from initVariables and the views and adapter from initViews, because the
        // response callback fills them.
        getTopicDetail(uri);
    }

    public void changeBarStatus(boolean isExpand) {
        if (PatchProxy.proxy(new Object[]{new Byte(isExpand ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7517, new Class[]{boolean.class}, Void.TYPE).isSupported)
            return;
        // AppBarLayout's single-argument setExpanded animates the change when the bar has been
        // laid out.
        appbar.setExpanded(isExpand);
    }


    /**
     * 分享话题
     */
    private void showShareDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7518, new Class[0], Void.TYPE).isSupported)
            return;
        // The share dialog is opened at the end of a request chain: getShareCodeImg, then
        // getTopicShareInfo, then ShareCommonDialog.
        getShareCodeImg();


    }

    public void getShareCodeImg() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7519, new Class[0], Void.TYPE).isSupported)
            return;
        // With no uri there is nothing to share; the loading indicator opened by the share click
        // is closed here.
        if (TextUtils.isEmpty(uri)) {
            DialogLoading.endLoading();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("topicUri", uri);
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_SHARED_TOPIC_IMG, map, TopicShareCodeInfo.class, new YJHttpManager.YJHttpCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7539, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported)
                    return;
                // The loading indicator closes on any response, before the result code is checked,
                // so a failed lookup leaves no spinner and no dialog.
                DialogLoading.endLoading();
                if (result.getCode() == 0) {
                    if (result.getObject() != null) {
                        TopicShareCodeInfo.DataBean data = ((TopicShareCodeInfo) result.getObject()).getData();
                        if (data == null) return;
                        // Stored in a field because the next request's callback needs it to build
                        // the dialog.
                        mShareCodeImgUrl = data.getShareQRUrl();
                        getTopicShareInfo();


                    }
                }
            }
        });
    }

    /**
     * 话题分享参数
     */
    private void getTopicShareInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7520, new Class[0], Void.TYPE).isSupported)
            return;
        HashMap<String, String> map = new HashMap<>();
        String url = RequestConfig.GET_TOPIC_SHARE_PARAM;
        map.put("topicUri", uri);

        // Second step of the share chain. A non-zero code, null object or null data ends the chain
        // silently, with no dialog.
        YJHttpManager.getInstance().postRequest(mContext, url, map, TopicShareInfo.class, new YJHttpManager.YJHttpCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7540, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported)
                    return;
                if (result.getCode() == 0) {
                    if (result.getObject() != null) {
                        TopicShareInfo.DataBean data = ((TopicShareInfo) result.getObject()).getData();
                        if (data == null) return;
                        // Title, description, image and link come from this response; the QR image
                        // URL comes from the earlier request.
                        ShareCommonDialog shareCommonDialog = new ShareCommonDialog(mContext,
                                data.getTitle(), data.getDesc(), data.getImgUrl(), data.getLink(), mShareCodeImgUrl,
                                new ShareUtil.OnShareCallback() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onSuccess() {
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7541, new Class[0], Void.TYPE).isSupported)
                                            return;
                                        ToastUtil.show("分享成功");
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                        JsonObject jsonobject = new JsonObject();
                        jsonobject.addProperty("topicUri", uri);
                        // Tags the share dialog with this screen's analytics name and the topic
                        // URI.
                        shareCommonDialog.setStatisticsInfo("yj_topic_detail", jsonobject);
                        shareCommonDialog.show();
                    }
                }

            }
        });
    }

    /**
     * 获取话题详情
     */
    private void getTopicDetail(String uri) {
        if (PatchProxy.proxy(new Object[]{uri}, this, changeQuickRedirect, false, 7521, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        // No uri means no topic can be requested, so the empty view is shown straight away.
        if (TextUtils.isEmpty(uri)) {
            rlTopicEmpty.setVisibility(View.VISIBLE);
            return;
        }
        HashMap map = new HashMap<>();
        String url = RequestConfig.GET_TOPIC_DETAIL;
        map.put("topicUri", uri);

        YJHttpManager.getInstance().postRequest(mContext, url, map, TopicDetail.class, result -> {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7536, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported)
                return;
            // A request counts as successful only with code 0, a non-null object and non-null
            // data; every other outcome shows the empty view and keeps any previous detailData.
            if (result.getCode() == 0 && result.getObject() != null) {
                TopicDetail object = (TopicDetail) result.getObject();
                if (object != null && object.getData() != null) {
                    rlTopicEmpty.setVisibility(View.GONE);

                    detailData = object.getData();
                    // Order matters: setData sets noCoverTopic and creates bindNoCoverHeader,
                    // which setTopicFollow and showTopicHintView read.
                    setData();
                    setTopicFollow();
                    showTopicHintView();
                } else {
                    rlTopicEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                rlTopicEmpty.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7522, new Class[0], Void.TYPE).isSupported)
            return;
        // First call (no fragments yet) builds all tabs. Later calls, from refreshes, only add or
        // remove the rank tab to match isShowBillboard.
        if (hotTopicFragment == null && newTopicFragment == null) {
            mTitles.add("最热");
            mTitles.add("最新");
            // All fragments receive the same bundle holding the topic URI.
            Bundle bundle = new Bundle();
            bundle.putString("uri", uri);

            hotTopicFragment = new HotTopicFragment();
            hotTopicFragment.setArguments(bundle);
            newTopicFragment = new NewTopicFragment();
            newTopicFragment.setArguments(bundle);
            fragmentList.add(hotTopicFragment);
            fragmentList.add(newTopicFragment);
            if (detailData.getIsShowBillboard() == 1) {
                mTitles.add("榜单");
                rankFragment = new TopicRankFragment();
                rankFragment.setArguments(bundle);
                fragmentList.add(rankFragment);
            }

            fragmentAdapter.notifyDataSetChanged();
            for (int i = 0; i < mTitles.size(); i++) {
                mTabEntities.add(new TabEntity(mTitles.get(i), R.mipmap.youjiang_icon, R.mipmap.youjiang_icon));
            }
            mTabLayout.setTabData(mTabEntities);

            // Opens on the tab given by the "position" extra if it exists; an index past the last
            // tab, such as 2 with no rank tab, is ignored and the first tab stays.
            int intExtra = getIntent().getIntExtra("position", 0);
            if (intExtra < fragmentList.size()) {
                viewPager.setCurrentItem(intExtra);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("uri", uri);
            // Rank tab switched on since the last load. It is appended at index 2, which works
            // because only the two fixed titles exist at this point.
            if (detailData.getIsShowBillboard() == 1 && !mTitles.contains("榜单")) {
                mTitles.add("榜单");
                rankFragment = new TopicRankFragment();
                rankFragment.setArguments(bundle);
                fragmentList.add(rankFragment);
                fragmentAdapter.notifyDataSetChanged();
                mTabEntities.add(new TabEntity(mTitles.get(2), R.mipmap.youjiang_icon, R.mipmap.youjiang_icon));
                mTabLayout.setTabData(mTabEntities);
            } else if (detailData.getIsShowBillboard() != 1 && mTitles.contains("榜单")) {
                mTitles.remove("榜单");
                fragmentList.remove(rankFragment);
                fragmentAdapter.notifyDataSetChanged();
                mTabEntities.remove(2);
                mTabLayout.setTabData(mTabEntities);
                if (mTabLayout.getCurrentTab() == 2) {
                    mTabLayout.setCurrentTab(0);
                    viewPager.setCurrentItem(0);
                }
            }


        }
        mTabLayout.notifyDataSetChanged();
        fragmentAdapter.notifyDataSetChanged();
        tvTitleWhite.setText(detailData.getTopicName());
        // An empty image path selects the no-cover header.
        noCoverTopic = StringUtil.isEmpty(detailData.getImagePath());
        if (noCoverTopic) {
            // The decor view is passed only as the parent for layout parameters; with attachToRoot
            // false the inflated header is not added to it.
            bindNoCoverHeader = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.header_topic_detail, (ViewGroup) getWindow().getDecorView(), false);
            bindNoCoverHeader.tvTitle.setText(getTopicIconStr(detailData.getTopicName()));
            StringBuilder sb = new StringBuilder();
            if (!StringUtil.isEmpty(detailData.getParticipateNumber())) {
                sb.append("参与人数：" + detailData.getParticipateNumber() + "　　");
            }
            if (!StringUtil.isEmpty(detailData.getViewNumber())) {
                sb.append("热度：" + detailData.getViewNumber());
            }
            if (sb.length() > 0) {
                bindNoCoverHeader.tvNum.setText(sb.toString());
                bindNoCoverHeader.tvNum.setVisibility(View.VISIBLE);
            } else {
                bindNoCoverHeader.tvNum.setVisibility(View.GONE);
            }
            // The no-cover follow button is routed into the activity's onClick, which accepts
            // btnNoCoverFollow alongside btnFollow.
            bindNoCoverHeader.btnNoCoverFollow.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7542, new Class[]{View.class}, Void.TYPE).isSupported)
                        return;
                    OctopusASMEventPicker.trackViewOnClick(v);
                    TopicActivity.this.onClick(v);
                }
            });
            // Any earlier header is replaced, so repeated refreshes do not stack headers.
            llHeader.removeAllViews();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Top margin clears the status bar plus a further 57dp.
            params.topMargin = StatusBarColorUtil.getStatusBarHeight(this)+DpUtil.dp2px(57);
            llHeader.addView(bindNoCoverHeader.getRoot(), params);
            rlInfo.setVisibility(View.GONE);
        } else {
            // Topics with a cover get a 225dp centre-cropped image as the header, with the info
            // block shown over it.
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            llHeader.removeAllViews();
            llHeader.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, DpUtil.dp2px(225));
            GlideLoader.loadImage(mContext, detailData.getImagePath(), imageView);
            rlInfo.setVisibility(View.VISIBLE);
            tvTitle.setText(getTopicIconStr(detailData.getTopicName()));
            // Long-running topics (isLongTime 1) have no time range to display.
            if (detailData.getIsLongTime() == 1) {
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText("活动时间：" + detailData.getStartTimeFormat() + "-" + detailData.getEndTimeFormat());
            }
            if (!StringUtil.isEmpty(detailData.getOriginator())) {
                tvLaunchPerson.setText(detailData.getOriginator());
                // Tapping the originator opens their user page with the user URI from the detail.
                tvLaunchPerson.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7543, new Class[]{View.class}, Void.TYPE).isSupported)
                            return;
                        OctopusASMEventPicker.trackViewOnClick(v);
                        Intent intent = new Intent(mContext, UserCenterActivity.class);
                        intent.putExtra("uri", detailData.getUserUri());
                        startActivity(intent);
                    }
                });
                tvLaunchPerson.setVisibility(View.VISIBLE);
            } else {
                tvLaunchPerson.setVisibility(View.GONE);
            }
            StringBuilder sb = new StringBuilder();
            if (!StringUtil.isEmpty(detailData.getParticipateNumber())) {
                sb.append("参与人数：" + detailData.getParticipateNumber() + "　　");
            }
            if (!StringUtil.isEmpty(detailData.getViewNumber())) {
                sb.append("热度：" + detailData.getViewNumber());
            }
            if (sb.length() > 0) {
                tvNum.setText(sb.toString());
                tvNum.setVisibility(View.VISIBLE);
            } else {
                tvNum.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(detailData.getContentTitle())) {
                tvContentTitle.setText(detailData.getContentTitle());
                tvContentTitle.setVisibility(View.GONE);
            } else {
                tvContentTitle.setVisibility(View.GONE);
            }
            tvContent.setText(detailData.getDescription());
            // The detail link is hidden when the content id is empty or "0".
            if (TextUtils.isEmpty(detailData.getContentId()) || detailData.getContentId().equals("0")) {
                llDetail.setVisibility(View.GONE);
            } else {
                llDetail.setVisibility(View.VISIBLE);
            }
        }

        //0：未结束，1：已结束，2：未开始
        int isEnd = detailData.getIsEnd();

        if (isEnd == 0) {
            rlTopicEnd.setVisibility(View.GONE);
            rlJoin.setVisibility(View.VISIBLE);
            // Running topics show the join bar with no bottom margin; ended and not-started topics
            // show a banner and reserve 48dp below the pager.
            setViewPagerMarginBottom(0);
        } else if (isEnd == 1) {
            rlTopicEnd.setVisibility(View.VISIBLE);
            rlJoin.setVisibility(View.GONE);
            llNoVideo.setVisibility(View.GONE);
            setViewPagerMarginBottom(48);
        } else if (isEnd == 2) {
            rlNotStart.setVisibility(View.VISIBLE);
            rlTopicEnd.setVisibility(View.GONE);
            rlJoin.setVisibility(View.GONE);
            llNoVideo.setVisibility(View.GONE);
            setViewPagerMarginBottom(48);
        }


    }

    private SpannableStringBuilder getTopicIconStr(String topicName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{topicName}, this, changeQuickRedirect, false, 7523, new Class[]{String.class}, SpannableStringBuilder.class);
        if (proxyResult.isSupported)
            return (SpannableStringBuilder) proxyResult.result;
        // Bounds must be set to the intrinsic size, otherwise the span would draw a zero-sized
        // drawable.
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.ic_topic_icon);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Two leading spaces: the image span replaces the first, the second separates icon and
        // name. Example: "abc" becomes "  abc", with the icon over index 0.
        SpannableStringBuilder spannableString = new SpannableStringBuilder("  " + topicName);
        CenterImageSpan span = new CenterImageSpan(drawable);
        spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void setViewPagerMarginBottom(int dp) {
        if (PatchProxy.proxy(new Object[]{dp}, this, changeQuickRedirect, false, 7524, new Class[]{int.class}, Void.TYPE).isSupported)
            return;
        CoordinatorLayout.LayoutParams parama = (CoordinatorLayout.LayoutParams) viewPager.getLayoutParams();
        // Only the margin field of the pager's existing layout params is changed; the dp value is
        // converted to pixels first.
        parama.bottomMargin = PixelUtils.dp2px(mContext, dp);
        viewPager.invalidate();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7525, new Class[0], Void.TYPE).isSupported)
            return;
        super.onResume();
        // Returning to the screen, for example from login or another page, dismisses any follow
        // hint still on screen.
        hideTopicHintView();
    }

    /**
     * 设置话题关注
     */
    private void setTopicFollow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7526, new Class[0], Void.TYPE).isSupported)
            return;
        if (detailData == null) return;
        // The follow state is drawn on whichever button the current header uses. Without a
        // no-cover binding, nothing is drawn.
        if (noCoverTopic) {
            if (bindNoCoverHeader == null) return;
            // Followed (isFollow 1) shows a grey outlined "已关注"; any other value shows a gold "+
            // 关注".
            if (detailData.getIsFollow() == 1) {
                bindNoCoverHeader.btnNoCoverFollow.setText("已关注");
                bindNoCoverHeader.btnNoCoverFollow.setTextColor(ContextCompat.getColor(mContext, R.color.text3));
                bindNoCoverHeader.btnNoCoverFollow.setBackgroundResource(R.drawable.round_trans_bg_9b9b9b_stroke_big_corner);
            } else {
                bindNoCoverHeader.btnNoCoverFollow.setText("+ 关注");
                bindNoCoverHeader.btnNoCoverFollow.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                bindNoCoverHeader.btnNoCoverFollow.setBackgroundResource(R.drawable.round_gold_bg_big_corner);
            }
        } else {
            if (detailData.getIsFollow() == 1) {
                btnFollow.setText("已关注");
                btnFollow.setTextColor(ContextCompat.getColor(mContext, R.color.text3));
                btnFollow.setBackgroundResource(R.drawable.round_trans_bg_9b9b9b_stroke_big_corner);
            } else {
                btnFollow.setText("+ 关注");
                btnFollow.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                btnFollow.setBackgroundResource(R.drawable.round_gold_bg_big_corner);
            }
        }
    }

    private void showTopicHintView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7527, new Class[0], Void.TYPE).isSupported)
            return;
        // The hint is offered only to users not yet following, and only while SettingsUtil allows
        // it.
        if (detailData.getIsFollow() == 1) {
            return;
        }
        if (!SettingsUtil.isShowTopicFollowHint()) {
            return;
        }
        int pos[] = new int[2];
        // With a cover, the hint has a fixed place in the layout and is shown straight away.
        if (!noCoverTopic) {
            flTopicHint.setVisibility(View.VISIBLE);
            ivCloseTopicHint.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7535, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                hideTopicHintView();
            });
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) flNoCoverTopicHint.getLayoutParams();
            // Without a cover, the hint must sit under the follow button in the inflated header,
            // whose screen position is known only after layout. The listener removes itself so it
            // positions the hint once.
            btnFollow.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onGlobalLayout() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7544, new Class[0], Void.TYPE).isSupported)
                        return;
                    btnFollow.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    bindNoCoverHeader.btnNoCoverFollow.getLocationOnScreen(pos);
                    // Example: button top at y=300px, button height 90px and 5dp = 15px at 3x
                    // density give a top margin of 405px.
                    lp.topMargin = pos[1] + bindNoCoverHeader.btnNoCoverFollow.getHeight() + SizeUtils.dp2px(5);
                    lp.rightMargin = SizeUtils.dp2px(5);
                    Log.d("cmh", "y:" + pos[1]);
                    // The hint appears 300ms after positioning.
                    new Handler().postDelayed(() -> {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7545, new Class[0], Void.TYPE).isSupported)
                            return;
                        flNoCoverTopicHint.setVisibility(View.VISIBLE);
                    },300);
                }
            });
            ivNoCoverCloseTopicHint.setOnClickListener(v -> {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7534, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                hideTopicHintView();
            });
            // Any scroll of the header away from fully expanded hides the no-cover hint, since it
            // would no longer line up with the button.
            appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (o, verticalOffset) -> {
                if(PatchProxy.proxy(new Object[]{o,verticalOffset}, this, changeQuickRedirect, false, 7533, new Class[]{AppBarLayout.class,int.class}, Void.TYPE).isSupported)return;
                if (verticalOffset != 0) {
                    hideTopicHintView();
                }
            });
        }

        // Runs on both branches, after the hint has been set up.
        SettingsUtil.showTopicFollowHint();

    }

    private void hideTopicHintView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7528, new Class[0], Void.TYPE).isSupported)
            return;
        // Both hint variants are hidden, so this works whichever header is active.
        if (flTopicHint.getVisibility() != View.GONE) {
            flTopicHint.setVisibility(View.GONE);
        }
        if (flNoCoverTopicHint.getVisibility() != View.GONE) {
            flNoCoverTopicHint.setVisibility(View.GONE);
        }
    }

    /**
     * 成功关注弹窗
     */
    private void showFollowSuccessDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7529, new Class[0], Void.TYPE).isSupported)
            return;
        // The success dialog appears only while SettingsUtil allows it; a failed check just skips
        // it.
        if (!SettingsUtil.isHintTopicFollowSuccess()) {
            return;
        }
        TopicFollowSuccessDialog topicFollowSuccessDialog = new TopicFollowSuccessDialog(this);
        topicFollowSuccessDialog.show();
    }

    /**
     * 添加/取消关注
     */
    private void addOrRemoveFollow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7530, new Class[0], Void.TYPE).isSupported)
            return;
        MyLoadingDialog.show(mContext, "请稍候...");
        Map<String, String> map = new HashMap<>();
        map.put("topicUri", uri);
        // Sends the opposite of the current state: "1" to follow when isFollow is 0, otherwise "0"
        // to unfollow.
        map.put("follow", detailData.getIsFollow() == 0 ? "1" : "0");

        RetrofitUtil.post(mContext, "topic/follow", map, new OnRetrofitCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(BaseModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 7546, new Class[]{BaseModel.class}, Void.TYPE).isSupported)
                    return;
                // Local state changes only after the server accepts (code 0): isFollow is flipped,
                // the success dialog shows on a new follow, and the button is redrawn. Otherwise
                // the server's message is shown.
                if (model.code == 0) {
                    if (detailData.getIsFollow() == 0) {
                        detailData.setIsFollow(1);
                        showFollowSuccessDialog();
                    } else {
                        detailData.setIsFollow(0);
                    }
                    setTopicFollow();

                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 7547, new Class[]{Throwable.class}, Void.TYPE).isSupported)
                    return;
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7548, new Class[0], Void.TYPE).isSupported)
                    return;
                // Runs after both success and failure, so the "请稍候..." dialog always closes.
                MyLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 收起顶部头部
     */
    public void shrink() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7531, new Class[0], Void.TYPE).isSupported)
            return;
        // Collapses the header immediately with no animation, unlike changeBarStatus.
        appbar.setExpanded(false, false);
    }

    @OnClick({R.id.ll_detail, R.id.btnFollow})
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7532, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        int id = v.getId();
        // Handles both follow buttons, the cover and no-cover variants. Users not logged in are
        // sent to login, and the follow request is not sent.
        if (id == R.id.btnFollow || id == R.id.btnNoCoverFollow) {
            hideTopicHintView();
            if (!SettingsUtil.getLogin()) {
                new YJLogin(mContext).startLogin(null);
                return;
            }
            // Unfollowing asks for confirmation first; following is sent directly.
            if (detailData.getIsFollow() == 1) {
                new CommonAlertDialog.Builder(this).setTitle("确定不再关注该话题？").
                        setLeftButton("取消", new CommonAlertDialog.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClick(Dialog dialog, View v) {
                                if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 7550, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported)
                                    return;
                                dialog.dismiss();
                            }
                        }).setRightButton("确定", new CommonAlertDialog.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(Dialog dialog, View v) {
                        if (PatchProxy.proxy(new Object[]{dialog, v}, this, changeQuickRedirect, false, 7549, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported)
                            return;
                        dialog.dismiss();
                        addOrRemoveFollow();
                    }
                }).build().show();

            } else {
                addOrRemoveFollow();
            }

        } else if (id == R.id.ll_detail) {
            Intent intent = new Intent(mContext, TopicDetailActivity.class);
            // The detail screen receives the whole topic detail as a JSON string rather than a URI
            // to reload.
            intent.putExtra("topic_detail_data", GsonUtil.gsonString(detailData));
            startActivity(intent);
        }
    }
}
