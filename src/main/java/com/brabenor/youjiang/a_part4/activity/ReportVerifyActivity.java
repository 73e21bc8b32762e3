/*
 * Shows the server's report review list, refetched on every resume, with a button that opens the
 * add-report form.
 */
package com.brabenor.youjiang.a_part4.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.adapter.ReportVerifyAdapter;
import com.brabenor.youjiang.model.ReportApproveList;

import java.util.List;

/**
 * 报道审核
 */
public class ReportVerifyActivity extends BaseActivity {
    private ReportVerifyAdapter adapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ReportVerifyActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_verify);
        setTitle("报道审核");
        XRecyclerView rvMain = findViewById(R.id.rvMain);
        // The list arrives in one request, so refresh and paging are off and the adapter gets the
        // whole list each time.
        rvMain.setPullRefreshEnabled(false);
        rvMain.setLoadMoreEnabled(false);
        rvMain.setLayoutManager(new LinearLayoutManager(this));
        rvMain.setAdapter(adapter = new ReportVerifyAdapter());

        // The form opens without waiting for a result; a successful submit there launches a new
        // review screen.
        findViewById(R.id.tvAddReport).setOnClickListener(v -> ReportAddActivity.launch(ReportVerifyActivity.this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching here shows the latest entries after returning from the add form.
        loadData();
    }

    private void loadData() {
        RetrofitUtil.post("report/list-approve", null, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement jsonElement) {
                // The response body is serialized back to a string, parsed as ReportApproveList,
                // and its inner list is passed whole to setDatas.
                List<ReportApproveList.ReportApprove> list = new Gson().fromJson(jsonElement.toString(), ReportApproveList.class).getList();

                adapter.setDatas(list);
            }
        });
    }
}
