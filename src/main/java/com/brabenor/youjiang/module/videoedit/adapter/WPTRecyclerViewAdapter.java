/*
 * Binds music list entries to RecyclerView rows through BaseQuickAdapter, which creates each row
 * from fragment_music_selection_item and calls convert to fill in the music name and singer. Both
 * overridden methods first call PatchProxy.proxy and skip their own body when it reports
 * isSupported.
 */
package com.brabenor.youjiang.module.videoedit.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.MusicListBeen;

import java.util.List;

public class WPTRecyclerViewAdapter extends BaseQuickAdapter<MusicListBeen.DataBean, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<MusicListBeen.DataBean> musicList;
    private LayoutInflater inflater;

    public WPTRecyclerViewAdapter(List<MusicListBeen.DataBean> musicList, Context context) {
        // The same list object goes to the base adapter and to musicList, so both see every change
        // made to it.
        super(R.layout.fragment_music_selection_item, musicList);
        this.musicList = musicList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 7945, new Class[]{OnItemClickListener.class}, Void.TYPE).isSupported)
            return;
        // Apart from the PatchProxy check, the listener is registered exactly as the base adapter
        // would.
        super.setOnItemClickListener(listener);
    }

    @Override
    public void convert(BaseViewHolder helper, MusicListBeen.DataBean item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 7946, new Class[]{BaseViewHolder.class, MusicListBeen.DataBean.class}, Void.TYPE).isSupported)
            return;
        // Rows are rebound on reuse, so both fields are set every time to overwrite the previous
        // entry's text.
        helper.setText(R.id.music_name, item.getMusicName());
        helper.setText(R.id.music_author, item.getSinger());
    }
}
