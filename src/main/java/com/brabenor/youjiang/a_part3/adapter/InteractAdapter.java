/*
 * Binds NewsBean interaction notices (comments, likes and replies) to RecyclerView rows. For each
 * row, onBindViewHolder loads the author's avatar and makes it open UserCenterActivity. The row
 * body forwards taps to the listener given through setMessageItemClickListener. One spannable line
 * is built from a clickable coloured nickname, a verb phrase picked by bizType, a noun picked by
 * notifyType, the notice text and a small time suffix added by addTimeSpan, and a cover image is
 * picked by notifyType. Every method first checks PatchProxy and returns the patched result when a
 * Robust patch handles the call.
 */
package com.brabenor.youjiang.a_part3.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.databinding.ItemInteractBinding;
import com.brabenor.youjiang.model.NewsBean;
import com.brabenor.youjiang.module.community.InteractActivity;
import com.brabenor.youjiang.util.CustomLinkMovementMethod;

import java.util.List;

public class InteractAdapter extends RecyclerView.Adapter<InteractAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;
    /**
     * Kept by reference, not copied, so positions index straight into the caller's list.
     */
    private List<NewsBean> list;
    /**
     * Must be set before any row body is tapped, because the click calls it without a null check.
     */
    private InteractActivity.OnMessageItemClickListener onMessageItemClickListener;

    public InteractAdapter(Context mContext, List<NewsBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public InteractAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, changeQuickRedirect, false, 2304, new Class[]{ViewGroup.class, Integer.TYPE}, InteractAdapter.ViewHolder.class);
        if (result.isSupported) {
            return (InteractAdapter.ViewHolder) result.result;
        }

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_interact, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 2305, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The row-body listener uses this captured item, while the avatar listener and the
        // nickname span call list.get(position) again at click time.
        final NewsBean newsBean = list.get(position);
        // getAuthorInfo must be non-null for every item, since both the avatar and the nickname
        // read from it.
        GlideLoader.loadImage(mContext, list.get(position).getAuthorInfo().getHeadimgurl(), viewHolder.bind.ivHead, R.mipmap.img_default_head);
        viewHolder.bind.ivHead.setOnClickListener(new OnClickUserCenterListener(position));
        viewHolder.bind.llContent.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2308, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(view);

                onMessageItemClickListener.onItemClick(newsBean);
            }
        });

        // A link movement method is what sends taps on the text to the ClickableSpan on the
        // nickname; without it the nickname would not react.
        viewHolder.bind.tvContent.setMovementMethod(CustomLinkMovementMethod.getInstance());
        viewHolder.bind.tvContent.setHideOnExpand(true);
        int notifyType = list.get(position).getNotifyType();
        String nickname = list.get(position).getAuthorInfo().getNickname();
        // When the nickname is empty, this bind sets neither text nor time on tvContent.
        if (!StringUtil.isEmpty(nickname)) {
            SpannableStringBuilder spb = new SpannableStringBuilder(nickname);
            spb.setSpan(new ClickableSpan() {//设置可点击
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void updateDrawState(TextPaint ds) {
                    if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 2309, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ds.setUnderlineText(false); //去除下划线
                }

                @Override
                public void onClick(View widget) {
                    if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 2310, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Intent intent = new Intent(mContext, UserCenterActivity.class);
                    intent.putExtra("uri", list.get(position).getAuthorInfo().getUserinfoUri());
                    mContext.startActivity(intent);
                }
            }, 0, nickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Both spans cover only [0, nickname.length()) and are EXCLUSIVE_EXCLUSIVE, so the
            // text appended later stays unclickable and uncoloured.
            spb.setSpan(new ForegroundColorSpan(Color.parseColor("#576b95")), 0, nickname.length()
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            String contentStr = "";
            String representiveType = "";
            // notifyType 2 gives 代表作, 3 gives 报道, and every other value, 1 included, gives 动态.
            if (notifyType == 2) {
                representiveType = "代表作";
            } else if (notifyType == 3) {
                representiveType = "报道";
            } else {
                representiveType = "动态";
            }

            // Example: nickname "Ann", bizType 1, notifyType 2, content "Nice", time "3m" gives
            // "Ann 评论了你的代表作: Nice 3m". A bizType other than 1–3 adds no verb and leaves contentStr
            // empty, so only the nickname and time remain.
            int bizType = list.get(position).getBizType();//1评论，2点赞，3回复
            if (bizType == 1) {
                spb.append(" 评论了你的").append(representiveType).append(": ");
                contentStr = list.get(position).getContent();
            } else if (bizType == 2) {
                spb.append(" 喜欢了你的").append(representiveType).append(": ");
                // Likes take their text from the video info rather than from the notice itself,
                // whatever the notifyType, so getVideoInfo must be non-null here.
                contentStr = list.get(position).getVideoInfo().content;
            } else if (bizType == 3) {
                spb.append(" 回复了你: ");
                contentStr = list.get(position).getContent();
            }
            spb.append(TextUtils.isEmpty(contentStr) ? "" : contentStr);
            String formatTime = list.get(position).getFormatTime();
            // The leading space separates the time from the content, and only that appended part
            // is shrunk.
            addTimeSpan(spb, " " + formatTime);
            viewHolder.bind.tvContent.setTime(formatTime);
            viewHolder.bind.tvContent.setText(spb);
        }
        String coverPath = "";
        // Each branch needs the matching info object (video, masterpiece or report) to be
        // non-null. For any other notifyType, coverPath keeps its initial value.
        if (notifyType == 1) {//动态
            coverPath = newsBean.getVideoInfo().coverPath;
        } else if (notifyType == 2) {//代表作
            coverPath = newsBean.getMasterpieceInfo().getCover();
        } else if (notifyType == 3) {//报道
            coverPath = newsBean.getReportInfo().getCover();
        }
        GlideLoader.loadImage(mContext, coverPath, viewHolder.bind.ivVideo);
    }

    public void setMessageItemClickListener(InteractActivity.OnMessageItemClickListener onMessageItemClickListener) {
        this.onMessageItemClickListener = onMessageItemClickListener;
    }

    /**
     * bind comes from DataBindingUtil.bind, so item_interact has to be a data-binding layout for
     * ItemInteractBinding to exist.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ItemInteractBinding bind;

        public ViewHolder(View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * A new instance is made on each bind and keeps that bind's position; the list is read only
     * when the avatar is clicked.
     */
    private class OnClickUserCenterListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int position;

        OnClickUserCenterListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2311, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            OctopusASMEventPicker.trackViewOnClick(view);
            Intent intent = new Intent(mContext, UserCenterActivity.class);
            intent.putExtra("uri", list.get(position).getAuthorInfo().getUserinfoUri());
            mContext.startActivity(intent);
        }
    }

    /**
     * Wraps only the newly appended part in a 12dp size span (the true flag means dip units).
     * Example: spb length 20 and formatTime " 3m" give a span over [20, 23).
     */
    private void addTimeSpan(SpannableStringBuilder spb, String formatTime) {
        if (PatchProxy.proxy(new Object[]{spb, formatTime}, this, changeQuickRedirect, false, 2306, new Class[]{SpannableStringBuilder.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        int startPos = spb.length();
        spb.append(formatTime);
        int endPos = spb.length();
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(12, true);
        spb.setSpan(absoluteSizeSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2307, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }

        // The count comes from the same list that onBindViewHolder indexes.
        return ListUtil.getSize(list);
    }
}
