/*
 * Runs a one-to-one private message screen with the user named by the "uri" extra. History comes
 * over HTTP into messageList, which LeaveMessageAdapter shares. Outgoing text, images and videos
 * become local bubbles first: text is posted at once over the shared DurationImManager socket,
 * while images and videos are uploaded and then posted by a second sendMessage call with isSend
 * true. Socket acks carry the message hash id, and sendingBeanMap maps that id back to its bubble
 * so the bubble's load_type becomes 0 (sent) or 2 (failed); 1 means pending. Server notices such
 * as send limits and shielding are added as "code" rows, kept in both messageList and codeList so
 * they can be removed together.
 */
package com.brabenor.youjiang.module.im.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.brabenor.im.image.ImageUpload;
import com.brabenor.im.model.LocalVideoBean;
import com.brabenor.im.model.MsgVideoBean;
import com.brabenor.im.model.SendImageMessage;
import com.brabenor.im.model.SendTextMessage;
import com.brabenor.im.model.SendVideoMessage;
import com.brabenor.im.model.TextMessage;
import com.brabenor.im.model.VideoMessage;
import com.brabenor.im.model.WptBaseMessage;
import com.brabenor.im.model.back.CancelSucBean;
import com.brabenor.im.model.back.ChannelStaffBean;
import com.brabenor.im.model.back.ChannelUserBean;
import com.brabenor.im.model.back.RefuseBean;
import com.brabenor.im.model.back.SendFailBean;
import com.brabenor.im.model.send.MsgImageBean;
import com.brabenor.im.model.send.SendImageBean;
import com.brabenor.im.util.GetPathFromUri4kitkat;
import com.brabenor.im.util.MediaUtil;
import com.brabenor.im.view.ChatInput;
import com.brabenor.im.view.viewfeatures.ChatView;
import com.brabenor.permissionmaster.PermissionMaster;
import com.brabenor.permissionmaster.listener.MultiplePermissionsListener;
import com.brabenor.permissionmaster.model.MultiplePermissionsReport;
import com.brabenor.wpt.lib.socket.DurationImManager;
import com.brabenor.wpt.lib.socket.bean.DsActionBean;
import com.brabenor.wpt.lib.socket.listener.DsWsStatusListener;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.KeyboardUtil;
import com.brabenor.yjlibrary.util.LogUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.ImageChooseUtil;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.model.Bimp;
import com.brabenor.youjiang.model.ChatMessageBean;
import com.brabenor.youjiang.model.ImageItem;
import com.brabenor.youjiang.model.MessageBean;
import com.brabenor.youjiang.model.event.ImIsBlackEvent;
import com.brabenor.youjiang.module.im.adapter.LeaveMessageAdapter;
import com.brabenor.youjiang.module.im.core.IMLooperExecutor;
import com.brabenor.youjiang.module.im.core.IMLooperTask;
import com.brabenor.youjiang.module.im.model.NewChatMessage;
import com.brabenor.youjiang.module.im.view.CopyPopupWindow;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.ChatVideoUpload;
import com.brabenor.youjiang.util.data.ReqJsonParse;
import com.brabenor.youjiang.view.dialog.DialogBottomConfirm;
import com.brabenor.youjiang.view.dialog.DialogBottomUtil;
import com.brabenor.youjiang.view.dialog.DialogCenterUtil;
import com.brabenor.youjiang.view.dialog.DialogContentConfirm;
import com.brabenor.youjiang.view.listscrool.XListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 私信留言详情
 */
public class WPTLeaveMessageActivity extends BaseActivityOld implements XListView.IXListViewListener, ChatView {
    /**
     * Index into messageList that the copy item of the bottom menu reads when it copies a
     * message's text.
     */
    private int mPosition = 0;
    private String strTitle = "";
    private View listFootView;
    private TextView txtMessageHint;
    private LeaveMessageAdapter mAdapter;
    /**
     * Holds every row the adapter draws: loaded history, local bubbles and notice rows. The
     * adapter gets this same list, so each change here must be followed by notifyDataSetChanged.
     */
    List<MessageBean.DataBean.MsgDataBean> messageList = new ArrayList<>();
    /**
     * Notice rows of content_type "code", kept as a subset of messageList. getData searches only
     * this list, and removeAll(codeList) drops all notices from the chat at once.
     */
    List<MessageBean.DataBean.MsgDataBean> codeList = new ArrayList<>();
    private ChatInput input;
    private String userUri = "";
    /**
     * Set once the first page loads; returned to the caller in the result intent with isNew,
     * isDetele and strLast.
     */
    private boolean isReader = false;
    private boolean isNew = false;
    private String strLast = "";
    private boolean isDetele = false;
    /**
     * Item ids passed to DialogBottomUtil.addData and switched on in moreClickListener. They only
     * need to differ from one another.
     */
    private final int DETELE_SHIELDING_ID = -2147483637;
    private final int LOCAL_VIDEO = -2147483635;
    private final int VIDEO_STRING = -2147483646;
    private final int BLOCK_THIS_USER = -2147483634;
    private final int copyId = -2147483633;
    private ArrayList<String> mSelectPath;
    @BindView(R.id.listview)
    XListView mListview;
    @BindView(R.id.ll_error_view)
    LinearLayout llNoNetwork;
    private Gson mGson;
    /**
     * Id of the oldest loaded message. getChatContent sends it as the cursor for the next older
     * page; it is taken from element 0 because older pages are added at the front.
     */
    private int lastId;
    /**
     * Topic put on every outgoing DsActionBean, and the filter the socket listener applies to
     * incoming frames.
     */
    private static final String IM_SOCKET_TOPIC = "yj_im_socket_topic";
    /**
     * Time a sent bubble may stay pending (load_type 1) before postAddMessage's timer marks it
     * failed.
     */
    private static final int DELAY_MILLISECONDS = 10000; // 10秒

    /**
     * Hash id to the bubble's index when it was appended. Later adding history at the front or
     * removing rows shifts positions, so the index only holds right after the append.
     */
    private HashMap<String, Integer> sendingMsgMap = new HashMap<>();
    /**
     * Maps a message hash id to the bubble appended for it, wherever it now sits in messageList.
     */
    private HashMap<String, MessageBean.DataBean.MsgDataBean> sendingBeanMap = new HashMap<>();
    /**
     * sendMessage adds entries and upload callbacks remove them. The image callback ignores hash
     * ids that are no longer here.
     */
    private HashMap<String, WptBaseMessage> sendLocalMsgMap = new HashMap<>(); // 正在发送中的消息
    private DialogContentConfirm mDialog;
    /**
     * Chooses whether rightControlHandle offers blocking or unblocking. Set from connect_status
     * 1503 or by a successful isShielding call.
     */
    private boolean isShielding;
    /**
     * Filled in the background by getImagToken. uploadImage passes whatever value is present when
     * it runs.
     */
    private String uploadImgToken;
    private CopyPopupWindow copyPopupWindow;
    private String headUrl;
    /**
     * Video uploads that are running, keyed by the videoMessagePosition that uploadVideo captures.
     * The adapter's cancel callback looks them up by the int it passes.
     */
    private HashMap<Integer, ChatVideoUpload> sendInVideo = new HashMap();
    private IMLooperExecutor imLooperExecutor;
    private NewMessageTask looperTask;
    /**
     * Marks whether the new-message poll loop should restart on resume. Nothing here reads it.
     */
    public boolean resumeMessageLooper = false;


