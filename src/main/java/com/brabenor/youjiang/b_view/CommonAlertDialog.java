/*
 * Builds a modal alert dialog with an optional title, body text and up to two buttons, all
 * inflated through data binding from one layout. The constructor hides every view and sizes the
 * window by the current orientation. Builder creates the dialog at once, and each setter reveals
 * and fills one view on that same instance. Each method first offers its call to the Robust
 * PatchProxy hook and returns early when the hook reports it handled the call.
 */
package com.brabenor.youjiang.b_view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.view.BaseDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.databinding.DialogCommonAlertBinding;

/**
 * Only Builder can create instances, because the constructor is private, so the dialog is always
 * set up through its setters.
 */
public class CommonAlertDialog extends BaseDialog {
    /**
     * Public static so it can be assigned from outside the class; each PatchProxy.proxy call in
     * the outer class receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Binding for the inflated layout, kept so Builder can reach the title, content and button
     * views after construction.
     */
    private DialogCommonAlertBinding bind;

    /**
     * The layout is inflated without a parent (null, false), and its root becomes the whole
     * content view.
     */
    private CommonAlertDialog(Context context) {
        super(context, R.style.MyDialogStyle);

        bind = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_common_alert, null, false);
        setContentView(bind.getRoot());
        // Tapping outside does not cancel by default; Builder.setCanceledOnTouchOutside can change
        // this later.
        setCanceledOnTouchOutside(false);

