/*
 * Keeps a video's like state and like count in step with a heart icon and a count label, and sends
 * like or unlike requests to the server. The constructor seeds the local flag and count from the
 * video bean, and init() draws the first icon and wires the icon's click to setLike(false).
 * setLike sends a logged-out user to login; otherwise viewClickHandle posts a like, deletes it, or
 * only plays the zoom animation on focusIndicator through a Handler message. Successful server
 * responses update the flag, count, icon and text and then notify the listener. destroy() drops
 * any queued animation messages.
 */
package com.brabenor.youjiang.module.videodetail.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.module.videodetail.view.WPTVideoDetailsFragment;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.StringBuilderUtil;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.app.AnimationUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

public class LikeManager {
    /**
     * Seeded from the bean and changed only after a successful server response, so it keeps its
     * old value until the request returns.
     */
    private boolean isLike = false;
    private Context mContext;
    private WeakReference<Fragment> mFragmentWeakRef;
    private ImageView imageView;
    private VideoMainBean videoBean;
    private TextView txtLikeNumber;
    /**
     * Running count that starts from the bean and moves by one on each successful post or delete;
     * the bean is not read again after construction.
     */
    private int likes;
    private final int MSG_ANIMATION_KEY = 0x112;
    private ImageView focusIndicator;
    private likeManagerListener mListener;

    public LikeManager(Fragment fragment,
                       ImageView imageView,
                       TextView txtLikeNumber,
                       VideoMainBean videoBean,
                       ImageView focusIndicator,
                       likeManagerListener mListener) {

        mFragmentWeakRef = new WeakReference<>(fragment);
        // The context is read once here, while the fragment is at hand; after this the fragment is
        // reached only through the weak reference.
        mContext = mFragmentWeakRef.get().getContext();
        this.focusIndicator = focusIndicator;
        this.imageView = imageView;
        this.videoBean = videoBean;
        this.txtLikeNumber = txtLikeNumber;
        this.mListener = mListener;
        likes = videoBean.getLikes();
        isLike = videoBean.isLike();
    }

    public boolean isLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public void setLike(boolean isShow) {
        // A blank cookie counts as logged out. After login the fragment's onLoginSucess(2) runs
        // instead of the like, so the tap itself is not replayed.
        if (Tools.isEmpty(SettingsUtil.getCookie())) {   //未登录
            new YJLogin(mContext)
                    .startLogin(new YJLogin.LoginListener() {
                        @Override
                        public void onLoginSuccess() {
                            ((WPTVideoDetailsFragment) mFragmentWeakRef.get())
                                    .onLoginSucess(2);

                        }
                    });
        } else {
            viewClickHandle(isShow);
        }
    }

    /**
     * Stops overlapping like posts: it is cleared when a post is sent and set again when that
     * post's response arrives. deleteLike does not check it.
     */
    private boolean isCall = true;
    /**
     * A no-argument Handler binds to the Looper of the thread that builds this object, so the
     * animation runs on that thread.
     */
    private Handler showHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_ANIMATION_KEY:
                    // The indicator may start hidden; it is made visible first so the zoom can be
                    // seen.
                    if (!focusIndicator.isShown()) {
                        focusIndicator.setVisibility(View.VISIBLE);
                    }
                    AnimationUtil.initZoom(focusIndicator);
                    break;
                default:
                    break;
            }
        }
    };

    public void destroy() {
        // Passing null removes every queued message, so no animation runs against the view after
        // teardown.
        if (showHandler != null)
            showHandler.removeCallbacksAndMessages(null);
    }

    public void init() {

        if (isLike)
            imageView.setImageResource(R.mipmap.icon_love_4);
        else
            imageView.setImageResource(R.mipmap.icon_love_3);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps always pass false, which takes the toggle path (post or delete) and locks
                // the icon until the response arrives.
                setLike(false);
            }
        });

        String num = StringBuilderUtil.formatNum(videoBean.getLikes() + "", false);
        txtLikeNumber.setText(num);
    }

    /**
     * Decision table: no network shows a toast; already liked with isShow true only animates;
     * already liked with isShow false deletes the like; not liked always animates and posts,
     * whatever isShow is.
     */
    public void viewClickHandle(boolean isShow) {

        // Only the tap path locks the icon. Each exit that does no request, or each response
        // callback, unlocks it again.
        if (!isShow)
            imageView.setClickable(false);

        if (!NetworkUtils.isConnected()) {
            ToastUtil.show(mContext.getString(R.string.check_network_connection));
            imageView.setClickable(true);
        } else if (isLike) {
            if (isShow)
                showHandler.sendEmptyMessage(MSG_ANIMATION_KEY);
            else
                deleteLike(isShow);
        } else {
            showHandler.sendEmptyMessage(MSG_ANIMATION_KEY);

            // If a post is still pending, a second tap still animates but sends no second request.
            if (isCall) {
                isCall = false;
                postLike(isShow);
            }
        }
    }

    private void postLike(final boolean isShow) {

        HashMap<String, String> tm = new HashMap<>();
        tm.put("uri", videoBean.getVideoUri());

        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_COMMENT_POST_LIKE, tm,
                new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        // Only the isShow false path locked the icon, so only that path unlocks it
                        // here.
                        if (!isShow)
                            imageView.setClickable(true);

                        // Reset before parsing, so a response that fails to parse as JSON still
                        // lets the next tap post again.
                        isCall = true;
                        JSONObject json = new JSONObject(result.getString());
                        // Code "0" means success: for example, 12 likes become 13 and the
                        // formatted 13 is shown. Any other code toasts the server's msg and leaves
                        // the state unchanged.
                        if (json.optString("code").equals("0")) {
                            isLike = true;
                            likes = likes + 1;
                            imageView.setImageResource(R.mipmap.icon_love_4);
                            String num = StringBuilderUtil.formatNum(likes + "", false);
                            txtLikeNumber.setText(num);

                            mListener.onPostLike();
                        } else {
                            ToastUtil.show(json.optString("msg"));
                        }
                    }
                });
    }

    private void deleteLike(final boolean isShow) {
        HashMap<String, String> tm = new HashMap<>();
        tm.put("uri", videoBean.getVideoUri());

        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_COMMENT_POST_LIKE_DELETE,
                tm, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        if (!isShow)
                            imageView.setClickable(true);

                        JSONObject json = new JSONObject(result.getString());
                        if (json.optString("code").equals("0")) {
                            // On success, for example, 13 likes become 12 and the icon returns to
                            // the unliked image.
                            likes = likes - 1;
                            imageView.setImageResource(R.mipmap.icon_love_3);
                            String num = StringBuilderUtil.formatNum(likes + "", false);
                            txtLikeNumber.setText(num);
                            isLike = false;

                            mListener.onDeleteLike();
                        } else {
                            ToastUtil.show(json.optString("msg"));
                        }
                    }
                });
    }

    /**
     * Called only after the server confirms a change, never on failure or when there is no
     * network.
     */
    public interface likeManagerListener {
        void onPostLike();

        void onDeleteLike();
    }
}
