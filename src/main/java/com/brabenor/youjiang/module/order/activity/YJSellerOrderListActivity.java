/*
 * Seller order-list screen. onCreate reads the opening tab from the intent, then initView builds
 * the tab titles and finds the tab strip, and initViewPager creates one fragment per
 * OrderStateEnum value and links the pager and the tab strip in both directions. onResume fetches
 * the per-state order counts and setMessage turns them into badges on the matching tabs. Tab
 * index, page index and enum ordinal are used as the same number everywhere, so the titles list,
 * the fragment list and the enum must stay in one order.
 */
package com.brabenor.youjiang.module.order.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_order.OrderStateEnum;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.base.BaseFragmentAdapter;
import com.brabenor.youjiang.model.SellerOrderCountBean;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.view.layout.tablayout.SlidingTabLayout;
import com.brabenor.youjiang.view.layout.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Seller order list: one SellerOrderListFragment per OrderStateEnum (all, pending payment,
 * shipment, receipt, evaluation, after-sale). The "orderType" extra (an OrderStateEnum) picks the
 * opening tab; the tab index is the enum ordinal.
 */
public class YJSellerOrderListActivity extends BaseActivityOld {

    @BindView(R.id.vp_order_list)
    ViewPager viewPager;

    /**
     * Found with findViewById in initView rather than bound, so it is null until initView runs.
     */
    private SlidingTabLayout tabLayout;

    /**
     * Six titles in the enum's order; a title added or moved here without a matching enum change
     * misaligns the tabs.
     */
    private List<String> mTitles;

    /**
     * Stays 0, the first tab, unless the extra names a state.
     */
    private int currentPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras the screen opens on the "all" tab.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // getSerializable gives null for a missing key, which is checked below; an extra of
            // another Serializable type would make this cast throw.
            OrderStateEnum stateEnum = (OrderStateEnum) bundle.getSerializable("orderType");
            if (null != stateEnum) {
                // The ordinal is the tab index: an ordinal of 2 opens the third tab.
                currentPager = stateEnum.ordinal();
            }
        }
        setTitle("订单管理");
        // initView must run before initViewPager, which reads mTitles and tabLayout; swapping the
        // two calls gives a NullPointerException.
        initView();
        initViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so the badges follow what was done in an order screen.
        getOrderCounts();
    }

    private void initView() {
        // An anonymous ArrayList subclass whose initializer block adds the titles; it reads
        // mContext from the base class.
        mTitles = new ArrayList<String>() {{
            add(mContext.getResources().getString(R.string.all_order));
            add(mContext.getResources().getString(R.string.pending_payment));
            add(mContext.getResources().getString(R.string.pending_shipment));
            add(mContext.getResources().getString(R.string.goods_tobe_recieved));
            add(mContext.getResources().getString(R.string.goods_tobe_evaluate));
            add("售后");
        }};

        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
    }

    private void getOrderCounts() {
        // The response comes back to the callback, which updates the badges only when it holds
        // data.
        YJHttpManager.getInstance().getRequest(this, RequestConfig.GET_SELLER_ORDER_COUNT, SellerOrderCountBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                // The parsed bean may be null, which the check below handles.
                SellerOrderCountBean bean = (SellerOrderCountBean) result.getObject();
                // Badges change only on a code 0 response with data; otherwise they stay.
                if (result.getCode() == 0 && bean != null && bean.getData() != null && bean.getCode() == 0) {
                    setMessage(bean.getData());
                }
            }
        });
    }

    /**
     * Badge indices follow the tab order; "all" and "evaluation" get none.
     */
    private void setMessage(SellerOrderCountBean.DataBean data) {
        // Each badge goes to the tab at the enum's ordinal; for example, a waitDeliver count of 3
        // puts a badge showing 3 on that state's tab.
        showMsg(OrderStateEnum.waitPay.ordinal(), data.getWaitPayCount());
        showMsg(OrderStateEnum.waitDeliver.ordinal(), data.getWaitDeliverCount());
        showMsg(OrderStateEnum.waitConfirm.ordinal(), data.getWaitConfirmCount());
        // The after-sale count is read directly from the field rather than through a getter.
        showMsg(OrderStateEnum.afterSale.ordinal(), data.afterSaleCount);
    }

    private void showMsg(int position, int num) {
        // Any count of 0 or below hides the badge, so a state whose orders are all handled loses
        // its badge on the next resume.
        if (num > 0) {
            tabLayout.showMsg(position, num);
            // Offsets the badge by 10 and 6, set again each time the badge is shown.
            tabLayout.setMsgMargin(position, 10, 6);
        } else {
            tabLayout.hideMsg(position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seller_order_list;
    }

    private void initViewPager() {
        // Fragments are added in declaration order, so page i serves the state whose ordinal is i.
        ArrayList<Fragment> mFragments = new ArrayList<>();
        for (OrderStateEnum state : OrderStateEnum.values()) {
            mFragments.add(SellerOrderListFragment.newInstance(state));
        }

        BaseFragmentAdapter mAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);

        viewPager.setAdapter(mAdapter);
        // false jumps to the opening page without a scroll animation.
        viewPager.setCurrentItem(currentPager, false);
        // Every page stays alive once created.
        viewPager.setOffscreenPageLimit(mFragments.size());
        // The titles array must have as many entries as there are pages, one per tab.
        tabLayout.setViewPager(viewPager, mTitles.toArray(new String[0]));
        // Sets the tab strip to the same starting index as the pager.
        tabLayout.setCurrentTab(currentPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted tab in step when the user swipes between pages.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager; with onPageSelected above, the tab strip and
                // pager follow each other in both directions.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
