/*
 * Feeds a ListView of lyric lines, building each row in code as a single TextView instead of
 * inflating a layout. The adapter reads each row's text and sel flag from the list it was given
 * and keeps no copy, so after changing sel on an entry the caller must call notifyDataSetChanged
 * for the rows to restyle. Rows are recycled: a TextView passed in as convertView is reused, and
 * only its text and style are reset.
 */
package com.brabenor.youjiang.module.videoedit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabenor.youjiang.util.media.LrcProcessTools;

import java.util.List;

/**
 * Lyric lines of the audio-making screen, one 35dp row each, centred. The line marked selected
 * (sel 1) is drawn white and bold, the others grey.
 */
public class LrcListAdapter extends BaseAdapter {

    /**
     * Row height in dp; the screen snaps its scrolling to this height.
     */
    private static final int ITEM_HEIGHT_DP = 35;

    /**
     * Shared with the caller, not copied; it may be null, and then getCount reports 0 rows.
     */
    private final List<LrcProcessTools.LrcContent> list;
    private final Context context;

    public LrcListAdapter(List<LrcProcessTools.LrcContent> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the LrcContent at that position with no bounds check; the list must be non-null
        // here.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since rows have no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // Reuses the recycled row only if it is a TextView, so the cast cannot fail; otherwise a
        // new row is built.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            // Converts 35 dp to pixels for this screen, e.g. 35 px at density 1.0 and 105 px at
            // density 3.0, so every row keeps the same fixed height.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ITEM_HEIGHT_DP,
                    context.getResources().getDisplayMetrics());
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        }
        // Text and style are set on every bind, not only when a row is created, because a recycled
        // row may still carry another line's selected style.
        LrcProcessTools.LrcContent content = list.get(position);
        textView.setText(content.getLrc_str());
        boolean selected = content.getSel() == 1;
        textView.setTextColor(selected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
        // The selected line is also larger, 16sp against 14sp; the fixed row height keeps the rows
        // aligned either way.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? 16 : 14);
        textView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return textView;
    }
}
