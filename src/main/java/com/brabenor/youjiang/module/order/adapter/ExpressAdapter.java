/*
 * Renders a tracking timeline where the first row is the highlighted current step and later rows
 * are greyed history entries. convert splits each entry's time into a date and an hour-minute
 * part. It picks colors and icon from the row position, the error flag and whether the entry has a
 * status, and hides the connector line under the last row. In error mode, a link inside the first
 * row's text becomes tappable and opens WPTWebviewActivity.
 */
package com.brabenor.youjiang.module.order.adapter;

import android.content.Intent;
import android.graphics.Color;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.ExpressInfoBean;
import com.brabenor.youjiang.module.common.activity.WPTWebviewActivity;
import com.brabenor.youjiang.tools.Tools;

import java.util.List;

public class ExpressAdapter extends BaseQuickAdapter<ExpressInfoBean.DataBean.ExpressDetailBean, BaseViewHolder> {

    /**
     * References the list passed to the constructor and is read only to find the last row.
     */
    private List<ExpressInfoBean.DataBean.ExpressDetailBean> dataList;
    private boolean error;

    public ExpressAdapter(List<ExpressInfoBean.DataBean.ExpressDetailBean> data) {
        super(R.layout.item_express, data);
        this.dataList = data;
    }

    @Override
    public void convert(BaseViewHolder helper, ExpressInfoBean.DataBean.ExpressDetailBean item) {
        TextView tv_date = helper.getView(R.id.tv_date);//时间(到天)
        TextView tv_time = helper.getView(R.id.tv_time);//时间(到小时分钟)
        ImageView imageView = helper.getView(R.id.iv_status_icon);
        TextView tv_status_title = helper.getView(R.id.tv_status_title);
        TextView tv_status_content = helper.getView(R.id.tv_status_content);

        ImageView image_line = helper.getView(R.id.iv_express_line);

        if (!TextUtils.isEmpty(item.getTime())) {
            // For a value shaped yyyy-MM-dd HH:mm:ss, substring(5) drops the year and its dash,
            // and the space split gives MM-dd and HH:mm:ss. Cutting the last three characters then
            // leaves HH:mm. A value without a space after the fifth character, or with a time part
            // shorter than three characters, makes this throw.
            String[] split = item.getTime().substring(5).split(" ");
            tv_date.setText(split[0]);
            String substring = split[1].substring(0, split[1].length() - 3);
            tv_time.setText(substring);
        }

        // Only the first row gets the colored styling, a 14sp date and a visible status title. The
        // error flag picks red with a warning icon over gold with a checked icon.
        if (helper.getLayoutPosition() == 0) {
            if (error) {
                Tools.wptSetTextColor(mContext, tv_date, R.color.color_DF1F0A);
                Tools.wptSetTextColor(mContext, tv_time, R.color.color_DF1F0A);
                Tools.wptSetTextColor(mContext, tv_status_title, R.color.color_DF1F0A);
                Tools.wptSetTextColor(mContext, tv_status_content, R.color.color_DF1F0A);
                imageView.setImageResource(R.mipmap.icon_message_warning);

                final String detail = item.getContext();
                if (!TextUtils.isEmpty(detail)) {
                    // Everything from the first http to the end of the text becomes the link.
                    // Example: a 40-character message with http at index 15 gets both spans over
                    // 15 to 40 and loads characters 15 through 39.
                    if (detail.contains("http")) {// 从链接开始到末尾可点击
                        final int startIndex = detail.indexOf("http");
                        final int endIndex = detail.length();
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append(detail);
                        spannableStringBuilder.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setUnderlineText(false);//去除下划线
                            }

                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(mContext, WPTWebviewActivity.class);
                                intent.putExtra("load_url", detail.substring(startIndex, endIndex));
                                mContext.startActivity(intent);
                            }
                        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        spannableStringBuilder.setSpan(
                                new ForegroundColorSpan(Color.parseColor("#576B95")),
                                startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Without LinkMovementMethod the TextView does not deliver taps to the
                        // ClickableSpan.
                        tv_status_content.setMovementMethod(LinkMovementMethod.getInstance());
                        tv_status_content.setText(spannableStringBuilder);


                    } else {
                        tv_status_content.setText(item.getContext());
                    }
                }

            } else {
                tv_status_content.setText(item.getContext());
                Tools.wptSetTextColor(mContext, tv_date, R.color.gold);
                Tools.wptSetTextColor(mContext, tv_time, R.color.gold);
                Tools.wptSetTextColor(mContext, tv_status_title, R.color.gold);
                Tools.wptSetTextColor(mContext, tv_status_content, R.color.gold);
                imageView.setImageResource(R.mipmap.icon_checkbox_gold_checked);
            }
            tv_date.setTextSize(14);
            tv_status_title.setVisibility(View.VISIBLE);
            tv_status_title.setText(item.getStatus());

        } else {
            Tools.wptSetTextColor(mContext, tv_date, R.color.color_999999);
            Tools.wptSetTextColor(mContext, tv_time, R.color.color_999999);
            Tools.wptSetTextColor(mContext, tv_status_title, R.color.color_999999);
            Tools.wptSetTextColor(mContext, tv_status_content, R.color.color_999999);

            // History entries with a status are drawn as major nodes with a title and a 14sp date.
            // Entries without one get a small dot, an 11sp date and no title.
            if (item.getStatus() != null) {
                imageView.setImageResource(R.mipmap.express_big_node);
                tv_date.setTextSize(14);
                tv_status_title.setVisibility(View.VISIBLE);
                tv_status_title.setText(item.getStatus());
                tv_status_content.setText(item.getContext());

            } else {
                imageView.setImageResource(R.drawable.dot_express_back);
                tv_date.setTextSize(11);
                tv_status_title.setVisibility(View.GONE);
                tv_status_content.setText(item.getContext());
            }
        }

        // With 5 entries in the constructor list, row 4 hides its connector line. Every other row
        // shows it, which also resets recycled rows.
        int position = helper.getAdapterPosition();
        int size = dataList.size();
        if (size - 1 == position) {
            image_line.setVisibility(View.GONE);
        } else {
            image_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The flag is read in convert, so rows must be rebound, for example by notifying the adapter,
     * before a change shows.
     */
    public void setError(boolean error) {
        this.error = error;
    }
}
