/*
 * Lets the user pick common delivery companies and saves the choice. initData reads the previous
 * selection ("selectList") and a "strUri" string from the intent, then fetches all companies;
 * after a code-0 response it marks items matching the previous selection, attaches the adapter and
 * toggles the sel flag on row taps, refusing to add once the selected count exceeds six. Saving in
 * rightControlHandle copies the selected items into oldSelectList, posts their com codes with the
 * uri, and on code 0 returns oldSelectList as the activity result and finishes.
 */
package com.brabenor.youjiang.module.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.AllDeliveryBean;
import com.brabenor.youjiang.model.DeliveryBean;
import com.brabenor.youjiang.module.order.adapter.ExpressCompanyAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WPTOrderExpressActivity extends BaseActivityOld {
    private RecyclerView rvOrderExpress;
    /**
     * Cap used by isSave: adding is allowed while at most this many items are selected.
     */
    private int maxSize = 6;
    private Gson mGson;
    private AllDeliveryBean allDeliveryBean;
    private DeliveryBean selectList;
    private ExpressCompanyAdapter adapter;
    /**
     * Holds the selection being saved; getSave replaces its list on every save and this same
     * object goes into the result intent.
     */
    private DeliveryBean oldSelectList = new DeliveryBean();
    private String strUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mGson = new Gson();
        setTitle(0, Tools.getStringResId(mContext, R.string.activity_order_express), Tools.getStringResId(mContext, R.string.save_title), 0);
        initView();
        initData();
    }

    private void initData() {
        selectList = getIntent().getParcelableExtra("selectList");
        strUri = getIntent().getStringExtra("strUri");
        allOrderExpress();
    }

    /**
     * 常用的快递
     */
    private void allOrderExpress() {
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_GET_ALL_DELIVERY, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                Type type = new TypeToken<AllDeliveryBean>() {
                }.getType();
                // The whole response body is parsed with Gson into AllDeliveryBean, whose code
                // decides success; a non-zero code shows its msg.
                allDeliveryBean = mGson.fromJson(result.getString(), type);
                if (allDeliveryBean.getCode() == 0) {
                    adapter = new ExpressCompanyAdapter(allDeliveryBean.getData());
                    // Previous picks are marked before setAdapter so the first render already
                    // shows them.
                    if (selectList != null && selectList.getCommonDelivery().size() > 0) {
                        setSave();
                    }
                    rvOrderExpress.setAdapter(adapter);
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (view.getId() == R.id.ll_item) {
                                boolean sel = allDeliveryBean.getData().get(position).isSel();
                                // With maxSize 6: when six items are selected isSave is true, so a
                                // seventh may be added; with seven selected it is false, so a tap
                                // can only clear a selected row and tapping an unselected one
                                // shows the limit toast.
                                if (isSave()) {
                                    //还可以选
                                    allDeliveryBean.getData().get(position).setSel(!sel);
                                } else {
                                    //不能选择
                                    if (sel) {
                                        allDeliveryBean.getData().get(position).setSel(!sel);
                                    } else {
                                        ToastUtil.show("最多可选择7个");
                                    }
                                }
                                // Refreshes just the tapped row whichever branch ran; the
                                // listener's adapter parameter hides the field of the same name.
                                adapter.notifyItemChanged(position);
                            }

                        }
                    });
                } else {
                    ToastUtil.show(allDeliveryBean.getMsg());
                }
            }
        });
    }

    private boolean isSave() {
        int size = 0;
        // Counts selected items across the whole list on every tap.
        for (int i = 0; i < allDeliveryBean.getData().size(); i++) {
            if (allDeliveryBean.getData().get(i).isSel()) {
                //已选
                size++;
            }
        }

        if (size <= maxSize) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Marks an item only when both com and name equal a previous entry, checking every previous
     * entry against every item; items not matched keep their current flag.
     */
    private void setSave() {
        for (int i = 0; i < selectList.getCommonDelivery().size(); i++) {
            for (int j = 0; j < allDeliveryBean.getData().size(); j++) {
                if (selectList.getCommonDelivery().get(i).getCom().equals(allDeliveryBean.getData().get(j).getCom()) && selectList.getCommonDelivery().get(i).getName().equals(allDeliveryBean.getData().get(j).getName())) {
                    allDeliveryBean.getData().get(j).setSel(true);
                }
            }
        }
    }

    @Override
    public void rightControlHandle() {
        super.rightControlHandle();
        // Before a successful response adapter is null, so saving is ignored; a non-null adapter
        // also means allDeliveryBean was parsed.
        if (adapter == null || allDeliveryBean.getData() == null) {
            return;
        }
        // getSave must run first because saveDelivery reads the list it builds in oldSelectList.
        getSave(allDeliveryBean.getData());
        saveDelivery();

    }

    public void saveDelivery() {
        StringBuffer buffer = new StringBuffer();
        // Joins com codes in list order with commas and no trailing comma, e.g. codes a, b, c give
        // "a,b,c"; an empty selection sends an empty string.
        for (int i = 0; i < oldSelectList.getCommonDelivery().size(); i++) {
            buffer.append(oldSelectList.getCommonDelivery().get(i).getCom());
            if (i != (oldSelectList.getCommonDelivery().size() - 1)) {
                buffer.append(",");
            }
        }

        String product = buffer.toString();

        Map<String, String> mapGet = new HashMap<>();
        mapGet.put("uri", strUri);
        mapGet.put("delivery", product);
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_GET_SAVE_USER_COM_DELIVERY, mapGet, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                JSONObject json = new JSONObject(result.getString());
                if (json.optInt("code") == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("oldSelectList", oldSelectList);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // On failure the screen stays open with the message, so the user can save
                    // again.
                    ToastUtil.show(json.optString("msg"));
                }
            }
        });
    }

    /**
     * Builds fresh CommonDeliveryBean entries holding only name and com for each item with sel
     * set, keeping list order.
     */
    public void getSave(List<AllDeliveryBean.DataBean> data) {
        List<DeliveryBean.CommonDeliveryBean> commonList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSel()) {
                DeliveryBean.CommonDeliveryBean bean = new DeliveryBean.CommonDeliveryBean();
                bean.setName(data.get(i).getName());
                bean.setCom(data.get(i).getCom());
                commonList.add(bean);
            }
        }
        oldSelectList.setCommonDelivery(commonList);
    }

    private void initView() {
        rvOrderExpress = (RecyclerView) findViewById(R.id.rv_order_express);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvOrderExpress.setLayoutManager(linearLayoutManager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_express;
    }
}
