/*
 * Shows an order summary taken from Intent extras, lets the user choose a whole-star rating and
 * add optional text, and posts the evaluation for the trade. A successful post turns the form
 * read-only and sets a flag. Both ways of leaving, the title bar's left control and the back key,
 * read that flag to return RESULT_OK.
 */
package com.brabenor.youjiang.module.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.view.GlideImgUtils;
import com.brabenor.youjiang.view.pb.StarBar;

import java.util.HashMap;

public class WPTEvaluationActivity extends BaseActivityOld {

    @Bind(R.id.name)
    TextView tvName;
    @Bind(R.id.tv_merchandise_num)
    TextView tvMerchandiseNum;
    @Bind(R.id.tv_transaction_amount)
    TextView tvTransactionAmount;
    @Bind(R.id.starBar)
    StarBar starBar;
    @Bind(R.id.et_evaluation_content)
    EditText etEvaluationContent;
    @Bind(R.id.tv_evaluation_content)
    TextView tvEvaluationContent;
    @Bind(R.id.img_merchandise)
    ImageView imgMerchandise;
    @Bind(R.id.tv_merchandise_name)
    TextView tvMerchandiseName;
    @Bind(R.id.tv_anon_time)
    TextView tvAnonTime;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    private String evaluationContent;
    private String tradeNo;
    /**
     * Set only by a successful submit. It is cleared right after setResult so the result is
     * reported once.
     */
    private boolean isSubmitSuccess = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.evaluation));
        initView();
    }

    @Override
    public void leftControlHandle() {
        if (isSubmitSuccess) {
            setResult(RESULT_OK);
            isSubmitSuccess = false;
        }
        super.leftControlHandle();
    }

    @Override
    public void onBackPressed() {
        if (isSubmitSuccess) {
            setResult(RESULT_OK);
            isSubmitSuccess = false;
        }
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation;
    }

    private void initView() {
        Intent mIntent = getIntent();
        // Without extras, tradeNo stays null and the submit request sends a null tradeNo.
        if (mIntent.getExtras() != null) {
            String name = mIntent.getStringExtra("merchandiseName");
            // A missing merchandise name shows "..." instead of an empty line.
            if (name != null) {
                tvMerchandiseName.setText(name);
            } else {
                tvMerchandiseName.setText("...");
            }
            tvName.setText(mIntent.getStringExtra("sellerName"));
            // String concatenation turns a missing extra into the literal text "null"; for example
            // an amount extra of "12.00" shows "成交金额: ￥12.00".
            tvTransactionAmount.setText("成交金额: ￥" + mIntent.getStringExtra("amount"));
            tvMerchandiseNum.setText("x" + mIntent.getStringExtra("saleNum"));
            String picUrl = mIntent.getStringExtra("pic");
            GlideImgUtils.glideLoader(mContext, picUrl, imgMerchandise);
            tradeNo = mIntent.getStringExtra("tradeNo");
        }
        // The stars snap to whole values and start at the full five.
        starBar.setIntegerMark(true);
        starBar.setStarMark(5.0f);
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit://提交评价
                HashMap<String, String> param = new HashMap<>();
                param.put("tradeNo", tradeNo);
                // The float mark is sent as text, so five stars go out as "5.0".
                param.put("star", starBar.getStarMark() + "");
                // Content is sent only when typed. If it is empty, evaluationContent stays null
                // and the success view leaves the text label unchanged.
                if (etEvaluationContent.length() != 0) {
                    evaluationContent = etEvaluationContent.getText().toString();
                    param.put("content", evaluationContent);
                }


                YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_BUYERS_APPRAISE, param, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        // On success the editor is swapped for a read-only label, today's date is
                        // shown, and the stars are locked. The hidden button stops a second
                        // submission, while a failure leaves the button for a retry.
                        if (result.getCode() == 0) {
                            etEvaluationContent.setVisibility(View.GONE);
                            tvEvaluationContent.setVisibility(View.VISIBLE);
                            if (evaluationContent != null) {
                                tvEvaluationContent.setText(evaluationContent);
                            }
                            tvAnonTime.setText(Tools.getCurrentTime("yyyy-MM-dd"));
                            btnSubmit.setVisibility(View.GONE);
                            isSubmitSuccess = true;
                            starBar.setStarClickable(false);
                            ToastUtil.show(getString(R.string.evaluation_success));
                        } else {
                            ToastUtil.show(getString(R.string.evaluation_fail));
                        }
                    }
                });
                break;
            default:
                break;
        }
    }
}
