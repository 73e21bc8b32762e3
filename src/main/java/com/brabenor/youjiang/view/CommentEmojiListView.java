package com.brabenor.youjiang.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;

import java.util.List;

/**
 * Quick-emoji bar above a comment box: a scrolling row of the quick replies from app/init, each of which is handed to the
 * {@link OnEmojiSelectListener} when tapped (the caller appends it to the input). A hint line
 * above the row is shown with {@link #showCommentHint()} while the user is writing.
 */
public class CommentEmojiListView extends LinearLayout {

    private final TextView hintView;
    private OnEmojiSelectListener onEmojiSelectListener;

    public CommentEmojiListView(Context context) {
        this(context, null);
    }

    public CommentEmojiListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentEmojiListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        hintView = new TextView(context);
        hintView.setText("友善评论，文明发言");
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        hintView.setTextColor(Color.parseColor("#999999"));
        hintView.setPadding(dp(12), dp(6), dp(12), 0);
        hintView.setVisibility(GONE);
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setPadding(dp(6), 0, dp(6), 0);
        // The quick replies that app/init sent (SplashActivity saves quickReply.emoji); none while
        // nothing has been saved.
        List<String> emojis = SettingsUtil.getQuickReplyComment();
        for (int i = 0; i < ListUtil.getSize(emojis); i++) {
            final String emoji = emojis.get(i);
            TextView item = new TextView(context);
            item.setText(emoji);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            item.setGravity(Gravity.CENTER);
            item.setPadding(dp(6), dp(8), dp(6), dp(8));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onEmojiSelectListener != null) {
                        onEmojiSelectListener.emojiSelect(emoji);
                    }
                }
            });
            row.addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        scrollView.addView(row);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setOnEmojiSelectListener(OnEmojiSelectListener listener) {
        onEmojiSelectListener = listener;
    }

    public void showCommentHint() {
        hintView.setVisibility(VISIBLE);
    }

    public void hideCommentHint() {
        hintView.setVisibility(GONE);
    }

    public interface OnEmojiSelectListener {
        /**
         * @param emj the tapped emoji, one or two chars
         */
        void emojiSelect(String emj);
    }
}
