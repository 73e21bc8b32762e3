/*
 * Supplies rows for an AdapterView listing music search results, each row showing one entry's
 * music name and singer from the list passed in. getView reuses recycled rows by keeping a
 * ViewHandle in each row's tag, so the two TextViews are looked up only when a row is first
 * inflated. getCount, getItem and getView each first call PatchProxy.proxy and return its result
 * instead of their own when it reports isSupported.
 */
package com.brabenor.youjiang.module.videoedit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.MusicSearchBeen;

import java.util.List;

public class WPTMusicSearchDetailsAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The list is kept by reference, not copied, so its size and contents at each call decide the
     * rows shown; a null list makes getCount throw.
     */
    public WPTMusicSearchDetailsAdapter(Context context, List<MusicSearchBeen.DataBean> searchBeen) {
        this.searchBeen = searchBeen;
        inflater = LayoutInflater.from(context);
    }

    private List<MusicSearchBeen.DataBean> searchBeen;
    private LayoutInflater inflater;

    @Override
    public int getCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7938, new Class[0], Integer.TYPE);
        return patchProxyResult.isSupported ? ((Integer) patchProxyResult.result).intValue() : searchBeen.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7939, new Class[]{Integer.TYPE}, Object.class);
        return patchProxyResult.isSupported ? patchProxyResult.result : searchBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an id follows the slot rather than the entry when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 7940, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (patchProxyResult.isSupported) return (View) patchProxyResult.result;
        ViewHandle viewHandle;
        // A fresh row is inflated without a parent and its holder is stored in the tag; a recycled
        // row is assumed to carry a ViewHandle tag, otherwise the cast fails.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.fragment_music_selection_item, null);
            viewHandle = new ViewHandle(convertView);
            convertView.setTag(viewHandle);
        } else {
            viewHandle = (ViewHandle) convertView.getTag();
        }
        // Position must lie within 0 to size minus 1 of the current list, or get throws.
        viewHandle.musicName.setText(searchBeen.get(position).getMusicName());
        viewHandle.musicAuthor.setText(searchBeen.get(position).getSinger());
        return convertView;
    }

    /**
     * Holds the name and singer TextViews of one row so rebinding skips findViewById.
     */
    static class ViewHandle {
        public static ChangeQuickRedirect changeQuickRedirect;

        ViewHandle(View convertView) {
            musicAuthor = convertView.findViewById(R.id.music_author);
            musicName = convertView.findViewById(R.id.music_name);
        }

        private TextView musicName, musicAuthor;
    }
}
