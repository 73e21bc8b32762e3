/*
 * Renders feed entries as one line of styled, clickable text and, for likes, a strip of up to four
 * cover thumbnails. convert picks the sentence by bizType. Type 2 with a non-empty user list says
 * the author followed up to three users. Type 1 with a non-empty item list says the author liked
 * one named work or a counted number of works. getCoverPath and getLikeUserNickname share one
 * switch on item type (video, masterpiece, report) to get a cover URL or an author from each liked
 * item. Each name span is built by StringBuilderUtil with the onTextClick held at bind time, so
 * rows bound before setOnTextClick carry the earlier listener.
 */
package com.brabenor.youjiang.module.slidemenu.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.interfaces.OnTextClick;
import com.brabenor.youjiang.model.AuthorInfoBean;
import com.brabenor.youjiang.model.GossipBean;
import com.brabenor.youjiang.model.VideoDetail;
import com.brabenor.youjiang.tools.StringBuilderUtil;
import com.brabenor.youjiang.util.app.PixelUtil;

import java.util.List;

public class GossipAdapter extends BaseQuickAdapter<GossipBean, BaseViewHolder> {

    private OnTextClick onTextClick;
    /**
     * The pixel sizes are computed once in the constructor, 15dp for names and verbs and 12dp for
     * the time. They stay 0 when the context is null.
     */
    private int px15;
    private int px12;
    private int px60;

    public void setOnTextClick(OnTextClick onTextClick) {
        this.onTextClick = onTextClick;
    }

