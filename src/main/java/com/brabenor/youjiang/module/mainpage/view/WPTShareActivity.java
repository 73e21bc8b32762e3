/*
 * Lets the user write a caption, pick one share target and optionally attach related goods before
 * handing the recorded video on for publishing. onCreate reads the video, cover and file data,
 * plus any preselected goods or topic, from the intent extras and registers with EventBus. It then
 * wires the title-bar upload button, builds the views, preselects the timeline target and asks the
 * server whether goods may be attached. Caption edits keep #topics coloured and capped at five,
 * and typing a # opens WPTAddTopicActivity. The chosen topic and goods selections come back as
 * EventBus events. Publishing runs through longVideoRecorder and ends in gotoWanWan, which starts
 * WPTNewMainActivity with the collected extras.
 */
package com.brabenor.youjiang.module.mainpage.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.EventBusModel;
import com.brabenor.youjiang.model.ShareRelatedGoodsBean;
import com.brabenor.youjiang.model.ShareRelatedGoodsNumBean;
import com.brabenor.youjiang.model.VideoLongBean;
import com.brabenor.youjiang.module.mainpage.adapter.SharePublishRelatedGoodsAdapter;
import com.brabenor.youjiang.module.slidemenu.activity.WPTAddTopicActivity;
import com.brabenor.youjiang.module.topic.event.AddTopicEvent;
import com.brabenor.youjiang.module.topic.utils.TopicUtils;
import com.brabenor.youjiang.module.videoedit.activity.WPTVideoPlayActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.util.file.FileUtils;
import com.brabenor.youjiang.util.file.SharedPreferencesUtil;
import com.brabenor.youjiang.view.dialog.DialogBottomUtil;
import com.brabenor.youjiang.view.dialog.DialogCenterUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WPTShareActivity extends BaseActivityOld {

    /**
     * Both of these fields are set to this in onCreate. The anonymous listeners use them instead
     * of the outer this.
     */
    private Context mContext;
    private Activity mActivity;

    @Bind(R.id.iv_share_video_img)
    ImageView ivShareVideoImg;
    @Bind(R.id.tv_share_wx_line)
    TextView tvShareWxLine;
    @Bind(R.id.tv_share_qq)
    TextView tvShareQq;
    @Bind(R.id.tv_share_wechat)
    TextView tvShareWechat;
    @Bind(R.id.tv_share_qzone)
    TextView tvShareQzone;
    @Bind(R.id.tv_share_weibo)
    TextView tvShareWeibo;
    @Bind(R.id.et_share_content)
    EditText etShareContent;
    @Bind(R.id.tv_share_words_num)
    TextView tvShareWordsNum;
    @Bind(R.id.iv_share_wx_line)
    ImageView ivWXLine;
    @Bind(R.id.iv_share_wechat)
    ImageView ivWechat;
    @Bind(R.id.iv_share_qq)
    ImageView ivQQ;
    @Bind(R.id.iv_share_qzone)
    ImageView ivQzone;
    @Bind(R.id.related_goods_area)
    LinearLayout mRelatedGoodsAreaLL;
    @Bind(R.id.related_goods_enter)
    LinearLayout mRelatedGoodsEnterLL;
    @Bind(R.id.select_related_goods)
    RecyclerView mSelectRelatedGoodsListRV;

    TextView tvPublish;
    /**
     * Starts empty. It is replaced by the intent extra whenever extras exist, and again by each
     * event 23. The adapter is built on whichever list is held when initView runs.
     */
    private ArrayList<ShareRelatedGoodsBean.DataBean> mRelatedGoodsList = new ArrayList<>();

    private String videoUrlTemp;
    private String coverImgUrlTemp;
    private String fileKeyTemp;
    private String themeIdTemp;
    private String musicIdTemp;
    private String coverTxtTemp;
    /**
     * Filled only at publish time and only when chooseNum is positive. Otherwise it stays null and
     * gotoWanWan sends an empty string.
     */
    private String relatedGoodsIdsTemp;
    private SharePublishRelatedGoodsAdapter mSharePublishRelatedGoodsAdapter;
    private boolean isLong = false;
    /**
     * Indices of the goods picked earlier. They are sent to the goods picker so it can restore its
     * state, and updated by event 24.
     */
    private ArrayList<Integer> selectedIndex;

    /**
     * These two values act only as item ids passed to the bottom dialog and matched in
     * moreClickListener's switch. They must stay distinct from each other.
     */
    private final int saveExit = -2147483644 + 6;  //保存并退出
    private final int returnEdit = -2147483644 + 7;  //返回编辑
    /**
     * Empty means no target is selected. handleShareIcon sets it to wechat, timeline, qq or qzone.
     */
    private String shareFlag = "";     //分享类型
    /**
     * Nothing in this class reassigns this flag. The comparison in gotoWanWan therefore stores the
     * flag whenever any target is chosen.
     */
    private String defaultShareFlag = "";     //分享类型
    /**
     * Stays 0 unless reqData reports that attaching goods is allowed. At 0, no goods ids are
     * collected at publish time.
     */
    private int chooseNum = 0;   //最多可以选择几个
    private String topicName;   //推荐的话题
    @Bind(R.id.tv_add_topic)
    TextView tvAddTopic;

    /**
     * Set when a typed # is removed because the topic cap is reached. The next afterTextChanged
     * consumes it to recolour the shortened text.
     */
    private boolean forceReset;

    /**
     * Topics parsed on the latest afterTextChanged. The delete-key listener relies on it. Locals
     * with the same name in the click listener and in part of onTextChanged shadow it.
     */
    private List<TopicUtils.Topic> topics = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }


    /**
     * Extras are read before initView because initView uses coverImgUrlTemp, topicName and
     * mRelatedGoodsList.
     */
    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            videoUrlTemp = bundle.getString("videoUrl", "");
            coverImgUrlTemp = bundle.getString("coverImgUrl", "");
            fileKeyTemp = bundle.getString("fileKey", "");
            themeIdTemp = bundle.getString("themeId", "");
            musicIdTemp = bundle.getString("musicId", "");
            coverTxtTemp = bundle.getString("coverTxt", "");
            isLong = bundle.getBoolean("IsLongVideo", isLong);

            // 接受传过来的已选择的相关好物
            mRelatedGoodsList = getIntent().getParcelableArrayListExtra("relatedGood");
            selectedIndex = getIntent().getIntegerArrayListExtra("relatedGoodIndex");

            topicName = getIntent().getStringExtra("TOPIC_NAME");
        }
        // EventBus refuses a second registration of the same subscriber, so the check keeps a
        // repeated onCreate path from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setTitle(0, getString(R.string.share), getString(R.string.upload), 0);

        // The title bar's right text acts as the upload button.
        tvPublish = getRightText();
        tvPublish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                // Blocks double publishing. Only the long-video refusal path in longVideoRecorder
                // makes it clickable again.
                tvPublish.setClickable(false);
                MyLoadingDialog.show(mContext, "请稍候...");
                closeKeyboard(etShareContent);
                // With no goods quota, relatedGoodsIdsTemp keeps its earlier value, normally null,
                // and gotoWanWan turns null into an empty string.
                if (chooseNum > 0) {
                    relatedGoodsIdsTemp = getRelatedGoodsIds();
                }
                longVideoRecorder(isLong);
            }
        });
        // initView installs the text watcher before any preset topic is written. handleShareIcon
        // then selects timeline, because nothing is selected yet. reqData answers asynchronously
        // and only changes the goods views.
        initView();
        handleShareIcon(ivWXLine);
        reqData();
    }

    private void initView () {
        // The cover is a local file path, so it is loaded through a file Uri rather than as a URL.
        if (!TextUtils.isEmpty(coverImgUrlTemp)) {
            Glide.with(mContext)
                    .load(Uri.fromFile(new File(coverImgUrlTemp)))
                    .into(ivShareVideoImg);
        }

        etShareContent.addTextChangedListener(new TextWatcher() {
            // Holds the text this watcher last produced or saw. The watcher's own setText calls
            // re-enter it synchronously, so equal content marks a self-made change and prevents
            // endless re-processing.
            private String lastContent = "";

            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {
                // Shows the live length, for example 37 characters as "37/500". The toast fires
                // only when the length is exactly 500.
                tvShareWordsNum.setText(s.toString().length() + "/500");
                if (s.toString().length() == 500) {
                    ToastUtil.show("您输入的文字已达到上限");
                }
                String origin = etShareContent.getText().toString();
                if (TextUtils.isEmpty(lastContent) || !lastContent.equals(origin)) {
                    // 新添加了某个字符，且为#号，则跳转添加话题界面，并移除经过特殊处理的#号
                    if (count == 1) {
                        String input = s.subSequence(start, start + 1).toString();
                        // Both the ASCII # and the full-width ＃ count as a topic trigger.
                        if (input.equals("#") || input.equals("＃")) {
                            List<TopicUtils.Topic> topics = TopicUtils.getTopics(origin);
                            // origin still includes the new #. With five or more topics already
                            // present, the # is cut out rather than opening the topic picker.
                            if (topics != null && topics.size() >= 5) {
                                forceReset = true;
                                // 若带有话题个数已经最多，则不跳转到话题界面，并移除经过特殊处理的#号
                                int index = etShareContent.getSelectionStart() - 1;
                                etShareContent.setText(origin.substring(0, start) + origin.substring(start + 1));
                                etShareContent.setSelection(index);
                                showMaxTopicNumTip();
                                return;
                            } else {
                                // lastContent is set before setText, so the nested callbacks see
                                // equal text and skip the # logic. The afterTextChanged guard then
                                // also sees equal text and skips recolouring.
                                String content = origin.substring(0, start) + origin.substring(start + 1);
                                lastContent = content;

                                topics = TopicUtils.getTopics(content);
                                if (!TextUtils.isEmpty(content) && topics != null && topics.size() > 0) {
                                    SpannableStringBuilder builder = new SpannableStringBuilder(content);
                                    for (TopicUtils.Topic topic : topics) {
                                        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.ffac46));
                                        builder.setSpan(span, topic.getStart(), topic.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }

                                    // The same one-step cursor correction applies here, because
                                    // the # before the cursor is also removed on this path.
                                    int index = etShareContent.getSelectionStart() - 1;
                                    etShareContent.setText(builder);
                                    etShareContent.setSelection(index);
                                } else {
                                    int index = etShareContent.getSelectionStart() - 1;
                                    etShareContent.setText(content);
                                    etShareContent.setSelection(index);
                                }

                                // The picked topic comes back later as an AddTopicEvent, which
                                // processAddTopicEvent inserts at the cursor.
                                WPTAddTopicActivity.startActivity(mContext);
                                return;
                            }
                        }
                    }

                    // 若话题个数超过最大个数，则提示并重新为话题着色
                    topics = TopicUtils.getTopics(origin);
                    if (topics != null && topics.size() > 5) {
                        showMaxTopicNumTip();

                        lastContent = origin;
                        SpannableStringBuilder builder = new SpannableStringBuilder(origin);
                        for (TopicUtils.Topic topic : topics) {
                            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.ffac46));
                            builder.setSpan(span, topic.getStart(), topic.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        // Nothing is removed on this path, so the cursor is restored at its
                        // unchanged position.
                        int index = etShareContent.getSelectionStart();
                        etShareContent.setText(builder);
                        etShareContent.setSelection(index);
                    }
                }
            }

            @Override
            public void afterTextChanged (Editable s) {
                // Refreshes the field on every change, so the delete-key listener always sees the
                // topic positions of the current text.
                topics = TopicUtils.getTopics(s.toString());

                String content = etShareContent.getText().toString();
                // Runs in the nested callback caused by the shortening setText in onTextChanged.
                // The flag is reset first, so the recolouring setText below falls through to the
                // lastContent check and does not loop.
                if (forceReset) {
                    forceReset = false;
                    lastContent = content;
                    if (!TextUtils.isEmpty(content) && topics != null && topics.size() > 0) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(content);
                        for (TopicUtils.Topic topic : topics) {
                            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.ffac46));
                            builder.setSpan(span, topic.getStart(), topic.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        int index = etShareContent.getSelectionStart();
                        etShareContent.setText(builder);
                        etShareContent.setSelection(index);
                    }
                } else if (TextUtils.isEmpty(lastContent) || !lastContent.equals(content)) {
                    lastContent = content;
                    if (!TextUtils.isEmpty(content) && topics != null && topics.size() > 0) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(content);
                        for (TopicUtils.Topic topic : topics) {
                            ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.ffac46));
                            builder.setSpan(span, topic.getStart(), topic.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        int index = etShareContent.getSelectionStart();
                        etShareContent.setText(builder);
                        etShareContent.setSelection(index);
                    }
                }
            }
        });

        // 初始化列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mSelectRelatedGoodsListRV.setLayoutManager(gridLayoutManager);
        mSharePublishRelatedGoodsAdapter = new SharePublishRelatedGoodsAdapter(
                R.layout.item_share_publish_related_goods,
                mRelatedGoodsList
        );
        mSelectRelatedGoodsListRV.setAdapter(mSharePublishRelatedGoodsAdapter);
        // Converted once from 15dp and captured by the decoration. It puts the same right gap
        // after every item.
        final int space = PixelUtil.dp2px(this, 15.0F);
        mSelectRelatedGoodsListRV.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets (
                    @NonNull Rect outRect, @NonNull View view,
                    @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = space;
            }
        });

        // The same cap as typing a # applies: with five topics already present, the picker is not
        // opened.
        tvAddTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                List<TopicUtils.Topic> topics = TopicUtils.getTopics(etShareContent.getText().toString());
                if (topics != null && topics.size() >= 5) {
                    showMaxTopicNumTip();
                } else {
                    WPTAddTopicActivity.startActivity(mContext);
                }
            }
        });
        // When delete is pressed with the cursor right at the end of the last parsed topic, that
        // whole topic is replaced by one space. For a topic spanning 3 to 7 with the cursor at 7,
        // the text becomes the first 3 chars, a space and the rest, and the cursor is set to 4.
        etShareContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey (View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    int selectionStart = etShareContent.getSelectionStart();

                    if (topics != null && topics.size() > 0) {
                        TopicUtils.Topic lastTopic = topics.get(topics.size() - 1);
                        if (lastTopic.getEnd() == selectionStart) {
                            String content = etShareContent.getText().toString();
                            int length = content.length();
                            String newContent = content.substring(0, lastTopic.getStart())
                                    + " "
                                    + content.substring(lastTopic.getEnd(), length);
                            etShareContent.setText(newContent);
                            etShareContent.setSelection(lastTopic.getStart() + 1);
                        }
                    }
                }

                // Returning false leaves the key event unconsumed, so normal key handling still
                // runs after the replacement.
                return false;
            }
        });
        // The watcher is already installed, so this setText runs through it and the preset topic
        // is coloured. The cursor is then moved to the end.
        if (!TextUtils.isEmpty(topicName)) {
            etShareContent.setText("#" + topicName + " ");
            etShareContent.setSelection(etShareContent.getText().length());
        }
    }


    /**
     * Receives the clicks wired by the binder. The share rows toggle their icon, and the cover
     * opens playback of the recorded video.
     */
    @OnClick({R.id.iv_share_video_img, R.id.iv_share_wx_line, R.id.ll_share_wechat, R.id.ll_share_qq, R.id.ll_share_qzone, R.id.related_goods_enter, R.id.select_related_goods})
    public void onViewClicked (View view) {
        Intent relatedGoodsIntent = null;
        switch (view.getId()) {
            case R.id.iv_share_video_img:
                Intent intent = new Intent(this, WPTVideoPlayActivity.class);
                intent.putExtra("videoUrl", videoUrlTemp);
                startActivity(intent);
                break;
            case R.id.iv_share_wx_line:
                handleShareIcon(ivWXLine);
                break;
            case R.id.ll_share_wechat:
                handleShareIcon(ivWechat);
                break;
            case R.id.ll_share_qq:
                handleShareIcon(ivQQ);
                break;
            case R.id.ll_share_qzone:
                handleShareIcon(ivQzone);
                break;
            case R.id.related_goods_enter:
                // Passes the quota and the current selection so the goods picker can show it. The
                // result returns through events 23 and 24, not through an activity result.
                relatedGoodsIntent = new Intent(this, WPTShareRelatedGoodsActivity.class);
                relatedGoodsIntent.putExtra("videoUrl", videoUrlTemp);
                relatedGoodsIntent.putExtra("chooseNum", chooseNum);
                relatedGoodsIntent.putExtra("relatedGood", mRelatedGoodsList);
                relatedGoodsIntent.putExtra("relatedGoodIndex", selectedIndex);
                startActivity(relatedGoodsIntent);
                break;
        }
    }

    /**
     * 处理分享标记
     */
    private void handleShareIcon (ImageView iv) {
        boolean selected = iv.isSelected();

        clearShareBtnnState();

        shareFlag = "";
        if (!selected) {
            iv.setSelected(true);
            if (iv == ivWechat) {
                shareFlag = "wechat";
                tvShareWechat.setTextColor(getResources().getColor(R.color.color_55b737));
            } else if (iv == ivWXLine) {
                shareFlag = "timeline";
                tvShareWxLine.setTextColor(getResources().getColor(R.color.color_55b737));
            } else if (iv == ivQQ) {
                shareFlag = "qq";
                tvShareQq.setTextColor(getResources().getColor(R.color.color_52b3e7));
            } else if (iv == ivQzone) {
                shareFlag = "qzone";
                tvShareQzone.setTextColor(getResources().getColor(R.color.color_f4c052));
            }
        }
    }

    /**
     * flag false is the save-and-exit path and starts the main screen with no extras. flag true
     * passes all video data for publishing. IsLongVideo goes out as the int 1 or 0, while it
     * arrived as a boolean.
     */
    private void gotoWanWan (boolean flag) {
        Intent intent = new Intent(this, WPTNewMainActivity.class);
        if (flag) {
            intent.putExtra("videoUrl", videoUrlTemp);
            intent.putExtra("coverImgUrl", coverImgUrlTemp);
            intent.putExtra("fileKey", fileKeyTemp);
            intent.putExtra("themeId", themeIdTemp);
            intent.putExtra("musicId", musicIdTemp);
            intent.putExtra("coverTxt", coverTxtTemp);
            if (isLong) {
                intent.putExtra("IsLongVideo", 1);
            } else {
                intent.putExtra("IsLongVideo", 0);
            }
            if (relatedGoodsIdsTemp == null) {
                relatedGoodsIdsTemp = "";
            }
            intent.putExtra("relatedGoodsIds", relatedGoodsIdsTemp);
            String shareContentTemp = etShareContent.getText().toString();
            intent.putExtra("shareContent", shareContentTemp);
            // The chosen target is stored under share_flag only when it differs from
            // defaultShareFlag. An empty shareFlag is therefore never written.
            if (!defaultShareFlag.equals(shareFlag)) {
                SharedPreferencesUtil.put(mContext, "share_flag", shareFlag);
            }
            intent.putExtra("shareFlag", shareFlag);
        }
        startActivity(intent);
        MyLoadingDialog.dismiss();
    }

    /**
     * The title-bar back button and the system back key both open the leave dialog instead of
     * finishing directly.
     */
    @Override
    public void leftControlHandle () {
        showBottomDlg();
    }

    @Override
    public void onBackPressed () {
        showBottomDlg();
    }

    DialogBottomUtil dialogBottomUtil;

    /**
     * 弹出离开界面的选择框
     */
    private void showBottomDlg () {
        closeKeyboard(etShareContent);

        // The dialog is created on first use and dropped after any choice, so each open starts
        // from a fresh instance with its two items.
        if (dialogBottomUtil == null) {
            dialogBottomUtil = new DialogBottomUtil(mContext);
        }
        dialogBottomUtil.addData(getString(R.string.save_return), R.color.color_333333, saveExit);
        dialogBottomUtil.addData(getString(R.string.return_edit), R.color.color_333333, returnEdit);
        dialogBottomUtil.setDialogListClick(moreClickListener);
        dialogBottomUtil.open();
    }

    /**
     * Any choice finishes this screen. Return-to-edit first deletes the video file at
     * videoUrlTemp. Save-and-exit opens the main screen without video extras.
     */
    private DialogBottomUtil.OnDialogListClick moreClickListener = new DialogBottomUtil.OnDialogListClick() {
        @Override
        public void onClick (int pos) {
            switch (pos) {
                case returnEdit:// 返回编辑
                    FileUtils.deleteFile(videoUrlTemp);
                    break;
                case saveExit://保存并退出
                    gotoWanWan(false);
                    break;
            }
            dialogBottomUtil.close();
            dialogBottomUtil = null;
            finish();
        }
    };

    /**
     * 清楚分享按钮状态
     */
    private void clearShareBtnnState () {
        ivWXLine.setSelected(false);
        ivWechat.setSelected(false);
        ivQQ.setSelected(false);
        ivQzone.setSelected(false);
        tvShareWxLine.setTextColor(getResources().getColor(R.color.color_999999));
        tvShareWechat.setTextColor(getResources().getColor(R.color.color_999999));
        tvShareQq.setTextColor(getResources().getColor(R.color.color_999999));
        tvShareQzone.setTextColor(getResources().getColor(R.color.color_999999));
    }

    private void closeKeyboard (EditText et) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 是否有相关好物的权限
     */
    private void reqData () {
        YJHttpManager.getInstance().getRequest(
                mContext,
                RequestConfig.GET_NUM_IS_ALLOW_RELATE_GOODS,
                null,
                ShareRelatedGoodsNumBean.class,
                new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse (YJHttpResult result) {
                        if (result.getCode() == 0 && result.getObject() != null) {
                            ShareRelatedGoodsNumBean shareRelatedGoodsNumBean = (ShareRelatedGoodsNumBean) result.getObject();
                            ShareRelatedGoodsNumBean.DataBean shareRelatedGoodsNumBeanResult = shareRelatedGoodsNumBean.getData();
                            if (shareRelatedGoodsNumBeanResult.isAllow()) {
                                // 获取相关好物的权限，底部+号图标一直存在
                                mRelatedGoodsEnterLL.setVisibility(View.VISIBLE);
                                mSelectRelatedGoodsListRV.setVisibility(View.VISIBLE);
                                chooseNum = shareRelatedGoodsNumBeanResult.getNum();
                            } else {
                                // 无相关好物权限的时候，底部相关好物不显示，顶部+号图标不显示
                                mSelectRelatedGoodsListRV.setVisibility(View.GONE);
                                mRelatedGoodsEnterLL.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                    }
                }
        );
    }

    /**
     * 获取选择的相关好物IDS
     */
    public String getRelatedGoodsIds () {
        StringBuffer ids = new StringBuffer("");
        for (int i = 0; i < mRelatedGoodsList.size(); i++) {
            ids.append(mRelatedGoodsList.get(i).getGid());
            if (i < mRelatedGoodsList.size() - 1) {
                ids.append(",");
            }
        }
        return ids.toString();
    }

    /**
     * Runs on the main thread because it touches the adapter. Event 23 carries the new goods list
     * and event 24 the selected indices. Any other code is ignored, and the payload is cast
     * without a check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusHandler (EventBusModel event) {
        if (event != null) {
            if (event.getEvent() == 23) { // 选择相关好物
                mRelatedGoodsList = (ArrayList<ShareRelatedGoodsBean.DataBean>) event.getData();
                mSharePublishRelatedGoodsAdapter.setNewData(mRelatedGoodsList);

            } else if (event.getEvent() == 24) { // 保存选择相关好物的索引
                selectedIndex = (ArrayList<Integer>) event.getData();
            }
        }
    }

    /**
     * Short videos publish at once. For long videos the server is asked first. An addRight of 1 or
     * 2 stops publishing, shows the limit text, re-enables the upload button and hides the loading
     * dialog. Any other value, or an exception while reading the response, falls through to
     * publishing.
     */
    private void longVideoRecorder (final boolean isLong) {

        if (!isLong) {
            gotoWanWan(true);
        } else {
            YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_CHECK_LONG_VIDEO_PERMISSION, VideoLongBean.class, new YJHttpManager.YJHttpCallback() {
                @Override
                public void onHttpResponse (YJHttpResult result) throws Exception {

                    try {
                        VideoLongBean videoLongBean = (VideoLongBean) result.getObject();

                        if (videoLongBean.getData().getAddRight() == 1 || videoLongBean.getData().getAddRight() == 2) {

                            String strTitle = videoLongBean.getData().getText().getVideoLimit().get(0);
                            String strContent = "";
                            // Only addRight 2 adds a body. It is taken from the second entry of
                            // the noAddRight texts, while the title always comes from the first
                            // videoLimit entry.
                            if (videoLongBean.getData().getAddRight() == 2) {
                                strContent = videoLongBean.getData().getText().getNoAddRight().get(1);
                            }
                            new DialogCenterUtil(mContext).openSingle(strTitle, strContent, "知道了");
                            tvPublish.setClickable(true);
                            MyLoadingDialog.dismiss();
                            return;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    gotoWanWan(true);
                }
            });
        }
    }

    /**
     * Inserts "#name " at the cursor and moves the cursor past it. With "ab|cd" and topic "x", the
     * text becomes "ab#x cd" and the cursor moves to 2+3=5. The tip replaces the insert only when
     * more than five topics are already present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processAddTopicEvent (AddTopicEvent event) {
        if (event != null) {
            String topicName = event.getTopicName();
            if (!TextUtils.isEmpty(topicName)) {
                String origin = etShareContent.getText().toString();
                List<TopicUtils.Topic> topics = TopicUtils.getTopics(origin);
                if (topics != null && topics.size() > 5) {
                    showMaxTopicNumTip();
                } else {
                    int selection = etShareContent.getSelectionStart();
                    String originContent = etShareContent.getText().toString();
                    String topicContent = "#" + topicName + " ";
                    String content = originContent.substring(0, selection) + topicContent + originContent.substring(selection);
                    etShareContent.setText(content);
                    etShareContent.setSelection(selection + topicContent.length());
                }
            }
        }
    }

    /**
     * 展示最多话题个数提示信息
     */
    private void showMaxTopicNumTip () {
        // Centred so the tip is not hidden behind the soft keyboard near the bottom of the screen.
        Toast toast = Toast.makeText(mContext, "最多只能添加5个话题", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
