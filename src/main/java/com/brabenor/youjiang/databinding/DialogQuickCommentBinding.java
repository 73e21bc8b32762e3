/*
 * Gives typed access to the views of the dialog_quick_comment layout: a send control, a divider,
 * an emoji list, a comment editor, an image view and the input row. The inflate and bind methods
 * without a component argument first offer the call to PatchProxy through changeQuickRedirect and
 * return its result when the call is reported as supported. Otherwise they fall through to
 * deprecated overloads that pass DataBindingUtil's default component and
 * R.layout.dialog_quick_comment to ViewDataBinding.
 */
package com.brabenor.youjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_view.VideoDescriptionEditText;
import com.brabenor.youjiang.view.CommentEmojiListView;

public abstract class DialogQuickCommentBinding extends ViewDataBinding {
  /** static fields */
  public static ChangeQuickRedirect changeQuickRedirect;

  /** non-static fields */
  @NonNull
  public final TextView btnSend;

  @NonNull
  public final View divider;

  /**
   * Typed as CommentEmojiListView and VideoDescriptionEditText here, so callers can reach those
   * classes' methods directly.
   */
  @NonNull
  public final CommentEmojiListView emojiView;

  @NonNull
  public final VideoDescriptionEditText etComment;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final LinearLayout llInput;

  /**
   * Arguments are matched by position: two parameters of the same type, such as divider and ivAt,
   * which are both Views, would compile even if swapped, but would be stored in the wrong fields.
   */
  public DialogQuickCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSend, View divider, CommentEmojiListView emojiView,
      VideoDescriptionEditText etComment, ImageView ivAt, LinearLayout llInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.divider = divider;
    this.emojiView = emojiView;
    this.etComment = etComment;
    this.ivAt = ivAt;
    this.llInput = llInput;
  }

  @NonNull
  public static DialogQuickCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The boolean is boxed as a Byte for PatchProxy's Object array, so attachToRoot true becomes 1
    // and false becomes 0.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root,
                                                             new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                                                         null, changeQuickRedirect, true, 5150,
                                                         new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                                                         DialogQuickCommentBinding.class);
    if (patchProxyResult.isSupported) {
      return (DialogQuickCommentBinding) patchProxyResult.result;
    } else {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
  }

  @NonNull
  @Deprecated
  public static DialogQuickCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_quick_comment. When attachToRoot is false, root only provides
    // layout parameters and the new view is not added to it.
    return (DialogQuickCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_quick_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQuickCommentBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                                                         changeQuickRedirect, true, 5151,
                                                         new Class[]{LayoutInflater.class},
                                                         DialogQuickCommentBinding.class);
    if (patchProxyResult.isSupported) {
      return (DialogQuickCommentBinding) patchProxyResult.result;
    } else {
      // Forwards with the default component. That overload inflates with a null parent and no
      // attaching, so the caller supplies the container, for example a dialog's content view.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
  }

  @NonNull
  @Deprecated
  public static DialogQuickCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogQuickCommentBinding) ViewDataBinding.<DialogQuickCommentBinding>inflateInternal(inflater, R.layout.dialog_quick_comment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from dialog_quick_comment instead of inflating a new
   * one; the proxy is asked first, as in inflate.
   */
  public static DialogQuickCommentBinding bind(@NonNull View view) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null,
                                                         changeQuickRedirect, true, 5152,
                                                         new Class[]{View.class},
                                                         DialogQuickCommentBinding.class);
    if (patchProxyResult.isSupported) {
      return (DialogQuickCommentBinding) patchProxyResult.result;
    } else {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }
  }

  @Deprecated
  public static DialogQuickCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The argument order is component, view, then the layout id that the view is expected to come
    // from.
    return (DialogQuickCommentBinding)bind(component, view, R.layout.dialog_quick_comment);
  }
}