    public GossipAdapter(Context context, List<GossipBean> dataList) {
        super(R.layout.gossip_item, dataList);
        if (context != null) {
            px15 = PixelUtil.dp2px(context, 15);
            px12 = PixelUtil.dp2px(context, 12);
            px60 = PixelUtil.dp2px(context, 60);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, GossipBean item) {
        RoundedImageView ivHeadimg = (RoundedImageView) helper.getView(R.id.iv_headimg);
        TextView tvGossip = (TextView) helper.getView(R.id.tv_gossip);
        // LinkMovementMethod lets the clickable spans built below receive taps. Without it the
        // names still show but don't respond.
        tvGossip.setMovementMethod(LinkMovementMethod.getInstance());
        LinearLayout llWorks = (LinearLayout) helper.getView(R.id.ll_works);
        View viewSpace = helper.getView(R.id.view_space);
        ImageView ivOneWorks = (ImageView) helper.getView(R.id.iv_one_works);
        ImageView ivTwoWorks = (ImageView) helper.getView(R.id.iv_two_works);
        ImageView ivThreeWorks = (ImageView) helper.getView(R.id.iv_three_works);
        ImageView ivFourWorks = (ImageView) helper.getView(R.id.iv_four_works);

        // Registering these ids makes BaseQuickAdapter route taps on the avatar and the thumbnails
        // to its item child click listener, not to the row's click.
        helper.addOnClickListener(R.id.iv_headimg)
                .addOnClickListener(R.id.iv_one_works)
                .addOnClickListener(R.id.iv_two_works)
                .addOnClickListener(R.id.iv_three_works)
                .addOnClickListener(R.id.iv_four_works);

        int bizType = item.getBizType();
        String formatCreateTime = item.getFormatCreateTime();
        AuthorInfoBean authorInfo = item.getAuthorInfo();
        // authorInfo must be non-null, because it is read here and again for the avatar at the
        // end.
        String nickname = authorInfo.getNickname();

        List<VideoDetail.AuthorInfoBean> userList = item.getUserList();
        List<GossipBean.ItemListBean> itemList = item.getItemList();
        // An entry that matches neither branch, such as another bizType or an empty list, only
        // gets its avatar updated below, and its text and strip visibility stay as they were set
        // before.
        if (bizType == 2 && userList != null && userList.size() > 0) {
            if (userList.size() == 1) {

                // The author's own span passes null in the place where the followed-user spans
                // below pass a user bean.
                SpannableStringBuilder spannableStringBuilder = StringBuilderUtil.newClickGossipBuilder(mContext, nickname, px15,
                        R.color.color_576b95, item, null, onTextClick);

                String nickname1 = userList.get(0).nickname;
                StringBuilderUtil.addBuilder(mContext, spannableStringBuilder, " 关注了 ", px15, R.color.color_999999);
                StringBuilderUtil.addClickGossipBuilder(mContext, spannableStringBuilder, nickname1, px15, R.color.color_576b95, item, userList.get(0), onTextClick);
                // The time goes last at 12dp, smaller than the 15dp names, so one followed user
                // reads as A 关注了 B followed by the time.
                StringBuilderUtil.addBuilder(mContext, spannableStringBuilder, " " + formatCreateTime, px12, R.color.color_999999);

                tvGossip.setText(spannableStringBuilder);
            } else if (userList.size() == 2) {

                SpannableStringBuilder spannableStringBuilder = StringBuilderUtil.newClickGossipBuilder(mContext, nickname, px15,
                        R.color.color_576b95, item, null, onTextClick);

                String nickname1 = userList.get(0).nickname;
                String nickname2 = userList.get(1).nickname;

                StringBuilderUtil.addBuilder(mContext, spannableStringBuilder, " 关注了 ", px15, R.color.color_999999);
                StringBuilderUtil.addClickGossipBuilder(mContext, spannableStringBuilder, nickname1, px15, R.color.color_576b95, item, userList.get(0), onTextClick);
                // Two users are joined with 和, which gives A 关注了 B 和 C followed by the time.
                StringBuilderUtil.addBuilder(mContext, spannableStringBuilder, " 和 ", px15, R.color.color_999999);
                StringBuilderUtil.addClickGossipBuilder(mContext, spannableStringBuilder, nickname2, px15, R.color.color_576b95, item, userList.get(1), onTextClick);
                StringBuilderUtil.addBuilder(mContext, spannableStringBuilder, " " + formatCreateTime, px12, R.color.color_999999);

                tvGossip.setText(spannableStringBuilder);
            } else if (userList.size() > 2) {
                SpannableStringBuilder spannableStringBuilder = StringBuilderUtil.newClickGossipBuilder(mContext, nickname, px15,
                        R.color.color_576b95, item, null, onTextClick);

                String nickname1 = userList.get(0).nickname;
                String nickname2 = userList.get(1).nickname;
                String nickname3 = userList.get(2).nickname;

                StringBuilderUtil.addBuilder(mContext, spannableStringBuilder, " 关注了 ", px15, R.color.color_999999);
                StringBuilderUtil.addClickGossipBuilder(mContext, spannableStringBuilder, nickname1, px15, R.color.color_576b95, item, userList.get(0), onTextClick);
                StringBuilderUtil.addBuilder(mContext, spannableStringBuilder, " ，", px15, R.color.color_999999);
                StringBuilderUtil.addClickGossipBuilder(mContext, spannableStringBuilder, nickname2, px15, R.color.color_576b95, item, userList.get(1), onTextClick);
                StringBuilderUtil.addBuilder(mContext, spannableStringBuilder, " ，", px15, R.color.color_999999);
                StringBuilderUtil.addClickGossipBuilder(mContext, spannableStringBuilder, nickname3, px15, R.color.color_576b95, item, userList.get(2), onTextClick);
                StringBuilderUtil.addBuilder(mContext, spannableStringBuilder, " " + formatCreateTime, px12, R.color.color_999999);

                tvGossip.setText(spannableStringBuilder);

            }
            // Follow entries hide the thumbnail strip and show the spacer instead, and the like
            // branch below does the opposite.
            llWorks.setVisibility(View.GONE);
            viewSpace.setVisibility(View.VISIBLE);
        } else if (bizType == 1 && itemList != null && itemList.size() > 0) {
            // A single item of type 1, 2 or 3 names its author. An item of another type has no
            // author, so getLikeUserNickname returns null and the row counts it as below.
            if (itemList.size() == 1 && getLikeUserNickname(itemList.get(0)) != null) {
                SpannableStringBuilder spannableStringBuilder = StringBuilderUtil.newClickGossipBuilder(mContext, nickname, px15,
                        R.color.color_576b95, item, null, onTextClick);
                // The check above guarantees this second call returns non-null, so reading
                // bean.nickname doesn't dereference null.
                VideoDetail.AuthorInfoBean bean = getLikeUserNickname(itemList.get(0));
                StringBuilderUtil.addBuilder(mContext, spannableStringBuilder, " 喜欢了 ", px15, R.color.color_999999);
                StringBuilderUtil.addClickGossipBuilder(mContext, spannableStringBuilder, bean.nickname, px15, R.color.color_576b95, item,bean, onTextClick);
                StringBuilderUtil.addBuilder(mContext, spannableStringBuilder, " 的作品", px15, R.color.color_999999);
                StringBuilderUtil.addBuilder(mContext, spannableStringBuilder, " " + formatCreateTime, px12, R.color.color_999999);
                tvGossip.setText(spannableStringBuilder);
            } else {

                SpannableStringBuilder spannableStringBuilder = StringBuilderUtil.newClickGossipBuilder(mContext, nickname, px15,
                        R.color.color_576b95, item, null, onTextClick);

                // Several liked works, or one with no author, show only a count, for example three
                // items give " 喜欢了3个作品", with no names.
                StringBuilderUtil.addBuilder(mContext, spannableStringBuilder, " 喜欢了" + itemList.size() + "个作品", px15, R.color.color_999999);
                StringBuilderUtil.addBuilder(mContext, spannableStringBuilder, " " + formatCreateTime, px12, R.color.color_999999);
                tvGossip.setText(spannableStringBuilder);

            }

            // Every item is visited, but only indexes 0 to 3 map to a view. With six items, covers
            // load for the first four, while indexes 4 and 5 leave imageView null and are skipped.
            for (int i = 0; i < itemList.size(); i++) {
                String coverPath = getCoverPath(itemList.get(i));

                ImageView imageView = null;
                if (i == 0) {
                    imageView = ivOneWorks;
                } else if (i == 1) {
                    imageView = ivTwoWorks;
                } else if (i == 2) {
                    imageView = ivThreeWorks;
                } else if (i == 3) {
                    imageView = ivFourWorks;
                }

                // An empty cover path, which getCoverPath returns for an unknown type, skips
                // loading, so that view keeps whatever image it held.
                if (imageView != null && !TextUtils.isEmpty(coverPath)) {
                    GlideLoader.loadImage(mContext, coverPath, imageView);
                }
            }

            // The count sets the thumbnail visibility. Four or more items show all four
            // thumbnails.
            if (itemList.size() == 1) {
                ivOneWorks.setVisibility(View.VISIBLE);
                ivTwoWorks.setVisibility(View.GONE);
                ivThreeWorks.setVisibility(View.GONE);
                ivFourWorks.setVisibility(View.GONE);
            } else if (itemList.size() == 2) {
                ivOneWorks.setVisibility(View.VISIBLE);
                ivTwoWorks.setVisibility(View.VISIBLE);
                ivThreeWorks.setVisibility(View.GONE);
                ivFourWorks.setVisibility(View.GONE);
            } else if (itemList.size() == 3) {
                ivOneWorks.setVisibility(View.VISIBLE);
                ivTwoWorks.setVisibility(View.VISIBLE);
                ivThreeWorks.setVisibility(View.VISIBLE);
                ivFourWorks.setVisibility(View.GONE);
            } else if (itemList.size() >= 4) {
                ivOneWorks.setVisibility(View.VISIBLE);
                ivTwoWorks.setVisibility(View.VISIBLE);
                ivThreeWorks.setVisibility(View.VISIBLE);
                ivFourWorks.setVisibility(View.VISIBLE);
            }

            llWorks.setVisibility(View.VISIBLE);
            viewSpace.setVisibility(View.GONE);
        }
        String headimgurl = authorInfo.getHeadimgurl();
        // The avatar loads for every entry, whatever its bizType, with the default head image as
        // the placeholder.
        GlideLoader.loadImage(mContext, headimgurl, ivHeadimg, R.mipmap.img_default_head);

    }

    /**
     * Returns the cover URL for types 1, 2 and 3 from the video, masterpiece or report, and an
     * empty string for any other type. The sub-object for the item's type must be non-null.
     */
    private String getCoverPath(GossipBean.ItemListBean itemListBean) {
        int type = itemListBean.getType();
        String coverPath = "";

        switch (type) {
            case 1://视频
                coverPath = itemListBean.getVideo().coverPath;
                break;
            case 2://作品
                coverPath = itemListBean.getMasterpiece().getCover();
                break;
            case 3://报备
                coverPath = itemListBean.getReport().getCover();
                break;
            default:
                break;
        }
        return coverPath;
    }

    /**
     * Uses the same type switch as getCoverPath to return the liked work's author, or null for any
     * other type. convert reads that null as the cue to show a count instead of a name.
     */
    private VideoDetail.AuthorInfoBean getLikeUserNickname(GossipBean.ItemListBean itemListBean) {
        int type = itemListBean.getType();
        VideoDetail.AuthorInfoBean bean = null;

        switch (type) {
            case 1://视频
                bean = itemListBean.getVideo().authorInfo;
                break;
            case 2://作品
                bean = itemListBean.getMasterpiece().getAuthorInfo();
                break;
            case 3://报备
                bean = itemListBean.getReport().getAuthorInfo();
                break;
            default:
                break;
        }
        return bean;
    }
}
