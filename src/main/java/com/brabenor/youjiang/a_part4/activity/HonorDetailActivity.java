/*
 * Shows one honor certificate, identified by the "uri" intent extra. loadData posts that uri to
 * "cert/detail", parses the reply into mData and has initData fill in the image, info rows and
 * buttons. The share icon and btnShare both go through getShareImgInfo, which fetches share text
 * from the server before share opens the dialog. mData stays null until a load succeeds, and
 * finish reports its isHide flag back to the caller.
 */
package com.brabenor.youjiang.a_part4.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.b_util.ShareUtil;
import com.brabenor.youjiang.b_view.ShareCommonDialog;
import com.brabenor.youjiang.databinding.ActivityHonorDetailBinding;
import com.brabenor.youjiang.databinding.ItemMyHonorDetailBinding;
import com.brabenor.youjiang.model.HonorDetail;

import java.util.HashMap;
import java.util.Map;

public class HonorDetailActivity extends BaseActivity {
    private ActivityHonorDetailBinding bind;
    /**
     * Certificate id read from the intent in onCreate; sent with the detail request and with both
     * statistics payloads.
     */
    private String uri;
    /**
     * Null until the first successful detail response; replaced on each successful reload.
     */
    private HonorDetail mData;

    /**
     * The "uri" extra key must match the key read in onCreate and in getShareImgInfo.
     */
    public static void startActivity(Context context, String uri) {
        Intent intent = new Intent(context, HonorDetailActivity.class);
        intent.putExtra("uri", uri);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = (ActivityHonorDetailBinding) bindView(R.layout.activity_honor_detail);
        uri = getIntent().getStringExtra("uri");
        setTitle("我的荣誉证书");

        // initView runs before loadData, so the retry listener is already attached if the first
        // load fails.
        initView();
        loadData();
    }

