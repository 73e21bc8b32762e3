/*
 * Binds the five views of a notification row holder to their layout ids and later releases them.
 * The constructor looks up each view in the inflated row and stores it in the holder's matching
 * field; unbind drops the holder reference and nulls every field, and works only once per binding.
 */
package com.brabenor.youjiang.module.im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class OfficialNotifyAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OfficialNotifyAdapter.VideoViewHolder target;

    @UiThread
    public OfficialNotifyAdapter$VideoViewHolder_ViewBinding(OfficialNotifyAdapter.VideoViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the row has no view with that id or the view is
        // not of the requested type.
        target.tvChatcontent = Utils.findRequiredViewAsType(source, R.id.tv_chatcontent, "field 'tvChatcontent'", TextView.class);
        target.tvSendtime = Utils.findRequiredViewAsType(source, R.id.tv_sendtime, "field 'tvSendtime'", TextView.class);
        target.tvNotifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_notyfy_title, "field 'tvNotifyTitle'", TextView.class);
        target.ivNotifyImage = Utils.findRequiredViewAsType(source, R.id.iv_notify_image, "field 'ivNotifyImage'", ImageView.class);
        target.tvLookNotify = Utils.findRequiredViewAsType(source, R.id.tv_look_notify, "field 'tvLookNotify'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // If a Robust hot patch is registered for this method, the patch runs and the original
        // body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6737, new Class[0], Void.TYPE).isSupported) return;
        OfficialNotifyAdapter.VideoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a second unbind hits the null check above
        // and throws.
        this.target = null;

        target.tvChatcontent = null;
        target.tvSendtime = null;
        target.tvNotifyTitle = null;
        target.ivNotifyImage = null;
        target.tvLookNotify = null;
    }
}
