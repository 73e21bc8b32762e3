/*
 * Sets up a three-page ViewPager with a titled tab strip, opens on the middle page and restyles
 * the selected title as large bold text. Login state decides whether swiping and the first tab are
 * enabled. It is applied when the activity is created and again on each LoginEvent from EventBus,
 * which is registered at that point and unregistered in onDestroy. A red dot on the first tab
 * follows a persisted setting and NotifyTipEvent, and is cleared when that page is selected. Page
 * lookups cast list entries by index, so list order and pager order must stay the same.
 */
package com.brabenor.youjiang.a_part1.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brabenor.yjlibrary.adapter.MyFragmentPagerAdapter;
import com.brabenor.yjlibrary.util.ClickController;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarColorUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarTextUtil;
import com.brabenor.youjiang.BaseFragment;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part1.activity.SearchActivity;
import com.brabenor.youjiang.b_event.LoginEvent;
import com.brabenor.youjiang.b_event.NotifyTipEvent;
import com.brabenor.youjiang.b_util.NotifyManager;
import com.brabenor.youjiang.databinding.FragmentHomeBinding;
import com.brabenor.youjiang.model.UploadVideoBean;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.module.mainpage.view.FollowFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the Follow (index 0), Recommend (index 1) and Live (index 2) pages in a ViewPager. Reaching the Follow
 * page depends on login state.
 */
public class HomeFragment extends BaseFragment {


    /**
     * Set in onCreateView; until then it is null, which selectPosition checks.
     */
    private FragmentHomeBinding bind;

