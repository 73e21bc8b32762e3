/*
 * Binds comment rows whose item views are SwipeMenuView instances, configured with setIos(false)
 * and setLeftSwipe(false). Each row shows the author's avatar and name, and an optional second,
 * replied-to name. It also shows the time, the text, a producer label when the author's uri equals
 * the value from setVideoId, and a failure icon when the time text equals the send_failure string.
 * Taps on the avatar or a name open UserCenterActivity with that user's uri under the "uri" extra.
 * A tap on the row body goes to the OnItemClickListener with the position.
 */
package com.brabenor.youjiang.module.videoedit.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.interfaces.OnItemClickListener;
import com.brabenor.youjiang.model.ItemModel;
import com.brabenor.youjiang.util.view.GlideImgUtils;
import com.brabenor.youjiang.view.recyclerview.SuperViewHolder;
import com.brabenor.youjiang.view.recyclerview.SwipeMenuView;

public class SwipeMenuAdapter extends ListBaseAdapter<ItemModel> {
    private Context mContent;
    private OnItemClickListener mOnItemClickListener;

    private onSwipeListener mOnSwipeListener;
    /**
     * Compared with each author's userinfo uri to decide whether the producer label shows. While
     * it is null, no uri equals it.
     */
    private String videoId;
    public SwipeMenuAdapter(Context context) {
        super(context);
        this.mContent = context;
    }

