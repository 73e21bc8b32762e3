/*
 * Screen where a recorded video gets its description, mentions, topic and cover before being
 * handed on for publishing. onCreate reads the video, cover, key, theme, music, topic and
 * long-video flag from the launching intent, then initView turns the title button into the publish
 * button and wires the listeners. The user picker, topic picker and cover picker each open through
 * startActivityForResult, and onActivityResult sends each reply by request code back to the text
 * field, the topic row or the cover preview. Publishing checks the 500-character limit, runs a
 * permission check, and on success forwards every field to MainActivity.
 */
package com.brabenor.youjiang.a_record.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.KeyboardUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.MainActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.CheckPermission;
import com.brabenor.youjiang.databinding.ActivityPublishVideoBinding;
import com.brabenor.youjiang.module.slidemenu.activity.WPTAddTopicActivity;
import com.brabenor.youjiang.module.videoedit.activity.WPTVideoPlayActivity;

import java.io.File;

public class PublishVideoActivity extends BaseActivity {
    /**
     * Request codes that tell the three picker screens apart in onActivityResult, so they must
     * stay distinct.
     */
    private final int REQUEST_TOPIC = 1000;
    private final int REQUEST_USER = 1001;
    private final int REQUEST_COVER = 1002;
    private ActivityPublishVideoBinding bind;
    private String videoPath;
    private String coverPath;
    private String fileKey;
    private Button btnPublish;
    private String themeId;
    private String topicName;
    private String musicId;
    /**
     * Read as a boolean extra but forwarded to MainActivity as the int 1 or 0.
     */
    private boolean isLong;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = (ActivityPublishVideoBinding) bindView(R.layout.activity_publish_video);

