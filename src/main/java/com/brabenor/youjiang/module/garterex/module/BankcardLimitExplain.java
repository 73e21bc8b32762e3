/*
 * Shows a centred dialog that lists card limits per bank, loaded from the server each time it is
 * shown. The constructor inflates the layout, attaches a PaymentLimitExplainAdapt to the
 * RecyclerView and makes the confirm button dismiss the dialog. showExplain starts the request and
 * opens the dialog at once, so rows appear only when the response reaches the adapter.
 */
package com.brabenor.youjiang.module.garterex.module;

import android.app.Dialog;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.module.garterex.model.BankcardLimitBean;
import com.brabenor.youjiang.module.garterex.module.adapt.PaymentLimitExplainAdapt;
import com.brabenor.youjiang.module.garterex.util.HttpAddress;
import com.brabenor.youjiang.module.garterex.util.PayDialog;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;

public class BankcardLimitExplain {

    // 申明窗口
    private Dialog bottomDialog;
    // 申明View
    private View mDialogView;
    // 上下文
    private Context mContext;
    // 列表
    private RecyclerView mRecycleview;
    // 限额说明适配器
    private PaymentLimitExplainAdapt mPaymentLimitAdapt;


    public BankcardLimitExplain(Context context) {
        mContext = context;
        if (null == bottomDialog) {
            //创建view
            mDialogView = LayoutInflater.from(context).inflate(R.layout.dialog_limit_explain, null);
            //创建dialog
            bottomDialog = PayDialog.newCenterDialog(context, mDialogView, true);
            mRecycleview = (RecyclerView) mDialogView.findViewById(R.id.recycleview);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
            mRecycleview.setLayoutManager(mLinearLayoutManager);
            // The adapter starts empty; requestData fills it later through setData.
            mPaymentLimitAdapt = new PaymentLimitExplainAdapt(context);
            mRecycleview.setAdapter(mPaymentLimitAdapt);

            Button btnIKnow = (Button) mDialogView.findViewById(R.id.btn_i_know);
            btnIKnow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bottomDialog != null) {
                        // The field is cleared after dismissal; BankcardSelect creates a fresh
                        // instance for every tap on its explain text.
                        bottomDialog.dismiss();
                        bottomDialog = null;
                    }
                }
            });
        }
    }

    /**
     * 显示窗口
     */
    public void showExplain() {
        // The request is asynchronous, so the dialog opens before data arrives and the list fills
        // in when the callback runs.
        requestData();
        // If the dialog is already up, it is dismissed and then shown again.
        if (bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
        bottomDialog.show();
    }


    private void requestData() {
        YJHttpManager.getInstance().postRequest(mContext, HttpAddress.GET_BANKCARD_LIMIT, BankcardLimitBean.class,
                new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult yjHttpRespond) throws Exception {
                        // Only a zero result code with a parsed object updates the list; any other
                        // response leaves the adapter's current rows untouched.
                        if (yjHttpRespond.getCode() == 0 && null != yjHttpRespond.getObject()) {
                            BankcardLimitBean mBean = (BankcardLimitBean) yjHttpRespond.getObject();
                            // The bank max-money list goes to the adapter only when both the data
                            // section and the adapter exist.
                            if (mBean.getData() != null && mPaymentLimitAdapt != null)
                                mPaymentLimitAdapt.setData(mBean.getData().getBankMaxMoney());
                        }

                    }
                });
    }
}
