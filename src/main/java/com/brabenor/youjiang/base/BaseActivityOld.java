/*
 * Deprecated base activity that gives subclasses a shared title bar. onCreate sets the status bar
 * color and inflates the layout from getLayoutId. It then binds the optional title views with
 * ButterKnife and routes their clicks to leftControlHandle and rightControlHandle. It also stores
 * the activity as mContext and registers it with YJAppManager, and onDestroy passes it to
 * YJAppManager.finishActivity. The setTitle variants and color setters adjust the bound views
 * afterwards, and onStart shows a floating window when FloatWindowManager asks for one and
 * permission is granted.
 */
package com.brabenor.youjiang.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.util.LogUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarColorUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarTextUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_live.window.FloatWindowManager;
import com.brabenor.youjiang.b_statistics.BaseStatisticsActivity;

@Deprecated
public abstract class BaseActivityOld extends BaseStatisticsActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Title views are filled by BaseActivityOld_ViewBinding as optional lookups; each stays null
     * when the layout lacks its id or getLayoutId returns 0, hence the null checks below.
     */
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_text_right)
    public TextView tvTextRight;
    @BindView(R.id.iv_image_right)
    ImageView ivImageRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Assigned only after layout setup in onCreate; the color setters read it, so they must run
     * after super.onCreate.
     */
    public Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the proxy reports the call as supported, the method returns without running its own
        // body; the same guard recurs below.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4767, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        LogUtil.d("currentActivity------", getLocalClassName());

        // A layout id of 0 skips status bar, content view and binding, leaving every title view
        // null.
        if (getLayoutId() != 0) {
            setStatusBar();
            setContentView(getLayoutId());
            ButterKnife.bind(this);
            initTitleView();
        }
        mContext = this;
        YJAppManager.getAppManager().addActivity(this);
    }

    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4768, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The bar is white when setDarkText returns true and black otherwise.
        if (StatusBarTextUtil.setDarkText(this)) {
            StatusBarColorUtil.setColor(BaseActivityOld.this, Color.parseColor("#ffffff"));
        } else {
            StatusBarColorUtil.setColor(BaseActivityOld.this, Color.parseColor("#000000"));
        }
    }

    /**
     * Layout resource for setContentView; returning 0 makes this class set no content.
     */
    public abstract int getLayoutId();

    /**
     * Back-button action; finishes the activity unless a subclass overrides it.
     */
    public void leftControlHandle() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4769, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    /**
     * Shared hook for both right-side title views; does nothing unless overridden.
     */
    public void rightControlHandle() {

    }

    private void initTitleView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4770, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // One listener dispatches by view id, so iv_image_right and tv_text_right both lead to
        // rightControlHandle.
        View.OnClickListener onClickListener = view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4782, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_left:
                    BaseActivityOld.this.leftControlHandle();
                    break;
                case R.id.iv_image_right:
                case R.id.tv_text_right:
                    BaseActivityOld.this.rightControlHandle();
                    break;
            }
        };
        if (ivLeft != null) {
            ivLeft.setOnClickListener(onClickListener);
        }
        if (ivImageRight != null) {
            ivImageRight.setOnClickListener(onClickListener);
        }
        if (tvTextRight != null) {
            tvTextRight.setOnClickListener(onClickListener);
        }
    }

    public void setTitleBackColor(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 4771, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A resId of 0 leaves the color unchanged; other values are color resources resolved
        // through mContext.
        if (resId != 0) {
            if (rlTop != null)
                rlTop.setBackgroundColor(ContextCompat.getColor(mContext, resId));
        }
    }

    public void setTitleTxtColor(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 4772, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (resId != 0) {
            // Both views must be bound; if either is missing, neither is recolored.
            if (tvTitle != null && tvTextRight != null) {
                tvTitle.setTextColor(ContextCompat.getColor(mContext, resId));
                tvTextRight.setTextColor(ContextCompat.getColor(mContext, resId));
            }
        }
    }

    public void setTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 4773, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // 0 and null select the default back icon and hide both right views.
        setTitle(0, title, null, 0);
    }

    public void setTitle(int leftImageId, String title, String rightStr, int rightImageId) {
        if (PatchProxy.proxy(new Object[]{new Integer(leftImageId), title, rightStr, new Integer(rightImageId)}, this, changeQuickRedirect, false, 4774, new Class[]{Integer.TYPE, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (ivLeft != null) {
            // 0 falls back to the back_icon_ww mipmap.
            if (leftImageId != 0) {
                ivLeft.setImageResource(leftImageId);
            } else {
                ivLeft.setImageResource(R.mipmap.back_icon_ww);
            }
        }
        if (tvTitle != null)
            tvTitle.setText(title);

        // Right text takes priority: any non-null rightStr shows the text and hides the image
        // whatever rightImageId is; the image shows only for a null rightStr with a nonzero
        // rightImageId.
        if (tvTextRight != null && ivImageRight != null) {
            if (rightStr != null) {
                tvTextRight.setVisibility(View.VISIBLE);
                ivImageRight.setVisibility(View.GONE);
                tvTextRight.setText(rightStr);
            } else if (rightImageId != 0) {
                tvTextRight.setVisibility(View.GONE);
                ivImageRight.setVisibility(View.VISIBLE);
                ivImageRight.setImageResource(rightImageId);
            } else {
                tvTextRight.setVisibility(View.GONE);
                ivImageRight.setVisibility(View.GONE);
            }
        }
    }

    public TextView getRightText() {
        return tvTextRight;
    }

    public void setTitle(int leftImageId, int rightImageId) {
        if (PatchProxy.proxy(new Object[]{new Integer(leftImageId), new Integer(rightImageId)}, this, changeQuickRedirect, false, 4775, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (ivLeft != null) {
            if (leftImageId != 0) {
                ivLeft.setImageResource(leftImageId);
            } else {
                ivLeft.setImageResource(R.mipmap.back_icon_ww);
            }
        }
        // Needs iv_image_right to be bound when called, since it is used directly here, unlike
        // ivLeft above.
        if (rightImageId != 0) {
            ivImageRight.setVisibility(View.VISIBLE);
            ivImageRight.setImageResource(rightImageId);
        } else {
            ivImageRight.setVisibility(View.GONE);
        }
    }

    public void showHint(String hint) {
        if (PatchProxy.proxy(new Object[]{hint}, this, changeQuickRedirect, false, 4776, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtil.show(hint);
    }

    public void jumpToActivity(Class<?> cls) {
        if (PatchProxy.proxy(new Object[]{cls}, this, changeQuickRedirect, false, 4777, new Class[]{Class.class}, Void.TYPE).isSupported) {
            return;
        }
        jumpToActivity(cls, null);
    }

    /**
     * Extras are copied into the intent only when a bundle is given; the one-argument overload
     * passes null.
     */
    public void jumpToActivity(Class cls, Bundle b) {
        if (PatchProxy.proxy(new Object[]{cls, b}, this, changeQuickRedirect, false, 4778, new Class[]{Class.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (b != null) {
            intent.putExtras(b);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4779, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Handed to the app manager before super.onDestroy runs.
        YJAppManager.getAppManager().finishActivity(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4780, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Runs on every start, so the floating window check repeats each time the activity becomes
        // visible.
        checkShowFloatWindow();
    }

    /***
     * 检测是否需要显示悬浮窗
     */
    private void checkShowFloatWindow() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4781, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (FloatWindowManager.getInstance().needShow) {
            // Once the flag is cleared for lack of permission, later starts skip the window until
            // needShow is set again.
            if (FloatWindowManager.getInstance().checkPermission()) {
                FloatWindowManager.getInstance().showFloatWindow();
            } else {
                FloatWindowManager.getInstance().needShow = false; //如果没权限则不显示
            }
        }
    }
}
