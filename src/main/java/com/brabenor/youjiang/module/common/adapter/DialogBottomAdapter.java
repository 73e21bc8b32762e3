/*
 * Binds a list of BottomDialogBean rows into a bottom-dialog list. Each row shows a title styled
 * from its bean and an optional red marker. A tap on the row or on its title passes the bean's
 * click id to the OnDialogListClick given at construction. getCount and getView first offer the
 * call to PatchProxy, and return the patch's result when a patch claims it. Row views are recycled
 * through a ViewHolder kept as the view's tag.
 */
package com.brabenor.youjiang.module.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.BottomDialogBean;
import com.brabenor.youjiang.view.dialog.DialogBottomUtil;

import java.util.List;

public class DialogBottomAdapter extends BaseAdapter {
    /**
     * Patch hook handed to PatchProxy at the top of each guarded method, including the click
     * listeners' own copies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;

    /**
     * Held by reference, not copied, so getCount and getView read the caller's list as it is at
     * the moment they run.
     */
    private List<BottomDialogBean> mList;

    private DialogBottomUtil.OnDialogListClick listClick;

    public DialogBottomAdapter(Context context, List<BottomDialogBean> list , DialogBottomUtil.OnDialogListClick listClick) {
        this.mContext = context;
        this.mList = list;
        this.listClick = listClick;
    }

    @Override
    public int getCount() {
        // When a patch claims this call, its boxed result is returned instead of the list size;
        // otherwise mList must not be null.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, DialogBottomAdapter.changeQuickRedirect, false, 6519, new Class[]{}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        } else {
            return mList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, DialogBottomAdapter.changeQuickRedirect, false, 6520, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        } else {
            ViewHolder viewHolder = null;
            // A fresh row gets its holder stored as its tag, and a recycled row reads the holder
            // back; without setTag the cast below would fail.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_comm_item, null);
                viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder.redIcon = (TextView) convertView.findViewById(R.id.tv_redIcon_right_title);
                viewHolder.rl_layout = (RelativeLayout) convertView.findViewById(R.id.rl_layout);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            String itemName = mList.get(position).getItemName();
            int itemNameColorId = mList.get(position).getItemNameColorId();
            int itemNameSize = mList.get(position).getItemNameSize();
            // Visibility is set on every bind, in both directions, so a recycled row never keeps
            // the marker of the row it showed before.
            viewHolder.redIcon.setVisibility(mList.get(position).isShowRedIcon() ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(itemName)) {
                viewHolder.title.setText(itemName);
            }
            // A color id or size of 0 or less counts as unset, and the title's current color or
            // size is left in place.
            if (itemNameColorId > 0) {
                viewHolder.title.setTextColor(ContextCompat.getColor(mContext, itemNameColorId));
            }
            if (itemNameSize > 0) {
                // TextView.setTextSize with a plain number uses scaled pixels (sp), so a size of
                // 16 means 16sp.
                viewHolder.title.setTextSize(itemNameSize);
            }
            // The row layout and the title both get a listener that sends the same click id, so a
            // tap on the title also reaches listClick. The final position captured here is the one
            // bound, and every rebind replaces the listener.
            viewHolder.rl_layout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6521, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The click is recorded for tracking before the dialog callback runs.
                    OctopusASMEventPicker.trackViewOnClick(v);
                    listClick.onClick(mList.get(position).getOnClickId());
                }
            });
            viewHolder.title.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6522, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    OctopusASMEventPicker.trackViewOnClick(v);
                    listClick.onClick(mList.get(position).getOnClickId());
                }
            });
            return convertView;
        }
    }

    /**
     * Caches the three child views so that findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        TextView title;
        TextView redIcon;
        RelativeLayout rl_layout;
    }
}
