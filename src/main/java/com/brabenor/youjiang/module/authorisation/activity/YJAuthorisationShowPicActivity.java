/*
 * Displays a full-screen example photo of an identity card, chosen by an int extra, and closes
 * when the backdrop is tapped. The image is set once, in onCreate, from the extra.
 */
package com.brabenor.youjiang.module.authorisation.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;

public class YJAuthorisationShowPicActivity extends BaseActivityOld {

    /**
     * The extra key and its four allowed values: none, front, back, and a hand-held card.
     */
    public static final String PIC_EXAMPLE_TYPE = "PIC_EXAMPLE_TYPE";
    public static final int PIC_EXAMPLE_NONE = 0;
    public static final int PIC_EXAMPLE_FRONT = 1;
    public static final int PIC_EXAMPLE_BACK = 2;
    public static final int PIC_EXAMPLE_HAND = 3;

    @Bind(R.id.rl_pic_example)
    RelativeLayout rlPicExample;

    @Bind(R.id.iv_card_example)
    ImageView ivCardExample;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorisation_show_pic;
    }

    private void initView() {
        rlPicExample.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // A missing extra defaults to 0 (PIC_EXAMPLE_NONE).
        int picType = getIntent().getIntExtra(PIC_EXAMPLE_TYPE, 0);
        // Values 1 to 3 pick a card image. PIC_EXAMPLE_NONE and any other value match no case, so
        // the layout's own image is left as it is.
        switch (picType) {
            case PIC_EXAMPLE_FRONT:
                ivCardExample.setImageResource(R.mipmap.ic_card_front);
                break;
            case PIC_EXAMPLE_BACK:
                ivCardExample.setImageResource(R.mipmap.ic_card_back);
                break;
            case PIC_EXAMPLE_HAND:
                ivCardExample.setImageResource(R.mipmap.ic_card_hand);
                break;
        }
    }
}
