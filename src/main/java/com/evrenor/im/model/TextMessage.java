/*
 * Chat text bubble. After base rendering and clearView, it builds a new TextView, caps its width
 * and sets 16sp dark text. It then converts the message text with EmoticonUtil and appends the
 * view to the bubble before showStatus.
 */
package com.evrenor.im.model;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evrenor.im.R;
import com.evrenor.im.util.EmoticonUtil;

public class TextMessage extends WptBaseMessage<SendTextMessage> {

    /**
     * Computed once per instance at construction as screen width minus 140dp, in pixels. On a
     * 1080px-wide screen at density 3, 140dp is 420px, which gives 660px.
     */
    private final int maxMsgWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(140);

    @Override
    public int getItemType() {
        // Row type 1 is used for own text and 0 for received text.
        return isSelf ? 1 : 0;
    }

    @Override
    public String getContentType() {
        return "text";
    }

    @Override
    public void showMessage(BaseViewHolder helper, Context context) {
        super.showMessage(helper, context);
        clearView(helper, context);

        // A new TextView is created on each call and added after clearView, so every render builds
        // its own view.
        TextView tv = new TextView(context);
        tv.setMaxWidth(maxMsgWidth);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(context.getResources().getColor(R.color.color_222222));

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (TextUtils.isEmpty(message.getMsg())) {
            stringBuilder.insert(0, " ");
        }
        tv.setText(EmoticonUtil.getExpressionString(context, message.getMsg()));
        getBubbleView(helper, context).addView(tv);

        showStatus(helper);
    }
}
