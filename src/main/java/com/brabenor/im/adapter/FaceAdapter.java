/*
 * Fills one page of an emoji grid in an AdapterView. Each page has NUM emoji cells, followed by a
 * delete cell. A cell's drawable comes from EmoticonUtil.emoticonData3 at currentPage * NUM +
 * position. initData copies the keys of EmoticonUtil.getEmjMap() into faceList, which only getItem
 * reads; getView uses the resource array instead. Cells past TOTAL_COUNT on the last page are left
 * blank.
 */
package com.brabenor.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brabenor.im.R;
import com.brabenor.im.util.EmoticonUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FaceAdapter extends BaseAdapter {

    // 表情总数
    public static int TOTAL_COUNT = 56;
    public static final int NUM_PAGE = 3;
    /**
     * Emoji cells per page, not counting the delete cell.
     */
    public static int NUM = 20;
    private Context mContext;
    private int currentPage = 0;
    private List<String> faceList = new ArrayList<>();
    private LayoutInflater inflater;

    public FaceAdapter(Context context, int currentPage) {
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.currentPage = currentPage;
        initData();
    }

    private void initData() {
        // faceList takes the keys in the map's own iteration order, so getItem(position) follows
        // that order.
        Iterator it = EmoticonUtil.getEmjMap().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry m = (Map.Entry) it.next();
            ((List) faceList).add(m.getKey());
        }
    }

    @Override
    public int getCount() {
        // The extra cell is the delete key, drawn at position NUM.
        return (NUM+1);
    }

    @Override
    public Object getItem(int position) {
        return faceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vHolder;
        // Recycled rows reuse the holder stored in the tag instead of looking up the ImageView
        // again.
        if (convertView == null) {
            vHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_tim_face,
                    null, false);
            vHolder.faceIV = (ImageView) convertView
                    .findViewById(R.id.face_iv);
            convertView.setTag(vHolder);
        } else {
            vHolder = (ViewHolder) convertView.getTag();
        }


        // The delete cell clears its background so an emoji background from a recycled view does
        // not show behind the icon.
        if ( position == NUM) {
            vHolder.faceIV.setImageResource(R.mipmap.icon_del);
            vHolder.faceIV.setBackgroundDrawable(null);
        } else {

            // Example: page 2, position 15 gives 2*20+15 = 55, the last of 56 emoji; position 16
            // gives 56 and is blanked.
            int index = currentPage * NUM + position;
            if (index < TOTAL_COUNT) {
                try {
                    // Emoji are set as the background rather than the image. A failed lookup is
                    // only logged and leaves the cell unchanged.
                    vHolder.faceIV.setBackgroundResource(EmoticonUtil.emoticonData3[index]);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                vHolder.faceIV.setImageDrawable(null);
            }
        }

        return convertView;
    }

    public static class ViewHolder {
        ImageView faceIV;
    }

}
