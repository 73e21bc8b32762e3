/*
 * Drives the seller's booking control on a video detail page by choosing the booking button's
 * text, colours and badge icon from the server's reserve permission and the goods' sale state. It
 * stores the resulting action code in mCurStatus, and the shared click listener dispatches on that
 * code. Each action opens a dialog or sends a request, and each successful response repaints the
 * views, moves mCurStatus on and notifies the sellerBookingListener. For a video without goods,
 * initDataImp must run first so checkReservePermission sets mCurPermissonStatus before initView
 * reads it.
 */
package com.brabenor.youjiang.module.videodetail.booking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.model.AuthorizationStatusBean;
import com.brabenor.youjiang.model.GoodsDetailsBean;
import com.brabenor.youjiang.model.UserReserveBean;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.module.authorisation.activity.YJAuthorisationIntroduceActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.StringBuilderUtil;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.tools.WPTShareUtil;
import com.brabenor.youjiang.util.ClickChecker;
import com.brabenor.youjiang.util.app.KeyboardUtil;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.view.dialog.DialogBottomResonConfirm;
import com.brabenor.youjiang.view.dialog.DialogCenterUtil;
import com.brabenor.youjiang.view.dialog.DialogCommission;
import com.brabenor.youjiang.view.dialog.DialogContentConfirm;
import com.brabenor.youjiang.view.dialog.DialogShelves;
import com.brabenor.youjiang.view.dialog.WPTShareDialog;
import com.brabenor.youjiang.wxapi.WXEntryActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class SellerBookingImp extends BookingManager {
    /**
     * Permission codes kept in mCurPermissonStatus; initView treats any value other than
     * UPSALE_ALLOW and UPSALE_NOT_ALLOW as goods already existing and renders from mGoodsBean.
     */
    public static int UPSALE_ALLOW = 4;//允许上架
    private static int UPSALE_CHECK = 2;//待检测
    private static int UPSALE_NOT_ALLOW = 6;//不允许上架
    private final String WEI_XIN = "com.tencent.mm";
    /**
     * Starts at UPSALE_CHECK so the first initDataImp for a video without goods asks the server.
     * initView sets it back to UPSALE_CHECK in the allowed case, and in the refused case when the
     * badge view exists, so a later initDataImp asks again.
     */
    public int mCurPermissonStatus = UPSALE_CHECK;
    /**
     * Private and never changed in this class, so the owner branches in initView are the ones that
     * run.
     */
    private boolean isMyVideo = true;


    private sellerBookingListener mListener;

    /**
     * The add-stock dialog and its views are created on first use and then reused.
     */
    private AlertDialog dialogAddStock;
    private View stockContentView;
    private EditText edtStock;
    private DialogShelves dialogShelves;
    private WPTShareUtil shareUtil;
    private DialogContentConfirm mDialog;
    /**
     * One checker per click action, so gating taps on one action is kept apart from the others.
     */
    private ClickChecker mClickChecker0, mClickChecker1, mClickChecker2, mClickChecker3;
    private DialogCommission dialogCommission;

    /**
     * The fragment behind the weak reference must still be alive and must implement
     * BookingListener, since it is dereferenced and cast here without a check.
     */
    public SellerBookingImp(WeakReference<Fragment> mFragmentWeakRef, sellerBookingListener listener, VideoMainBean videoInfoBean) {
        this.onBookingListener = (BookingListener) mFragmentWeakRef.get();
        isSeller = true;
        mContext = mFragmentWeakRef.get().getContext();
        mListener = listener;
        mVideoBean = videoInfoBean;
        mClickChecker0 = new ClickChecker();
        mClickChecker1 = new ClickChecker();
        mClickChecker2 = new ClickChecker();
        mClickChecker3 = new ClickChecker();
    }

    /**
     * Fetches approval status. Status 3 goes straight to the first-listing check; any other
     * returned status prompts for certification with a button that opens the certification intro
     * screen. A nonzero code or missing data does nothing.
     */
    private void requestAuthorizationStatus() {
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_SELLER_AUTHORIZATION_STATUS, AuthorizationStatusBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0 && result.getObject() != null) {
                    AuthorizationStatusBean mAuthorizationStatusBean = (AuthorizationStatusBean) result.getObject();
                    AuthorizationStatusBean.DataBean mData = mAuthorizationStatusBean.getData();
                    if (mData != null) {
                        if (mData.getApproveStatus() == 3) {
                            bookingCheck(false);
                        } else {
                            final DialogContentConfirm dialogContentConfirm = new DialogContentConfirm(mContext);
                            dialogContentConfirm.open("认证匠人才可发布预定", "去认证", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogContentConfirm.close();
                                    Intent intent = new Intent(mContext, YJAuthorisationIntroduceActivity.class);
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    @Override
    protected View.OnClickListener getOnClickListener() {
        // mCurStatus selects the action: 6 confirms taking the goods off sale, 7 runs the check
        // before first listing, 8 runs the check before relisting, 9 opens the add-stock sheet.
        // Other values, such as 2 for sold out with no restock, make the tap do nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mCurStatus) {
                    case 6:
                        if (mClickChecker1.checkClick()) showDownSaleDialog();
                        break;
                    case 7:
                        if (mClickChecker0.checkClick()) bookingCheck(false);
                        break;
                    case 8:
                        if (mClickChecker2.checkClick()) bookingCheck(true);
                        break;
                    case 9:
                        if (mClickChecker3.checkClick()) showAddStockDialog();
                        break;
                    default:
                        break;
                }
            }
        };

        return listener;
    }


    @Override
    protected void initDataImp() {
        // Videos that already have goods render directly. Otherwise the permission request runs
        // only while the status is UPSALE_CHECK, and its callback calls initView.
        if (mVideoBean.isGoods()) {
            initView();
        } else {
            if (mCurPermissonStatus == UPSALE_CHECK) checkReservePermission();
        }
    }

    @Override
    public void upSaleSuccess(GoodsDetailsBean bean) {
        // Called after a listing succeeds; with the goods bean stored, initView renders the goods
        // states whenever the permission code is neither allowed nor refused.
        mGoodsBean = bean;
        initView();
        updateStockView(true);
    }


    private void initView() {
        showBuyerBookingLayout(false);

        // No permission: the button is hidden. On the owner's video the badge shows the listing
        // icon and mCurStatus becomes 7, so a tap still runs the server check, which answers with
        // its own dialog or message.
        if (mCurPermissonStatus == UPSALE_NOT_ALLOW) {
            if (btnBooking != null) btnBooking.setVisibility(View.GONE);
            if (isMyVideo) {
                if (ivBooking != null) {
                    ivBooking.setVisibility(View.VISIBLE);
                    IsShowPrice = 3;
                    llReservation.setVisibility(View.GONE);
                    if (ivBooking != null) ivBooking.setImageResource(R.mipmap.icon_upsale);
                    mCurPermissonStatus = UPSALE_CHECK;
                    mCurStatus = 7;
                }

            } else {
                if (ivBooking != null) ivBooking.setVisibility(View.GONE);
                IsShowPrice = 1;

            }

        } else if (mCurPermissonStatus == UPSALE_ALLOW) {
            // Permitted but no goods yet: show the release button and set up status 7 for the
            // first-listing check.
            if (btnBooking != null) {
                btnBooking.setVisibility(View.VISIBLE);
                btnBooking.setText(R.string.release_target);
                btnBooking.setTextColor(mContext.getResources().getColor(R.color.color_ff7b52));
            }
            if (ivBooking != null) ivBooking.setImageResource(R.mipmap.icon_upsale);
            llReservation.setVisibility(View.GONE);
            IsShowPrice = 3;
            mCurPermissonStatus = UPSALE_CHECK;
            mCurStatus = 7;
        } else {
            // Goods exist: mGoodsBean must already be set, since its price is read here.
            IsShowPrice = 8;
            llReservation.setVisibility(View.VISIBLE);
            startTranslateAnimation();

            // Prices longer than three characters lose their last three before formatting, e.g.
            // "120.00" becomes "120". A price of three characters or fewer, such as "8.5", is
            // formatted whole.
            String price = mGoodsBean.getData().getPrice();
            if (price.length() > 3)
                price = StringBuilderUtil.parseMoney(price.substring(0, price.length() - 3));
            else
                price = StringBuilderUtil.parseMoney(price);


            txtMoney.setText(BaseData.MONEY_SYMBLE_CN + mContext.getString(R.string.space) + price);


            if (ivBooking != null) ivBooking.setVisibility(View.INVISIBLE);
            if (mGoodsBean != null) {
                if (btnBooking != null) btnBooking.setVisibility(View.VISIBLE);
                // On sale and not sold out: offer taking it off sale (status 6) and show the
                // on-sale stock view.
                if (mGoodsBean.getData().getIsOnSale() == 1 && !mGoodsBean.getData().isIsSellOut()) {
                    if (btnBooking != null) {
                        btnBooking.setBackgroundResource(R.drawable.bg_btn_reserve);
                        btnBooking.setTextColor(mContext.getResources().getColor(R.color.color_ff7b52));
                        btnBooking.setText(R.string.cancel_target);
                    }
                    if (ivBooking != null) ivBooking.setImageResource(R.mipmap.icon_downsale);
                    txtReservation.setText(R.string.cancel_target);
                    llReservation.setBackgroundResource(R.drawable.round_99505050_bg_4dp_corner);
                    updateStockView(true);
                    mCurStatus = 6;
                } else if (mGoodsBean.getData().getIsOnSale() == 0 && !mGoodsBean.getData().isIsSellOut()) {
                    if (btnBooking != null) {
                        btnBooking.setBackgroundResource(R.drawable.orange_round);
                        btnBooking.setTextColor(mContext.getResources().getColor(R.color.white));
                        btnBooking.setText(R.string.back_on_string);
                    }
                    if (ivBooking != null) ivBooking.setImageResource(R.mipmap.icon_reupsale);
                    txtReservation.setText(R.string.back_on_string);
                    llReservation.setBackgroundResource(R.drawable.round_99505050_bg_4dp_corner);
                    updateStockView(false);
                    showStockView();

                    mCurStatus = 8;

                } else if (mGoodsBean.getData().isIsSellOut()) {
                    if (btnBooking != null) {
                        btnBooking.setBackgroundResource(R.drawable.round_c8c8c8_bg_3dp_corner);
                        btnBooking.setTextColor(mContext.getResources().getColor(R.color.white));
                        btnBooking.setText(R.string.has_been_sold_out);
                        btnBooking.setClickable(false);
                    }
                    if (ivBooking != null) ivBooking.setImageResource(R.mipmap.icon_sold_over);

                    if (isMyVideo) {

                        // Adding stock is offered only when the price is at least 50 and the
                        // server allows it. For example, a price of "49.99" falls to the plain
                        // sold-out text with status 2, which the click listener ignores. The price
                        // string must parse as a float.
                        if (Float.valueOf(mGoodsBean.getData().getPrice()) >= 50f && mGoodsBean.getData().getCanAddStock() == 1) {
                            txtReservation.setText(R.string.sold_out_then_add_stock);
                            if (btnBooking != null) {
                                btnBooking.setText(R.string.sold_out_then_add_stock);
                                btnBooking.setTextColor(mContext.getResources().getColor(R.color.color_ff7b52));
                                btnBooking.setBackgroundResource(R.drawable.bg_btn_video_detail_add_stock);
                                btnBooking.setClickable(true);
                                mCurStatus = 9;
                            }
                        } else {
                            txtReservation.setText(R.string.has_been_sold_out);
                            mCurStatus = 2;
                        }
                        showStockView();
                    }

                    llReservation.setBackgroundResource(R.drawable.round_99505050_bg_4dp_corner);
                }

            }
        }

    }


    @Override
    public void hideVideo() {
        // Switches an on-sale display to the relist display. Once the button branch sets
        // mCurStatus to 8, the badge condition below no longer matches, so the badge icon changes
        // only when the button is missing or not shown.
        if (btnBooking != null && btnBooking.isShown() && mCurStatus == 6) {
            btnBooking.setBackgroundResource(R.drawable.orange_round);
            btnBooking.setTextColor(mContext.getResources().getColor(R.color.white));
            btnBooking.setText(R.string.back_on_string);
            mCurStatus = 8;
        }
        if (ivBooking != null && mCurStatus == 6) {
            ivBooking.setImageResource(R.mipmap.icon_reupsale);
            mCurStatus = 8;
        }
    }

    private void showDownSaleDialog() {
        // Only the button reported as type 1 proceeds to downSale; any other type just closes the
        // dialog.
        final DialogCenterUtil dialogCenterUtil = new DialogCenterUtil(mContext);
        dialogCenterUtil.open(mContext.getString(R.string.Whether_the_shelves_due_to_work), mContext.getString(R.string.cancel_click), mContext.getString(R.string.dialog_view_double_btnRight));
        dialogCenterUtil.setDialogClick(new DialogCenterUtil.OnDialogClick() {
            @Override
            public void onClick(int type) {
                dialogCenterUtil.close();
                switch (type) {
                    case 1:
                        downSale();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * isSet picks the goods' current commission rate when true and the default rate when false.
     * The dialog is built once and reused, and type 1 triggers reUpSale.
     */
    private void showReUpSaleDialog(boolean isSet) {

        if (dialogShelves == null) {
            dialogShelves = new DialogShelves(mContext);
        }
        dialogShelves.openSingle(mGoodsBean.getData().getDeliveryDay() + "", mGoodsBean.getData().getSaleDay() + "", mGoodsBean.getData().getTotalNumNew() + "", isSet ? mGoodsBean.getData().getCommissionRate() : mGoodsBean.getData().getDefaultCommissionRate(), new DialogShelves.OnDialogClick() {
            @Override
            public void onClick(int type) {
                dialogShelves.close();
                switch (type) {
                    case 1:
                        reUpSale();
                        break;
                    default:
                        break;
                }
            }
        });

    }


    /**
     * Asks whether this user may list. An allowed answer sets UPSALE_ALLOW; a refusal, an error
     * code or a missing body hides the badge and sets UPSALE_NOT_ALLOW. Both paths end in
     * initView.
     */
    private void checkReservePermission() {
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.POST_CHECK_RESERVE_PERMISSION, UserReserveBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                UserReserveBean commonResult = (UserReserveBean) result.getObject();
                if (commonResult != null && commonResult.getCode() == 0) {
                    if (commonResult.getData() != null && commonResult.getData().isIsAllowSale()) {
                        mCurPermissonStatus = UPSALE_ALLOW;
                    } else {
                        ivBooking.setVisibility(View.GONE);
                        mCurPermissonStatus = UPSALE_NOT_ALLOW;
                    }
                } else {
                    ivBooking.setVisibility(View.GONE);
                    mCurPermissonStatus = UPSALE_NOT_ALLOW;
                }

                initView();
            }
        });

    }

    /**
     * The confirm button shares the video to WeChat when that app is installed, or else shows a
     * toast. Either way the dialog is closed and dropped, so the next call builds a new one.
     */
    private void showBottomDlg() {
        if (mDialog == null)
            mDialog = new DialogContentConfirm(mContext);

        View.OnClickListener mListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (WPTShareDialog.isWeChatAppInstalled(mContext, WEI_XIN)) {
                    // A missing title or image falls back to the default title or the video cover
                    // before the share. The shared link points to the video page and carries the
                    // current user's uri, and wxShareHandler is handed to WXEntryActivity after
                    // the share call.
                    RELEASE_TARGET = true;
                    if (TextUtils.isEmpty(mShareTitle)) setDefaultShareTitle();
                    String mVideoDetailPath = BaseData.HTTPS_WEB_PREFIX + "webApp/artisan/work/" + mVideoBean.getVideoUri() + "?shareUri=" + SettingsUtil.getUserUri();
                    if (shareUtil == null) shareUtil = new WPTShareUtil(mContext);
                    if (TextUtils.isEmpty(mShareImgUrl)) mShareImgUrl = mVideoBean.getCoverPath();
                    shareUtil.shareContentWX(mShareTitle, mShareContent, mVideoDetailPath, mShareImgUrl, 1);
                    WXEntryActivity.setWxShareHandler(wxShareHandler);

                } else
                    ToastUtil.show("请安装微信后重试");

                mDialog.close();
                mDialog = null;
            }
        };

        mDialog.open(mContext.getString(R.string.share_wechat_circle_of_friends), mContext.getString(R.string.share_immediately), mListener);

    }

    /**
     * Server gate before listing or relisting. Code 0 continues: relisting with a zero commission
     * rate shows the commission hint first, a nonzero rate opens the shelves dialog with the
     * current rate, and first listing tells the listener the check passed. 1606 prompts for
     * certification, 1613 shows a rule notice, 1608 shows the share dialog, and any other code
     * toasts the server message.
     */
    private void bookingCheck(final boolean reUpsale) {
        HashMap<String, String> tm = new HashMap<>();
        tm.put("vid", mVideoBean.getVid());
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.POST_GOODS_ADD_CHECK, tm, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0) {
                    if (reUpsale) {
                        if (mGoodsBean.getData().getCommissionRate() == 0) {
                            showHintDialog();
                        } else {
                            showReUpSaleDialog(true);
                        }
                    } else {
                        if (mListener != null)
                            mListener.onBookingCheakDone();
                    }
                } else if (result.getCode() == 1606) {
                    final DialogContentConfirm dialogContentConfirm = new DialogContentConfirm(mContext);
                    dialogContentConfirm.open("认证匠人才可发布预定", "去认证", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogContentConfirm.close();
                            Intent intent = new Intent(mContext, YJAuthorisationIntroduceActivity.class);
                            mContext.startActivity(intent);
                        }
                    });
                } else if (result.getCode() == 1613) {
                    new DialogBottomResonConfirm(mContext).open("由于您违反平台规则，无法发布预定", "请联系有匠ID:10000");
                } else if (result.getCode() == 1608) {
                    showBottomDlg();
                } else {
                    ToastUtil.show(result.getMsg());
                }
            }
        });
    }

    /**
     * Shows the goods' relist tip. Agreeing opens the shelves dialog with the default commission
     * rate (isSet false); the left button only dismisses.
     */
    private void showHintDialog() {
        if (dialogCommission == null) {
            dialogCommission = new DialogCommission(mContext);
        }
        dialogCommission.openCommission(mGoodsBean.getData().getReUpSaleTip(), "", mContext.getString(R.string.dialog_view_double_btnLeft),
                mContext.getString(R.string.agreed_string), new DialogCommission.OnDialogClick() {
                    @Override
                    public void onClickLeft() {
                        dialogCommission.dismiss();
                    }

                    @Override
                    public void onClickRight() {
                        showReUpSaleDialog(false);
                        dialogCommission.dismiss();
                    }
                });
    }

    /**
     * Takes the goods off sale by gid. On success it switches to the relist state, stops the
     * countdown, shows the stock line, notifies the listener and sets status 8. A nonzero code
     * leaves everything unchanged and shows no message.
     */
    private void downSale() {
        HashMap<String, String> param = new HashMap<>();
        param.put("gid", "" + mGoodsBean.getData().getGid());
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_GOODS_DOWN_SALE, param, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0) {

                    if (btnBooking != null) {
                        btnBooking.setBackgroundResource(R.drawable.orange_round);
                        btnBooking.setTextColor(mContext.getResources().getColor(R.color.white));
                        btnBooking.setText(R.string.back_on_string);
                        txtReservation.setText(R.string.back_on_string);
                        llReservation.setBackgroundResource(R.drawable.round_99505050_bg_4dp_corner);
                        refreshCountDown(false);
                        updateStockView(false);
                        showStockView();
                    }
                    if (ivBooking != null) ivBooking.setImageResource(R.mipmap.icon_reupsale);
                    showHint(mContext.getString(R.string.cancel_target_success));
                    if (mListener != null)
                        mListener.onDownSaleDone();
                    mCurStatus = 8;
                }
            }
        });
    }

    /**
     * Puts the goods back on sale by gid. On success it restores the on-sale look, restarts the
     * countdown and stock view, notifies the listener and sets status 6; otherwise it toasts the
     * server message if there is one.
     */
    private void reUpSale() {
        HashMap<String, String> param = new HashMap<>();
        param.put("gid", "" + mGoodsBean.getData().getGid());
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_GOODS_UP_SALE, param, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0) {

                    if (btnBooking != null) {
                        btnBooking.setBackgroundResource(R.drawable.bg_btn_reserve);
                        btnBooking.setTextColor(mContext.getResources().getColor(R.color.color_ff7b52));
                        btnBooking.setText(R.string.cancel_target);
                        txtReservation.setText(R.string.cancel_target);
                        llReservation.setBackgroundResource(R.drawable.round_99505050_bg_4dp_corner);
                        refreshCountDown(true);
                        updateStockView(true);
                    }
                    if (ivBooking != null) ivBooking.setImageResource(R.mipmap.icon_downsale);
                    showHint(mContext.getString(R.string.back_on_string_success));
                    if (mListener != null)
                        mListener.onReUpSaleDone();
                    mCurStatus = 6;
                } else {
                    if (!TextUtils.isEmpty(result.getMsg()))
                        ToastUtil.show(result.getMsg());
                }
            }
        });
    }


    /**
     * Bottom sheet for adding stock: the first call builds it, later calls reuse it.
     */
    private void showAddStockDialog() {

        if (dialogAddStock == null) {
            dialogAddStock = new AlertDialog.Builder(mContext, R.style.DlgNotTrans).setCancelable(false).create();
            stockContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_stock, null);
            // An EditText is set as the dialog view before show so the AlertDialog window permits
            // the soft keyboard. The real layout is then installed with setContentView after show.
            dialogAddStock.setView(new EditText(mContext));

            // Replaces the builder's non-cancelable setting, so back and outside taps dismiss the
            // sheet, and every dismissal hides the keyboard.
            dialogAddStock.setCancelable(true);
            dialogAddStock.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    KeyboardUtils.hideSoftInput((Activity) mContext);
                }
            });

            final Button btnStockConfirm = (Button) stockContentView.findViewById(R.id.btn_add_stock_confirm);
            edtStock = (EditText) stockContentView.findViewById(R.id.edt_add_stock_num);

            btnStockConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sends gid and the typed quantity. On success the sheet closes, the listener
                    // is told, and the control shows the relist state with status 8; on failure
                    // the server message is toasted if present.
                    LinkedHashMap<String, String> mapTemp = new LinkedHashMap<>();
                    mapTemp.put("gid", "" + mGoodsBean.getData().getGid());
                    mapTemp.put("stockNum", "" + edtStock.getText().toString());
                    YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_GOOD_ADD_STOCK, mapTemp, new YJHttpManager.YJHttpCallback() {
                        @Override
                        public void onHttpResponse(YJHttpResult result) throws Exception {
                            if (result.getCode() == 0) {
                                showHint(mContext.getString(R.string.add_stock_string_success));
                                if (dialogAddStock != null && dialogAddStock.isShowing())
                                    dialogAddStock.dismiss();
                                if (mListener != null)
                                    mListener.onAddStockDone();
                                if (btnBooking != null) {
                                    btnBooking.setBackgroundResource(R.drawable.orange_round);
                                    btnBooking.setTextColor(mContext.getResources().getColor(R.color.white));
                                    btnBooking.setText(R.string.back_on_string);
                                    txtReservation.setText(R.string.back_on_string);
                                    llReservation.setBackgroundResource(R.drawable.round_99505050_bg_4dp_corner);
                                }
                                mCurStatus = 8;
                            } else {
                                if (!TextUtils.isEmpty(result.getMsg()))
                                    ToastUtil.show(result.getMsg());
                            }
                        }
                    });


                }
            });

            edtStock.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // strip leading zeros
                    while (s.length() > 0) {
                        if ("0".equals(String.valueOf(s.toString().toCharArray()[0])))
                            s.delete(0, 1);
                        else break;
                    }
                    // The confirm button is disabled by default and enabled only for values from 1
                    // to 100 after stripping. For example, "007" becomes "7" and enables it, while
                    // "0" becomes empty and "150" is over the limit, so both leave it disabled.
                    btnStockConfirm.setClickable(false);
                    btnStockConfirm.setBackgroundResource(R.drawable.round_c8c8c8_bg_3dp_corner);
                    if (s.length() > 0 && Float.valueOf(s.toString()) > 0 && Float.valueOf(s.toString()) <= 100) {
                        btnStockConfirm.setClickable(true);
                        btnStockConfirm.setBackgroundResource(R.drawable.orange_round);
                    }

                }
            });
            // Setting the default text fires the watcher, so the button state matches the
            // prefilled quantity, and the cursor is moved to the end.
            edtStock.setText(mContext.getString(R.string.add_stock_default_num));
            edtStock.setSelection(edtStock.getText().toString().length());
            dialogAddStock.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    KeyboardUtil.softShow(mContext, edtStock);
                }
            });
            // Width is the full screen width and height is 150dp, anchored at the bottom; the
            // window attributes are applied after show.
            dialogAddStock.show();
            Window window = dialogAddStock.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = PixelUtil.getScreenWidth((Activity) mContext);
            params.height = Tools.dip2px(mContext, 150f);
            window.setAttributes(params);
            window.setGravity(Gravity.BOTTOM);
            window.setContentView(stockContentView);
        } else {
            // On reuse the quantity is reset to the default before the sheet reopens, which again
            // runs the watcher.
            edtStock.setText(mContext.getString(R.string.add_stock_default_num));
            edtStock.setSelection(edtStock.getText().toString().length());
            dialogAddStock.show();
        }


    }

    /**
     * Callbacks fired after each successful seller action; onBookingCheakDone follows a passed
     * first-listing check.
     */
    public interface sellerBookingListener {
        void onBookingCheakDone();

        void onDownSaleDone();

        void onReUpSaleDone();

        void onAddStockDone();
    }

}
