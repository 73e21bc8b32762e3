/*
 * Shows the profile page of an artisan whose record has isArtisan equal to 1 and isAlive false;
 * any other profile is handed back to the host to switch page type. onActivityCreated calls
 * initUri, which picks the profile uri and starts the load. initView builds the collapsing title
 * bar, the swipe refresh and the list with its inflated header. initViewObservable reacts to
 * view-model events: a loaded profile fills the cover, name, follow button, honors, works and
 * reports, and share events open a share dialog after login. The uri and isFollow fields are
 * shared between these callbacks.
 */
package com.brabenor.youjiang.a_part4.fragment;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarColorUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.HonorDetailActivity;
import com.brabenor.youjiang.a_part4.activity.MagnumOpusDetailActivity;
import com.brabenor.youjiang.a_part4.adapter.UserCenterReportAdapter;
import com.brabenor.youjiang.a_part4.viewmodel.ArtisanDeadHomePageViewModel;
import com.brabenor.youjiang.b_util.ShareUtil;
import com.brabenor.youjiang.b_util.UserLevelUtil;
import com.brabenor.youjiang.b_view.CommonItemDialog;
import com.brabenor.youjiang.b_view.ShareCommonDialog;
import com.brabenor.youjiang.b_view.ShareQrcodeDialog;
import com.brabenor.youjiang.b_view.UserSignatureDialog;
import com.brabenor.youjiang.base.baseMVVM.BaseFragment;
import com.brabenor.youjiang.databinding.FragmentArtisanDeadHomePageBinding;
import com.brabenor.youjiang.databinding.HeaderArtisanDeadHomePageBinding;
import com.brabenor.youjiang.databinding.ItemArtisanDeadHomePageWorksBinding;
import com.brabenor.youjiang.databinding.ItemArtisanHomePageHonorBinding;
import com.brabenor.youjiang.a_part4.interfaces.MinePageInterface;
import com.brabenor.youjiang.interfaces.UserTypeChangeInterface;
import com.brabenor.youjiang.model.MineInfoBean;
import com.brabenor.youjiang.module.login.YJLogin;

import java.util.HashMap;

public class ArtisanDeadHomePageFragment extends BaseFragment<FragmentArtisanDeadHomePageBinding, ArtisanDeadHomePageViewModel> implements MinePageInterface {
    /**
     * Static hook passed to the PatchProxy.proxy checks that open many methods here; when a check
     * reports the call as supported, the method returns before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Profile uri taken from the intent or from the logged-in user. It is sent to the view model,
     * and the share code reuses it for request params and statistics.
     */
    private String uri;
    /**
     * Follow state cached from the latest profile or button update, so the scroll listener can
     * tell whether to show the title-bar follow button.
     */
    private boolean isFollow;
    /**
     * Adapter for the report rows under the header. It is filled in setData only when the profile
     * has reports.
     */
    private UserCenterReportAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Header binding added to rvMain; honors, works, fans count and follow button all live in it,
     * not in the fragment binding.
     */
    private HeaderArtisanDeadHomePageBinding bindHeader;

    /**
     * Runs after the base fragment setup and then starts loading the profile through initUri.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this,
                changeQuickRedirect, false, 3207, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);
        initUri();
    }

    /**
     * If the host activity's intent has no "uri" extra, the current user's own uri is used
     * instead. The chosen uri goes to the view model before loadUserInfo, since the load reads it
     * from there.
     */
    public void initUri() {
        if (PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 3208, new Class[]{}, Void.TYPE).isSupported) {
            return;

        }
        uri = getActivity().getIntent().getStringExtra("uri");
        if (uri == null) {
            uri = SettingsUtil.getUserUri();
        }

