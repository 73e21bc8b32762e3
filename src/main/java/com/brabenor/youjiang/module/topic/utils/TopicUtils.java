/*
 * Helpers for topic tags inside text and for starting a topic video. A tag is a '#' followed by
 * non-space characters and one closing space. getTopics finds tags with their offsets, each Topic
 * derives its uri from the tag name, and the span helpers wrap each tag in a clickable TopicSpan
 * that opens TopicActivity with that uri, drawn in gold or in a lighter gold with a shadow.
 * joinTopic runs a chain of steps: login, then a server check, then runtime camera, audio and
 * storage permissions, and finally WPTVideoRecordActivity with the topic name.
 */
package com.brabenor.youjiang.module.topic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brabenor.permissionmaster.PermissionMaster;
import com.brabenor.permissionmaster.listener.MultiplePermissionsListener;
import com.brabenor.permissionmaster.model.MultiplePermissionsReport;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.HttpCommonBean;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.module.topic.TopicActivity;
import com.brabenor.youjiang.module.videoedit.activity.WPTVideoRecordActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.encrypt.MD5Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Describe:话题工具类
 */

public class TopicUtils {

    /**
     * 发话题视频
     */
    public static void joinTopic(final Activity activity, final String topicName) {

        // The server check runs only from onLoginSuccess, so nothing further happens unless the
        // login succeeds.
        YJLogin yjLogin = new YJLogin(activity);
        yjLogin.startLogin(new YJLogin.LoginListener() {
            @Override
            public void onLoginSuccess() {
                checkVideoRecorder(activity, topicName);
            }
        });
    }

