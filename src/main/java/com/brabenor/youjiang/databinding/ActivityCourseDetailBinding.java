/*
 * Declares the typed view holder for R.layout.activity_course_detail: one public final field per
 * view the layout exposes, plus a bindable CourseDetailViewModel slot. Callers get an instance
 * through the static inflate or bind methods. Each of these first offers the call to PatchProxy
 * and otherwise passes it to the data binding library with its default component. The concrete
 * subclass fills the view fields through the constructor and implements setViewModel, and
 * getViewModel returns whatever was last stored.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.view.LoadLayout;
import com.brabenor.yjlibrary.view.RoundImageView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.viewmodel.CourseDetailViewModel;
import com.youth.banner.Banner;

public abstract class ActivityCourseDetailBinding extends ViewDataBinding {
    /**
     * Static redirect handed to each PatchProxy.proxy call in this class; when the proxy marks its
     * result as supported, that result replaces the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every view field is final and assigned once by the constructor, so it refers to the same
     * view instance for the binding's whole life.
     */
    @NonNull
    public final Banner banner;
    @NonNull
    public final Button btnFollow;
    @NonNull
    public final Button btnFollow1;
    @NonNull
    public final RoundImageView ivAuthorHead;
    @NonNull
    public final RoundImageView ivAuthorHead1;
    @NonNull
    public final LoadLayout layoutLoad;
    @NonNull
    public final LinearLayout llAuthor;
    @NonNull
    public final LinearLayout llAuthor1;
    @NonNull
    public final LinearLayout llAuthorInfo;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llCourseHolder;
    @NonNull
    public final LinearLayout llOther;
    @NonNull
    public final LinearLayout llVideoContainer;
    @NonNull
    public final TextView tvAuthorIntroduce;
    @NonNull
    public final TextView tvAuthorName;
    @NonNull
    public final TextView tvAuthorName1;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final TextView tvCourseTitle;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvFree;
    @NonNull
    public final TextView tvIndicator;
    @NonNull
    public final TextView tvIntroduce;
    @NonNull
    public final TextView tvJoinNum;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final TextView tvTry;
    /**
     * Written by the subclass's setViewModel and read by getViewModel; it stays null until the
     * first setViewModel call.
     */
    @Bindable
    protected CourseDetailViewModel mViewModel;

    /**
     * Takes the views in the same order as the field list and forwards the binding component, root
     * view and local field count to ViewDataBinding unchanged; the views are stored without null
     * checks.
     */
    public ActivityCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner banner, Button btnFollow, Button btnFollow1, RoundImageView ivAuthorHead,
        RoundImageView ivAuthorHead1, LoadLayout layoutLoad, LinearLayout llAuthor,
        LinearLayout llAuthor1, LinearLayout llAuthorInfo, LinearLayout llBottom,
        LinearLayout llCourseHolder, LinearLayout llOther, LinearLayout llVideoContainer,
        TextView tvAuthorIntroduce, TextView tvAuthorName, TextView tvAuthorName1, TextView tvBuy,
        TextView tvCourseTitle, TextView tvDuration, TextView tvFree, TextView tvIndicator,
        TextView tvIntroduce, TextView tvJoinNum, TextView tvNotice, TextView tvTry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.btnFollow = btnFollow;
        this.btnFollow1 = btnFollow1;
        this.ivAuthorHead = ivAuthorHead;
        this.ivAuthorHead1 = ivAuthorHead1;
        this.layoutLoad = layoutLoad;
        this.llAuthor = llAuthor;
        this.llAuthor1 = llAuthor1;
        this.llAuthorInfo = llAuthorInfo;
        this.llBottom = llBottom;
        this.llCourseHolder = llCourseHolder;
        this.llOther = llOther;
        this.llVideoContainer = llVideoContainer;
        this.tvAuthorIntroduce = tvAuthorIntroduce;
        this.tvAuthorName = tvAuthorName;
        this.tvAuthorName1 = tvAuthorName1;
        this.tvBuy = tvBuy;
        this.tvCourseTitle = tvCourseTitle;
        this.tvDuration = tvDuration;
        this.tvFree = tvFree;
        this.tvIndicator = tvIndicator;
        this.tvIntroduce = tvIntroduce;
        this.tvJoinNum = tvJoinNum;
        this.tvNotice = tvNotice;
        this.tvTry = tvTry;
    }

    /**
     * The concrete binding stores the model in mViewModel, raises a dirty flag and schedules a
     * rebind; a null model is accepted and leaves the click targets without a listener.
     */
    public abstract void setViewModel(@Nullable CourseDetailViewModel viewModel);

    @Nullable
    public CourseDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean reaches the proxy boxed as a byte, 1 for true and 0 for false; if the proxy
        // supplies a result it is returned as-is and no layout is inflated.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4980, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityCourseDetailBinding.class);
        if (result.isSupported) {
            return (ActivityCourseDetailBinding) result.result;
        }
        // Otherwise delegates to the component-taking overload with the library's default binding
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_course_detail into root, attaching only when attachToRoot is
        // true, and returns the binding created for that tree.
        return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 4981, new Class[]{LayoutInflater.class}, ActivityCourseDetailBinding.class);
        if (result.isSupported) {
            return (ActivityCourseDetailBinding) result.result;
        }
        // Falls through to the two-argument overload, which inflates with no parent and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and false, the inflated tree is left detached, so the caller must add
        // the binding's root view to a container itself.
        return ViewDataBinding.<ActivityCourseDetailBinding>inflateInternal(inflater, R.layout.activity_course_detail, null, false, component);
    }
    public static ActivityCourseDetailBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating one; the same patch check runs
        // first.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 4982, new Class[]{View.class}, ActivityCourseDetailBinding.class);
        if (result.isSupported) {
            return (ActivityCourseDetailBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this view against R.layout.activity_course_detail and casts it
        // to this type.
        return (ActivityCourseDetailBinding)bind(component, view, R.layout.activity_course_detail);
    }
}
