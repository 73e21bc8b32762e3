/*
 * Lays out picture entries as square grid cells, three across, with each entry's type choosing
 * between two layouts. Type 0 shows a picture loaded from its path and routes taps on the image
 * and its close icon to the adapter's child-click listener. Type 1 is a tile showing an icon and a
 * title. It is hidden once the list reaches six entries. The cell size is computed once in the
 * constructor and applied to every cell on each bind.
 */
package com.brabenor.youjiang.module.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.module.goods.model.EditGoodsSelectPic;

import java.util.List;

public class EditGoodsSelectPicAdapter extends BaseItemDraggableAdapter<EditGoodsSelectPic, BaseViewHolder> {

    private final int widthItem;

    public EditGoodsSelectPicAdapter(Context context, List<EditGoodsSelectPic> data) {
        super(data);
        // Screen width minus 36 dp of gaps, split three ways with integer division. For example,
        // on a 1080 px screen at density 3: (1080 - 108) / 3 = 324 px per cell.
        widthItem = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(12 + 12 + 12)) / 3;
        // The item's own type picks its layout. Only types 0 and 1 have layouts registered below.
        setMultiTypeDelegate(new MultiTypeDelegate<EditGoodsSelectPic>() {
            @Override
            protected int getItemType(EditGoodsSelectPic entity) {
                return entity.getType();
            }
        });
        getMultiTypeDelegate().registerItemType(0, R.layout.item_edit_goods_pic)
                .registerItemType(1, R.layout.item_edit_goods_pic_select);

        // Only the data goes to super, so the context is stored here for the Glide call in
        // convert.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EditGoodsSelectPic item) {
        // 设置宽高
        RelativeLayout rlItem = helper.getView(R.id.rl_item);
        ViewGroup.LayoutParams params = rlItem.getLayoutParams();
        // Width and height are both set, so every cell is square whatever its layout declares.
        params.width = widthItem;
        params.height = widthItem;
        rlItem.setLayoutParams(params);

        switch (helper.getItemViewType()) {
            case 0:
                ImageView ivWorksImage = helper.getView(R.id.iv_works_image);
                helper.setGone(R.id.view_mask, false);
                helper.addOnClickListener(R.id.iv_works_image).addOnClickListener(R.id.iv_works_close_image);
                Glide.with(mContext.getApplicationContext())
                        .load(item.getPicPath())
                        .into(ivWorksImage);
                break;
            case 1:
                ImageView ivWorksSpec = helper.getView(R.id.iv_works_spec);
                ivWorksSpec.setImageResource(item.getWorksResId());
                helper.addOnClickListener(R.id.ll_works_spec);
                helper.setText(R.id.tv_works_spec_title, ""+item.getTitle());
                // The count includes this tile itself, so it shows while at most five other
                // entries exist. With five pictures plus the tile, the size is 6 and the tile is
                // hidden.
                if(mData.size() < 6) {
                    helper.itemView.setVisibility(View.VISIBLE);
                } else {
                    helper.itemView.setVisibility(View.GONE);
                }
                break;
        }
    }
}
