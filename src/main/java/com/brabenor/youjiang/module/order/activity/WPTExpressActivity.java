/*
 * Shows the shipment tracking for one trade: onCreate reads the "tradeNo" extra, binds an
 * ExpressAdapter to the shared mExpressDetailList, then requests the logistics detail for that
 * number. When the response code is 0, updateExpressInfo fills the header views, appends tracking
 * entries to the same list the adapter holds, and notifies the adapter. Tapping the header opens a
 * bottom sheet whose entries copy the tracking number or, when a phone number arrived, offer to
 * call the carrier. The sheet is kept in dialogBottomUtil so both the click handler and onDestroy
 * can close it.
 */
package com.brabenor.youjiang.module.order.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.ExpressInfoBean;
import com.brabenor.youjiang.module.order.adapter.ExpressAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.view.GlideImgUtils;
import com.brabenor.youjiang.view.dialog.DialogBottomUtil;
import com.brabenor.youjiang.view.dialog.DialogCenterUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WPTExpressActivity extends BaseActivityOld {

    @BindView(R.id.ll_express_header)
    LinearLayout llExpressHeader;
    @BindView(R.id.rv_express)
    RecyclerView rvExpress;
    @BindView(R.id.iv_goods_cover)
    ImageView ivGoodsCover;
    @BindView(R.id.tv_express_status)
    TextView tvExpressStatus;
    @BindView(R.id.tv_express_no)
    TextView tvExpressNo;
    @BindView(R.id.tv_receive_addrs)
    TextView tvReceiveAddrs;

    private Context mContext;
    private String expressNo;
    private String expressTel;
    /**
     * Owned by the activity and handed to the adapter in initView, so rows are added to this list
     * and shown by notifying the adapter rather than by giving it a new list.
     */
    private List<ExpressInfoBean.DataBean.ExpressDetailBean> mExpressDetailList = new ArrayList<>();
    /**
     * Defaults to empty, but onCreate overwrites it with the intent extra, which is null when the
     * extra is absent.
     */
    private String mTradeNo = "";
    private ExpressAdapter adapter;

    /**
     * Item ids given to the bottom sheet and matched in the click switch; they are final with
     * constant initializers, which lets them serve as case labels.
     */
    private final int copyId = -2147483638;
    private final int contactId = -2147483637;
    DialogBottomUtil dialogBottomUtil;

    @Override
    public int getLayoutId() {
        return R.layout.activity_express;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        setTitle(getString(R.string.express_title));
        mTradeNo = getIntent().getStringExtra("tradeNo");

        // Runs before requestData so the adapter is attached before any response can add rows;
        // updateExpressInfo still tolerates a null adapter.
        initView();

        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The sheet may still be open when the activity ends; closing it here and clearing the
        // field drops the reference.
        if (dialogBottomUtil != null) {
            dialogBottomUtil.close();
            dialogBottomUtil = null;
        }
    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("tradeNo", mTradeNo);

        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.LOGISTICS_DETAIL, map, ExpressInfoBean.class, new YJHttpManager.YJHttpCallback() {

            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {

                // Only code 0 counts as success; any other code shows an error toast and leaves
                // the views unfilled.
                if (result.getCode() == 0) {
                    ExpressInfoBean bean = (ExpressInfoBean) result.getObject();
                    updateExpressInfo(bean);

                } else {
                    ToastUtil.show("获取物流信息出错");
                }
            }
        });
    }

    private void updateExpressInfo(ExpressInfoBean bean) {
        ExpressInfoBean.DataBean data = bean.getData();
        if (data != null) {
            GlideImgUtils.glideLoader(mContext, data.getGoodsCoverPath(), ivGoodsCover);
            expressNo = data.getExpressNo();
            expressTel = data.getExpressTel();
            tvExpressStatus.setText(data.getExpressStatus());
            // Shows company and number separated by a colon and two spaces; expressNo and
            // expressTel stay in fields for the header actions.
            tvExpressNo.setText(data.getExpressCompany() + ":  " + expressNo);
            tvReceiveAddrs.setText("收货地址：" + data.getReceiveLocation());

            // Query extras take precedence: when that list is non-empty it is used and the adapter
            // is switched to its error mode; otherwise the regular detail list is used if present,
            // and if both are absent no rows are added.
            if (data.getExpressQueryExtra() != null && data.getExpressQueryExtra().size() > 0) {
                // addAll appends, so any rows already in the list are kept.
                mExpressDetailList.addAll(data.getExpressQueryExtra());
                if (adapter != null) {
                    adapter.setError(true);
                    adapter.notifyDataSetChanged();
                }

            } else if (data.getExpressDetail() != null) {
                mExpressDetailList.addAll(data.getExpressDetail());
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void initView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rvExpress.setLayoutManager(mLayoutManager);
        adapter = new ExpressAdapter(mExpressDetailList);
        rvExpress.setAdapter(adapter);
    }

    @OnClick(R.id.ll_express_header)
    public void onViewClicked() {
        // A new sheet is built on each tap and replaces the previous reference; the copy entry is
        // always added, the contact entry only when expressTel is non-empty.
        dialogBottomUtil = new DialogBottomUtil(mContext);
        dialogBottomUtil.addData(getString(R.string.copy_express_num), R.color.color_333333, copyId);
        if (!TextUtils.isEmpty(expressTel)) {
            dialogBottomUtil.addData(getString(R.string.contact_express_company), R.color.color_333333, contactId);
        }

        dialogBottomUtil.setDialogListClick(moreClickListener);

        dialogBottomUtil.open();
    }

    private DialogBottomUtil.OnDialogListClick moreClickListener = new DialogBottomUtil.OnDialogListClick() {

        @Override
        public void onClick(final int id) {
            // Copy puts expressNo on the clipboard through Tools; contact opens a centred dialog
            // asking to confirm a call to expressTel with cancel and dial buttons; any other id
            // does nothing here.
            switch (id) {
                case copyId:
                    Tools.onClickCopy(mContext, expressNo);
                    ToastUtil.show("已复制");
                    break;
                case contactId:
                    new DialogCenterUtil(mContext).open("请确认是否拨打电话", expressTel, "取消", "拨打");
                    break;
            }

            // Any selection closes and forgets the sheet, so onDestroy then has nothing left to
            // close.
            if (dialogBottomUtil != null) {
                dialogBottomUtil.close();
                dialogBottomUtil = null;
            }
        }
    };
}
