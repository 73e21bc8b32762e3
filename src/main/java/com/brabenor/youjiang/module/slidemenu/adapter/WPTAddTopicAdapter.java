/*
 * Lists topics that can be attached to a post, showing each topic's name, its view count formatted
 * by PriceUtil.getWan, and a contest badge.
 */
package com.brabenor.youjiang.module.slidemenu.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseSimpleAdapter;
import com.brabenor.youjiang.module.slidemenu.model.AddTopicModel;

import java.util.List;

public class WPTAddTopicAdapter extends BaseSimpleAdapter<AddTopicModel.DataBean.ListBean, BaseViewHolder> {

    public WPTAddTopicAdapter(Context context, List<AddTopicModel.DataBean.ListBean> data) {
        super(context, R.layout.item_add_topic, data);
    }

    @Override
    public void bindView(BaseViewHolder helper, AddTopicModel.DataBean.ListBean item) {
        helper.setText(R.id.tvTopic, item.getTopicName());
        helper.setText(R.id.tvBrowse, PriceUtil.getWan(item.getViewNumber()));
        // The badge shows only when isCompetition is exactly 1. Any other value hides it, which
        // also clears a badge left on a recycled row.
        if (item.getIsCompetition() == 1) {
            helper.getView(R.id.ivContest).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivContest).setVisibility(View.GONE);
        }
    }
}