        viewModel.setUri(uri);
        // The page starts its own load at once, on the Mine tab too, where it replaces the user
        // page and nothing else loads it.
        viewModel.loadUserInfo();
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 3209, new Class[]{}, Void.TYPE).isSupported) {
            return;

        }
        // Moves the refresh spinner's start and end positions down, so it shows below the title
        // bar instead of under the status bar.
        binding.layoutRefresh.setProgressViewOffset(false,
                getResources().getDimensionPixelSize(R.dimen.sw_70px),
                getResources().getDimensionPixelSize(R.dimen.sw_170px));

        // A pull to refresh reloads the whole profile. The spinner is stopped later by the
        // loadUserInfoFinish observer, not here.
        binding.layoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[]{}, this,
                        changeQuickRedirect, false, 3216, new Class[]{}, Void.TYPE).isSupported) {
                    return;

                }
                viewModel.loadUserInfo();
            }
        });

        // The toolbar is sw_120px plus the status bar height, and the title bar is padded by the
        // status bar height so its icons sit below the status bar.
        ViewGroup.LayoutParams params = binding.toolbar.getLayoutParams();
        params.height = getContext().getResources().getDimensionPixelSize(R.dimen.sw_120px) + StatusBarColorUtil.getStatusBarHeight(getContext());
        binding.toolbar.setLayoutParams(params);
        binding.flTitlebar.setPadding(0, StatusBarColorUtil.getStatusBarHeight(getContext()), 0, 0);
        // Back and share buttons are shown here; their icons are swapped later by the offset
        // listener.
        binding.ibBack.setVisibility(View.VISIBLE);
        binding.ibShare.setVisibility(View.VISIBLE);

        // The app bar height follows the screen width at a 375:532 ratio, with integer division.
        // On a 1080 px wide screen: 1080 * 532 / 375 = 1532 px.
        ViewGroup.LayoutParams appbarParams = binding.layoutAppBar.getLayoutParams();
        appbarParams.height = (getResources().getDisplayMetrics().widthPixels) * 532 / 375;
        binding.layoutAppBar.setLayoutParams(appbarParams);
        // Fades the title bar from transparent to white as the app bar collapses, and darkens the
        // overlay view by up to 100 alpha.
        binding.layoutAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (PatchProxy.proxy(new Object[]{appBarLayout, verticalOffset}, this,
                        changeQuickRedirect, false, 3221, new Class[]{
                                AppBarLayout.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }

                // maxPosition is the distance the app bar can scroll before only the toolbar is
                // left. verticalOffset is zero or negative, so it is negated to get the collapsed
                // fraction.
                int maxPosition = binding.layoutAppBar.getHeight() - binding.toolbar.getHeight();
                // Example: app bar 1532 px, toolbar 300 px, so maxPosition is 1232. At offset -616
                // the percent is 0.5, the title bar alpha is (int)127.5 = 127 and the overlay
                // alpha is 50.
                float percent = 1.0f * (-verticalOffset) / maxPosition;
                int alpha = (int) (255 * percent);
                int color = Color.argb(alpha, 255, 255, 255);
                binding.flTitlebar.setBackgroundColor(color);
                int alphaAlpha = (int) (100 * percent);
                int colorAlpha = Color.argb(alphaAlpha, 0, 0, 0);
                binding.viewAlph.setBackgroundColor(colorAlpha);

                // Once fully collapsed, the icons switch to grey for the white background and the
                // overlay is set to solid white, replacing the dark tint set just above.
                if (-verticalOffset >= maxPosition) {
                    binding.ibBack.setImageResource(R.mipmap.icon_back_grey_small);
                    binding.ibShare.setImageResource(R.mipmap.icon_share);
                    binding.viewAlph.setBackgroundColor(Color.WHITE);
                } else {
                    binding.ibBack.setImageResource(R.mipmap.icon_back_white_small);
                    binding.ibShare.setImageResource(R.mipmap.icon_share_white);
                }

                // Pull to refresh is allowed only when the app bar is fully expanded (offset 0).
                // Otherwise a downward drag inside the collapsed area would start a refresh
                // instead of expanding the bar.
                binding.layoutRefresh.setEnabled(verticalOffset >= 0);
            }
        });

        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.AT_MOST);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        binding.tvIntroduce.measure(w, h);

        final int[] colors = {0xFFffffff, 0xC0ffffff, 0xC0ffffff, 0x20ffffff};
        new LinearGradient(0, 0, 0, binding.tvIntroduce.getMeasuredHeight(), colors, null, Shader.TileMode.CLAMP);

        // The list's own pull-refresh and load-more are turned off, so refreshing is left to the
        // surrounding SwipeRefreshLayout.
        linearLayoutManager = new LinearLayoutManager(getContext());
        binding.rvMain.setLayoutManager(linearLayoutManager);

        binding.rvMain.setPullRefreshEnabled(false);
        binding.rvMain.setLoadMoreEnabled(false);

        // The header is inflated with attachToRoot false, because rvMain adds it as a header view
        // itself. The view model is set on it so header bindings can read it.
        bindHeader = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.header_artisan_dead_home_page,
                binding.rvMain, false);

        bindHeader.setViewModel(viewModel);

        binding.rvMain.addHeaderView(bindHeader.getRoot());

        adapter = new UserCenterReportAdapter(getActivity());
        binding.rvMain.setAdapter(adapter);

        // After each scroll, checks where the header's name view sits on screen and swaps the
        // compact user bar into the title bar once the name scrolls under it.
        binding.rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this,
                        changeQuickRedirect, false, 3222, new Class[]{
                                RecyclerView.class, int.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }

                super.onScrolled(recyclerView, dx, dy);
                int[] location = new int[2];
                bindHeader.tvArtisanName.getLocationOnScreen(location);

                // At or above sw_100px from the screen top, the name is treated as hidden. The
                // user bar then shows, and the title-bar follow button shows only when isFollow is
                // false; below that line both are hidden.
                if(location[1] <= getResources().getDimensionPixelSize(R.dimen.sw_100px)){
                    binding.llUser.setVisibility(View.VISIBLE);
                    if(!isFollow) {
                        binding.btnTitlebarFollow.setVisibility(View.VISIBLE);
                    }
                }else{
                    binding.llUser.setVisibility(View.GONE);
                    binding.btnTitlebarFollow.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Gives the base fragment the layout to inflate for the binding.
     */
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_artisan_dead_home_page;
    }

    /**
     * Registers every view-model event observer with this fragment as lifecycle owner.
     */
    @Override
    public void initViewObservable() {
        if (PatchProxy.proxy(new Object[]{}, this,
                changeQuickRedirect, false, 3210, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        super.initViewObservable();
        // Fires when a load ends, so the refresh spinner is stopped.
        viewModel.uc.loadUserInfoFinish.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (PatchProxy.proxy(new Object[]{aVoid}, this,
                        changeQuickRedirect, false, 3223, new Class[]{Void.class}, Void.TYPE).isSupported) {
                    return;
                }

                binding.layoutRefresh.setRefreshing(false);
            }
        });

        viewModel.uc.userInfo.observe(this, new Observer<MineInfoBean>() {
            @Override
            public void onChanged(MineInfoBean mineInfo) {
                if (PatchProxy.proxy(new Object[]{mineInfo}, this,
                        changeQuickRedirect, false, 3224, new Class[]{MineInfoBean.class}, Void.TYPE).isSupported) {
                    return;
                }

                // A live artisan, or anyone who is not an artisan, does not belong on this page.
                // The type passed on is 2 for an artisan, 4 for an organisation (isOrg 1) and
                // otherwise 1. For example, isArtisan 1 with isAlive true gives type 2.
                if(mineInfo.basicInfo.isArtisan != 1 || mineInfo.artisanInfo.isAlive){
                    int type = 1;
                    if(mineInfo.basicInfo.isArtisan == 1){
                        type = 2;
                    }else if(mineInfo.basicInfo.isOrg == 1){
                        type = 4;
                    }

                    // Inside MainActivity this page is nested in a parent fragment, so the parent
                    // must implement UserTypeChangeInterface. Elsewhere the host activity must
                    // implement it, or the cast fails.
                    if(getActivity() instanceof MainActivity){
                        ((UserTypeChangeInterface)getParentFragment()).changeType(type);
                    }else{
                        ((UserTypeChangeInterface)getActivity()).changeType(type);
                    }

                    // Stops here so this page does not fill its views with a profile it hands off.
                    return;
                }

                // isFollow is set before initButtonStatus and setData so the scroll listener sees
                // the new state.
                isFollow = mineInfo.basicInfo.isFollow;

                initButtonStatus(mineInfo);
                setData(mineInfo);
            }
        });

        //更新按钮状态
        viewModel.uc.initButtonStatus.observe(this, new Observer<MineInfoBean>() {
            @Override
            public void onChanged(MineInfoBean mineInfo) {
                if (PatchProxy.proxy(new Object[]{mineInfo}, this,
                        changeQuickRedirect, false, 3225, new Class[]{MineInfoBean.class}, Void.TYPE).isSupported) {
                    return;
                }

                isFollow = mineInfo.basicInfo.isFollow;
                initButtonStatus(mineInfo);
            }
        });

        // The event value is the share type passed to share(int). The dialog opens only from the
        // login success callback.
        viewModel.uc.shareEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (PatchProxy.proxy(new Object[]{integer}, this,
                        changeQuickRedirect, false, 3226, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                    return;
                }

                new YJLogin(getContext()).startLogin(new YJLogin.LoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        if (PatchProxy.proxy(new Object[]{}, this,
                                changeQuickRedirect, false, 3227, new Class[]{}, Void.TYPE).isSupported) {
                            return;
                        }

                        share(integer);
                    }
                });
            }
        });

        viewModel.uc.showCancelFollowDialog.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (PatchProxy.proxy(new Object[]{aVoid}, this,
                        changeQuickRedirect, false, 3228, new Class[]{Void.class}, Void.TYPE).isSupported) {
                    return;
                }

                // The dialog has one item, so position 0 is the only choice that calls the follow
                // toggle in the view model.
                String[] items = {"取消关注"};
                CommonItemDialog dialog = new CommonItemDialog(getActivity(), items);
                dialog.setOnItemClickListener(new CommonItemDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (PatchProxy.proxy(new Object[]{position}, this,
                                changeQuickRedirect, false, 3229, new Class[]{int.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        if (position == 0) {
                            viewModel.setFollow();
                        }
                    }
                });
                dialog.show();
            }
        });

        // Shows the signature text from the event in a dialog, with false passed as its third
        // argument.
        viewModel.uc.signatureDialog.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String content) {
                if (PatchProxy.proxy(new Object[]{content}, this,
                        changeQuickRedirect, false, 3230, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }

                UserSignatureDialog.show(getContext(), content, false);
            }
        });
    }

    /**
     * Fills the cover, names, fans count, tag, honors, works, reports and the empty hint from one
     * loaded profile. bindHeader and adapter must already exist from initView.
     */
    private void setData(MineInfoBean mineInfo) {
        if (PatchProxy.proxy(new Object[]{mineInfo}, this,
                changeQuickRedirect, false, 3211, new Class[]{MineInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }

        //封面
        if (!StringUtil.isEmpty(mineInfo.artisanInfo.photo)) {
            binding.tvNoCover.setVisibility(View.GONE);
        } else {
            binding.tvNoCover.setVisibility(View.VISIBLE);
        }

        GlideLoader.loadImage(getContext(), mineInfo.artisanInfo.photo, binding.ivArtisanCover, 0);

        String artist = mineInfo.artisanInfo.artists;

        // A two-character name gets a space between its characters, so "AB" becomes "A B". Any
        // other length is left as it is.
        switch (artist.length()) {
            case 2:
                artist = artist.substring(0, 1) + " " + artist.substring(1);
                break;
            default:
                break;
        }

        // Only this cover name uses the spaced form; the header name and the title-bar nickname
        // below use the raw artists value.
        binding.tvArtisanName.setText(artist);

        if (StringUtil.isEmpty(mineInfo.artisanInfo.jobTitle)) {
            binding.tvArtisanTitle.setVisibility(View.GONE);
        } else {
            binding.tvArtisanTitle.setVisibility(View.VISIBLE);
            binding.tvArtisanTitle.setText(mineInfo.artisanInfo.jobTitle);
        }

        binding.tvIntroduce.setText(mineInfo.artisanInfo.introduction);

        //用户信息栏
        bindHeader.tvArtisanName.setText(mineInfo.artisanInfo.artists);
        bindHeader.tvFansNum.setText("粉丝 " + PriceUtil.getWan(mineInfo.basicInfo.fansNum));

        //昵称
        binding.tvNickname.setText(mineInfo.artisanInfo.artists);
        binding.tvID.setText("有匠号：" + mineInfo.basicInfo.yjId);

        // A rank above zero picks a tag icon from rank and star, and the spacer is hidden. With no
        // rank the spacer shows in the tag's place.
        if (mineInfo.artisanInfo.rank > 0) {
            bindHeader.ivArtisanTag.setImageResource(UserLevelUtil.getArtisanTagIcon(mineInfo.artisanInfo.rank, mineInfo.artisanInfo.star));
            bindHeader.ivArtisanTag.setVisibility(View.VISIBLE);
            bindHeader.spaceTag.setVisibility(View.GONE);
        } else {
            bindHeader.ivArtisanTag.setVisibility(View.GONE);
            bindHeader.spaceTag.setVisibility(View.VISIBLE);
        }

        setHonorData(mineInfo);
        setWorkData(mineInfo);

        //报告
        if (!ListUtil.isEmpty(mineInfo.artisanInfo.reports)) {
            bindHeader.tvReport.setVisibility(View.VISIBLE);
            adapter.setList(mineInfo.artisanInfo.reports);
            adapter.notifyDataSetChanged();
        } else {
            bindHeader.tvReport.setVisibility(View.GONE);
        }

        // The empty hint shows only when works, reports and honors are all empty.
        if (ListUtil.isEmpty(mineInfo.artisanInfo.masterpieces) && ListUtil.isEmpty(mineInfo.artisanInfo.reports) && ListUtil.isEmpty(mineInfo.artisanInfo.honors)) {
            bindHeader.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            bindHeader.tvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the header follow button's look and text from isFollow. It only hides the title-bar
     * follow button; showing it again is left to the scroll listener.
     */
    private void initButtonStatus(MineInfoBean mineInfo) {
        if (PatchProxy.proxy(new Object[]{mineInfo}, this,
                changeQuickRedirect, false, 3212, new Class[]{MineInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }

        if (mineInfo.basicInfo.isFollow) {//关注
            bindHeader.btnFollow.setBackgroundResource(R.drawable.round_trans_bg_c8c8c8_stroke_3dp_corner);
            bindHeader.btnFollow.setTextColor(Color.LTGRAY);
            bindHeader.btnFollow.setText("已关注");
            binding.btnTitlebarFollow.setVisibility(View.GONE);
        } else {
            bindHeader.btnFollow.setBackgroundResource(R.drawable.round_trans_bg_gold_stroke_3dp_corner);
            bindHeader.btnFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.gold));
            bindHeader.btnFollow.setText("+ 关注");
        }
    }

    /**
     * 获奖记录
     */
    private void setHonorData(MineInfoBean mineInfo) {
        if (PatchProxy.proxy(new Object[]{mineInfo}, this,
                changeQuickRedirect, false, 3213, new Class[]{MineInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }

        if (ListUtil.isEmpty(mineInfo.artisanInfo.honors)) {
            bindHeader.rlHonor.setVisibility(View.GONE);
        } else {
            bindHeader.rlHonor.setVisibility(View.VISIBLE);
            if (mineInfo.artisanInfo.showMoreHonor) {
                bindHeader.tvHonorMore.setText("查看全部");
                bindHeader.tvHonorMore.setVisibility(View.VISIBLE);
            } else {
                bindHeader.tvHonorMore.setVisibility(View.GONE);
            }

            // The container is cleared first, so a refresh or reload does not stack a second copy
            // of the rows.
            bindHeader.llHonorContainer.removeAllViews();
            for (int i = 0; i < ListUtil.getSize(mineInfo.artisanInfo.honors); i++) {
                ItemArtisanHomePageHonorBinding honorBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                                R.layout.item_artisan_home_page_honor, bindHeader.llHonorContainer, false);
                honorBinding.tvAword.setText(mineInfo.artisanInfo.honors.get(i).prize);
                honorBinding.tvTime.setText(mineInfo.artisanInfo.honors.get(i).getTimeNew);
                honorBinding.tvCompetition.setText(mineInfo.artisanInfo.honors.get(i).game);
                // The row index is copied into a final local so each click listener opens the
                // detail page for its own honor's uri.
                final int finalI = i;
                honorBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this,
                                changeQuickRedirect, false, 3217, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        OctopusASMEventPicker.trackViewOnClick(v);

                        String uri = mineInfo.artisanInfo.honors.get(finalI).uri;
                        HonorDetailActivity.startActivity(getContext(), uri);
                    }
                });
                bindHeader.llHonorContainer.addView(honorBinding.getRoot());
            }

            // With six or more honors the list "more" text replaces the bottom spacer. With one to
            // five, the spacer shows and the text is hidden.
            if (ListUtil.getSize(mineInfo.artisanInfo.honors) >= 6) {
                bindHeader.spHonor.setVisibility(View.GONE);
                bindHeader.tvHonorListMore.setVisibility(View.VISIBLE);
            } else {
                bindHeader.spHonor.setVisibility(View.VISIBLE);
                bindHeader.tvHonorListMore.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 作品
     */
    private void setWorkData(MineInfoBean mineInfo) {
        if (PatchProxy.proxy(new Object[]{mineInfo}, this,
                changeQuickRedirect, false, 3214, new Class[]{MineInfoBean.class}, Void.TYPE).isSupported) {
            return;
        }

        if (ListUtil.isEmpty(mineInfo.artisanInfo.masterpieces)) {
            bindHeader.llWorks.setVisibility(View.GONE);
        } else {
            bindHeader.llWorks.setVisibility(View.VISIBLE);
            bindHeader.llWorksContainer.removeAllViews();
            // Row count is the work count divided by two, rounded up. With five works: 5 % 2 is 1,
            // so 5 / 2 + 1 = 3 rows. The left slot of row i shows work 2i.
            int doubleCount = (ListUtil.getSize(mineInfo.artisanInfo.masterpieces) % 2 == 0) ? ListUtil.getSize(mineInfo.artisanInfo.masterpieces) / 2 : ListUtil.getSize(mineInfo.artisanInfo.masterpieces) / 2 + 1;
            for (int i = 0; i < doubleCount; i++) {
                ItemArtisanDeadHomePageWorksBinding worksBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                                R.layout.item_artisan_dead_home_page_works, bindHeader.llWorksContainer, false);

                GlideLoader.loadImageFitCenterConner(mineInfo.artisanInfo.masterpieces.get(i * 2).cover, worksBinding.ivPic1, DpUtil.dp2px(3.0F));
                worksBinding.tvTitle1.setText(mineInfo.artisanInfo.masterpieces.get(i * 2).title);

                // Captures the row index so the left slot opens work finalI * 2 when clicked.
                final int finalI = i;
                worksBinding.llWork1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this,
                                changeQuickRedirect, false, 3218, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        OctopusASMEventPicker.trackViewOnClick(v);

                        String id = mineInfo.artisanInfo.masterpieces.get(finalI * 2).id;
                        MagnumOpusDetailActivity.launch(getContext(), id);
                    }
                });

                // The right slot shows work 2i + 1 only if it exists. With five works, row 2 would
                // need index 5, which is past the end.
                if ((i * 2 + 1) < ListUtil.getSize(mineInfo.artisanInfo.masterpieces)) {
                    GlideLoader.loadImageFitCenterConner(mineInfo.artisanInfo.masterpieces.get(i * 2 + 1).cover, worksBinding.ivPic2, DpUtil.dp2px(3.0F));
                    worksBinding.tvTitle2.setText(mineInfo.artisanInfo.masterpieces.get(i * 2 + 1).title);

                    final int finalI2 = i;
                    worksBinding.llWork2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (PatchProxy.proxy(new Object[]{v}, this,
                                    changeQuickRedirect, false, 3219, new Class[]{View.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            OctopusASMEventPicker.trackViewOnClick(v);

                            String id = mineInfo.artisanInfo.masterpieces.get(finalI2 * 2 + 1).id;
                            MagnumOpusDetailActivity.launch(getContext(), id);
                        }
                    });
                    worksBinding.llWork2.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE, unlike GONE, keeps the empty right slot's space in the layout.
                    worksBinding.llWork2.setVisibility(View.INVISIBLE);
                }

                bindHeader.llWorksContainer.addView(worksBinding.getRoot());
            }
        }
    }

    /**
     * Reloads the profile when asked through MinePageInterface.
     */
    @Override
    public void refresh() {
        viewModel.loadUserInfo();
    }

    /**
     * A share started through MinePageInterface takes the non-QR-code path, since any type other
     * than 1 opens the common share dialog.
     */
    @Override
    public void share() {
        share(2);
    }

    /**
     * Type 1 opens the QR-code image dialog; any other type opens the common share dialog. Both
     * tag their statistics with "yj_homepage" and the profile uri.
     */
    private void share(int type) {
        if (PatchProxy.proxy(new Object[]{type}, this,
                changeQuickRedirect, false, 3215, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }

        // On a successful share, posts the share callback with type "2" and the profile uri,
        // whichever dialog was used. Cancelling does nothing.
        ShareUtil.OnShareCallback shareCallback = new ShareUtil.OnShareCallback() {
            @Override
            public void onSuccess() {
                if (PatchProxy.proxy(new Object[]{}, this,
                        changeQuickRedirect, false, 3220, new Class[]{}, Void.TYPE).isSupported) {
                    return;
                }

                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("type", "2");
                paramsMap.put("shareUri", uri);
                RetrofitUtil.post(getContext(), "share/callback", paramsMap, null);
            }

            @Override
            public void onCancel() {

            }
        };

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userUri", uri);

        if (type == 1) {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("uri", uri);
            ShareQrcodeDialog.getShareDialog(getContext(), "user/get-home-page-share-img",
                    paramsMap, shareCallback).setStatisticsInfo("yj_homepage", jsonObject);
        } else {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("uri", uri);
            // The operator param is added only when someone is logged in, holding that user's own
            // uri rather than the shared profile's.
            if (SettingsUtil.getLogin()) {
                paramsMap.put("operator", SettingsUtil.getUserUri());
            }

            ShareCommonDialog.showShareDialog(getContext(), "share/get-share-home-params",
                    "user/get-home-page-share-img", paramsMap, shareCallback).setStatisticsInfo("yj_homepage", jsonObject);
        }
    }
}
