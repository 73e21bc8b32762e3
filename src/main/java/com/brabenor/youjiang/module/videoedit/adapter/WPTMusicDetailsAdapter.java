/*
 * Shows a list of strings in a ListView-style adapter, one text row per entry. Row views are
 * reused through a holder stored in each view's tag. The list is kept by reference, so changes a
 * caller makes to it appear once the adapter is notified.
 */
package com.brabenor.youjiang.module.videoedit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabenor.youjiang.R;

import java.util.List;

public class WPTMusicDetailsAdapter extends BaseAdapter {

    private final int ITEM_TYPE_TOP = 0;
    private final int ITEM_TYPE_BOTTOM = 1;
    private LayoutInflater inflater;
    private List<String> listSearch;

    public WPTMusicDetailsAdapter(Context context, List<String> listSearch) {
        inflater = LayoutInflater.from(context);
        this.listSearch = listSearch;
    }

    @Override
    public int getCount() {
        return listSearch.size();
    }

    @Override
    public Object getItem(int position) {
        return listSearch.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the slot, not the string, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewBottomHandle viewBottomHandle;
        // A new row is inflated and tagged with a holder only when there is no view to reuse. A
        // reused view gets its holder back from the tag.
        if (convertView==null){
            convertView = inflater.inflate(R.layout.activity_music_details_item,null);
            viewBottomHandle = new ViewBottomHandle(convertView);
            convertView.setTag(viewBottomHandle);
        }else{
            viewBottomHandle = (ViewBottomHandle) convertView.getTag();
        }
        viewBottomHandle.txtRecord.setText(listSearch.get(position));
        return  convertView;
    }

    /**
     * Caches the search_record TextView so each bind avoids another findViewById.
     */
    class ViewBottomHandle{

        private TextView txtRecord;
        public ViewBottomHandle(View v){
            txtRecord=v.findViewById(R.id.search_record);
        }

    }
}
