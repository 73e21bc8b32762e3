/*
 * Binds music category items in a multi-type list, where the type each MusicTypeData reports picks
 * one of three layouts (0, 1 or 2). Only type 2 rows get a name label and a cover image. Every
 * type shares a selection overlay driven by isSel.
 */
package com.brabenor.youjiang.module.videoedit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.module.common.data.MusicTypeData;

import java.util.List;

/**
 * 专辑列表适配器
 *
 */
public class MusicTypeAdapter extends BaseMultiItemQuickAdapter<MusicTypeData, BaseViewHolder> {
    private Context mContext;

    public MusicTypeAdapter(Context mContext, List<MusicTypeData> data) {
        super(data);
        // These ids map item types to layouts, so they must match the values the data items
        // report.
        addItemType(1, R.layout.music_selmusic_item);
        addItemType(2, R.layout.music_item);
        addItemType(0, R.layout.music_nomusic_item);

        this.mContext = mContext;
    }


    @Override
    public void convert(BaseViewHolder helper, final MusicTypeData item) {
        // 2: 音乐类型条目
        if (helper.getItemViewType() == 2) {

            RoundedImageView coverImg = helper.getView(R.id.comm_image);
            TextView textView = helper.getView(R.id.tv_typename);
            // The label background switches between the selected and normal rounded drawables.
            // Both branches set it, because rows are reused.
            if (item.isSel()) {
                textView.setBackgroundResource(R.drawable.music_label_round_selected);
            } else {
                textView.setBackgroundResource(R.drawable.music_label_round);
            }
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getMusicThemeBean().themeName);
            String path = item.getMusicThemeBean().iconPath;
            // A null or empty icon path skips the Glide load.
            if (!TextUtils.isEmpty(path)) {
                Glide.with(mContext).load(path).into(coverImg);
            }
        }

        // This runs for every item type, so each of the three layouts needs a view_selback view.
        View viewback = helper.getView(R.id.view_selback);
        if (item.isSel()) {
            viewback.setVisibility(View.VISIBLE);
        } else {
            viewback.setVisibility(View.GONE);
        }
    }


}
