/*
 * Shows a payment-success screen with the paid amount and, when asked, a form for entering the
 * shipping address of the paid trade. launch packs four extras into an Intent, and init reads them
 * and shows either the plain button row or the address form. On the form path, a background thread
 * parses city JSON into three parallel lists that feed the province/city/area picker. Saving posts
 * to order/edit-order-address and, on code 0, then to address/add; only that second success sets
 * addSuccess. finish is overridden so that leaving the form path before addSuccess first asks for
 * confirmation.
 */
package com.brabenor.youjiang.a_order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.CityListHelper;
import com.brabenor.youjiang.b_view.CommonAlertDialog;
import com.brabenor.youjiang.databinding.ActivityPayOrderSuccessBinding;
import com.brabenor.youjiang.model.MyAddress;
import com.brabenor.youjiang.module.order.activity.WPTOrderDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderSuccessActivity extends BaseActivity {

    private ActivityPayOrderSuccessBinding bind;

    private String money;
    private String tradeNo;
    private boolean isLive;
    private boolean isShowInputAddress; // 是否显示输入地址框

    /**
     * The extra keys written here must match those read in init; note that isLive travels as
     * "live" and isShowInputAddress as "showInputAddress".
     */
    public static void launch(Context context, String money, String tradeNo, boolean isLive, boolean isShowInputAddress) {
        Intent intent = new Intent(context, PayOrderSuccessActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("tradeNo", tradeNo);
        intent.putExtra("live", isLive);
        intent.putExtra("showInputAddress", isShowInputAddress);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must be assigned before init runs, because init reaches every view through it.
        bind = (ActivityPayOrderSuccessBinding) bindView(R.layout.activity_pay_order_success);
        setTitle("支付成功");
        init();
    }

    private void init() {
        Intent intent = getIntent();
        money = intent.getStringExtra("money");
        tradeNo = intent.getStringExtra("tradeNo");
        // Both flags default to false, so an Intent without these extras shows the button row with
        // the "继续逛逛" label.
        isLive = intent.getBooleanExtra("live", false);
        isShowInputAddress = intent.getBooleanExtra("showInputAddress", false);
        bind.btnGoOn.setText(isLive ? "返回直播间" : "继续逛逛");
        // money is formatted with thousands commas and two decimals and prefixed with ¥; the 18 is
        // passed on as given.
        bind.tvMoney.setText(PriceUtil.getSmallRmbText("¥" + PriceUtil.formatByComma(money, 2), 18));

        // The city data is loaded only when the form will be used, on a background thread, so the
        // picker lists may still be filling when llArea is first tapped; such a tap is ignored.
        if (isShowInputAddress) {
            initCityData();

            ((LinearLayout.LayoutParams) bind.ivSuccess.getLayoutParams()).topMargin = DpUtil.dp2px(45);

            // One watcher is shared by all four fields, so a change in any of them re-evaluates
            // btnSave against all four.
            OnTextWatcherListener onTextWatcherListener = new OnTextWatcherListener();
            bind.etName.addTextChangedListener(onTextWatcherListener);
            bind.etPhone.addTextChangedListener(onTextWatcherListener);
            bind.etAddress.addTextChangedListener(onTextWatcherListener);
            bind.tvArea.addTextChangedListener(onTextWatcherListener);

            // btnSave and llArea get their click handling only on the form path; on the other path
            // they stay hidden and unwired.
            bind.btnSave.setOnClickListener(this);
            bind.llArea.setOnClickListener(this);
        }
        // The two flags are opposite, so exactly one of llBtn and llInputAddress is visible.
        bind.llBtn.setVisibility(isShowInputAddress ? View.GONE : View.VISIBLE);
        bind.llInputAddress.setVisibility(isShowInputAddress ? View.VISIBLE : View.GONE);
        bind.btnGoOn.setOnClickListener(this);
        bind.btnOrder.setOnClickListener(this);
    }

    private class OnTextWatcherListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // This only enables the button once every field is non-empty; length and phone-format
            // rules wait for checkInput on click.
            bind.btnSave.setEnabled(checkEnable());
        }
    }

    /**
     * Filled in two steps: province, city and area come from the picker, and name, phone and
     * detail are added on save.
     */
    private MyAddress mAddress = new MyAddress();
    private ArrayList<String> listProvince = new ArrayList<>();
    /**
     * listCity.get(i) holds the cities of listProvince.get(i), and listArea.get(i).get(j) holds
     * the areas of that city, so all three must keep the same outer order.
     */
    private ArrayList<ArrayList<String>> listCity = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> listArea = new ArrayList<>();
    /**
     * The volatile write happens after the lists are filled, so when the UI thread reads true it
     * also sees the completed lists written by the loader thread.
     */
    private volatile boolean cityDataReady; // set once the three lists are complete

    private void showPickDialog() {
        hideKeyboard();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picker returns indices into the parallel lists; for example, (2, 0, 3) picks
                // the third province, its first city and that city's fourth area.
                mAddress.province = listProvince.get(options1);
                mAddress.city = listCity.get(options1).get(options2);
                mAddress.area = listArea.get(options1).get(options2).get(options3);
                // Setting this text fires the shared watcher, which re-checks whether btnSave can
                // be enabled.
                bind.tvArea.setText(mAddress.province + mAddress.city + mAddress.area);
                // Focus moves on to the detail field with the cursor placed after any existing
                // text.
                bind.etAddress.requestFocus();
                bind.etAddress.setSelection(bind.etAddress.getText().length());
            }
        }).setTitleText("")//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)//滚轮文字大小
                .setSubCalSize(17)
                .setCancelText("取消").setCancelColor(ContextCompat.getColor(mContext, R.color.color_007aff))
                .setSubmitText("完成").setSubmitColor(ContextCompat.getColor(mContext, R.color.color_007aff))
                .setSelectOptions(0, 0, 0)  //设置默认选中项
                .build();

        pvOptions.setPicker(listProvince, listCity, listArea);//把数据与视图控件绑定
        pvOptions.show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnOrder:
                // The 0 and false are passed on as given.
                WPTOrderDetailsActivity.goToOrderDetails(this, tradeNo, 0, false);
                break;
            case R.id.btnGoOn:
                callFinish();
                break;
            case R.id.llArea:
                // If parsing threw JSONException, the flag stays false, so the area can never be
                // chosen and btnSave stays disabled.
                if (cityDataReady) {
                    showPickDialog();
                }
                break;
            case R.id.btnSave:
                if (checkInput()) {
                    // Name and detail are stored untrimmed; only the phone is trimmed, matching
                    // the trimmed value that checkInput validated.
                    mAddress.username = bind.etName.getText().toString();
                    mAddress.phone = bind.etPhone.getText().toString().trim();
                    mAddress.detail = bind.etAddress.getText().toString();
                    saveAddress();
                }
                break;
            default:
                break;
        }
    }

    private boolean checkEnable() {
        if (StringUtil.isEmpty(bind.etName.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(bind.etPhone.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(bind.tvArea.getText().toString())) {
            return false;
        }
        if (StringUtil.isEmpty(bind.etAddress.getText().toString())) {
            return false;
        }
        return true;
    }

    private boolean checkInput() {
        // Counts characters inclusively: one character is rejected, and both 2 and 15 are
        // accepted.
        if (bind.etName.getText().length() < 2 || bind.etName.getText().length() > 15) {
            ToastUtil.show("姓名需 2-15 个字");
            return false;
        }
        if (StringUtil.isEmpty(bind.etPhone.getText().toString())) {
            ToastUtil.show("请填写手机号码");
            return false;
        }
        if (!StringUtil.isPhoneNumber(bind.etPhone.getText().toString().trim())) {
            ToastUtil.show("请填写正确手机号码");
            return false;
        }
        if (StringUtil.isEmpty(bind.tvArea.getText().toString())) {
            ToastUtil.show("请选择省市区");
            return false;
        }
        if (StringUtil.isEmpty(bind.etAddress.getText().toString())) {
            ToastUtil.show("请填写详细地址");
            return false;
        }
        // Runs after the emptiness check; the length includes any leading or trailing spaces, and
        // 5 to 60 characters inclusive pass.
        if (bind.etAddress.getText().toString().length() < 5 || bind.etAddress.getText().toString().length() > 60) {
            ToastUtil.show("详细地址需 5-60 个字");
            return false;
        }
        return true;
    }

    private void initCityData() {
        // Parsing runs off the UI thread, and the lists are only safe to read after cityDataReady
        // turns true.
        new Thread() {
            @Override
            public void run() {
                String addressStr = CityListHelper.INSTANCE.getCityData();
                try {
                    JSONObject json = new JSONObject(addressStr);
                    Iterator it = json.keys();
                    while (it.hasNext()) {
                        String sKey = (String) it.next();

                        JSONObject job = json.getJSONObject(sKey);

                        // The province name is added first, and its city and area lists are added
                        // at the end of the same iteration, so the three outer lists grow in step.
                        listProvince.add(job.optString("name"));

                        JSONObject objCity = job.optJSONObject("children");
                        Iterator itCity = objCity.keys();
                        ArrayList<String> city = new ArrayList<>();
                        ArrayList<ArrayList<String>> area = new ArrayList<>();
                        while (itCity.hasNext()) {
                            String s = (String) itCity.next();
                            JSONObject jobCity = objCity.getJSONObject(s);
                            city.add(jobCity.optString("name"));

                            JSONObject objArea = jobCity.optJSONObject("children");
                            Iterator itArea = objArea.keys();
                            ArrayList<String> tmpArea = new ArrayList<>();
                            while (itArea.hasNext()) {
                                String sArea = (String) itArea.next();
                                JSONObject jobArea = objArea.getJSONObject(sArea);
                                tmpArea.add(jobArea.optString("name"));
                            }
                            // Each city's area list is added right after that city, keeping
                            // area.get(j) aligned with city.get(j).
                            area.add(tmpArea);
                        }
                        listCity.add(city);
                        listArea.add(area);
                    }
                    // Set only after every province has been parsed; a JSONException partway
                    // through leaves the lists partly filled but never used.
                    cityDataReady = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public void saveAddress() {
        // The dialog opened here is closed on an error in this request, or by the onFinish of the
        // follow-up address/add request.
        MyLoadingDialog.show(mContext);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tradeNo", tradeNo);
        hashMap.put("type", "2");
        hashMap.put("province", mAddress.province);
        hashMap.put("city", mAddress.city);
        hashMap.put("area", mAddress.area);
        hashMap.put("detail", mAddress.detail);
        hashMap.put("phone", mAddress.phone);
        hashMap.put("username", mAddress.username);

        RetrofitUtil.post(mContext, "order/edit-order-address", hashMap, new OnRetrofitCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onResponse(BaseModel baseModel) {
                // Only code 0 moves on to the second request; any other code shows the server's
                // msg and stops.
                if (baseModel.code == 0) {
                    saveToMyAddressList();
                } else {
                    MyLoadingDialog.dismiss();
                    ToastUtil.show(baseModel.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                MyLoadingDialog.dismiss();
                ToastUtil.show("请检查网络连接是否正常");
            }
        });
    }

    /**
     * Becomes true only after address/add succeeds, and the finish override reads it to decide
     * whether to warn.
     */
    private boolean addSuccess;

    private void saveToMyAddressList() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("province", mAddress.province);
        hashMap.put("city", mAddress.city);
        hashMap.put("area", mAddress.area);
        hashMap.put("detail", mAddress.detail);
        hashMap.put("phone", mAddress.phone);
        hashMap.put("username", mAddress.username);
        // Sent as a fixed value whatever area was picked.
        hashMap.put("nationalCode", "330106");
        RetrofitUtil.post(this, "address/add", hashMap, new OnRetrofitCallback() {
            @Override
            public void onFinish() {
                // Dismisses the dialog opened in saveAddress, which stayed open across both
                // requests.
                MyLoadingDialog.dismiss();
            }

            @Override
            public void onResponse(BaseModel baseModel) {
                if (baseModel.code == 0) {
                    ToastUtil.show("填写地址成功");
                    // Set before callFinish so that any finish() call from here on goes straight
                    // to super.finish().
                    addSuccess = true;
                    callFinish();
                } else {
                    ToastUtil.show(baseModel.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
            }
        });
    }

    @Override
    public void finish() {
        // Only the form path before a successful address save shows the warning; every other case
        // finishes at once.
        if (isShowInputAddress && !addSuccess) {
            new CommonAlertDialog.Builder(this)
                    .setTitle("未填写地址将无法收到该作品，确定返回？")
                    .setLeftButton("去意已决", (dialog, view) -> {
                        dialog.dismiss();
                        // Inside a lambda, super refers to the activity's superclass, so this
                        // skips the override and does not reopen the dialog.
                        super.finish();
                    })
                    .setRightButton("我再想想", (dialog, view) -> dialog.dismiss())
                    .build().show();
            // Returning here keeps the activity open until the left button is pressed; the right
            // button only closes the dialog.
            return;
        }
        super.finish();
    }
}
