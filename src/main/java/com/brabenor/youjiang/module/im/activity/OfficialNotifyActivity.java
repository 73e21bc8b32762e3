/*
 * Lists official notifications in a pull-to-refresh, load-more list that pages by time. Each
 * request sends lastTime: 0 asks for the first page, and any other value is the create_time of the
 * last item already shown. A refresh resets lastTime to 0 so the response replaces the list. A
 * load-more keeps lastTime so the response appends, and the server's end flag turns further
 * loading off.
 */
package com.brabenor.youjiang.module.im.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.module.im.adapter.OfficialNotifyAdapter;
import com.brabenor.youjiang.module.im.model.NotifyDetail;
import com.brabenor.youjiang.net.RequestConfig;

import java.util.HashMap;
import java.util.List;

/**
 * @className: OfficialNotifyActivity
 */
public class OfficialNotifyActivity extends BaseActivityOld {

	@BindView(R.id.rv_list)
	XRecyclerView rvList;
	private OfficialNotifyAdapter notifyAdapter;
	private long lastTime = 0;

	@Override
	public int getLayoutId() {
		return R.layout.activity_official_notify;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		// initView only registers the listeners. intiData must then create the adapter before the
		// first request, because the response handler writes into it.
		intiData();
	}

	private void intiData() {
		notifyAdapter = new OfficialNotifyAdapter(this);
		rvList.setLayoutManager(new LinearLayoutManager(this));
		rvList.setAdapter(notifyAdapter);
		requestData();
	}

	private void initView() {
		rvList.setLoadMoreEnabled(true);
		rvList.setPullRefreshEnabled(true);
		rvList.setOnLoadingListener(new XRecyclerView.OnLoadingListener() {
			@Override
			public void onRefresh() {
				lastTime = 0;
				requestData();
			}

			@Override
			public void onLoadMore() {
				requestData();
			}
		});
	}

	private void requestData() {
		HashMap<String, String> params = new HashMap<>();
		params.put("lastTime", String.valueOf(lastTime));
		RetrofitUtil.post(RequestConfig.GENERAL_MESSAGE_NOTIFY_DETAIL, params, new OnNetworkCallback() {
			@Override
			public void onResponse(JsonElement response) {
				NotifyDetail.DataBean bean = new Gson().fromJson(response.toString(), NotifyDetail.DataBean.class);
				List<NotifyDetail.DataBean.MsgDataBean> msg_data = bean.getMsg_data();
				// Whether to replace or append is decided by lastTime when the response arrives. A
				// response to a refresh sent with 0 rebuilds the list and ends the refresh
				// indicator.
				if (lastTime == 0) {
					notifyAdapter.setData(msg_data);
					rvList.setRefreshComplete();
				} else {
					notifyAdapter.addData(msg_data);
					rvList.setLoadMoreComplete();
				}
				rvList.setNoMore(bean.isIs_end());
				notifyAdapter.notifyDataSetChanged();
				//更新 lastTime
				if (ObjectUtils.isNotEmpty(msg_data)) {
					// An empty page leaves lastTime unchanged, so the next load-more sends the
					// same cursor. Otherwise, a page whose last item has create_time 1700 makes
					// the next request send lastTime=1700.
					lastTime = msg_data.get(msg_data.size() - 1).getCreate_time();
				}
			}
		});
	}


}
