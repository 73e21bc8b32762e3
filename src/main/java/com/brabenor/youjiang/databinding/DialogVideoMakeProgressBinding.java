/*
 * Gives typed access to the two views of the dialog_video_make_progress layout, an ImageView and a
 * TextView, and builds bindings either by inflating that layout or by wrapping a view already
 * inflated from it. Each public entry point first asks PatchProxy, through changeQuickRedirect,
 * for a replacement result and returns it when supported. Otherwise it falls through to a
 * deprecated overload that supplies the layout id to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() as the binding component.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public abstract class DialogVideoMakeProgressBinding extends ViewDataBinding {

    /**
     * Static hook read by every public inflate and bind method when it calls PatchProxy; this
     * class only reads it and never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ImageView ivAnim;
    public final TextView tvProgress;

    /**
     * The view references are stored in final fields, so a binding keeps pointing at the views it
     * was constructed with.
     */
    public DialogVideoMakeProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView ivAnim, TextView tvProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAnim = ivAnim;
        this.tvProgress = tvProgress;
    }

    public static DialogVideoMakeProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte, so attachToRoot true travels as (byte) 1 and false as
        // (byte) 0. The Class array, which ends in Boolean.TYPE, records the real parameter types.
        Object[] proxyResult = {inflater, root, new Byte((byte) (attachToRoot ? 1 : 0))};
        PatchProxyResult proxyResult2 = PatchProxy.proxy(proxyResult, null, changeQuickRedirect, true, 5188, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, DialogVideoMakeProgressBinding.class);
        // A supported patch result is returned as is; otherwise the default component is added and
        // the four-argument overload inflates.
        return proxyResult2.isSupported ? (DialogVideoMakeProgressBinding) proxyResult2.result : inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVideoMakeProgressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        // The cast relies on R.layout.dialog_video_make_progress producing a binding of this type.
        return (DialogVideoMakeProgressBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_video_make_progress, viewGroup, attachToRoot, bindingComponent);
    }

    public static DialogVideoMakeProgressBinding inflate(LayoutInflater inflater) {
        Object[] proxyResult = {inflater};
        PatchProxyResult proxyResult2 = PatchProxy.proxy(proxyResult, null, changeQuickRedirect, true, 5189, new Class[]{LayoutInflater.class}, DialogVideoMakeProgressBinding.class);
        // Runs the same patch check with its own identifier, then inflates with no parent.
        return proxyResult2.isSupported ? (DialogVideoMakeProgressBinding) proxyResult2.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVideoMakeProgressBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // A null parent with attachToRoot false returns the root view unattached, so the caller
        // must add it to a hierarchy.
        return (DialogVideoMakeProgressBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_video_make_progress, null, false, bindingComponent);
    }

    public static DialogVideoMakeProgressBinding bind(View view) {
        Object[] proxyResult = {view};
        PatchProxyResult proxyResult2 = PatchProxy.proxy(proxyResult, null, changeQuickRedirect, true, 5190, new Class[]{View.class}, DialogVideoMakeProgressBinding.class);
        // Wraps a view that already holds this layout rather than inflating a new one.
        return proxyResult2.isSupported ? (DialogVideoMakeProgressBinding) proxyResult2.result : bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVideoMakeProgressBinding bind(View view, Object bindingComponent) {
        return (DialogVideoMakeProgressBinding) bind(bindingComponent, view, R.layout.dialog_video_make_progress);
    }

}
