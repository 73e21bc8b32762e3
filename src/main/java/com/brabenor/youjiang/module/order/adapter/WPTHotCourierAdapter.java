/*
 * A list view of "hot" couriers whose rows can be highlighted. setData stores the courier list,
 * and select sets the one selected courier. getView recycles item_courier rows through ViewHolde,
 * and bindData gives the row matching the selection the gold style and every other row the plain
 * one. Each public method first offers the call to PatchProxy and skips its own body when the
 * proxy result is supported.
 */
package com.brabenor.youjiang.module.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.CommonDeliverysBean;

import java.util.ArrayList;
import java.util.List;

public class WPTHotCourierAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The selection list; bindData compares rows only against its first element.
     */
    private List<CommonDeliverysBean.DataBean.HotDeliveryBean> mSelectedImages = new ArrayList<>();
    /**
     * Stays null until setData runs, so getCount, getItem and getView need setData to be called
     * first.
     */
    private List<CommonDeliverysBean.DataBean.HotDeliveryBean> hotDeliveryBean;
    private LayoutInflater mInflater;
    private Context mContext;

    public WPTHotCourierAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Clearing first leaves the given bean as the only selected entry, and notifyDataSetChanged
     * restyles every row against it.
     */
    public void select(CommonDeliverysBean.DataBean.HotDeliveryBean hotDeliveryBean) {
        if (PatchProxy.proxy(new Object[]{hotDeliveryBean}, this, changeQuickRedirect, false, 7241,
                new Class[]{CommonDeliverysBean.DataBean.HotDeliveryBean.class}, void.class).isSupported) {
            return;
        }
        mSelectedImages.clear();
        if (mSelectedImages.contains(hotDeliveryBean)) {
            mSelectedImages.remove(hotDeliveryBean);
        } else {
            mSelectedImages.add(hotDeliveryBean);
        }
        notifyDataSetChanged();
    }
    /**
     * Keeps the caller's list by reference when it is non-empty, and drops any selection.
     */
    public void setData(List<CommonDeliverysBean.DataBean.HotDeliveryBean> hotDeliveryBean) {
        if (PatchProxy.proxy(new Object[]{hotDeliveryBean}, this, changeQuickRedirect, false, 7242,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        mSelectedImages.clear();
        if (hotDeliveryBean != null && hotDeliveryBean.size() > 0) {
            this.hotDeliveryBean = hotDeliveryBean;
        } else {
            // A null or empty input becomes a new empty list, so getCount returns 0 instead of
            // failing.
            this.hotDeliveryBean = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the selection only. The courier list is kept, and every row returns to the plain
     * style.
     */
    public void clear(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7243, new Class[0], void.class).isSupported) {
            return;
        }
        mSelectedImages.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7244, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return hotDeliveryBean.size();
    }

    @Override
    public CommonDeliverysBean.DataBean.HotDeliveryBean getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7245,
                new Class[]{int.class}, CommonDeliverysBean.DataBean.HotDeliveryBean.class);
        if (result.isSupported) {
            return (CommonDeliverysBean.DataBean.HotDeliveryBean) result.result;
        }
        return hotDeliveryBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, viewGroup}, this, changeQuickRedirect,
                false, 7246, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // A null convertView gets a fresh item_courier row and holder. Otherwise the holder stored
        // in the view's tag is reused.
        ViewHolde holde;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_courier, viewGroup, false);
            holde = new ViewHolde(convertView);
        } else {
            holde = (ViewHolde) convertView.getTag();
        }

        if (holde != null) {
            holde.bindData(hotDeliveryBean.get(position));
        }

        return convertView;
    }

    class ViewHolde {
        public static ChangeQuickRedirect changeQuickRedirect;
        TextView txtCourier;

        ViewHolde(View convertView) {
            txtCourier = convertView.findViewById(R.id.txt_courier);
            convertView.setTag(this);
        }

        /**
         * Sets the name, then checks whether this row matches the current selection.
         */
        void bindData(CommonDeliverysBean.DataBean.HotDeliveryBean dataBean) {
            if (PatchProxy.proxy(new Object[]{dataBean}, this, changeQuickRedirect, false, 7247,
                    new Class[]{CommonDeliverysBean.DataBean.HotDeliveryBean.class}, void.class).isSupported) {
                return;
            }
            txtCourier.setText(dataBean.getName());
            // The selected courier's name and com must contain this row's name and com as
            // substrings. An empty selection always gives the plain grey-stroke style.
            if(mSelectedImages != null && mSelectedImages.size() > 0 &&
                    mSelectedImages.get(0).getName().contains(dataBean.getName()) &&
                    mSelectedImages.get(0).getCom().contains(dataBean.getCom())
            ){
                txtCourier.setBackgroundResource(R.drawable.round_gold_bg_3dp_corner);
                txtCourier.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }else{
                txtCourier.setBackgroundResource(R.drawable.round_trans_bg_c8c8c8_stroke_3dp_corner);
                txtCourier.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            }
        }
    }
}
