/*
 * Binds search results for user accounts: avatar, nickname, and either a follow button or a go
 * arrow. The follow button shows only for accounts the current user neither follows nor is. That
 * is tested by comparing the item's user URI with the URI read when the adapter was built. Taps on
 * the follow button go to the adapter's item-child click listener.
 */
package com.brabenor.youjiang.module.slidemenu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.model.SearchYJIDBean;
import com.brabenor.youjiang.util.view.GlideImgUtils;

import java.util.List;

public class SearchYJIDAdapter extends BaseQuickAdapter<SearchYJIDBean.DataBean, BaseViewHolder> {
    /**
     * Read once when the adapter is created and reused for every row by isMySelf.
     */
    private String myUri = SettingsUtil.getUserUri();

    public SearchYJIDAdapter(Context context, List<SearchYJIDBean.DataBean> msgData) {
        super(R.layout.item_search_yj_id, msgData);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SearchYJIDBean.DataBean item) {
        RoundedImageView ivHead = (RoundedImageView) viewHolder.getView(R.id.iv_yjid_head);
        TextView tvNickname = (TextView) viewHolder.getView(R.id.tv_yjid_name);
        TextView tvFollow = (TextView) viewHolder.getView(R.id.tv_yjid_follow);
        ImageView ivGoto = (ImageView) viewHolder.getView(R.id.iv_yjid_goto);
        String headimgurl = item.getHeadimgurl();
        String nickname = item.getNickname();
        boolean isFollow = item.isIsFollow();

        GlideImgUtils.loadImage(mContext, ivHead, headimgurl, R.mipmap.img_default_head, R.mipmap.img_default_head);
        if (TextUtils.isEmpty(nickname)) {
            tvNickname.setText("");
        } else {
            tvNickname.setText(nickname);
        }

        // Both views are set in each branch because holders are recycled. A followed account or
        // the user's own entry gets the arrow instead of the button.
        if (!isFollow && !isMySelf(item.getUserinfoUri())) {
            ivGoto.setVisibility(View.GONE);
            tvFollow.setVisibility(View.VISIBLE);
            tvFollow.setText("+ 关注");
            tvFollow.setBackgroundResource(R.drawable.bg_follow_no);
        } else {
            ivGoto.setVisibility(View.VISIBLE);
            tvFollow.setVisibility(View.GONE);
        }

        viewHolder.addOnClickListener(R.id.tv_yjid_follow);

    }

    /**
     * True only when both URIs are non-empty and equal after trimming, so "abc " matches "abc" but
     * an empty uri never matches.
     */
    private boolean isMySelf(String uri) {
        if (!TextUtils.isEmpty(uri) && !TextUtils.isEmpty(myUri) && uri.trim().equals(myUri.trim())) {
            return true;
        }
        return false;
    }

}
