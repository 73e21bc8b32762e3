/*
 * Renders each VideoComment as a RecyclerView row: avatar, identity badges, nickname, content, and
 * either a send-failure icon or the formatted creation time. Tapping the avatar, the nickname or a
 * reply's leading prefix opens UserCenterActivity, passing that user's userinfoUri under the "uri"
 * extra. Long presses go to an optional VideoCommentLongClickListener with the row position. The
 * constructor keeps the caller's list by reference and every bind reads from it, so callers that
 * change the list must notify the adapter themselves.
 */
package com.brabenor.youjiang.a_part1.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.b_util.AtUtil;
import com.brabenor.youjiang.b_view.ClickableMovementMethod;
import com.brabenor.youjiang.databinding.ItemVideoCommentBinding;
import com.brabenor.youjiang.model.VideoComment;
import com.brabenor.youjiang.util.CommentIdentityHelper;

import java.util.List;

public class VideoCommentAdapter extends RecyclerView.Adapter<VideoCommentAdapter.ViewHolder> {


    /**
     * Callback for a long press on a whole row; it receives the position that was current when the
     * row was last bound.
     */
    public interface VideoCommentLongClickListener {
        void onLongClick(int position);
    }


    private List<VideoComment> listData;
    private Context mContext;

    /**
     * Optional; while it is null, long presses return false and are not consumed.
     */
    private VideoCommentLongClickListener longClickListener;


    public void setLongClickListener(VideoCommentLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public VideoCommentAdapter(Context context, List<VideoComment> data) {
        this.mContext = context;
        this.listData = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item root's layout_ attributes are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_comment, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Reattached on every bind so the captured position matches the new data; it returns true,
        // consuming the press, only when a listener is set.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(position);
                    return true;
                }
                return false;
            }
        });
        //头像
        GlideLoader.loadImage(mContext, listData.get(position).authorUserinfo.headimgurl, holder.bind.ivHead, R.mipmap.img_default_head);
        holder.bind.ivHead.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, UserCenterActivity.class);
            intent.putExtra("uri", listData.get(position).authorUserinfo.userinfoUri);
            mContext.startActivity(intent);
        });
        //身份标识
        CommentIdentityHelper.setUpImage(listData.get(position), holder.bind.ivLevel, holder.bind.ivUserMark, 1);

        //昵称
        holder.bind.tvNickname.setText(listData.get(position).authorUserinfo.nickname);
        holder.bind.tvNickname.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, UserCenterActivity.class);
            intent.putExtra("uri", listData.get(position).authorUserinfo.userinfoUri);
            mContext.startActivity(intent);
        });


        //内容
        //if have reply
        if (listData.get(position).replyUserinfo != null && !StringUtil.isEmpty(listData.get(position).replyUserinfo.nickname)) {
            // The prefix is part of the text given to AtUtil, so the clickable span's offsets line
            // up with it. For a nickname "Ann" the prefix is "回复 " (3 chars) + "Ann" (3) + two
            // spaces = 8 chars, and the span covers 0 to 8.
            String beforText = "回复 " + listData.get(position).replyUserinfo.nickname + "  ";
            SpannableStringBuilder replySpan = AtUtil.getTextViewSpanStyle(beforText + listData.get(position).contentNew, false);
            //给回复的第一个span 添加点击事件
            replySpan.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#999999"));
                }

                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(mContext, UserCenterActivity.class);
                    intent.putExtra("uri", listData.get(position).replyUserinfo.userinfoUri);
                    mContext.startActivity(intent);
                }

            }, 0, beforText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.bind.tvContent.setText(replySpan);
            // Applied in both branches because a TextView only passes taps to ClickableSpans
            // through a movement method.
            ClickableMovementMethod.setTextViewLinkClickable(holder.bind.tvContent);
        } else {
            String content = listData.get(position).contentNew;
            holder.bind.tvContent.setText(AtUtil.getTextViewSpanStyle(content, false));
            ClickableMovementMethod.setTextViewLinkClickable(holder.bind.tvContent);
        }

        //发送失败
        if (listData.get(position).sendFailed) {
            holder.bind.ivError.setVisibility(View.VISIBLE);
            holder.bind.ivError.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            holder.bind.tvTime.setVisibility(View.GONE);
        } else {
            //时间
            holder.bind.ivError.setVisibility(View.GONE);
            holder.bind.tvTime.setVisibility(View.VISIBLE);
            holder.bind.tvTime.setText(listData.get(position).formatCreateTime);
        }

        // The divider is hidden only under the last row; with 5 comments, only position 4 has
        // none.
        if (position == listData.size() - 1) {
            holder.bind.divider.setVisibility(View.GONE);
        } else {
            holder.bind.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(listData);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemVideoCommentBinding bind;

        public ViewHolder(View itemView) {
            super(itemView);
            // The binding is created once per holder and reused on each rebind, so
            // onBindViewHolder only updates views.
            bind = DataBindingUtil.bind(itemView);
        }
    }
}
