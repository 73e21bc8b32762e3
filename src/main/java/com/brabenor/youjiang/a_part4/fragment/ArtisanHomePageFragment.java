/*
 * Shows an artisan's profile page: a cover area that collapses while scrolling, a header with
 * stats and buttons, and a ViewPager of tabs whose set depends on the loaded counts.
 * onActivityCreated resolves which user to show and asks the view model to load that user's info.
 * The userInfo observer then either fills every view through initButtonStatus and setData, or asks
 * the host to switch to another page type. setData rebuilds the tab list into the shared fragments
 * list, which the pager adapter was given in initView. Scroll offsets drive the title bar's
 * opacity, icons, avatar and whether pull-to-refresh is enabled.
 */
package com.brabenor.youjiang.a_part4.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.brabenor.yjlibrary.adapter.MyFragmentPagerAdapter;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarColorUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.BaseDialog;
import com.brabenor.youjiang.ImageBrowseActivity;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.interfaces.MinePageInterface;
import com.brabenor.youjiang.a_part4.interfaces.UserHomePageChildInterface;
import com.brabenor.youjiang.a_part4.interfaces.UserHomePageInterface;
import com.brabenor.youjiang.a_part4.viewmodel.ArtisanHomePageViewModel;
import com.brabenor.youjiang.b_util.BannerImageLoader;
import com.brabenor.youjiang.b_util.ImageChooseUtil;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.b_util.ShareUtil;
import com.brabenor.youjiang.b_util.UserLevelUtil;
import com.brabenor.youjiang.b_view.CommonItemDialog;
import com.brabenor.youjiang.b_view.ShadowDrawable;
import com.brabenor.youjiang.b_view.ShareCommonDialog;
import com.brabenor.youjiang.b_view.ShareQrcodeDialog;
import com.brabenor.youjiang.b_view.UserSignatureDialog;
import com.brabenor.youjiang.base.baseMVVM.BaseFragment;
import com.brabenor.youjiang.databinding.DialogUserCenterBinding;
import com.brabenor.youjiang.databinding.FragmentArtisanHomePageBinding;
import com.brabenor.youjiang.databinding.HeaderArtisanHomePageBinding;
import com.brabenor.youjiang.databinding.HeaderArtisanHomePageParallaxBinding;
import com.brabenor.youjiang.databinding.ViewUserHomePageTitlebarBinding;
import com.brabenor.youjiang.interfaces.UserTypeChangeInterface;
import com.brabenor.youjiang.model.MineInfoBean;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.view.layout.tablayout.utils.TabEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArtisanHomePageFragment extends BaseFragment<FragmentArtisanHomePageBinding, ArtisanHomePageViewModel>
        implements UserHomePageInterface, MinePageInterface {

    private HeaderArtisanHomePageBinding bindHeader;
    private HeaderArtisanHomePageParallaxBinding bindParallax;
    private ViewUserHomePageTitlebarBinding bindTitlebar;
    /**
     * Profile being shown: the "uri" intent extra, or the logged-in user's uri when that extra is
     * absent. It is reused for child refreshes, sharing and the live-room jump.
     */
    private String uri;
    /**
     * True when the shown profile is the logged-in user's own. It switches between edit and follow
     * buttons, the add-cover hint, the under-review tag and the advert banner.
     */
    private boolean isMe;
    /**
     * Backing list handed to the pager adapter in initView. It starts empty and is only replaced
     * in place by setData, so the adapter keeps seeing the same list object.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The four tab pages are created once in initView and reused across reloads. setData only
     * decides which of them are in the list and in what order.
     */
    private ArtisanHomePageMainFragment fragment0;
    private UserCenterCourseFragment fragment1;
    private UserCenterWorkFragment fragment2;
    private UserCenterGoodsFragment fragment3;

    /**
     * Stays true until the first load that honours the "openGoodsTab" intent extra, so the goods
     * tab is forced open only once.
     */
    private boolean isFirstLoad = true;

    /**
     * Returns the layout id; the base class presumably inflates it and produces the binding used
     * below.
     */
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_artisan_home_page;
    }

    /**
     * Order matters: initUri hands the uri to the view model before loadUserInfo, so the request
     * targets the right user.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initUri();
        viewModel.loadUserInfo();
    }

    /**
     * Example: with no "uri" extra, uri becomes the logged-in user's uri and isMe is true. An
     * extra holding another user's uri gives isMe false.
     */
    public void initUri() {
        uri = getActivity().getIntent().getStringExtra("uri");
        if (uri == null) {
            uri = SettingsUtil.getUserUri();
        }
        isMe = SettingsUtil.getUserUri().equals(uri);
        viewModel.setUri(uri, isMe);
    }

    /**
     * Wires the three included bindings to the shared view model, sizes the title bar, cover and
     * header, and installs the scroll, tab and pager listeners. It then builds the pager before
     * any tabs exist.
     */
    @Override
    public void initView() {
        bindHeader = binding.layoutHeader;
        bindHeader.setViewModel(viewModel);

        bindParallax = binding.layoutParallax;
        bindParallax.setViewModel(viewModel);

        bindTitlebar = binding.layoutTitlebar;
        bindTitlebar.setViewModel(viewModel);

        // Posted so it runs after layout, when the title bar and tab strip have real heights;
        // before layout getHeight returns 0.
        binding.toolbar.post(() -> {
            ViewGroup.LayoutParams layoutParams = binding.toolbar.getLayoutParams();
            layoutParams.height = bindTitlebar.getRoot().getHeight() + bindHeader.layoutTab.getHeight() + 2;
            binding.toolbar.setLayoutParams(layoutParams);
        });

        // Moves the refresh spinner's start and end positions down so the spinner is not hidden
        // under the overlaid title bar.
        binding.layoutRefresh.setProgressViewOffset(false, getResources().getDimensionPixelSize(R.dimen.sw_70px),
                getResources().getDimensionPixelSize(R.dimen.sw_170px));
        // Pull-to-refresh reloads everything; the loadUserInfoFinish observer stops the spinner.
        binding.layoutRefresh.setOnRefreshListener(() -> {
            viewModel.loadUserInfo();
        });
        // Title bar height is the fixed bar height plus the status bar height, and the top padding
        // pushes its content below the status bar.
        ViewGroup.LayoutParams layoutParams = bindTitlebar.toolbar.getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.sw_100px) + StatusBarColorUtil.getStatusBarHeight(getContext());
        bindTitlebar.toolbar.setLayoutParams(layoutParams);
        bindTitlebar.flTitlebar.setPadding(0, StatusBarColorUtil.getStatusBarHeight(getContext()), 0, 0);

        layoutParams = bindParallax.getRoot().getLayoutParams();
        // Cover height keeps a 375:532 width-to-height ratio. Example: a 1080 px wide screen gives
        // 1080 * 532 / 375 = 1532 px after integer division.
        layoutParams.height = getResources().getDisplayMetrics().widthPixels * 532 / 375;
        bindParallax.getRoot().setLayoutParams(layoutParams);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) bindHeader.getRoot().getLayoutParams();
        // The header starts 52 dp above the cover's bottom edge, so it overlaps the cover. The
        // same 52 dp is subtracted from scrollRange in the listener below.
        lp.topMargin = layoutParams.height - DpUtil.dp2px(52f);
        bindHeader.getRoot().setLayoutParams(lp);

        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses.
        binding.layoutAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Distance over which the title bar fades in: the cover height minus the title bar
                // and the 52 dp overlap. Example: 1532 - 300 - 156 (52 dp at density 3) = 1076. An
                // offset of -538 then gives scale 0.5 and alpha (int)(127.5) = 127.
                int scrollRange = bindParallax.getRoot().getHeight() - bindTitlebar.toolbar.getHeight() - DpUtil.dp2px(52f);
                float scale = Math.abs(verticalOffset) * 1f / (scrollRange);//计算伸缩比
                // Clamped so alpha never exceeds 255 once the offset passes scrollRange. The exact
                // 1f value is also what switches the icons below.
                if (scale > 1f) {
                    scale = 1f;
                }
                int alpha = (int) (255 * scale);
                // 标题栏背景随滚动由透明渐变为白色
                int color = Color.argb(alpha, 255, 255, 255);
                bindTitlebar.flTitlebar.setBackgroundColor(color);

                if (scale == 1f) {
                    // 完全收起时使用深色图标
                    bindTitlebar.ibBack.setImageResource(R.mipmap.icon_back_grey_small);
                    bindTitlebar.ibShare.setImageResource(R.mipmap.icon_share);
                } else {
                    bindTitlebar.ibBack.setImageResource(R.mipmap.icon_back_white_small);
                    bindTitlebar.ibShare.setImageResource(R.mipmap.icon_share_white);
                }

                // 上滑，title bar 的 头像和id 及 卡片item
                if (Math.abs(verticalOffset) >= bindHeader.getRoot().getTop() + bindHeader.llLive.getHeight()) {
                    bindTitlebar.ivHead.setVisibility(View.VISIBLE);
                    bindTitlebar.llUser.setVisibility(View.VISIBLE);
                    if (!isMe) {
                        bindTitlebar.btnTitlebarOperation.setVisibility(View.VISIBLE);
                    }
                } else {
                    bindTitlebar.ivHead.setVisibility(View.GONE);
                    bindTitlebar.llUser.setVisibility(View.GONE);
                    bindTitlebar.btnTitlebarOperation.setVisibility(View.GONE);
                }

                // 完全收起时显示 tab 上面的分割线
                if (Math.abs(verticalOffset) >= binding.layoutAppBar.getTotalScrollRange()) {
                    bindHeader.lineDivider.setVisibility(View.VISIBLE);
                } else {
                    if (bindHeader.groupAdvert.getVisibility() == View.VISIBLE || bindHeader.layoutTab.getVisibility() != View.VISIBLE) {
                        bindHeader.lineDivider.setVisibility(View.INVISIBLE);
                    }
                }
                // 仅在完全展开时允许下拉刷新
                if (verticalOffset >= 0 && !binding.layoutRefresh.isEnabled()) {
                    binding.layoutRefresh.setEnabled(true);
                } else if (verticalOffset < 0 && binding.layoutRefresh.isEnabled()) {
                    binding.layoutRefresh.setEnabled(false);
                }
            }
        });


        //这个就是设置这个TextView字体的画笔的Shader为我们刚刚定义好的shader就ok了
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        bindParallax.tvIntroduce.measure(w, h);
        // A top-to-bottom fade in alpha of white across the text. The positions array is null, so
        // the four colours are spread evenly.
        LinearGradient shader = new LinearGradient(
                0, 0, 0, bindParallax.tvIntroduce.getMeasuredHeight(),
                new int[]{0xffffffff, 0xc0ffffff, 0xc0ffffff, 0x20ffffff},
                null,
                Shader.TileMode.CLAMP);
        bindParallax.tvIntroduce.getPaint().setShader(shader);

        // Tab clicks drive the pager; the pager's onPageSelected then drives the tab strip, and
        // setCurrentTab is skipped when it already matches.
        bindHeader.layoutTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Keeps up to four pages on each side alive, which covers the most tabs setData builds
        // (four), so no tab page is destroyed while swiping.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Each list entry must implement UserHomePageChildInterface or the cast throws. Page 0
            // refreshes through the view model, whose refreshMainPage event feeds fragment0 below;
            // other pages fetch data for uri themselves.
            @Override
            public void onPageSelected(int position) {
                if (bindHeader.layoutTab.getCurrentTab() != position) {
                    bindHeader.layoutTab.setCurrentTab(position);
                }
                ((UserHomePageChildInterface) fragments.get(position)).scrollTop();
                if (position == 0) {
                    viewModel.refreshMainPage();
                } else {
                    ((UserHomePageChildInterface) fragments.get(position)).refreshData(uri);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter shares the fields list, which is still empty here; pages appear only after
        // setData fills it and calls notifyDataSetChanged.
        binding.viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragments));

        fragment0 = new ArtisanHomePageMainFragment();
        fragment1 = new UserCenterCourseFragment();
        fragment2 = new UserCenterWorkFragment();
        fragment3 = new UserCenterGoodsFragment();
    }

    /**
     * Routes view-model events to this view: rendering, dialogs, sharing, cover upload and
     * navigation.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.loadUserInfoFinish.observe(this, v -> {
            binding.layoutRefresh.setRefreshing(false);
        });
        // Full rendering happens only for a live artisan. Otherwise the type is 3 for a non-live
        // artisan, 4 for an organisation and 1 for anyone else. The host swaps pages: the parent
        // fragment inside MainActivity, the activity elsewhere, and either must implement
        // UserTypeChangeInterface.
        viewModel.uc.userInfo.observe(this, dataInfo -> {
            if (dataInfo.basicInfo.isArtisan == 1 && dataInfo.artisanInfo.isAlive) {
                initButtonStatus(dataInfo);
                setData(dataInfo);
            } else {
                int type = 1;
                if (dataInfo.basicInfo.isArtisan == 1) {
                    type = 3;
                } else if (dataInfo.basicInfo.isOrg == 1) {
                    type = 4;
                }
                if (getActivity() instanceof MainActivity) {
                    ((UserTypeChangeInterface) getParentFragment()).changeType(type);
                } else {
                    ((UserTypeChangeInterface) getActivity()).changeType(type);
                }
            }
        });
        // Gives fragment0 the latest data and reloads it; this event is also triggered when page 0
        // is selected.
        viewModel.uc.refreshMainPage.observe(this, dataInfo -> {
            fragment0.setMData(dataInfo);
            fragment0.refreshData(uri);
        });
        viewModel.uc.showHeadClickDialog.observe(this, dataInfo -> {
            showHeadClickDialog(dataInfo);
        });
        viewModel.uc.initButtonStatus.observe(this, dataInfo -> {
            initButtonStatus(dataInfo);
        });
        // Sharing first requires login; share(type) runs only from the success callback.
        viewModel.uc.shareEvent.observe(this, type -> {
            new YJLogin(getContext()).startLogin(new YJLogin.LoginListener() {
                @Override
                public void onLoginSuccess() {
                    share(type);
                }
            });
        });
        viewModel.uc.uploadCover.observe(this, recommand -> {
            chooseCover(recommand);
        });
        // One-item menu, since the string holds no comma. Choosing item 0 calls setFollow, which
        // the view model uses to change the follow state.
        viewModel.uc.showCancelFollowDialog.observe(this, v -> {
            String[] texts = "取消关注".split(",");
            CommonItemDialog dialog = new CommonItemDialog(getActivity(), texts);
            dialog.setOnItemClickListener(new CommonItemDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    if (pos == 0) {
                        viewModel.setFollow();
                    }
                }
            });
            dialog.show();

        });
        viewModel.uc.jumpLiveRoom.observe(this, v -> {
            JumpPageUtil.jumpLiveRoom(getActivity(), uri);
        });
        viewModel.uc.signatureDialog.observe(this, s -> {
            UserSignatureDialog.show(getContext(), s, false);
        });
    }

    /**
     * Renders one MineInfoBean into the cover, header and title bar, then rebuilds the tab list.
     * Each block resets the states it toggles, so repeated calls after a refresh leave no stale
     * views.
     */
    private void setData(MineInfoBean dataInfo) {
        // With a live card the content sits 42 dp lower; without one its top margin goes back to
        // 0.
        if (dataInfo.basicInfo.liveData.hasLive == 1) {
            bindHeader.llLive.setVisibility(View.VISIBLE);
            // Clears any shadow background set by an earlier call before the status branch below
            // may apply it again.
            bindHeader.llLiveIcon.setBackgroundResource(0);
            bindHeader.ivCustomization.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bindHeader.clContent.getLayoutParams();
            layoutParams.topMargin = DpUtil.dp2px(42f);
            bindHeader.clContent.setLayoutParams(layoutParams);
            bindHeader.tvLiveName.setText(dataInfo.basicInfo.liveData.liveRoomInfo.title);

            // roomStatus 6 and 5 each pick their own icon and label. Every other status uses the
            // live icon, and only there can allowSale add the customization mark and shadow.
            if (dataInfo.basicInfo.liveData.liveRoomInfo.roomStatus == 6) {
                bindHeader.ivLiveStatus.setImageResource(R.mipmap.icon_live_preview);
                bindHeader.tvLiveDetail.setText("查看");
            } else if (dataInfo.basicInfo.liveData.liveRoomInfo.roomStatus == 5) {
                bindHeader.ivLiveStatus.setImageResource(R.mipmap.icon_live_playback);
                bindHeader.tvLiveDetail.setText("观看");
            } else {
                bindHeader.ivLiveStatus.setImageResource(R.drawable.icon_live_ing);
                bindHeader.tvLiveDetail.setText("观看");
                bindHeader.ivCustomization.setVisibility(dataInfo.basicInfo.allowSale == 1 ? View.VISIBLE : View.GONE);
                if (dataInfo.basicInfo.allowSale == 1) {
                    ShadowDrawable.setShadowDrawable(bindHeader.llLiveIcon, 0, 0, Color.parseColor("#26000000"),
                            PixelUtil.dp2px(getContext(), 2), PixelUtil.dp2px(getContext(), 1), 0);
                }
            }
        } else {
            bindHeader.llLive.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bindHeader.clContent.getLayoutParams();
            layoutParams.topMargin = 0;
            bindHeader.clContent.setLayoutParams(layoutParams);
        }
        if (isMe && dataInfo.artisanInfo.isVerifying == 1) {
            bindParallax.tvUnderReviewTag.setVisibility(View.VISIBLE);
        } else {
            bindParallax.tvUnderReviewTag.setVisibility(View.GONE);
        }
        // No cover: the owner gets the add-cover prompt and visitors a no-cover label, and the
        // cover area is not clickable. The image is still loaded with whatever photo holds.
        if (StringUtil.isEmpty(dataInfo.artisanInfo.photo)) {
            if (isMe) {
                bindParallax.llAddCover.setVisibility(View.VISIBLE);
            } else {
                bindParallax.tvNoCover.setVisibility(View.VISIBLE);
            }
            bindParallax.rlCover.setClickable(false);
        } else {
            bindParallax.llAddCover.setVisibility(View.INVISIBLE);
            bindParallax.tvNoCover.setVisibility(View.INVISIBLE);
            if (isMe) {
                bindParallax.rlCover.setClickable(true);
            }
        }
        GlideLoader.loadImage(getContext(), dataInfo.artisanInfo.photo, bindParallax.ivArtisanCover, 0);
        String artisanName = dataInfo.artisanInfo.artists;
        // Two-character names get a space in the middle on the cover, for example "AB" becomes "A
        // B". The header and title bar keep the raw name.
        if (artisanName.length() == 2) {
            artisanName = artisanName.substring(0, 1) + " " + artisanName.substring(1);
        }
        bindParallax.tvArtisanName.setText(artisanName);
        if (StringUtil.isEmpty(dataInfo.artisanInfo.jobTitle)) {
            bindParallax.tvArtisanTitle.setVisibility(View.GONE);
        } else {
            bindParallax.tvArtisanTitle.setVisibility(View.VISIBLE);
            bindParallax.tvArtisanTitle.setText(dataInfo.artisanInfo.jobTitle);
        }
        bindParallax.tvIntroduce.setText(dataInfo.artisanInfo.introduction);

        GlideLoader.loadImage(getContext(), dataInfo.basicInfo.headimgurl, bindHeader.ivArtisanHead, R.mipmap.img_default_head);
        GlideLoader.loadImage(getContext(), dataInfo.basicInfo.headimgurl, bindTitlebar.ivHead, R.mipmap.img_default_head);
        bindHeader.tvArtisanName.setText(dataInfo.artisanInfo.artists);
        bindTitlebar.tvNickname.setText(dataInfo.artisanInfo.artists);
        bindTitlebar.tvID.setText("有匠号：" + dataInfo.basicInfo.yjId);

        // The level badge shows only for a positive rank; its icon comes from both rank and star.
        if (dataInfo.artisanInfo.rank > 0) {
            bindHeader.ivArtisanTag.setImageResource(UserLevelUtil.getArtisanTagIcon(dataInfo.artisanInfo.rank, dataInfo.artisanInfo.star));
            bindHeader.ivArtisanTag.setVisibility(View.VISIBLE);
        } else {
            bindHeader.ivArtisanTag.setVisibility(View.GONE);
        }
        bindHeader.tvCity.setText(dataInfo.artisanInfo.cityName);

        bindHeader.tvLikeNum.setText(PriceUtil.getWan(dataInfo.basicInfo.bePraisedNum));
        bindHeader.tvFollowNum.setText(PriceUtil.getWan(dataInfo.basicInfo.followNum));
        bindHeader.tvFansNum.setText(PriceUtil.getWan(dataInfo.basicInfo.fansNum));

        // The advert banner shows only to visitors and only when adList is non-empty. The tab
        // strip shows when any of the three counts is positive.
        boolean showAdvert = !isMe && !ListUtil.isEmpty(dataInfo.basicInfo.adList);
        boolean showTabbar = dataInfo.basicInfo.courseNum > 0 || dataInfo.basicInfo.videoNum > 0 || dataInfo.basicInfo.goodsNum > 0;

        // Hide everything first, then show one combination: advert plus tabs; advert plus spacer;
        // tabs plus divider; or nothing when neither applies.
        bindHeader.lineDivider.setVisibility(View.INVISIBLE);
        bindHeader.groupAdvert.setVisibility(View.GONE);
        bindHeader.spaceNoTabbar.setVisibility(View.GONE);
        bindHeader.layoutTab.setVisibility(View.GONE);

        if (showAdvert && showTabbar) {
            bindHeader.groupAdvert.setVisibility(View.VISIBLE);
            bindHeader.layoutTab.setVisibility(View.VISIBLE);
        } else if (showAdvert) {
            bindHeader.groupAdvert.setVisibility(View.VISIBLE);
            bindHeader.spaceNoTabbar.setVisibility(View.VISIBLE);
        } else if (showTabbar) {
            bindHeader.lineDivider.setVisibility(View.VISIBLE);
            bindHeader.layoutTab.setVisibility(View.VISIBLE);
        }

        // Banner images come from adList in order, switching every 5000 ms. A tap looks up the
        // same index's url and does nothing when it is empty; the lambda's local uri shadows the
        // field.
        if (showAdvert) {
            bindHeader.banner.setImageLoader(new BannerImageLoader());
            bindHeader.banner.setDelayTime(5000);
            List<String> list = new ArrayList<>();
            for (MineInfoBean.AdListBean item : dataInfo.basicInfo.adList) {
                list.add(item.image);
            }
            bindHeader.banner.setImages(list);
            bindHeader.banner.setOnBannerListener(pos -> {
                String uri = dataInfo.basicInfo.adList.get(pos).url;
                if (StringUtil.isEmpty(uri)) {
                    return;
                }
                JumpPageUtil.jumpPage(getContext(), uri);
            });
            bindHeader.banner.start();
        }


        // Page 0 is refreshed directly here. Other pages are refreshed after the pager settles,
        // further below.
        fragment0.setMData(dataInfo);
        fragment0.refreshData(uri);
        int currentIndex = binding.viewPager.getCurrentItem();
        // Main is always tab 0, followed by course, dynamics and goods in that order, each only
        // when its count is positive. Example: counts 0, 3, 5 give [main, dynamics 3, goods 5], so
        // goods is index 2.
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        tabs.add(new TabEntity("主页", 0, 0));
        fragments.add(fragment0);
        if (dataInfo.basicInfo.courseNum > 0) {
            tabs.add(new TabEntity("课程 " + dataInfo.basicInfo.courseNum, 0, 0));
            fragments.add(fragment1);
        }
        if (dataInfo.basicInfo.videoNum > 0) {
            tabs.add(new TabEntity("动态 " + dataInfo.basicInfo.videoNum, 0, 0));
            fragments.add(fragment2);
        }
        if (dataInfo.basicInfo.goodsNum > 0) {
            tabs.add(new TabEntity("商品 " + dataInfo.basicInfo.goodsNum, 0, 0));
            fragments.add(fragment3);
        }
        bindHeader.layoutTab.setTabData(tabs);
        // ArrayList.equals compares entries one by one, and Fragment equality is identity. So the
        // adapter is notified only when the set or order of pages actually changes.
        if (!fragments.equals(this.fragments)) {
            this.fragments.clear();
            this.fragments.addAll(fragments);
            binding.viewPager.getAdapter().notifyDataSetChanged();
        }

        // On the first load opened with "openGoodsTab", the goods tab is selected instead of the
        // current page. indexOf returns -1 when there is no goods tab, and the range check below
        // then skips the selection.
        boolean isFromShopPage = isFirstLoad && getActivity() != null && getActivity().getIntent().getBooleanExtra("openGoodsTab", false);
        if (isFromShopPage) {
            currentIndex = fragments.indexOf(fragment3);
            isFirstLoad = false;
        }
        // Keeps the current page when it still exists, for example after a refresh. Tab 0 is
        // reselected after setTabData has laid out, through post.
        if (currentIndex >= 0 && ListUtil.getSize(fragments) > currentIndex) {
            if (currentIndex == 0) {
                bindHeader.layoutTab.post(() -> bindHeader.layoutTab.setCurrentTab(0));
            }
            binding.viewPager.setCurrentItem(currentIndex);
        }
        // Non-main pages are refreshed after the pager has settled. When the goods tab was forced,
        // the app bar also collapses at once so the goods list is in view.
        if (binding.viewPager.getCurrentItem() > 0) {
            binding.viewPager.post(() -> {
                ((UserHomePageChildInterface) this.fragments.get(binding.viewPager.getCurrentItem())).refreshData(uri);
                if (isFromShopPage) {
                    shrink();
                }
            });
        }
    }

    /**
     * Own page gets edit and card labels with the layout's own styling. Visitors get
     * gold-versus-grey button styles that depend on isFollow, and the title-bar button reads
     * message when followed and follow otherwise.
     */
    private void initButtonStatus(MineInfoBean dataInfo) {
        if (isMe) {
            bindHeader.btnLeft.setText("编辑资料");
            bindHeader.btnRight.setText("名片");
        } else if (dataInfo.basicInfo.isFollow) {
            bindHeader.btnLeft.setBackgroundResource(R.drawable.round_trans_bg_979797_stroke_3dp_corner);
            bindHeader.btnLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.text3));
            bindHeader.btnLeft.setText("已关注");

            bindHeader.btnRight.setBackgroundResource(R.drawable.round_trans_bg_gold_stroke_3dp_corner);
            bindHeader.btnRight.setTextColor(ContextCompat.getColor(getContext(), R.color.gold));
            bindHeader.btnRight.setText("私信");

            bindTitlebar.btnTitlebarOperation.setBackgroundResource(R.drawable.round_trans_bg_gold_stroke_2dp_corner);
            bindTitlebar.btnTitlebarOperation.setTextColor(ContextCompat.getColor(getContext(), R.color.gold));
            bindTitlebar.btnTitlebarOperation.setText("私信");
        } else {
            bindHeader.btnLeft.setBackgroundResource(R.drawable.round_trans_bg_gold_stroke_3dp_corner);
            bindHeader.btnLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.gold));
            bindHeader.btnLeft.setText("+ 关注");

            bindHeader.btnRight.setBackgroundResource(R.drawable.round_trans_bg_979797_stroke_3dp_corner);
            bindHeader.btnRight.setTextColor(ContextCompat.getColor(getContext(), R.color.text3));
            bindHeader.btnRight.setText("私信");

            bindTitlebar.btnTitlebarOperation.setBackgroundResource(R.drawable.round_trans_bg_red_stroke_2dp_corner);
            bindTitlebar.btnTitlebarOperation.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            bindTitlebar.btnTitlebarOperation.setText("关注");
        }
    }

    /**
     * Implements the host's refresh request by reloading user info; the same spinner and observer
     * path as pull-to-refresh follows.
     */
    @Override
    public void refresh() {
        viewModel.loadUserInfo();
    }

    /**
     * The host's share action always uses the non-QR path (type 2).
     */
    @Override
    public void share() {
        share(2);
    }

    /**
     * Type 1 opens the QR-image dialog. Any other type opens the common share dialog, which also
     * sends the operator uri when logged in. On success, both paths post "share/callback" with
     * type "2" and the shown uri.
     */
    private void share(int type) {
        JsonObject data = new JsonObject();
        data.addProperty("userUri", uri);//当前主页url
        ShareUtil.OnShareCallback callback = new ShareUtil.OnShareCallback() {
            @Override
            public void onSuccess() {
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "2");
                map.put("shareUri", uri);
                RetrofitUtil.post(getContext(), "share/callback", map, null);
            }

            @Override
            public void onCancel() {

            }
        };
        if (type == 1) { //二维码
            HashMap<String, String> requestBeanMap = new HashMap<>();
            requestBeanMap.put("uri", uri);
            ShareQrcodeDialog.getShareDialog(getContext(), "user/get-home-page-share-img", requestBeanMap, callback).setStatisticsInfo("yj_homepage", data);
        } else {
            HashMap<String, String> requestBeanMap = new HashMap<>();
            requestBeanMap.put("uri", uri);
            if (SettingsUtil.getLogin()) {
                requestBeanMap.put("operator", SettingsUtil.getUserUri());//当前用户的Uri
            }
            ShareCommonDialog.showShareDialog(getContext(), "share/get-share-home-params", "user/get-home-page-share-img", requestBeanMap, callback).setStatisticsInfo("yj_homepage", data);
        }
    }

    /**
     * Crops to 1080 x 1535 and allows one picture, so the callback uses the first path. The bundle
     * flags go to ImageChooseUtil along with the crop request.
     */
    private void chooseCover(Boolean isRecommand) {
        ImageChooseUtil imageChooseUtil = new ImageChooseUtil(getActivity());
        Bundle bundle = new Bundle();
        bundle.putBoolean("isChangeArtisanCover", true);
        bundle.putBoolean("isRecommandArtisan", isRecommand);
        imageChooseUtil.cropImage(1080, 1535, bundle);
        imageChooseUtil.choosePic(1, new ImageChooseUtil.ChooseImageCallback() {
            @Override
            public void chooseImage(ArrayList<String> imgs) {
                viewModel.onCoverImageChoosed(imgs.get(0));
            }
        });
    }

    /**
     * The local binding shadows the fragment's binding field and refers to the dialog's layout
     * only.
     */
    private void showHeadClickDialog(final MineInfoBean dataInfo) {
        BaseDialog dialog = new BaseDialog(getContext(), R.style.MyDialogStyle);
        DialogUserCenterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_user_center, null, false);
        // The id row and its divider are hidden when yjId is empty or "0". Otherwise tapping the
        // row copies the id and closes the dialog.
        if (TextUtils.isEmpty(dataInfo.basicInfo.yjId) || dataInfo.basicInfo.yjId.equals("0")) {
            binding.rlId.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
        } else {
            binding.tvId.setText("有匠号:" + dataInfo.basicInfo.yjId);
            binding.rlId.setOnClickListener((view) -> {
                StringUtil.copyToClipboard(dataInfo.basicInfo.yjId);
                ToastUtil.show("有匠号已复制");
                dialog.dismiss();
            });
        }
        if (dataInfo.basicInfo.isMyBlack) {
            binding.tvBlack.setText("移出黑名单");
        } else {
            binding.tvBlack.setText("加入黑名单");
        }
        // The dialog closes right away; setBlack runs only if login succeeds. The label reflects
        // isMyBlack as it was when the dialog opened.
        binding.tvBlack.setOnClickListener((view) -> {
            new YJLogin(getContext()).startLogin(new YJLogin.LoginListener() {
                @Override
                public void onLoginSuccess() {
                    viewModel.setBlack();
                }
            });
            dialog.dismiss();
        });
        // Opens the avatar alone in the image browser, as a one-element list under "IMAGES".
        binding.tvScan.setOnClickListener((view) -> {
            ArrayList<String> list = new ArrayList<>();
            list.add(dataInfo.basicInfo.headimgurl);
            Intent intent = new Intent(getContext(), ImageBrowseActivity.class);
            intent.putExtra("IMAGES", list);
            startActivity(intent);
            dialog.dismiss();
        });
        binding.tvCancel.setOnClickListener((view) -> {
            dialog.dismiss();
        });
        dialog.setContentView(binding.getRoot());
        dialog.setWindowAttr(Gravity.BOTTOM, 1f);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * The index depends on which tabs setData included; the video page's position moves when the
     * course tab is absent.
     */
    public void selectedVideoTab() {
        binding.viewPager.setCurrentItem(fragments.indexOf(fragment2));
    }

    /**
     * Collapses the app bar without animation; used after forcing the goods tab.
     */
    @Override
    public void shrink() {
        binding.layoutAppBar.setExpanded(false, false);
    }
}
