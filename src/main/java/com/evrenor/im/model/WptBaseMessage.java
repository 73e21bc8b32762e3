/*
 * Abstract base for chat list items carrying a payload of type T. Subclasses choose the layout
 * through getItemType, which the adapter reads via MultiItemEntity, and name their content kind
 * through getContentType. showMessage binds the parts every layout shares, namely the time row,
 * sender name and avatar; subclasses call it first and then draw their own content, as the video
 * message does. showStatus sets the sending and error indicators for the user's own messages.
 * handleImgHeight sizes an image view from the width and height written into its address.
 */
package com.evrenor.im.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evrenor.im.R;
import com.evrenor.im.model.utils.GlideImgUtils;

public abstract class WptBaseMessage<T> implements MultiItemEntity {

    public static final String TYPE_TEXT = "text";//文本消息
    public static final String TYPE_PRIVATE = "private";//隐藏信息
    public static final String TYPE_SALE = "sale";//客服信息
    public static final String TYPE_ORDER = "order";//订单信息
    public static final String TYPE_SYSTEM = "system";//系统信息
    public static final String TYPE_SALE_INFO = "saleInfo";//客服信息
    public static final String TYPE_IMG = "image";//图片
    public static final String TYPE_VIDEO = "media";//视频

    /**
     * Computed once per instance from the screen width at construction; on a 1080 px wide screen
     * it is 432. Every image sized by handleImgHeight gets exactly this width.
     */
    protected final int imgWidth = (int) (ScreenUtils.getScreenWidth() * 0.4);

    public static final String USER = "user";
    public static final String STAFF = "staff";
    public static final String PRIVATE = "private";

    public static final int VIEW_TYPE_TXT_LEFT = 0;
    public static final int VIEW_TYPE_TXT_RIGHT = 1;
    public static final int VIEW_TYPE_IMG_LEFT = 2;
    public static final int VIEW_TYPE_IMG_RIGHT = 3;
    public static final int VIEW_TYPE_VIDEO_LEFT = 4;
    /**
     * These ints are the item types returned by getItemType; the values only need to be distinct
     * from each other.
     */
    public static final int VIEW_TYPE_VIDEO_RIGHT = 55;
    public static final int VIEW_TYPE_ORDER_LEFT = 6;
    public static final int VIEW_TYPE_ORDER_RIGHT = 7;
    public static final int VIEW_TYPE_SALE_LEFT = 8;
    public static final int VIEW_TYPE_SALE_RIGHT = 9;
    public static final int VIEW_TYPE_SYSTEM = 10;//系统消息
    public static final int VIEW_TYPE_SALE_INFO = 11;//客户信息
    public static final int VIEW_TYPE_PRIVATE = 12;//隐藏信息

    public static final int STATUS_SUCCESS = 0;//发送成功
    public static final int STATUS_SENDING = 1;//发送中
    public static final int STATUS_FAIL = 2;//发送失败
    public static final int STATUS_SEND_LOCAL = 3;//本地提示
    protected String uri;
    protected String messageType; //自定义消息类型
    protected T message;
    protected long msg_id;
    protected String name;
    protected String avatar;
    protected String time; //消息时间，既可以是正常的消息时间戳，也可以作为系统消息内容使用
    protected String msg_hash_id;
    /**
     * 发送状态  0正常、1发送中、2发送失败、3本地提示
     */
    protected int sendStatus;
    protected boolean isSelf;
    protected String contentType;
    protected String user_type;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public abstract String getContentType();

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public long getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public T getMessage() {
        return message;
    }

