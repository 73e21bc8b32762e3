/*
 * Complaint form for one target. onCreate reads typeId, targetId, content and coverPath from the
 * launching intent, builds the list, then asks the server for the categories that match typeId.
 * The adapter shows those categories and receives the submit button and video details, so the
 * selected category and reason are read back from it on submit. A successful submit opens
 * WPTComplaintSucActivity and closes this screen. Every method first offers its call to PatchProxy
 * and skips its body when that call is marked supported.
 */
package com.brabenor.youjiang.module.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.ComplaintCategoryBean;
import com.brabenor.youjiang.module.common.adapter.ComplaintAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.view.recyclerview.MyVerticalRVDivider;

import java.util.HashMap;

public class WPTComplaintsActivity extends BaseActivityOld {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.btn_complaints)
    Button btnComplaints;
    private RecyclerView rv_complaint;
    private ComplaintAdapter mAdapter;
    private int typeId;
    private String targetId;
    private String videoContent;
    private String videoCoverPath;

    private Gson mGson;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6360, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        setTitle(getString(R.string.popup_window_complaints));

        mGson = new Gson();
        // A missing typeId extra gives 0. Missing string extras stay null and are passed on as-is
        // to the adapter and the request parameters.
        typeId = getIntent().getIntExtra("typeId", 0);
        targetId = getIntent().getStringExtra("targetId");
        videoContent = getIntent().getStringExtra("content");
        videoCoverPath = getIntent().getStringExtra("coverPath");
        // initView must run before initAdapter, because initAdapter sets the adapter on
        // rv_complaint, which is only assigned in initView.
        initView();

        initAdapter();

        reqData();
    }

    private void initView() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6361, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        rv_complaint = findViewById(R.id.rv_complaint);
        rv_complaint.setLayoutManager(new LinearLayoutManager(mContext));

        // Each row gets a divider with the default divider height and a color_e5e5e5 fill.
        MyVerticalRVDivider spaceDivider = new MyVerticalRVDivider.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setColorResource(R.color.color_e5e5e5)
                .build();
        rv_complaint.addItemDecoration(spaceDivider);
    }

    private void initAdapter() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6362, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter starts with no data; reqData fills it once the category request answers.
        mAdapter = new ComplaintAdapter(mContext, R.layout.item_compaints, null);
        // The adapter receives the submit button so its own code can act on it based on the
        // current selection.
        mAdapter.setCommitBtn(btnComplaints);
        mAdapter.setVideoInfo(videoContent, videoCoverPath, targetId);
        rv_complaint.setAdapter(mAdapter);
    }

    private void reqData() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6363, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The int is turned into text by concatenation, e.g. typeId 3 becomes "3".
        params.put("typeId", typeId + "");
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_COMPLAINT_CATEGORY, params, new YJHttpManager.YJHttpCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6366, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The response body is parsed into a ComplaintCategoryBean, and its own code field
                // decides success, with 0 meaning the categories can be shown.
                ComplaintCategoryBean complaintCategoryBean = mGson.fromJson(result.getString(), ComplaintCategoryBean.class);
                if (complaintCategoryBean.getCode() == 0) {
                    mAdapter.setNewData(complaintCategoryBean.getData());
                } else {
                    ToastUtil.show(complaintCategoryBean.getMsg());
                    // On an error code the server message is shown and the list is emptied, so no
                    // earlier categories remain selectable.
                    mAdapter.setNewData(null);
                }
            }
        });
    }

    @OnClick(R.id.btn_complaints)
    public void onViewClicked() {


        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6364, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The submit sends the same typeId used to load the categories, plus the adapter's current
        // category id and reason, so the form's choices map directly onto the request.
        HashMap<String, String> params = new HashMap<>();
        params.put("typeId", typeId + "");
        params.put("cateId", mAdapter.getSelectedCateId() + "");
        // targetId comes straight from the intent and is null here if the launcher never supplied
        // it.
        params.put("targetId", targetId);
        params.put("reason", mAdapter.getSelectedReason());
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.SUBMIT_COMPLAINT, params, new YJHttpManager.YJHttpCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6367, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Unlike the category request, this checks the result's own code instead of
                // parsing the body; only 0 counts as accepted.
                if (result.getCode() == 0) {
                    // Starting the success screen before finishing removes this form from the back
                    // stack, so pressing back does not return to it.
                    startActivity(new Intent(mContext, WPTComplaintSucActivity.class));
                    finish();
                } else {
                    ToastUtil.show("举报提交失败");
                }
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 6365, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any child result with RESULT_OK closes this screen, whatever requestCode was used.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint_video;
    }

}
