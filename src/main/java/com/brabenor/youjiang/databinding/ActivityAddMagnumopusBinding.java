/*
 * Abstract binding for R.layout.activity_add_magnumopus. It holds final references to ten views of
 * that layout plus a bindable AddMagnumOpusViewModel, and leaves setViewModel for a subclass to
 * implement. The public static inflate and bind factories first offer their arguments to
 * PatchProxy and return its result when that result reports isSupported. Otherwise they fall
 * through to a deprecated overload using DataBindingUtil's default component, which calls
 * inflateInternal or bind with this layout id. The view fields are set once in the constructor and
 * cannot be reassigned.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.ClearEditText;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.AddMagnumOpusViewModel;
import com.brabenor.youjiang.b_view.ImageChooseView;
import com.brabenor.youjiang.b_view.ScrollEditText;

public abstract class ActivityAddMagnumopusBinding extends ViewDataBinding {
    /**
     * PatchProxy.proxy receives this on every static factory call here, and a factory skips its
     * normal path only when the returned result reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Button btnCloseTip;

    public final View dividerNameBottom;

    public final View dividerNameTop;

    public final ScrollEditText etIntroduce;

    public final ClearEditText etName;

    public final ImageView ivTipPic;

    public final RelativeLayout rlDragTip;

    public final View titlebar;

    public final TextView tvDescNum;

    public final ImageChooseView viewChoose;

    @Bindable
    protected AddMagnumOpusViewModel mViewModel;

    /**
     * _localFieldCount goes straight to the base class as the number of observable slots it may
     * track; the views arrive already located and cast by the caller.
     */
    public ActivityAddMagnumopusBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnCloseTip, View dividerNameBottom, View dividerNameTop, ScrollEditText etIntroduce,
        ClearEditText etName, ImageView ivTipPic, RelativeLayout rlDragTip, View titlebar,
        TextView tvDescNum, ImageChooseView viewChoose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCloseTip = btnCloseTip;
        this.dividerNameBottom = dividerNameBottom;
        this.dividerNameTop = dividerNameTop;
        this.etIntroduce = etIntroduce;
        this.etName = etName;
        this.ivTipPic = ivTipPic;
        this.rlDragTip = rlDragTip;
        this.titlebar = titlebar;
        this.tvDescNum = tvDescNum;
        this.viewChoose = viewChoose;
    }

    /**
     * Implementations decide what a new view model triggers; a null argument is allowed by the
     * annotation.
     */
    public abstract void setViewModel(@Nullable AddMagnumOpusViewModel viewModel);

    @Nullable
    public AddMagnumOpusViewModel getViewModel() {
        return mViewModel;
    }

    public static ActivityAddMagnumopusBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte, 1 for true and 0 for false, so it fits the Object[]
        // argument array, while the Class[] array still declares boolean.class.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] {inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4954, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityAddMagnumopusBinding.class);
        if (patchProxyResult.isSupported){
            return (ActivityAddMagnumopusBinding) patchProxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false the inflated layout is not added to root, which then only supplies
     * layout parameters.
     */
    @Deprecated
    public static ActivityAddMagnumopusBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityAddMagnumopusBinding>inflateInternal(inflater, R.layout.activity_add_magnumopus, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view is unattached; the patch check works as
     * in the three-argument overload.
     */
    public static ActivityAddMagnumopusBinding inflate(LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 4955, new Class[]{LayoutInflater.class}, ActivityAddMagnumopusBinding.class);
        if (patchProxyResult.isSupported){
            return (ActivityAddMagnumopusBinding) patchProxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddMagnumopusBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityAddMagnumopusBinding>inflateInternal(inflater, R.layout.activity_add_magnumopus, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityAddMagnumopusBinding bind(View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] {view}, null, changeQuickRedirect, true, 4956, new Class[]{View.class}, ActivityAddMagnumopusBinding.class);
        if (patchProxyResult.isSupported){
            return (ActivityAddMagnumopusBinding) patchProxyResult.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddMagnumopusBinding bind(View view, Object component) {
        return (ActivityAddMagnumopusBinding)bind(component, view, R.layout.activity_add_magnumopus);
    }
}
