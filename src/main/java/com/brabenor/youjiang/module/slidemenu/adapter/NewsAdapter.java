/*
 * Binds each news item into R.layout.news_item: the author's avatar, one line of styled text
 * describing the event, and a square thumbnail of the related work. The text is a clickable
 * user-name span, then an action phrase chosen by the item's bizType, then a smaller grey
 * timestamp, all handed to an ExpandableTextView along with the time. Avatar taps go through the
 * base adapter's child-click mechanism. Name taps go to the OnTextClick given to setOnTextClick,
 * which is passed into the span when each row is bound.
 */
package com.brabenor.youjiang.module.slidemenu.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.interfaces.OnTextClick;
import com.brabenor.youjiang.model.NewsBean;
import com.brabenor.youjiang.tools.StringBuilderUtil;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.util.view.GlideImgUtils;
import com.brabenor.youjiang.view.layout.ExpandableTextView;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    private OnTextClick onTextClick;
    /**
     * Pixel sizes for the 15dp and 12dp text and the 60dp thumbnail, converted once in the
     * constructor so every bind reuses them.
     */
    private final int px15;
    private final int px12;
    private final int px60;

    public NewsAdapter(Context context, List<NewsBean> data) {
        super(R.layout.news_item, data);
        px15 = PixelUtil.dp2px(context, 15);
        px12 = PixelUtil.dp2px(context, 12);
        px60 = PixelUtil.dp2px(context, 60);
    }

    public void setOnTextClick(OnTextClick onTextClick) {
        this.onTextClick = onTextClick;
    }

    public void convert(BaseViewHolder helper, NewsBean item) {
        RoundedImageView headImg = helper.getView(R.id.iv_news_headimg);
        ExpandableTextView textView = helper.getView(R.id.tv_news_txt);
        // LinkMovementMethod lets the clickable span on the user name receive touches inside the
        // text view.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHideOnExpand(true);
        ImageView imageView = helper.getView(R.id.iv_news_works);
        String headimgurl = item.getAuthorInfo().getHeadimgurl();
        GlideImgUtils.loadImage(mContext, headImg, headimgurl
                , R.mipmap.img_default_head, R.mipmap.img_default_head);
        // Registers the avatar as a child view so its taps reach the adapter's child-click
        // listener instead of the row's click.
        helper.addOnClickListener(R.id.iv_news_headimg);
        String userName = item.getAuthorInfo().getNickname();
        String time = item.getFormatTime();
        SpannableStringBuilder builder;
        // Type 1 (comment), 2 (like) and 3 (reply) differ only in the phrase and where the content
        // comes from; any other value leaves the text view as it was last bound.
        switch (item.getBizType()){
            case 1:
                String a_content = item.getContent();
                builder = StringBuilderUtil.newClickNewsBuilder(mContext, userName, px15, R.color.color_576b95, item, onTextClick);
                StringBuilderUtil.addBuilder(mContext, builder, " 评论了你的作品: " + a_content, px15, R.color.color_999999);
                StringBuilderUtil.addBuilder(mContext, builder, " " + time , px12, R.color.color_999999);
                textView.setTime(time);
                textView.setText(builder);
                break;
            case 2:
                // Unlike the comment and reply cases, the like case takes its text from the video
                // info rather than the item's own content.
                String b_content = item.getVideoInfo().content;
                builder = StringBuilderUtil.newClickNewsBuilder(mContext, userName, px15, R.color.color_576b95, item, onTextClick);
                StringBuilderUtil.addBuilder(mContext, builder, " 喜欢了你的作品: " + b_content, px15, R.color.color_999999);
                StringBuilderUtil.addBuilder(mContext, builder, " " + time , px12, R.color.color_999999);
                textView.setTime(time);
                textView.setText(builder);
                break;
            case 3:
                String c_content = item.getContent();
                builder = StringBuilderUtil.newClickNewsBuilder(mContext, userName, px15, R.color.color_576b95, item, onTextClick);
                StringBuilderUtil.addBuilder(mContext, builder, " 回复了你: " + c_content, px15, R.color.color_999999);
                StringBuilderUtil.addBuilder(mContext, builder, " " + time , px12, R.color.color_999999);
                textView.setTime(time);
                textView.setText(builder);
                break;
        }
        // The thumbnail is loaded for every type at 60dp square, with the default work image as
        // placeholder and error fallback.
        String imgUrl = item.getVideoInfo().videoPath;
        GlideImgUtils.loadImage(mContext, imageView, px60, px60, imgUrl
                , R.mipmap.works_default_back,R.mipmap.works_default_back);

    }
}
