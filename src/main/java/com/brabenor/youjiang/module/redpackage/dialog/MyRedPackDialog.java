/*
 * Shows a bottom dialog that summarises the red packets received for one video uri: the total
 * amount, the packet count and the avatars of the senders. The constructor inflates the layout and
 * wires the close and wallet buttons through initView. Nothing appears until show() posts the open
 * request and the reply fills the views. When that reply says more senders remain, the dialog
 * registers itself as the adapter's load-more listener. onLoadMoreRequested then fetches further
 * pages, sharing the adapter, page and isEnd fields with show(). Each method except the
 * constructor first offers the call to PatchProxy and skips its own body when a patch handles it.
 */
package com.brabenor.youjiang.module.redpackage.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.module.redpackage.adapter.RedPackPersonAdapter;
import com.brabenor.youjiang.module.redpackage.adapter.RedPackPersonFullSizeAdapter;
import com.brabenor.youjiang.module.redpackage.model.MoreHeadInfo;
import com.brabenor.youjiang.module.redpackage.model.OpenRedPackInfo;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.util.DialogBottom;
import com.brabenor.youjiang.util.MyGridItemDecoration;
import com.brabenor.youjiang.view.recyclerview.HorizationalSpaceItemDecoration;

import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own load-more listener, so the paging callback can reach the adapter, the page
 * cursor and the isEnd flag directly.
 */
