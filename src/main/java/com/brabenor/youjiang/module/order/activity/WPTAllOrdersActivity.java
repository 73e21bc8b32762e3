/*
 * Hosts a single order list picked by the type extra. SellerUri adds a buyer-order fragment with
 * flag 6, and BuyerUri adds a seller-order fragment with flag 5; both fragments get the strUri
 * extra.
 */
package com.brabenor.youjiang.module.order.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;

public class WPTAllOrdersActivity extends BaseActivityOld {

    private String type;
    private String strUri;


    @Override
    public int getLayoutId() {
        return R.layout.activity_all_orders;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.builders_all_orders));
        Intent intent = getIntent();
        type = intent.getStringExtra("type");

        strUri = intent.getStringExtra("strUri");

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Any other or missing type adds no fragment, so the container stays empty.
        if ("SellerUri".equals(type)) {
            BuyersOrderBaseFragment buyersListEvaluation = BuyersOrderBaseFragment.newInstance(6, strUri);
            // Add and show run in one transaction, which is committed straight away.
            fragmentTransaction.add(R.id.fl_context, buyersListEvaluation).show(buyersListEvaluation).commit();
        } else {
            if ("BuyerUri".equals(type)) {
                // Flag 5 makes the fragment load buyer orders by this uri instead of by a state
                // filter.
                SellerOrderBaseFragment merchandiseListEvaluation = SellerOrderBaseFragment.newInstance(5, strUri);
                fragmentTransaction.add(R.id.fl_context, merchandiseListEvaluation).show(merchandiseListEvaluation).commit();
            }
        }

    }

}
