/*
 * Shows a list of goods as a stack of offset cards and cycles them with an animation. setData
 * copies the list and calls initData, which rebuilds one card view per item so that item 0 sits on
 * top. changeItem slides the front card away, shifts the rest forward, moves the old front card
 * behind the others and fades it in. When the animation ends it rotates listGoods and rebuilds the
 * cards. listGoods and listCard are shared by all of these steps, and listCard mirrors the child
 * order that initData creates.
 */
package com.brabenor.youjiang.b_view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.databinding.ItemRelationGoodsCardBinding;
import com.brabenor.youjiang.model.VideoGoodsList;

import java.util.ArrayList;
import java.util.List;

public class RelationGoodsCardView extends FrameLayout {
    /**
     * Passed to every PatchProxy.proxy guard in this class; when a guard reports isSupported, the
     * method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Current display order; index 0 is the front card, and changeItem rotates this list after
     * each animation.
     */
    private List<VideoGoodsList> listGoods = new ArrayList<>();
    /**
     * Card views in back-to-front order, so the last element is the front card showing goods index
     * 0.
     */
    private List<View> listCard = new ArrayList<>();

    public RelationGoodsCardView(@NonNull Context context) {
        super(context);
        init();
    }

    public RelationGoodsCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RelationGoodsCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    public void setData(List<VideoGoodsList> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 4562, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        listGoods.clear();
        listGoods.addAll(list);
        // An empty list hides the whole view and leaves the existing children in place.
        if (ListUtil.isEmpty(list)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            initData();
        }
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4563, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Clearing both the children and listCard first keeps them in step, because the animators
        // index listCard by position.
        removeAllViews();
        listCard.clear();
        // Looping from the last item down adds the back card first, so goods index 0 is added last
        // and is drawn on top.
        for (int i = listGoods.size() - 1; i >= 0; i--) {
            ItemRelationGoodsCardBinding itemRelationGoodsCardBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_relation_goods_card, this, false);
            GlideLoader.loadImage(getContext(), listGoods.get(i).coverPath, itemRelationGoodsCardBinding.ivPic);
            itemRelationGoodsCardBinding.tvTitle.setText(listGoods.get(i).title);
            itemRelationGoodsCardBinding.tvWantBuy.setText(listGoods.get(i).uvNum + "人想买");
            if (listGoods.get(i).uvNum > 0) {
                itemRelationGoodsCardBinding.tvWantBuy.setVisibility(VISIBLE);
            } else {
                itemRelationGoodsCardBinding.tvWantBuy.setVisibility(INVISIBLE);
            }
            itemRelationGoodsCardBinding.tvPrice.setText(PriceUtil.getSmallRmbText("¥ " + PriceUtil.formatByComma(listGoods.get(i).price, 1), 8.0f));
            // The cast works because inflating with this as parent and attachToRoot false gives
            // the root FrameLayout params.
            FrameLayout.LayoutParams layoutParams = (LayoutParams) itemRelationGoodsCardBinding.getRoot().getLayoutParams();
            // With three items and margin m, i=2 gets top 0 and left 2m, i=1 gets m and m, and i=0
            // gets top 2m and left 0, so each card steps down and left toward the front.
            layoutParams.topMargin = (listGoods.size() - i - 1) * getContext().getResources().getDimensionPixelSize(R.dimen.sw_6px);
            layoutParams.leftMargin = i * getContext().getResources().getDimensionPixelSize(R.dimen.sw_6px);
            addView(itemRelationGoodsCardBinding.getRoot());
            listCard.add(itemRelationGoodsCardBinding.getRoot());
        }
    }

    public void changeItem() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4564, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Rotating needs at least two cards; with one card there is nothing to bring forward.
        if (listGoods.size() <= 1) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        // Over 300 ms this moves the front card up and left by as much as 1.2 times its height,
        // which slides it off the stack.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, -1.2f);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4565, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                float value = (float) animation.getAnimatedValue();
                View view = listCard.get(listCard.size() - 1);
                view.setTranslationX(view.getHeight() * value);
                view.setTranslationY(view.getHeight() * value);
            }
        });
        int margin = getResources().getDimensionPixelSize(R.dimen.sw_6px);
        // Over the same 300 ms, every card behind the front moves one margin left and down, into
        // the slot of the card ahead of it.
        ValueAnimator valueAnimator2 = ValueAnimator.ofInt(0, margin);
        valueAnimator2.setDuration(300);
        valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4566, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                int value = (int) animation.getAnimatedValue();
                for (int j = 0; j < listCard.size() - 1; j++) {
                    listCard.get(j).setTranslationX(-value);
                    listCard.get(j).setTranslationY(value);
                }
                // On the final frame the front card is moved to the back slot. Its front margins
                // (left 0, top (n-1)m) plus this translation give left (n-1)m and top 0, which
                // matches the back card's margins. It is made transparent and re-added first, so
                // it is drawn beneath the others.
                if (value == margin) {
                    listCard.get(listCard.size() - 1).setTranslationX(margin * (listCard.size() - 1));
                    listCard.get(listCard.size() - 1).setTranslationY(-margin * (listCard.size() - 1));
                    listCard.get(listCard.size() - 1).setAlpha(0);
                    removeAllViews();
                    addView(listCard.get(listCard.size() - 1));
                    for (int j = 0; j < listCard.size() - 1; j++) {
                        addView(listCard.get(j));
                    }
                }
            }
        });
        // Starts when the slide-out ends and runs for 800 ms with a linear rate. It fades in the
        // same view, which is still last in listCard, at its new back position.
        ValueAnimator valueAnimator3 = ValueAnimator.ofFloat(0f, 1);
        valueAnimator3.setDuration(800);
        valueAnimator3.setInterpolator(new LinearInterpolator());
        valueAnimator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4567, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                float value = (float) animation.getAnimatedValue();
                listCard.get(listCard.size() - 1).setAlpha(value);
            }
        });
        animatorSet.playTogether(valueAnimator, valueAnimator2);
        // Total run time is 300 ms of movement and then 800 ms of fade-in, ending at 1100 ms.
        animatorSet.play(valueAnimator3).after(valueAnimator);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 4568, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Moves the first item to the end, so [A,B,C] becomes [B,C,A]. The rebuild then
                // shows B in front and A at the back, matching where the animation left the views.
                listGoods.add(listGoods.remove(0));
                try {
                    // The rebuild makes new views, which drops all the translations and alpha left
                    // by the animation.
                    initData();
                } catch (Exception e) {
                }
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
    }
}
