/*
 * Shows the user's saved delivery addresses and lets them be added, edited, deleted and made
 * default; when opened through editOrderAddrs, it also lets one be picked as the delivery address
 * for an order. editOrderAddrs fetches the list into the static addressList and sets the static
 * flag before starting this screen, so onCreate reuses that list instead of fetching it. In that
 * mode, confirming a row posts the address against the order's tradeNo and, on success, returns
 * the address fields to the caller and finishes. Add and edit go through WPTAddressAddActivity and
 * come back through onActivityResult, which updates addressList in place.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.MyAddressBean;
import com.brabenor.youjiang.module.order.activity.WPTAddressAddActivity;
import com.brabenor.youjiang.module.slidemenu.adapter.AddressAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.view.dialog.DialogCenterUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: (地址列表页)
 */
public class WPTAddressListActivity extends BaseActivityOld {
    @Bind(R.id.rv_address)
    RecyclerView rvAddress;
    @Bind(R.id.btn_add_address)
    Button addAddress_btn;
    @Bind(R.id.ll_button)
    LinearLayout llButton;

    private AddressAdapter addressAdapter = null;
    /**
     * Static so editOrderAddrs can fill it before this screen exists; the adapter is built on this
     * same list, so changes made here show after a notify.
     */
    private static List<MyAddressBean.DataBean> addressList = new ArrayList<>();
    /**
     * Set when an edit is started and read back when request 0x8002 returns.
     */
    private int addrEditPosition;
    private Context mContext;
    /**
     * Read from the intent only in order mode, and sent as tradeNo when an address is confirmed.
     */
    private String mTradeNo;
    /**
     * Static so the flag set in editOrderAddrs is seen by the instance that starts next. It is
     * reset in onDestroy, in the footer click and when editOrderAddrs opens no list.
     */
    private static boolean  isFromOderActivity = false;
    /**
     * Sent as the type parameter on confirm; 2 is also the fallback when the intent lacks
     * bindType.
     */
    private int  bindType = 2;

