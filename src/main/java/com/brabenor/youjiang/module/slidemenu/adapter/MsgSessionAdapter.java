/*
 * Binds one message-session row per entry: avatar, name, last message, time, an official label, a
 * blacklist icon, and an unread badge or dot. Each of these is chosen from the entry's tag and its
 * last_msg data. The adapter keeps the same list it hands to its base class, so convert can tell
 * whether an item is the final row. The avatar, delete button and content area are registered as
 * child-click targets, so taps reach whatever item-child click listener is set on the adapter.
 */
package com.brabenor.youjiang.module.slidemenu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.module.community.view.SwipeMenuLayout;
import com.brabenor.youjiang.module.im.model.MessageList;
import com.brabenor.youjiang.util.view.GlideImgUtils;

import java.util.List;

public class MsgSessionAdapter extends BaseQuickAdapter<MessageList.DataBean, BaseViewHolder> {
    /**
     * Same list reference passed to super; it is used only to find the final entry when deciding
     * the divider.
     */
    private List<MessageList.DataBean> msgData;

    public MsgSessionAdapter(List<MessageList.DataBean> msgData) {
        super(R.layout.msg_item, msgData);
        this.msgData = msgData;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MessageList.DataBean item) {
        RoundedImageView ivHead = (RoundedImageView) viewHolder.getView(R.id.iv_msg_headimg);
        TextView tvNickname = (TextView) viewHolder.getView(R.id.tv_msg_name);
        TextView tvLastMsg = (TextView) viewHolder.getView(R.id.tv_msg_txt);
        TextView tvOfficialTag = (TextView) viewHolder.getView(R.id.tv_official_tag);

        TextView tvMsgTime = (TextView) viewHolder.getView(R.id.tv_msg_time);
        TextView tvMsgNum = (TextView) viewHolder.getView(R.id.tv_msg_num);
        TextView tvMsgDot = (TextView) viewHolder.getView(R.id.tv_msg_dot);
        ImageView ivBlack = (ImageView) viewHolder.getView(R.id.iv_black);
        View divider = viewHolder.getView(R.id.v_divider);
        SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) viewHolder.getView(R.id.swipe_menu);
        // Rows are recycled, so the divider is set both ways on every bind. The identity
        // comparison with the last element hides it only under the final row.
        if (msgData != null && msgData.size() > 0) {
            if (msgData.get(msgData.size() - 1) == item) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }
        swipeMenuLayout.quickClose();
        viewHolder.addOnClickListener(R.id.iv_msg_headimg).addOnClickListener(R.id.tv_right_del)
                .addOnClickListener(R.id.ll_content);//item子控件点击事件
        String headimgurl = item.getHead();
        String nickname = item.getName();

        GlideImgUtils.loadImage(mContext.getApplicationContext(), ivHead, headimgurl, R.mipmap.img_default_head, R.mipmap.img_default_head);
        if (TextUtils.isEmpty(nickname)) {
            tvNickname.setText("");
        } else {
            tvNickname.setText(nickname);
        }

        // Only sessions tagged userMsg can be swiped open; every other tag has swipe turned off.
        if ("userMsg".equals(item.getTag())) {
            swipeMenuLayout.setSwipeEnable(true);
        } else {
            swipeMenuLayout.setSwipeEnable(false);
        }

        // The official label appears for the systemMsg, agenterMsg and partnerMsg tags and is
        // hidden for all others.
        if ("systemMsg".equals(item.getTag()) || "agenterMsg".equals(item.getTag()) || "partnerMsg".equals(item.getTag())) {
            tvOfficialTag.setVisibility(View.VISIBLE);
        } else {
            tvOfficialTag.setVisibility(View.GONE);
        }

        if (item.getLast_msg() != null) {
            String lastMsg = item.getLast_msg().getMsg();
            if (TextUtils.isEmpty(lastMsg)) {
                tvLastMsg.setText("");
            } else {
                String showMsg = lastMsg.replaceAll("\n", " ");//替换换行为空格
                tvLastMsg.setText(showMsg);
            }
            String time = item.getLast_msg().getTime();
            if (TextUtils.isEmpty(time)) {
                tvMsgTime.setText("");
            } else {
                tvMsgTime.setText(time);
            }
            // A nonzero in_blacklist shows the blacklist icon and hides the count instead of
            // showing any unread indicator.
            if (item.getIn_blacklist() != 0) {
                ivBlack.setVisibility(View.VISIBLE);
                tvMsgNum.setVisibility(View.GONE);
            } else {
                ivBlack.setVisibility(View.GONE);
                // Both badges start hidden as INVISIBLE, which keeps their space. One is revealed
                // only when the unread count is non-empty and not "0".
                tvMsgNum.setVisibility(View.INVISIBLE);
                tvMsgDot.setVisibility(View.INVISIBLE);
                String num = item.getLast_msg().getNo_read_nums();
                if (!TextUtils.isEmpty(num) && !num.equals("0")) {
                    // dynamicMsg sessions get only a dot; every other tag gets the number.
                    if (!TextUtils.isEmpty(item.getTag()) && item.getTag().equals("dynamicMsg")) {
                        //显示小红点
                        tvMsgDot.setVisibility(View.VISIBLE);
                    } else {
                        // num must be a decimal integer string for parseInt. Counts above 99 are
                        // capped: for example, "150" shows 99+ while "7" shows 7.
                        if (Integer.parseInt(num) > 99) {
                            tvMsgNum.setText("99+");
                        } else {
                            tvMsgNum.setText(num);
                        }
                        tvMsgNum.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
