/*
 * Shows a chat list of leave-message entries from a shared list of MsgDataBean items, picking one
 * of seven row layouts for each entry from its msg_type and content_type. getView inflates a row
 * or reuses one, keeps the row's child views in a ViewHolder and passes it to MessagePeople.
 * MessagePeople runs the binder for that type and then GeneralData, which sets the avatar, the
 * time and the avatar tap. Image and video binders size the cover with handleImgHeight and open
 * full-screen viewers, while retry, cancel and long-press go back through MessageListener. Text
 * from an official account is turned into spans by formatHtml, and htmlClickListener handles taps
 * on its links. Most methods first ask PatchProxy whether a Robust patch answers in their place.
 */
package com.brabenor.youjiang.module.im.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.im.util.EmoticonUtil;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.LogUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.youjiang.ImageBrowseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.model.MessageBean;
import com.brabenor.youjiang.module.im.activity.WPTLeaveMessageActivity;
import com.brabenor.youjiang.module.videoedit.activity.WPTVideoPlayActivity;
import com.brabenor.youjiang.util.htmlformat.HtmlClickListener;
import com.brabenor.youjiang.util.htmlformat.HtmlSpanner;
import com.brabenor.youjiang.util.htmlformat.LinkMovementMethodExt;
import com.brabenor.youjiang.util.htmlformat.MyURLSpan;
import com.brabenor.youjiang.util.view.GlideImgUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The list given to the constructor is kept as the same reference, not copied, so getCount,
 * getItem and the binders always read the caller's current entries.
 */
public class LeaveMessageAdapter extends BaseAdapter {
    /**
     * Robust hook that the PatchProxy.proxy calls in this class consult; when no patch answers,
     * isSupported is false and the method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 他人发的消息
     */
    private final int IMVT_OTHERS_MSG = 0;
    /**
     * Row type ids run from 0 to 6. BaseAdapter requires every value from getItemViewType to lie
     * in 0..getViewTypeCount()-1, so a new type needs ITEMCOUNT raised too.
     */
    private final int IMVT_OTHERS_MSG_IMG = 2;
    private final int IMVT_OTHERS_MSG_VIDEO = 4;
    /**
     * 我发的消息
     */
    private final int IMVT_MY_MSG = 1;
    private final int IMVT_MY_MSG_IMG = 3;
    private final int IMVT_MY_MSG_VIDEO = 5;

    /**
     * Used for entries whose msg_type is "code" and that are not "self"; the footer layout has
     * only a hint text, with no avatar, time or bubble.
     */
    private final int IMVT_MY_MSG_CODE = 6;
    /**
     * Returned by getViewTypeCount. ListView keeps one recycle pool per type, so this count must
     * cover every id above.
     */
    private static final int ITEMCOUNT = 7;


    /**
     * Every binder's pos argument indexes this list, and the list is also searched by viewImage to
     * build its image gallery.
     */
    private List<MessageBean.DataBean.MsgDataBean> messageList;
    /**
     * Avatar URL for every row that is not "self"; "self" rows take SettingsUtil.getHeadImg()
     * instead.
     */
    private String strImageUrl;//头像图片链接地址
    private String nickname;//用户昵称
    private LayoutInflater mInflater;

    /**
     * The same object as context, cast once. Click handlers set its resumeMessageLooper flag
     * before they open another screen.
     */
    private WPTLeaveMessageActivity mActivity;
    private String myUri;
    /**
     * Passed as the "uri" extra when an incoming avatar is tapped, so every incoming row opens the
     * same user page.
     */
    private String otherUri;
    /**
     * context
     */
    private Context context;
    /**
     * Called without a null check from the retry, cancel and long-press handlers, so it must be
     * set before the user can tap a row.
     */
    protected MessageListener messageListener;
    /**
     * Fixed when the adapter is built at 40% of screen width: on a 1080-pixel-wide screen it is
     * (int)(1080*0.4) = 432. Image and video covers get this width and a height scaled from their
     * aspect ratio.
     */
    protected final int imgWidth = (int) (ScreenUtils.getScreenWidth() * 0.4);
    /**
     * One spanner instance is reused by every formatHtml call.
     */
    private HtmlSpanner htmlSpanner = new HtmlSpanner();
    /**
     * When true, text rows go through formatHtml (HTML, clickable spans and links); when false
     * they go only through emoticon parsing.
     */
    private boolean isOfficial = false;

