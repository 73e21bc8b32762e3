/*
 * Binds person items to item_red_pack_person_match_parent rows; the binding matches
 * RedPackPersonAdapter, loading each avatar into iv_head with Glide, and only the row layout
 * differs.
 */
package com.brabenor.youjiang.module.redpackage.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.module.redpackage.model.OpenRedPackInfo;

import java.util.List;

public class RedPackPersonFullSizeAdapter extends BaseQuickAdapter<OpenRedPackInfo.DataBean.ItemBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RedPackPersonFullSizeAdapter(List<OpenRedPackInfo.DataBean.ItemBean> list) {
        super(R.layout.item_red_pack_person_match_parent, list);
    }

    @Override
    public void convert(BaseViewHolder helper, OpenRedPackInfo.DataBean.ItemBean item) {
        // Returns early when an installed patch reports it handled the call.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 7265, new Class[]{BaseViewHolder.class, OpenRedPackInfo.DataBean.ItemBean.class}, Void.TYPE).isSupported) {
            return;
        }

        // Using the application context keeps the image load tied to the app's lifecycle, not the
        // hosting activity's.
        Glide.with(mContext.getApplicationContext()).load(item.getAvatar()).into((ImageView) helper.getView(R.id.iv_head));
    }
}