    /**
     * Same as the five-argument form, with no text prefilled in the input.
     */
    public static void startActivity(Context mContext, String uri, String title, String imgUrl) {
        startActivity(mContext, uri, title, imgUrl, "");
    }

    /**
     * initView reads these extras back. A non-empty defaultContent is prefilled into the input
     * box.
     */
    public static void startActivity(Context mContext, String uri, String title, String imgUrl, String defaultContent) {
        Intent intent = new Intent(mContext, WPTLeaveMessageActivity.class);
        intent.putExtra("uri", uri);
        intent.putExtra("name", title);
        intent.putExtra("headUrl", imgUrl);
        intent.putExtra("defaultContent", defaultContent);
        mContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        mGson = new Gson();
        copyPopupWindow = new CopyPopupWindow(this);
        // The listener is stored under the key "yj_im_detail", and onDestroy removes it with that
        // same key.
        DurationImManager.INSTANCE.addWsStatusListener("yj_im_detail", new DsWsStatusListener() {
            @Override
            public void onMessage(String responseMessageJson) {
                super.onMessage(responseMessageJson);
                // Each frame is parsed generically. Only frames whose topic equals IM_SOCKET_TOPIC
                // are handled; any other topic is ignored.
                DsActionBean<JsonObject> responseMessage = new Gson().fromJson(responseMessageJson, new TypeToken<DsActionBean<JsonObject>>() {
                }.getType());
                if (responseMessage != null && IM_SOCKET_TOPIC.equals(responseMessage.getTopic())) {
                    JsonObject action = responseMessage.getData();
                    // Two frame shapes are handled: an ack for one of this screen's sends carries
                    // "code", and a pushed chat message carries "fromUserUri".
                    if (action.has("code")) {
                        int code = action.get("code").getAsInt();
                        String msg = action.get("msg").getAsString();
                        String msgIdentity = action.get("msgIdentity").getAsString();
                        // The socket ack echoes the msgIdentity that postAddMessage sent, and
                        // sendingBeanMap turns it back into the bubble that sendMessage
                        // appended.
                        MessageBean.DataBean.MsgDataBean sendingBean = sendingBeanMap.get(msgIdentity);
                        // Success clears every notice row, because an accepted send means the
                        // earlier restriction no longer applies. It also sets isNew so the caller
                        // learns something was sent.
                        if (code == 0) {
                            // 0为成功
                            isNew = true;
                            sendingBean.setLoad_type(0);
                            if (codeList.size() > 0) {
                                messageList.removeAll(codeList);
                                codeList.clear();
                            }
                            mAdapter.notifyDataSetChanged();
                            mListview.smoothScrollToPosition(messageList.size());
                        } else {
                            // The bubble is marked failed (2) for every non-zero code. The
                            // branches below only choose how the server text is shown.
                            sendingBean.setLoad_type(2);
                            // These codes show the server text in a bottom dialog and add no row
                            // to the chat.
                            if (code == 1507 || code == 1509) {
                                // 发送失败提示
                                showHintMessage(msg);
                            } else if (code == 1504 || code == 1506 || code == 1511) {
                                // For these codes a row with the same id is replaced. For example,
                                // if codeList already holds a 1504 row, getData("1504") finds it,
                                // it is removed from both lists, and the new one is appended, so
                                // one 1504 row stays at the bottom. When there is none, getData
                                // returns null and both remove calls change nothing.
                                MessageBean.DataBean.MsgDataBean data1 = new MessageBean.DataBean.MsgDataBean();
                                data1.setContent_type("code");
                                data1.setMsg_type("code");
                                data1.setId(code);
                                data1.setMsg(msg);
                                messageList.remove(getData("" + code));
                                codeList.remove(getData("" + code));
                                messageList.add(data1);
                                codeList.add(data1);
                                mListview.setPullLoadEnable(false);
                            } else {
                                // Any other code appends its row without replacing an older one
                                // and hides the input, so the user can no longer type.
                                MessageBean.DataBean.MsgDataBean data1 = new MessageBean.DataBean.MsgDataBean();
                                data1.setContent_type("code");
                                data1.setMsg_type("code");
                                data1.setId(code);
                                data1.setMsg(msg);
                                messageList.add(data1);
                                codeList.add(data1);
                                mListview.setPullLoadEnable(false);
                                input.setVisibility(View.GONE);
                            }
                            mAdapter.notifyDataSetChanged();
                            mListview.smoothScrollToPosition(messageList.size());
                        }
                    } else if (action.has("fromUserUri")) {
                        // Only messages from this conversation's peer are added to the list. The
                        // read receipt below is posted for every pushed message, whichever user
                        // sent it.
                        if (action.get("fromUserUri").getAsString().equals(userUri)) {
                            MessageBean.DataBean.MsgDataBean data = new Gson().fromJson(action.toString(), MessageBean.DataBean.MsgDataBean.class);
                            messageList.add(data);
                            mAdapter.notifyDataSetChanged();
                            // The scroll is delayed 100 ms so the list has laid out the new row
                            // before it moves to the end.
                            mListview.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mListview.smoothScrollToPosition(messageList.size());
                                }
                            }, 100);
                        }
                        HashMap<String, String> map = new HashMap<>();
                        map.put("uri", userUri);
                        RetrofitUtil.post("message/set-msg-read", map, null);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initView() {
        // Reads the extras that startActivity stored. If there is no intent, userUri stays "" and
        // the requests go out with an empty uri.
        if (getIntent() != null) {
            userUri = getIntent().getStringExtra("uri");
            strTitle = getIntent().getStringExtra("name");
            headUrl = getIntent().getStringExtra("headUrl");
        }
        setTitle(0, strTitle, null, R.mipmap.icon_title_more_img);
        // The bottom menu is created once. rightControlHandle and sendVideo add items to it, and
        // moreClickListener handles the choice.
        if (dialogBottomUtil == null) {
            initPopWindowButton(moreClickListener);
        }
        // The image upload token is requested up front so it is likely present before the user
        // picks images. sendImage asks for it again.
        getImagToken();
        input = findViewById(R.id.input_panel);
        input.setChatView(this);
        String defaultContent = getIntent().getStringExtra("defaultContent");
        if (!StringUtil.isEmpty(defaultContent)) {
            input.setText(defaultContent);
        }
        listFootView = getLayoutInflater().inflate(R.layout.activity_leave_foot_view, null);
        txtMessageHint = listFootView.findViewById(R.id.txt_message_hint);
        // With no connection, the error view and its refresh button replace the chat;
        // onViewClicked retries the full load.
        if (!NetworkUtils.isConnected()) {
            llNoNetwork.setVisibility(View.VISIBLE);
            input.setVisibility(View.GONE);
        } else {
            getMessageLists(true);
        }
        // Registered for ImIsBlackEvent, which eventBusHandler handles; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Loading at the bottom stays off. Pulling down calls onRefresh, which loads older
        // history.
        mListview.setPullLoadEnable(false);
        mListview.setXListViewListener(this);
        mAdapter = new LeaveMessageAdapter(WPTLeaveMessageActivity.this, messageList, headUrl, strTitle);
        mAdapter.setMessageListener(new LeaveMessageAdapter.MessageListener() {
            @Override
            public void OnSendAgainListener(int position) {
                // The adapter passes the row position of a failed bubble. sendAgain asks for
                // confirmation before it removes and resends it.
                sendAgain(position);
            }

            @Override
            public void OnLongClickListener(TextView text) {
                copyPopupWindow.show(text, text.getText().toString());
            }

            @Override
            public void OnSendCancelListener(int message) {
                // A missing entry means the upload has already finished or never started, so the
                // cancel is skipped.
                ChatVideoUpload upload = sendInVideo.get(message);
                if (upload != null) upload.cancelUpload();
            }
        });
        mListview.setAdapter(mAdapter);
        mListview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the list collapses the input panel. Returning false lets the list
                // still handle the gesture and scroll.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    input.setInputMode(ChatInput.InputMode.NONE);
                }
                return false;
            }
        });
    }

    private void stopLooper() {
        // Shuts the executor and drops both references, so the next startLooper builds a new
        // executor and task.
        imLooperExecutor.shutdown();
        looperTask = null;
        imLooperExecutor = null;
    }

    /**
     * 开启新消息采集队列
     */
    private void startLooper() {
        // An existing executor is reused unless it was shut down. The task object is also kept, so
        // repeated calls reschedule the same NewMessageTask, with argument 1.
        if (imLooperExecutor == null || imLooperExecutor.isShutdown()) {
            imLooperExecutor = new IMLooperExecutor();
        }
        if (looperTask == null) {
            looperTask = new NewMessageTask(this);
        }
        imLooperExecutor.addTask(looperTask, 1);
    }

    private Handler handler = new Handler();

    @Override
    public void rightControlHandle() {
        super.rightControlHandle();
        // The menu item matches the current state: unblock when shielded, otherwise block. The
        // chosen id goes to moreClickListener.
        if (isShielding) {
            dialogBottomUtil.addData(getString(R.string.remove_shielding), R.color.color_333333, DETELE_SHIELDING_ID);
        } else {
            dialogBottomUtil.addData(getString(R.string.block_this_user), R.color.color_333333, BLOCK_THIS_USER);
        }
        dialogBottomUtil.open();
    }

    @Override
    public void onDestroy() {
        // Tears down in this order: the socket listener and keyboard first, then EventBus, the
        // image uploader, the bottom menu and the poll executor.
        DurationImManager.INSTANCE.removeWsStatusListener("yj_im_detail");
        if (input.getEditText() != null) {
            KeyboardUtil.hide(this, input.getEditText());
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ImageUpload.getInstance().onDestroy();
        if (dialogBottomUtil != null) {
            dialogBottomUtil.close();
            dialogBottomUtil = null;
        }
        if (imLooperExecutor != null) {
            imLooperExecutor.shutdown();
        }
    }

    private void OnceAgainConfirmation() {
        // The confirm dialog is built once and reused. Confirming calls isShielding(false), which
        // sends action "add" and so blocks the user.
        if (mDialog == null) {
            mDialog = new DialogContentConfirm(mContext);
        }
        mDialog.open(getString(R.string.block_this_user_not_receive_message), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShielding(false);
                mDialog.close();
            }
        });
    }

    public void sendAgain(final int position) {
        // Button 0 only closes the dialog. Button 1 resends when online, otherwise it shows a
        // network toast.
        final DialogCenterUtil dialog = new DialogCenterUtil(mContext);
        dialog.open(getString(R.string.popup_window_again_send));
        dialog.setDialogClick(new DialogCenterUtil.OnDialogClick() {
            @Override
            public void onClick(int postion) {
                switch (postion) {
                    case 0:
                        dialog.close();
                        break;
                    case 1:
                        if (NetworkUtils.isConnected()) {
                            // Each branch removes the failed bubble and sends its content again as
                            // a new message. The resend therefore gets a new hash id and a new
                            // bubble at the end of the list.
                            switch (messageList.get(position).getContent_type()) {
                                case "text":
                                    // 文字消息重发
                                    TextMessage textMessage = new TextMessage();
                                    SendTextMessage textbean = new SendTextMessage();
                                    // The text is rebuilt from the row's msg, which sendMessage
                                    // filled from the original text.
                                    textbean.setMsg(messageList.get(position).getMsg());
                                    textbean.setUri(userUri);
                                    textbean.setContent_type("text");
                                    textMessage.setMessage(textbean);
                                    messageList.remove(position);
                                    sendMessage(textMessage, false);
                                    break;
                                case "image":
                                    // 图片消息重发
                                    ArrayList<String> list = new ArrayList<>();
                                    // For image rows, sendMessage stored the local file path in
                                    // msg, so the original file is uploaded again.
                                    list.add(messageList.get(position).getMsg());
                                    messageList.remove(position);
                                    uploadImage(list);
                                    break;
                                case "media":
                                    // 视频消息重发
                                    String path = messageList.get(position).getMedia_msg().getMediaPath();
                                    messageList.remove(position);
                                    uploadVideo(path);
                                    break;
                            }
                        } else {
                            ToastUtil.show(getString(R.string.check_network_connection));
                        }
                        dialog.close();
                        break;
                }
            }
        });
    }

    public void initPopWindowButton(DialogBottomUtil.OnDialogListClick listClick) {
        // The menu is built with the listener passed in, which initView sets to moreClickListener.
        dialogBottomUtil = new DialogBottomUtil(mContext);
        dialogBottomUtil.setDialogListClick(listClick);
    }


    private DialogBottomUtil.OnDialogListClick moreClickListener = new DialogBottomUtil.OnDialogListClick() {
        @Override
        public void onClick(int index) {
            // The bottom menu is closed after every item, including ids that match no case.
            switch (index) {
                case VIDEO_STRING:
                    // Recording starts only once camera, audio and storage permissions are all
                    // granted; otherwise a toast asks for them.
                    PermissionMaster.withActivity(WPTLeaveMessageActivity.this)
                            .withPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                File imageBase = new File(BaseData.WANWANPATH);
                                if (!imageBase.exists()) {
                                    imageBase.mkdirs();
                                }
                                // The file name is 16 random characters plus a fixed suffix. The
                                // full path is kept in imageVideoPaths because onActivityResult
                                // reads the recording from there.
                                String key = Tools.getRandomString(16) + "VIDEO_ORIGINAL.mp4";
                                imageVideoPaths = BaseData.WANWANPATH + key;
                                File file = new File(BaseData.WANWANPATH, key);
                                Intent intent;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    intent = new Intent();
                                    //写入数据
                                    ContentValues contentValues = new ContentValues(1);
                                    contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                                    //添加标志位
                                    intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                                    //设置Action为视屏
                                    intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                                    //设置Provide
                                    pictureUri = FileProvider.getUriForFile(mContext, "com.brabenor.youjiang.fileprovider", file);
                                } else {
                                    intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                    pictureUri = Uri.fromFile(file);
                                }
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
                                startActivityForResult(intent, REQUEST_CODE_VIDEO_CAPTURE);
                            } else {
                                ToastUtil.show("请允许录音，摄像头权限");
                            }
                        }
                    }).check();
                    break;
                case LOCAL_VIDEO:
                    // Opens the system picker for any video. onActivityResult turns the returned
                    // Uri into a file path with GetPathFromUri4kitkat.
                    Intent intent = new Intent();
                    intent.setType("video/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent, REQUEST_CODE_VIDEO_CONTENT);
                    break;
                case BLOCK_THIS_USER:
                    OnceAgainConfirmation();
                    break;
                case DETELE_SHIELDING_ID:
                    isShielding(true);
                    break;
                case copyId:
                    // Copies the text of the row at mPosition to the clipboard.
                    Tools.onClickCopy(WPTLeaveMessageActivity.this.mContext, messageList.get(mPosition).getMsg());
                    break;
            }
            dialogBottomUtil.close();
        }
    };

    public String imageVideoPaths;
    private Uri pictureUri;
    /**
     * Request codes checked in onActivityResult to tell a picked video from a recorded one.
     */
    private final int REQUEST_CODE_VIDEO_CONTENT = 0x101;
    private final int REQUEST_CODE_VIDEO_CAPTURE = 0x102;
    private DialogBottomConfirm bottomDialog;
    private DialogBottomUtil dialogBottomUtil;

    @OnClick(R.id.btn_error_refresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_error_refresh:
                // Retrying reloads from scratch only when online; tapping while offline does
                // nothing.
                if (NetworkUtils.isConnected()) {
                    getMessageLists(true);
                }
                break;
        }
    }

    @Override
    public void finish() {
        // The keyboard is hidden first, before the window goes away.
        KeyboardUtil.hide(this);
        super.finish();
    }

    @Override
    public void leftControlHandle() {
        super.leftControlHandle();
        // strLast is whatever getMsg returns for the last row; after a notice row it is the notice
        // text.
        if (messageList != null && messageList.size() > 0) {
            strLast = messageList.get(messageList.size() - 1).getMsg();
        } else {
            strLast = "";
        }
        Intent intent = new Intent();
        intent.putExtra("isDetele", isDetele);
        intent.putExtra("isNew", isNew);
        intent.putExtra("isReader", isReader);
        intent.putExtra("strLast", strLast);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Loads the page of history older than lastId when the user pulls down.
     */
    public void getChatContent() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("lastId", lastId + "");
        map.put("uri", userUri);
        YJHttpManager.getInstance().getRequest(mContext,
                RequestConfig.GENERAL_COMMENT_GET_MESSAGE_CHAT_LIST, map, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) {
                        mListview.stopRefresh();
                        if (result.getCode() == 0) {
                            Type type = new TypeToken<ChatMessageBean>() {
                            }.getType();
                            ChatMessageBean chatActivityBean = mGson.fromJson(result.getString(), type);
                            // Older items go in at the front, and lastId moves to the new oldest
                            // id. Selecting index size-1 puts the last added item in view, so the
                            // list stays near what the user was reading instead of jumping to the
                            // top. For example, 15 added items select index 14.
                            if (chatActivityBean.getData().getMsg_data().size() > 0) {
                                lastId = chatActivityBean.getData().getMsg_data().get(0).getId();
                                messageList.addAll(0, chatActivityBean.getData().getMsg_data());
                                mAdapter.notifyDataSetChanged();
                                mListview.setSelection(chatActivityBean.getData().getMsg_data().size() - 1);
                            }
                            // Once the server reports the end, pulling down is turned off for good
                            // on this screen.
                            if (chatActivityBean.getData().isIs_end()) {
                                mListview.setPullRefreshEnable(false);
                            }
                        } else {
                            if (TextUtils.isEmpty(result.getMsg()))
                                return;
                            ToastUtil.show(result.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取留言列表
     */
    public void getMessageLists(boolean isRefresh) {
        // The IM token from DurationImManager goes along with the peer uri for the first page.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("uri", userUri);
        map.put("token", DurationImManager.INSTANCE.getImToken().getToken());
        // A refresh clears both lists before the request, so while it runs the chat is empty, and
        // notice rows left from before are dropped too.
        if (isRefresh) {
            codeList.clear();
            messageList.clear();
        }
        YJHttpManager.getInstance().getRequest(mContext,
                RequestConfig.GENERAL_COMMENT_GET_MESSAGE_LIST, map, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) {
                        mListview.stopRefresh();
                        if (result.getCode() == 0) {
                            Type type = new TypeToken<MessageBean>() {
                            }.getType();
                            MessageBean messageBean = mGson.fromJson(result.getString(), type);
                            isReader = true;
                            List<MessageBean.DataBean.MsgDataBean> data = messageBean.getData().getMsg_data();
                            if (isRefresh) {
                                // A first page with fewer than 20 items is taken to be the whole
                                // history, so pulling down for older pages is turned off.
                                if (data.size() < 20) {
                                    mListview.setPullRefreshEnable(false);
                                }
                                // The adapter is told whether either side is an official account
                                // and which uris are self and peer, so it can render each row.
                                mAdapter.isOfficial(messageBean.getData().getUserInfo().isOfficial() || messageBean.getData().getSelfInfo().isOfficial());
                                mAdapter.setUri(messageBean.getData().getSelfInfo().getUri(), messageBean.getData().getUserInfo().getUri());
                                if (data.size() > 0) {
                                    lastId = data.get(0).getId();
                                    messageList.addAll(0, messageBean.getData().getMsg_data());
                                }
                            }
                            // Non-zero connect_status means sending is restricted. A notice row
                            // with that status as id replaces any row with the same id, and the
                            // input is hidden. Status 1503 also sets isShielding, so the menu
                            // offers unblocking.
                            if (messageBean.getData().getConnect_status() != 0) {
                                if (messageBean.getData().getConnect_status() == 1503) {
                                    isShielding = true;
                                }
                                // 证明有发送限制
                                txtMessageHint.setText(messageBean.getData().getMiddle_msg());
                                MessageBean.DataBean.MsgDataBean data1 = new MessageBean.DataBean.MsgDataBean();
                                data1.setContent_type("code");
                                data1.setMsg_type("code");
                                data1.setId(messageBean.getData().getConnect_status());
                                data1.setMsg(messageBean.getData().getMiddle_msg());
                                messageList.remove(getData("" + messageBean.getData().getConnect_status()));
                                codeList.remove(getData("" + messageBean.getData().getConnect_status()));
                                messageList.add(data1);
                                codeList.add(data1);
                                mListview.setPullLoadEnable(false);
                                input.setVisibility(View.GONE);
                                mAdapter.notifyDataSetChanged();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 因为listview的数量需要在notify之后才会计算，所以此处延迟一点，等notify执行完再把listview的item移动到底部
                                        mListview.setSelection(messageList.size());
                                    }
                                }, 200);
                            } else {
                                // Status 0 lifts every restriction: all notice rows go and the
                                // input is shown again.
                                if (codeList.size() > 0) {
                                    messageList.removeAll(codeList);
                                }
                                codeList.clear();
                                mListview.setPullLoadEnable(false);
                                input.setVisibility(View.VISIBLE);
                                if (isRefresh) {
                                    input.setVisibility(View.VISIBLE);
                                }
                                mAdapter.notifyDataSetChanged();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 因为listview的数量需要在notify之后才会计算，所以此处延迟一点，等notify执行完再把listview的item移动到底部
                                        mListview.setSelection(messageList.size());
                                    }
                                }, 200);
                            }
                        } else if (result.getCode() == -1) {
                            ToastUtil.show(getString(R.string.check_network_connection));
                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                        if (isRefresh) {
                            // The no-network view is shown only when a refresh failed with code -1
                            // and there is nothing to show. Otherwise the list is made visible.
                            if (result.getCode() == -1&&messageList.size()==0) {
                                llNoNetwork.setVisibility(View.VISIBLE);
                                input.setVisibility(View.GONE);
                            } else {
                                llNoNetwork.setVisibility(View.GONE);
                                mListview.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

    }

    /**
     * Sends one message over the socket. The ack handled in onCreate is matched by the msgIdentity
     * set here from the hash id. For text, msg is the string; for image and video it is the bean
     * object, which Gson serializes as nested JSON.
     */
    public void postAddMessage(WptBaseMessage wptBaseMessage, final int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uri", userUri);
        map.put("msgIdentity", wptBaseMessage.getMsg_hash_id());
        map.put("content_type", wptBaseMessage.getContentType());
        switch (wptBaseMessage.getContentType()) {
            case "text":
                map.put("msg", ((SendTextMessage) wptBaseMessage.getMessage()).getMsg());
                break;
            case "image":
                map.put("msg", ((SendImageBean) wptBaseMessage.getMessage()).getMsg());
                break;
            case "media":
                map.put("msg", ((SendVideoMessage) wptBaseMessage.getMessage()).getMsg());
                break;
        }
        long time = System.currentTimeMillis() / 1000;
        // The frame gets a random 32-character id and the time in whole seconds, for example
        // 1700000000123 ms becomes "1700000000".
        DsActionBean<Map<String, Object>> dsData = new DsActionBean<>("", map, StringUtil.getRandomString(32), null, time + "", IM_SOCKET_TOPIC);
        DurationImManager.INSTANCE.sendMessage(new Gson().toJson(dsData));
        final MessageBean.DataBean.MsgDataBean sendingBean = sendingBeanMap.get(wptBaseMessage.getMsg_hash_id());
        // The frame is handed to the socket manager even when offline. The bubble is then marked
        // failed at once instead of waiting for the timeout.
        if (!NetworkUtils.isConnected()) {
            sendingBean.setLoad_type(2);
            mAdapter.notifyDataSetChanged();
            ToastUtil.show(getString(R.string.check_network_connection));
        } else {
            // 开启发送消息10秒后超时计时的定时器
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing() && !isDestroyed()) {
                        if (sendingBean.getLoad_type() == 1) {
                            sendingBean.setLoad_type(2);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }, DELAY_MILLISECONDS);
        }

    }

    @Override
    public void onBackPressed() {
        // Builds the same result intent as leftControlHandle, then lets the normal back handling
        // finish the screen.
        if (messageList != null && messageList.size() > 0) {
            strLast = messageList.get(messageList.size() - 1).getMsg();
        } else {
            strLast = "";
        }
        Intent intent = new Intent();
        intent.putExtra("isDetele", isDetele);
        intent.putExtra("isNew", isNew);
        intent.putExtra("isReader", isReader);
        intent.putExtra("strLast", strLast);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_leave_message;
    }

    private void showHintMessage(String msg) {
        // The input panel is collapsed first so the bottom dialog is not drawn under it. The
        // dialog is built once and reused.
        input.setInputMode(ChatInput.InputMode.NONE);
        if (bottomDialog == null)
            bottomDialog = new DialogBottomConfirm(mContext);
        bottomDialog.open(msg);
    }

    /**
     * 屏蔽好友
     */
    public void isShielding(final boolean isRemove) {
        // Offline calls stop with a toast and send no request.
        if (!NetworkUtils.isConnected()) {
            ToastUtil.show(getString(R.string.check_network_connection));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("uri", userUri);//好友uri
        if (isRemove)
            map.put("action", "del");
        else
            map.put("action", "add");
        YJHttpManager.getInstance().getRequest(mContext,
                RequestConfig.GENERAL_COMMENT_POST_SHIELDING, map, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) {
                        if (result.getCode() == 0) {
                            // Unblocking removes only the row with id 1503. A 1505 row added by
                            // eventBusHandler stays until that event reverses it.
                            if (isRemove) {
                                input.setVisibility(View.VISIBLE);
                                messageList.remove(getData("1503"));
                                codeList.remove(getData("1503"));
                                isShielding = false;
                                ToastUtil.show("已取消屏蔽");
                            } else {
                                input.setVisibility(View.GONE);
                                // Blocking appends a 1503 notice row without checking for an
                                // existing one, and hides the input.
                                MessageBean.DataBean.MsgDataBean data1 = new MessageBean.DataBean.MsgDataBean();
                                data1.setContent_type("code");
                                data1.setMsg_type("code");
                                data1.setId(1503);
                                data1.setMsg(getString(R.string.shielding_user));
                                messageList.add(data1);
                                codeList.add(data1);
                                isShielding = true;
                            }
                            mAdapter.notifyDataSetChanged();
                            mListview.smoothScrollToPosition(messageList.size());
                        } else {
                            ToastUtil.show(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Linear search of codeList only, comparing ids as strings. Returns the first match, or null
     * when none matches.
     */
    public MessageBean.DataBean.MsgDataBean getData(String id) {
        for (int i = 0; i < codeList.size(); i++) {
            if (("" + codeList.get(i).getId()).equals(id)) {
                return codeList.get(i);
            }
        }
        return null;
    }

    /**
     * ChatView callbacks that this screen leaves empty; its updates come from the socket listener
     * and the HTTP callbacks instead.
     */
    @Override
    public void reqMsgListData(List<WptBaseMessage> data, boolean isRefreshData) {

    }

    @Override
    public void receiveMessage(List<WptBaseMessage> data) {

    }

    @Override
    public void sendFail(SendFailBean sendFailBean) {

    }

    @Override
    public void refuseMsg(RefuseBean refuseBean) {

    }

    @Override
    public void setStaffInfo(ChannelStaffBean.DataBean staffInfo) {

    }

    @Override
    public void setUserInfo(ChannelUserBean.DataBean userInfo) {

    }

    @Override
    public void userHandleSuc(int type) {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        getChatContent();
    }

    @Override
    public void sendText() {
        // The input is cleared even when the trimmed text was empty and nothing was sent.
        sendText(input.getText().toString().trim());
        input.setText("");
    }

    public void sendText(String text) {
        // Empty text is ignored. Otherwise sendMessage adds the bubble and posts it at once, since
        // text needs no upload.
        if (TextUtils.isEmpty(text)) return;
        TextMessage textMessage = new TextMessage();
        SendTextMessage textbean = new SendTextMessage();
        textbean.setMsg(text);
        textbean.setUri(userUri);
        textbean.setContent_type("text");
        textMessage.setMessage(textbean);
        sendMessage(textMessage, false);
    }

    @Override
    public void sendImage() {
        // The token is requested again, but the request runs in the background, so the upload
        // below may still start with the earlier value.
        getImagToken();
        // Up to 9 images can be picked. The shared Bimp.tempSelectBitmap list is rebuilt to match
        // the picked paths before the upload starts.
        new ImageChooseUtil(this).choosePic(9, new ImageChooseUtil.ChooseImageCallback() {
            @Override
            public void chooseImage(ArrayList<String> mSelectPath) {
                WPTLeaveMessageActivity.this.mSelectPath = mSelectPath;

                Bimp.tempSelectBitmap.clear();
                for (int i = 0; i < mSelectPath.size(); i++) {
                    ImageItem takePhoto = new ImageItem();
                    takePhoto.setImagePath(mSelectPath.get(i));
                    Bimp.tempSelectBitmap.add(takePhoto);
                }
                uploadImage(mSelectPath);
            }
        });
    }

    @Override
    public void sendVideo() {
        // Offers recording and picking a local video; moreClickListener handles the choice.
        dialogBottomUtil.addData(getString(R.string.video_string), R.color.color_333333, VIDEO_STRING);
        dialogBottomUtil.addData(getString(R.string.local_video), R.color.color_333333, LOCAL_VIDEO);
        dialogBottomUtil.open();
    }

    @Override
    public void scrollToBottom() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 因为listview的数量需要在notify之后才会计算，所以此处延迟一点，等notify执行完再把listview的item移动到底部
                mListview.smoothScrollToPosition(messageList.size());
            }
        }, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The input panel is collapsed whatever the result. Cancelled or unknown results do
        // nothing else.
        input.setInputMode(ChatInput.InputMode.NONE);
        if (requestCode == REQUEST_CODE_VIDEO_CONTENT && resultCode == RESULT_OK) {
            String path = GetPathFromUri4kitkat.getPath(mContext, data.getData());
            uploadVideo(path);
        } else if (requestCode == REQUEST_CODE_VIDEO_CAPTURE && resultCode == RESULT_OK) {
            // A recording is read from the path chosen before launch, because with EXTRA_OUTPUT
            // the camera writes to that file rather than returning it in the result.
            uploadVideo(imageVideoPaths);
        }
    }

    /**
     * Checks the file, adds a pending bubble, gets an upload token, uploads, and on success calls
     * sendMessage again with isSend true to post the final message. Any exception before the token
     * request is handled shows the path error toast.
     */
    public void uploadVideo(String videoPathTemp) {
        try {
            HashMap<String, String> videoInfoMap = MediaUtil.getVideoInfo(videoPathTemp);
            if (TextUtils.isEmpty(videoPathTemp)) {
                ToastUtil.show("获取文件路径出错");
                return;
            }
            long videoTime = MediaUtil.getVideoTime(videoPathTemp);
            // Clips whose measured length is under 1000 are refused before any bubble is added.
            if (videoTime < 1000) {
                ToastUtil.show("视频过短");
                return;
            }
            VideoMessage videoMessage = new VideoMessage();
            MsgVideoBean videoBean = new MsgVideoBean();
            videoBean.setMediaPath(videoPathTemp);
            videoBean.setMediaImg(videoPathTemp);
            videoMessage.setMessage(videoBean);

            LocalVideoBean localVideoBean = new LocalVideoBean();
            // Width or height that is missing or not a number parses to 0. If either is 0, both
            // become 400; for example "1280" and "" give 1280 × 0 = 0, so 400 × 400 is used.
            int videoWidth = parseIntVideo(videoInfoMap.get("width"));
            int videoHeight = parseIntVideo(videoInfoMap.get("height"));
            if (videoWidth * videoHeight == 0) {
                videoWidth = 400;
                videoHeight = 400;
            }

            localVideoBean.setMediaPath(videoPathTemp);
            localVideoBean.setMediaImg(videoPathTemp);
            localVideoBean.setWidth(videoWidth);
            localVideoBean.setHeight(videoHeight);

            videoMessage.setLocalVideo(localVideoBean);

            // sendMessage adds the pending bubble but does not post it yet, because the content
            // type is "media".
            final String msg_hash_id = sendMessage(videoMessage, false);
            if (!NetworkUtils.isConnected()) {
                ToastUtil.show(getString(R.string.check_network_connection));
                // When offline, the new bubble is found by the index stored just now and marked
                // failed; no upload is tried.
                messageList.get(sendingMsgMap.get(msg_hash_id)).setLoad_type(2);
                mAdapter.notifyDataSetChanged();
                return;
            }
            // This is messageList.size() right after the append; the same int keys the upload in
            // sendInVideo and its removal in the callback.
            final int videoMessagePosition = messageList.size();
            final int finalVideoWidth = videoWidth;
            final int finalVideoHeight = videoHeight;
            YJHttpManager.getInstance().getRequest(mContext,
                    RequestConfig.GENERAL_GET_MESSAGE_VIDEO_TOKEN, new YJHttpManager.YJHttpCallback() {
                        @Override
                        public void onHttpResponse(YJHttpResult result) throws Exception {
                            // With no token response, the message is marked failed (2) and dropped
                            // from sendLocalMsgMap, so no upload starts.
                            if (result == null || result.getString() == null) {
                                sendLocalMsgMap.get(msg_hash_id).setSendStatus(2);
                                sendLocalMsgMap.remove(msg_hash_id);
                                return;
                            }
                            JSONObject jsonObject = ReqJsonParse.jsonToJson(new JSONObject(result.getString()), "data");
                            String uptoken = ReqJsonParse.jsonToStr(jsonObject, "uptoken");
                            // 上传视频
                            ChatVideoUpload chatVideoUpload = new ChatVideoUpload(new ChatVideoUpload.VideoUploadCallback() {
                                @Override
                                public void onUploadResult(boolean isSuccess, final String msg_hash_id, final String key) {
                                    // The upload reports through a callback, and the list and
                                    // adapter are only touched after moving to the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            WptBaseMessage wptBaseMessage = sendLocalMsgMap.get(msg_hash_id);
                                            sendInVideo.remove(Integer.valueOf(videoMessagePosition));
                                            // Success needs a returned key and a still-pending
                                            // VideoMessage. The new message stores the key and a
                                            // first-frame thumbnail sized to the clip; for key
                                            // "abc" at 400×400 the key field becomes
                                            // "proto_abc?vframe/jpg/offset/1/w/400/h/400".
                                            if (!TextUtils.isEmpty(key) && (wptBaseMessage != null && wptBaseMessage instanceof VideoMessage)) {
                                                wptBaseMessage.setSendStatus(1);
                                                SendVideoMessage asyVideoMessage = new SendVideoMessage();
                                                asyVideoMessage.setContent_type("media");
                                                asyVideoMessage.setUri(userUri);

                                                SendVideoMessage.MsgBean videoMsgBean = new SendVideoMessage.MsgBean();
                                                videoMsgBean.setKey("proto_" + key + "?vframe/jpg/offset/1/w/" + finalVideoWidth + "" + "/h/" + finalVideoHeight);
                                                videoMsgBean.setMediaImg("https://media.example/" + key + "?vframe/jpg/offset/1/w/" + finalVideoWidth + "" + "/h/" + finalVideoHeight);
                                                String keyName = "https://media.example/" + key;
                                                videoMsgBean.setMediaPath(keyName);
                                                asyVideoMessage.setMsg(videoMsgBean);
                                                sendLocalMsgMap.remove(msg_hash_id);
                                                wptBaseMessage.setMessage(asyVideoMessage);
                                                // Sending with isSend true keeps the existing hash
                                                // id and bubble and only posts over the socket, so
                                                // the ack updates that same bubble.
                                                sendMessage(wptBaseMessage, true);
                                            } else {
                                                // 本地消息状态变更
                                                wptBaseMessage.setSendStatus(2);
                                                sendLocalMsgMap.remove(msg_hash_id);
                                                sendingBeanMap.get(msg_hash_id).setLoad_type(2);
                                                mAdapter.notifyDataSetChanged();
                                                sendingMsgMap.get(msg_hash_id);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(final String msg_hash_id, final double progress) {
                                    // Progress arrives as a fraction, and uploadProgress turns it
                                    // into a percentage on the bubble.
                                    uploadProgress(progress, msg_hash_id);
                                }
                            });
                            sendInVideo.put(videoMessagePosition, chatVideoUpload);
                            chatVideoUpload.uploadVideo(videoPathTemp, uptoken, msg_hash_id);
                        }
                    });
        } catch (Exception e) {
            ToastUtil.show("获取文件路径出错");
            e.printStackTrace();
        }
    }


    /**
     * Returns 0 for null or non-numeric text, since Integer.parseInt throws NumberFormatException
     * for both. uploadVideo then falls back to 400×400.
     */
    private int parseIntVideo(String value) {
        int parsed = 0;
        try {
            parsed = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return parsed;
    }

    /**
     * Adds one pending bubble per path, then starts one batch upload keyed by hash id. Each
     * finished image is posted separately through sendMessage with isSend true.
     */
    public void uploadImage(final ArrayList<String> mSelectPath) {
        if (mSelectPath == null || mSelectPath.isEmpty()) return;
        HashMap<String, String> messageMap = new HashMap<>();
        if (!mSelectPath.isEmpty() && mSelectPath != null) {
            for (int i = 0; i < mSelectPath.size(); i++) {
                SendImageMessage imageMessage = new SendImageMessage();
                MsgImageBean imageBean = new MsgImageBean();
                imageBean.setImage_url(mSelectPath.get(i));
                imageMessage.setMessage(imageBean);
                final String msg_hash_id = sendMessage(imageMessage, false);
                if (!TextUtils.isEmpty(msg_hash_id)) {
                    messageMap.put(msg_hash_id, mSelectPath.get(i));
                    // Offline, every bubble is marked failed. On the last path the method shows
                    // one toast and returns before uploading; for 3 paths that means 3 failed
                    // bubbles, one toast and no upload.
                    if (!NetworkUtils.isConnected()) {
                        messageList.get(sendingMsgMap.get(msg_hash_id)).setLoad_type(2);
                        if (i == mSelectPath.size() - 1) {
                            ToastUtil.show(getString(R.string.check_network_connection));
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
        }

        ImageUpload.getInstance().uploadImages(mContext, messageMap, uploadImgToken, new ImageUpload.ImageUploadListener() {
            @Override
            public void ImageUploadCallback(final String msg_hash_id, String netPath, final String url, final float percentage) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final WptBaseMessage wptBaseMessage = sendLocalMsgMap.get(msg_hash_id);
                        // Callbacks for messages no longer in sendLocalMsgMap are ignored.
                        if (wptBaseMessage == null) return;
                        // A percentage up to 1 is progress. Any larger value means the upload
                        // ended, successfully when a url is given.
                        if (percentage <= 1) {
                            uploadProgress(percentage, msg_hash_id);
                            return;
                        }
                        if (!TextUtils.isEmpty(url) && wptBaseMessage instanceof SendImageMessage) {
                            wptBaseMessage.setSendStatus(1);
                            // The rotation fragment keeps mediaId from the last "-W" on, without
                            // the dash. For a mediaId "x-W300-H200" the url gets
                            // "?imageMogr2/auto-orient#W300-H200". With no "-W", lastIndexOf gives
                            // -1 and the whole mediaId is used; any exception leaves the fragment
                            // empty.
                            String mediaId = Tools.createServerId(((SendImageMessage) wptBaseMessage).getMessage().getImage_url(), netPath);
                            String imageRotate = "";
                            try {
                                imageRotate = "?imageMogr2/auto-orient#" + mediaId.substring(mediaId.lastIndexOf("-W") + 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            SendImageBean imageBean = new SendImageBean();
                            SendImageBean.MsgBean imageMMsgBean = new SendImageBean.MsgBean();
                            imageMMsgBean.setMedia_id(mediaId);
                            imageMMsgBean.setImage_url(url + imageRotate);
                            imageBean.setContent_type("image");
                            imageBean.setUri(userUri);
                            imageBean.setMsg(imageMMsgBean);
                            wptBaseMessage.setMessage(imageBean);
                            // isSend true reuses the hash id and bubble and only posts the final
                            // image message.
                            sendMessage(wptBaseMessage, true);
                        } else {
                            // An ended upload with no url counts as a failure: a network toast,
                            // and the message and its bubble are marked failed.
                            ToastUtil.show(getString(R.string.check_network_connection));
                            if (wptBaseMessage != null) {
                                // 本地消息状态变更
                                wptBaseMessage.setSendStatus(2);
                                sendingBeanMap.get(wptBaseMessage.getMsg_hash_id()).setLoad_type(2);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
            }
        });
    }

    private void uploadProgress(double progress, String msg_hash_id) {
        // The fraction is scaled and cut to an int, so 0.537 becomes 53. The bubble is found
        // through sendingBeanMap, so a shift in positions does not matter.
        sendingBeanMap.get(msg_hash_id).setLoading((int) (progress * 100));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Works in two modes. With isSend false it adds a pending bubble and posts only text. With
     * isSend true it adds no bubble and posts uploaded images and videos. It returns the hash id,
     * or "" for a null message.
     */
    private String sendMessage(WptBaseMessage wptBaseMessage, boolean isSend) {
        if (wptBaseMessage == null)
            return "";
        // The hash id is created only once, so a message passed through twice keeps the id its
        // bubble and ack are matched by.
        if (TextUtils.isEmpty(wptBaseMessage.getMsg_hash_id())) {
            wptBaseMessage.setSelf(true);
            wptBaseMessage.setMsg_hash_id(Tools.getRandomString(32));
        }
        // Every call resets the status to 3 and stores the message under its hash id, replacing
        // any earlier entry.
        wptBaseMessage.setSendStatus(3);
        sendLocalMsgMap.put(wptBaseMessage.getMsg_hash_id(), wptBaseMessage);
        if (!isSend) {
            MessageBean.DataBean.MsgDataBean messageBean = new MessageBean.DataBean.MsgDataBean();
            messageBean.setContent_type(wptBaseMessage.getContentType());
            messageBean.setMsg_type("self");
            // The bubble shows a fixed "just now" label, because it has no server time until it is
            // reloaded.
            messageBean.setSend_time("刚刚");
            messageBean.setLoad_type(1);

            switch (wptBaseMessage.getContentType()) {
                case "text":
                    messageBean.setContent_type("text");
                    messageBean.setMsg(((SendTextMessage) wptBaseMessage.getMessage()).getMsg());
                    break;
                case "image":
                    // For images, msg holds the local image path, which sendAgain later reads to
                    // upload the file again.
                    messageBean.setMsg(((MsgImageBean) wptBaseMessage.getMessage()).getImage_url());
                    messageBean.setContent_type("image");
                    break;
                case "media":
                    MsgVideoBean videoBean = (MsgVideoBean) wptBaseMessage.getMessage();
                    MessageBean.DataBean.MsgDataBean.MediaMsgBean mediaMsgBean = new MessageBean.DataBean.MsgDataBean.MediaMsgBean();
                    mediaMsgBean.setKey(videoBean.getKey());
                    mediaMsgBean.setMediaImg(videoBean.getMediaImg());
                    mediaMsgBean.setMediaPath(videoBean.getMediaPath());
                    messageBean.setMedia_msg(mediaMsgBean);
                    messageBean.setContent_type("media");
                    // A video bubble is marked failed when offline. Image bubbles are marked by
                    // uploadImage instead.
                    if (!NetworkUtils.isConnected()) {
                        messageBean.setLoad_type(2);
                    }
                    break;
            }
            messageList.add(messageBean);
            mAdapter.notifyDataSetChanged();
            mListview.smoothScrollToPosition(messageList.size());
            // Records the bubble's index and the bubble itself under its hash id. Later socket
            // acks, upload progress, upload failures and the send timeout locate the bubble
            // through sendingBeanMap.
            sendingMsgMap.put(wptBaseMessage.getMsg_hash_id(), messageList.size() - 1);
            sendingBeanMap.put(wptBaseMessage.getMsg_hash_id(), messageBean);
            // Text goes out at once. Images and videos are posted later, after their upload, by
            // the else branch below.
            if (wptBaseMessage.getContentType().equals("text")) {
                postAddMessage(wptBaseMessage, messageList.size() - 1);
            }
        } else {
            if (wptBaseMessage.getMessage() instanceof SendVideoMessage) {
                postAddMessage(wptBaseMessage, sendingMsgMap.get(wptBaseMessage.getMsg_hash_id()));
            } else if (wptBaseMessage.getMessage() instanceof SendImageBean) {
                postAddMessage(wptBaseMessage, sendingMsgMap.get(wptBaseMessage.getMsg_hash_id()));
            }
        }
        return wptBaseMessage.getMsg_hash_id();
    }


    public void getImagToken() {
        // Posts with no body parameters and the user-agent headers from Tools.createUAMap. Only a
        // "0" code stores data.Authorization as the upload token; errors and bad JSON are only
        // logged.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        HashMap headerMap = Tools.createUAMap(mContext);
        OkHttpUtils.post().url(RequestConfig.GENERAL_GET_MESSAGE_IMG_TOKEN).params(linkedHashMap)
                .headers(headerMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.e("e", e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (ReqJsonParse.jsonToStr(jsonObject, "code").equals("0")) {
                        JSONObject data = ReqJsonParse.jsonToJson(jsonObject, "data");
                        String token = ReqJsonParse.jsonToStr(data, "Authorization");
                        uploadImgToken = token;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusHandler(ImIsBlackEvent event) {
        if (event == null) return;
        if (event.isBlack()) {
            MessageBean.DataBean.MsgDataBean data1 = new MessageBean.DataBean.MsgDataBean();
            data1.setContent_type("code");
            data1.setMsg_type("code");
            data1.setId(1505);
            data1.setMsg(getString(R.string.shielding_user));
            messageList.add(data1);
            codeList.add(data1);
            mAdapter.notifyDataSetChanged();
            mListview.smoothScrollToPosition(messageList.size());
        } else {
            input.setVisibility(View.VISIBLE);
            messageList.remove(getData("1505"));
            codeList.remove(getData("1505"));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancelMessage(CancelSucBean cancelSucBean) {

    }

    /**
     * Poll task that startLooper schedules on IMLooperExecutor. It fetches new messages for
     * userUri and appends them to the end of the list.
     */
    public class NewMessageTask extends IMLooperTask {
        private Map<String, String> params;

        public NewMessageTask(Context context) {
            super(context);
            params = new HashMap<>();
        }

        @Override
        public void onTaskExecute(Context context) {
            // String.valueOf turns a null userUri into the text "null", so only an empty uri skips
            // the poll. The same params map is reused on each run.
            if (TextUtils.isEmpty(String.valueOf(userUri))) return;
            params.put("uri", String.valueOf(userUri));
            YJHttpManager.getInstance().getRequest(context, RequestConfig.GENERAL_COMMENT_GET_NEW_CHAT_CONTENT,
                    params, NewChatMessage.class,
                    new YJHttpManager.YJHttpCallback() {
                        @Override
                        public void onHttpResponse(YJHttpResult result) {
                            if (result.getCode() == 0) {
                                if (result.getObject() != null) {
                                    NewChatMessage messageBean = (NewChatMessage) result.getObject();
                                    // New messages go at the end and the list scrolls down after
                                    // 100 ms, the same way pushed socket messages are handled.
                                    if (messageBean.getData().getMsg_data().size() > 0) {
                                        messageList.addAll(messageBean.getData().getMsg_data());
                                        mAdapter.notifyDataSetChanged();
                                        mListview.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mListview.smoothScrollToPosition(messageList.size());
                                            }
                                        }, 100);
                                    }
                                }
                            }
                        }
                    });
        }
    }
}
