/*
 * Lists the anchor's broadcaster entries with pull-to-refresh and cursor paging, and opens
 * LiveMemberAddActivity in its default mode to add more. page is the shared cursor: an empty value
 * requests the first page and causes listData to be cleared, and each successful response replaces
 * it with the server's next cursor. onResume resets the cursor and reloads, so the list is fetched
 * again after returning from the add screen.
 */
package com.brabenor.youjiang.a_live.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_live.adapter.LiveMemberConfigAdapter;
import com.brabenor.youjiang.a_live.model.LiveMemberConfig;
import com.brabenor.youjiang.databinding.ActivityLiveMemberConfigBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveMemberConfigActivity extends BaseActivity {
    private ActivityLiveMemberConfigBinding bind;
    private LiveMemberConfigAdapter adapter;
    private List<LiveMemberConfig> listData = new ArrayList<>();
    /**
     * Opaque cursor returned by the server; when it is empty, the request counts as a first-page
     * load.
     */
    private String page = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = (ActivityLiveMemberConfigBinding) bindView(R.layout.activity_live_member_config);
        setTitle("设置导播");
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also reset here, not only on refresh, so every return to this screen starts again from
        // the first page.
        page = "";
        loadData();
    }

    private void initView() {
        bind.layoutLoad.setEmptyText("当前暂未设置");
        bind.layoutLoad.setTopPercent(30);

        bind.rvMain.setLoadMoreEnabled(true);
        bind.rvMain.setPullRefreshEnabled(true);
        bind.rvMain.setOnLoadingListener(new XRecyclerView.OnLoadingListener() {
            @Override
            public void onRefresh() {
                page = "";
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Leaves page unchanged, so the request continues from the cursor of the last
                // response.
                loadData();

            }
        });
        adapter = new LiveMemberConfigAdapter(this, listData);
        adapter.setLoadLayout(bind.layoutLoad);
        bind.rvMain.setAdapter(adapter);

        bind.btnAdd.setOnClickListener(this);
    }

    private void loadData() {
        HashMap<String,String> map = new HashMap<>();
        map.put("page",page);
        RetrofitUtil.post(mContext, "anchor/list-broadcaster", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel response) {
                if(response.code == 0){
                    JsonObject jsonObject = response.data.getAsJsonObject();
                    List<LiveMemberConfig> list = new Gson().fromJson(jsonObject.get("list").toString(),
                            new TypeToken<List<LiveMemberConfig>>() {
                            }.getType());
                    // Old rows are cleared only for a first-page response, and only after the new
                    // list has been parsed.
                    if(StringUtil.isEmpty(page)){
                        listData.clear();
                    }
                    if(!ListUtil.isEmpty(list)){
                        listData.addAll(list);
                        bind.layoutLoad.showContent();
                    }else{
                        // An empty page shows the empty state only when no rows were loaded
                        // before; an empty later page keeps the existing rows visible.
                        if(ListUtil.isEmpty(listData)){
                            bind.layoutLoad.showEmpty();
                        }
                    }
                    // Stores the next cursor, which the following load-more request sends back.
                    page = jsonObject.get("page").getAsString();
                    adapter.notifyDataSetChanged();
                }else {
                    ToastUtil.show(response.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                // Ends both the refresh and the load-more indicators, whichever one started the
                // request, on success or failure.
                bind.rvMain.setRefreshComplete();
                bind.rvMain.setLoadMoreComplete();
            }
        });
    }
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnAdd:
                // Opens the add screen without a "type" extra, so it runs in ADD_LIVE_MEMBER mode.
                Intent intent = new Intent(this,LiveMemberAddActivity.class);
                startActivity(intent);
                break;
        }
    }
}