    public void setOnDelListener(onSwipeListener mOnSwipeListener) {
        this.mOnSwipeListener = mOnSwipeListener;
    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The value is stored as given and only used in the producer comparison in onBindItemHolder.
     */
    public void setVideoId(String uri){
        videoId=uri;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        View contentView = holder.getView(R.id.swipe_content);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_user = holder.getView(R.id.tv_user);
        TextView tv_date = holder.getView(R.id.tv_date);
        TextView tv_producer= holder.getView(R.id.tv_hint_producer);
        ImageView iv_logo= holder.getView(R.id.iv_logo);

        SwipeMenuView menuView = (SwipeMenuView) holder.itemView;
        menuView.setIos(false).setLeftSwipe(false);

        //头像
        if (!TextUtils.isEmpty(mDataList.get(position).getAuthorUserinfo().getHeadimgurl())) {
            GlideImgUtils.glideLoaderround(mContext, mDataList.get(position).getAuthorUserinfo().getHeadimgurl(), iv_logo, (int) mContent.getResources().getDimension(R.dimen.image_logo_hight_50));
        }
        //昵称
        if(mDataList.get(position).getReplyUserinfo()!=null&&!TextUtils.isEmpty(mDataList.get(position).getReplyUserinfo().getNickname())){
            String frontText=mDataList.get(position).getAuthorUserinfo().getNickname();
            String behindText = mDataList.get(position).getReplyUserinfo().getNickname();
            // For example, author "abc", the reply_string_space text and reply user "xyz" join
            // into one string: "abc", then the separator, then "xyz".
            String nickname=frontText+mContext.getString(R.string.reply_string_space)+behindText;

            SpannableStringBuilder sp = new SpannableStringBuilder(nickname);
            // 设置字体颜色 前半部分
            ClickableSpan nameClickSpan = new Clickable(new android.view.View.OnClickListener() {
                @Override
                public void onClick(final android.view.View v) {
                    OctopusASMEventPicker.trackViewOnClick(v);
                    Intent intent = new Intent(mContext, UserCenterActivity.class);
                    intent.putExtra("uri", mDataList.get(position).getAuthorUserinfo().getUserinfoUri());
                    mContent.startActivity(intent);
                }
            });
            // The author span covers 0 up to the author name's length, so 0 to 3 for "abc". The
            // grey span covers the next five characters. The reply span starts at author length +
            // 5 (8 for "abc") and runs to the end of the string.
            sp.setSpan(nameClickSpan, 0, mDataList.get(position).getAuthorUserinfo().getNickname().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(mContent.getResources().getColor(R.color.color_999999)), mDataList.get(position).getAuthorUserinfo().getNickname().length(),
                    mDataList.get(position).getAuthorUserinfo().getNickname().length()+5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // 设置字体颜色 后半部分
            ClickableSpan behindClickSpan = new Clickable(new android.view.View.OnClickListener() {
                @Override
                public void onClick(final android.view.View v) {
                    OctopusASMEventPicker.trackViewOnClick(v);
                    Intent intent = new Intent(mContext, UserCenterActivity.class);
                    intent.putExtra("uri", mDataList.get(position).getReplyUserinfo().getUserinfoUri());
                    mContent.startActivity(intent);
                }
            });
            sp.setSpan(behindClickSpan, mDataList.get(position).getAuthorUserinfo().getNickname().length()+5, nickname.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_user.setText(sp);
            // LinkMovementMethod is what lets the ClickableSpans receive taps. The view's own
            // click listener is cleared so a listener left from an earlier bind of this reused row
            // does not also fire.
            tv_user.setMovementMethod(LinkMovementMethod.getInstance());
            tv_user.setOnClickListener(null);

        }else{
            tv_user.setText(mDataList.get(position).getAuthorUserinfo().getNickname());
            // The plain name uses the same color the Clickable spans draw with.
            tv_user.setTextColor(mContent.getResources().getColor(R.color.color_576b95));
            tv_user.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OctopusASMEventPicker.trackViewOnClick(v);
                    Intent intent = new Intent(mContext, UserCenterActivity.class);
                    intent.putExtra("uri", getDataList().get(position).getAuthorUserinfo().getUserinfoUri());
                    mContent.startActivity(intent);
                }
            });
        }

        //发布时间
        tv_date.setText(mDataList.get(position).getFormatCreateTime());
        //评论内容
        tv_content.setText(mDataList.get(position).getContent());

        //制作方

        if(mDataList.get(position).getAuthorUserinfo().getUserinfoUri().equals(videoId)){
            tv_producer.setVisibility(View.VISIBLE);
        }else{
            tv_producer.setVisibility(View.GONE);
        }

        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OctopusASMEventPicker.trackViewOnClick(v);
                Intent intent = new Intent(mContext, UserCenterActivity.class);
                intent.putExtra("uri", getDataList().get(position).getAuthorUserinfo().getUserinfoUri());
                mContent.startActivity(intent);
            }
        });

        //自己添加评论是发送失败的时候
        if(mDataList.get(position).getFormatCreateTime().equals(mContent.getResources().getString(R.string.send_failure))){
            tv_date.setVisibility(View.GONE);
            ImageView img_send_fail = holder.getView(R.id.imageview_send_failure);
            img_send_fail.setVisibility(View.VISIBLE);
            tv_date.setVisibility(View.GONE);
        }else{
            tv_date.setVisibility(View.VISIBLE);
            ImageView img_send_fail = holder.getView(R.id.imageview_send_failure);
            img_send_fail.setVisibility(View.GONE);
        }

        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OctopusASMEventPicker.trackViewOnClick(v);
                // Passes the content view, not the whole swipe row, along with the bound position.
                mOnItemClickListener.onItemClick(contentView,position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_swipe;
    }

    public interface onSwipeListener {
        void onDel(int pos);
    }


    /**
     * A ClickableSpan that forwards taps to a wrapped listener. It draws its text in color_576b95
     * without calling the superclass, so no underline is applied.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;
        public Clickable(View.OnClickListener listener) { mListener = listener; }
        @Override
        public void onClick(View v) { OctopusASMEventPicker.trackViewOnClick(v);mListener.onClick(v); }
        @Override
        public void updateDrawState(TextPaint ds) { // override updateDrawState
            ds.setColor(mContent.getResources().getColor(R.color.color_576b95));
        }
    }
}
