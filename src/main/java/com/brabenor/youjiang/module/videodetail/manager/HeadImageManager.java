/*
 * Drives the author avatar area of a video detail screen: the avatar image, a follow button, a
 * followed badge and an authentication badge. init loads the avatar, wires the avatar and follow
 * clicks, and sets the first badge state through updateFollowView; for the user's own video it
 * then overrides that state. Tapping follow either starts login or posts a follow request. On
 * success isFollow is set and a staged animation replaces the follow badges with the
 * authentication badge, after which the fragment hears of it through headImageListener. The
 * fragment passed in must implement that listener and supplies the context.
 */
package com.brabenor.youjiang.module.videodetail.manager;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.model.HttpCommonBean;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.module.videodetail.view.WPTVideoDetailsFragment;
import com.brabenor.youjiang.module.videodetail.view.WPTVideoDetailsListActivity;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.view.GlideImgUtils;
import com.dalmeza.player.YJVideoTextureView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class HeadImageManager {
    private HeadImageManager.headImageListener mListener;
    private ImageView ivHeadImage;
    private VideoMainBean mVideoBean;
    private Context mContext;
    private ImageView ivFollowed;
    private ImageView ivFollow;
    private ImageView ivAuth;
    private boolean isFollow;
    private WeakReference<Fragment> mFragmentWeakRef;
    private boolean hasAuth;

    public HeadImageManager(Fragment fragment) {
        mFragmentWeakRef = new WeakReference<>(fragment);
        mContext = mFragmentWeakRef.get().getContext();
        // The cast throws if the fragment does not implement headImageListener.
        mListener = (headImageListener)mFragmentWeakRef.get();
    }

    public interface headImageListener{
        void onFollowDone();
    }

    private void startAnimator() {
        // Runs a value from 0 to 3.5 that is split into stages: below 1 the followed badge fades
        // in, up to 1.5 it turns, up to 2.5 both follow badges shrink, and up to 3.5 the
        // authentication badge grows.
        ValueAnimator alphaAnim = ValueAnimator.ofFloat(0f, 3.5f).setDuration(2000);
        alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                if (value < 1) {
                    ivFollowed.setAlpha(value);
                    ivFollowed.setRotation(180);
                } else if (1 < value && value < 1.5f) {
                    value = value - 1;
                    // Adds half a turn over the stage, for example value 1.5 gives 180 + 0.5 ×
                    // 2.25 × 160 = 360 degrees.
                    float rotation = 180 + value * 2.25f * 160;
                    ivFollowed.setRotation(rotation);

                } else {
                    if (1.5f < value && value < 2.5f) {
                        // Scale falls from 1 at value 1.5 to 0 at value 2.5, which hides both
                        // follow badges by the end of the stage.
                        float scale = 2.5f - value;
                        ivFollow.setScaleX(scale);
                        ivFollow.setScaleY(scale);
                        ivFollowed.setScaleX(scale);
                        ivFollowed.setScaleY(scale);
                    }
                    // Without authentication the last stage changes nothing, so the screen ends
                    // with no badges visible.
                    if (hasAuth && 2.5 < value && value < 3.5f) {
                        float scale = value - 2.5f;
                        ivAuth.setScaleX(scale);
                        ivAuth.setScaleY(scale);
                    }
                }
            }
        });

        alphaAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Called after the full run, so the host is told only once the badges have reached
                // their final state.
                if(mListener != null){
                    mListener.onFollowDone();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        alphaAnim.start();
    }

    public void init(ImageView iv, ImageView ivFollow, ImageView ivFollowed, ImageView ivAuth, VideoMainBean videoBean, boolean isMyVideo) {
        ivHeadImage = iv;
        mVideoBean = videoBean;
        this.ivFollowed = ivFollowed;
        this.ivFollow = ivFollow;
        this.ivAuth = ivAuth;
        // hasAuth is only ever set to true here; it picks whether a followed author ends with the
        // authentication badge or with no badges.
        if (mVideoBean.getAuthorInfo().getApproveStatus() == 3) {
            hasAuth = true;
        }
        Glide.with(mContext.getApplicationContext()).load(mVideoBean.getAuthorInfo().getHeadimgurl()).into(ivHeadImage);
        GlideImgUtils.glideLoaderround(mContext.getApplicationContext(), mVideoBean.getAuthorInfo().getHeadimgurl(), ivHeadImage, (int) mContext.getResources().getDimension(R.dimen.recycler_51));
        // Resets the badges to the animation's starting state before any click can start the
        // animation.
        updateFollowView(videoBean.isFollow());
        ivHeadImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both static paused flags are set before the user center opens, so the video
                // screens treat themselves as paused.
                WPTVideoDetailsListActivity.mActivityPaused = true;
                YJVideoTextureView.mActivityPaused = true;
                Intent intentTransparent = new Intent(mContext, UserCenterActivity.class);
                intentTransparent.putExtra("uri", mVideoBean.getAuthorInfo().getUserinfoUri());
                ActivityUtils.startActivity(intentTransparent);
            }
        });
        // Runs after updateFollowView, so for the user's own video this overrides the follow
        // state: authenticated authors show only the full-size badge, others show none.
        if (isMyVideo) {
            if (hasAuth) {
                ivAuth.setScaleX(1);
                ivAuth.setScaleY(1);
                ivAuth.setVisibility(View.VISIBLE);
            } else {
                ivFollow.setVisibility(View.GONE);
                ivFollowed.setVisibility(View.GONE);
                ivAuth.setVisibility(View.GONE);
            }
        }
        ivFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only on someone else's video not yet followed; with no stored cookie it
                // starts login and, on success, hands control back to the fragment with 1.
                if (!isMyVideo && !isFollow) {
                    if (Tools.isEmpty(SettingsUtil.getCookie())) {
                        new YJLogin(mContext).startLogin(new YJLogin.LoginListener() {
                            @Override
                            public void onLoginSuccess() {
                                ((WPTVideoDetailsFragment)mFragmentWeakRef.get()).onLoginSucess(1);
                            }
                        });
                    } else {
                        postFollow();

                    }

                }
            }

        });
    }

    /**
     * True sets the final followed layout without resetting or animating; false sends a follow
     * request instead.
     */
    public void setFollowView(boolean isFollow) {
        if (isFollow) {
            if (hasAuth) {
                ivAuth.setVisibility(View.VISIBLE);
                ivAuth.setScaleX(1);
                ivAuth.setScaleY(1);
            } else {
                ivAuth.setVisibility(View.GONE);
                ivFollow.setVisibility(View.GONE);
                ivFollowed.setVisibility(View.GONE);
            }
        } else {
            postFollow();
        }

    }

    /**
     * Follows the video's author; success needs both a zero result code and a zero code in the
     * returned HttpCommonBean.
     */
    private void postFollow() {
        HashMap<String, String> param = new HashMap<>();
        param.put("uri", mVideoBean.getAuthorInfo().getUserinfoUri());
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_COMMENT_POST_FOLLOW_ADD, param, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0 && result.getObject() != null) {
                    HttpCommonBean bean = (HttpCommonBean) result.getObject();
                    // A zero result code with a non-zero bean code leaves the badges and isFollow
                    // unchanged and shows no message.
                    if (bean.getCode() == 0) {
                        isFollow = true;
                        startAnimator();
                        ToastUtil.show(mContext.getString(R.string.follow_successful));
                    }
                } else {
                    ToastUtil.show(result.getMsg());
                    // Any non-zero result code puts the badges back in the unfollowed layout.
                    updateFollowView(false);// 接口失败  默认为未关注
                }
            }
        });
    }

    public boolean isIsFollow() {
        return isFollow;

    }

    /**
     * Puts every badge back at the animation's start: authentication badge at scale 0, followed
     * badge transparent at 180 degrees, follow button at full size. Then it applies the final
     * layout for the given state and stores it in isFollow.
     */
    public void updateFollowView(boolean isFollow) {
        ivAuth.setVisibility(View.VISIBLE);
        ivFollow.setVisibility(View.VISIBLE);
        ivFollowed.setVisibility(View.VISIBLE);
        ivAuth.setScaleX(0);
        ivAuth.setScaleY(0);
        ivFollowed.setScaleX(1);
        ivFollowed.setScaleY(1);
        ivFollowed.setAlpha(0f);
        ivFollowed.setRotation(180);
        ivFollow.setScaleX(1f);
        ivFollow.setScaleY(1);
        ivFollowed.clearAnimation();
        ivFollow.clearAnimation();
        ivAuth.clearAnimation();
        if (isFollow) {
            // 认证  已关注    未关注   已认证+关注
            this.isFollow = true;
            if (hasAuth) {
                ivAuth.setVisibility(View.VISIBLE);
                ivAuth.setScaleX(1);
                ivAuth.setScaleY(1);
            } else {
                ivAuth.setVisibility(View.GONE);
                ivFollow.setVisibility(View.GONE);
                ivFollowed.setVisibility(View.GONE);
            }
        } else {
            // 已关注 ×    未关注 √    已认证+未关注  √   √
            this.isFollow = false;
            // The other two badges stay visible but show nothing, the followed badge being
            // transparent and the authentication badge at scale 0, until startAnimator changes
            // them.
            ivFollow.setVisibility(View.VISIBLE);
        }
    }
}