    /**
     * Loads the address list, then opens this screen in order mode if there is at least one
     * address, or the add screen if there are none. Either way it starts the screen for request
     * code 2 on the calling activity, with tradeNo and bindType as extras. A code-0 result is
     * assumed to carry a non-null body.
     */
    public static void editOrderAddrs(final Activity startActivity, final String tradeNo, final int bindType) {
        isFromOderActivity = true;
        YJHttpManager.getInstance().getRequest(startActivity, RequestConfig.GENERAL_MY_ADDRESS_LIST_URL,
                MyAddressBean.class, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        if (result.getCode() == 0) {
                            MyAddressBean mMyAddressList = (MyAddressBean) result.getObject();
                            // Empties the shared list so addresses from an earlier load are not
                            // kept.
                            addressList.removeAll(addressList);
                            Intent startIntent;
                            if (mMyAddressList.getData() != null && mMyAddressList.getData().size() > 0) {
                                addressList.addAll(mMyAddressList.getData());
                                startIntent = new Intent(startActivity,WPTAddressListActivity.class);
                            } else {
                                // The add screen opens instead, so order mode must not linger for
                                // the next visit to this list.
                                isFromOderActivity = false;
                                startIntent = new Intent(startActivity,WPTAddressAddActivity.class);
                            }

                            startIntent.putExtra("tradeNo", tradeNo);
                            startIntent.putExtra("bindType", bindType);
                            // Request code 2 comes back to the calling activity's
                            // onActivityResult, not to this class.
                            startActivity.startActivityForResult(startIntent, 2);
                        } else {
                            // Nothing is opened, so a later plain visit must not find the flag set.
                            isFromOderActivity = false;
                        }
                    }
                });
    }
    /**
     * Same as above with bindType 2.
     */
    public static void editOrderAddrs(final Activity startActivity, final String tradeNo) {
        editOrderAddrs(startActivity,tradeNo,2);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // initView creates the adapter and listeners that both branches below use, so it must run
        // first.
        initView();

        // In order mode the list filled by editOrderAddrs is shown as it is, and no request is
        // made.
        if (isFromOderActivity) {
            Intent intent = getIntent();
            if (intent != null) {
                mTradeNo = intent.getStringExtra("tradeNo");
                bindType = intent.getIntExtra("bindType",2);

            }
            setTitle(getString(R.string.address_select_title));
            final View footerView = LayoutInflater.from(mContext).inflate(R.layout.addrs_list_footer_view, null);
            // Switches this screen to plain list mode for the rest of its life; the list is not
            // reloaded.
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    footerView.setVisibility(View.GONE);
                    setTitle(getString(R.string.my_addrs));
                    isFromOderActivity = false;
                    addressAdapter.setSrcActivity(isFromOderActivity);
                    addressAdapter.notifyDataSetChanged();
                }
            });
            // The footer is added only in order mode, so plain visits never offer the switch.
            addressAdapter.addFooterView(footerView);
            addressAdapter.setSrcActivity(isFromOderActivity);
            addressAdapter.notifyDataSetChanged();
            llButton.setVisibility(View.VISIBLE);
        } else {
            setTitle(getString(R.string.my_addrs));
            llButton.setVisibility(View.VISIBLE);
            // Plain visits fetch fresh data, which replaces the shared list's contents on success.
            requestData();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears order mode so a later plain visit does not inherit it.
        isFromOderActivity = false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data are ignored, and any other request code only triggers the refresh
        // below.
        if (data != null) {
            switch (requestCode) {
                case 0x8001:
                    MyAddressBean.DataBean beanTemp = new MyAddressBean.DataBean();
                    configBeanFromIntent(beanTemp, data);
                    // The first address added to an empty list is marked default locally.
                    if (addressList.size() == 0) {
                        beanTemp.setIsDefault(true);
                    }

                    addressList.add(beanTemp);
                    break;
                case 0x8002:
                    // Overwrites the bean at the index saved when the edit began, so the row keeps
                    // the same object.
                    beanTemp = addressList.get(addrEditPosition);
                    configBeanFromIntent(beanTemp, data);
                    break;
            }
            addressAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Copies the id and address fields from the result extras onto the bean; a missing id reads as
     * 0 and missing strings as null. With no extras the bean is left as it was, so a new bean from
     * 0x8001 is still added blank.
     */
    private void configBeanFromIntent(MyAddressBean.DataBean bean, Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            int addrId = bundle.getInt("id");
            String province = bundle.getString("province");
            String city = bundle.getString("city");
            String area = bundle.getString("area");
            String detail = bundle.getString("detail");
            String phone = bundle.getString("phone");
            String username = bundle.getString("username");
            bean.setId(addrId);
            bean.setProvince(province);
            bean.setCity(city);
            bean.setArea(area);
            bean.setDetail(detail);
            bean.setUsername(username);
            bean.setPhone(phone);
        }
    }

    private void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvAddress.setLayoutManager(layoutManager);
        addressAdapter = new AddressAdapter(mContext, addressList);
        addressAdapter.bindToRecyclerView(rvAddress);

        addAddress_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent();
                mIntent.setClass(WPTAddressListActivity.this, WPTAddressAddActivity.class);
                // Request 0x8001 makes onActivityResult append a new bean.
                startActivityForResult(mIntent, 0x8001);
            }
        });
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                Intent mIntent;
                switch (view.getId()) {
                    case R.id.ll_content:
                        final DialogCenterUtil bindDialog = new DialogCenterUtil(mContext);
                        bindDialog.setDialogClick(new DialogCenterUtil.OnDialogClick() {
                            @Override
                            public void onClick(int type) {
                                bindDialog.close();
                                // Only type 1 posts the address; any other type just closes the
                                // dialog.
                                switch (type) {
                                    case 1:
                                        MyAddressBean.DataBean mBean = addressList.get(position);
                                        if (mBean != null) {
                                            HashMap<String, String> mParam = new HashMap<>();
                                            // mTradeNo and bindType come from the order-mode
                                            // intent; outside order mode tradeNo stays null.
                                            mParam.put("tradeNo",mTradeNo);
                                            mParam.put("type", bindType + "");
                                            mParam.put("province", mBean.getProvince());
                                            mParam.put("city", mBean.getCity());
                                            mParam.put("area", mBean.getArea());
                                            mParam.put("detail", mBean.getDetail());
                                            mParam.put("phone", mBean.getPhone());
                                            mParam.put("username", mBean.getUsername());
                                            editAdd(mBean, mParam);
                                        }
                                        break;
                                }
                            }
                        });
                        bindDialog.open("确认该地址为收货地址？", null, "取消", "确定");
                        break;
                    case R.id.ll_default_address:
                        final MyAddressBean.DataBean currentAddr = addressList.get(position);
                        // Nothing is sent when the tapped address is already the default.
                        if (!currentAddr.isIsDefault()) {
                            HashMap<String, String> mParm = new HashMap<>();
                            // The id goes out with a leading space, so id 12 is sent as " 12"; the
                            // delete request does the same.
                            mParm.put("id", " " + currentAddr.getId());
                            YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_MY_ADDR_SET_DEFAULT_URL, mParm, new YJHttpManager.YJHttpCallback() {
                                @Override
                                public void onHttpResponse(YJHttpResult result) throws Exception {
                                    if (result.getCode() != 0) {
                                        ToastUtil.show("设置默认地址失败");
                                    } else {
                                        currentAddr.setIsDefault(true);
                                        addressAdapter.notifyDataSetChanged();
                                    }
                                }
                            });

                            // Other entries are cleared at once, before the reply, while the
                            // tapped one is marked default only when the request succeeds.
                            for (int i = 0; i < addressList.size(); i++) {
                                if (i != position) {
                                    addressList.get(i).setIsDefault(false);
                                }
                            }
                            addressAdapter.notifyDataSetChanged();
                        }

                        break;
                    case R.id.ll_edit_address:
                        mIntent = new Intent();
                        addrEditPosition = position;
                        // The bean is handed over as a Serializable extra under addrbean, for the
                        // edit screen to prefill.
                        mIntent.putExtra("addrbean", (Serializable) addressList.get(position));
                        mIntent.setClass(WPTAddressListActivity.this, WPTAddressAddActivity.class);
                        startActivityForResult(mIntent, 0x8002);
                        break;
                    case R.id.ll_del_address:
                        final DialogCenterUtil dialog = new DialogCenterUtil(mContext);
                        dialog.setDialogClick(new DialogCenterUtil.OnDialogClick() {
                            @Override
                            public void onClick(int type) {
                                dialog.close();
                                // Type 1 deletes through getDefaultAdd; type 0 and any other type
                                // do nothing beyond closing the dialog.
                                switch (type) {
                                    case 0:
                                        break;
                                    case 1:
                                        getDefaultAdd(position);
                                        break;
                                }
                            }
                        });
                        dialog.open("确定要删除该地址吗？", null, "取消", "确定");
                        break;
                }
            }
        });

    }

    /**
     * Posts a delete for the address at position and, on success, removes it from the shared list,
     * showing the empty view when none remain; on failure only a toast is shown. The position is
     * the one captured when the dialog opened.
     */
    private void getDefaultAdd(final int position) {
        HashMap<String, String> mParm = new HashMap<>();
        mParm.put("id", " " + addressList.get(position).getId());
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_MY_ADDR_DEL_URL, mParm, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0) {
                    ToastUtil.show("删除地址成功");
                    addressList.remove(position);
                    if (addressList.size() == 0) {
                        addressAdapter.setWPTEmpView("地址空空如也，赶紧添加收货地址", R.mipmap.addrs_default);
                    }
                    addressAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show("删除地址失败");
                }
            }
        });
    }

    /**
     * Binds the chosen address to the order. On success it returns the address's province, city,
     * area, detail, phone and username to the caller as RESULT_OK and finishes; on failure nothing
     * happens and the screen stays open.
     */
    private void editAdd(final MyAddressBean.DataBean mBean, HashMap<String, String> mParam) {
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.ORDER_ADDR_EDIT_URL, mParam, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("province", mBean.getProvince());
                    intent.putExtra("city", mBean.getCity());
                    intent.putExtra("area", mBean.getArea());
                    intent.putExtra("detail", mBean.getDetail());
                    intent.putExtra("phone", mBean.getPhone());
                    intent.putExtra("username", mBean.getUsername());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Fetches the address list and replaces the shared list's contents. An empty result shows the
     * empty view, while a non-zero code or null body leaves the list untouched.
     */
    private void requestData() {
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_MY_ADDRESS_LIST_URL, MyAddressBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0) {
                    MyAddressBean mMyAddressList = (MyAddressBean) result.getObject();
                    if (mMyAddressList != null) {
                        addressList.removeAll(addressList);
                        if (mMyAddressList.getData() != null && mMyAddressList.getData().size() > 0) {
                            addressList.addAll(mMyAddressList.getData());
                            addressAdapter.notifyDataSetChanged();
                        } else {
                            addressAdapter.setWPTEmpView(getString(R.string.addrs_default), R.mipmap.addrs_default);
                        }
                    }
                }
            }
        });
    }
}
