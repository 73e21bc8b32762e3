/*
 * Shows a buyer's after-sale orders by hosting one BuyersOrderListFragment for the afterSale state
 * inside flContent. The screen has a fixed title and a back button that closes it. The views
 * looked up in initView come from the layout named by getLayoutId, so that layout must contain
 * tvBack, tvTitle and flContent.
 */
package com.brabenor.youjiang.module.order.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_order.OrderStateEnum;
import com.brabenor.youjiang.base.BaseActivityOld;

public class BuyerAfterSaleActivity extends BaseActivityOld {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Reports the click to the tracking library before the screen is closed.
                OctopusASMEventPicker.trackViewOnClick(v);
                finish();
            }
        });
        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText("售后订单");

        BuyersOrderListFragment buyersOrderListFragment = BuyersOrderListFragment.newInstance(OrderStateEnum.afterSale);
        FragmentManager        mFragmentManager         = getSupportFragmentManager();
        FragmentTransaction    mFragmentTransaction     = mFragmentManager.beginTransaction();
        // replace is used rather than add, so running initView again swaps the fragment instead of
        // stacking a second one.
        mFragmentTransaction.replace(R.id.flContent, buyersOrderListFragment);
        mFragmentTransaction.commit();
    }

    @Override public int getLayoutId() {
        return R.layout.activity_buyer_after_sale;
    }
}
