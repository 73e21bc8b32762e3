/*
 * Shows an agreement dialog whose HTML content carries links that open the user or privacy
 * agreement screen. init renders the HTML, then rebuilds the text: it strips every span, puts each
 * link range back as a MyClickSpan in a fixed color, and bolds and shrinks one consent sentence.
 * MyClickSpan reads its stored href only when tapped. Both buttons only dismiss, and each method
 * returns early when PatchProxy.proxy reports the call as supported.
 */
package com.brabenor.youjiang.b_view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.module.slidemenu.activity.WPTServiceAgreementActivity;

public class AgreementGuidelinesDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AgreementGuidelinesDialog(Context context, String title, String content) {
        super(context, R.style.MyDialogStyle);
        init(title, content);
    }

    public void init(String title, String content) {
        if (PatchProxy.proxy(new Object[]{title, content}, this, changeQuickRedirect, false, 4252,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        this.setContentView(R.layout.dialog_wrap_content_agreement_guidelines);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvContent = findViewById(R.id.tvContent);
        if (!TextUtils.isEmpty(title)) tvTitle.setText(title);
        tvContent.setText(Html.fromHtml(content));
        //可点击
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.btnKnow).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4253,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                dismiss();
            }
        });
        // btnNoKnow does the same as btnKnow here, so the dialog reports no choice to its caller.
        findViewById(R.id.btnNoKnow).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4254,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                dismiss();
            }
        });


        CharSequence text = tvContent.getText();
        // Restyling happens only when the shown text is Spannable; otherwise the plain HTML
        // rendering set above stays.
        if (text instanceof Spannable) {
            int end;
            end = text.length();  //获得字符串的长度
            Spannable sp = (Spannable) tvContent.getText();   //获得这个TextView显示的内容
            URLSpan[] m_spans = sp.getSpans(0, end, URLSpan.class);   //获得内容中所有的连接标签, 用于后来的添加字符的点击效果
            //开始设置字符效果
            SpannableStringBuilder style = new SpannableStringBuilder(text);        //创建新的spannableString, 对之前的进行修改
            // Clearing drops every HTML style, not just the URLSpans, so only the link ranges and
            // the bold sentence keep formatting; link positions are still read from sp, the
            // original text.
            style.clearSpans();     //删除之前的所有spans内容
            for (final URLSpan span : m_spans) {  //遍历URLSpan
                // The new span keeps only the href string, e.g. an anchor with href register
                // becomes MyClickSpan("register") over the same characters.
                style.setSpan(new MyClickSpan(span.getURL()), sp.getSpanStart(span), sp.getSpanEnd(span),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //重新添加
                //设置颜色
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#A08765")),
                        sp.getSpanStart(span), sp.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            //中间加粗
            try {
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                // The phrase is 21 characters long, so start + 21 is its end. If it is absent,
                // indexOf gives -1 and end1 is 20; setSpan throws on the negative start, and the
                // catch skips both bold and size while the links still apply.
                int start = text.toString().indexOf("如您同意，请点击“同意”开始接受我们的服务");
                int end1 = start + 21;
                style.setSpan(boldSpan
                        , start, end1
                        , Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                //11dp
                AbsoluteSizeSpan t14 = new AbsoluteSizeSpan(11, true);
                style.setSpan(t14, start, end1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tvContent.setText(style);   //设置给TextView
        }
    }


    /**
     * Inner, not static, so onClick can use the dialog's getContext to start the agreement screen.
     */
    private class MyClickSpan extends ClickableSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String url;

        MyClickSpan(String url) {
            this.url = url;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 4255,
                    new Class[]{TextPaint.class}, void.class).isSupported) {
                return;
            }
            super.updateDrawState(ds);
            // super applies the default link look, and only the underline is then removed.
            ds.setUnderlineText(false);  //去下划线
        }

        //点击回调
        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4256,
                    new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            // Only the hrefs register and secret open a screen; taps on any other link do nothing.
            if ("register".equals(url)) {
                WPTServiceAgreementActivity.start(getContext(), "user");
            } else if ("secret".equals(url)) {
                WPTServiceAgreementActivity.start(getContext(), "privacy");
            }
        }
    }
}