public class MyRedPackDialog implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Patch hook passed to each PatchProxy.proxy call in this class and its listeners.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private AlertDialog dialog;
    private Context mContext;
    private String videoUri;
    /**
     * Created in show() only when the reply holds at least one person. onLoadMoreRequested uses it
     * directly, so it must exist before the listener is attached; show() ensures this by attaching
     * only after setAdapter.
     */
    private BaseQuickAdapter adapter;
    private TextView tvMoney;
    private TextView tvGetMoney;
    private TextView tvPacketNum;
    private RecyclerView rvPerson;
    private View viewAlph;
    private RelativeLayout rlClose;
    /**
     * True once the server reports no further senders. show() sets it from the open reply, and
     * each successful page reply refreshes it.
     */
    private boolean isEnd;
    /**
     * Next page to request. It starts at "2" because the first batch of senders arrives with the
     * show() reply, and each load-more reply overwrites it with the page value the server returns.
     */
    private String page = "2";

    public MyRedPackDialog(Context context, String uri) {
        mContext = context;
        videoUri = uri;
        // The dialog is built before inflation so its decor view can act as the layout parent
        // below.
        dialog = DialogBottom.createDialog(context);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        // Inflating against the decor view with attachToRoot false resolves the root's layout
        // attributes without attaching it. setView at the end of the constructor does the
        // attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_red_package_my, (ViewGroup) dialog.getWindow().getDecorView(), false);
        viewAlph = view.findViewById(R.id.view_alph);
        rvPerson = view.findViewById(R.id.rv_pack_person);
        rlClose = view.findViewById(R.id.rl_close);
        tvGetMoney = view.findViewById(R.id.tv_get_money);
        tvMoney = view.findViewById(R.id.tv_money);
        tvPacketNum = view.findViewById(R.id.tv_packet_num);

        // Must run after the findViewById calls above, because it sets listeners on those views.
        initView();
        dialog.setView(view);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7285, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Tapping viewAlph closes the dialog, the same as the close button.
        viewAlph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7289, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                dialog.dismiss();
            }
        });

        // Stops the avatar list from passing nested scroll events to its parent.
        rvPerson.setNestedScrollingEnabled(false);
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7290, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                dialog.dismiss();
            }
        });

        // The wallet button closes this dialog first and then opens the wallet screen with the
        // constructor's context.
        tvGetMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7291, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                dialog.dismiss();
                JumpPageUtil.jumpToWallet(mContext, true);
            }
        });
    }


    /**
     * Posts the open request for videoUri behind a loading indicator. The indicator is removed on
     * every reply, but the dialog is shown only when the code is 0 and a body is present. Any
     * other reply leaves nothing on screen.
     */
    public void show() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7286, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        MyLoadingDialog.show(mContext, "请稍候...");
        HashMap<String, String> map = new HashMap<>();
        map.put("uri", videoUri);
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GET_REWARD_OPEN,
                map, OpenRedPackInfo.class, new YJHttpManager.YJHttpCallback() {
                    @Override
                    public void onHttpResponse(YJHttpResult result) throws Exception {
                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7292, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        MyLoadingDialog.dismiss();
                        if (result.getCode() == 0 && result.getObject() != null) {
                            OpenRedPackInfo openRedPackInfo = (OpenRedPackInfo) result.getObject();
                            final String amount = openRedPackInfo.getData().getAmount();
                            List<OpenRedPackInfo.DataBean.ItemBean> item = openRedPackInfo.getData().getItem();
                            // The open reply decides whether paging is needed at all; see the
                            // listener check below.
                            isEnd = openRedPackInfo.getData().isEnd();
                            // An empty amount keeps the layout's text. Otherwise the amount goes
                            // through changeF2Y, is comma-grouped to 2 decimals, gets a ¥ prefix
                            // and is styled by getSmallRmbText with size 21.
                            if (!TextUtils.isEmpty(amount)) {
                                tvMoney.setText(PriceUtil.getSmallRmbText("¥" + PriceUtil.formatByComma(PriceUtil.changeF2Y(amount), 2), 21));
                            }
                            // With a null or empty list, the count and the avatar list stay as
                            // laid out, but the dialog is still shown with the amount.
                            if (item != null && item.size() > 0) {
                                tvPacketNum.setText("共收到 " + PriceUtil.formatByComma(openRedPackInfo.getData().getRedPacketNum(), 3) + " 个红包");
                                // Seven or more senders use a 7-column grid. For example, 9
                                // avatars give a full row of 7 and a second row of 2. Fewer than
                                // seven use a single horizontal row.
                                if (item.size() >= 7) {
                                    adapter = new RedPackPersonFullSizeAdapter(item);
                                    GridLayoutManager manager = new GridLayoutManager(mContext, 7);
                                    rvPerson.setLayoutManager(manager);
                                    rvPerson.addItemDecoration(new MyGridItemDecoration(ConvertUtils.dp2px(10)));
                                } else {
                                    adapter = new RedPackPersonAdapter(item);
                                    // In the short case the list is narrowed to wrap its content,
                                    // so a few avatars are not spread across the full width.
                                    ViewGroup.LayoutParams layoutParams = rvPerson.getLayoutParams();
                                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    rvPerson.setLayoutParams(layoutParams);

                                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    rvPerson.setLayoutManager(manager);
                                    rvPerson.addItemDecoration(new HorizationalSpaceItemDecoration(ConvertUtils.dp2px(10)));
                                }
                                rvPerson.setAdapter(adapter);
                                // The listener is attached only while more pages exist. If the
                                // first reply already has isEnd true, onLoadMoreRequested is never
                                // triggered.
                                if (!isEnd) {
                                    adapter.setOnLoadMoreListener(MyRedPackDialog.this);
                                }
                            }
                            dialog.show();
                        }
                    }
                });
    }

    /**
     * Reports the underlying AlertDialog's state. Before show() gets a successful reply this is
     * false.
     */
    public boolean isShowing() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7288, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return dialog.isShowing();
    }

    @Override
    public void onLoadMoreRequested() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7287, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("uri", videoUri);
        // If an earlier reply left page null or empty, the request goes out without a page
        // parameter.
        if (!TextUtils.isEmpty(page)) {
            map.put("page", page);
        }
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_LIST_REWARD, map, MoreHeadInfo.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7293, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (result.getCode() == 0 && result.getObject() != null) {
                    MoreHeadInfo data = (MoreHeadInfo) result.getObject();
                    List<OpenRedPackInfo.DataBean.ItemBean> item = data.getData().getItem();
                    if (item != null && item.size() > 0) {
                        // loadMoreComplete runs only when items came back. An empty page leaves
                        // the footer's state to the end check below.
                        adapter.loadMoreComplete();
                        adapter.addData(item);
                        adapter.notifyDataSetChanged();
                    }

                    // The cursor and end flag are updated even when the page was empty, so the
                    // next request follows the server's value.
                    page = data.getData().getPage();
                    isEnd = data.getData().isIsEnd();
                    // Once the end is reached, load-more is switched off and no further page
                    // requests are made.
                    if (isEnd) {
                        adapter.setEnableLoadMore(false);
                    }
                } else {
                    // On a failed reply, page and isEnd are left unchanged, so a retry asks for
                    // the same page.
                    adapter.loadMoreFail();
                }
            }
        });
    }
}