    public void setMessage(T message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getMsg_hash_id() {
        return msg_hash_id;
    }

    public void setMsg_hash_id(String msg_hash_id) {
        this.msg_hash_id = msg_hash_id;
    }

    public void showMessage(BaseViewHolder helper, Context context) {
        try {
            LinearLayout systemMessage = helper.getView(R.id.systemMessage);
            TextView tv_sysMsg = helper.getView(R.id.tv_sysMsg);
            // The time row shows only for a non-empty time on a message in STATUS_SUCCESS;
            // sending, failed and local messages hide it.
            if (!TextUtils.isEmpty(this.time) && sendStatus == STATUS_SUCCESS) {
                systemMessage.setVisibility(View.VISIBLE);
                tv_sysMsg.setText(this.time);
            } else
                systemMessage.setVisibility(View.GONE);

            TextView sender = helper.getView(R.id.sender);
            // getView returns null when the cell's layout has no view with that id, so the name is
            // set only on layouts that carry it.
            if (sender != null) {
                //展示姓名
                sender.setText(name);
                sender.setVisibility(View.VISIBLE);
            }
            // 加载头像
            GlideImgUtils.image(context, avatar, (RoundedImageView) helper.getView(R.id.img_avatar), R.color.color_eeeeee);
        } catch (Exception e) {
            // Any failure above, such as a view of the wrong type, is printed and swallowed, which
            // leaves the cell partly bound.
            e.printStackTrace();
        }
    }

    /**
     * 消息气泡布局
     */
    public RelativeLayout getBubbleView(BaseViewHolder viewHolder, Context context) {
        return viewHolder.getView(R.id.rl_msg);
    }

    /**
     * 清空布局
     *
     * @param viewHolder
     * @param context
     */
    protected void clearView(BaseViewHolder viewHolder, Context context) {
        RelativeLayout rlMessageBase = (RelativeLayout) getBubbleView(viewHolder, context);
        // Dropping the children and the click listener leaves the bubble with nothing from an
        // earlier binding before new content is added.
        rlMessageBase.removeAllViews();
        rlMessageBase.setOnClickListener(null);
    }

    //右侧发送状态视图
    public void showStatus(BaseViewHolder viewHolder) {
        // Received messages keep their indicators untouched.
        if (isSelf) {
            try {
                // There is no default branch, so an unknown status leaves both indicators as they
                // were.
                switch (sendStatus) {
                    case STATUS_SUCCESS://发送成功
                        viewHolder.getView(R.id.sendError).setVisibility(View.GONE);
                        viewHolder.getView(R.id.sending).setVisibility(View.GONE);
                        break;
                    case STATUS_SENDING://发送中
                        viewHolder.getView(R.id.sendError).setVisibility(View.GONE);
                        viewHolder.getView(R.id.sending).setVisibility(View.VISIBLE);
                        break;
                    case STATUS_FAIL://发送失败
                        viewHolder.getView(R.id.sendError).setVisibility(View.VISIBLE);
                        viewHolder.getView(R.id.sending).setVisibility(View.GONE);
                        break;
                    // A local prompt hides both indicators, the same as a successful send.
                    case STATUS_SEND_LOCAL://本地提示
                        viewHolder.getView(R.id.sendError).setVisibility(View.GONE);
                        viewHolder.getView(R.id.sending).setVisibility(View.GONE);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 缩放图片
     */
    protected void handleImgHeight(String img, ImageView imageView) {
        // A null or empty address leaves the view's size unchanged.
        if (!TextUtils.isEmpty(img)) {
            float scale = 0;
            try {
                String width = null;
                String height = null;
                //地址形如 .../w/宽/h/高
                if (img.contains("/w/") && img.contains("/h/")) {
                    width = img.substring(img.lastIndexOf("/w/") + 3, img.lastIndexOf("/h/"));
                    height = img.substring(img.lastIndexOf("/h/") + 3, img.length());
                } else if (img.contains("W") && img.contains("H")) {//地址形如 ...W宽H高
                    width = img.substring(img.lastIndexOf("W") + 1, img.lastIndexOf("H"));
                    height = img.substring(img.lastIndexOf("H") + 1, img.length());
                }
                // If neither pattern matched, width and height are still null and Float.valueOf
                // throws. That, or any non-numeric trailing text such as a file extension, is
                // caught and leaves scale at 0.
                scale = Float.valueOf(height) / Float.valueOf(width);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A scale of 0, from a failed parse or a zero height, falls back to wrap content,
            // while the width is still fixed at imgWidth.
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (scale != 0)
                layoutParams.height = (int) (imgWidth * scale);
            else
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = imgWidth;
            imageView.setLayoutParams(layoutParams);
        }
    }

}
