/*
 * Binds a list of person items to item_red_pack_person rows, showing only each item's avatar,
 * loaded by Glide into iv_head.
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

public class RedPackPersonAdapter extends BaseQuickAdapter<OpenRedPackInfo.DataBean.ItemBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RedPackPersonAdapter(List<OpenRedPackInfo.DataBean.ItemBean> list) {
        super(R.layout.item_red_pack_person, list);
    }

    @Override
    public void convert(BaseViewHolder helper, OpenRedPackInfo.DataBean.ItemBean item) {
        // Returns early when an installed patch reports it handled the call.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 7264, new Class[]{BaseViewHolder.class, OpenRedPackInfo.DataBean.ItemBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Glide is given the application context, so the request follows the app's lifecycle
        // rather than an activity's.
        Glide.with(mContext.getApplicationContext()).load(item.getAvatar()).into((ImageView) helper.getView(R.id.iv_head));
    }
}
