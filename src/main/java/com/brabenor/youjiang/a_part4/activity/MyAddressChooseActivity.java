/*
 * Lets the user pick a delivery address from the server's list and hand it back to the caller as
 * JSON. Each resume refetches the list into listData, which the adapter shares, and a confirmed
 * row click sets RESULT_OK and finishes. An empty list opens the add-address screen for a result,
 * and this screen finishes once that returns. Back and the title back button both ask for
 * confirmation first.
 */
package com.brabenor.youjiang.a_part4.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.adapter.MyAddressChooseAdapter;
import com.brabenor.youjiang.b_view.CommonAlertDialog;
import com.brabenor.youjiang.databinding.ActivityMyAddressChooseBinding;
import com.brabenor.youjiang.databinding.FooterMyAddressChooseBinding;
import com.brabenor.youjiang.model.MyAddress;

import java.util.ArrayList;
import java.util.List;

public class MyAddressChooseActivity extends BaseActivity {

    private ActivityMyAddressChooseBinding bind;
    private MyAddressChooseAdapter adapter;
    private final int REQUEST_ADD = 1000;
    /**
     * The same list instance is handed to the adapter in init, so loadData must clear and refill
     * it in place rather than replace it, then notify the adapter.
     */
    private List<MyAddress> listData = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bind = bindView(R.layout.activity_my_address_choose);
        setTitle("选择地址");

        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up edits made on the manage screen that the footer
        // opens.
        loadData();
    }

    private void init() {
        // The footer is inflated against rvMain without attaching, so it takes the list's layout
        // params, and is then added through addFooterView.
        FooterMyAddressChooseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.footer_my_address_choose, bind.rvMain, false);
        binding.tvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, MyAddressActivity.class));
            }
        });
        bind.rvMain.addFooterView(binding.getRoot());

        // The whole list arrives in one request, so pull-to-refresh and paging are turned off.
        bind.rvMain.setPullRefreshEnabled(false);
        bind.rvMain.setLoadMoreEnabled(false);
        adapter = new MyAddressChooseAdapter(this, listData);
        bind.rvMain.setAdapter(adapter);
        bind.rvMain.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                new CommonAlertDialog.Builder(mContext)
                        .setTitle("确定该地址为收货地址？")
                        .setLeftButton("取消")
                        .setRightButton("确定", new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, View v) {
                                Intent intent = new Intent();
                                // The chosen address goes back as a Gson JSON string under the
                                // address key, so reading it back needs the MyAddress type.
                                intent.putExtra("address", new Gson().toJson(listData.get(position)));
                                setResult(RESULT_OK, intent);
                                callFinish();
                            }
                        }).build().show();
            }
        });
    }

    private void loadData() {
        RetrofitUtil.post(this, "address/get-list", null, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (model.code == 0) {
                    // model.data is turned back into a string and parsed as a list of MyAddress; a
                    // code other than 0 only shows the server message.
                    List<MyAddress> list = new Gson().fromJson(model.data.toString(), new TypeToken<List<MyAddress>>() {
                    }.getType());
                    listData.clear();
                    if (!ListUtil.isEmpty(list)) {
                        listData.addAll(list);
                    } else {
                        // With no saved address there is nothing to choose, so the add screen is
                        // opened with needForOrder set, and its result arrives in
                        // onActivityResult.
                        Intent intent = new Intent(mContext, MyAddressAddActivity.class);
                        intent.putExtra("needForOrder", true);
                        startActivityForResult(intent, REQUEST_ADD);
                    }
                    // This runs after both branches, so an empty response also clears rows left
                    // from a previous load.
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
            }
            // This finishes whether or not an address was added, so a cancelled add also leaves
            // this screen without setting RESULT_OK here.
            callFinish();
        }
    }

    /**
     * Leaving this way returns no address, so the user is asked first. Only the left button is
     * given a listener that finishes; the right button gets no listener here.
     */
    private void autoFinish() {
        new CommonAlertDialog.Builder(this)
                .setTitle("未填写地址将无法收到该作品，确定返回？")
                .setLeftButton("去意已决", new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View v) {
                        callFinish();
                    }
                })
                .setRightButton("我再想想")
                .build().show();
    }

    @Override
    public void onBackPressed() {
        autoFinish();
    }

    /**
     * Only the title bar's back view is handled; other clicks do nothing here.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_title_back) {
            autoFinish();
        }
    }
}
