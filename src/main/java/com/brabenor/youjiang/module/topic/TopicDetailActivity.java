/*
 * Shows one topic's details from a JSON record passed in the launching Intent, and loads the
 * topic's HTML body into a WebView. initVariables parses the extra into detailData, initViews sets
 * the layout and exposes this activity to page script as imgViewer, and initData fills the header,
 * picks the bottom bar and padding from the end state, and starts the HTML request. The HTML reply
 * gets a script spliced in before </body> that sends tapped image URLs back to openImage, which
 * opens an image browser. detailData is shared by all these steps, and the bound views must exist
 * before initData uses them.
 */
package com.brabenor.youjiang.module.topic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.youjiang.ImageBrowseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.basenew.BaseActivity;
import com.brabenor.youjiang.module.topic.model.TopicDetail;
import com.brabenor.youjiang.module.topic.model.TopicHtml;
import com.brabenor.youjiang.module.topic.utils.TopicUtils;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.util.data.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class TopicDetailActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Parsed topic record; stays null when the extra was absent, so initData checks it again
     * before any view reads it.
     */
    private TopicDetail.DataBean detailData;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_join)
    RelativeLayout rlJoin;
    @BindView(R.id.rl_topic_not_start)
    RelativeLayout rlNotStart;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_launch_person)
    TextView tvLaunchPerson;
    @BindView(2131298123)
    TextView tvNum;
    @BindView(2131298459)
    TextView tvTime;
    @BindView(2131298465)
    TextView tvTitle;
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.wv_content)
    WebView wvContent;
    /**
     * Intent extra key under which the caller puts the topic record as a JSON string.
     */
    public static final String TOPIC_DETAIL_DATA = "topic_detail_data";

    @Override // com.brabenor.youjiang.basenew.BaseActivity
    public void initVariables(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7564, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // finish() does not end this method or stop its caller from continuing; detailData then
        // stays null, which is why initData repeats the null check.
        String topicDetailStr = getIntent().getStringExtra(TOPIC_DETAIL_DATA);
        if (topicDetailStr != null) {
            this.detailData = GsonUtil.gsonToBean(topicDetailStr, TopicDetail.DataBean.class);
        } else {
            finish();
        }
    }

    @Override // com.brabenor.youjiang.basenew.BaseActivity
    public void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7565, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setContentView(R.layout.activity_topic_detail);
        // Script must be enabled for the image-click script that loadData splices into the page to
        // run.
        this.wvContent.getSettings().setJavaScriptEnabled(true);
        // Registers this activity as window.imgViewer for page script; methods annotated
        // @JavascriptInterface, such as openImage, are the ones the page can call.
        this.wvContent.addJavascriptInterface(this, "imgViewer");
    }

    @Override // com.brabenor.youjiang.basenew.BaseActivity
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7566, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.detailData == null) {
            finish();
            return;
        }
        // The request only starts here; its reply arrives later through the callback, so nothing
        // set below depends on it.
        loadData();
        this.tvTopicTitle.setText("#" + this.detailData.getTopicName());
        this.tvTitle.setText(this.detailData.getTopicName());
        // The originator line is shown and clickable only when a name exists; the click opens the
        // user center for the record's user URI, not for the displayed name.
        if (!StringUtil.isEmpty(this.detailData.getOriginator())) {
            this.tvLaunchPerson.setText(this.detailData.getOriginator());
            this.tvLaunchPerson.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7571, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    OctopusASMEventPicker.trackViewOnClick(view);
                    Intent intent = new Intent(TopicDetailActivity.this.mContext, UserCenterActivity.class);
                    intent.putExtra("uri", TopicDetailActivity.this.detailData.getUserUri());
                    TopicDetailActivity.this.startActivity(intent);
                }
            });
            this.tvLaunchPerson.setVisibility(View.VISIBLE);
        } else {
            this.tvLaunchPerson.setVisibility(View.GONE);
        }
        // When isLongTime is 1 the time line is hidden; any other value shows start and end joined
        // by a dash, e.g. start S and end E give 活动时间：S-E.
        if (this.detailData.getIsLongTime() == 1) {
            this.tvTime.setVisibility(View.GONE);
        } else {
            this.tvTime.setVisibility(View.VISIBLE);
            this.tvTime.setText("活动时间：" + this.detailData.getStartTimeFormat() + "-" + this.detailData.getEndTimeFormat());
        }
        StringBuilder sb = new StringBuilder();
        if (!StringUtil.isEmpty(this.detailData.getParticipateNumber())) {
            sb.append("参与人数：" + this.detailData.getParticipateNumber() + "　　");
        }
        if (!StringUtil.isEmpty(this.detailData.getViewNumber())) {
            sb.append("热度：" + this.detailData.getViewNumber());
        }
        if (sb.length() > 0) {
            this.tvNum.setText(sb.toString());
            this.tvNum.setVisibility(View.VISIBLE);
        } else {
            this.tvNum.setVisibility(View.GONE);
        }
        this.tvContentTitle.setText(this.detailData.getContentTitle());
        // Left and right padding is 15dp in every handled state; only the bottom padding changes,
        // leaving room for whichever bar sits at the bottom.
        int leftMargin = PixelUtil.dp2px(this, 15.0f);
        // isEnd 0 shows the join bar with 60dp bottom padding, 1 hides it with 10dp, 2 hides it
        // and shows the not-started bar with 58dp; any other value leaves visibility and padding
        // as the layout set them.
        int isEnd = this.detailData.getIsEnd();
        if (isEnd == 0) {
            this.rlJoin.setVisibility(View.VISIBLE);
            this.llContent.setPadding(leftMargin, 0, leftMargin, PixelUtil.dp2px(this, 60.0f));
        } else if (isEnd != 1) {
            if (isEnd == 2) {
                this.rlJoin.setVisibility(View.GONE);
                this.rlNotStart.setVisibility(View.VISIBLE);
                this.llContent.setPadding(leftMargin, 0, leftMargin, PixelUtil.dp2px(this, 58.0f));
            }
        } else {
            this.rlJoin.setVisibility(View.GONE);
            this.llContent.setPadding(leftMargin, 0, leftMargin, PixelUtil.dp2px(this, 10.0f));
        }
    }

    /**
     * Posts the record's content id to the topic HTML endpoint; only a reply with code 0 and a
     * parsed object changes the WebView, and any other reply leaves it as it was.
     */
    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7567, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        String url = RequestConfig.GET_TOPIC_HTML;
        params.put("contentId", this.detailData.getContentId());
        YJHttpManager.getInstance().postRequest(this.mContext, url, params, TopicHtml.class, new YJHttpManager.YJHttpCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.brabenor.youjiang.net.YJHttpManager.YJHttpCallback
            public void onHttpResponse(YJHttpResult yjHttpResult) throws Exception {
                if (PatchProxy.proxy(new Object[]{yjHttpResult}, this, changeQuickRedirect, false, 7572, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (yjHttpResult.getCode() == 0 && yjHttpResult.getObject() != null) {
                    String content = ((TopicHtml) yjHttpResult.getObject()).getData().getContent();
                    // The content must contain </body>: the page is split at its first occurrence,
                    // so the head part ends just before the tag and the tail part starts with it.
                    String wordStr = content.substring(0, content.indexOf("</body>"));
                    String wordWei = content.substring(content.indexOf("</body>"), content.length() - 1);
                    // Script inserted before </body> so that tapping an image opens it in the image viewer
                    StringBuilder sb = new StringBuilder();
                    sb.append("<script>");
                    sb.append("var objs = document.getElementsByTagName(\"img\"); ");
                    sb.append("for(var i=0;i<objs.length;i++)  {");
                    sb.append("    objs[i].onclick=function()      {   ");
                    sb.append("       window.imgViewer.openImage(this.src);   ");
                    sb.append("   }  }");
                    sb.append("</script>");
                    // The script lands after all body content, so every img element already exists
                    // when it runs and gets the click handler.
                    String html = wordStr + sb + wordWei;
                    TopicDetailActivity.this.wvContent.loadData(html, "text/html; charset=UTF-8", null);
                }
            }
        });
    }

    /**
     * Called from page script through the imgViewer bridge on a WebView background thread rather
     * than the main thread; it puts the single tapped URL into a one-element list under the IMAGES
     * extra.
     */
    @JavascriptInterface
    public void openImage(String img) {
        if (PatchProxy.proxy(new Object[]{img}, this, changeQuickRedirect, false, 7568, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ArrayList<String> images = new ArrayList<>();
        images.add(img);
        Intent intent = new Intent(this, ImageBrowseActivity.class);
        intent.putExtra("IMAGES", images);
        startActivity(intent);
    }

    @Override // android.app.Activity
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7569, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The WebView is destroyed before the base class teardown runs.
        this.wvContent.destroy();
        super.onDestroy();
    }

    /**
     * Both ids are wired by TopicDetailActivity_ViewBinding, which routes each click here through
     * a debouncing listener; the switch on the view id separates back from join.
     */
    @OnClick({2131297035, 2131297639})
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7570, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_left /* 2131297035 */:
                finish();
                return;
            case R.id.rl_join /* 2131297639 */:
                // Joining passes only the topic name from detailData to TopicUtils.
                TopicUtils.joinTopic(this, this.detailData.getTopicName());
                return;
            default:
                return;
        }
    }
}
