/*
 * Countries are reached in two steps: a section index picks an initial from sections, and that
 * initial is the key into map. Rows and headers are built in code, not inflated. Item rows keep an
 * ItemHolder in their tag so that recycled rows are reused, and any TextView offered back is
 * reused as a header. Every size is given in dp and converted to pixels through the context's
 * display metrics.
 */
package com.brabenor.youjiang.a_part1.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabenor.youjiang.b_view.PinnedHeaderListView;
import com.brabenor.youjiang.model.Country;

import java.util.List;
import java.util.Map;

/**
 * Countries grouped by initial for the country-code picker: a grey header with the initial above
 * each group, and one row per country with its name on the left and "+code" on the right.
 */
public class ChooseCountryAdapter extends PinnedHeaderListView.SectionedBaseAdapter {

    private final Context context;
    private final Map<String, List<Country>> map;
    /**
     * Index i of this list is section i of the list view, and its value is the key looked up in
     * map.
     */
    private final List<String> sections;

    /**
     * @param map      countries of each initial
     * @param sections the initials, in display order
     */
    public ChooseCountryAdapter(Context context, Map<String, List<Country>> map, List<String> sections) {
        this.context = context;
        this.map = map;
        this.sections = sections;
    }

    /**
     * Returns null when an initial in sections has no key in map; getCountForSection reports such
     * a group as empty, so none of its rows are asked for.
     */
    private List<Country> countries(int section) {
        return map.get(sections.get(section));
    }

    @Override
    public Object getItem(int section, int position) {
        return countries(section).get(position);
    }

    @Override
    public long getItemId(int section, int position) {
        // The id is the position inside its own section, so rows in different sections share ids.
        return position;
    }

    @Override
    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public int getCountForSection(int section) {
        List<Country> list = countries(section);
        return list == null ? 0 : list.size();
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        // A recycled view is reused only if it carries an ItemHolder tag; a header TextView has no
        // tag and is replaced by a fresh row.
        if (convertView == null || !(convertView.getTag() instanceof ItemHolder)) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // 15dp on the left and 30dp on the right, so the code column ends 30dp from the edge.
            row.setPadding(dp(15), 0, dp(30), 0);
            // AbsListView params because the row is a direct child of the list; the height is
            // fixed at 50dp.
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
            holder = new ItemHolder();
            holder.name = text(15, "#333333");
            // Width 0 with weight 1 gives the name all the space the code leaves, so a long name
            // is cut to one line instead of pushing the code off the row.
            row.addView(holder.name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            holder.code = text(15, "#999999");
            row.addView(holder.code, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setTag(holder);
            convertView = row;
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        // The text is set for new and recycled rows alike; a code of 86 shows as "+86".
        Country country = countries(section).get(position);
        holder.name.setText(country.country);
        holder.code.setText("+" + country.code);
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        TextView header;
        // Headers carry no tag and item rows are LinearLayouts, so only an earlier header matches
        // here.
        if (convertView instanceof TextView) {
            header = (TextView) convertView;
        } else {
            header = text(13, "#999999");
            header.setGravity(Gravity.CENTER_VERTICAL);
            header.setPadding(dp(15), 0, dp(15), 0);
            header.setBackgroundColor(Color.parseColor("#F5F5F5"));
            header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(28)));
        }
        header.setText(sections.get(section));
        return header;
    }

    /**
     * The size is in sp, so it follows the user's font scale; the colour is a #RRGGBB string
     * parsed on each call.
     */
    private TextView text(int sp, String color) {
        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        textView.setTextColor(Color.parseColor(color));
        textView.setSingleLine(true);
        return textView;
    }

    private int dp(float dp) {
        // Dp to pixels for this screen, cut toward zero: at density 2.0, dp(15) gives 30 and
        // dp(28) gives 56.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private static class ItemHolder {
        TextView name;
        TextView code;
    }
}
