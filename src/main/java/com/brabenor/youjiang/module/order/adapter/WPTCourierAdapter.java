/*
 * Two views draw the list of couriers and let the user pick one. setData stores the caller's
 * courier list and adds a trailing management entry. addData puts further couriers in front of it.
 * select and setDefaultSelected fill mSelectedImages, and each change calls notifyDataSetChanged.
 * getView then recycles item_courier rows through ViewHolde, whose bindData picks one of three
 * styles: the management entry, a row that matches the selection, or a plain row.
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

public class WPTCourierAdapter extends BaseAdapter {
    /**
     * Static hook checked by every PatchProxy.proxy call in this class. When the returned result
     * reports isSupported, the method returns at once, with the proxy's result where there is one,
     * and the body below never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the current selection. bindData reads only element 0, so at most one highlighted
     * courier matters.
     */
    private List<CommonDeliverysBean.DataBean.CommonDeliveryBean> mSelectedImages = new ArrayList<>();
    /**
     * Stays null until setData runs, so getCount, getItem, getView and addData all need setData to
     * have been called first.
     */
    private List<CommonDeliverysBean.DataBean.CommonDeliveryBean> commonDeliveryBean;
    private LayoutInflater mInflater;
    private Context mContext;

    public WPTCourierAdapter(Context context) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * The list is cleared before the check, so the given bean becomes the only selected entry, and
     * every row is redrawn against it.
     */
    public void select(CommonDeliverysBean.DataBean.CommonDeliveryBean commonDeliveryBean) {
        if (PatchProxy.proxy(new Object[]{commonDeliveryBean}, this, changeQuickRedirect, false, 7232,
                new Class[]{CommonDeliverysBean.DataBean.CommonDeliveryBean.class}, void.class).isSupported) {
            return;
        }
        mSelectedImages.clear();
        if (mSelectedImages.contains(commonDeliveryBean)) {
            mSelectedImages.remove(commonDeliveryBean);
        } else {
            mSelectedImages.add(commonDeliveryBean);
        }
        notifyDataSetChanged();
    }
    public void clear(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7233, new Class[0], void.class).isSupported) {
            return;
        }
        mSelectedImages.clear();
        notifyDataSetChanged();
    }
    /**
     * Replaces the selection with the non-null entries of resultList, keeping their order. Only
     * the first of them drives the highlight.
     */
    public void setDefaultSelected(ArrayList<CommonDeliverysBean.DataBean.CommonDeliveryBean> resultList) {
        if (PatchProxy.proxy(new Object[]{resultList}, this, changeQuickRedirect, false, 7234, new Class[]{ArrayList.class},
                void.class).isSupported) {
            return;
        }
        mSelectedImages.clear();
        for (CommonDeliverysBean.DataBean.CommonDeliveryBean item:resultList) {
            if(item != null){
                mSelectedImages.add(item);
            }
        }
        // A refresh happens only if at least one entry was kept. If all entries are null, the
        // selection is emptied but rows already on screen keep their old highlight until the next
        // redraw.
        if (mSelectedImages.size() > 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the selection and appends a new entry to the caller's own list. That entry's com and
     * name are both the managerment string, and the list itself is kept by reference, so later
     * changes the caller makes to it show up here.
     */
    public void setData(List<CommonDeliverysBean.DataBean.CommonDeliveryBean> commonDeliveryBean) {
        if (PatchProxy.proxy(new Object[]{commonDeliveryBean}, this, changeQuickRedirect, false, 7235,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        mSelectedImages.clear();
        CommonDeliverysBean.DataBean.CommonDeliveryBean bean = new CommonDeliverysBean.DataBean.CommonDeliveryBean();
        bean.setCom(mContext.getString(R.string.managerment));
        bean.setName(mContext.getString(R.string.managerment));
        // The entry is appended last. addData inserts at index 0, so the management entry stays at
        // the end of the list.
        commonDeliveryBean.add(bean);
        if (commonDeliveryBean != null && commonDeliveryBean.size() > 0) {
            this.commonDeliveryBean = commonDeliveryBean;
        } else {
            commonDeliveryBean.clear();
        }
        notifyDataSetChanged();
    }
    /**
     * Adds couriers in front of the current list and drops the selection, which un-highlights
     * every row on the refresh.
     */
    public void addData(List<CommonDeliverysBean.DataBean.CommonDeliveryBean> dataBeans) {
        if (PatchProxy.proxy(new Object[]{dataBeans}, this, changeQuickRedirect, false, 7236, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        mSelectedImages.clear();
        if (dataBeans != null && dataBeans.size() > 0) {
            // Example: the list [A, management] plus [B, C] gives [B, C, A, management].
            commonDeliveryBean.addAll(0,dataBeans);
        } else {
            dataBeans.clear();
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7237, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return commonDeliveryBean.size();
    }

    @Override
    public CommonDeliverysBean.DataBean.CommonDeliveryBean getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 7238,
                new Class[]{int.class}, CommonDeliverysBean.DataBean.CommonDeliveryBean.class);
        if (result.isSupported) {
            return (CommonDeliverysBean.DataBean.CommonDeliveryBean) result.result;
        }
        return commonDeliveryBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, viewGroup}, this, changeQuickRedirect,
                false, 7239, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // A recycled convertView already carries the ViewHolde that its constructor stored with
        // setTag. Only a newly inflated row builds a new holder.
        ViewHolde holde;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_courier, viewGroup, false);
            holde = new ViewHolde(convertView);
        } else {
            holde = (ViewHolde) convertView.getTag();
        }

        if (holde != null) {
            holde.bindData(commonDeliveryBean.get(position));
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
         * Sets the row text to the courier name, then picks the style. The management check runs
         * first, so that entry never shows as selected.
         */
        void bindData(CommonDeliverysBean.DataBean.CommonDeliveryBean dataBean) {
            if (PatchProxy.proxy(new Object[]{dataBean}, this, changeQuickRedirect, false, 7240,
                    new Class[]{CommonDeliverysBean.DataBean.CommonDeliveryBean.class}, void.class).isSupported) {
                return;
            }
            txtCourier.setText(dataBean.getName());
            // getCom must not be null here; for the management entry it is the same managerment
            // string that setData assigned.
            if(dataBean.getCom().equals(mContext.getString(R.string.managerment))){
                txtCourier.setBackgroundResource(R.drawable.round_trans_bg_979797_stroke_4dp_corner);
                txtCourier.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
            }else if(mSelectedImages != null && mSelectedImages.size() > 0 &&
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
