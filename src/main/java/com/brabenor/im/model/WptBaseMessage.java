/*
 * Abstract base for chat message list items. It holds fields shared by every message: ids, sender,
 * avatar, time, direction, send status and a typed payload. Subclasses supply getContentType and
 * the adapter's item type. The adapter calls showMessage to draw the time header, sender name and
 * avatar, and subclasses call showStatus to toggle the sending and error indicators on their own
 * messages. handleImgHeight sizes an image view at 40% of the screen width, with a height taken
 * from dimensions written into a URL string. showMessage and showStatus catch every exception and
 * only print it.
 */
package com.brabenor.im.model;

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
import com.brabenor.im.R;
import com.brabenor.im.model.utils.GlideImgUtils;

public abstract class WptBaseMessage<T> implements MultiItemEntity {

    /**
     * Stored by the setter but never read here; VideoMessage's getContentType returns a constant
     * instead of this field.
     */
    protected String contentType;
    protected long msg_id; //服务端消息id
    protected String msg_hash_id; //前端消息id
    protected String name;
    protected String avatar;
    /**
     * Type-specific payload; it may be null, which subclasses such as VideoMessage check before
     * use.
     */
    protected T message;
    protected String time;
    protected boolean isSelf;  //是否是自己发送的
    /**
     * Holds one of the STATUS_ codes below; an unset field is 0, which equals STATUS_SUCCESS.
     */
    protected int sendStatus;
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_SENDING = 1;
    public static final int STATUS_FAIL = 2;
    public static final int STATUS_SEND_LOCAL = 3; //发送本地文件中

    public static final String USER = "user";//用户
    public static final String STAFF = "staff";//员工
    public static final String PRIVATE = "private";//私域

    public static final String TYPE_TEXT = "text";
    public static final String TYPE_PRIVATE = "private"; //私域
    public static final String TYPE_IMG = "image";
    public static final String TYPE_VIDEO = "media";
    public static final String TYPE_ORDER = "order";
    public static final String TYPE_SYSTEM = "system";//系统消息
    public static final String TYPE_SALE = "sale";
    public static final String TYPE_SALE_INFO = "saleInfo";//咨询卡片

    /**
     * In VideoMessage, received messages take the left code and own messages the right one; the
     * codes are not a contiguous range, since VIEW_TYPE_VIDEO_RIGHT is 55.
     */
    public static final int VIEW_TYPE_TXT_LEFT = 0;
    public static final int VIEW_TYPE_TXT_RIGHT = 1;
    public static final int VIEW_TYPE_IMG_LEFT = 2;
    public static final int VIEW_TYPE_IMG_RIGHT = 3;
    public static final int VIEW_TYPE_VIDEO_LEFT = 4;
    public static final int VIEW_TYPE_VIDEO_RIGHT = 55;
    public static final int VIEW_TYPE_ORDER_LEFT = 6;
    public static final int VIEW_TYPE_ORDER_RIGHT = 7;
    public static final int VIEW_TYPE_SALE_LEFT = 8;
    public static final int VIEW_TYPE_SALE_RIGHT = 9;
    public static final int VIEW_TYPE_SYSTEM = 10;
    public static final int VIEW_TYPE_SALE_INFO = 11;
    public static final int VIEW_TYPE_PRIVATE = 12;


    /**
     * Fixed per instance at construction as 40% of the screen width, truncated: a 1080 px screen
     * gives 432. Every image sized by handleImgHeight takes this width.
     */
    protected final int imgWidth = (int) (ScreenUtils.getScreenWidth() * 0.4);
    protected String messageType;   //模板类型

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    protected String user_type;

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    protected String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public abstract String getContentType();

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

