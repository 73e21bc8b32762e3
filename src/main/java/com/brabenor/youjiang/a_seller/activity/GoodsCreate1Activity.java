/*
 * First step of creating or editing a goods listing: the seller enters a title, a description and
 * pictures, and the right-hand title button moves on to GoodsCreate2Activity. If an "id" extra is
 * present, loadData fetches that item and pre-fills the fields, while stock, delivery time and
 * price are only held here and passed through to the second step. Every text or picture change
 * runs setNextStatus, which recolours and enables the button. Pressing it validates the input,
 * uploads the pictures if the picture list has changed, and then calls next with the returned
 * keys. The second step's result either closes this screen or hands back the values it edited.
 */
package com.brabenor.youjiang.a_seller.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.google.gson.Gson;
import com.brabenor.wpt.lib.base.annos.UnSupportSlidingBack;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.ImageUploader;
import com.brabenor.youjiang.b_view.AgreemenDialog;
import com.brabenor.youjiang.b_view.CommonAlertDialog;
import com.brabenor.youjiang.b_view.ImageChooseView;
import com.brabenor.youjiang.databinding.ActivityGoodsCreate1Binding;
import com.brabenor.youjiang.model.GoodsDetail;

import java.util.ArrayList;
import java.util.HashMap;

@UnSupportSlidingBack
public class GoodsCreate1Activity extends BaseActivity {
    private ActivityGoodsCreate1Binding bind;
    private Button btnNext;
    /**
     * Ties the startActivityForResult call in next to the check in onActivityResult.
     */
    private final int REQUEST_CREATE_GOODS = 1000;
    /**
     * Observable so that any add, move or removal made by the image chooser fires the callback set
     * up in init.
     */
    private ObservableArrayList<String> listPic = new ObservableArrayList<>();
    /**
     * Stays empty until an upload succeeds, when it is replaced by the keys the uploader returns;
     * next joins them with commas.
     */
    private ArrayList<String> listKey = new ArrayList<>();
    /**
     * Set by every list callback, including the insert done when loadData fills in an existing
     * item's images, so those images are uploaded again as well.
     */
    private boolean isPicChanged;
    /**
     * Not edited on this screen; filled by loadData or by the second step's cancel result and
     * forwarded unchanged.
     */
    private String stock = "";
    private String time = "";
    private String price = "";

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = (ActivityGoodsCreate1Binding) bindView(R.layout.activity_goods_create_1);
        setTitle("创建商品");
        init();
        loadData();
    }

    private void init() {
        btnNext = (Button) findViewById(R.id.right_button);
        btnNext.setTextSize(14);
        btnNext.setText("下一步");
        btnNext.setVisibility(View.VISIBLE);
        // The button's clicks go to onClick under R.id.right_button, which repeats the checks
        // because this colouring and clickability are only a visual gate.
        btnNext.setOnClickListener(this);
        btnNext.setTextColor(ContextCompat.getColor(mContext, R.color.text3));
        bind.etTitle.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                setNextStatus();
            }
        });
        bind.etContent.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                // Shows the raw length, spaces included, against a 500 limit, for example
                // "12/500".
                bind.tvNum.setText(s.length() + "/500");
                setNextStatus();
            }
        });
        listPic.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<String>>() {
            @Override public void onChanged(ObservableList<String> sender) {
                isPicChanged = true;
                setNextStatus();
            }

            @Override
            public void onItemRangeChanged(ObservableList<String> sender, int positionStart, int itemCount) {
                isPicChanged = true;
                setNextStatus();
            }

            @Override
            public void onItemRangeInserted(ObservableList<String> sender, int positionStart, int itemCount) {
                // sender.size() equal to itemCount means the list was empty before this insert, so
                // only the first batch of pictures can show the drag tip, and the stored setting
                // keeps it from appearing again later.
                if (sender.size() == itemCount && !SettingsUtil.getReadDragPicTip()) {
                    SettingsUtil.setReadDragPicTip(true);
                    bind.rlDragTip.setVisibility(View.VISIBLE);
                    bind.btnCloseTip.setOnClickListener(GoodsCreate1Activity.this);
                }
                isPicChanged = true;
                setNextStatus();
            }

            @Override
            public void onItemRangeMoved(ObservableList<String> sender, int fromPosition, int toPosition, int itemCount) {
                isPicChanged = true;
                setNextStatus();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<String> sender, int positionStart, int itemCount) {
                isPicChanged = true;
                setNextStatus();
            }
        });
        // Hands the chooser the same list that the callback above watches, so the chooser's edits
        // drive the button state.
        bind.viewChoose.init(listPic);
        bind.viewChoose.setOnDragChangeCallback(new ImageChooseView.OnDragChangeCallback() {
            @Override public void onDragChanged() {
                // Hides the drag tip as soon as the user actually drags a picture, the same as
                // pressing btnCloseTip.
                bind.rlDragTip.setVisibility(View.GONE);
            }
        });
        bind.tvDeal.setOnClickListener(this);
    }

    private void loadData() {
        String id = getIntent().getStringExtra("id");
        // Without an id this is a new listing, so nothing is fetched and stock, time and price
        // stay empty.
        if (StringUtil.isEmpty(id)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("gid", id);
        RetrofitUtil.post(this, "goods/detail", params, new OnRetrofitCallback() {
            @Override public void onResponse(BaseModel model) {
                if (model.code == 0) {
                    GoodsDetail detail = new Gson().fromJson(model.data.toString(), GoodsDetail.class);
                    bind.etTitle.setText(detail.title);
                    bind.etContent.setText(detail.description);
                    // Goes through the list callback, which sets isPicChanged and re-checks the
                    // button.
                    listPic.addAll(detail.images);
                    bind.viewChoose.notifyDataSetChanged();
                    stock = detail.stockNum;
                    time = detail.deliveryDay;
                    // Drops the fractional part of the price, so "12.5" is parsed as 12.5f, cast
                    // to 12 and stored as "12".
                    price = String.valueOf((int) Float.valueOf(detail.price).floatValue());
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override public void onFinish() {

            }
        });
    }

    private void setNextStatus() {
        // All three must be present: a title and a description that are not blank after trimming,
        // and at least one picture.
        if (bind.etTitle.getText().toString().trim().length() != 0
                && bind.etContent.getText().toString().trim().length() != 0
                && !ListUtil.isEmpty(listPic)) {
            btnNext.setTextColor(ContextCompat.getColor(mContext, R.color.gold));
            btnNext.setClickable(true);
        } else {
            btnNext.setTextColor(ContextCompat.getColor(mContext, R.color.text3));
            btnNext.setClickable(false);
        }
    }

    private void next() {
        Intent intent = new Intent(mContext, GoodsCreate2Activity.class);
        // The id is forwarded only when editing, so the second step can tell an edit from a new
        // listing.
        String id = getIntent().getStringExtra("id");
        if (!StringUtil.isEmpty(id)) {
            intent.putExtra("id", id);
        }
        intent.putExtra("title", bind.etTitle.getText().toString());
        intent.putExtra("content", StringUtil.trimSpaceAndWrap(bind.etContent.getText().toString()));
        intent.putExtra("pics", ListUtil.splice2String(",", listKey));
        intent.putExtra("stock", stock);
        intent.putExtra("time", time);
        intent.putExtra("price", price);
        startActivityForResult(intent, REQUEST_CREATE_GOODS);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CREATE_GOODS) {
            // RESULT_OK or result code 100 from the second step ends the flow. super.finish is
            // called so the discard-confirmation dialog in the overridden finish is not shown.
            if (resultCode == RESULT_OK || resultCode == 100) {
                super.finish();
            } else if (resultCode == RESULT_CANCELED) {
                // On cancel, the second step is expected to return its stock, time and price
                // extras, so going forward again keeps what was entered there.
                stock = data.getStringExtra("stock");
                time = data.getStringExtra("time");
                price = data.getStringExtra("price");
            }
        }
    }

    /**
     * Every finish, including the back action, first asks for confirmation. Only the right button
     * really closes the screen, through GoodsCreate1Activity.super.finish, which skips this
     * override.
     */
    @Override public void finish() {
        new CommonAlertDialog.Builder(this).setTitle("退出后填写的资料都不会被保存哦")
            .setLeftButton("取消", new CommonAlertDialog.OnClickListener() {
                @Override public void onClick(Dialog dialog, View v) {
                    dialog.dismiss();
                }
            })
            .setRightButton("确定", new CommonAlertDialog.OnClickListener() {
                @Override public void onClick(Dialog dialog, View v) {
                    dialog.dismiss();
                    GoodsCreate1Activity.super.finish();
                }
            })
            .build()
            .show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnCloseTip:
                bind.rlDragTip.setVisibility(View.GONE);
                break;
            case R.id.tvDeal:
                new AgreemenDialog(this, "有匠预定服务协议", SettingsUtil.getAgreementTrade()).show();
                break;
            case R.id.right_button:
                // Only the lower bound of the 5 to 30 length given in the message is enforced
                // here, counted on the trimmed title.
                if (bind.etTitle.getText().toString().trim().length() < 5) {
                    new CommonAlertDialog.Builder(this).setTitle("商品名称需要5~30个字")
                        .setRightButton("知道了", new CommonAlertDialog.OnClickListener() {
                            @Override public void onClick(Dialog dialog, View v) {
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
                    return;
                }
                if (bind.etContent.getText().toString().trim().length() == 0) {
                    ToastUtil.show("请输入商品描述");
                    return;
                }
                if (ListUtil.isEmpty(listPic)) {
                    ToastUtil.show("请上传商品图片");
                    return;
                }
                // If the pictures are unchanged, next runs with whatever listKey currently holds.
                if (isPicChanged) {
                    new ImageUploader(listPic, new ImageUploader.OnImageUploadListener() {
                        @Override public void onStart() {
                            MyLoadingDialog.show(mContext, "正在上传图片");
                        }

                        @Override public void onFailed() {
                            MyLoadingDialog.dismiss();
                            ToastUtil.show("图片上传失败");
                        }

                        // Stores the returned keys before calling next, because next reads listKey
                        // to build the "pics" extra.
                        @Override public void onSuccess(ArrayList<String> listKey, ArrayList<String> listUrl) {
                            MyLoadingDialog.dismiss();
                            GoodsCreate1Activity.this.listKey = listKey;
                            next();
                        }
                    }).upload();
                } else {
                    next();
                }
                break;
            default:
                break;
        }
    }

}
