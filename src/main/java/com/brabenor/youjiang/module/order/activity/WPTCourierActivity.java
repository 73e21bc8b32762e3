/*
 * Shows a courier picker with two grids, hot couriers and commonly used couriers, filled from one
 * GET request keyed by the user's uri. It returns the picked courier's com and name to the caller
 * with result code 1. onCreate builds the adapters and click listeners before it reads the intent
 * extras and sends the request, because the response callback fills those adapters. The response
 * also pre-marks the courier passed in as courierCom and courierName without closing the screen. A
 * special management entry in the common grid opens WPTOrderExpressActivity with request code 0,
 * and its result rebuilds the common list in place.
 */
package com.brabenor.youjiang.module.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.CommonDeliverysBean;
import com.brabenor.youjiang.model.DeliveryBean;
import com.brabenor.youjiang.module.order.adapter.WPTCourierAdapter;
import com.brabenor.youjiang.module.order.adapter.WPTHotCourierAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WPTCourierActivity extends BaseActivityOld {
    /**
     * Checked by each method's PatchProxy.proxy call; when a Robust patch handles the call, the
     * method returns early without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.hot_gridview)
    GridView hotGridView;
    @BindView(R.id.commonly_gridview)
    GridView commonlyGridView;
    private WPTCourierAdapter mImageAdapter;
    private WPTHotCourierAdapter hotAdapter;
    private CommonDeliverysBean commonDeliverysBean;
    private Gson mGson;
    /**
     * Carries the common couriers to the management screen and is replaced by the list that screen
     * sends back.
     */
    private DeliveryBean selectList = new DeliveryBean();
    private String strUri;
    /**
     * Preset courier code and name, overwritten by intent extras in initData and used only to
     * pre-mark the matching grid entries.
     */
    private String courierCom = "";
    private String courierName = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7013, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mGson = new Gson();
        setTitle(getString(R.string.activity_order_express));
        // initView must run before initData, since the request started there answers into
        // mImageAdapter and hotAdapter, which initView creates.
        initView();
        initData();
    }

    /**
     * Reads the user uri from SettingsUtil and the preset courier from the intent before
     * requesting, because commonDelivery sends strUri and the response handler reads courierCom
     * and courierName.
     */
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7014, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        strUri = SettingsUtil.getUserUri();
        courierCom = getIntent().getStringExtra("courierCom");
        courierName = getIntent().getStringExtra("courierName");
        commonDelivery();

    }

    private void commonDelivery() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7015, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("uri", strUri);
        // The callback parses the whole body into CommonDeliverysBean; code 0 means success, and
        // any other code shows the server's msg as a toast.
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_COMMON_DELIVERY, params,
                new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7020, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        Type type = new TypeToken<CommonDeliverysBean>() {
                        }.getType();
                        commonDeliverysBean = mGson.fromJson(result.getString(), type);
                        if (commonDeliverysBean.getCode() == 0) {
                            mImageAdapter.setData(commonDeliverysBean.getData().getCommonDelivery());
                            hotAdapter.setData(commonDeliverysBean.getData().getHotDelivery());
                            commonlyGridView.setAdapter(mImageAdapter);
                            hotGridView.setAdapter(hotAdapter);
                            // Pre-mark the incoming courier in both grids with isFinish false so
                            // the screen stays open; if the extras were absent or empty, the
                            // select methods skip because of their empty-name check.
                            CommonDeliverysBean.DataBean.HotDeliveryBean hotDeliveryBean = new CommonDeliverysBean.DataBean.HotDeliveryBean();
                            hotDeliveryBean.setName(courierName);
                            hotDeliveryBean.setCom(courierCom);
                            selectHotFromGrid(hotDeliveryBean, false);
                            CommonDeliverysBean.DataBean.CommonDeliveryBean commonDeliveryBean = new CommonDeliverysBean.DataBean.CommonDeliveryBean();
                            commonDeliveryBean.setCom(courierCom);
                            commonDeliveryBean.setName(courierName);
                            selectCommonFromGrid(commonDeliveryBean, false);
                        } else {
                            ToastUtil.show(commonDeliverysBean.getMsg());
                        }
                    }
                });

    }

    @Override
    public int getLayoutId() {
        // Layout holding the hot_gridview and commonly_gridview grids that the binding class
        // attaches.
        return R.layout.activity_courier;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7016, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setTitle(R.string.activity_order_express);
        mImageAdapter = new WPTCourierAdapter(mContext);
        hotAdapter = new WPTHotCourierAdapter(mContext);
        commonlyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 7021, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                CommonDeliverysBean.DataBean.CommonDeliveryBean item = (CommonDeliverysBean.DataBean.CommonDeliveryBean) parent.getAdapter().getItem(position);
                // The entry whose name equals the managerment string is not a courier but opens
                // the editor: the current common list is copied into DeliveryBean form and sent
                // with strUri under request code 0, answered in onActivityResult.
                if (item.getName().equals(getString(R.string.managerment))) {
                    List<DeliveryBean.CommonDeliveryBean> list = new ArrayList<>();
                    for (int i = 0; i < commonDeliverysBean.getData().getCommonDelivery().size(); i++) {
                        DeliveryBean.CommonDeliveryBean commonDeliveryBean = new DeliveryBean.CommonDeliveryBean();
                        commonDeliveryBean.setName(commonDeliverysBean.getData().getCommonDelivery().get(i).getName());
                        commonDeliveryBean.setCom(commonDeliverysBean.getData().getCommonDelivery().get(i).getCom());
                        list.add(commonDeliveryBean);
                    }
                    selectList.setCommonDelivery(list);
                    Intent intent = new Intent(mContext, WPTOrderExpressActivity.class);
                    intent.putExtra("selectList", selectList);
                    intent.putExtra("strUri", strUri);
                    startActivityForResult(intent, 0);
                } else {
                    // A normal courier is returned to the caller at once; selectCommonFromGrid
                    // with isFinish true sets result 1 and finishes.
                    selectCommonFromGrid(item, true);
                    // 选中热门
                    CommonDeliverysBean.DataBean.HotDeliveryBean hotDeliveryBean = new CommonDeliverysBean.DataBean.HotDeliveryBean();
                    item.setCom(item.getCom());
                    item.setName(item.getName());
                    selectHotFromGrid(hotDeliveryBean, true);
                }
            }
        });

        hotGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 7022, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A hot courier is mirrored into a CommonDeliveryBean with the same com and name
                // so both grids mark it before the result is returned.
                CommonDeliverysBean.DataBean.HotDeliveryBean item = (CommonDeliverysBean.DataBean.HotDeliveryBean) parent.getAdapter().getItem(position);
                CommonDeliverysBean.DataBean.CommonDeliveryBean commonDeliveryBean = new CommonDeliverysBean.DataBean.CommonDeliveryBean();
                commonDeliveryBean.setCom(item.getCom());
                commonDeliveryBean.setName(item.getName());
                selectHotFromGrid(item, true);
                selectCommonFromGrid(commonDeliveryBean, true);

            }
        });

    }

    /**
     * Acts only when item has a non-empty name: it calls clear and then select on the common
     * adapter, and when isFinish is true it puts com and name in the result intent, sets result
     * code 1 and finishes the activity.
     */
    public void selectCommonFromGrid(CommonDeliverysBean.DataBean.CommonDeliveryBean item, boolean isFinish) {
        if (PatchProxy.proxy(new Object[]{item, new Byte(isFinish ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7017, new Class[]{CommonDeliverysBean.DataBean.CommonDeliveryBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(item.getName())) {
            mImageAdapter.clear();
            mImageAdapter.select(item);
            if (isFinish) {
                Intent intent = new Intent();
                intent.putExtra("com", item.getCom());
                intent.putExtra("name", item.getName());
                setResult(1, intent);
                finish();
            }
        }


    }

    /**
     * Same steps as selectCommonFromGrid, applied to the hot adapter.
     */
    public void selectHotFromGrid(CommonDeliverysBean.DataBean.HotDeliveryBean item, boolean isFinish) {
        if (PatchProxy.proxy(new Object[]{item, new Byte(isFinish ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7018, new Class[]{CommonDeliverysBean.DataBean.HotDeliveryBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(item.getName())) {
            hotAdapter.clear();
            hotAdapter.select(item);
            if (isFinish) {
                Intent intent = new Intent();
                intent.putExtra("com", item.getCom());
                intent.putExtra("name", item.getName());
                setResult(1, intent);
                finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 7019, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only answers the management screen, started with request code 0; a null intent, as when
        // that screen returns without data, leaves the list as it is.
        if (requestCode == 0) {
            if (data != null) {
                // The parcelable under oldSelectList replaces selectList, so the next trip to the
                // management screen starts from it.
                selectList = data.getExtras().getParcelable("oldSelectList");
                if (selectList.getCommonDelivery().size() > 0) {
                    commonDeliverysBean.getData().getCommonDelivery().clear();
                    // Each entry is inserted at index 0, so the order reverses: a returned [A, B,
                    // C] becomes [C, B, A].
                    for (int i = 0; i < selectList.getCommonDelivery().size(); i++) {
                        CommonDeliverysBean.DataBean.CommonDeliveryBean bean = new CommonDeliverysBean.DataBean.CommonDeliveryBean();
                        bean.setCom(selectList.getCommonDelivery().get(i).getCom());
                        bean.setName(selectList.getCommonDelivery().get(i).getName());
                        commonDeliverysBean.getData().getCommonDelivery().add(0, bean);
                    }
                    // The management entry is appended last so it stays after every courier,
                    // giving [C, B, A, management] in the example above.
                    CommonDeliverysBean.DataBean.CommonDeliveryBean addressBean = new CommonDeliverysBean.DataBean.CommonDeliveryBean();
                    addressBean.setCom(mContext.getString(R.string.managerment));
                    addressBean.setName(mContext.getString(R.string.managerment));
                    commonDeliverysBean.getData().getCommonDelivery().add(addressBean);
                } else {
                    // With an empty selection the grid keeps only the management entry, so the
                    // editor can still be opened.
                    commonDeliverysBean.getData().getCommonDelivery().clear();
                    CommonDeliverysBean.DataBean.CommonDeliveryBean addressBean = new CommonDeliverysBean.DataBean.CommonDeliveryBean();
                    addressBean.setCom(mContext.getString(R.string.managerment));
                    addressBean.setName(mContext.getString(R.string.managerment));
                    commonDeliverysBean.getData().getCommonDelivery().add(addressBean);
                }
                // The common list was changed in place, so the adapter is told to redraw.
                mImageAdapter.notifyDataSetChanged();
            }
        }
    }
}