        // Runs last so the binding and content view already exist when init hides views and sets
        // window attributes.
        init();
    }

    private void init() {
        // When the patch hook reports the call handled, none of the hiding or sizing below takes
        // place.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4342, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // All four views start hidden, so any part that no Builder setter touches never appears;
        // for example, a dialog with only setContent and setRightButton shows no title and a
        // single button.
        bind.tvTitle.setVisibility(View.GONE);

        bind.tvContent.setVisibility(View.GONE);

        bind.tvLeft.setVisibility(View.GONE);

        bind.tvRight.setVisibility(View.GONE);

        // Orientation is read once, here in the constructor; rotating the device later does not
        // run this sizing again.
        Configuration configuration = getContext().getResources().getConfiguration();
        if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setWindowAttr(Gravity.CENTER, 0.8f);
        } else {
            // Landscape uses a fixed pixel width from the sw_620px dimension, centered, with
            // height wrapping the content.
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = getContext().getResources().getDimensionPixelSize(R.dimen.sw_620px);
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setAttributes(attributes);
        }
    }

    /**
     * Every setter changes the one dialog made in the constructor and returns this for chaining;
     * build adds nothing and returns that same instance.
     */
    static public class Builder {
        static public ChangeQuickRedirect changeQuickRedirect;
        private CommonAlertDialog dialog;

        /**
         * The dialog, and therefore the layout inflation and init, exists as soon as the Builder
         * is constructed.
         */
        public Builder(Context context) {
            dialog = new CommonAlertDialog(context);
        }

        /**
         * Repeated calls return the same dialog; setters called after build still change it.
         */
        public CommonAlertDialog build() {
            return dialog;
        }

        public Builder setTitle(CharSequence text) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 4343, new Class[]{CharSequence.class}, Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            dialog.bind.tvTitle.setText(text);
            dialog.bind.tvTitle.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * Leaves the content view's gravity as the layout set it, unlike the overload that takes a
         * gravity.
         */
        public Builder setContent(String content) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 4344, new Class[]{String.class}, Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            dialog.bind.tvContent.setText(content);
            dialog.bind.tvContent.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * The gravity is an Android Gravity flag set on the content view, for example
         * Gravity.START to align the text left.
         */
        public Builder setContent(String content, int gravity) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{content, gravity}, this, changeQuickRedirect, false, 4345, new Class[]{String.class, Integer.TYPE}, Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            dialog.bind.tvContent.setText(content);
            dialog.bind.tvContent.setGravity(gravity);
            dialog.bind.tvContent.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * With no listener given, a tap closes the dialog.
         */
        public Builder setLeftButton(CharSequence text) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 4346, new Class[]{CharSequence.class}, Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            dialog.bind.tvLeft.setText(text);
            // Setting a button again replaces its earlier click listener, because a view holds
            // only one.
            dialog.bind.tvLeft.setOnClickListener(new View.OnClickListener() {
                static public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4355, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    OctopusASMEventPicker.trackViewOnClick(v);
                    dialog.dismiss();
                }
            });
            dialog.bind.tvLeft.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * Unlike the one-argument form, a tap does not dismiss the dialog; the listener receives
         * the dialog and must dismiss it itself if needed.
         */
        public Builder setLeftButton(CharSequence text, OnClickListener listener) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{text, listener}, this, changeQuickRedirect, false, 4347, new Class[]{CharSequence.class, OnClickListener.class}, Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            dialog.bind.tvLeft.setText(text);
            dialog.bind.tvLeft.setOnClickListener(new View.OnClickListener() {
                static public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4356, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    OctopusASMEventPicker.trackViewOnClick(v);
                    // A null listener is not checked when it is set; the NullPointerException
                    // comes only when the button is tapped.
                    listener.onClick(dialog, v);
                }
            });
            dialog.bind.tvLeft.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * Changes only the text color and leaves visibility alone, so the button stays hidden
         * unless setLeftButton is also called.
         */
        public Builder setLeftButtonColor(int textColor) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{textColor}, this, changeQuickRedirect, false, 4348, new Class[]{Integer.TYPE}, Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            dialog.bind.tvLeft.setTextColor(textColor);
            return this;
        }

        /**
         * Mirrors setLeftButton for the right view: a tap closes the dialog.
         */
        public Builder setRightButton(CharSequence text) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 4349, new Class[]{CharSequence.class}, Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            dialog.bind.tvRight.setText(text);
            dialog.bind.tvRight.setOnClickListener(new View.OnClickListener() {
                static public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4357, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    OctopusASMEventPicker.trackViewOnClick(v);
                    dialog.dismiss();
                }
            });
            dialog.bind.tvRight.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * As with the left variant, the dialog stays open after a tap unless the listener closes
         * it.
         */
        public Builder setRightButton(CharSequence text, OnClickListener listener) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{text, listener}, this, changeQuickRedirect, false, 4350, new Class[]{CharSequence.class, OnClickListener.class}, Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            dialog.bind.tvRight.setText(text);
            dialog.bind.tvRight.setOnClickListener(new View.OnClickListener() {
                static public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4358, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    OctopusASMEventPicker.trackViewOnClick(v);
                    listener.onClick(dialog, v);
                }
            });
            dialog.bind.tvRight.setVisibility(View.VISIBLE);
            return this;
        }

        /**
         * Like setLeftButtonColor, this does not make the right button visible.
         */
        public Builder setRightButtonColor(int textColor) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{textColor}, this, changeQuickRedirect, false, 4351, new Class[]{Integer.TYPE}, Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            dialog.bind.tvRight.setTextColor(textColor);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            // the patch hook receives booleans boxed as Byte
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4352, new Class[]{Boolean.TYPE}, Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            // Passes the flag straight to the Dialog, which governs the back key.
            dialog.setCancelable(cancelable);
            return this;
        }

        /**
         * Overrides the false value the constructor set.
         */
        public Builder setCanceledOnTouchOutside(boolean cancel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(cancel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4353, new Class[]{Boolean.TYPE}, Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            dialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        /**
         * Calls the same BaseDialog helper that portrait mode uses in init; because init already
         * ran, this replaces the width chosen there, including the fixed landscape width.
         */
        public Builder setWidthPercent(float percent) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{percent}, this, changeQuickRedirect, false, 4354, new Class[]{Float.TYPE}, Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            dialog.setWindowAttr(Gravity.CENTER, percent);
            return this;
        }
    }

    /**
     * Gives button callbacks the Dialog as well as the clicked view, so a handler can dismiss or
     * inspect the dialog.
     */
    public interface OnClickListener {
        void onClick(Dialog dialog, View v);
    }

}
