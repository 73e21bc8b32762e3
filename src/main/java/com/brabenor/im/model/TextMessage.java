/*
 * Renders a text message by building a new TextView on each bind. The view is capped in width,
 * sized 16sp and filled with emoticon-expanded text, then added to the bubble.
 */
package com.brabenor.im.model;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.im.R;
import com.brabenor.im.util.EmoticonUtil;

public class TextMessage extends WptBaseMessage<SendTextMessage> {
    /**
     * Computed once per instance: a 1080px-wide screen at density 3 gives 1080 - 420 = 660px.
     */
    private final int maxMsgWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60 + 80);

    @Override
    public int getItemType() {
        // 1 for self and 0 otherwise; 0 is also MsgVideoBean's type.
        return isSelf ? 1 : 0;
    }

    @Override
    public void showMessage(BaseViewHolder viewHolder, Context mContext) {
        super.showMessage(viewHolder, mContext);
        clearView(viewHolder,mContext);
        TextView textView = new TextView(mContext);
        textView.setMaxWidth(maxMsgWidth);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_222222));
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // message must be non-null here, since getMsg is called on it without a check.
        if (TextUtils.isEmpty(message.getMsg())) {
            stringBuilder.insert(0, " ");
            textView.setText(EmoticonUtil.getExpressionString(mContext, message.getMsg()));
        }else {
            textView.setText(EmoticonUtil.getExpressionString(mContext, message.getMsg()));
        }
        getBubbleView(viewHolder, mContext).addView(textView);
        showStatus(viewHolder);
    }

    @Override
    public String getContentType() {
        return "text";
    }
}
