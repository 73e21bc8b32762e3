/*
 * Shows a list of video comments in a RecyclerView, each row bound through a data-binding layout.
 * Callers append loaded comments with addListData, put a newly posted comment at the top with
 * addComment and remove one with deleteComment, and each of these refreshes the whole list.
 * getLastId reports the id of the last comment held. Binding fills the avatar, nickname, identity
 * badges, content (with an optional reply prefix), send state and divider, and sends taps on names
 * and avatars to UserCenterActivity with that user's uri. Long presses are passed by position to
 * an optional listener.
 */
package com.brabenor.youjiang.a_part4.adapter;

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

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.b_util.AtUtil;
import com.brabenor.youjiang.b_view.ClickableMovementMethod;
import com.brabenor.youjiang.databinding.ItemMagnumopusdetailCommentBinding;
import com.brabenor.youjiang.model.VideoComment;
import com.brabenor.youjiang.util.CommentIdentityHelper;

import java.util.ArrayList;
import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.ViewHolder> {

    /**
     * Public and changeable from outside, but only the adapter's own methods notify the
     * RecyclerView of changes.
     */
    public ArrayList<VideoComment> listData = new ArrayList<>();
    private Context mContext;
    /**
     * Defaults to 0 and is handed unchanged to CommentIdentityHelper.setUpImage for every row.
     */
    private int commentType = 0;
    /**
     * Optional; while null, long presses on rows are not consumed.
     */
    private OnCommentLongClickListener onCommentLongClickListener;

    public CommentsAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnCommentLongClickListener(OnCommentLongClickListener onCommentLongClickListener) {
        this.onCommentLongClickListener = onCommentLongClickListener;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void addListData(List<VideoComment> list) {
        listData.addAll(list);
        notifyDataSetChanged();
    }

    public void addComment(VideoComment videoComment) {
        // Index 0 puts the new comment first, so every existing comment moves down by one
        // position.
        listData.add(0, videoComment);
        notifyDataSetChanged();
    }

    public void deleteComment(int position) {
        // position must be a valid index, or ArrayList.remove throws IndexOutOfBoundsException.
        listData.remove(position);
        notifyDataSetChanged();
    }

    public String getLastId() {
        // An empty string stands for no comments held; otherwise the id of the comment at the end
        // of the list is returned.
        if (listData.isEmpty())
            return "";
        return listData.get(listData.size() - 1).id;
    }

    @Override
    public CommentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_magnumopusdetail_comment, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentsAdapter.ViewHolder holder, final int position) {
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns true only when a callback is registered, so without one the long press
                // is left to other handlers.
                if (onCommentLongClickListener != null) {
                    onCommentLongClickListener.onLongClick(position);
                    return true;
                }
                return false;
            }
        });
        GlideLoader.loadImage(mContext, listData.get(position).authorUserinfo.headimgurl, holder.bind.ivHead, R.mipmap.img_default_head);
        holder.bind.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar and nickname taps both open the author's user center, passing the
                // author's userinfoUri under the "uri" extra.
                Intent intent = new Intent(mContext, UserCenterActivity.class);
                intent.putExtra("uri", listData.get(position).authorUserinfo.userinfoUri);
                mContext.startActivity(intent);
            }
        });
        CommentIdentityHelper.setUpImage(listData.get(position), holder.bind.ivLevel, holder.bind.ivUserMark, commentType);
        holder.bind.tvNickname.setText(listData.get(position).authorUserinfo.nickname);
        holder.bind.tvNickname.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, UserCenterActivity.class);
            intent.putExtra("uri", listData.get(position).authorUserinfo.userinfoUri);
            mContext.startActivity(intent);
        });
        // The prefix is built only when a reply user exists and has a non-empty nickname;
        // otherwise just the content is shown.
        if (listData.get(position).replyUserinfo != null
                && !StringUtil.isEmpty(listData.get(position).replyUserinfo.nickname)) {
            // For a nickname "Ann" this gives "回复 Ann  ", 8 characters long, and that length
            // bounds the clickable span set below.
            String replyUser = "回复 " + listData.get(position).replyUserinfo.nickname + "  ";
            SpannableStringBuilder builder = AtUtil.getTextViewSpanStyle(replyUser + listData.get(position).contentNew, false);
            // The "reply to" prefix opens the replied user's page
            ClickableSpan go = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#999999"));
                }

                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(mContext, UserCenterActivity.class);
                    intent.putExtra("uri", listData.get(position).replyUserinfo.userinfoUri);
                    mContext.startActivity(intent);
                }
            };
            // The span covers characters 0 up to the prefix length, so the comment content after
            // the prefix is not part of this link.
            builder.setSpan(go, 0, replyUser.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.bind.tvContent.setText(builder);
            // Lets the clickable spans in the text respond to taps; both branches do this after
            // setting the text.
            ClickableMovementMethod.setTextViewLinkClickable(holder.bind.tvContent);
        } else {
            String content = listData.get(position).contentNew;
            holder.bind.tvContent.setText(AtUtil.getTextViewSpanStyle(content, false));
            ClickableMovementMethod.setTextViewLinkClickable(holder.bind.tvContent);
        }
        // A failed send shows the error icon and hides the time, while a sent comment shows
        // formatCreateTime instead.
        if (listData.get(position).sendFailed) {
            holder.bind.ivError.setVisibility(View.VISIBLE);
            holder.bind.ivError.setOnClickListener(v -> {
            });
            holder.bind.tvTime.setVisibility(View.GONE);
        } else {
            holder.bind.ivError.setVisibility(View.GONE);
            holder.bind.tvTime.setVisibility(View.VISIBLE);
            holder.bind.tvTime.setText(listData.get(position).formatCreateTime);
        }
        // Only the last row hides its divider; because every change calls notifyDataSetChanged,
        // the old last row is rebound and gets its divider back.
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
        ItemMagnumopusdetailCommentBinding bind;

        public ViewHolder(View view) {
            super(view);
            // Attaches the generated binding to the inflated row view so the fields are reachable
            // through bind.
            bind = DataBindingUtil.bind(view);
        }
    }

    /**
     * Receives the adapter position of the long-pressed row, the same index that deleteComment
     * takes.
     */
    public interface OnCommentLongClickListener {
        void onLongClick(int position);
    }

}
