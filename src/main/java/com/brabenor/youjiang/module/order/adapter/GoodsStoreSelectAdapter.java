/*
 * Shows goods-store entries as a single-selection list with cover image, title and a check icon,
 * and lets the host read or preset the choice. The choice is held twice, as a row index and as a
 * store id. Binding a row whose id equals the stored id re-syncs the index, and a row tap flips
 * both and then tells the listener. All binding happens in onBindViewHolder against the adapter's
 * own dataList, so convert stays empty and getItemCount counts only that list.
 */
package com.brabenor.youjiang.module.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.module.goods.model.GoodsStore;

import java.util.ArrayList;
import java.util.List;

public class GoodsStoreSelectAdapter extends BaseQuickAdapter<GoodsStore.DataBean, BaseViewHolder> {
    private List<GoodsStore.DataBean> dataList = new ArrayList<>();
    /**
     * -1 means nothing is selected, and getSelectItem returns null then.
     */
    private int selectPostion = -1;
    private String selectId = "";
    private Context mContext;
    private GoodsStoreSelectListener goodsStoreSelectListener;

    private Toast toast;

    public GoodsStoreSelectAdapter(Context context) {
        super(R.layout.adapter_goodsstore_select);
        this.mContext = context;
        this.toast = Toast.makeText(context, context.getString(R.string.goods_selected_num_maxlimit), Toast.LENGTH_SHORT);
        this.toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public void setGoodsStoreSelectListener(GoodsStoreSelectListener l) {
        this.goodsStoreSelectListener = l;
    }

    public String getSelectId() {
        return selectId;
    }

    /**
     * Does not refresh rows; the check appears once rows are rebound, and the index follows during
     * that bind.
     */
    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    public int getSelectPostion() {
        return selectPostion;
    }

    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        notifyDataSetChanged();
    }

    public GoodsStore.DataBean getSelectItem() {
        if (selectPostion < 0) {
            return null;
        }
        // The index must still lie inside dataList; it is not checked against the size.
        return dataList.get(selectPostion);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsStore.DataBean item) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Rows come from this class's dataList by position, not from the base adapter's data.
        final GoodsStore.DataBean bean = dataList.get(position);
        ImageView ivGoods = holder.getView(R.id.iv_goods);
        TextView tvGoods = holder.getView(R.id.tv_goods);
        ImageView iv_goods_selecter = holder.getView(R.id.iv_goods_selecter);
        LinearLayout layout = holder.getView(R.id.goodsStoreLayout);

        if (!TextUtils.isEmpty(bean.getCoverPath())) {
            Glide.with(mContext.getApplicationContext()).load(bean.getCoverPath()).into(ivGoods);
        }
        if (!TextUtils.isEmpty(bean.getTitle())) {
            tvGoods.setText(bean.getTitle());
        }

        //如果选中id等于当前id则显示勾选图标
        if (bean.getGoodsStoreId().equals(selectId)) {
            iv_goods_selecter.setImageResource(R.mipmap.btn_selected);
            // Keeps the index in step with an id preset by setSelectId, so getSelectItem and the
            // tap toggle work. getGoodsStoreId must not be null.
            selectPostion = position;
        } else {
            iv_goods_selecter.setImageResource(R.mipmap.btn_unselected);
        }

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //单选功能
                if (position != selectPostion) {
                    selectPostion = position;
                    selectId = bean.getGoodsStoreId();
                    //取消旧的选中，选择新的选中
                    notifyDataSetChanged();
                } else if (position == selectPostion) {
                    selectPostion = -1;
                    selectId = "";
                    notifyItemChanged(position);
                }

                if (goodsStoreSelectListener != null) {
                    // Fires for both selecting and clearing, with the tapped position; read
                    // getSelectPostion to tell which happened.
                    goodsStoreSelectListener.onSelect(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setDataList(List<GoodsStore.DataBean> dataList) {
        this.dataList = dataList;
        setNewData(this.dataList);
    }
    public List<GoodsStore.DataBean> getDataList() {
        return dataList;
    }

    public interface GoodsStoreSelectListener {
        void onSelect(int position);
    }

}
