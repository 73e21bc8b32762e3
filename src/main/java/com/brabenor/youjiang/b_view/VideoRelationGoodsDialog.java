/*
 * Bottom sheet that lists up to three related goods from the list it is given, each row showing a
 * picture, title, want-to-buy count and price. Tapping a row opens GoodsDetailActivity with that
 * item's gid under the "id" extra. The constructor builds the rows in init before calling
 * setContentView, because bind is only set by init.
 */
package com.brabenor.youjiang.b_view;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part1.activity.GoodsDetailActivity;
import com.brabenor.youjiang.databinding.DialogVideoRelationGoodsBinding;
import com.brabenor.youjiang.databinding.ItemVideoRelationGoodsBinding;
import com.brabenor.youjiang.model.VideoGoodsList;

import java.util.List;

public class VideoRelationGoodsDialog extends BottomSheetDialog {
    private DialogVideoRelationGoodsBinding bind;
    private List<VideoGoodsList> listGoods;

    public VideoRelationGoodsDialog(Context context, List<VideoGoodsList> listGoods) {
        super(context, R.style.MySheetDialogStyle);
        this.listGoods = listGoods;
        init();
        setContentView(bind.getRoot());
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        // Makes the sheet full width with its height fitted to the rows, anchored to the bottom of
        // the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    private void init() {
        bind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_video_relation_goods, null, false);
        // Clears any children the layout already holds before the rows are added.
        bind.layoutHolder.removeAllViews();
        // Three rows are always added; when fewer goods exist, the extra rows get alpha 0 and no
        // click listener, so they still take up their space.
        for (int i = 0; i < 3; i++) {
            ItemVideoRelationGoodsBinding itemBind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_video_relation_goods, bind.layoutHolder, false);
            if (i < listGoods.size()) {
                GlideLoader.loadImage(getContext(), listGoods.get(i).coverPath, itemBind.ivPic);
                itemBind.tvTitle.setText(listGoods.get(i).title);
                itemBind.tvWantBuy.setText(listGoods.get(i).uvNum + "人想买");
                // The price is formatted with comma grouping and passed to
                // PriceUtil.getSmallRmbText together with 14f.
                itemBind.tvPrice.setText(PriceUtil.getSmallRmbText("¥ " + PriceUtil.formatByComma(listGoods.get(i).price, 1), 14f));
                // A final copy of i, so the click listener opens the goods item that belongs to
                // this row.
                final int finalI = i;
                itemBind.getRoot().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Reports the click to the OctopusASMEventPicker tracker before
                        // navigating.
                        OctopusASMEventPicker.trackViewOnClick(v);
                        Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                        intent.putExtra("id", listGoods.get(finalI).gid);
                        getContext().startActivity(intent);
                    }
                });
            } else {
                itemBind.getRoot().setAlpha(0f);
            }
            bind.layoutHolder.addView(itemBind.getRoot());
        }

    }
}