        videoPath = getIntent().getStringExtra("videoPath");
        coverPath = getIntent().getStringExtra("coverPath");
        fileKey = getIntent().getStringExtra("fileKey");
        themeId = getIntent().getStringExtra("themeId");
        musicId = getIntent().getStringExtra("musicId");
        isLong = getIntent().getBooleanExtra("IsLongVideo", false);
        // This extra is read under the key "TOPIC_NAME", while topic results and the forwarded
        // intent use "topicName".
        topicName = getIntent().getStringExtra("TOPIC_NAME");
        initView();
    }

    private void initView() {
        // The shared title-bar button is restyled here as the publish button, and onClick matches
        // it by the id btnTitleView.
        btnPublish = (Button) findViewById(R.id.btnTitleView);
        btnPublish.setPadding(0, 0, 0, 0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnPublish.getLayoutParams();
        layoutParams.width = DpUtil.dp2px(56);
        layoutParams.height = DpUtil.dp2px(26);
        layoutParams.rightMargin = DpUtil.dp2px(15);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        btnPublish.setLayoutParams(layoutParams);
        btnPublish.setBackgroundResource(R.mipmap.img_btn_publish_video_bg);
        btnPublish.setTextColor(Color.WHITE);
        btnPublish.setText("发布");
        btnPublish.setTextSize(15);
        // The activity is the click listener for every view wired in this method, and onClick
        // tells them apart by view id.
        btnPublish.setOnClickListener(this);
        btnPublish.setVisibility(View.VISIBLE);
        showCover();
        bind.ivVideo.setOnClickListener(this);
        bind.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // typing a single '@' opens the user picker
                if (before == 0 && count == 1 && s.charAt(start) == '@') {
                    Intent intent = new Intent(mContext, ChooseUserActivity.class);
                    startActivityForResult(intent, REQUEST_USER);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter refreshes after every edit, so 501 characters show "501/500" in red;
                // the limit itself is enforced only when publish is tapped.
                bind.tvNum.setText(s.length()+"/500");
                if(s.length() > 500){
                    bind.tvNum.setTextColor(ContextCompat.getColor(mContext,R.color.red));
                }else{
                    bind.tvNum.setTextColor(ContextCompat.getColor(mContext,R.color.text3));
                }
            }
        });
        bind.etContent.requestFocus();
        // A topic passed in at launch shows the filled topic icon and clears the hint text.
        if (!StringUtil.isEmpty(topicName)) {
            bind.ivState.setImageResource(R.mipmap.icon_topic_prefix_2);
            bind.tvTopic.setText(topicName);
            bind.tvTip.setText("");
        }
        bind.tvAtFriend.setOnClickListener(this);
        bind.llTopic.setOnClickListener(this);
        bind.tvChooseCover.setOnClickListener(this);
    }

    private void showCover() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only the image dimensions are read and no bitmap is allocated. A
        // 1280x720 cover is wider than tall and is fitted whole, while a 720x1280 or square cover
        // is cropped to fill the view.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(coverPath, options);
        if(options.outWidth > options.outHeight){
            bind.ivVideo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }else{
            bind.ivVideo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        GlideLoader.loadImage(this, new File(coverPath), bind.ivVideo);
    }

    private void checkLongVideoPremission() {
        // The button stays unclickable until onPermissionCheckFinish, so repeated taps cannot
        // start overlapping checks.
        btnPublish.setClickable(false);
        CheckPermission.checkPublishVideoPermission(this, new CheckPermission.OnPermissionCheckCallback() {
            @Override
            public void onPermissionAllow() {
                Intent it = new Intent(mContext, MainActivity.class);
                it.putExtra("videoPath", videoPath);
                it.putExtra("coverPath", coverPath);
                it.putExtra("fileKey", fileKey);
                it.putExtra("themeId", themeId);
                it.putExtra("musicId", musicId);
                it.putExtra("content", bind.etContent.getContent());
                it.putExtra("topicName", topicName);
                // MainActivity receives the long-video flag as an int, not as the boolean this
                // screen was given.
                if (isLong) {
                    it.putExtra("IsLongVideo", 1);
                } else {
                    it.putExtra("IsLongVideo", 0);
                }
                startActivity(it);
            }

            @Override
            public void onPermissionCheckFinish() {
                btnPublish.setClickable(true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored; on RESULT_OK the data intent is read without a null
        // check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_USER:
                    // The content view takes the chosen user from the result intent itself, and
                    // the keyboard is reopened because the picker screen had taken focus.
                    bind.etContent.onActivityResult(data);
                    KeyboardUtil.show(this);
                    break;
                case REQUEST_TOPIC:
                    // An empty or missing topic name resets the row to the unselected icon and the
                    // hint, which lets the topic screen clear an existing topic.
                    topicName = data.getStringExtra("topicName");
                    if (!StringUtil.isEmpty(topicName)) {
                        bind.ivState.setImageResource(R.mipmap.icon_topic_prefix_2);
                        bind.tvTopic.setText(topicName);
                        bind.tvTip.setText("");
                    } else {
                        bind.ivState.setImageResource(R.mipmap.icon_topic_prefix_1);
                        bind.tvTopic.setText("");
                        bind.tvTip.setText("选择合适话题会有更多赞～");
                    }
                    break;
                case REQUEST_COVER:
                    // The new path replaces the old one, so showCover measures it again for
                    // scaling and it is the path forwarded on publish.
                    coverPath = data.getStringExtra("coverPath");
                    showCover();
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvAtFriend:
                startActivityForResult(new Intent(this, ChooseUserActivity.class), REQUEST_USER);
                break;
            case R.id.ivVideo:
                Intent intent = new Intent(this, WPTVideoPlayActivity.class);
                intent.putExtra("videoUrl", videoPath);
                startActivity(intent);
                break;
            case R.id.llTopic:
                Intent topicIntent = new Intent(this, WPTAddTopicActivity.class);
                // Tells the topic screen whether a topic is already set on this post.
                topicIntent.putExtra("alreadyHasTopic", !(StringUtil.isEmpty(topicName)));
                startActivityForResult(topicIntent, REQUEST_TOPIC);
                break;
            case R.id.btnTitleView:
                // Uses the same 500 limit as the live counter; an over-long text only shows a
                // toast and returns before the loading dialog or the permission check starts.
                if (bind.etContent.getText().toString().length() > 500) {
                    ToastUtil.show("视频描述最多500字");
                    return;
                }
                // The loading dialog and hidden keyboard come before the permission check, so the
                // user sees progress while it runs.
                MyLoadingDialog.show(mContext, "请稍候...");
                hideKeyboard();
                checkLongVideoPremission();
                break;
            case R.id.tvChooseCover:
                Intent coverIntent = new Intent(this, ChooseCoverActivity.class);
                // The current cover path goes along with the video so the cover screen has the
                // existing choice.
                coverIntent.putExtra("videoPath", videoPath);
                coverIntent.putExtra("coverPath", coverPath);
                startActivityForResult(coverIntent, REQUEST_COVER);
                break;
        }

    }
}
