/*
 * Builds a dialog anchored to the bottom of the screen at full width. It shows one tappable text
 * row for each string passed to the constructor, plus a cancel view from the bound layout. The
 * constructor stores the items before running init, which sets up the window, inflates the layout
 * and generates the rows. A tap on a row dismisses the dialog and then reports the row's index to
 * the listener. The listener can be set any time after construction because it is read only when a
 * tap happens.
 */
package com.brabenor.youjiang.b_view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.databinding.DialogCommonItemBinding;

/**
 * Description: 通用的弹框
 */
public class CommonItemDialog extends Dialog {

    /**
     * Shared hook checked at the start of each method. When the proxy reports a call as supported,
     * the method returns at once, using the proxy's result where the method returns a value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;// PatchProxy.proxy({params}, this, changeQuickRedirect, false, {index}, new Class[]{params}, {return});

    /**
     * Binding for the inflated layout; it holds the row container and the cancel view returned by
     * getCancel.
     */
    private DialogCommonItemBinding bind;

    private OnItemClickListener onItemClickListener;

    /**
     * Labels in display order. An item's index is both its view id and the position passed to the
     * listener.
     */
    private String[] items;

    public CommonItemDialog(Context context, String[] items) {
        super(context, R.style.MyDialogStyle);
        this.items = items;
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4359, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//设置window对齐方式
        window.setWindowAnimations(R.style.DialogAnimPullBottomIn);//设置dialog动画
        window.getDecorView().setPadding(0, 0, 0, 0);//设置左右间距
        WindowManager.LayoutParams lp = window.getAttributes();//获取dialog布局参数(取得原先的window的Atter，是为了在代码里修改它)，以进行一些全局设置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        window.setAttributes(lp);
        // Inflated with no parent; it becomes the dialog's content only at the end of init, after
        // every row has been added.
        bind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_common_item, null, false);
        // Clears any children the layout itself declares, so the container holds only the
        // generated rows. An empty items array leaves it empty, with only cancel available.
        bind.layoutHolder.removeAllViews();

        for (int i = 0; i < items.length; i++) {
            TextView textView = new TextView(getContext());
            // Using the index as the id lets getItem find the row later; ids run from 0 to
            // items.length - 1.
            textView.setId(i);
            // finalI captures this iteration's index for the click listener below.
            final int finalI = i;
            textView.setText(items[i]);
            textView.setTextColor(Color.parseColor("#333333"));
            // getDimension already returns pixels, so the PX unit keeps the size from being scaled
            // a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.sw_34px));
            textView.setGravity(Gravity.CENTER);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4361, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    OctopusASMEventPicker.trackViewOnClick(v);
                    // Dismisses before calling the listener, so the dialog is already closing when
                    // the listener runs.
                    dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(finalI);
                    }
                }
            });
            LinearLayout.LayoutParams layoutParams;
            // Orientation is read while building, so the rows match the orientation at
            // construction time; init runs only from the constructor.
            int orientation = getContext().getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
                // Portrait: each row spans the full width with a fixed height of sw_100px.
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(R.dimen.sw_100px));
            } else {//横屏
                // Landscape: zero size plus weight 1 gives every row an equal share of the
                // container's space; three items each get one third.
                layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                layoutParams.weight = 1;
            }

            bind.layoutHolder.addView(textView, layoutParams);
        }
        bind.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4362, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                dismiss();
            }
        });
        setContentView(bind.getRoot());
        // A touch outside the window dismisses the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Pass an item index to get that row's TextView, for example to restyle it. The view found
     * under that id must be a TextView for the return to work.
     */
    public TextView getItem(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 4360, new Class[]{int.class}, TextView.class);
        if (result.isSupported) {
            return (TextView) result.result;
        }

        return findViewById(id);
    }

    public TextView getCancel() {
        return bind.tvCancel;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public CommonItemDialog setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public interface OnItemClickListener {

        /**
         * position is the index into the items array given to the constructor.
         */
        void onItemClick(int position);
    }

}
