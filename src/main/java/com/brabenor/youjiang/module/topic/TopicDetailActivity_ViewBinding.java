/*
 * Binds a TopicDetailActivity's annotated fields to views of its layout and wires the join bar and
 * the back icon to the activity's onClick, whose switch on view id tells them apart. The two
 * clickable views are kept in fields until unbind removes their listeners; unbind clears every
 * field set here and throws if called a second time. Any required id missing from the layout, or a
 * view of a different class than its field, makes the constructor throw. Each method first asks
 * the Robust patch proxy whether a patch handles the call.
 */
package com.brabenor.youjiang.module.topic;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class TopicDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TopicDetailActivity target;
    /**
     * Join-bar view, kept so unbind can remove its listener.
     */
    private View view7f090567;
    /**
     * Back-icon view; the activity has no field for it, so this is the only reference through
     * which unbind can detach its listener.
     */
    private View view7f09030b;

    public TopicDetailActivity_ViewBinding(TopicDetailActivity activity) {
        // Searches the whole window, so setContentView must have run first, as
        // TopicDetailActivity.initViews does.
        this(activity, activity.getWindow().getDecorView());
    }

    public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298465, "field 'tvTitle'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, 2131298459, "field 'tvTime'", TextView.class);
        target.tvLaunchPerson = Utils.findRequiredViewAsType(source, R.id.tv_launch_person, "field 'tvLaunchPerson'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, 2131298123, "field 'tvNum'", TextView.class);
        target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
        target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
        // The join bar is fetched untyped so the same View gets the listener and is remembered;
        // castView then checks it is a RelativeLayout before storing it as rlJoin.
        View view = Utils.findRequiredView(source, R.id.rl_join, "field 'rlJoin' and method 'onClick'");
        target.rlJoin = Utils.castView(view, R.id.rl_join, "field 'rlJoin'", RelativeLayout.class);
        this.view7f090567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7574, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.rlNotStart = Utils.findRequiredViewAsType(source, R.id.rl_topic_not_start, "field 'rlNotStart'", RelativeLayout.class);
        // The back icon is looked up only to attach the listener; its description names just the
        // method because no activity field receives it.
        View view2 = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        this.view7f09030b = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7575, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7573, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nulling this.target before clearing makes any later unbind fall through to the exception
        // below.
        TopicDetailActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.tvTitle = null;
            target.llContent = null;
            target.tvTopicTitle = null;
            target.tvTime = null;
            target.tvLaunchPerson = null;
            target.tvNum = null;
            target.tvContentTitle = null;
            target.wvContent = null;
            target.rlJoin = null;
            target.rlNotStart = null;
            // The anonymous listeners capture the activity, so removing them stops the views from
            // holding it.
            this.view7f090567.setOnClickListener(null);
            this.view7f090567 = null;
            this.view7f09030b.setOnClickListener(null);
            this.view7f09030b = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
