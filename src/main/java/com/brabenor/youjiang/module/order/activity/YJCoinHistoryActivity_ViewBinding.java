/*
 * Connects YJCoinHistoryActivity's view fields to the views of its layout and clears them again. A
 * constructor looks up each view by id under a root view and casts it to the field's type. unbind
 * later sets the same fields to null, and the base binding class handles the inherited fields in
 * both steps.
 */
package com.brabenor.youjiang.module.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;

public class YJCoinHistoryActivity_ViewBinding extends BaseActivityOld_ViewBinding {

    private YJCoinHistoryActivity target;

    public YJCoinHistoryActivity_ViewBinding(YJCoinHistoryActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public YJCoinHistoryActivity_ViewBinding(YJCoinHistoryActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws an exception naming the field if the id is absent or the view has a
        // different type.
        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
        target.rvCoin = Utils.findRequiredViewAsType(source, R.id.rv_coin, "field 'rvCoin'", RecyclerView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'llEmptyView'", LinearLayout.class);
        target.tvExpireRemindYjcoin = Utils.findRequiredViewAsType(source, R.id.tv_expire_remind_coin, "field 'tvExpireRemindYjcoin'", TextView.class);
        target.tvExpireRemindText = Utils.findRequiredViewAsType(source, R.id.tv_expire_remind_text, "field 'tvExpireRemindText'", TextView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    public void unbind() {
        YJCoinHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call throw instead of running again.
        this.target = null;

        target.llTip = null;
        target.rvCoin = null;
        target.tvMoney = null;
        target.tvDetail = null;
        target.llEmptyView = null;
        target.tvExpireRemindYjcoin = null;
        target.tvExpireRemindText = null;
        target.swipeToLoadLayout = null;
        // Runs after this class's fields are cleared so the base class releases its own bindings.
        super.unbind();
    }
}
