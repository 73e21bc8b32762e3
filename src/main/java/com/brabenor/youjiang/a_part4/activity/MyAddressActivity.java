/*
 * Lists the user's saved delivery addresses and opens the add-address screen from a button. The
 * list is fetched again on every onResume. Each fetch replaces the contents of listData, the one
 * list shared with MyAddressAdapter, and switches layoutLoad between loading, empty, content and
 * failed states. onClick receives the add button through the base class listener.
 */
package com.brabenor.youjiang.a_part4.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.adapter.MyAddressAdapter;
import com.brabenor.youjiang.databinding.ActivityMyAddressBinding;
import com.brabenor.youjiang.model.MyAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表页
 */
public class MyAddressActivity extends BaseActivity {

    /**
     * Static hook read by each PatchProxy.proxy guard; a supported call makes the method return
     * before its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ActivityMyAddressBinding bind;
    private MyAddressAdapter adapter;
    /**
     * The same instance is handed to the adapter in init(). Responses change it in place instead
     * of replacing it, so the adapter sees every update.
     */
    private List<MyAddress> listData = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2736, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        bind = (ActivityMyAddressBinding) bindView(R.layout.activity_my_address);


        setTitle("我的地址");
        // Sets up the list and button once. The data fetch is left to onResume, which runs right
        // after onCreate.
        init();
    }


    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2737, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();

        // Fetching on each resume refreshes the list after returning from the add screen.
        loadData();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2738, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        bind.layoutLoad.setEmptyText("地址空空如也，赶紧添加收货地址");
        // Pull-to-refresh and paging are both off; the full list comes back in one request.
        bind.rvMain.setPullRefreshEnabled(false);
        bind.rvMain.setLoadMoreEnabled(false);

        adapter = new MyAddressAdapter(this, listData);
        bind.rvMain.setAdapter(adapter);

        // Routes the click to this activity's onClick override.
        bind.btnAdd.setOnClickListener(this);
    }


    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2739, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The spinner appears only while nothing is shown yet, so a refresh on resume keeps the
        // current list visible.
        if (ListUtil.isEmpty(listData)) {
            bind.layoutLoad.showLoading();
        }
        // The request sends no parameters.
        RetrofitUtil.post(this, "address/get-list", null, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (PatchProxy.proxy(new Object[]{baseModel}, this, changeQuickRedirect, false, 2742, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A code of 0 means success; any other code shows the failed state and the
                // server's msg text.
                if (baseModel.code == 0) {
                    Gson gson = new Gson();
                    // The data payload is turned back into a string and parsed as a JSON array of
                    // MyAddress.
                    List<MyAddress> list = gson.fromJson(baseModel.data.toString(), new TypeToken<List<MyAddress>>() {
                    }.getType());
                    // The old entries are cleared first, so an empty reply leaves the adapter with
                    // no rows behind the empty view.
                    listData.clear();
                    if (ListUtil.isEmpty(list)) {
                        bind.layoutLoad.showEmpty();
                    } else {
                        listData.addAll(list);
                        bind.layoutLoad.showContent();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    bind.layoutLoad.showFailed();
                    ToastUtil.show(baseModel.msg);
                }

            }

            @Override
            public void onFailure(Throwable t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 2743, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A transport failure shows a fixed network-check message instead of a server
                // message.
                ToastUtil.show("请检查网络连接是否正常");
                bind.layoutLoad.showFailed();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Public so that other code can switch this screen to the empty view, for example after the
     * last address is removed.
     */
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2740, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //隐藏面收货地址view
        bind.layoutLoad.showEmpty();
    }



    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2741, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base class handles its own views first; only btnAdd is handled here.
        super.onClick(v);
        if (v.getId() == R.id.btnAdd) {
            Intent intent = new Intent(this, MyAddressAddActivity.class);
            startActivity(intent);
        }

    }
}