    /**
     * 校验制幽权限并进行视频录制
     */
    private static void checkVideoRecorder(final Activity activity, final String topicName) {

        YJHttpManager.getInstance().postRequest(activity, RequestConfig.POST_CHECK_VIDEO_PERMISSION, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {

                // Code -1 on the result is shown as a network failure toast, and a null body ends
                // silently.
                if (result.getCode() == -1) {
                    ToastUtil.show(activity.getResources().getString(R.string.net_disconnect));
                    return;
                }
                HttpCommonBean commonBean = (HttpCommonBean) result.getObject();
                if (commonBean == null) {
                    return;
                }
                // A body code of 0 moves on to the runtime permissions. Any other code shows the
                // server message when it is not empty.
                if (0 == commonBean.getCode()) {

                    jumpToVideoActivity(activity, topicName);
                } else {
                    String errorMsg = commonBean.getMsg();
                    if (!TextUtils.isEmpty(errorMsg)) {
                        ToastUtil.show(errorMsg);
                    }
                }
            }
        });
    }

    private static void jumpToVideoActivity(final Activity context, final String topicName) {


        // All four permissions must be granted. Any refusal shows a toast and starts no activity.
        PermissionMaster.withActivity(context)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        if (report.areAllPermissionsGranted()) {
                            Intent intent = new Intent(context, WPTVideoRecordActivity.class);
                            intent.putExtra("TOPIC_NAME", topicName);
                            context.startActivity(intent);
                        } else {
                            ToastUtil.show("请允许录制视频权限");
                        }
                    }
                })
                .check();
    }

    public static class Topic {
        private String topicName;//名称 #有面子 
        /**
         * start is inclusive and end exclusive, both taken from the Matcher as offsets into the
         * scanned text.
         */
        private int start;//起始位置
        private int end;//结束位置
        private String topicUri;

        public String getTopicName() {
            return topicName;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
            // The name keeps its '#' and trailing space, so only the part after the last '#' up to
            // the final character is used. For "#fun " lastIndexOf gives 0 and substring(1, 4)
            // gives "fun", which MD5Utils.ecode turns into topicUri. For "#a#b " only "b" is used.
            topicUri = MD5Utils.ecode(topicName.substring(topicName.lastIndexOf("#") + 1, topicName.length() - 1));
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getEnd() {
            return end;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public String getTopicUri() {
            return topicUri;
        }

        @Override
        public String toString() {
            return "{" +
                    "topicName=" + topicName +
                    ", start=" + start +
                    ", end=" + end +
                    '}';
        }
    }

    /**
     * 提取话题
     */
    public static List<Topic> getTopics(String text) {
        // A match needs a closing space, so a tag at the very end of the text without one is not
        // found. The non-space run is greedy, so "#a#b " is one tag. For "hi #fun ok" the result
        // is "#fun " with start 3 and end 8.
        Pattern pattern = Pattern.compile("#[^ ]+ ");
        Matcher matcher = pattern.matcher(text);
        List<Topic> topics = new ArrayList<>();

        while (matcher.find()) {
            Topic topic = new Topic();
            topic.setStart(matcher.start());
            topic.setEnd(matcher.end());
            topic.setTopicName(text.substring(matcher.start(), matcher.end()));
            topics.add(topic);
        }

        return topics;
    }

    /**
     * 去掉文本中的话题文字
     */
    public static String getTopicContent(String text) {
        // Newlines are removed first, then every tag with its trailing space. If nothing is left,
        // as for "#fun \n", the result is "...".
        String replaceAll = text.replaceAll("\n", "");
        String content = replaceAll.replaceAll("#[^ ]+ ", "");
        if (TextUtils.isEmpty(content)) {
            content = "...";
        }
        return content;
    }

    /**
     * 文本设置话题span
     */
    public static void setTopicSpan(Context context, TextView textView, String text) {
        List<Topic> topics = getTopics(text);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (Topic topic : topics) {
            // The offsets come from the same string the builder holds, so spans line up with the
            // tags. With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at a tag's end joins its span,
            // while text inserted at its start does not.
            builder.setSpan(new TopicSpan(topic, context, false), topic.getStart(), topic.getEnd(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        textView.setText(builder);
        textView.setMovementMethod(CustomMovementMethod.getInstance());
    }

    /**
     * Same as the three-argument setTopicSpan, but the spans use the light, shadowed style.
     */
    public static void setTopicSpanLight(Context context, TextView textView, String text) {
        List<Topic> topics = getTopics(text);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (Topic topic : topics) {
            builder.setSpan(new TopicSpan(topic, context, true), topic.getStart(), topic.getEnd(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        textView.setText(builder);
        textView.setMovementMethod(CustomMovementMethod.getInstance());
    }

    public static void setTopicSpan(Context context, TextView textView, String topicContent, String topicText) {
        // Tags are found in topicText, but their offsets are applied to topicContent once both
        // have lost their newlines.
        topicContent = topicContent.replaceAll("\n", "");
        topicText = topicText.replaceAll("\n", "");
        List<Topic> topics = getTopics(topicText);
        SpannableStringBuilder builder = new SpannableStringBuilder(topicContent);

        for (Topic topic : topics) {
            // Offsets are checked against the content length minus three. With content length 10
            // the limit is 7: a tag starting at 8 ends the loop, since later matches start later
            // still. A tag spanning 2..9 is cut to 2..10, ending at the content's end, and a tag
            // spanning 2..6 is kept as it is.
            if (topic.getStart() > topicContent.length() - 3) {
                break;
            }
            if (topic.getEnd() > topicContent.length() - 3) {
                builder.setSpan(new TopicSpan(topic, context, false), topic.getStart(), topicContent.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                builder.setSpan(new TopicSpan(topic, context, false), topic.getStart(), topic.getEnd(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        textView.setText(builder);
        textView.setMovementMethod(CustomMovementMethod.getInstance());
    }

    /**
     * Light-style counterpart of the four-argument setTopicSpan, with the same offset limits.
     */
    public static void setTopicSpanLight(Context context, TextView textView, String topicContent, String topicText) {
        topicContent = topicContent.replaceAll("\n", "");
        topicText = topicText.replaceAll("\n", "");
        List<Topic> topics = getTopics(topicText);
        SpannableStringBuilder builder = new SpannableStringBuilder(topicContent);

        for (Topic topic : topics) {
            if (topic.getStart() > topicContent.length() - 3) {
                break;
            }
            if (topic.getEnd() > topicContent.length() - 3) {
                builder.setSpan(new TopicSpan(topic, context, true), topic.getStart(), topicContent.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                builder.setSpan(new TopicSpan(topic, context, true), topic.getStart(), topic.getEnd(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        textView.setText(builder);
        textView.setMovementMethod(CustomMovementMethod.getInstance());
    }

    /**
     * Returns the spanned text instead of setting it on a view, so no movement method is
     * installed.
     */
    public static SpannableStringBuilder getTopicSpannableStringBuilder(Context context, String text) {
        List<Topic> topics = getTopics(text);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (Topic topic : topics) {
            builder.setSpan(new TopicSpan(topic, context, false), topic.getStart(), topic.getEnd(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return builder;
    }

    public static SpannableStringBuilder getTopicSpannableStringBuilderLight(Context context, String text) {
        List<Topic> topics = getTopics(text);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (Topic topic : topics) {
            builder.setSpan(new TopicSpan(topic, context, true), topic.getStart(), topic.getEnd(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        }
        return builder;
    }

    /**
     * Each span keeps its Topic and the context it was created with. A click starts TopicActivity
     * from that context with the topic's uri as the "uri" extra.
     */
    private static class TopicSpan extends ClickableSpan {
        private Topic topic;
        private Context context;
        private boolean isLightColor;

        public TopicSpan(Topic topic, Context context, boolean isLightColor) {
            this.topic = topic;
            this.context = context;
            this.isLightColor = isLightColor;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(context, TopicActivity.class);
            intent.putExtra("uri", topic.getTopicUri());
            context.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Gold is the default color. The light variant switches to gold_light and adds a
            // shadow of radius 2 offset by 1,1, and the underline set by the superclass is turned
            // off.
            int color = ContextCompat.getColor(context, R.color.gold);
            if (isLightColor) {
                color = ContextCompat.getColor(context, R.color.gold_light);
                ds.setShadowLayer(2, 1, 1, 0x90000000);
            }
            ds.setColor(color);
            ds.setUnderlineText(false);    //去掉下划线
        }
    }
}
