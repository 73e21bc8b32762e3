/*
 * Connects a TopicActivity to the views of its layout. The constructor looks up each required view
 * by id in the source tree, checks it against the field's class, and stores it on the activity. It
 * also wires the follow button and the detail row to the activity's onClick through debouncing
 * listeners, and keeps those two views here so unbind can later detach their listeners. unbind
 * clears every field it set and may run once; a second call throws. Each method first asks the
 * Robust patch proxy whether a patch handles the call, and skips its own body when it does.
 */
package com.brabenor.youjiang.module.topic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

public class TopicActivity_ViewBinding implements Unbinder {
    /**
     * Patch hook read by each PatchProxy.proxy call below; while it holds no patch, the proxy
     * reports the call as unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields this binding fills; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private TopicActivity target;
    /**
     * Follow-button view, kept only so unbind can remove the listener set on it.
     */
    private View view7f0900b6;
    /**
     * Detail-row view, kept for the same reason as view7f0900b6.
     */
    private View view7f090429;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set before this runs or every required lookup fails.
     */
    public TopicActivity_ViewBinding(TopicActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Any id missing from the source tree, or a view of a different class than the field expects,
     * makes the Butterknife lookup throw, so the layout must hold every id below with the matching
     * class.
     */
    public TopicActivity_ViewBinding(final TopicActivity target, View source) {
        this.target = target;
        target.ivBackWhite = Utils.findRequiredViewAsType(source, R.id.iv_back_white, "field 'ivBackWhite'", ImageView.class);
        target.tvTitleWhite = Utils.findRequiredViewAsType(source, R.id.tv_title_white, "field 'tvTitleWhite'", TextView.class);
        target.ivShareWhite = Utils.findRequiredViewAsType(source, R.id.iv_share_white, "field 'ivShareWhite'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, 2131297822, "field 'mTabLayout'", CommonTabLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
        // The view found under the llInfo id must be a RelativeLayout, because the cast is checked
        // against that class, not against the id's name.
        target.rlInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'rlInfo'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131298465, "field 'tvTitle'", TextView.class);
        // The follow button is first fetched untyped so the same View can get the click listener
        // and be remembered for unbind; castView then checks that it is a TextView before it is
        // stored.
        View view = Utils.findRequiredView(source, 2131296438, "field 'btnFollow' and method 'onClick'");
        target.btnFollow = Utils.castView(view, 2131296438, "field 'btnFollow'", TextView.class);
        this.view7f0900b6 = view;
        // Debouncing drops a repeat click that arrives before Butterknife re-enables clicks on the
        // main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // When the patch proxy reports the call as handled by a patch, the activity's
                // onClick is not called from here.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7562, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.flTopicHint = Utils.findRequiredViewAsType(source, R.id.flTopicHint, "field 'flTopicHint'", FrameLayout.class);
        target.ivCloseTopicHint = Utils.findRequiredViewAsType(source, R.id.ivCloseTopicHint, "field 'ivCloseTopicHint'", ImageView.class);
        target.flNoCoverTopicHint = Utils.findRequiredViewAsType(source, R.id.flNoCoverTopicHint, "field 'flNoCoverTopicHint'", FrameLayout.class);
        target.ivNoCoverCloseTopicHint = Utils.findRequiredViewAsType(source, R.id.ivNoCoverCloseTopicHint, "field 'ivNoCoverCloseTopicHint'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, 2131298459, "field 'tvTime'", TextView.class);
        target.tvLaunchPerson = Utils.findRequiredViewAsType(source, R.id.tv_launch_person, "field 'tvLaunchPerson'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, 2131298123, "field 'tvNum'", TextView.class);
        target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
        // This id comes from the com.garterex R class rather than this module's R. The lookup still
        // searches the same source tree, so the layout must contain a view with that id.
        target.tvContent = Utils.findRequiredViewAsType(source, com.garterex.R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rlTopicEnd = Utils.findRequiredViewAsType(source, R.id.rl_topic_end, "field 'rlTopicEnd'", RelativeLayout.class);
        target.rlNotStart = Utils.findRequiredViewAsType(source, R.id.rl_topic_not_start, "field 'rlNotStart'", RelativeLayout.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.rlJoin = Utils.findRequiredViewAsType(source, R.id.rl_join, "field 'rlJoin'", RelativeLayout.class);
        target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
        target.rlTopicEmpty = Utils.findRequiredViewAsType(source, R.id.rl_topic_empty, "field 'rlTopicEmpty'", RelativeLayout.class);
        target.llBackEmpty = Utils.findRequiredViewAsType(source, R.id.ll_back_empty, "field 'llBackEmpty'", LinearLayout.class);
        target.llNoVideo = Utils.findRequiredViewAsType(source, R.id.ll_no_video, "field 'llNoVideo'", LinearLayout.class);
        // Same pattern as the follow button: the detail row is bound as llDetail and also routed
        // to the same activity onClick, which must tell the two apart by the view passed in.
        View view2 = Utils.findRequiredView(source, R.id.ll_detail, "field 'llDetail' and method 'onClick'");
        target.llDetail = Utils.castView(view2, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
        this.view7f090429 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7563, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // A patched unbind replaces this whole body, including the clearing and the repeat check
        // below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7561, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copying to a local and nulling this.target before clearing fields makes any second call
        // fall through to the exception.
        TopicActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.ivBackWhite = null;
            target.tvTitleWhite = null;
            target.ivShareWhite = null;
            target.toolbar = null;
            target.toolbarLayout = null;
            target.mTabLayout = null;
            target.appbar = null;
            target.viewPager = null;
            target.llHeader = null;
            target.rlInfo = null;
            target.tvTitle = null;
            target.btnFollow = null;
            target.flTopicHint = null;
            target.ivCloseTopicHint = null;
            target.flNoCoverTopicHint = null;
            target.ivNoCoverCloseTopicHint = null;
            target.tvTime = null;
            target.tvLaunchPerson = null;
            target.tvNum = null;
            target.tvContentTitle = null;
            target.tvContent = null;
            target.rlTopicEnd = null;
            target.rlNotStart = null;
            target.rlBack = null;
            target.rlJoin = null;
            target.rlShare = null;
            target.rlTopicEmpty = null;
            target.llBackEmpty = null;
            target.llNoVideo = null;
            target.llDetail = null;
            target.swipeToLoadLayout = null;
            // The anonymous listeners capture the activity, so they are removed from the views
            // before the view references are dropped.
            this.view7f0900b6.setOnClickListener(null);
            this.view7f0900b6 = null;
            this.view7f090429.setOnClickListener(null);
            this.view7f090429 = null;
            return;
        }
        // Reached only on a repeated unbind, after this.target was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
