/*
 * Runs the ship-an-order screen: on create it reads "tradeNo" from the launching intent, fetches
 * delivery details with a GET and fills the product and consignee views. The courier comes from
 * WPTCourierActivity (request code 1), which sets strCourier and txtCourier, and the airway number
 * is typed or scanned through ScanCodeActivity (request code 0). Submit posts the number, trade
 * number and courier code, then sets RESULT_OK and finishes when the reply code is 0. The button
 * turns gold only when both the courier text and the number are non-empty, but the click itself
 * checks strCourier rather than the courier text.
 */
package com.brabenor.youjiang.module.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part1.activity.ScanCodeActivity;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.model.DeliverDetailBean;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.view.GlideImgUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONObject;

/*
发货
 */
public class WPTDeliveryActivity extends BaseActivityOld {

    @BindView(R.id.img_merchandise)
    ImageView imgMerchandise;
    @BindView(R.id.tv_merchandise_name)
    TextView tvMerchandiseName;
    @BindView(R.id.tv_merchandise_price)
    TextView tvMerchandisePrice;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_consignee_phone)
    TextView tvConsigneePhone;
    @BindView(R.id.tv_consignee_address)
    TextView tvConsigneeAddress;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.txt_courier)
    TextView txtCourier;
    @BindView(R.id.edt_awb)
    EditText edtAwb;
    @BindView(R.id.img_scan)
    ImageView imgScan;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.rel_courier_company)
    RelativeLayout relCourierCompany;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Holds the most recently parsed detail response; it is replaced on each deliveryDetails
     * reply.
     */
    private DeliverDetailBean deliverDetailBean;
    private Gson mGson;
    private String tradeNo;
    /**
     * Courier code returned by the picker and sent as "expressCompany"; it stays null until a
     * courier is picked.
     */
    private String strCourier;
    /**
     * Captured from edtAwb only when submit is pressed, so later edits are not seen until the next
     * press.
     */
    private String strAwb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.delivery));
        mGson = new Gson();
        // Listeners are attached before the detail request goes out.
        initView();
        initData();

    }

    private void initView() {
        edtAwb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the displayed courier name, not strCourier, so the colour follows what
                // the user sees; s is the new text.
                if (s.length() > 0 && !TextUtils.isEmpty(txtCourier.getText().toString().trim())) {
                    btnSubmit.setBackgroundResource(R.drawable.round_gold_bg_3dp_corner);
                } else {
                    btnSubmit.setBackgroundResource(R.drawable.round_c8c8c8_bg_3dp_corner);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        imgScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 selects the scan branch in onActivityResult.
                ScanCodeActivity.startActivityForResult(WPTDeliveryActivity.this, 0, 1000);
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strAwb = edtAwb.getText().toString().trim();
                // Both values are trimmed or set before this check; an empty or missing courier
                // code blocks the request and shows a toast.
                if (!TextUtils.isEmpty(strAwb) && (!TextUtils.isEmpty(strCourier))) {
                    // Disabled until the POST reply re-enables it, so repeated taps cannot send
                    // duplicate submissions.
                    btnSubmit.setClickable(false);
                    confirmGoods();
                } else {
                    ToastUtil.show("请完善物流信息");
                }
            }
        });
        relCourierCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, WPTCourierActivity.class);
                // Passes the current selection, which is null or empty before the first pick.
                intent.putExtra("courierCom", strCourier);
                intent.putExtra("courierName", txtCourier.getText().toString());
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initData() {
        // If the extra is absent, tradeNo is null and is put into both request maps as a null
        // value.
        tradeNo = getIntent().getStringExtra("tradeNo");
        deliveryDetails();
    }


    public void deliveryDetails() {
        HashMap<String, String> map = new HashMap<>();
        map.put("tradeNo", tradeNo);
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_DELIVER_DETAIL, map, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult response) throws Exception {
                Type type = new TypeToken<DeliverDetailBean>() {
                }.getType();
                // Parses the whole body; the TypeToken of a non-generic class gives the same Type
                // as DeliverDetailBean.class.
                deliverDetailBean = mGson.fromJson(response.getString(), type);
                // Code 0 is treated as success; any other code shows the server message and leaves
                // the views empty.
                if (deliverDetailBean.getCode() == 0) {
                    GlideImgUtils.image(mContext, deliverDetailBean.getData().getPicture(), imgMerchandise, R.mipmap.loading_err_img);
                    String title = deliverDetailBean.getData().getTitle();
                    // A null or empty title is shown as "...".
                    if (ObjectUtils.isEmpty(title)) {
                        title = "...";
                    }
                    tvMerchandiseName.setText(title);
                    // With an amount of 100, the text is the label, then the currency symbol, a
                    // space, and 100.
                    tvPayAmount.setText("成交金额：" + BaseData.MONEY_SYMBLE_CN + " " + deliverDetailBean.getData().getAmount());
                    // A sale count of 3 is shown as "x3".
                    tvMerchandisePrice.setText("x" + deliverDetailBean.getData().getSaleNum());
                    tvConsignee.setText(deliverDetailBean.getData().getAddress().getBuyerName());
                    tvConsigneeAddress.setText(deliverDetailBean.getData().getAddress().getAddress());
                    tvConsigneePhone.setText(deliverDetailBean.getData().getAddress().getBuyerPhone());
                } else {
                    ToastUtil.show(deliverDetailBean.getMsg());
                }

            }
        });
    }

    public void confirmGoods() {
        HashMap<String, String> map = new HashMap<>();
        map.put("expressNo", strAwb);
        map.put("tradeNo", tradeNo);
        map.put("expressCompany", strCourier);
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_CONFIRM_DELIVER, map, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                // optInt returns 0 when "code" is absent or not numeric, so such a reply takes the
                // success branch.
                JSONObject data = new JSONObject(result.getString());
                // Re-enabled before branching, so the user can press again after either outcome.
                btnSubmit.setClickable(true);
                if (data.optInt("code") == 0) {
                    // RESULT_OK tells the launching screen that the shipment was confirmed.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.show(data.optString("msg"));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, as on cancel, skips both branches but still recomputes the button
        // colour below.
        if ((requestCode == 0) && (data != null)) {
            Bundle bundle = data.getExtras();
            String result = bundle.getString("result");
            // Setting the text fires the TextWatcher, which updates the colour on its own.
            edtAwb.setText(result);
        } else if ((requestCode == 1) && (data != null)) {
            Bundle bundle = data.getExtras();
            // "com" is the code used for submission and "name" is the label shown to the user.
            strCourier = bundle.getString("com");
            txtCourier.setText(bundle.getString("name"));
        }
        // Needed because a courier change does not go through the TextWatcher, which only watches
        // edtAwb.
        if (!TextUtils.isEmpty(txtCourier.getText().toString().trim()) && (!TextUtils.isEmpty(edtAwb.getText().toString().trim()))) {
            btnSubmit.setBackgroundResource(R.drawable.round_gold_bg_3dp_corner);
        } else {
            btnSubmit.setBackgroundResource(R.drawable.round_c8c8c8_bg_3dp_corner);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery;
    }

}
