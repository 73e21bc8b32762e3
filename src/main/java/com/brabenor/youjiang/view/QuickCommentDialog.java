/*
 * Shows a bottom-anchored comment box for the item at `uri`, posts the text to `comment/add` and
 * passes the parsed `VideoComment` to the registered listener. Typing '@' or tapping the at icon
 * opens a user chooser fragment. While the chooser is open, `toAtUser` stops the keyboard-hide
 * callback from dismissing the dialog. After the chooser returns, a delayed runnable clears that
 * flag. The send button is clickable only while there is text and no request is running. Register
 * the listener before a comment can succeed, because a successful response calls it directly.
 */
package com.brabenor.youjiang.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.KeyboardUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.BaseDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_record.activity.ChooseUserActivity;
import com.brabenor.youjiang.databinding.DialogQuickCommentBinding;
import com.brabenor.youjiang.model.VideoComment;

import java.util.HashMap;

public class QuickCommentDialog extends BaseDialog {
    public static final int REQUEST_AT_USER = 256;
    private DialogQuickCommentBinding bind;
    private Activity activity;
    private int type;
    private String uri;
    /**
     * Sent as `cid`. It stays empty, meaning a top-level comment, unless `setReplyUser` supplies
     * an id.
     */
    private String replyId = "";
    private Handler handler = new Handler();
    /**
     * True from the chooser attaching until 1300 ms after it returns. While it is true, a keyboard
     * hide does not close the dialog.
     */
    private boolean toAtUser;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            toAtUser = false;
        }
    };

    private ChooseUserActivity.AtUserFragment.OnRequestAtUserListener atUserListener = new ChooseUserActivity.AtUserFragment.OnRequestAtUserListener() {
        @Override
        public void onAttach() {
            // Cancelling a clear still pending from an earlier chooser return keeps that clear
            // from resetting the flag while a new chooser is open.
            toAtUser = true;
            handler.removeCallbacks(runnable);
        }

        @Override
        public void onRequestSuccess(Intent data) {
            // The edit text takes the chosen user from the result intent and inserts it into the
            // comment.
            bind.etComment.onActivityResult(data);
            KeyboardUtil.show(activity);
            setUpToAtUser();
        }

        @Override
        public void onRequestCanceled() {
            KeyboardUtil.show(activity);
            setUpToAtUser();
        }
    };
    private OnCommentAddedListener onCommentAddedListener;

    public QuickCommentDialog(Activity activity, String uri, int type) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
        this.uri = uri;
        this.type = type;

        // Inflated with no parent, so the window attributes set below decide the dialog's size.
        bind = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_quick_comment, null, false);
        setContentView(bind.getRoot());

        bind.emojiView.setOnEmojiSelectListener(s -> bind.etComment.append(s));
        bind.ivAt.setOnClickListener(v -> startAtUserActivity());
        bind.btnSend.setOnClickListener(v -> addComment(bind.etComment.getContent()));
        // The field starts empty, so sending starts disabled until `afterTextChanged` sees text.
        bind.btnSend.setClickable(false);

        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(lp);
        getWindow().setWindowAnimations(0);
        // Asks for the keyboard to show as soon as the dialog opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        bind.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A single typed '@' opens the user chooser
                if (before == 0 && count == 1 && s.charAt(start) == '@') {
                    // `before == 0 && count == 1` means exactly one character was inserted with
                    // nothing replaced. Pasting "@ab" gives `count == 3` and opens no chooser.
                    startAtUserActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Gold and clickable for any non-empty text, grey and unclickable when cleared.
                // This also runs after a successful send empties the field.
                if (s.length() > 0) {
                    bind.btnSend.setTextColor(getContext().getResources().getColor(R.color.gold));
                    bind.btnSend.setClickable(true);
                } else {
                    bind.btnSend.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                    bind.btnSend.setClickable(false);
                }
            }
        });

        KeyboardUtil.addSoftKeyBoardListener(activity, new KeyboardUtil.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyBoardShow(int height, ViewTreeObserver.OnGlobalLayoutListener listener) {

            }

            @Override
            public void onKeyBoardHide(int height, ViewTreeObserver.OnGlobalLayoutListener listener) {
                // The keyboard hides while the chooser covers the screen, and the dialog must
                // survive that.
                if (toAtUser) {
                    return;
                }
                // Hiding the keyboard in any other case closes the dialog. The layout listener is
                // removed first so it stops firing for this dialog.
                KeyboardUtil.removeSoftkeyBoardListener(activity, listener);
                dismiss();
            }
        });
        bind.etComment.requestFocus();
    }

    // Keeps the dialog open while the keyboard comes back after choosing a user
    private void setUpToAtUser() {
        // The keyboard reopened by the chooser callbacks may report a hide during its transition.
        // The flag stays set for 1300 ms to cover that.
        handler.postDelayed(runnable, 1300);
    }

    private void startAtUserActivity() {
        ChooseUserActivity.AtUserFragment.launch(activity.getFragmentManager(), atUserListener);
    }

    private void addComment(String content) {
        // Blocks repeated taps while the request runs. `onFinish` makes the button clickable
        // again.
        bind.btnSend.setClickable(false);
        // Content is cut to its first 256 characters. For example, a 300-character comment is sent
        // as characters 0 to 255.
        if (content.length() > 256) {
            content = content.substring(0, 256);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("uri", uri);
        params.put("content", content);
        params.put("cid", replyId);
        params.put("commentType", String.valueOf(type));

        RetrofitUtil.post(getContext(), "comment/add", params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel data) {
                if (data.code == 0) {
                    // `data.data` is turned back into a string and parsed by Gson into a
                    // `VideoComment`.
                    VideoComment comment = new Gson().fromJson(data.data.toString(), VideoComment.class);
                    onCommentAddedListener.onCommentAdded(uri, comment);
                    ToastUtil.show("评论成功");
                    // Clearing the text greys the button before the dialog closes, so a reused
                    // dialog starts empty.
                    bind.etComment.setText("");
                    dismiss();
                } else {
                    ToastUtil.show(data.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                bind.btnSend.setClickable(true);
            }
        });
    }

    public void setReplyUser(String replyId, String username) {
        this.replyId = replyId;
        // The hint shows the target user's name. The name is only displayed; it is not part of the
        // request.
        bind.etComment.setHint("回复" + username + ":");
    }

    public void setOnAddCommentListener(OnCommentAddedListener listener) {
        this.onCommentAddedListener = listener;
    }

    public interface OnCommentAddedListener {
        void onCommentAdded(String uri, VideoComment comment);
    }

}
