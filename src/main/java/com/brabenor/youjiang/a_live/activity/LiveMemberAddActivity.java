/*
 * Searches users by keyword and handles a chosen result according to the mode passed in the launch
 * Intent: it opens the user's profile, dials the user for a live connection on behalf of an
 * anchor, or sends an organization invitation letter. initView reads the mode first and hands it
 * to the adapter, which raises the invite callbacks. search posts the keyword and refills the
 * shared listResult that the adapter shows. A successful dial posts a WaitingResponseEvent on the
 * default EventBus and then closes the screen. The search button also acts as a cancel button
 * while the input is empty.
 */
package com.brabenor.youjiang.a_live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.KeyboardUtil;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_live.adapter.LiveMemberAddAdapter;
import com.brabenor.youjiang.a_live.model.LiveSearchBean;
import com.brabenor.youjiang.a_live.model.WaitingResponseEvent;
import com.brabenor.youjiang.a_live.view.InvitationLetterDialog;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.b_view.CommonAlertDialog;
import com.brabenor.youjiang.databinding.ActivityLiveMemberAddBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveMemberAddActivity extends BaseActivity {
    /**
     * Mode values are read from the "type" extra; ADD_LIVE_MEMBER is the default when the extra is
     * absent, which is how LiveMemberConfigActivity opens this screen.
     */
    public  static final int ADD_LIVE_MEMBER = 1;
    public  static final int ADD_GUIDE_STATION = 2;
    public  static final int ADD_INVITATION_USER = 3;
    private ActivityLiveMemberAddBinding bind;
    /**
     * Owned by this activity and shared with the adapter by reference, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<LiveSearchBean> listResult = new ArrayList<>();
    private LiveMemberAddAdapter adapter;
    private int mType = ADD_LIVE_MEMBER;
    /**
     * Set only in ADD_GUIDE_STATION mode and null in the other modes.
     */
    private String authorUri;

    /**
     * Starts guide-station mode; authorUri becomes the anchorUri sent with every dial request.
     */
    public static void guideStationStart(Context context , String authorUri){
        Intent intent = new Intent(context,LiveMemberAddActivity.class);
        intent.putExtra("type",ADD_GUIDE_STATION);
        intent.putExtra("authorUri",authorUri);
        context.startActivity(intent);
    }

    /**
     * Starts invitation mode without an authorUri.
     */
    public static void organizationStart(Context context){
        Intent intent = new Intent(context,LiveMemberAddActivity.class);
        intent.putExtra("type",ADD_INVITATION_USER);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = (ActivityLiveMemberAddBinding) bindView(R.layout.activity_live_member_add);
        initView();
    }

    private void initView() {
        // Read before the adapter is built, because the adapter receives mType in its constructor.
        mType = getIntent().getIntExtra("type", ADD_LIVE_MEMBER);
        if(mType == ADD_GUIDE_STATION){
            authorUri = getIntent().getStringExtra("authorUri");
        }
        bind.layoutLoad.setEmptyText("没有找到相应用户");
        bind.etInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Acts only on the ACTION_UP of Enter, so one key press triggers one search
                // instead of two; returning true consumes the key.
                if (i == KeyEvent.KEYCODE_ENTER &&
                        keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    bind.etInput.clearFocus();
                    KeyboardUtil.hide(LiveMemberAddActivity.this);
                    search();
                    return true;
                } else {
                    return false;
                }
            }
        });
        bind.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The label follows the input: any text shows "搜索", and empty input shows "取消".
                // onClick branches on this label.
                if (editable.length() > 0) {
                    bind.btnSearch.setText("搜索");
                    bind.btnSearch.setTextColor(ContextCompat.getColor(mContext, R.color.gold));
                } else {
                    bind.btnSearch.setText("取消");
                    bind.btnSearch.setTextColor(ContextCompat.getColor(mContext, R.color.text2));
                }
            }
        });
        // Results come from one request, so pull-to-refresh and load-more are turned off.
        bind.rvSearch.setPullRefreshEnabled(false);
        bind.rvSearch.setLoadMoreEnabled(false);
        adapter = new LiveMemberAddAdapter(this, listResult,mType);
        bind.rvSearch.setAdapter(adapter);
        bind.rvSearch.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // In every mode, tapping a row opens that user's profile, with its uri passed as
                // the "uri" extra.
                Intent intent = new Intent(mContext, UserCenterActivity.class);
                intent.putExtra("uri",listResult.get(position).uri);
                startActivity(intent);
            }
        });
        bind.btnSearch.setOnClickListener(this);

        adapter.setLiveInviteListener(new LiveMemberAddAdapter.OnLiveInviteListener() {
            @Override
            public void onGuideStationInvite(String uri, String headImage, String nickname) {
                guideStationInvite(uri,headImage,nickname);
            }

            @Override
            public void onOrgInvite(String invitationUri, String nickname) {
                InvitationLetterDialog invitationLetterDialog = new InvitationLetterDialog(LiveMemberAddActivity.this)
                        .setInvitationUri(invitationUri)
                        .setNickname(nickname);
                invitationLetterDialog.setInvitationListener(new InvitationLetterDialog.OnInvitationListener() {
                    @Override
                    public void onInvitationFailure(String msg, int code) {
                        // After a failed invitation, confirming this alert closes the alert, the
                        // letter dialog and this activity.
                        new CommonAlertDialog.Builder(LiveMemberAddActivity.this)
                                .setContent(msg)
                                .setRightButton("知道了", (dialog, right) -> {
                                    dialog.dismiss();
                                    invitationLetterDialog.dismiss();
                                    finish();
                                })
                                .build()
                                .show();
                    }
                });
                invitationLetterDialog.show();
            }
        });
    }

    /**
     * Posts anchorUri and userUri to live-connection/dial. On success it posts the pending call
     * with the same uri, avatar and nickname, then finishes. On failure it only shows a toast and
     * stays open, so another result can be tried.
     */
    private void guideStationInvite(String uri, String headImage, String nickname) {
        HashMap<String, String> map = new HashMap<>();
        map.put("anchorUri", authorUri);
        map.put("userUri", uri);

        RetrofitUtil.post("live-connection/dial", map, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement response) {
                WaitingResponseEvent event = new WaitingResponseEvent(authorUri, uri, headImage, nickname);
                EventBus.getDefault().post(event);
                finish();
            }

            @Override
            public void onFailure(String msg, int code) {
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnSearch:
                // Compares the visible label text, so any change to the label strings in
                // afterTextChanged must be matched here.
                if (bind.btnSearch.getText().toString().equals("取消")) {
                    callFinish();
                } else {
                    bind.etInput.clearFocus();
                    KeyboardUtil.hide(this);
                    search();
                }
                break;
        }
    }

    private void search(){
        bind.layoutLoad.showLoading();
        HashMap<String,String> map = new HashMap<>();
        // Sends the input text as is; pressing Enter searches even when the input is empty.
        map.put("search",bind.etInput.getText().toString());
        RetrofitUtil.post(this, "anchor/search-user", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel response) {
                if(response.code == 0){
                    List<LiveSearchBean> list = new Gson().fromJson(response.data.toString(), new TypeToken<List<LiveSearchBean>>() {}.getType());
                    // Cleared on every successful response, so a new search replaces the old
                    // results instead of appending to them.
                    listResult.clear();
                    // An empty or null list shows the empty state, whose text "没有找到相应用户" is set in
                    // initView.
                    if(ListUtil.isEmpty(list)){
                        bind.layoutLoad.showEmpty();
                    }else{
                        listResult.addAll(list);
                        bind.layoutLoad.showContent();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-zero code shows the server message and the failed state; listResult
                    // keeps the previous results.
                    ToastUtil.show(response.msg);
                    bind.layoutLoad.showFailed();
                }

            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure shows a generic network message instead of a server one.
                ToastUtil.show("请检查网络连接是否正常");
                bind.layoutLoad.showFailed();
            }

            @Override
            public void onFinish() {
            }
        });
    }

}
