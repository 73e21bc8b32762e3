/*
 * Binds the seller-center activity's views from a root view, sends their clicks to the activity's
 * single onClick handler, and undoes both in unbind. The constructor looks up each view by
 * resource id and casts it into the matching field on the activity. For each clickable view it
 * also keeps its own reference, so the listener can be removed later. Every listener is debounced
 * and first offers the call to the hot-patch proxy; only when no patch handles it does the click
 * reach target.onClick. unbind may run once after the constructor: it clears fields, listeners and
 * kept views, then delegates to the base binding, and a second call throws.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld_ViewBinding;

public class WPTSellerCenterActivity_ViewBinding extends BaseActivityOld_ViewBinding {
    /**
     * Hot-patch slot that PatchProxy.proxy consults in unbind; it lets an installed patch replace
     * that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose fields this binding fills; it is set to null in unbind, and that null is how
     * a repeated unbind is detected.
     */
    private WPTSellerCenterActivity target;

    /**
     * Clickable views kept only so unbind can detach their listeners; the authorization, wallet
     * and goods views are kept here but get no field on the activity.
     */
    private View tvSettingView;
    private View tvOrderCheckView;
    private View llPendingPaymentView;
    private View llPendingServiceView;
    private View llPendingShipmentView;
    private View llPendingRecieveView;
    private View llAuthorizationView;
    private View llWalletView;
    private View llGoodsView;

    public WPTSellerCenterActivity_ViewBinding(WPTSellerCenterActivity target) {
        // Uses the window's decor view as the search root, so every required id must exist
        // somewhere in the activity's view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public WPTSellerCenterActivity_ViewBinding(final WPTSellerCenterActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view is not of the given
        // class, and the quoted description is used in that error message.
        target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.iv_profile_picture, "field 'ivProfilePic'", ImageView.class);
        target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
        target.tvYouJiangId = Utils.findRequiredViewAsType(source, R.id.tv_youjiang_id, "field 'tvYouJiangId'", TextView.class);
        View view;
        // One lookup serves the activity field, the click listener and the kept reference, so all
        // three refer to the same view instance.
        view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
        target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        tvSettingView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
        // thread, so a rapid double tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                // If an installed patch supports this method, it has already handled the click,
                // and the forward to the activity is skipped.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7392, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All bound views share this one handler, so the activity must tell them apart
                // from the view it is given.
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_check, "field 'tvOrderCheck' and method 'onClick'");
        target.tvOrderCheck = Utils.castView(view, R.id.tv_order_check, "field 'tvOrderCheck'", TextView.class);
        tvOrderCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7393, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pending_payment, "field 'llPendingPayment' and method 'onClick'");
        target.llPendingPayment = Utils.castView(view, R.id.ll_pending_payment, "field 'llPendingPayment'", LinearLayout.class);
        llPendingPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7394, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
        // The id and the field name differ here: field llPendingOrder holds the view with id
        // ll_pending_service, and its listener view is kept in llPendingServiceView.
        view = Utils.findRequiredView(source, R.id.ll_pending_service, "field 'llPendingOrder' and method 'onClick'");
        target.llPendingOrder = Utils.castView(view, R.id.ll_pending_service, "field 'llPendingOrder'", LinearLayout.class);
        llPendingServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7395, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pending_shipment, "field 'llPendingShipment' and method 'onClick'");
        target.llPendingShipment = Utils.castView(view, R.id.ll_pending_shipment, "field 'llPendingShipment'", LinearLayout.class);
        llPendingShipmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7396, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
        // The field keeps the spelling llPendngRecieve, which the activity must declare under that
        // exact name.
        view = Utils.findRequiredView(source, R.id.ll_pending_recieve, "field 'llPendngRecieve' and method 'onClick'");
        target.llPendngRecieve = Utils.castView(view, R.id.ll_pending_recieve, "field 'llPendngRecieve'", LinearLayout.class);
        llPendingRecieveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7397, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
        // These count, balance and status views only receive text and get no listener, so unbind
        // just nulls their fields.
        target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
        target.tvPendingPaymentCount = Utils.findRequiredViewAsType(source, R.id.tv_pending_payment_count, "field 'tvPendingPaymentCount'", TextView.class);
        target.tvPendingShipmentCount = Utils.findRequiredViewAsType(source, R.id.tv_pending_shipment_count, "field 'tvPendingShipmentCount'", TextView.class);
        target.tvPendingServiceCount = Utils.findRequiredViewAsType(source, R.id.tv_pending_service_count, "field 'tvPendingServiceCount'", TextView.class);
        target.tvPendingRecieveCount = Utils.findRequiredViewAsType(source, R.id.tv_pending_recieve_count, "field 'tvPendingRecieveCount'", TextView.class);
        target.tvAuthorizationStatus = Utils.findRequiredViewAsType(source, R.id.tv_authorization_status, "field 'tvAuthorizationStatus'", TextView.class);
        // Bound for clicks only: the activity gets no field for this view, which is why the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.ll_authorization, "method 'onClick'");
        llAuthorizationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7398, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.llWallet, "method 'onClick'");
        llWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7399, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goods, "method 'onClick'");
        llGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7400, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // A supporting patch replaces the whole unbind, which leaves every binding in place.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7391, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WPTSellerCenterActivity target = this.target;
        // target serves as the bound flag; a second unbind finds it null and throws instead of
        // clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields drops its references to the views so they can be released
        // with the hierarchy.
        target.ivProfilePic = null;
        target.tvSellerName = null;
        target.tvYouJiangId = null;
        target.tvSetting = null;
        target.tvOrderCheck = null;
        target.llPendingPayment = null;
        target.llPendingOrder = null;
        target.llPendingShipment = null;
        target.llPendngRecieve = null;
        target.tvWalletBalance = null;
        target.tvPendingPaymentCount = null;
        target.tvPendingShipmentCount = null;
        target.tvPendingServiceCount = null;
        target.tvPendingRecieveCount = null;
        target.tvAuthorizationStatus = null;

        // Each listener holds the activity through the captured target, so a view that outlives
        // the activity would keep it alive unless the listener is removed.
        tvSettingView.setOnClickListener(null);
        tvSettingView = null;
        tvOrderCheckView.setOnClickListener(null);
        tvOrderCheckView = null;
        llPendingPaymentView.setOnClickListener(null);
        llPendingPaymentView = null;
        llPendingServiceView.setOnClickListener(null);
        llPendingServiceView = null;
        llPendingShipmentView.setOnClickListener(null);
        llPendingShipmentView = null;
        llPendingRecieveView.setOnClickListener(null);
        llPendingRecieveView = null;
        llAuthorizationView.setOnClickListener(null);
        llAuthorizationView = null;
        llWalletView.setOnClickListener(null);
        llWalletView = null;
        llGoodsView.setOnClickListener(null);
        llGoodsView = null;

        // The base binding is cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
