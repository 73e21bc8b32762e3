/*
 * Binds a ranked list of users for a topic. Each row shows an avatar, name, video count, like
 * count, rank badge and follow button, and tapping a row opens that user's center page. Ranks are
 * read from sortMap, which addData fills after each page is appended, so bindView depends on
 * addData having ranked every item it shows. reqFollow sends a follow or unfollow request and
 * flips the row's follow flag on success, and showFollowDelDlg asks for confirmation before
 * sending an unfollow.
 */
package com.brabenor.youjiang.module.topic.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.base.BaseSimpleAdapter;
import com.brabenor.youjiang.model.HttpCommonBean;
import com.brabenor.youjiang.model.TopicRankModel;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.view.GlideImgUtils;
import com.brabenor.youjiang.view.dialog.DialogBottomUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class TopicRankAdapter extends BaseSimpleAdapter<TopicRankModel.DataBean.ListBean, BaseViewHolder> implements
        BaseQuickAdapter.OnItemClickListener {
    /**
     * Maps a real like count to the rank of the first item seen with that count. Keys persist
     * across pages until addData finds the list empty, so a later page with an already seen count
     * reuses the earlier rank.
     */
    private HashMap<Integer, Integer> sortMap = new HashMap<>();
    //默认从1开始,如果刷新需要置1
    private int sort = 1;

    public TopicRankAdapter(Context context, List<TopicRankModel.DataBean.ListBean> data) {
        super(context, R.layout.item_topic_rank, data);
        setOnItemClickListener(this);
    }

    @Override
    public void bindView(BaseViewHolder holder, TopicRankModel.DataBean.ListBean it) {
        // =========================数据区=========================
        int position = holder.getLayoutPosition();

        GlideImgUtils.loadImage(mContext.getApplicationContext(), holder.getView(R.id.iv_head), it.getUserCover(), R
                .mipmap.img_default_head, R.mipmap.img_default_head);
        holder.setText(R.id.tv_userName, it.getNickname())
                .setText(R.id.tv_content, "话题相关视频" + it.getVideoCount() + "个")
                .setText(R.id.tv_likeNum, it.getZanCount() + "");
        TextView tvRank = holder.getView(R.id.tv_rank);
        tvRank.setText(sortMap.get(it.getRealZanCount()) + "");
        ImageView ivRank = holder.getView(R.id.iv_rank);

        // Both views are hidden first because rows are recycled and a row must not keep the other
        // view visible. Ranks 1 to 3 then show a medal image with no number, and any other rank
        // shows the number instead.
        tvRank.setVisibility(View.GONE);
        ivRank.setVisibility(View.GONE);
        switch (sortMap.get(it.getRealZanCount())) {
            case 1:
                ivRank.setVisibility(View.VISIBLE);
                ivRank.setImageResource(R.mipmap.ic_topic_rank_one);
                break;
            case 2:
                ivRank.setVisibility(View.VISIBLE);
                ivRank.setImageResource(R.mipmap.ic_topic_rank_two);
                break;
            case 3:
                ivRank.setVisibility(View.VISIBLE);
                ivRank.setImageResource(R.mipmap.ic_topic_rank_three);
                break;
            default:
                tvRank.setVisibility(View.VISIBLE);
                break;
        }

        TextView tvTrackContent = holder.getView(R.id.tv_track);
        // The follow button style is set in both branches because rows are recycled. Taps on the
        // button and on ll_right go to the adapter's child click listener, not to onItemClick.
        if (it.isIsFollow()) {
            tvTrackContent.setText("已关注");
            tvTrackContent.setTextColor(Color.parseColor("#999999"));
            tvTrackContent.setBackgroundResource(R.drawable.round_999999_bg_r4);
        } else {
            tvTrackContent.setText("关注");
            tvTrackContent.setTextColor(Color.parseColor("#F13E5E"));
            tvTrackContent.setBackgroundResource(R.drawable.border_f23a5f_r4);
        }
        holder.addOnClickListener(R.id.tv_track).addOnClickListener(R.id.ll_right);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TopicRankModel.DataBean.ListBean bean = getData().get(position);
        // Rows without a user uri do nothing on tap.
        if (!TextUtils.isEmpty(bean.getUserinfoUri())) {
            Intent intent = new Intent(mContext, UserCenterActivity.class);
            intent.putExtra("uri", bean.getUserinfoUri());
            mContext.startActivity(intent);
        }
    }

    public void reqFollow(final int position, final boolean isFollow) {
        final TopicRankModel.DataBean.ListBean bean = getData().get(position);

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("uri", bean.getUserinfoUri());

        // isFollow picks the add or delete endpoint, and the same uri parameter serves both.
        String url = isFollow ? RequestConfig.GENERAL_COMMENT_POST_FOLLOW_ADD : RequestConfig
                .GENERAL_COMMENT_POST_FOLLOW_DELETE;
        YJHttpManager.getInstance().getRequest(mContext, url, params, HttpCommonBean.class, new YJHttpManager
                .YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult httpResult) throws Exception {
                if (httpResult == null) {
                    return;
                }
                HttpCommonBean data = (HttpCommonBean) httpResult.getObject();
                // On success the flag is inverted rather than set to isFollow, then the whole list
                // is redrawn. A null result is ignored, and any non-zero code only shows the
                // server message.
                if (data.getCode() == 0) {
                    bean.setIsFollow(!bean.isIsFollow());
                    getData().set(position, bean);
                    notifyDataSetChanged();
                } else {
                    ToastUtil.show(data.getMsg());
                }
            }
        });

    }

    public void showFollowDelDlg(final int position) {
        DialogBottomUtil dialogBottomUtil = new DialogBottomUtil(mContext);

        dialogBottomUtil.addData(mContext.getString(R.string.popup_cancel_the_attention), 256);
        dialogBottomUtil.setDialogListClick(new DialogBottomUtil.OnDialogListClick() {
            @Override
            public void onClick(int index) {
                // The list holds a single entry, so any click counts as confirmation: the dialog
                // closes and an unfollow is sent.
                dialogBottomUtil.close();

                reqFollow(position, false);
            }
        });
        dialogBottomUtil.open();
    }

    @Override
    public void addData(Collection newData) {
        // Emptiness is checked before super.addData appends, so only the first page after a clear
        // restarts ranking at 1. Later pages continue from the current counter.
        if (ObjectUtils.isEmpty(getData())) {
            //重新从第一个开始排序
            sort = 1;
            sortMap.clear();
        }
        super.addData(newData);

        // Example: counts 50, 50 and 30 on the first page give ranks 1, 1 and 3, leaving sort at 4
        // for the next page.
        sort(newData);

    }

    // Items with the same like count share the rank of the first one; the counter still advances per item
    private void sort(Collection<? extends TopicRankModel.DataBean.ListBean> newData) {
        for (Object obj : newData) {
            if (obj instanceof TopicRankModel.DataBean.ListBean) {
                int realZanCount = ((TopicRankModel.DataBean.ListBean) obj).getRealZanCount();
                if (!sortMap.containsKey(realZanCount)) {
                    sortMap.put(realZanCount, sort);
                }
                sort++;
            }
        }
    }


}