    /**
     * The context has to be a WPTLeaveMessageActivity, because it is cast below and
     * htmlClickListener later calls sendText on it.
     */
    public LeaveMessageAdapter(Context context, List<MessageBean.DataBean.MsgDataBean> businessMessages, String image, String nickname) {
        super();
        messageList = businessMessages;
        strImageUrl = image;
        this.nickname = nickname;
        this.context = context;
        // Any other Context type throws ClassCastException here, when the adapter is created.
        mActivity = (WPTLeaveMessageActivity) context;
        mInflater = LayoutInflater.from(context);

    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    @Override
    public int getCount() {
        // The Robust pattern used throughout: if a patch is installed for this method, its result
        // is returned and the code below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6704, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The count includes footer "code" entries, since they are ordinary list items with their
        // own row type.
        return messageList.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6705, new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return messageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so ids shift whenever entries are inserted above a row.
        return position;
    }


    @Override
    public int getViewTypeCount() {
        return ITEMCOUNT;
    }

    @Override
    public int getItemViewType(int position) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6706, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Classification example: msg_type "self" with content_type "media" gives
        // IMVT_MY_MSG_VIDEO (5); msg_type "other" with "text" gives IMVT_OTHERS_MSG (0); msg_type
        // "code" gives 6 whatever the content_type.
        MessageBean.DataBean.MsgDataBean t = messageList.get(position);
        if (t.getMsg_type().equals("self")) {

            if (messageList.get(position).getContent_type().equals("text")) {
                return IMVT_MY_MSG;
            } else if (messageList.get(position).getContent_type().equals("media")) {
                return IMVT_MY_MSG_VIDEO;
            }
            // Any "self" content_type other than "text" and "media" falls through to the image
            // row, not only image content.
            return IMVT_MY_MSG_IMG;
        } else {
            // Tested before content_type, so a "code" entry always gets the footer row. A "self"
            // entry never reaches this check.
            if (t.getMsg_type().equals("code")) {
                return IMVT_MY_MSG_CODE;
            }
            if (messageList.get(position).getContent_type().equals("text")) {
                return IMVT_OTHERS_MSG;
            } else if (messageList.get(position).getContent_type().equals("media")) {
                return IMVT_OTHERS_MSG_VIDEO;
            }
            // As on the "self" side, any unrecognised content_type from another sender is drawn as
            // an image.
            return IMVT_OTHERS_MSG_IMG;
        }
    }

    /**
     * @return void 返回类型
     * @Title: setUri
     * @Description: 用户id
     */
    public void setUri(String myUri, String otherUri) {
        // Only otherUri is read in this class, by the incoming-avatar click in GeneralData.
        this.myUri = myUri;
        this.otherUri = otherUri;
    }

