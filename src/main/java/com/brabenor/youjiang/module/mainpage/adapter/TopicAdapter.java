/*
 * Binds a list of recommended topics. Each row loads its cover, the first and last rows get extra
 * edge margins, and tapping a row opens TopicActivity. The constructor registers the adapter as
 * its own item-click listener, so onItemClick fires without the host adding one.
 */
package com.brabenor.youjiang.module.mainpage.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseSimpleAdapter;
import com.brabenor.youjiang.model.RecommendTopicModel;
import com.brabenor.youjiang.module.topic.TopicActivity;
import com.brabenor.youjiang.util.view.GlideImgUtils;

import java.util.List;

/**
 * 热门话题适配器
 */
public class TopicAdapter extends BaseSimpleAdapter<RecommendTopicModel.DataBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener{

    public TopicAdapter(Context context, @Nullable List<RecommendTopicModel.DataBean> data) {
        super(context, R.layout.item_recommend_topic, data);
        setOnItemClickListener(this);
    }

    @Override
    public void bindView(BaseViewHolder holder, RecommendTopicModel.DataBean item) {
        // Uses the application context for the load and passes img_default_head for both image
        // arguments.
        GlideImgUtils.loadImage(mContext.getApplicationContext(), (ImageView) holder.getView(R.id.riv_topic), item.getCoverPath(), R.mipmap.img_default_head, R.mipmap.img_default_head);
        int position = holder.getLayoutPosition();
        View view = holder.getView(R.id.flView);
        // The margins are written into the view's existing params object. Every branch sets both
        // sides, so a recycled view never keeps the margins of an earlier position.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        //显示左右的间隔
        if(position == 0) {
            //content左边的要多加3点
            layoutParams.leftMargin = ConvertUtils.dp2px(3);
            layoutParams.rightMargin = ConvertUtils.dp2px(0);
        }else if(position == getData().size()-1){
            layoutParams.leftMargin = ConvertUtils.dp2px(0);
            layoutParams.rightMargin = ConvertUtils.dp2px(15);
        }else{
            layoutParams.leftMargin = ConvertUtils.dp2px(0);
            layoutParams.rightMargin = ConvertUtils.dp2px(0);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked position indexes mData directly. The topic's uri goes to TopicActivity under
        // the key uri.
        RecommendTopicModel.DataBean dataBean = mData.get(position);
        Intent intent = new Intent(mContext, TopicActivity.class);
        intent.putExtra("uri", dataBean.getTopicUri());
        mContext.startActivity(intent);
    }
}
