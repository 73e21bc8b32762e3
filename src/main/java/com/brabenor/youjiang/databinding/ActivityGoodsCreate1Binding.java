/*
 * Holds typed references to the views of the activity_goods_create_1 layout and offers static
 * factories that either inflate that layout or bind an existing view tree to it. Each public
 * inflate and bind entry point first asks PatchProxy whether a patch registered through
 * changeQuickRedirect handles the call, and returns that patch's result when it does. Otherwise
 * the call goes to a deprecated overload that adds the default binding component and hands the
 * work to ViewDataBinding. A concrete subclass fills every final view field once, through the
 * constructor, and the references then stay fixed for the life of the binding.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_view.ImageChooseView;

public abstract class ActivityGoodsCreate1Binding extends ViewDataBinding {
    /**
     * Static hook passed to PatchProxy by the three patchable factories below; when the returned
     * result is not supported, the normal inflate or bind path runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final Button btnCloseTip;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final ImageView ivTipPic;
    @NonNull
    public final RelativeLayout rlDragTip;
    @NonNull
    public final TextView tvDeal;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final ImageChooseView viewChoose;

    /**
     * Receives views already found in the inflated tree; callers must pass them in this parameter
     * order, which differs from the order of their slots in the binding array.
     */
    public ActivityGoodsCreate1Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                       Button btnCloseTip, EditText etContent, EditText etTitle,
                                       ImageView ivTipPic, RelativeLayout rlDragTip, TextView tvDeal,
                                       TextView tvNum, ImageChooseView viewChoose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCloseTip = btnCloseTip;
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.ivTipPic = ivTipPic;
        this.rlDragTip = rlDragTip;
        this.tvDeal = tvDeal;
        this.tvNum = tvNum;
        this.viewChoose = viewChoose;
    }

    /**
     * Parentless inflation: the fallback goes through inflate(inflater, component), which passes a
     * null root and attachToRoot false to inflateInternal.
     */
    public static ActivityGoodsCreate1Binding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 4993,
                new Class[]{LayoutInflater.class}, ActivityGoodsCreate1Binding.class);
        if (result.isSupported) {
            return (ActivityGoodsCreate1Binding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGoodsCreate1Binding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed into the argument array as a Byte holding 1 or 0, while the Class
        // array still lists boolean.class for the parameter types.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 4992,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityGoodsCreate1Binding.class);
        if (result.isSupported) {
            return (ActivityGoodsCreate1Binding) result.result;
        }
        // Fills in the default component so the deprecated four-argument overload does the actual
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGoodsCreate1Binding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                      Object component) {
        // inflateInternal inflates the layout into root, attaching the new tree to root only when
        // attachToRoot is true, and returns the binding for it.
        return ViewDataBinding.<ActivityGoodsCreate1Binding>inflateInternal(inflater, R.layout.activity_goods_create_1, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityGoodsCreate1Binding inflate(@NonNull LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityGoodsCreate1Binding>inflateInternal(inflater, R.layout.activity_goods_create_1, null, false, component);
    }

    /**
     * Wraps a view tree that was inflated elsewhere instead of inflating a new one.
     */
    public static ActivityGoodsCreate1Binding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4994,
                new Class[]{View.class}, ActivityGoodsCreate1Binding.class);
        if (result.isSupported) {
            return (ActivityGoodsCreate1Binding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGoodsCreate1Binding bind(@NonNull View view, Object component) {
        // The static ViewDataBinding.bind helper returns the base type, so the result is cast to
        // this layout's binding class.
        return (ActivityGoodsCreate1Binding) bind(component, view, R.layout.activity_goods_create_1);
    }
}