    /***
     *
     *
     *
     * 方法描述：是否为官方公众号
     *
     *
     */
    public void isOfficial(boolean isOfficial) {
        // Only affects rows bound after the call; text already on screen changes only when its row
        // is bound again.
        this.isOfficial = isOfficial;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 6707, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The type is computed once and used for both inflating and binding, so the binder chosen
        // by MessagePeople always finds the holder fields that this case filled.
        int itemViewType = getItemViewType(position);
        View view = convertView;

        ViewHolder holder;

        // A null convertView means ListView has no recycled row of this type, so the layout is
        // inflated and its child views are looked up once.
        if (view == null) {
            holder = new ViewHolder();
            switch (itemViewType) {
                case IMVT_OTHERS_MSG_VIDEO:
                    view = mInflater.inflate(R.layout.item_im_video_left, null);
                    //文本
                    holder.tvSendTime = view.findViewById(R.id.tv_sendtime);
                    holder.rl_message = view.findViewById(R.id.rl_msg);
                    holder.imgUserLogo = view.findViewById(R.id.img_avatar);
                    holder.imgCover = view.findViewById(R.id.img_cover);
                    holder.imgPlayVideo = view.findViewById(R.id.btn_play_video);


                    break;
                case IMVT_MY_MSG_VIDEO:
                    view = mInflater.inflate(R.layout.item_im_video_right, null);
                    holder.rl_message = view.findViewById(R.id.rl_msg);
                    // Outgoing video rows also have the upload overlay, retry icon and cancel icon
                    // that MyVideoMessage switches by load_type.
                    holder.barSending = view.findViewById(R.id.upLoading);
                    holder.ll_loading = view.findViewById(R.id.ll_loading);
                    holder.tvLoading = view.findViewById(R.id.loading_progress);
                    holder.imgSendFailure = view.findViewById(R.id.sendError);
                    // Only this layout fills imgSendCancel, and MyVideoMessage is the only binder
                    // that reads it.
                    holder.imgSendCancel = view.findViewById(R.id.img_message_send_cancel);
                    //文本
                    holder.tvSendTime = view.findViewById(R.id.tv_sendtime);
                    holder.imgUserLogo = view.findViewById(R.id.img_avatar);
                    holder.imgCover = view.findViewById(R.id.img_cover);
                    holder.imgPlayVideo = view.findViewById(R.id.btn_play_video);


                    break;
                case IMVT_OTHERS_MSG_IMG:
                    view = mInflater.inflate(R.layout.item_im_img_left, null);
                    holder.rl_message = view.findViewById(R.id.rl_msg);
                    holder.imgUserLogo = view.findViewById(R.id.img_avatar);
                    holder.imgCover = view.findViewById(R.id.img_cover);
                    holder.tvSendTime = view.findViewById(R.id.tv_sendtime);//文本
                    break;
                case IMVT_MY_MSG_IMG:
                    view = mInflater.inflate(R.layout.item_im_img_right, null);
                    holder.rl_message = view.findViewById(R.id.rl_msg);
                    holder.ll_loading = view.findViewById(R.id.ll_loading);
                    holder.tvSendTime = view.findViewById(R.id.tv_sendtime);//文本
                    holder.tvLoading = view.findViewById(R.id.loading_progress);
                    holder.imgUserLogo = view.findViewById(R.id.img_avatar);//图片
                    holder.imgCover = view.findViewById(R.id.img_cover);
                    holder.barSending = view.findViewById(R.id.upLoading);
                    holder.imgSendFailure = view.findViewById(R.id.sendError);
                    break;
                case IMVT_MY_MSG:
                    view = mInflater.inflate(R.layout.activity_leave_message_item_right, null);
                    // In the outgoing text layout the retry icon and spinner come from different
                    // ids than in the image and video layouts, but they go into the same holder
                    // fields.
                    holder.imgSendFailure = view.findViewById(R.id.img_message_send_failure);//发送失败的imageview
                    holder.tvSendTime = view.findViewById(R.id.tv_sendtime);//时间
                    holder.imgUserLogo = view.findViewById(R.id.img_avatar);//头像
                    holder.barSending = view.findViewById(R.id.loading_progress);//发送中显示加载progressser
                    holder.rl_message = view.findViewById(R.id.rl_message);
                    holder.tvContent = view.findViewById(R.id.tv_chatcontent);
                    break;
                case IMVT_OTHERS_MSG:
                    view = mInflater.inflate(R.layout.activity_leave_message_item_left, null);
                    holder.tvSendTime = view.findViewById(R.id.tv_sendtime);//文本
                    holder.imgUserLogo = view.findViewById(R.id.img_avatar);//图片
                    holder.rl_message = view.findViewById(R.id.rl_message);
                    holder.tvContent = view.findViewById(R.id.tv_chatcontent);
                    break;
                case IMVT_MY_MSG_CODE:
                    // The footer holder fills only txtMsg; every other field stays null, which is
                    // why MessagePeople returns before GeneralData for this type.
                    view = mInflater.inflate(R.layout.activity_leave_foot_view, null);
                    holder.txtMsg = view.findViewById(R.id.txt_message_hint);
                    break;
            }
            // The holder is stored on the row so the reuse branch can get it back without
            // findViewById. Reuse works because ListView only passes back a convertView of the
            // same type.
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The second argument is the view type and the third the list index, matching the
        // parameters of MessagePeople.
        MessagePeople(holder, itemViewType, position);


        return view;
    }

    /**
     * Each layout fills only some of these fields and leaves the rest null; every binder reads
     * only the fields filled by the inflate case for its own type.
     */
    static class ViewHolder {
        //上传中
        public LinearLayout ll_loading;
        /***
         * all
         */
        public RelativeLayout rl_message;
        public ProgressBar barSending;
        /**
         * 消息重发
         */
        public ImageView imgSendFailure;
        /***
         * all
         */
        public TextView tvSendTime;
        /***
         * self
         */
        public ImageView imgSendCancel;
        /***
         * all
         */
        public ImageView imgUserLogo;

        /**
         * text
         */
        public TextView tvContent;
        /***
         * image and video
         */
        public ImageView imgCover;
        /**
         * Filled only for the two video layouts. MyVideoMessage shows it once sent and on failure,
         * and hides it while uploading.
         */
        public ImageView imgPlayVideo;
        /**
         * Filled only for the footer layout.
         */
        public TextView txtMsg;
        /***
         * self
         */
        public TextView tvLoading;
    }


    /**
     * @return void 返回类型
     * @Title: MessagePeople
     * @Description: 消息
     */
    private void MessagePeople(ViewHolder holder, int position, int pos) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), new Integer(pos)}, this, changeQuickRedirect, false, 6708, new Class[]{ViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Despite its name, position holds the view type here and pos holds the list index; each
        // binder gets both.
        switch (position) {
            case IMVT_MY_MSG:
                MyMessage(holder, position, pos);
                break;
            case IMVT_OTHERS_MSG:
                OthersMessage(holder, position, pos);
                break;
            case IMVT_OTHERS_MSG_IMG:
                OthersImgMessage(holder, position, pos);
                break;
            case IMVT_MY_MSG_IMG:
                MyImgMessage(holder, position, pos);
                break;
            case IMVT_OTHERS_MSG_VIDEO:
                OthersVideoMessage(holder, position, pos);
                break;
            case IMVT_MY_MSG_VIDEO:
                MyVideoMessage(holder, position, pos);
                break;
            case IMVT_MY_MSG_CODE:
                // A footer row only shows the entry's msg as its hint text.
                holder.txtMsg.setText(messageList.get(pos).getMsg());
                // Returning here skips GeneralData, which would dereference tvSendTime and
                // imgUserLogo, both null in a footer holder.
                return;
        }
        // Runs after the type-specific binder for all six bubble types, so avatar and time are set
        // the same way for each.
        GeneralData(holder, position, pos);
    }

    /***
     *
     *
     *
     * 方法描述：通用数据
     *
     *
     */
    private void GeneralData(ViewHolder holder, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(viewType), new Integer(position)}, this, changeQuickRedirect, false, 6709, new Class[]{ViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String logoUrl;
        // Rows the user sent show the current head image from settings; every other row shows the
        // avatar given to the constructor.
        if (messageList.get(position).getMsg_type().equals("self")) {
            logoUrl = SettingsUtil.getHeadImg();
        } else {
            logoUrl = strImageUrl;
        }

        // tvSendTime's tag holds the last avatar URL loaded into this recycled row, so scrolling
        // does not start a reload when the URL is the same. Example: a row last bound with URL A
        // and now bound with A skips loading; bound with B, it loads B and stores B.
        if (holder.tvSendTime.getTag() != null && !TextUtils.isEmpty(logoUrl)) {

            Object oldLogo = holder.tvSendTime.getTag();
            if (!logoUrl.equals(oldLogo)) {
                GlideLoader.loadImage(context, logoUrl, holder.imgUserLogo, R.mipmap.img_default_head);
                holder.tvSendTime.setTag(logoUrl);
            }
        } else {
            // Taken when the row has no stored URL yet or the new URL is empty: it always loads,
            // but stores the URL only if it is non-empty, so an empty URL never becomes the stored
            // value.
            GlideLoader.loadImage(context, logoUrl, holder.imgUserLogo, R.mipmap.img_default_head);
            if (!TextUtils.isEmpty(logoUrl)) {
                holder.tvSendTime.setTag(logoUrl);
            }
        }
        holder.tvSendTime.setText(messageList.get(position).getSend_time());
        // A new listener is set on every bind so it captures this row's viewType rather than one
        // left from the row's earlier use.
        holder.imgUserLogo.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6719, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(view);
                mActivity.resumeMessageLooper = true;
                // Taps on the user's own avatar only set the flag; only the three incoming row
                // types open the user page.
                if (viewType == IMVT_OTHERS_MSG || viewType == IMVT_OTHERS_MSG_IMG || viewType == IMVT_OTHERS_MSG_VIDEO) {
                    Intent intent = new Intent(context, UserCenterActivity.class);
                    intent.putExtra("uri", otherUri);
                    context.startActivity(intent);
                }
            }
        });
    }

    /***
     *
     *
     *
     * 方法描述：对方视频
     *
     *
     */
    private void OthersVideoMessage(ViewHolder holder, int position, final int pos) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), new Integer(pos)}, this, changeQuickRedirect, false, 6710, new Class[]{ViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // For video rows the cover comes from media_msg's image, not from msg.
        final String strHeadImage = messageList.get(pos).getMedia_msg().getMediaImg();
        // Sizing runs before the load so the ImageView already has its scaled height when the
        // image arrives.
        handleImgHeight(strHeadImage, holder.imgCover, position);
        // rl_message's tag caches the cover URL in the same way tvSendTime's tag caches the
        // avatar, so an unchanged cover is not reloaded on rebind.
        if (holder.rl_message.getTag() != null && !TextUtils.isEmpty(strHeadImage)) {

            Object oldLogo = holder.rl_message.getTag();
            if (!strHeadImage.equals(oldLogo)) {
                GlideImgUtils.image(context, strHeadImage, holder.imgCover, R.mipmap.loading_err_img);
                holder.rl_message.setTag(strHeadImage);
            }
        } else {
            GlideImgUtils.image(context, strHeadImage, holder.imgCover, R.mipmap.loading_err_img);
            if (!TextUtils.isEmpty(strHeadImage)) {
                holder.rl_message.setTag(strHeadImage);
            }
        }
        // Held in a final local so the click listener keeps the path of this entry, not of
        // whatever entry the recycled row shows later.
        final String strVideo = messageList.get(pos).getMedia_msg().getMediaPath();
        holder.imgCover.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6723, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(view);
                mActivity.resumeMessageLooper = true;
                // The player gets both the video path and the cover so it can show the cover
                // before playback starts.
                Intent intent = new Intent(context, WPTVideoPlayActivity.class);
                intent.putExtra("videoUrl", strVideo);
                intent.putExtra("coverPath", strHeadImage);
                context.startActivity(intent);
            }
        });
    }

    /***
     *
     *
     *
     * 方法描述：我的视频
     *
     *
     */
    private void MyVideoMessage(ViewHolder holder, int position, final int pos) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), new Integer(pos)}, this, changeQuickRedirect, false, 6711, new Class[]{ViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final String strHeadImage = messageList.get(pos).getMedia_msg().getMediaImg();
        handleImgHeight(strHeadImage, holder.imgCover, position);
        if (holder.rl_message.getTag() != null && !TextUtils.isEmpty(strHeadImage)) {

            Object oldLogo = holder.rl_message.getTag();
            if (!strHeadImage.equals(oldLogo)) {
                GlideImgUtils.image(context, strHeadImage, holder.imgCover, R.mipmap.loading_err_img);
                holder.rl_message.setTag(strHeadImage);
            }
        } else {
            GlideImgUtils.image(context, strHeadImage, holder.imgCover, R.mipmap.loading_err_img);
            if (!TextUtils.isEmpty(strHeadImage)) {
                holder.rl_message.setTag(strHeadImage);
            }
        }
        final String strVideo = messageList.get(pos).getMedia_msg().getMediaPath();
        // The cancel listener is set in every state, but the icon is visible only while load_type
        // is 1.
        holder.imgSendCancel.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6724, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(view);
                messageListener.OnSendCancelListener(pos);
            }
        });
        // load_type 0 means sent: overlays are hidden and the play button shows. 1 means
        // uploading. Any other value means failed.
        if (messageList.get(pos).getLoad_type() == 0) {
            holder.ll_loading.setVisibility(View.GONE);
            holder.imgSendFailure.setVisibility(View.GONE);
            holder.imgPlayVideo.setVisibility(View.VISIBLE);
            holder.imgSendCancel.setVisibility(View.GONE);

        } else if (messageList.get(pos).getLoad_type() == 1) {
            holder.imgSendFailure.setVisibility(View.GONE);
            holder.imgSendCancel.setVisibility(View.VISIBLE);
            // The upload percentage is shown as text, e.g. loading 37 shows "37%".
            holder.tvLoading.setText(messageList.get(pos).getLoading() + "%");
            holder.imgPlayVideo.setVisibility(View.GONE);
            // The overlay copies the cover's size from its last layout pass, so it covers the
            // cover exactly. On a row not yet laid out both values read as 0.
            ViewGroup.LayoutParams layoutParams = holder.ll_loading.getLayoutParams();
            layoutParams.height = holder.imgCover.getHeight();
            layoutParams.width = holder.imgCover.getWidth();
            // At 0% the overlay stays hidden and only the cancel icon shows; it appears from the
            // first positive progress.
            if (messageList.get(pos).getLoading() > 0) {
                LogUtil.e("layoutParams.height=", layoutParams.height + "");
                LogUtil.e("layoutParams.width=", layoutParams.width + "");
                holder.ll_loading.setVisibility(View.VISIBLE);
                holder.ll_loading.setLayoutParams(layoutParams);
            } else {
                holder.ll_loading.setVisibility(View.GONE);
            }
        } else {
            holder.ll_loading.setVisibility(View.GONE);
            holder.imgSendCancel.setVisibility(View.GONE);
            holder.imgSendFailure.setVisibility(View.VISIBLE);
            holder.imgPlayVideo.setVisibility(View.GONE);
            holder.imgPlayVideo.setVisibility(View.VISIBLE);
            // The retry listener is set only when the failed state is shown, and it reports this
            // entry's index to the listener.
            holder.imgSendFailure.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6725, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    OctopusASMEventPicker.trackViewOnClick(view);
                    messageListener.OnSendAgainListener(pos);
                }
            });

        }
        // Playback opens on a cover tap whatever the upload state.
        holder.imgCover.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6726, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(view);
                mActivity.resumeMessageLooper = true;
                Intent intent = new Intent(context, WPTVideoPlayActivity.class);
                intent.putExtra("videoUrl", strVideo);
                intent.putExtra("coverPath", strHeadImage);
                context.startActivity(intent);
            }
        });
    }

    /***
     *
     *
     *
     * 方法描述：对方图片消息
     *
     *
     */
    private void OthersImgMessage(ViewHolder holder, int position, final int pos) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), new Integer(pos)}, this, changeQuickRedirect, false, 6712, new Class[]{ViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // For image rows msg holds the image URL, or a local path for an outgoing image not yet
        // uploaded.
        String msg = messageList.get(pos).getMsg();
        handleImgHeight(msg, holder.imgCover, position);
        if (holder.rl_message.getTag() != null && !TextUtils.isEmpty(msg)) {

            Object oldLogo = holder.rl_message.getTag();
            if (!msg.equals(oldLogo)) {
                // Incoming images load with an error placeholder, while MyImgMessage uses
                // GlideLoader without one.
                GlideImgUtils.image(context, msg, holder.imgCover, R.mipmap.loading_err_img);
                holder.rl_message.setTag(msg);
            }
        } else {
            GlideImgUtils.image(context, msg, holder.imgCover, R.mipmap.loading_err_img);
            if (!TextUtils.isEmpty(msg)) {
                holder.rl_message.setTag(msg);
            }
        }
        holder.imgCover.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6727, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(view);
                mActivity.resumeMessageLooper = true;
                // Opens the gallery at this entry, not just this one image.
                viewImage(pos);

            }
        });
    }

    /***
     *
     *
     *
     * 方法描述：查看图片大图
     *
     *
     */
    private void viewImage(int p) {
        if (PatchProxy.proxy(new Object[]{new Integer(p)}, this, changeQuickRedirect, false, 6714, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Collects every image row's non-empty msg, in list order, so the viewer can swipe through
        // the whole conversation's images.
        List<String> imagesURL = new ArrayList<>();
        int currentPosition = -1;
        // Worked example: the list holds an image, a text, an image with empty msg, and an image.
        // Tapping index 3 gives two URLs and POSITION 1. Tapping index 2 gives POSITION 0, because
        // an empty msg is not added and size()-1 then points at the image before it.
        for (int i = 0; i < messageList.size(); i++) {
            if (getItemViewType(i) == IMVT_OTHERS_MSG_IMG
                    || getItemViewType(i) == IMVT_MY_MSG_IMG) {
                if (!StringUtil.isEmpty(messageList.get(i)
                        .getMsg()))
                    imagesURL.add(messageList.get(i).getMsg());

                // 获取点击的是第几张，结合上面的if确定是第几张，从0开始算
                if (i == p)
                    currentPosition = imagesURL.size() - 1;
            }
        }

        // POSITION stays -1 when no row up to the tapped index was an image.
        Intent intent = new Intent(context,
                ImageBrowseActivity.class);
        // The cast is needed for putExtra; ArrayList implements Serializable, so the list travels
        // as an extra.
        intent.putExtra("IMAGES", (Serializable) imagesURL);
        intent.putExtra("POSITION", currentPosition);
        context.startActivity(intent);
    }

    /**
     * @return void 返回类型
     * @Title: MyImgMessage
     * @Description: 图片消息（我）
     */
    private void MyImgMessage(ViewHolder holder, int position, final int pos) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), new Integer(pos)}, this, changeQuickRedirect, false, 6713, new Class[]{ViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String msg = messageList.get(pos).getMsg();
        handleImgHeight(msg, holder.imgCover, position);
        if (holder.rl_message.getTag() != null && !TextUtils.isEmpty(msg)) {

            Object oldLogo = holder.rl_message.getTag();
            if (!msg.equals(oldLogo)) {
                // GlideLoader is used for outgoing images, so a local storage path taken before
                // upload can be shown as well as a URL.
                GlideLoader.loadImage(context, msg, holder.imgCover);
                holder.rl_message.setTag(msg);
            }
        } else {
            GlideLoader.loadImage(context, msg, holder.imgCover);
            if (!TextUtils.isEmpty(msg)) {
                holder.rl_message.setTag(msg);
            }
        }
        // load_type 0 hides both overlays, 1 shows the progress overlay, and any other value shows
        // the retry icon.
        if (messageList.get(pos).getLoad_type() == 0) {
            holder.ll_loading.setVisibility(View.GONE);
            holder.imgSendFailure.setVisibility(View.GONE);
        } else if (messageList.get(pos).getLoad_type() == 1) {
            // Unlike outgoing video, the image overlay is shown as soon as uploading starts, even
            // at 0%.
            holder.ll_loading.setVisibility(View.VISIBLE);
            holder.imgSendFailure.setVisibility(View.GONE);
            holder.tvLoading.setText(messageList.get(pos).getLoading() + "%");
            ViewGroup.LayoutParams layoutParams = holder.ll_loading.getLayoutParams();
            layoutParams.height = holder.imgCover.getHeight();
            layoutParams.width = holder.imgCover.getWidth();
            holder.ll_loading.setLayoutParams(layoutParams);
        } else {
            holder.ll_loading.setVisibility(View.GONE);
            holder.imgSendFailure.setVisibility(View.VISIBLE);
            holder.imgSendFailure.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6728, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    OctopusASMEventPicker.trackViewOnClick(view);
                    messageListener.OnSendAgainListener(pos);
                }
            });

        }
        holder.imgCover.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6729, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(view);
                mActivity.resumeMessageLooper = true;
                viewImage(pos);

            }
        });

    }


    /**
     * @return void 返回类型
     * @Title: MyMessage
     * @Description: 文字消息（我）
     */

    private void MyMessage(final ViewHolder holder, int position, final int pos) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), new Integer(pos)}, this, changeQuickRedirect, false, 6715, new Class[]{ViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The movement method makes link spans in tvContent react to taps. It is set even when the
        // text comes from emoticon parsing.
        holder.tvContent.setMovementMethod(LinkMovementMethodExt.getInstance(htmlClickListener));
        if (isOfficial) {
            // isOthers false makes formatHtml build its URL spans with the two-argument MyURLSpan
            // constructor.
            holder.tvContent.setText(formatHtml(messageList.get(pos).getMsg(), false));
        } else {
            holder.tvContent.setText(EmoticonUtil.getExpressionString(context, messageList.get(pos).getMsg()));
        }
        // Returning false leaves the long press not consumed after the listener has been told
        // which TextView was pressed.
        holder.tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLongClick(View view) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6730, new Class[]{View.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                messageListener.OnLongClickListener(holder.tvContent);
                return false;
            }
        });
        // 1 shows the sending spinner, 2 shows the retry icon, and any other value shows neither.
        // INVISIBLE keeps the icon's space, so the bubble does not shift between states.
        if (messageList.get(pos).getLoad_type() == 1) {
            holder.barSending.setVisibility(View.VISIBLE);
            holder.imgSendFailure.setVisibility(View.INVISIBLE);
        } else if (messageList.get(pos).getLoad_type() == 2) {
            holder.barSending.setVisibility(View.GONE);
            holder.imgSendFailure.setVisibility(View.VISIBLE);
            //error (发送失败)
            holder.imgSendFailure.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6720, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    OctopusASMEventPicker.trackViewOnClick(view);
                    messageListener.OnSendAgainListener(pos);
                }
            });

        } else {
            holder.barSending.setVisibility(View.GONE);
            holder.imgSendFailure.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * @return void 返回类型
     * @Title: OthersMessage
     * @Description: 文字消息（别人发的）
     */
    private void OthersMessage(final ViewHolder holder, int position, final int pos) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position), new Integer(pos)}, this, changeQuickRedirect, false, 6716, new Class[]{ViewHolder.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Same text handling as MyMessage except formatHtml is told the text comes from the other
        // side. Incoming text rows have no send-state views.
        holder.tvContent.setMovementMethod(LinkMovementMethodExt.getInstance(htmlClickListener));
        if (isOfficial) {

            holder.tvContent.setText(formatHtml(messageList.get(pos).getMsg(), true));
        } else {
            holder.tvContent.setText(EmoticonUtil.getExpressionString(context, messageList.get(pos).getMsg()));
        }
        holder.tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLongClick(View view) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6721, new Class[]{View.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                messageListener.OnLongClickListener(holder.tvContent);
                return false;
            }
        });

    }


    /***
     *
     *
     *
     * 方法描述：处理图片的高度
     *
     *
     */
    public void handleImgHeight(String msg, ImageView imgCover, int viewType) {
        if (PatchProxy.proxy(new Object[]{msg, imgCover, new Integer(viewType)}, this, changeQuickRedirect, false, 6717, new Class[]{String.class, ImageView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // With no URL or path the current layout params are left alone, so a recycled row keeps
        // its previous cover size.
        if (TextUtils.isEmpty(msg)) return;
        ViewGroup.LayoutParams params = null;
        try {
            int width_ = 0;
            int height_ = 0;
            String height, width;
            // Only an outgoing image with a local "/storage" path is measured from the file.
            // inJustDecodeBounds fills outWidth and outHeight without loading the pixels.
            if (msg.startsWith("/storage") && viewType == IMVT_MY_MSG_IMG) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(msg, options);
                width_ = options.outWidth;
                height_ = options.outHeight;
                height = height_ + "";
                width = width_ + "";
            } else if (msg.contains("/w/") && msg.contains("/h/")) {
                width = msg.substring(msg.lastIndexOf("/w/") + 3, msg.lastIndexOf("/h/"));
                height = msg.substring(msg.lastIndexOf("/h/") + 3);

            } else if (msg.contains("W") && msg.contains("H")) {
                width = msg.substring(msg.lastIndexOf("W") + 1, msg.lastIndexOf("H"));
                height = msg.substring(msg.lastIndexOf("H") + 1);

            } else {
                height = null;
                width = null;
            }
            // without known dimensions this throws and the height falls back to wrap_content below
            float angle = Float.valueOf(height) / Float.valueOf(width);
            // The ImageView's own params object is changed in place; the new size takes effect at
            // its next layout.
            params = imgCover.getLayoutParams();
            // A height that parses to 0 gives a 0 ratio, and the height then falls back to
            // wrap_content instead of 0 pixels.
            if (angle != 0) {

                params.height = (int) (imgWidth * angle);
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            params.width = imgWidth;
            // For video rows whose msg lacks "?vframe", the ratio worked out from the URL is
            // replaced by the height and width that MediaMetadataRetriever reads from msg.
            if ((viewType == IMVT_MY_MSG_VIDEO || viewType == IMVT_OTHERS_MSG_VIDEO) && !msg.contains("?vframe")) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(msg);
                String height22 = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String width33 = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                float height1 = Float.valueOf(height22);
                float width1 = Float.valueOf(width33);
                retriever.release();
                params.height = (int) ((imgWidth) * (height1 / width1));
                params.width = imgWidth;

            }
        } catch (NumberFormatException e) {
            // Any parse or retriever failure is only logged, so binding goes on with whatever size
            // was set before the failure.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();

        }
        // params is still null only if the failure came before the layout params were fetched. The
        // height then becomes wrap_content and the width is left as it was.
        if (params == null) {
            ViewGroup.LayoutParams paramsq = imgCover.getLayoutParams();
            paramsq.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        }
    }

    /**
     * 消息监听
     */
    public interface MessageListener {


        /**
         * 重发
         */
        void OnSendAgainListener(int position);

        /**
         * 取消发送
         */
        void OnSendCancelListener(int position);

        /***
         *
         *
         *
         * 方法描述：长按事件
         *
         *
         */
        void OnLongClickListener(TextView tvContent);
    }

    /**
     * One listener is shared by every text row's movement method; only link clicks do anything,
     * and image clicks are ignored.
     */
    private HtmlClickListener htmlClickListener = new HtmlClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onHtmlImageClick(String imageUrl) {

        }

        // Gets the href of a tapped link, both from <a> tags in the message and from the spans
        // built for plain URLs.
        @Override
        public void onHtmlLinkClick(String s) {
            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 6722, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            // A "click=" href is a quick reply: for href "click=Price" the activity sends "Price"
            // as a text message. replace drops every "click=" in the string, not just the first.
            if (s.startsWith("click=")) {
                ((WPTLeaveMessageActivity) context).sendText(s.replace("click=", ""));
            } else {
                // Any other href is passed to JumpPageUtil.jumpPage to open the target page.
                JumpPageUtil.jumpPage(context, s);
            }
        }

    };

    /***
     *
     *
     *
     * 方法描述：解析html
     *
     *
     */
    private SpannableString formatHtml(String s, boolean isOthers) {
        // The boolean is passed as a Byte in the proxy argument array, while its class is recorded
        // as Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s, new Byte(isOthers ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6718, new Class[]{String.class, Boolean.TYPE}, SpannableString.class);
        if (result.isSupported) {
            return (SpannableString) result.result;
        }

        try {
            //换行转为<br>
            s = s.replace("\n", "<br>");

            // Non-greedy, so "<span>A</span><span>B</span>" gives two matches, A and B, rather
            // than one spanning both.
            Pattern patternUL = Pattern.compile("<span>(.*?)</span>");
            List<Matcher> matcherUL = new ArrayList<>();
            // 截取<span>标签
            Matcher mUL = patternUL.matcher(s);
            int start = 0;
            // Each find is stored as a Matcher, and a fresh Matcher is created before the next
            // find. Reusing one would reset it and overwrite the group values already stored in
            // the list.
            while (mUL.find(start)) {
                // 保存<span>匹配结果
                matcherUL.add(mUL);
                start = mUL.end();
                mUL = patternUL.matcher(s);
            }
            for (int i = 0; i < matcherUL.size(); i++) {
                // Example: "<span>• Price</span>" becomes "<a href='click= Price'>• Price</a>".
                // The bullet stays in the visible text but is removed from the href, so a tap
                // sends " Price".
                String group = matcherUL.get(i).group(1).replace("•", "");
                group = "<a href='click=" + group + "'>" + matcherUL.get(i).group(1) + "</a>";
                // String.replace rewrites every copy of the same span text at once, so a later
                // identical match finds nothing left to replace.
                s = s.replace(matcherUL.get(i).group(0), group);
            }

            // The rewritten HTML is parsed into spans; the <br> tags that replaced newlines become
            // line breaks here.
            SpannableStringBuilder spannableString = htmlSpanner.fromHtml(s);


            // Spans already in the parsed text are collected so URL matches that overlap them can
            // be skipped below.
            Spanned[] urlSpans = spannableString.getSpans(0, spannableString.length(), Spanned.class);

            String regx = "http(s)?://[A-Za-z0-9_./?=&%#+\\-!*@]+";
            Pattern pUrl = Pattern.compile(regx);
            Matcher mUrl = pUrl.matcher(spannableString.toString());

            int finleStartIndex = 0;
            while (mUrl.find(finleStartIndex)) {

                boolean isRepeat = false;
                for (Spanned urlSpan : urlSpans) {
                    int start1 = urlSpan.getSpanStart(new Object());
                    int end1 = urlSpan.getSpanEnd(new Object());
                    // A match counts as a repeat when its start or its end falls inside the range
                    // a collected span reports for itself.
                    if ((mUrl.start() >= start1 && mUrl.start() <= end1)
                            || (mUrl.end() >= start1 && mUrl.end() <= end1)) {
                        isRepeat = true;
                        break;
                    }
                }
                if (isRepeat) {
                    // After a repeat the search resumes one character past the match start instead
                    // of at its end, so a shorter URL that begins later inside it can still be
                    // found.
                    finleStartIndex = mUrl.start() + 1;
                    continue;
                }

                // Text from the other side gets the one-argument MyURLSpan and the user's own text
                // gets the variant with -1. In both cases htmlClickListener receives the URL
                // through the movement method.
                if (isOthers) {
                    spannableString.setSpan(new MyURLSpan(mUrl.group(0)), mUrl.start(), mUrl.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new MyURLSpan(mUrl.group(0), -1), mUrl.start(), mUrl.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                // The next search starts at the end of this match, so the same URL is not wrapped
                // twice.
                finleStartIndex = mUrl.end();
            }

            // Emoticon codes are replaced last, on top of the HTML and URL spans.
            return EmoticonUtil.getExpressionString(context, spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception. s then holds whatever newline and span rewriting was
        // done before the failure, and is parsed only for emoticons.
        return EmoticonUtil.getExpressionString(context, s);

    }


}
