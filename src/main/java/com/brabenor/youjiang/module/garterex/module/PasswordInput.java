/*
 * Shows a bottom dialog with six digit boxes and an on-screen keypad, collects a six-digit trade
 * password, and submits it for the order held in the current PayMethod.DataBean. The constructor
 * wires the views, the keypad (through initView) and a watcher on the last box, and inputPassword
 * stores the order data and shows the dialog. Filling the sixth box triggers prePay, which hashes
 * the password with the order's nonce and sends the pay request. The response either finishes the
 * flow, clears the boxes for another try, or closes the dialog. The back arrow closes this dialog
 * and returns to PaymentConfirm with the same data.
 */
package com.brabenor.youjiang.module.garterex.module;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.module.garterex.PayMnager.PayManager;
import com.brabenor.youjiang.module.garterex.model.PayMethod;
import com.brabenor.youjiang.module.garterex.module.adapt.KeyboardAdapt;
import com.brabenor.youjiang.module.garterex.util.HttpAddress;
import com.brabenor.youjiang.module.garterex.util.PayDialog;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.encrypt.MD5Utils;

import java.util.HashMap;

public class PasswordInput {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;
    private View mDialogView;
    private Dialog bottomDialog;
    /**
     * The six digit boxes in entry order; tvList[0] is filled first and tvList[5] last.
     */
    private TextView[] tvList;
    /**
     * Index of the last filled box, from -1 (none filled) to 5 (all six filled); keypad presses
     * and clearPassword keep it in step with the boxes' text.
     */
    private int currentIndex = -1;
    private ImageView ivBack;
    /**
     * Order data from the latest inputPassword call; prePay reads its nonce and order number, and
     * the back arrow passes it on to PaymentConfirm.
     */
    private PayMethod.DataBean mDataBean;

    public PasswordInput(Context context) {
        mContext = context;
        mDialogView = View.inflate(context, R.layout.dialog_password_input, null);
        tvList = new TextView[6];
        tvList[0] = mDialogView.findViewById(R.id.tv_pass1);
        tvList[1] = mDialogView.findViewById(R.id.tv_pass2);
        tvList[2] = mDialogView.findViewById(R.id.tv_pass3);
        tvList[3] = mDialogView.findViewById(R.id.tv_pass4);
        tvList[4] = mDialogView.findViewById(R.id.tv_pass5);
        tvList[5] = mDialogView.findViewById(R.id.tv_pass6);

        // Only the sixth box is watched, because it gets a character only once the other five are
        // filled, so a one-character text here means the password is complete.
        tvList[5].addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When PatchProxy reports the call as supported, the rest of the body is skipped;
                // every method in both classes opens with this same guard.
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 8137, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Clearing or deleting sets the box to empty text, which arrives here with length
                // 0 and must not submit anything.
                if (s.toString().length() != 1) {
                    return;
                }
                // The six boxes are joined in order, so boxes holding 1, 2, 3, 4, 5, 6 give
                // "123456".
                String pass = "";
                for (int i = 0; i < 6; i++) {
                    pass += (tvList[i].getText().toString().trim());
                }
                prePay(pass);
            }
        });

        ivBack = mDialogView.findViewById(com.garterex.R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8138, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                // Nulling the field makes the next inputPassword build a fresh dialog around the
                // same view.
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                    bottomDialog = null;
                }
                new PaymentConfirm(context).confirm(mDataBean);
            }
        });

        initView();
    }

    public void inputPassword(PayMethod.DataBean data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 8133, new Class[]{PayMethod.DataBean.class}, Void.TYPE).isSupported) {
            return;
        }
        mDataBean = data;
        // The dialog is built lazily and reused until the back arrow or a pay response drops it.
        if (bottomDialog == null) {
            bottomDialog = PayDialog.newDialog(mContext, mDialogView);
        }
        // With cancelable off, the system back key and outside touches don't close it; it closes
        // through the back arrow or the pay response.
        bottomDialog.setCancelable(false);
        // An already visible dialog is dismissed before show, so repeated calls end with one
        // showing dialog.
        if (bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
        bottomDialog.show();
    }

    public void clearPassword() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8134, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only boxes 0 to currentIndex hold text, so only those are cleared; with currentIndex at
        // -1 the loop does nothing.
        for (int i = 0; i <= currentIndex; i++) {
            tvList[i].setText("");
        }
        currentIndex = -1;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8135, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        KeyboardAdapt adapt = new KeyboardAdapt(mContext);
        GridView gvKeyboard = mDialogView.findViewById(R.id.gv_keybord);
        gvKeyboard.setAdapter(adapt);
        gvKeyboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 8139, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Keypad positions: 11 deletes the last digit, 10 types 0, 9 clears everything,
                // and any other position p types p + 1 (position 0 gives 1, position 8 gives 9).
                if (position == 11) {
                    // Same as currentIndex >= 0: with nothing entered, delete is ignored;
                    // otherwise the last box is emptied and the index steps back, e.g. from 3 to
                    // 2.
                    if (currentIndex - 1 >= -1) {
                        tvList[currentIndex--].setText("");
                    }
                } else if (position == 10) {
                    // Appends only while a box is free; at currentIndex 5 the press is ignored.
                    if (currentIndex + 1 <= 5) {
                        tvList[++currentIndex].setText("0");
                    }
                } else if (position == 9) {
                    // Same reset as clearPassword.
                    for (int i = 0; i <= currentIndex; i++) {
                        tvList[i].setText("");
                    }
                    currentIndex = -1;
                } else {
                    // Same bound as the zero key; filling tvList[5] fires the watcher and so the
                    // payment request.
                    if (currentIndex >= -1 && currentIndex < 5) {
                        tvList[++currentIndex].setText(String.valueOf(position + 1));
                    }
                }
            }
        });
    }

    public void prePay(String pwd) {
        if (PatchProxy.proxy(new Object[]{pwd}, this, changeQuickRedirect, false, 8136, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The password is hashed twice: MD5 of the plain digits, then MD5 of that digest joined
        // with the order's nonce, so the sent value changes with each nonce; this needs mDataBean
        // set by inputPassword.
        params.put("tradePassword", MD5Utils.ecode(MD5Utils.ecode(pwd) + mDataBean.getNonceStr()));
        params.put("payMethod", "1");
        params.put("platform", "2");
        params.put("orderNo", mDataBean.getOrderNo());
        // The loading dialog stays up until the response callback dismisses it.
        MyLoadingDialog.show(mContext);
        YJHttpManager.getInstance().getRequest(mContext, HttpAddress.GET_PREPAY_ID, params, new YJHttpManager.YJHttpCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8140, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                MyLoadingDialog.dismiss();
                // On a null result only the loading dialog closes; the password dialog stays as it
                // is.
                if (result != null) {
                    if (result.getCode() == 0) {//成功
                        ToastUtil.show("支付成功");
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                            bottomDialog = null;
                        }
                        // Success is reported to PayManager as result 0 after the dialog is
                        // closed.
                        PayManager.getInstance().setPayResult(0);
                    } else if (result.getCode() == 141) {
                        clearPassword();
                        ToastUtil.show(result.getMsg());
                    } else {
                        // Any other code ends this dialog; the message is shown only when it is
                        // not empty.
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                            bottomDialog = null;
                        }
                        if (ObjectUtils.isNotEmpty(result.getMsg())) {
                            ToastUtil.show(result.getMsg());
                        }
                    }
                }
            }
        });
    }
}
