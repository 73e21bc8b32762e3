/*
 * Shows a user's profile page, either the signed-in user's own page or another user's, with a
 * header, follow and message buttons, a promo banner and a two-tab list of works and likes. `isMe`
 * is decided by comparing the `uri` resolved in `initUri` with the stored user uri, so `initUri`
 * must run before any load. Lifecycle and visibility callbacks call `loadUserInfo`, which parses
 * the response into `dataInfo`; `initData` then either hands artisan and organisation accounts to
 * the host or draws the header and asks the current child list to reload after a delay. `onClick`
 * routes taps and gates follow, message and share actions behind `YJLogin`. An EventBus
 * subscription, registered in `onActivityCreated` and dropped in `onDestroyView`, keeps the
 * notification badges current.
 */
package com.brabenor.youjiang.a_part4.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brabenor.permissionmaster.PermissionMaster;
import com.brabenor.permissionmaster.listener.MultiplePermissionsListener;
import com.brabenor.permissionmaster.model.MultiplePermissionsReport;
import com.brabenor.yjlibrary.adapter.MyFragmentPagerAdapter;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ClickController;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarColorUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarTextUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.BaseDialog;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.BaseFragment;
import com.brabenor.youjiang.ImageBrowseActivity;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.MyFansActivity;
import com.brabenor.youjiang.a_part4.activity.MyFollowActivity;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.a_part4.activity.WPTEditUserActivity;
import com.brabenor.youjiang.a_part4.interfaces.MinePageInterface;
import com.brabenor.youjiang.a_part4.interfaces.UserHomePageChildInterface;
import com.brabenor.youjiang.a_part4.interfaces.UserHomePageInterface;
import com.brabenor.youjiang.b_event.NotifyTipEvent;
import com.brabenor.youjiang.b_util.BannerImageLoader;
import com.brabenor.youjiang.b_util.CheckPermission;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.b_util.LoginUtil;
import com.brabenor.youjiang.b_util.NotifyManager;
import com.brabenor.youjiang.b_util.ShareUtil;
import com.brabenor.youjiang.b_util.UserLevelUtil;
import com.brabenor.youjiang.b_view.CommonAlertDialog;
import com.brabenor.youjiang.b_view.CommonItemDialog;
import com.brabenor.youjiang.b_view.LiveOptionPopup;
import com.brabenor.youjiang.b_view.ShareCommonDialog;
import com.brabenor.youjiang.b_view.ShareQrcodeDialog;
import com.brabenor.youjiang.b_view.UserSignatureDialog;
import com.brabenor.youjiang.databinding.DialogUserCenterBinding;
import com.brabenor.youjiang.databinding.FragmentUserHomePageBinding;
import com.brabenor.youjiang.interfaces.UserTypeChangeInterface;
import com.brabenor.youjiang.model.CheckLiveStatus;
import com.brabenor.youjiang.model.MineInfoBean;
import com.brabenor.youjiang.module.im.activity.WPTLeaveMessageActivity;
import com.brabenor.youjiang.module.login.YJLogin;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserHomePageFragment extends BaseFragment implements UserHomePageInterface, MinePageInterface {
    /**
     * Created in onCreateView; only `refresh` checks it for null, so the other callbacks rely on
     * the view already existing.
     */
    public FragmentUserHomePageBinding bind;
    private MyFragmentPagerAdapter adapter;
    /**
     * Index 0 is the works list and index 1 the likes list, matching the tab titles order; tab
     * positions index this list directly and are cast to UserHomePageChildInterface. The instance
     * outlives view recreation, so it is filled only when empty.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Null until the first successful load; setErrorStatus uses that null to tell a first failure
     * apart, and clickButton ignores taps on another user's buttons while it is null.
     */
    private MineInfoBean dataInfo;
    private String uri;
    private boolean isMe;
    /**
     * Cleared only when the likes tab is picked automatically, so that switch happens at most
     * once; a load that doesn't meet the condition leaves it true for later loads.
     */
    private boolean isFirstLoad = true;//第一次加载界面
    /**
     * Set when initData schedules a child-list reload; onResume passes its negation, so resuming
     * reloads the list only until the first reload has been scheduled.
     */
    private boolean haveLoadedVideo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_user_home_page, null, false);
        return bind.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarTextUtil.setDarkText(getActivity());//黑字
        // Alpha 0 makes the status bar fully transparent over rlRoot.
        StatusBarColorUtil.setTranslucentForImageViewInFragment(getActivity(), 0x00FFFFFF, bind.rlRoot);
        initView();
        // Own profiles are not loaded here; onResume and setUserVisibleHint load them once login
        // is known. Other users' profiles load once here and again on pull-to-refresh.
        initUri();
        if (!isMe) loadUserInfo();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initUri() {
        // The extra comes from the host activity's intent. When it is absent, the page falls back
        // to the logged-in user's uri and so shows the user's own profile.
        uri = getActivity().getIntent().getStringExtra("uri");
        if (uri == null) {
            uri = SettingsUtil.getUserUri();
        }
        isMe = SettingsUtil.getUserUri().equals(uri);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the user's own page reloads on resume, and only when logged in and visible.
        if (getUserVisibleHint() && isMe && SettingsUtil.getLogin()) {
            // If the stored user uri no longer matches, the account was switched, so uri and isMe
            // are resolved again before loading.
            if (getActivity() instanceof MainActivity && !SettingsUtil.getUserUri().equals(uri)) {//切换账号后，首页Fragment重新赋值uri
                initUri();
            }
            // The header reloads on every resume, but the child list reloads only if it has never
            // been scheduled.
            loadUserInfo(!haveLoadedVideo);
            loadIfShowLive();
        }
        checkShowRecordVideoTip();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Unlike onResume, this path needs a MainActivity host but not isMe, and it always reloads
        // the child list through loadUserInfo(). isStateSaved keeps it from running after the host
        // has saved state.
        if (!isStateSaved() && isVisibleToUser && getActivity() instanceof MainActivity && SettingsUtil.getLogin()) {
            if (getActivity() instanceof MainActivity && !SettingsUtil.getUserUri().equals(uri)) {//切换账号后，首页Fragment重新赋值uri
                initUri();
            }
            loadUserInfo();
            loadIfShowLive();
        }
        // Runs whether or not the user is logged in; checkShowRecordVideoTip does its own host
        // check.
        checkShowRecordVideoTip();
    }

    private void initView() {
        // Inside MainActivity the page acts as a tab with the more menu and record button;
        // standalone it shows back and share instead.
        if (getActivity() instanceof MainActivity) {//首页
            bind.flMore.setVisibility(View.VISIBLE);
            bind.ibRecord.setVisibility(View.VISIBLE);
            bind.ibBack.setVisibility(View.GONE);
            bind.ibShare.setVisibility(View.GONE);
        } else {
            bind.flMore.setVisibility(View.GONE);
            bind.ibRecord.setVisibility(View.GONE);
            bind.ibBack.setVisibility(View.VISIBLE);
            bind.ibShare.setVisibility(View.VISIBLE);
            bind.ibShare.setOnClickListener(this);
        }
        bind.ibMore.setOnClickListener(this);
        bind.ibLive.setVisibility(View.GONE);//默认不显示
        bind.ibLive.setOnClickListener(this);
        bind.ibRecord.setOnClickListener(this);
        bind.ibRecordTipClose.setOnClickListener(this);

        //监听Appbar滑动
        bind.layoutAppBar.addOnOffsetChangedListener((appBarLayout, i) -> {
            if (i < -10) {
                bind.layoutRefresh.setRefreshEnabled(false);
            } else {
                bind.layoutRefresh.setRefreshEnabled(true);
            }

            int[] location = new int[2];
            bind.layoutTab.getLocationOnScreen(location);
            // Outside MainActivity, the compact title bar takes over once the tab strip's top
            // reaches the bottom of the title bar plus the status bar plus 2 px. With a 48 px
            // title bar and a 24 px status bar the threshold is 74, so a tab top at y=70 hides
            // llUser and shows the title avatar and button.
            if (!(getActivity() instanceof MainActivity) && location[1] <= bind.rlTitlebar.getHeight() + 2 + StatusBarColorUtil.getStatusBarHeight(mContext)) {
                bind.llUser.setVisibility(View.GONE);
                bind.btnTitlebarOperation.setVisibility(View.VISIBLE);
                bind.ivTitleHead.setVisibility(View.VISIBLE);
            } else {
                bind.llUser.setVisibility(View.VISIBLE);
                bind.btnTitlebarOperation.setVisibility(View.GONE);
                bind.ivTitleHead.setVisibility(View.GONE);
            }
        });
        //刷新
        bind.layoutRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {//刷新
                loadUserInfo();
                if (isMe) {
                    loadIfShowLive();
                    NotifyManager.getInstance().resetNewFansNum();
                }
            }
        });
        //初始化viewpager
        ArrayList<String> titles = new ArrayList<>();
        titles.add("动态");
        titles.add("喜欢");
        // Keeps the children from being added twice when the view is rebuilt around the same
        // fragment instance.
        if (fragments.isEmpty()) {
            fragments.add(new UserCenterWorkFragment());
            fragments.add(new UserCenterLikeFragment());
        }
        // Uses the child fragment manager so the tab fragments belong to this fragment rather than
        // to the activity.
        adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments);
        bind.viewpager.setAdapter(adapter);
        // Titles must stay in the same order as fragments, because tab indexes address both lists.
        bind.layoutTab.setViewPager(bind.viewpager, titles.toArray(new String[titles.size()]));
        bind.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            // Each page selection reloads that tab for the current uri and scrolls it to the top,
            // so switching tabs always shows fresh data.
            @Override
            public void onPageSelected(int i) {
                ((UserHomePageChildInterface) fragments.get(i)).refreshData(uri);
                ((UserHomePageChildInterface) fragments.get(i)).scrollTop();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /*
     *刷新当前挂载的FragmentView数据
     * */
    @Override
    public void refresh() {
        // The host can call this before the view exists, hence the bind check.
        if (bind != null) {
            // Expands the header without animation, then scrolls the visible tab's list to the
            // top.
            bind.layoutAppBar.setExpanded(true, false);
            // Guards the fragments lookup until the tab strip has tabs.
            if (bind.layoutTab.getTabCount() > 0) {
                ((UserHomePageChildInterface) fragments.get(bind.layoutTab.getCurrentTab())).scrollTop();
            }
            // After 200 ms this sets the refresh layout to its refreshing state.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bind.layoutRefresh.setRefreshing(true);
                }
            }, 200);
        }
    }

    @Override
    public void share() {
        // Interface calls always use the common share dialog (index 2), not the QR-image dialog.
        this.share(2);
    }

    private void loadUserInfo() {
        loadUserInfo(true);
    }

    /**
     * When needRefreshVideo is false, only the header is redrawn and the child list is left as is.
     */
    private void loadUserInfo(boolean needRefreshVideo) {
        // A logged-out user's own page makes no request; the view keeps whatever it showed.
        if (isMe && !SettingsUtil.getLogin()) return;
        OnRetrofitCallback callback = new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                // Code 0 is success. setNormalStatus runs before parsing so a "loading" button
                // from an earlier failure is reset. The data JSON is then re-parsed with Gson,
                // replacing dataInfo.
                if (model.code == 0) {
                    setNormalStatus();
                    dataInfo = new Gson().fromJson(model.data.toString(), MineInfoBean.class);
                    initData(needRefreshVideo);
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtil.show("请检查网络连接是否正常");
                // Changes the UI only when no data has loaded yet; later failures leave the old
                // profile on screen.
                setErrorStatus();
            }

            @Override
            public void onFinish() {
                // Stops the spinner started by a pull or by refresh().
                bind.layoutRefresh.setRefreshing(false);
            }
        };
        // The own profile comes through LoginUtil. Other users use a cached POST to
        // user-center/index keyed by uri.
        if (isMe) {
            LoginUtil.loadUserInfo(getContext(), callback);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("uri", uri);
            RetrofitUtil.postCache(mContext, "user-center/index", map, 3, false, callback);
        }
    }

    private void loadIfShowLive() {
        // Called only on own-page paths. The live button appears only when the response's isShow
        // is true and the host is MainActivity; otherwise it is hidden.
        RetrofitUtil.post(getContext(), "anchor/access", null, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (model.code == 0) {
                    if (model.data.getAsJsonObject().get("isShow").getAsBoolean() &&
                            getActivity() instanceof MainActivity) {
                        bind.ibLive.setVisibility(View.VISIBLE);
                    } else {
                        bind.ibLive.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The lint suppression covers the ID label and tab titles, which are built by concatenation.
     * needRefreshVideo decides whether the current child list is reloaded at the end.
     */
    @SuppressLint("SetTextI18n")
    private void initData(boolean needRefreshVideo) {
        // Artisan and organisation accounts are not drawn here; the host (the Mine tab's fragment
        // inside MainActivity, else the activity) gets a type and this method returns before
        // touching any view. An artisan with isAlive gives 2, an artisan without it gives 3, and
        // an organisation gives 4. isArtisan wins when both flags are 1.
        if ((getActivity() instanceof UserCenterActivity || getActivity() instanceof MainActivity) &&
                (dataInfo.basicInfo.isArtisan == 1 || dataInfo.basicInfo.isOrg == 1)) {//如果是匠人或机构
            int type = dataInfo.basicInfo.isArtisan == 1 ? (dataInfo.artisanInfo.isAlive ? 2 : 3) : 4;
            ((UserTypeChangeInterface) (getActivity() instanceof MainActivity ? getParentFragment() : getActivity())).changeType(type);
            return;
        }
        // Runs only for plain users, since artisan and organisation accounts returned above.
        initButtonStatus();
        bind.tvNickname.setText(dataInfo.basicInfo.nickname);

        // An empty yjId or "0" hides the ID row. The long-press copy is attached only when an ID
        // is shown.
        if (StringUtil.isEmpty(dataInfo.basicInfo.yjId) || dataInfo.basicInfo.yjId.equals("0")) {
            bind.tvID.setVisibility(View.GONE);
        } else {
            bind.tvID.setText("有匠号:" + dataInfo.basicInfo.yjId);
            bind.tvID.setVisibility(View.VISIBLE);
            bind.llUser.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    StringUtil.copyToClipboard(dataInfo.basicInfo.yjId);
                    ToastUtil.show("有匠号已复制");
                    Vibrator vibrator = (Vibrator) mContext.getSystemService(Activity.VIBRATOR_SERVICE);
                    // Gives a 50 ms vibration. Returning false leaves the long press unconsumed.
                    vibrator.vibrate(50);
                    return false;
                }
            });
        }
        // The same avatar fills both the header and the compact title-bar head, with the default
        // head image as placeholder.
        GlideLoader.loadImage(mContext, dataInfo.basicInfo.headimgurl, bind.ivHead, R.mipmap.img_default_head);
        GlideLoader.loadImage(mContext, dataInfo.basicInfo.headimgurl, bind.ivTitleHead, R.mipmap.img_default_head);
        bind.ivHead.setOnClickListener(this);

        // The praised count is shown as received; follow and fan counts go through
        // PriceUtil.getWan.
        bind.tvLikeNum.setText(dataInfo.basicInfo.bePraisedNum);
        bind.tvFollowNum.setText(PriceUtil.getWan(dataInfo.basicInfo.followNum));
        bind.llFollow.setOnClickListener(this);
        bind.tvFansNum.setText(PriceUtil.getWan(dataInfo.basicInfo.fansNum));
        bind.rlFans.setOnClickListener(this);

        bind.btnLeft.setOnClickListener(this);
        bind.ibRight.setOnClickListener(this);

        bind.ivLevel.setImageResource(UserLevelUtil.getBuyerLevelIcon(dataInfo.basicInfo.memberLevel));

        // The signature is normalised: null becomes empty, then it is trimmed, then an empty value
        // gets a placeholder that depends on isMe. The placeholder is stored back into dataInfo,
        // so the tvInfo dialog shows the same text.
        if (dataInfo.basicInfo.signature == null) {
            dataInfo.basicInfo.signature = "";
        }
        dataInfo.basicInfo.signature = StringUtil.trimSpaceAndWrap(dataInfo.basicInfo.signature);
        if (StringUtil.isEmpty(dataInfo.basicInfo.signature)) {
            if (isMe) {
                dataInfo.basicInfo.signature = "你暂未设置个人介绍";
            } else {
                dataInfo.basicInfo.signature = "他暂时还没有填写个人介绍";
            }
        }
        bind.tvInfo.setText(dataInfo.basicInfo.signature);
        bind.tvInfo.setOnClickListener(this);

        setBanner(dataInfo.basicInfo.adList);

        int userVideoCount = dataInfo.basicInfo.videoNum;
        // Only the owner's count includes hidden works. With videoNum 5 and hideVideoNum 2, the
        // owner sees "动态 7" and visitors see "动态 5".
        if (isMe) userVideoCount += dataInfo.basicInfo.hideVideoNum;//拼上隐藏作品数量
        bind.layoutTab.getTitleView(0).setText("动态 " + userVideoCount);
        bind.layoutTab.getTitleView(1).setText("喜欢 " + dataInfo.basicInfo.likeNum);

        //非我自己，如果作品数量为0且喜欢数量大于0，则默认显示喜欢
        if (!isMe && isFirstLoad && dataInfo.basicInfo.videoNum == 0 && dataInfo.basicInfo.likeNum > 0) {
            // The tab strip and the pager are both moved, because each holds its own current
            // position.
            bind.layoutTab.setCurrentTab(1);
            bind.viewpager.setCurrentItem(1);
            isFirstLoad = false;
        }

        // The Runnable reads the current tab when it runs, after any switch above. haveLoadedVideo
        // is set when the reload is scheduled, not when it finishes.
        if (needRefreshVideo) {//如果需要刷新视频列表
            bind.viewpager.postDelayed(new Runnable() {
                @Override
                public void run() {//留出时间给setCurrentTab完成
                    ((UserHomePageChildInterface) fragments.get(bind.layoutTab.getCurrentTab()))
                            .refreshData(uri);
                }
            }, 500);
            haveLoadedVideo = true;
        }
    }

    private void setBanner(List<MineInfoBean.AdListBean> dataList) {
        // Hidden for the owner and for a null or empty ad list.
        if (isMe || dataList == null || ListUtil.isEmpty(dataList)) {//如果自己空也不显示
            bind.flBanner.setVisibility(View.GONE);
            return;
        }
        bind.flBanner.setVisibility(View.VISIBLE);
        bind.banner.setImageLoader(new BannerImageLoader());
        // 5000 ms between automatic page turns.
        bind.banner.setDelayTime(5000);

        List<String> images = new ArrayList<>();
        // Image URLs keep the ad list's order, so a banner position indexes dataList directly.
        for (MineInfoBean.AdListBean bean : dataList) {
            images.add(bean.image);
        }

        bind.banner.setOnBannerListener(new OnBannerListener() {
            private long lastclick = 0;

            @Override
            public void OnBannerClick(int position) {
                // Clicks within 1000 ms of the last accepted one are dropped. A tap at t=0 jumps,
                // a tap at t=600 is ignored, and a tap at t=1100 jumps again.
                if (System.currentTimeMillis() - lastclick < 1000) return;
                String url = dataList.get(position).url;
                JumpPageUtil.jumpPage(getContext(),url);
                lastclick = System.currentTimeMillis();
            }
        });
        bind.banner.setImages(images);
        bind.banner.start();

    }

    private void setErrorStatus() {
        // Shows the left button in a grey "loading" state and hides the tabs.
        if (dataInfo == null) {//只有第一次获取不到数据才置为加载中状态
            bind.btnLeft.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            bind.btnLeft.setBackgroundResource(R.drawable.round_9b9b9b_bg_big_corner);
            bind.btnLeft.setText("加载中...");
            bind.layoutTab.setVisibility(View.GONE);
        }
    }

    /**
     * Resets btnLeft to the edit-profile look; for other users initButtonStatus later overwrites
     * its text and style.
     */
    private void setNormalStatus() {
        bind.btnLeft.setTextColor(ContextCompat.getColor(mContext, R.color.text1));
        bind.btnLeft.setBackgroundResource(R.drawable.round_trans_bg_e1e1e1_stroke_big_corner);
        bind.btnLeft.setText("编辑资料");
        bind.layoutTab.setVisibility(View.VISIBLE);
    }

    /**
     * For other users, the title button and btnLeft show the same follow or message state, and
     * ibRight shows the opposite action's icon.
     */
    private void initButtonStatus() {
        if (isMe) {//我
            bind.btnTitlebarOperation.setVisibility(View.GONE);
        } else {
            if (dataInfo.basicInfo.isFollow) {
                bind.btnTitlebarOperation.setText("发消息");
                bind.btnTitlebarOperation.setBackgroundResource(R.drawable.round_trans_bg_e1e1e1_stroke_big_corner);
                bind.btnTitlebarOperation.setTextColor(ContextCompat.getColor(mContext, R.color.text1));

                bind.btnLeft.setText("发消息");
                bind.btnLeft.setBackgroundResource(R.drawable.round_trans_bg_e1e1e1_stroke_big_corner);
                bind.btnLeft.setTextColor(ContextCompat.getColor(mContext, R.color.text1));

                bind.ibRight.setImageResource(R.mipmap.icon_followed_1);
            } else {
                bind.btnTitlebarOperation.setText("+关注");
                bind.btnTitlebarOperation.setBackgroundResource(R.drawable.round_333333_bg_big_corner);
                bind.btnTitlebarOperation.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                bind.btnLeft.setText("+关注");
                bind.btnLeft.setBackgroundResource(R.drawable.round_333333_bg_big_corner);
                bind.btnLeft.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                bind.ibRight.setImageResource(R.mipmap.icon_message_1);
            }
            bind.btnTitlebarOperation.setOnClickListener(this);
        }

        bind.btnLeft.setOnClickListener(this);
        bind.ibRight.setOnClickListener(this);
    }

    /**
     * Owner: btnLeft edits the profile and ibRight opens the QR share. Visitor: the message-styled
     * button opens the chat, which is btnLeft or the title button when following and ibRight when
     * not. ibRight while following asks to unfollow, and btnLeft or the title button while not
     * following follows at once.
     */
    private void clickButton(View v) {
        if (isMe) {//我的主页
            if (v.getId() == R.id.btnLeft) {//编辑资料
                startActivity(new Intent(mContext, WPTEditUserActivity.class));
            } else if (v.getId() == R.id.ibRight) {//分享
                share(1);
            }
        } else {//他人主页
            if (dataInfo == null) return;

            if ((dataInfo.basicInfo.isFollow && (v.getId() == R.id.btnLeft || v.getId() == R.id.btnTitlebarOperation))
                    || (!dataInfo.basicInfo.isFollow) && v.getId() == R.id.ibRight) {
                WPTLeaveMessageActivity.startActivity(mContext, uri, dataInfo.basicInfo.nickname, dataInfo.basicInfo.headimgurl);
            } else if (dataInfo.basicInfo.isFollow) {//如果已经关注过该匠人
                String[] arr = new String[]{"取消关注"};
                CommonItemDialog dialog = new CommonItemDialog(mContext, arr);
                dialog.setOnItemClickListener(new CommonItemDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (position == 0) {//取消关注
                            setFollow();
                        }
                    }
                });
                dialog.show();
            } else {//关注
                setFollow();
            }
        }
    }

    private void setFollow() {
        // The loading dialog is dismissed in onFinish.
        MyLoadingDialog.show(mContext, "请稍候...");
        HashMap<String, String> map = new HashMap<>();
        map.put("uri", uri);
        // The endpoint follows the current flag. The toast is chosen before the flag flips, so it
        // names the action just taken. Only the buttons are redrawn; fan counts are not changed.
        String url = dataInfo.basicInfo.isFollow ? "follow/del" : "follow/add";
        RetrofitUtil.post(mContext, url, map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (model.code == 0) {
                    if (dataInfo.basicInfo.isFollow) {
                        ToastUtil.show("已取消关注");
                    } else {
                        ToastUtil.show("已关注");
                    }
                    dataInfo.basicInfo.isFollow = !dataInfo.basicInfo.isFollow;
                    initButtonStatus();
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtil.show("请检查网络连接");
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();
            }
        });
    }

    /*
     * 点击别人主页的头像，从底部弹出操作弹窗
     * */
    private void showHeadClickDialog() {
        // Bottom dialog for another user's avatar with four options: copy the ID (only when one
        // exists), toggle the block list after login, view the avatar full-screen, or cancel.
        final BaseDialog dialog = new BaseDialog(mContext, R.style.MyDialogStyle);
        DialogUserCenterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.dialog_user_center, null, false);

        if (TextUtils.isEmpty(dataInfo.basicInfo.yjId) || dataInfo.basicInfo.yjId.equals("0")) {
            binding.rlId.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
        } else {
            binding.tvId.setText("有匠号:" + dataInfo.basicInfo.yjId);
            binding.rlId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringUtil.copyToClipboard(dataInfo.basicInfo.yjId);
                    ToastUtil.show("有匠号已复制");
                    dialog.dismiss();
                }
            });
        }

        if (dataInfo.basicInfo.isMyBlack) {
            binding.tvBlack.setText("移出黑名单");
        } else {
            binding.tvBlack.setText("加入黑名单");
        }
        binding.tvBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setBlack runs only after login succeeds; the sheet closes right away either way.
                YJLogin login = new YJLogin(mContext);
                login.startLogin(new YJLogin.LoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        setBlack();//判断要不要真实登录，登录完执行操作
                    }
                });
                dialog.dismiss();
            }
        });
        binding.tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> data = new ArrayList<>();
                data.add(dataInfo.basicInfo.headimgurl);
                Intent intent = new Intent(mContext, ImageBrowseActivity.class);
                // The browser receives a one-item list holding the avatar URL under "IMAGES".
                intent.putExtra("IMAGES", data);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(binding.getRoot());
        // Anchors the sheet to the bottom of the window.
        dialog.setWindowAttr(Gravity.BOTTOM, 1.0f);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void setBlack() {
        MyLoadingDialog.show(mContext, "请稍候...");
        HashMap<String, String> map = new HashMap<>();
        map.put("uri", uri);
        // The endpoint follows isMyBlack, toggled only on code 0. Because isFollow is cleared too,
        // initButtonStatus redraws the buttons in the follow state.
        String url = dataInfo.basicInfo.isMyBlack ? "user/del-black" : "user/add-black";
        RetrofitUtil.post(mContext, url, map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (model.code == 0) {
                    if (dataInfo.basicInfo.isMyBlack) {
                        ToastUtil.show(dataInfo.basicInfo.nickname + "已被移出黑名单");
                    } else {
                        ToastUtil.show("已加入黑名单，你可以在设置中取消该操作");
                    }
                    dataInfo.basicInfo.isMyBlack = !dataInfo.basicInfo.isMyBlack;
                    dataInfo.basicInfo.isFollow = false;//拉黑或取消拉黑都会取消关注
                    initButtonStatus();
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtil.show("请检查网络连接");
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Index 1 opens the QR-image dialog. Any other value opens the common share dialog, which also
     * sends the viewer as operator when logged in. Both tag statistics with "yj_homepage" and the
     * profile uri. A successful share posts share/callback with type 2 and no result handler.
     */
    private void share(int index) {
        ShareUtil.OnShareCallback callback = new ShareUtil.OnShareCallback() {
            @Override
            public void onSuccess() {
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "2");
                map.put("shareUri", uri);
                RetrofitUtil.post(mContext, "share/callback", map, null);
            }

            @Override
            public void onCancel() {
            }
        };
        JsonObject data = new JsonObject();
        data.addProperty("userUri", uri);
        if (index == 1) {
            HashMap<String, String> map = new HashMap<>();
            map.put("uri", uri);
            map.put("onlyUser", "1");
            ShareQrcodeDialog.getShareDialog(mContext, "user/get-home-page-share-img", map, callback)
                    .setStatisticsInfo("yj_homepage", data);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("uri", uri);
            map.put("onlyUser", "1");
            if (SettingsUtil.getLogin()) {
                map.put("operator", SettingsUtil.getUserUri());
            }
            ShareCommonDialog.showShareDialog(mContext, "share/get-share-home-params", "user/get-home-page-share-img", map, callback)
                    .setStatisticsInfo("yj_homepage", data);
        }
    }

    private void checkPermission() {
        // All four camera, audio and storage permissions must be granted before the live check;
        // any denial only shows a toast.
        PermissionMaster.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    checkLiveStatus();
                } else {
                    ToastUtil.show("请允许录制视频权限");
                }
            }
        }).check();
    }

    private void checkLiveStatus() {//检查当前设备可不可以直播
        // The reply to anchor/click-live is parsed into CheckLiveStatus and passed to
        // liveEntrance.
        RetrofitUtil.post(mContext, "anchor/click-live", null, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (model.code == 0) {
                    CheckLiveStatus status = new Gson().fromJson(model.data.toString(), CheckLiveStatus.class);
                    liveEntrance(status);
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /*
     *
     * 关于直播，直播入口、权限、直播时状态，都在anchor/click-live这一个接口传回
     * */
    private void liveEntrance(CheckLiveStatus status) {
        // Status 2 with identity 1 gets a toast, and status 4 gets a dismiss-only alert. Every
        // other combination, including status 2 with another identity, opens the option popup
        // anchored on ibLive.
        if (status.status == 2 && status.identity == 1) {
            ToastUtil.show("您正在使用其他设备进行直播");
        } else if (status.status == 4) {
            new CommonAlertDialog.Builder(mContext)
                    .setTitle("由于你违反了平台规则，暂不能使用该功能，如有疑问，请搜索10000，私信有匠小助手")
                    .setRightButton("知道了", (dialog, which) -> dialog.dismiss())
                    .build().show();
        } else {//需要弹窗显示的选项状态
            LiveOptionPopup popup = new LiveOptionPopup(getContext(), status, new LiveOptionPopup.OnUnbindListener() {
                @Override
                public void unbind() {//确认解绑后回调
                    // Once the popup reports an unbind, the live button is hidden until
                    // loadIfShowLive shows it again.
                    bind.ibLive.setVisibility(View.GONE);
                }
            });
            popup.show(bind.ibLive, getActivity().getWindow());
        }
    }

    private void checkShowRecordVideoTip() {
        // Only the MainActivity tab shows the record tip.
        if (!(getActivity() instanceof MainActivity)) return;
        // The SPUtils flag defaults to true and is cleared the first time the tip is shown while
        // the page is visible. From then on, calls from onResume and setUserVisibleHint always
        // hide it.
        boolean showRecordVideoTip = SPUtils.getInstance().getBoolean("showRecordVideoTip", true);
        if (getUserVisibleHint() && showRecordVideoTip) {
            bind.rlRecordTip.setVisibility(View.VISIBLE);
            SPUtils.getInstance().put("showRecordVideoTip", false);
        } else {
            bind.rlRecordTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void shrink() {
        // Collapses the header without animation.
        bind.layoutAppBar.setExpanded(false, false);
    }

    /*
     * 新通知来了
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTips(NotifyTipEvent notifyTipEvent) {
        // Badges exist only on the MainActivity tab.
        if (!(getActivity() instanceof MainActivity)) return;
        if (NotifyManager.getInstance().isMineMenuNotify()) {
            bind.viewMoreMsgTip.setVisibility(View.VISIBLE);
        } else {
            bind.viewMoreMsgTip.setVisibility(View.GONE);
        }
        // The new-fans badge is capped: 1200 shows "+999", 42 shows "+42", and 0 hides it.
        if (NotifyManager.getInstance().getNewFansNum() > 0) {
            bind.tvNewFans.setVisibility(View.VISIBLE);
            if (NotifyManager.getInstance().getNewFansNum() > 999) {
                bind.tvNewFans.setText("+999");
            } else {
                bind.tvNewFans.setText("+" + NotifyManager.getInstance().getNewFansNum());
            }
            // While the tab is not hidden, the total fans count is replaced with NotifyManager's
            // figure, not the value from the last load.
            if (getActivity() instanceof MainActivity && !isHidden()) {
                bind.tvFansNum.setText(PriceUtil.getWan("" + NotifyManager.getInstance().getFansNum()));
            }
        } else {
            bind.tvNewFans.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // ClickController drops rapid repeat taps before the base class or this switch sees them.
        if (ClickController.isDoubleClick(v)) return;//防快连
        super.onClick(v);
        switch (v.getId()) {
            // These three buttons share login gating; clickButton runs with the tapped view only
            // after login succeeds.
            case R.id.btnLeft:
            case R.id.btnTitlebarOperation:
            case R.id.ibRight:
                YJLogin login = new YJLogin(mContext);
                login.startLogin(new YJLogin.LoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        clickButton(v);
                    }
                });
                break;
            // Sharing from the standalone title bar also needs login and uses the common share
            // dialog.
            case R.id.ibShare:
                YJLogin login1 = new YJLogin(mContext);
                login1.startLogin(new YJLogin.LoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        share(2);
                    }
                });
                break;
            // The avatar listener is set in initData, so dataInfo is loaded by the time this runs.
            case R.id.ivHead:
                if (isMe) {
                    startActivity(new Intent(mContext, WPTEditUserActivity.class));
                } else {
                    showHeadClickDialog();
                }
                break;
            case R.id.tvInfo:
                // Shows the normalised signature, including the placeholder set in initData.
                UserSignatureDialog.show(mContext, dataInfo.basicInfo.signature, false);
                break;
            case R.id.llFollow:
                // Follow and fans lists open only on the owner's page. Opening fans also clears
                // the new-fans count.
                if (isMe) {
                    startActivity(new Intent(mContext, MyFollowActivity.class));
                }
                break;
            case R.id.rlFans:
                if (isMe) {
                    startActivity(new Intent(mContext, MyFansActivity.class));
                    NotifyManager.getInstance().resetNewFansNum();
                }
                break;
            case R.id.ibMore:
                // ibMore's container is visible only inside MainActivity, whose layout is looked
                // up for layoutDrawer.
                DrawerLayout drawerLayout = getActivity().findViewById(R.id.layoutDrawer);
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.ibLive://点击后先判断权限
                checkPermission();
                break;
            case R.id.ibRecord:
                CheckPermission.publishVideo(getActivity());
                break;
            case R.id.ibRecordTipClose:
                // Only hides the tip; the preference was already cleared when the tip was shown.
                bind.rlRecordTip.setVisibility(View.GONE);
                break;
        }
    }
}