    public void showMessage(BaseViewHolder helper, Context mContext) {
        try {
            LinearLayout systemMessage = (LinearLayout) helper.getView(R.id.systemMessage);
            TextView tv_sysMsg = (TextView) helper.getView(R.id.tv_sysMsg);

            // The time header shows only for delivered messages with a non-empty time, so a
            // message that is sending or has failed never shows it.
            if (!TextUtils.isEmpty(time) && sendStatus == STATUS_SUCCESS) {
                systemMessage.setVisibility(View.VISIBLE);
                tv_sysMsg.setText(time);
            } else
                systemMessage.setVisibility(View.GONE);

            View sender = helper.getView(R.id.sender);
            // Not every row layout has a sender view, so the name is set only where one exists.
            if (null !=sender) {
                ((TextView)sender).setText(name);
                sender.setVisibility(View.VISIBLE);
            }

            RoundedImageView imageView = helper.getView(R.id.img_avatar);
            GlideImgUtils.image(mContext, avatar, imageView, R.color.color_eeeeee);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the bubble container on each call; subclasses may override it to return another
     * container.
     */
    public RelativeLayout getBubbleView(BaseViewHolder helper, Context mContext) {
        return helper.getView(R.id.rl_msg);
    }

    protected void clearView(BaseViewHolder helper, Context mContext) {
        // Removes leftover children and the click listener so a reused holder does not show, or
        // react with, a previous message's content.
        getBubbleView(helper, mContext).removeAllViews();
        getBubbleView(helper, mContext).setOnClickListener(null);
    }

    public void showStatus(BaseViewHolder holder) {

        if (!isSelf) {
            return;
        }

        try {
            // There is no default branch, so an unknown status leaves both indicators as they
            // were. STATUS_SEND_LOCAL hides both here; VideoMessage shows its own upload view in
            // that state.
            switch (sendStatus) {
                case STATUS_SUCCESS:
                    holder.getView(R.id.sendError).setVisibility(View.GONE);
                    holder.getView(R.id.sending).setVisibility(View.GONE);
                    break;
                case STATUS_SENDING:
                    holder.getView(R.id.sendError).setVisibility(View.GONE);
                    holder.getView(R.id.sending).setVisibility(View.VISIBLE);

                    break;
                case STATUS_FAIL:
                    holder.getView(R.id.sendError).setVisibility(View.VISIBLE);
                    holder.getView(R.id.sending).setVisibility(View.GONE);

                    break;
                case STATUS_SEND_LOCAL:
                    holder.getView(R.id.sendError).setVisibility(View.GONE);
                    holder.getView(R.id.sending).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void handleImgHeight(String content, ImageView imageView) {

        if (TextUtils.isEmpty(content)) {
            return;
        }

        float ratio = 0;
        try {
            String width = null, height = null;
            // Two size formats are read from the tail of the string: ".../w/800/h/600" and
            // "...W800H600" both give width 800, height 600 and ratio 0.75, so with imgWidth 432
            // the view is 324 px tall. The height must run to the end of the string, so any text
            // after it makes parsing fail.
            if (content.contains("/w/") && content.contains("/h/")) {
                width = content.substring(content.lastIndexOf("/w/") + 3, content.lastIndexOf("/h/"));
                height = content.substring(content.lastIndexOf("/h/") + 3, content.length());
            } else if (content.contains("W") && content.contains("H")) {
                width = content.substring(content.lastIndexOf("W") + 1, content.lastIndexOf("H"));
                height = content.substring(content.lastIndexOf("H") + 1, content.length());
            }
            // If neither format matched, width and height are still null and Float.valueOf throws;
            // that case and any bad substring bounds are caught, leaving ratio at 0.
            ratio = Float.valueOf(height) / Float.valueOf(width);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

        // Ratio 0 means no usable size was found, so the height is left to the loaded image.
        if (ratio != 0) {
            layoutParams.height = (int) (imgWidth * ratio);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // Width is set in every case, so all images sized here share one width whatever their
        // height.
        layoutParams.width = imgWidth;

        imageView.setLayoutParams(layoutParams);
    }
}
