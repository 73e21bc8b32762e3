/*
 * Second step of creating or editing a goods listing: the seller enters stock, production cycle
 * and price. These are merged with the title, description and images passed in the launching
 * Intent and posted to goods/save. Text watchers on the three fields recolour and toggle the
 * publish button. A publish click runs a permission check, then range validation, and a successful
 * save returns RESULT_OK. Backing out instead returns RESULT_CANCELED with the entered values so
 * the caller can keep them.
 */
package com.brabenor.youjiang.a_seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.brabenor.wpt.lib.base.annos.UnSupportSlidingBack;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.CheckPermission;
import com.brabenor.youjiang.databinding.ActivityGoodsCreate2Binding;

import java.util.HashMap;

@UnSupportSlidingBack
public class GoodsCreate2Activity extends BaseActivity {
    /**
     * View binding returned by bindView; every field access goes through it, so it must be set
     * before init runs.
     */
    private ActivityGoodsCreate2Binding bind;
    /**
     * The shared title bar's right-hand button, reused as the publish action; setPublishStatus
     * drives its colour and clickability.
     */
    private Button btnPublish;
    public static final int RESULT_BLACK = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must be assigned before init, which reads the fields and attaches the watchers.
        bind = (ActivityGoodsCreate2Binding) bindView(R.layout.activity_goods_create_2);
        setTitle("创建商品");
        init();
    }

    private void init(){
        btnPublish = findViewById(R.id.titleBarRightBtn);
        btnPublish.setTextSize(14);
        btnPublish.setText("发布");
        btnPublish.setVisibility(View.VISIBLE);
        btnPublish.setOnClickListener(this);

        // Grey text matches the disabled look until a watcher recomputes the state from the field
        // contents.
        btnPublish.setTextColor(ContextCompat.getColor(mContext,R.color.text3));

        // All three watchers only re-evaluate the publish button after each edit; the before and
        // on-change callbacks are left empty.
        bind.etStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setPublishStatus();
            }
        });

        bind.etTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setPublishStatus();
            }
        });

        bind.etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setPublishStatus();
            }
        });

        // Prefill comes after the watchers are attached, so setting each text triggers
        // setPublishStatus for the restored values.
        bind.etStock.setText(getIntent().getStringExtra("stock"));
        bind.etTime.setText(getIntent().getStringExtra("time"));
        bind.etPrice.setText(getIntent().getStringExtra("price"));
    }

    /**
     * 设置发布按钮状态
     */
    private void setPublishStatus(){
        // Only checks that all three fields are non-empty; numeric ranges are checked later on
        // click. For example, stock "5" with an empty time leaves the button grey and unclickable.
        if(bind.etStock.getText().toString().length() != 0
                && bind.etTime.getText().toString().length() != 0
                && bind.etPrice.getText().toString().length() != 0){
            btnPublish.setTextColor(ContextCompat.getColor(mContext,R.color.gold));
            btnPublish.setClickable(true);
        }else{
            btnPublish.setTextColor(ContextCompat.getColor(mContext,R.color.text3));
            btnPublish.setClickable(false);
        }
    }

    private void publish(){
        // The dialog is dismissed in the request callback's onFinish.
        MyLoadingDialog.show(mContext);

        HashMap<String,String> params = new HashMap<>();

        // A non-empty id means an existing goods item is being edited; without it the request
        // carries no gid.
        String gid = getIntent().getStringExtra("id");
        if(!StringUtil.isEmpty(gid)){
            params.put("gid",gid);
        }

        // Title, description and image list come from the earlier step via the Intent; the extra
        // named content is sent as the description parameter.
        params.put("title",getIntent().getStringExtra("title"));
        params.put("description",getIntent().getStringExtra("content"));
        params.put("imageList",getIntent().getStringExtra("pics"));
        params.put("stockNum",bind.etStock.getText().toString());
        params.put("productionCycle",bind.etTime.getText().toString());
        params.put("price",bind.etPrice.getText().toString());

        RetrofitUtil.post(this,"goods/save", params, new OnRetrofitCallback() {

            @Override
            public void onResponse(BaseModel model) {
                if(model.code == 0){
                    // Whether gid was sent decides between the edit and the publish success
                    // message.
                    if(params.containsKey("gid")){
                        ToastUtil.show("编辑成功");
                    }else{
                        ToastUtil.show("发布成功");
                    }
                    // RESULT_OK lets the caller tell a completed save from the RESULT_CANCELED
                    // path in setCancelResult.
                    setResult(RESULT_OK);
                    callFinish();
                }else {
                    // A non-zero code shows the server message and keeps the screen open for
                    // correction.
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Returns the current field values under the same keys init reads, so a caller that passes
     * them back in a later launch restores the form.
     */
    private void setCancelResult(){
        Intent intent = new Intent();
        intent.putExtra("stock",bind.etStock.getText().toString());
        intent.putExtra("time",bind.etTime.getText().toString());
        intent.putExtra("price",bind.etPrice.getText().toString());

        setResult(RESULT_CANCELED,intent );
        callFinish();
    }

    /*返回键监听*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so leaving by back goes through setCancelResult rather than
        // the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setCancelResult();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The title bar back button takes the same cancel path as the hardware back key.
            case R.id.titleBarBack:
                setCancelResult();
                break;
            case R.id.titleBarRightBtn:
                // Validation and publishing run only after the goods-manage permission check calls
                // onPermissionAllow.
                CheckPermission.checkGoodsManagePermission(mContext, new CheckPermission.OnPermissionCheckCallback() {
                    @Override
                    public void onPermissionAllow() {
                        String stock = bind.etStock.getText().toString();
                        // Stock must be 1 to 100 inclusive: "0" and "101" are rejected, while
                        // "100" passes. Each failing check shows a toast and returns without
                        // publishing.
                        if(stock.length() == 0
                                || Integer.valueOf(stock) < 1
                                || Integer.valueOf(stock) > 100){
                            ToastUtil.show("库存需设置 1～100 件");
                            return;
                        }

                        String time = bind.etTime.getText().toString();
                        // The production cycle must be 3 to 180 days, so "2" fails and "3" passes.
                        if(time.length() == 0
                                || Integer.valueOf(time) < 3
                                || Integer.valueOf(time) > 180){
                            ToastUtil.show("制作周期需设置 3～180 天");
                            return;
                        }

                        String price = bind.etPrice.getText().toString();
                        // Price is parsed as a whole number from 10 to 1,000,000; "9" fails and
                        // "10" passes.
                        if(price.length() == 0
                                || Integer.valueOf(price) < 10
                                || Integer.valueOf(price) > 1000000){
                            ToastUtil.show("商品价格需设置 10～1,000,000 元");
                            return;
                        }

                        publish();
                    }

                    @Override
                    public void onPermissionCheckFinish() {

                    }
                });
                break;
        }
    }
}