    /**
     * Filled by init in pager order; refresh and uploadVideo cast entries 0 to 2 to concrete
     * types, so reordering would cause a ClassCastException.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false);
        return bind.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarTextUtil.setDarkText(getActivity());
        // The alpha byte of 0x00ffffff is 0, so the status bar tint is fully transparent over the
        // title layout.
        StatusBarColorUtil.setTranslucentForImageViewInFragment(getActivity(), 0x00ffffff, bind.rlTitle);
        // init must run before setLoginStatus, which uses the pager and tab strip it sets up.
        // EventBus registration comes last, so login events are handled only once the views exist.
        init();
        setLoginStatus();
        EventBus.getDefault().register(this);
    }

    //当fragment的显示隐藏状态改变的时候调用
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the current page gets the visibility hint. Hiding this fragment while on page 1
        // sets page 1's hint to false and leaves the other pages' hints unchanged.
        fragments.get(bind.viewPager.getCurrentItem()).setUserVisibleHint(!hidden);
    }

    public void refresh() {
        // Refreshes only the visible page; an index outside 0 to 2 matches no case and nothing
        // happens.
        int currentItem = bind.viewPager.getCurrentItem();
        switch (currentItem) {
            case 0: {
                ((FollowFragment) fragments.get(0)).refresh();
                break;
            }
            case 1: {
                ((RecommendFragment) fragments.get(1)).refresh();
                break;
            }
            case 2: {
                ((LiveFragment) fragments.get(2)).refresh();
                break;
            }
        }
    }

    public void uploadVideo(UploadVideoBean uploadVideoBean) {
        // Depends on init having run, since index 0 is cast to FollowFragment after the page
        // switch.
        bind.viewPager.setCurrentItem(0);
        ((FollowFragment) fragments.get(0)).uploadVideo(uploadVideoBean);
    }

    public void selectPosition(int position) {
        // If the binding is not ready yet, the selection is retried once after 200 ms on a Handler
        // bound to the calling thread's Looper.
        if (bind != null)
            bind.viewPager.setCurrentItem(position);
        else {
            new Handler().postDelayed(() -> {
                bind.viewPager.setCurrentItem(position);
            }, 200);
        }
    }


    private void init() {
        //tab bar
        fragments.add(new FollowFragment());
        fragments.add(new RecommendFragment());
        fragments.add(new LiveFragment());

        // Child fragment manager, so the pages' lifecycles follow this fragment.
        bind.viewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragments));
        // 要在adapter设置完之后再进行操作
        bind.layoutTab.setViewPager(bind.viewPager, new String[]{"关注", "推荐", "直播"});
        // Tab 1 is styled by hand because setCurrentItem(1) below runs before the page listener is
        // added, so onPageSelected does not fire for it.
        changeTabTextStyle(1);
        // Clicking the strip's first child starts login with no follow-up listener, so nothing
        // else happens after login succeeds.
        bind.layoutTab.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new YJLogin(mContext).startLogin(null);
            }
        });
        bind.viewPager.setCurrentItem(1);
        // A limit of 2 keeps all three pages alive when switching.
        bind.viewPager.setOffscreenPageLimit(2);

        bind.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                changeTabTextStyle(i);
                // Clearing the persisted flag as well as the dot keeps init from showing the dot
                // again on the next creation.
                if (i == 0) {
                    SettingsUtil.setShowFollowRedDot(false);
                    hideFollowRedDot();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Handled by onClick below, which filters by view id.
        bind.tvSearch.setOnClickListener(this);

        //显示红点
        if (SettingsUtil.getShowFollowRedDot())
            showFollowRedDot();

    }

    private void changeTabTextStyle(int i) {
        // Both sizes are resolved on each call. For i = 1, tab 1 gets the large bold text1 style
        // and tabs 0 and 2 get the small normal text3 style.
        int textSizeSmall = getResources().getDimensionPixelSize(R.dimen.sw_32px);
        int textSizeLarge = getResources().getDimensionPixelSize(R.dimen.sw_42px);
        for (int index = 0; index < bind.layoutTab.getTabCount(); index++) {
            if (i == index) {
                bind.layoutTab.getTitleView(index).setTextColor(ContextCompat.getColor(mContext, R.color.text1));
                bind.layoutTab.getTitleView(index).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeLarge);
                bind.layoutTab.getTitleView(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                bind.layoutTab.getTitleView(index).setTextColor(ContextCompat.getColor(mContext, R.color.text3));
                bind.layoutTab.getTitleView(index).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSmall);
                bind.layoutTab.getTitleView(index).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }


    private void setLoginStatus() {
        // Logged in: swiping and the first tab's title are re-enabled, but the current page is not
        // changed.
        if (SettingsUtil.getLogin()) {
            bind.viewPager.setPagingEnabled(true);//viewPager设置为可以滑动
            ((ViewGroup) bind.layoutTab.getChildAt(0)).getChildAt(0).setClickable(true);//关注可点击
        } else {
            // Logged out: the pager is forced to Recommend before swiping is disabled, so the
            // Follow page cannot be reached by swipe or tap.
            bind.viewPager.setCurrentItem(1);
            bind.viewPager.setPagingEnabled(false);//viewPager设置为不可以滑动
            ((ViewGroup) bind.layoutTab.getChildAt(0)).getChildAt(0).setClickable(false);//关注不可点击
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeLoginState(LoginEvent loginEvent) {
        setLoginStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setTips(NotifyTipEvent notifyTip) {
        // The notify manager decides whether to show the dot; hiding also depends on the persisted
        // flag.
        if (NotifyManager.getInstance().isFollowNotify()) {
            showFollowRedDot();
        } else {
            //设置界面不显示红点才隐藏
            if (!SettingsUtil.getShowFollowRedDot())
                hideFollowRedDot();
        }

    }

    private void hideFollowRedDot() {
        bind.layoutTab.hideMsg(0);
    }

    private void showFollowRedDot() {
        bind.layoutTab.showDot(0);
        // Repositions the message view as a 6 dp dot to the right of and above the tab title. The
        // negative 7 dp bottom margin pulls it down toward the title's top edge.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bind.layoutTab.getMsgView(0).getLayoutParams();
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_tab_title);
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.tv_tab_title);
        layoutParams.width = DpUtil.dp2px(6);
        layoutParams.height = DpUtil.dp2px(6);
        layoutParams.setMargins(DpUtil.dp2px(2), 0, 0, -DpUtil.dp2px(7));
        bind.layoutTab.getMsgView(0).setLayoutParams(layoutParams);
        bind.layoutTab.getMsgView(0).setBackgroundResource(R.drawable.oval_red_tip_bg);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A repeated quick tap is dropped before any action runs.
        if (ClickController.isDoubleClick(v))
            return;
        switch (v.getId()) {
            case R.id.tvSearch:
                // Search opens only after a successful login callback; if the user is not logged
                // in, the login flow runs first.
                new YJLogin(getContext()).startLogin(new YJLogin.LoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        startActivity(new Intent(mContext, SearchActivity.class));
                    }
                });
                break;
        }
    }
}
