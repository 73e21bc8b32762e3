/*
 * Binds each author into a follow search row, loading the avatar through GlideImgUtils and showing
 * the nickname.
 */
package com.brabenor.youjiang.module.slidemenu.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.AuthorInfoBean;
import com.brabenor.youjiang.util.view.GlideImgUtils;

import java.util.List;

public class FollowSearchAdapter extends BaseQuickAdapter<AuthorInfoBean, BaseViewHolder> {
    public FollowSearchAdapter(List<AuthorInfoBean> dataList) {
        super(R.layout.follow_search_item, dataList);
    }

    @Override
    public void convert(BaseViewHolder helper, AuthorInfoBean item) {
        RoundedImageView followHeadimg = (RoundedImageView) helper.getView(R.id.iv_follow_headimg);
        TextView followName = helper.getView(R.id.tv_follow_name);

        String followHeadimgurl = item.getHeadimgurl();
        String followNickName = item.getNickname();


        // The default head image serves as both the placeholder and the error image, so a missing
        // or failed URL still shows the default head.
        GlideImgUtils.loadImage(mContext, followHeadimg, followHeadimgurl,
                R.mipmap.img_default_head, R.mipmap.img_default_head);

        // A null or empty nickname sets empty text explicitly, so a reused row doesn't keep an
        // earlier name.
        if (TextUtils.isEmpty(followNickName)) {
            followName.setText("");
        }else {
            followName.setText(followNickName);
        }
    }
}
