package com.brabenor.youjiang.module.garterex.module.adapt;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Keys of the pay-password number pad, in a 3-column grid: 1 to 9 (positions 0 to 8), "清空"
 * (9, clears the input), 0 (10) and "删除" (11, deletes the last digit).
 */
public class KeyboardAdapt extends BaseAdapter {

    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "清空", "0", "删除"};

    private final Context mContext;

    public KeyboardAdapt(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return KEYS.length;
    }

    @Override
    public Object getItem(int position) {
        return KEYS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView key;
        if (convertView instanceof TextView) {
            key = (TextView) convertView;
        } else {
            key = new TextView(mContext);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54,
                    mContext.getResources().getDisplayMetrics());
            key.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            key.setGravity(Gravity.CENTER);
            key.setTextColor(Color.parseColor("#333333"));
        }
        boolean digit = position != 9 && position != 11;
        key.setText(KEYS[position]);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, digit ? 24 : 15);
        // Digit keys are white, the two function keys grey, as on the system pads.
        key.setBackgroundColor(digit ? Color.WHITE : Color.parseColor("#E5E7EB"));
        return key;
    }
}
