/*
 * Shows official notification messages in a RecyclerView, one row per message. Every row is
 * inflated from one layout and gets its views through the nested holder. onBindViewHolder hides
 * the title, body, image and link label when the matching field is empty, renders the body as
 * HTML, sizes the image to a bounded box, and makes the whole row open the message's url. setData
 * replaces the list and addData extends it; neither method notifies the adapter of the change.
 */
package com.brabenor.youjiang.module.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.module.im.model.NotifyDetail;
import com.brabenor.youjiang.util.htmlformat.HtmlSpanner;
import com.brabenor.youjiang.util.view.GlideImgUtils;

import java.util.ArrayList;
import java.util.List;

public class OfficialNotifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context mContext;
    /**
     * Starts out empty, so getItemCount and addData work before any setData call; setData stores
     * the caller's list object here rather than a copy.
     */
    private List<NotifyDetail.DataBean.MsgDataBean> notifyList=new ArrayList<>();

    public OfficialNotifyAdapter(Context context){
        this.mContext=context;
        // One spanner is created per adapter and reused by fromHtml for every row.
        htmlSpanner = new HtmlSpanner();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 6731, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxy.isSupported) return (RecyclerView.ViewHolder) proxy.result;
        // attachToRoot is false, so the parent only supplies layout params and the RecyclerView
        // adds the row itself.
        View v= LayoutInflater.from(mContext).inflate(R.layout.item_notify,parent,false);
        return new VideoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder _holder, int position) {
        if (PatchProxy.proxy(new Object[]{_holder, new Integer(position)}, this, changeQuickRedirect, false, 6732, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) return;
        // The cast works because onCreateViewHolder returns a VideoViewHolder for every view type.
        VideoViewHolder holder= (VideoViewHolder) _holder;
        //数据为空时隐藏布局：
        NotifyDetail.DataBean.MsgDataBean bean = notifyList.get(position);
        // Visibility is set both ways on every bind because holders are recycled and may still
        // show a previous message's state.
        holder.tvNotifyTitle.setVisibility(TextUtils.isEmpty(bean.getTitle())? View.GONE:View.VISIBLE);
        //填充数据：
        if(!TextUtils.isEmpty(bean.getTitle()))
            holder.tvNotifyTitle.setText(bean.getTitle());

        //聊天内容是否显示
        holder.tvChatcontent.setVisibility(TextUtils.isEmpty(bean.getMsg())? View.GONE:View.VISIBLE);
        if(!TextUtils.isEmpty(bean.getMsg()))
        {
            holder.tvChatcontent.setText(fromHtml(bean.getMsg()));
        }
        LinearLayout.LayoutParams layoutParams =(LinearLayout.LayoutParams) holder.tvChatcontent.getLayoutParams();
        // A message with a link label gets a right margin of 92.5dp instead of 23dp; the margin is
        // written into the view's existing params object.
        if(!TextUtils.isEmpty( bean.getUrlFlag())) {
            layoutParams.rightMargin = DpUtil.dp2px(92.5f);
        }else{
            layoutParams.rightMargin = DpUtil.dp2px(23f);
        }
        //是否显示图片
        holder.ivNotifyImage.setVisibility(TextUtils.isEmpty(bean.getImage())? View.GONE:View.VISIBLE);
        if(!TextUtils.isEmpty(bean.getImage())){
            String img_url = bean.getImage();

            int image_width = bean.getImage_width();
            int image_height = bean.getImage_height();

            int width = 0;
            int height = 0;

            // 宽图按 270dp 宽缩放，高度超过 156dp 时按 156dp 高缩放
            if (image_width > image_height) {
                 width = DpUtil.dp2px(270);
                 height = 0;
                // Skips the division when either size is zero, leaving the height at 0.
                if(image_width != 0 && image_height != 0){
                    height = image_height * width / image_width;
                }
                if(DpUtil.px2dp(height) > 156){
                    height = DpUtil.dp2px(156);
                    width = image_width * height/ image_height;
                }
            } else {
                // Tall and square images treat the source size as pixels: if over 156dp they are scaled to
                // 156dp high, e.g. 300x600 becomes half as wide as high. Otherwise the raw size is
                // used.
                if(DpUtil.px2dp(image_height) > 156){
                    height = DpUtil.dp2px(156);
                    width = image_width * height/ image_height;
                }else{
                    width = image_width;
                    height = image_height;
                }

            }

            ViewGroup.LayoutParams layoutParams1 = holder.ivNotifyImage.getLayoutParams();
            // The same width and height set on the view are also passed to the image loader.
            layoutParams1.width = width;
            layoutParams1.height = height;
            holder.ivNotifyImage.setLayoutParams(layoutParams1);
            GlideImgUtils.loadImage(holder.itemView.getContext(),holder.ivNotifyImage,width,height,img_url);
        }
        //发布时间
        if(!TextUtils.isEmpty(bean.getSend_time()))
            holder.tvSendtime.setText(bean.getSend_time());
        //查看按钮
        holder.tvLookNotify.setVisibility(TextUtils.isEmpty(bean.getUrlFlag())? View.GONE:View.VISIBLE);
        if(!TextUtils.isEmpty(bean.getUrlFlag()))
            holder.tvLookNotify.setText(bean.getUrlFlag());
        // The listener is set anew on each bind and captures this position's bean, so a recycled
        // row opens the url of the message it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{holder, bean, v}, null, changeQuickRedirect, true, 6736, new Class[]{VideoViewHolder.class, NotifyDetail.DataBean.MsgDataBean.class, View.class}, Void.TYPE).isSupported) return;
            JumpPageUtil.jumpByUrl(holder.itemView.getContext(),bean.getUrl());
        });
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6733, new Class[0], Integer.TYPE);
        if (proxy.isSupported) return (Integer) proxy.result;
        // Guards against a null list stored by setData.
        if(null==notifyList)
            return 0;
        return notifyList.size();
    }

    public void setData(List<NotifyDetail.DataBean.MsgDataBean> list) {
        this.notifyList =list;
    }

    public void addData(List<NotifyDetail.DataBean.MsgDataBean> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 6734, new Class[]{List.class}, Void.TYPE).isSupported) return;
        // Appends to whichever list is current, which may be the caller's own list passed to
        // setData.
        notifyList.addAll(list);
    }




    /**
     * The fields are package-private because the generated binding class assigns them directly.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chatcontent)
        TextView tvChatcontent;
        @BindView(R.id.tv_sendtime)
        TextView tvSendtime;
        @BindView(R.id.tv_notyfy_title)
        TextView tvNotifyTitle;
        @BindView(R.id.iv_notify_image)
        ImageView ivNotifyImage;
        @BindView(R.id.tv_look_notify)
        TextView tvLookNotify;

        VideoViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    private HtmlSpanner htmlSpanner;

    /**
     * Newlines are turned into <br> before parsing, so "a\nb" is rendered on two lines. If parsing
     * throws, the trace is printed and the raw text is returned unchanged, with its original
     * newlines.
     */
    private CharSequence fromHtml(String html) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{html}, this, changeQuickRedirect, false, 6735, new Class[]{String.class}, CharSequence.class);
        if (proxy.isSupported) return (CharSequence) proxy.result;
        try {
            return htmlSpanner.fromHtml(html.replace("\n", "<br>"));
        } catch (Exception e) {
            e.printStackTrace();
            return html;
        }
    }

}