    @Override
    public JsonObject getStatisticsData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("certUri", uri);
        return jsonObject;
    }

    private void initView() {
        ImageButton ibRight = findViewById(R.id.ib_right);
        ibRight.setImageResource(R.mipmap.icon_share);
        ibRight.setVisibility(View.VISIBLE);
        ibRight.setOnClickListener(v -> {
            // 数据未加载完成时不分享
            if (mData != null) {
                getShareImgInfo(mData.shareImageQr);
            }
        });


        // Retry repeats the whole request; initData clears the old rows, so rows are not
        // duplicated.
        bind.layoutLoad.setFailedButtonClickListener(v -> loadData());

        // All four buttons share this activity as listener and are told apart by id in onClick.
        bind.btnRelation.setOnClickListener(this);
        bind.btnGame.setOnClickListener(this);
        bind.btnShare.setOnClickListener(this);
        bind.btnSave.setOnClickListener(this);
    }

    private void loadData() {
        bind.layoutLoad.showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("uri", uri);
        RetrofitUtil.post(this, "cert/detail", params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                // Code 0 is success; any other code shows the server message and the failed state,
                // whose button retries.
                if (baseModel.code == 0) {
                    // mData is assigned before initData, which reads it.
                    mData = new Gson().fromJson(baseModel.data.toString(), HonorDetail.class);
                    initData();
                    bind.layoutLoad.showContent();
                } else {
                    ToastUtil.show(baseModel.msg);
                    bind.layoutLoad.showFailed();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
                bind.layoutLoad.showFailed();
            }

            // Left empty because the success and failure branches already switch the load layout.
            @Override
            public void onFinish() {

            }
        });
    }

    private void initData() {
        //只有自己的证书才显示底部栏
        bind.llBottom.setVisibility(SettingsUtil.getUserUri().equals(mData.userUri) ? View.VISIBLE : View.GONE);

        Glide.with(mContext)
                .load(mData.watermarkImage)
                .fitCenter()
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Width is the screen width less a sw_60px margin, and height keeps the
                        // image's aspect ratio, multiplying before dividing to avoid integer
                        // truncation; e.g. with a 1080 px screen, a 60 px margin and a 2000x3000
                        // image, width is 1020 and height is 3000*1020/2000 = 1530.
                        int width = getResources().getDisplayMetrics().widthPixels - getResources().getDimensionPixelSize(R.dimen.sw_60px);
                        int height = (resource.getIntrinsicHeight() * width) / resource.getIntrinsicWidth();
                        // Height is capped at sw_750px plus sw_50px.
                        int heightLimit = getResources().getDimensionPixelSize(R.dimen.sw_750px) + getResources().getDimensionPixelSize(R.dimen.sw_50px);

                        ViewGroup.LayoutParams layoutParams = bind.ivHonor.getLayoutParams();
                        layoutParams.width = width;
                        // When the cap applies, FIT_XY stretches the image into width by cap, so
                        // the aspect ratio is only kept below the cap.
                        if (height < heightLimit) {
                            layoutParams.height = height;
                        } else {
                            layoutParams.height = heightLimit;
                        }
                        bind.ivHonor.setLayoutParams(layoutParams);
                        bind.ivHonor.setScaleType(ImageView.ScaleType.FIT_XY);
                        bind.ivHonor.setImageDrawable(resource);
                    }
                });

        // Cleared first so a reload rebuilds the rows instead of appending to them.
        bind.llHolder.removeAllViews();
        // The game row shows only its content, with title and colon hidden.
        if (!StringUtil.isEmpty(mData.game)) {
            ItemMyHonorDetailBinding temp = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_my_honor_detail, bind.llHolder, false);
            temp.tvTitle.setVisibility(View.GONE);
            temp.tvColon.setVisibility(View.GONE);
            temp.tvContent.setText(mData.game);
            bind.llHolder.addView(temp.getRoot());
        }
        if (!StringUtil.isEmpty(mData.prize)) {
            ItemMyHonorDetailBinding temp = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_my_honor_detail, bind.llHolder, false);
            temp.tvTitle.setText("奖项");
            temp.tvContent.setText(mData.prize);
            bind.llHolder.addView(temp.getRoot());
        }
        if (!StringUtil.isEmpty(mData.author)) {
            ItemMyHonorDetailBinding temp = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_my_honor_detail, bind.llHolder, false);
            temp.tvTitle.setText("持证人");
            temp.tvContent.setText(mData.author);
            bind.llHolder.addView(temp.getRoot());
        }
        if (!StringUtil.isEmpty(mData.getTime)) {
            ItemMyHonorDetailBinding temp = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_my_honor_detail, bind.llHolder, false);
            temp.tvTitle.setText("发证日期");
            temp.tvContent.setText(mData.getTimeNew);
            bind.llHolder.addView(temp.getRoot());
        }
        // Issuers are joined one per line with no trailing newline; e.g. ["A", "B"] becomes
        // "A\nB".
        if (!ListUtil.isEmpty(mData.unit)) {
            ItemMyHonorDetailBinding temp = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_my_honor_detail, bind.llHolder, false);
            temp.tvTitle.setText("发证机构");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mData.unit.size(); i++) {
                sb.append(mData.unit.get(i));
                if (i != mData.unit.size() - 1) {
                    sb.append("\n");
                }
            }
            temp.tvContent.setText(sb.toString());
            bind.llHolder.addView(temp.getRoot());
        }

        // The related-works and game buttons appear only when their URLs are non-empty, which
        // keeps onClick from jumping to an empty URL.
        if (!StringUtil.isEmpty(mData.worksUrl)) {
            bind.btnRelation.setVisibility(View.VISIBLE);
        } else {
            bind.btnRelation.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(mData.gameUrl)) {
            bind.btnGame.setVisibility(View.VISIBLE);
        } else {
            bind.btnGame.setVisibility(View.GONE);
        }
    }

    /**
     * shareImg is passed through unchanged to share; only the text, icon and link come from
     * "share/get-share-cert".
     */
    private void getShareImgInfo(String shareImg) {
        MyLoadingDialog.show(mContext, "请稍候...");
        Map<String, String> params = new HashMap<>();
        params.put("uri", getIntent().getStringExtra("uri"));
        RetrofitUtil.post(mContext, "share/get-share-cert", params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (baseModel.code == 0) {
                    // Each of the four fields is read as a string from the data object.
                    String title = baseModel.data.getAsJsonObject().get("title").getAsString();
                    String content = baseModel.data.getAsJsonObject().get("content").getAsString();
                    String icon = baseModel.data.getAsJsonObject().get("icon").getAsString();
                    String url = baseModel.data.getAsJsonObject().get("url").getAsString();
                    share(title, content, icon, shareImg, url);
                } else {
                    ToastUtil.show(baseModel.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                // The loading dialog is closed here rather than in each response branch.
                MyLoadingDialog.dismiss();
            }
        });
    }

    private void share(String title, String content, String icon, String img, String url) {
        // The constructor takes url before img, the reverse of this method's parameter order.
        ShareCommonDialog shareCommonDialog = new ShareCommonDialog(this, title, content, icon, url, img,
                new ShareUtil.OnShareCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        JsonObject object = new JsonObject();
        object.addProperty("certUri", uri);
        // Tags the share with "yj_cert_detail" and the certificate uri for statistics.
        shareCommonDialog.setStatisticsInfo("yj_cert_detail",object);
        shareCommonDialog.show();
    }

    /**
     * Delegates downloading and storing the image to GlideLoader.
     */
    private void save(String imgUrl) {
        GlideLoader.saveImage(this, imgUrl);
    }

    @Override
    public void finish() {
        // A result carrying isHide is set only once data has loaded; otherwise this method sets no
        // result before closing.
        if (mData != null) {
            Intent intent = new Intent();
            intent.putExtra("isHide", mData.isHide);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, then the button is chosen by view id; every case reads mData.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnRelation:
                JumpPageUtil.jumpPage(mContext, mData.worksUrl);
                break;
            case R.id.btnGame:
                JumpPageUtil.jumpPage(mContext, mData.gameUrl);
                break;
            case R.id.btnShare:
                getShareImgInfo(mData.shareImageQr);
                break;
            case R.id.btnSave:
                // Saves certificateImage, not the watermarkImage shown on screen.
                save(mData.certificateImage);
                break;
        }
    }
}
