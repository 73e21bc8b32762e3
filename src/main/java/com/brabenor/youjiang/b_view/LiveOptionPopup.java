/*
 * A dropdown menu of live-room actions. Its buttons depend on the identity and room status held in
 * CheckLiveStatus: identity 1 gets nowLive, preLive and memberConfig, identity 2 gets guide and
 * unbind, and any other identity gets an empty menu. A click closes the popup and posts to
 * anchor/entry with the button's entry number. Only a reply with code 0 passes the returned
 * anchorUri to doOnClick, which opens a screen, checks room detail, or asks the user to confirm
 * unbinding. show dims the host window and stores it, and the dismiss listener restores its alpha,
 * so show must run before the popup is dismissed.
 */
package com.brabenor.youjiang.b_view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_live.activity.DirectorLiveActivity;
import com.brabenor.youjiang.a_live.activity.LiveMemberConfigActivity;
import com.brabenor.youjiang.a_live.activity.LivePreviewDetailActivity;
import com.brabenor.youjiang.a_live.activity.LiveSettingActivity;
import com.brabenor.youjiang.a_live.activity.SellerLiveActivity;
import com.brabenor.youjiang.a_live.model.LiveDetailBean;
import com.brabenor.youjiang.databinding.PopupLiveOptionBinding;
import com.brabenor.youjiang.model.CheckLiveStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveOptionPopup extends PopupWindow implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    private PopupLiveOptionBinding bind;
    /**
     * Host window passed to show, read later by the dismiss listener to restore full opacity.
     */
    private Window window;

    /**
     * Notified only after anchor/remove-bind replies with code 0.
     */
    private OnUnbindListener onUnbindListener;
    /**
     * identity picks the button set, and status and director grey out or disable buttons. Both are
     * read again at click time in onClick and doOnClick.
     */
    private CheckLiveStatus liveStatus;

    public interface OnUnbindListener {
        void unbind();
    }

    /**
     * Declaration order is part of the request: checkPermission sends ordinal plus one as entry,
     * so nowLive is 1, preLive 2, memberConfig 3, reporter 4, guide 5 and unbind 6. Reordering or
     * inserting constants changes what the server receives. initView never adds a reporter button.
     */
    private enum ButtonType {
        nowLive, preLive, memberConfig, reporter, guide, unbind
    }

    /**
     * Fields are assigned before initView because initView reads liveStatus to decide which
     * buttons to build.
     */
    public LiveOptionPopup(Context context, CheckLiveStatus liveStatus, OnUnbindListener onUnbindListener) {
        super(context);
        mContext = context;
        this.liveStatus = liveStatus;
        this.onUnbindListener = onUnbindListener;
        initView();
    }

    /**
     * Builds the buttons into a list, then adds each to llHolder with width -1 (match parent) and
     * a fixed height of sw_80px. Each button carries its ButtonType as its tag.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4473, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        bind = (PopupLiveOptionBinding) DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.popup_live_option, null, false);
        TextView button;
        List<View> viewList = new ArrayList<>();

        if (liveStatus.identity == 1) {
            button = createTextView();
            button.setText("马上直播");
            button.setTag(ButtonType.nowLive);
            // With status 6, nowLive is greyed and made not clickable. The loop below then
            // attaches no listener, so taps on it do nothing.
            if (liveStatus.status == 6) {
                button.setTextColor(ContextCompat.getColor(mContext, R.color.text3));
                button.setClickable(false);
            }
            viewList.add(button);

            button = createTextView();
            button.setText("直播预展");
            button.setTag(ButtonType.preLive);
            // With status 3, preLive is disabled the same way.
            if (liveStatus.status == 3) {
                button.setTextColor(ContextCompat.getColor(mContext, R.color.text3));
                button.setClickable(false);
            }
            viewList.add(button);

            button = createTextView();
            button.setText("设置导播");
            button.setTag(ButtonType.memberConfig);
            viewList.add(button);
        } else if (liveStatus.identity == 2) {

            button = createTextView();
            button.setText("导播");
            button.setTag(ButtonType.guide);
            // guide is only greyed, never made unclickable, so taps still reach onClick, which
            // explains the refusal with a toast.
            if (liveStatus.director || liveStatus.status != 2) {
                button.setTextColor(ContextCompat.getColor(mContext, R.color.text3));
            }
            viewList.add(button);

            button = createTextView();
            button.setText("解除绑定");
            button.setTag(ButtonType.unbind);
            viewList.add(button);
        }
        for (int i = 0; i < ListUtil.getSize(viewList); i++) {
            // The clickable check matters because setOnClickListener also makes a view clickable,
            // which would re-enable a disabled button.
            if (viewList.get(i).isClickable()) {
                viewList.get(i).setOnClickListener(this);
            }
            bind.llHolder.addView(viewList.get(i), -1, mContext.getResources().getDimensionPixelSize(R.dimen.sw_80px));

        }
        setContentView(bind.getRoot());

        //设置弹窗窗体的宽和高
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable let a tap outside the popup close it, which runs the
        // dismiss listener below.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4481, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Undoes the 0.7 dimming applied in show.
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.alpha = 1.0f;
                window.setAttributes(lp);
            }
        });
    }

    /**
     * Every button starts centered, at 15sp, in the text1 color and clickable. initView then greys
     * or disables individual buttons.
     */
    private TextView createTextView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4474, new Class[0], TextView.class);
        if (proxyResult.isSupported) {
            return (TextView) proxyResult.result;
        }
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(15);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.text1));
        textView.setClickable(true);
        return textView;
    }

    /**
     * Dims the host window to 0.7 alpha, then shows the popup below the anchor, shifted 38dp left
     * and 10dp up, converted to pixels.
     */
    public void show(View anchor, Window window) {
        if (PatchProxy.proxy(new Object[]{anchor, window}, this, changeQuickRedirect, false, 4475, new Class[]{View.class, Window.class}, Void.TYPE).isSupported) {
            return;
        }
        this.window = window;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 0.7f;
        window.setAttributes(lp);
        showAsDropDown(anchor, -DpUtil.dp2px(38), DpUtil.dp2px(-10));
    }

    /**
     * Posts with no parameters while the loading dialog is shown; onFinish hides it.
     */
    private void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4476, new Class[0], Void.TYPE).isSupported) return;
        MyLoadingDialog.show(mContext);
        RetrofitUtil.post(mContext, "anchor/remove-bind", null, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 4482, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only code 0 counts as success and notifies the owner. Any other code shows the
                // server's msg.
                if (model.code == 0) {
                    ToastUtil.show("已解除绑定");
                    onUnbindListener.unbind();
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable tr) {
                if (PatchProxy.proxy(new Object[]{tr}, this, changeQuickRedirect, false, 4483, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4484, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                MyLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Asks the server whether the chosen action is allowed. The loading dialog covers the request,
     * and doOnClick runs only after a success reply.
     */
    private void checkPermission(final ButtonType buttonType) {
        if (PatchProxy.proxy(new Object[]{buttonType}, this, changeQuickRedirect, false, 4477, new Class[]{ButtonType.class}, Void.TYPE).isSupported) return;
        MyLoadingDialog.show(mContext);
        Map<String, String> params = new HashMap<>();
        // Example: unbind has ordinal 5, so entry is "6"; nowLive sends "1".
        params.put("entry", (buttonType.ordinal() + 1) + "");
        RetrofitUtil.post(mContext, "anchor/entry", params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 4485, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (model.code == 0) {
                    // data is read as a JSON object with a string anchorUri. Every action receives
                    // it, though only guide uses it.
                    String anchorUri = model.data.getAsJsonObject().get("anchorUri").getAsString();
                    doOnClick(buttonType, anchorUri);
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable tr) {
                if (PatchProxy.proxy(new Object[]{tr}, this, changeQuickRedirect, false, 4486, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4487, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                MyLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the current user's room detail and routes by roomStatus. 1 or 5 open the settings
     * screen in PRE_LIVE mode, 2 or 3 show an already-live toast, 4 shows a banned toast, and 6
     * opens the preview detail page. Any other value does nothing. No loading dialog is shown, and
     * onFinish is empty.
     */
    private void checkPreviewStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4478, new Class[0], Void.TYPE).isSupported) return;
        Map<String, String> params = new HashMap<>();
        params.put("userUri", SettingsUtil.getUserUri());
        RetrofitUtil.post(mContext, "room/room-detail", params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 4488, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (model.code == 0) {
                    // The raw data element is re-serialized and parsed into LiveDetailBean to read
                    // roomStatus.
                    LiveDetailBean liveDetailBean = new Gson().fromJson(model.data.toString(), LiveDetailBean.class);
                    switch (liveDetailBean.getRoomStatus()) {
                        case 1:
                        case 5:
                            Intent intent = new Intent(mContext, LiveSettingActivity.class);
                            intent.putExtra("type", LiveSettingActivity.LiveSettingType.PRE_LIVE);
                            mContext.startActivity(intent);
                            break;
                        case 2:
                        case 3:
                            ToastUtil.show("已经在直播中");
                            break;
                        case 4:
                            ToastUtil.show("已被禁播");
                            break;
                        case 6:
                            LivePreviewDetailActivity.startActivity(mContext, SettingsUtil.getUserUri());
                            break;
                    }
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable tr) {
                if (PatchProxy.proxy(new Object[]{tr}, this, changeQuickRedirect, false, 4489, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Only buttons that got a listener in initView reach this method. The tag decides the action.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4479, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        OctopusASMEventPicker.trackViewOnClick(v);
        // Tags can be compared with == because enum constants are single instances.
        if (liveStatus.identity == 2 && v.getTag() == ButtonType.guide) {
            // For identity 2, guide is refused while director is set or status is not 2. The popup
            // then stays open.
            if (liveStatus.director) {
                ToastUtil.show("已被他人选择");
                return;
            } else if (liveStatus.status != 2) {
                ToastUtil.show("当前没有在直播");
                return;
            }
        }
        // Dismissing first restores the window alpha before the server check starts.
        dismiss();
        checkPermission((ButtonType) v.getTag());
    }

    /**
     * Runs only after anchor/entry succeeded. anchorUri comes from that reply.
     */
    private void doOnClick(ButtonType buttonType, String anchorUri) {
        if (PatchProxy.proxy(new Object[]{buttonType, anchorUri}, this, changeQuickRedirect, false, 4480, new Class[]{ButtonType.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (buttonType) {
            case memberConfig:
                Intent memberIntent = new Intent(mContext, LiveMemberConfigActivity.class);
                mContext.startActivity(memberIntent);
                break;
            case preLive:
                checkPreviewStatus();
                break;
            case nowLive:
                // nowLive with status 3 goes straight to the seller live screen. Any other status
                // opens settings in START_LIVE mode.
                if (liveStatus.status == 3) {
                    SellerLiveActivity.startActivity(mContext);
                } else {
                    Intent intent = new Intent(mContext, LiveSettingActivity.class);
                    intent.putExtra("type", LiveSettingActivity.LiveSettingType.START_LIVE);
                    mContext.startActivity(intent);
                }
                break;
            // reporter has no action here.
            case reporter:

                break;
            case guide:
                DirectorLiveActivity.startActivity(mContext, anchorUri);
                break;
            case unbind:
                // Unbinding needs a second confirmation. Only the right button calls unbind; the
                // left one just closes the dialog.
                new CommonAlertDialog.Builder(mContext).setTitle("你确定要解除绑定吗？").setLeftButton("取消", new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 4491, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        dialog.dismiss();
                    }
                }).setRightButton("确定", new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        if (PatchProxy.proxy(new Object[]{dialog, view}, this, changeQuickRedirect, false, 4490, new Class[]{Dialog.class, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        dialog.dismiss();
                        unbind();
                    }
                }).build().show();
                break;

        }
    }
}
