/*
 * Shows the buyer's orders as five swipeable tabs (all, pending payment, pending shipment, to be
 * received, to be evaluated), each a BuyersOrderListFragment, with count badges from the server.
 * onCreate reads the requested order state from the intent to choose the starting tab. It then
 * calls initView, which builds the titles and finds the tab strip, before initViewPager, which
 * needs both, so that order matters. Each onResume asks for the state counts again, and setMessage
 * puts them on tab badges 1–4 and the after-sale tip. The pager and the tab strip keep each other
 * in sync through two listeners.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_order.OrderStateEnum;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.base.BaseFragmentAdapter;
import com.brabenor.youjiang.model.StateCountsBean;
import com.brabenor.youjiang.module.order.activity.BuyerAfterSaleActivity;
import com.brabenor.youjiang.module.order.activity.BuyersOrderListFragment;
import com.brabenor.youjiang.module.order.activity.YJSellerOrderListActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.view.layout.tablayout.SlidingTabLayout;
import com.brabenor.youjiang.view.layout.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class YJBuyerOrderListActivity extends BaseActivityOld {

    @BindView(R.id.ibBack)
    ImageButton ibBack;

    @BindView(R.id.btnAfterSale)
    Button btnAfterSale;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Found with findViewById in initView rather than bound, so it is null until initView runs;
     * initViewPager and setMessage both use it.
     */
    private SlidingTabLayout tabLayout;

    /**
     * Tab titles; index i labels the i-th fragment added in initViewPager and is the badge index
     * used in setMessage.
     */
    private List<String> mTitles;

    private BuyersOrderListFragment buyersOrderFragment0,buyersOrderFragment1;

    /**
     * Index of the starting tab; it stays 0 (all orders) when the intent carries no extras.
     */
    private int currentPager;

    @BindView(R.id.tvTip)
    TextView tvTip;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // The enum's ordinal is used directly as the tab index, so an ordinal of 2 opens the
            // third tab.
            OrderStateEnum stateEnum = (OrderStateEnum) bundle.getSerializable("orderType");
            currentPager = stateEnum.ordinal();
            // only five tabs exist, clamp to the last one
            if (currentPager >= 5) {
                currentPager = 4;
            }
        }
        setTitle(getString(R.string.activity_title_buyers_order));
        initView();
        initViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the badges refresh whenever the user comes back to this screen.
        getStateCounts();
    }

    private void initView() {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OctopusASMEventPicker.trackViewOnClick(v);
                finish();
            }
        });

        btnAfterSale.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                OctopusASMEventPicker.trackViewOnClick(v);
                startActivity(new Intent(mContext, BuyerAfterSaleActivity.class));
            }
        });

        // Double-brace initialization creates an anonymous ArrayList subclass; the order of the
        // adds fixes the tab positions.
        mTitles = new ArrayList<String>() {{
            add(mContext.getResources().getString(R.string.all_order));
            add(mContext.getResources().getString(R.string.pending_payment));
            add(mContext.getResources().getString(R.string.pending_shipment));
            add(mContext.getResources().getString(R.string.goods_tobe_recieved));
            add(mContext.getResources().getString(R.string.goods_tobe_evaluate));
        }};

        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
    }

    public void getStateCounts() {
        // Asynchronous request, so the badges update later through the callback and not during
        // onResume itself.
        YJHttpManager.getInstance().getRequest(this, RequestConfig.GET_STATE_COUNTS, StateCountsBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                StateCountsBean stateCountsBean = (StateCountsBean) result.getObject();
                // Badges change only when both the transport code and the body's own code are 0
                // and data is present; otherwise the previous badges stay as they were.
                if (result.getCode() == 0 && stateCountsBean != null && stateCountsBean.getData() != null && stateCountsBean.getCode() == 0) {
                    setMessage(stateCountsBean);
                }
            }
        });
    }

    /**
     * Tab 0 (all orders) never gets a badge; each other tab shows its count with the fixed badge
     * margin (10, 6) or hides the badge.
     */
    public void setMessage(StateCountsBean bean){
        if (bean.getData().getWaitPay() > 0) {
            tabLayout.showMsg(1, bean.getData().getWaitPay());
            tabLayout.setMsgMargin(1, 10, 6);
        } else {
            tabLayout.hideMsg(1);
        }
        if (bean.getData().getWaitDeliver() != 0) {
            tabLayout.showMsg(2, bean.getData().getWaitDeliver());
            tabLayout.setMsgMargin(2, 10, 6);
        } else {
            tabLayout.hideMsg(2);
        }
        if (bean.getData().getWaitConfirm() > 0) {
            tabLayout.showMsg(3, bean.getData().getWaitConfirm());
            tabLayout.setMsgMargin(3, 10, 6);
        } else {
            tabLayout.hideMsg(3);
        }
        if (bean.getData().getWaitRate() > 0) {
            tabLayout.showMsg(4, bean.getData().getWaitRate());
            tabLayout.setMsgMargin(4, 10, 6);
        } else {
            tabLayout.hideMsg(4);
        }
        // The after-sale count goes into tvTip rather than onto a tab; for example, a count of 3
        // shows the text "3", because concatenating with "" turns the int into a string.
        if (bean.getData().afterSale > 0) {
            tvTip.setVisibility(View.VISIBLE);
            tvTip.setText("" + bean.getData().afterSale);
        } else {
            tvTip.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buyer_order_list;
    }

    private void initViewPager() {
        ArrayList<Fragment> mFragments = new ArrayList<>();

        buyersOrderFragment0 = BuyersOrderListFragment.newInstance(OrderStateEnum.all);
        buyersOrderFragment1 = BuyersOrderListFragment.newInstance(OrderStateEnum.waitPay);
        BuyersOrderListFragment buyersOrderFragment2 = BuyersOrderListFragment.newInstance(OrderStateEnum.waitDeliver);
        BuyersOrderListFragment buyersOrderFragment3 = BuyersOrderListFragment.newInstance(OrderStateEnum.waitConfirm);
        BuyersOrderListFragment buyersOrderFragment4 = BuyersOrderListFragment.newInstance(OrderStateEnum.waitRate);

        mFragments.add(buyersOrderFragment0);
        mFragments.add(buyersOrderFragment1);
        mFragments.add(buyersOrderFragment2);
        mFragments.add(buyersOrderFragment3);
        mFragments.add(buyersOrderFragment4);

        // The adapter takes the fragments and mTitles together, so the two lists must keep the
        // same order and length.
        BaseFragmentAdapter mAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);

        viewPager.setAdapter(mAdapter);
        // The jump is not animated, so the starting tab appears at once.
        viewPager.setCurrentItem(currentPager, false);
        // A limit of 6 is more than the four neighbours any of the five pages can have, so every
        // fragment stays created while the user swipes.
        viewPager.setOffscreenPageLimit(6);
        // The strip is attached only after the adapter is set, and it is given the same titles in
        // the same order.
        tabLayout.setViewPager(viewPager, mTitles.toArray(new String[0]));
        tabLayout.setCurrentTab(currentPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab indicator on the page the user swiped to.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap on a tab moves the pager to that tab's page, with animation.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @Override
    public void rightControlHandle(){
        super.rightControlHandle();
        startActivity(new Intent(mContext,YJSellerOrderListActivity.class));
    }
}
