/*
 * Builds the dialog for giving a red packet to the author of a video or to a live host. It holds a
 * grid of preset amounts, a link to a custom-amount dialog and a list of people who have already
 * given. The screen orientation at construction picks the dialog style and the window size.
 * fromType picks the hint text and, for live, adds a type parameter to both requests. show() loads
 * the amounts and the first batch of supporters. onLoadMoreRequested then pages through the rest,
 * sharing adapter, page and isEnd. On dismiss, any EventBus registration of the amount adapter is
 * undone.
 */
package com.brabenor.youjiang.module.redpackage.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.module.redpackage.adapter.RedPackMoneyAdapter;
import com.brabenor.youjiang.module.redpackage.adapter.RedPackPersonAdapter;
import com.brabenor.youjiang.module.redpackage.adapter.RedPackPersonFullSizeAdapter;
import com.brabenor.youjiang.module.redpackage.model.MoreHeadInfo;
import com.brabenor.youjiang.module.redpackage.model.OpenRedPackInfo;
import com.brabenor.youjiang.module.redpackage.model.RedPackInfo;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.DialogBottom;
import com.brabenor.youjiang.util.MyGridItemDecoration;
import com.brabenor.youjiang.util.PackMoneyGridItemDecoration;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.view.CustomLoadMoreView;
import com.brabenor.youjiang.view.recyclerview.HorizationalSpaceItemDecoration;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class SendPackDialog implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Values for fromType. Any other value keeps the layout's hint text and sends no type
     * parameter.
     */
    public static final int FROM_VIDEO_DETAIL = 1;
    public static final int FROM_LIVE = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    private AlertDialog dialog;
    private Context mContext;
    private String uri;
    private TextView tvOtherSize;
    private RecyclerView rvPersion;
    private RecyclerView rvPackSize;
    private RelativeLayout rlClose;
    private BaseQuickAdapter adapter;
    /**
     * Rebuilt on each successful show() that has amounts. The dismiss listener unregisters it from
     * EventBus if it is registered.
     */
    private RedPackMoneyAdapter moneyAdapter;
    private TextView tvPersonNum;
    /**
     * Visible only while isEnd is true. It is updated after the first reply and after each page
     * reply.
     */
    private View noMoreView;
    private TextView tvReadPackageHint;
    private TextView tvNoRetrun;

    private boolean isEnd;
    private int fromType;
    /**
     * Next page to request. It starts at "2" because show() already delivers the first batch, and
     * each page reply replaces it with the server's value.
     */
    private String page = "2";

    public SendPackDialog(Context context, String videoUri, int type) {
        mContext = context;
        this.uri = videoUri;
        this.fromType = type;
        // Portrait uses DialogBottom.createDialog; any other orientation uses
        // createRightToLeftDialog.
        if (PixelUtil.isVerticalScreen(context)) {
            dialog = DialogBottom.createDialog(context);
        } else {
            dialog = DialogBottom.createRightToLeftDialog(context);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The amount adapter listens for payment events only while this dialog is open.
                if (moneyAdapter != null && EventBus.getDefault().isRegistered(moneyAdapter)) {
                    EventBus.getDefault().unregister(moneyAdapter);
                }
            }
        });

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_red_package_other, null);
        noMoreView = view.findViewById(R.id.view_no_more);
        rvPersion = (RecyclerView) view.findViewById(R.id.rv_pack_person);
        rvPackSize = (RecyclerView) view.findViewById(R.id.rv_pack_size);
        // Both lists stop passing nested scroll events to their parents.
        rvPersion.setNestedScrollingEnabled(false);
        rvPackSize.setNestedScrollingEnabled(false);
        tvReadPackageHint = view.findViewById(R.id.tvReadPackageHint);
        rlClose = (RelativeLayout) view.findViewById(R.id.rl_close);
        tvOtherSize = (TextView) view.findViewById(R.id.tv_other_size);
        tvPersonNum = (TextView) view.findViewById(R.id.tv_person_num);
        tvNoRetrun = view.findViewById(R.id.tvNoReturn);

        initView();
        dialog.setView(view);
    }


    private void initView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7294, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The hint text depends on where the dialog was opened from.
        if (fromType == FROM_VIDEO_DETAIL) {
            tvReadPackageHint.setText("支持优秀视频，给作者发红包");
        } else if (fromType == FROM_LIVE) {
            tvReadPackageHint.setText("支持主播，请TA喝茶吧～");
        }
        // In landscape, the window is stretched to match its parent in both width and height.
        if (!PixelUtil.isVerticalScreen(mContext)) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        rlClose.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7301, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            dialog.dismiss();
        });

        // Opens the custom-amount dialog with the same uri and fromType, then dismisses this one.
        // Dismissing also runs the EventBus unregistration.
        tvOtherSize.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7300, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            CustomPackSizeDialog sizeDialog = new CustomPackSizeDialog(mContext, uri, fromType);
            sizeDialog.show();
            dialog.dismiss();
        });

        // Preset amounts are laid out three per row, so six amounts make two rows.
        rvPackSize.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvPackSize.addItemDecoration(new PackMoneyGridItemDecoration(ConvertUtils.dp2px(15)));
    }

    /**
     * Loads the amounts and supporters for uri behind a loading indicator. The dialog is shown
     * only when the code is 0 and a body is present. The indicator is dismissed after either
     * outcome, so a failed load just removes it.
     */
    public void show() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7295, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        MyLoadingDialog.show(mContext);
        HashMap<String, String> map = new HashMap<>();
        map.put("uri", uri);
        if (fromType == FROM_LIVE) {
            map.put("type", "9");
        }
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_REWARD_AMOUNT, map, RedPackInfo.class, result -> {
            if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7299, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                return;
            }
            if (result.getCode() == 0 && result.getObject() != null) {
                RedPackInfo redPackInfo = (RedPackInfo) result.getObject();
                List<RedPackInfo.DataBean.AmountItemBean> amountItem = redPackInfo.getData().getAmountItem();
                List<OpenRedPackInfo.DataBean.ItemBean> avatarItem = redPackInfo.getData().getAvatarItem();
                isEnd = redPackInfo.getData().isEnd();

                // With no amounts, the grid keeps whatever adapter it had, which is none on the
                // first call.
                if (amountItem != null && amountItem.size() > 0) {
                    moneyAdapter = new RedPackMoneyAdapter(this, uri, amountItem, fromType);
                    rvPackSize.setAdapter(moneyAdapter);
                }

                if (avatarItem != null && avatarItem.size() > 0) {
                    tvPersonNum.setVisibility(View.VISIBLE);
                    tvPersonNum.setText("已有 " + PriceUtil.formatByComma(redPackInfo.getData().getRedPacketNum(), 3) + " 人支持");
                    // Seven or more supporters switch to a 7-column grid. For example, 10 avatars
                    // give rows of 7 and 3. Fewer than seven use one horizontal row that wraps its
                    // content.
                    if (avatarItem.size() >= 7) {
                        adapter = new RedPackPersonFullSizeAdapter(avatarItem);

                        // The window height is fixed at 375 dp only in portrait. In landscape it
                        // already matches its parent in both dimensions.
                        if (PixelUtil.isVerticalScreen(mContext)) {
                            Window window = dialog.getWindow();
                            WindowManager.LayoutParams layoutParams = window.getAttributes();
                            layoutParams.height = ConvertUtils.dp2px(375);
                            window.setAttributes(layoutParams);
                        }
                        GridLayoutManager manager = new GridLayoutManager(mContext, 7);
                        rvPersion.setLayoutManager(manager);
                        rvPersion.addItemDecoration(new MyGridItemDecoration(ConvertUtils.dp2px(10)));
                    } else {
                        adapter = new RedPackPersonAdapter(avatarItem);

                        ViewGroup.LayoutParams layoutParams = rvPersion.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        rvPersion.setLayoutParams(layoutParams);

                        LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        rvPersion.setLayoutManager(manager);
                        rvPersion.addItemDecoration(new HorizationalSpaceItemDecoration(ConvertUtils.dp2px(10)));
                    }
                    // Load-more is always set up here. When the first reply already marks the end,
                    // loadMoreEnd(true) finishes it with the footer hidden, and noMoreView shows
                    // instead.
                    adapter.setLoadMoreView(new CustomLoadMoreView());
                    adapter.setEnableLoadMore(true);
                    adapter.setOnLoadMoreListener(SendPackDialog.this);
                    if (isEnd) {
                        adapter.loadMoreEnd(true);
                        adapter.notifyDataSetChanged();
                    }
                    noMoreView.setVisibility(isEnd ? View.VISIBLE : View.GONE);
                    rvPersion.setAdapter(adapter);
                    // tvNoRetrun sits 5 dp below the supporter list. When there are no supporters,
                    // the list and count are hidden and the gap grows to 20 dp.
                    tvNoRetrun.setPadding(0, DpUtil.dp2px(5), 0, 0);
                } else {
                    rvPersion.setVisibility(View.GONE);
                    tvPersonNum.setVisibility(View.GONE);
                    tvNoRetrun.setPadding(0, DpUtil.dp2px(20), 0, 0);
                }

                dialog.show();
            }
            MyLoadingDialog.dismiss();
        });
    }


    public boolean isShowing() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7298, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return dialog.isShowing();
    }

    /**
     * Closing through here also fires the dismiss listener, so the amount adapter leaves EventBus
     * as well.
     */
    public void dismiss() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7296, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if(dialog != null){
            dialog.dismiss();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7297, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("uri", uri);
        if (!TextUtils.isEmpty(page)) {
            map.put("page", page);
        }
        if (fromType == FROM_LIVE) {
            map.put("type", "9");
        }
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_LIST_REWARD, map, MoreHeadInfo.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7302, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }

                if (result.getCode() == 0 && result.getObject() != null) {
                    MoreHeadInfo data = (MoreHeadInfo) result.getObject();
                    List<OpenRedPackInfo.DataBean.ItemBean> item = data.getData().getItem();
                    if (item != null && item.size() > 0) {
                        adapter.addData(item);
                        adapter.notifyDataSetChanged();
                    }

                    page = data.getData().getPage();
                    isEnd = data.getData().isIsEnd();
                    // At the end, load-more is disabled and the footer is finished and hidden.
                    // Otherwise loadMoreComplete resets the footer, so the next scroll to the end
                    // can request again.
                    if (isEnd) {
                        adapter.setEnableLoadMore(false);
                        adapter.loadMoreEnd(true);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    noMoreView.setVisibility(isEnd ? View.VISIBLE : View.GONE);
                } else {
                    // On a failed reply, page and isEnd stay unchanged, so a retry from the footer
                    // asks for the same page.
                    adapter.loadMoreFail();
                }
            }
        });
    }
}
