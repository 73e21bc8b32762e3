/*
 * Shows a seller's orders as list rows and lets the seller act on them. bindView fills the fixed
 * parts of a row from an OrderBean.ItemBean, then showState resets the status-dependent views and
 * sets the icon, info text and up to two buttons for the order's status string. Button clicks
 * either open another screen (buyer profile, delivery, logistics) or call remindAddAddress or
 * operateRefund, which post to the server behind a loading dialog. A successful reminder patches
 * the item in mData and redraws that one row, while a successful refund decision asks the owning
 * fragment to reload the whole list.
 */
package com.brabenor.youjiang.module.order.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.TimeUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_order.OrderStateEnum;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.b_view.CommonAlertDialog;
import com.brabenor.youjiang.base.BaseSimpleAdapter;
import com.brabenor.youjiang.model.OrderBean;
import com.brabenor.youjiang.module.order.activity.SellerOrderListFragment;
import com.brabenor.youjiang.module.order.activity.WPTDeliveryActivity;
import com.brabenor.youjiang.module.order.activity.WPTExpressActivity;
import com.brabenor.youjiang.tools.Tools;

import java.util.HashMap;
import java.util.List;

public class SellerOrderListAdapter extends BaseSimpleAdapter<OrderBean.ItemBean, SellerOrderListAdapter.SellerOrderViewHolder> {
    /**
     * Owning fragment, used three ways: its context is handed to the base adapter, it starts the
     * delivery screen so the result returns to it, and its onRefresh reloads the list after a
     * refund decision.
     */
    private SellerOrderListFragment fragment;
    private OrderStateEnum type;

    /**
     * The fragment's context is read once, at construction, and handed to the base adapter
     * together with the row layout and the backing list.
     */
    public SellerOrderListAdapter(SellerOrderListFragment fragment, List<OrderBean.ItemBean> mData, OrderStateEnum type) {
        super(fragment.getContext(), R.layout.item_sellerorder_list, mData);
        this.fragment = fragment;
        this.type = type;
    }


    /**
     * Fills the parts of a row that do not depend on status, then delegates every status-dependent
     * view to showState.
     */
    @Override
    public void bindView(SellerOrderViewHolder holder, final OrderBean.ItemBean bean) {
        holder.tvBuyerName.setText(bean.getBuyerName());
        // The listener captures this row's bean, so a click opens the user center for that buyer,
        // passing getBuyerUri under the "uri" extra.
        holder.tvBuyerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, UserCenterActivity.class);
                intent.putExtra("uri", bean.getBuyerUri());
                mContext.startActivity(intent);
            }
        });
        holder.tvState.setText(bean.getStatusDesc());
        GlideLoader.loadImage(mContext, bean.getPicture(), holder.ivPic);
        // Only an isPrivateOrder value of 1 shows the marker; any other value hides it, so a
        // recycled row never keeps a stale marker.
        holder.ivOrderCustom.setVisibility(bean.getIsPrivateOrder() == 1 ? View.VISIBLE : View.GONE);
        // When StringUtil.isEmpty reports the title empty, a fixed "..." is shown so the row never
        // keeps a previous order's title.
        if (!StringUtil.isEmpty(bean.getTitle())) {
            holder.tvTitle.setText(bean.getTitle());
        } else {
            holder.tvTitle.setText("...");
        }
        holder.tvPrice.setText("¥ " + PriceUtil.formatByComma(bean.getPrice(), 2));
        // The count gets an "x" prefix, so a saleNum of 3 shows as "x3".
        String saleNum = "x" + bean.getSaleNum();
        holder.tvNum.setText(saleNum);
        holder.tvMoney.setText("¥ " + PriceUtil.formatByComma(bean.getAmount(), 2));

        // showState re-reads the bean from mData at holder.getLayoutPosition(), so the layout
        // position must index mData directly; any extra row ahead of the data would shift it to
        // another order.
        showState(holder.getLayoutPosition(), holder);
    }

    //根据不同状态调用不同处理方法
    private void showState(final int position, SellerOrderViewHolder holder) {
        // position is final because the click listeners below capture it; remindAddAddress and
        // operateRefund later read mData at that index.
        final OrderBean.ItemBean bean = mData.get(position);
        // Holders are reused across rows, so every view that a case below may change is first
        // returned to a default: info text empty, bottom bar, both buttons and tip hidden, and
        // btn1 in red text on the red-stroke background. Without this, a row could keep another
        // order's buttons.
        holder.tvInfo.setText("");
        holder.llBottom.setVisibility(View.GONE);
        holder.btn1.setVisibility(View.GONE);
        holder.btn1.setTextColor(ContextCompat.getColor(mContext, R.color.red));
        holder.btn1.setBackgroundResource(R.drawable.round_trans_bg_red_stroke_4dp_corner);
        holder.btn2.setVisibility(View.GONE);
        holder.tvTip.setVisibility(View.GONE);

        // Status strings other than the listed ones fall to default and keep the reset layout. A
        // null status throws NullPointerException, as any Java switch on a String does.
        switch (bean.getStatus()) {
            case "waitPay":
                holder.ivState.setImageResource(R.mipmap.icon_order_status_waitpay);
                // The difference is multiplied by 1000L, so getRemainingTime receives a long. For
                // example, expire 1600 and time 1000 give 600 * 1000 = 600000.
                String payRemainingTime = TimeUtil.getRemainingTime((bean.getExpire() - bean.getTime()) * 1000L);
                holder.tvInfo.setText("付款剩余时间：" + payRemainingTime);
                holder.llBottom.setVisibility(View.GONE);
                break;
            case "waitDeliver":

                // Only hasAddress 0 takes the waiting-for-address branch; any other value counts
                // as having an address and shows the deliver button.
                if (bean.getHasAddress() == 0) {//0 未填写地址
                    holder.ivState.setImageResource(R.mipmap.icon_order_status_waitaddress);
                    holder.llBottom.setVisibility(View.VISIBLE);
                    //是否提醒买家，1 可以提醒买家；2 已提醒买家
                    if (bean.getIsReminded() == 1) {
                        // isReminded 1 gives an active red button; 2 takes the grey branch below;
                        // any other value leaves btn1 hidden from the reset, while the tip still
                        // shows.
                        holder.btn1.setVisibility(View.VISIBLE);
                        holder.btn1.setText("提醒买家");
                        holder.btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                remindAddAddress(position);
                            }
                        });
                    } else if (bean.getIsReminded() == 2) {
                        // For 2 the button stays visible but grey, and its listener is set to null
                        // so a reused holder cannot keep an earlier click handler.
                        holder.btn1.setVisibility(View.VISIBLE);
                        holder.btn1.setText("提醒买家");
                        holder.btn1.setTextColor(ContextCompat.getColor(mContext, R.color.text3));
                        holder.btn1.setBackgroundResource(R.drawable.round_trans_bg_979797_stroke_4dp_corner);
                        holder.btn1.setOnClickListener(null);
                    }
                    holder.tvTip.setText("等待买家填写地址");
                    holder.tvTip.setVisibility(View.VISIBLE);
                } else {
                    holder.ivState.setImageResource(R.mipmap.icon_order_status_waitdeliver);
                    // expectDeliveryTime is joined with "" to make the string Tools.getStrTime
                    // takes, formatted with the year-month-day pattern.
                    holder.tvInfo.setText("最迟发货时间：" + Tools.getStrTime(bean.getExpectDeliveryTime() + "", "yyyy年MM月dd日"));
                    holder.llBottom.setVisibility(View.VISIBLE);
                    holder.btn1.setVisibility(View.VISIBLE);
                    holder.btn1.setText("立即发货");
                    holder.btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, WPTDeliveryActivity.class);
                            intent.putExtra("tradeNo", bean.getTradeNumber());
                            // Started through the fragment with REQUEST_DELIVERY, so Android
                            // delivers the result to the fragment's onActivityResult rather than
                            // to the activity.
                            fragment.startActivityForResult(intent, fragment.REQUEST_DELIVERY);
                        }
                    });
                }
                break;
            case "refund":
                holder.ivState.setImageResource(R.mipmap.icon_order_status_refund);
                holder.llBottom.setVisibility(View.VISIBLE);
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn1.setText("同意退款");
                // Agreeing needs a confirmation: the left dialog button only dismisses, and only
                // the right one calls operateRefund with true. btn2 below does the same with
                // false.
                holder.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //同意退款
                        new CommonAlertDialog.Builder(mContext)
                                .setTitle("确定要同意退款吗？").setLeftButton("取消", new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, View view) {
                                dialog.dismiss();
                            }
                        }).setRightButton("确定", new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, View view) {
                                dialog.dismiss();
                                operateRefund(position, true);
                            }
                        }).build().show();
                    }
                });
                holder.btn2.setVisibility(View.VISIBLE);
                holder.btn2.setText("拒绝退款");
                holder.btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //拒绝退款
                        new CommonAlertDialog.Builder(mContext)
                                .setTitle("确定要拒绝退款吗？").setLeftButton("取消", new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, View view) {
                                dialog.dismiss();
                            }
                        }).setRightButton("确定", new CommonAlertDialog.OnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, View view) {
                                dialog.dismiss();
                                operateRefund(position, false);
                            }
                        }).build().show();
                    }
                });
                break;
            case "waitConfirm":
                holder.ivState.setImageResource(R.mipmap.icon_order_status_waitreceive);
                holder.llBottom.setVisibility(View.VISIBLE);
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn1.setText("查看物流");
                // The logistics screen is started from mContext with no request code, so no result
                // comes back to the list.
                holder.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, WPTExpressActivity.class);
                        intent.putExtra("tradeNo", bean.getTradeNumber());
                        mContext.startActivity(intent);
                    }
                });
                break;
            // A return order shows the red tip text in the bottom bar but no buttons.
            case "return":
                holder.ivState.setImageResource(R.mipmap.icon_order_status_return);
                holder.llBottom.setVisibility(View.VISIBLE);
                holder.tvTip.setVisibility(View.VISIBLE);
                holder.tvTip.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                holder.tvTip.setText("等待客服联系处理");
                break;
            // success and failed only change the icon; bottom bar, buttons and tip stay hidden
            // from the reset.
            case "success":
                holder.ivState.setImageResource(R.mipmap.icon_order_status_success);
                break;
            case "failed":
                holder.ivState.setImageResource(R.mipmap.icon_order_status_failed);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the order's tradeNumber to seller/remind-add-address while a loading dialog is shown,
     * and the dialog is dismissed in onFinish. On code 0 the item is changed in place instead of
     * reloading the list.
     */
    private void remindAddAddress(final int position) {
        MyLoadingDialog.show(mContext);
        HashMap<String, String> map = new HashMap<>();
        map.put("tradeNo", mData.get(position).getTradeNumber());
        RetrofitUtil.post(mContext, "seller/remind-add-address", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (model.code == 0) {
                    ToastUtil.show("已提醒");
                    // Setting 2 matches the grey branch in showState, and notifyItemChanged
                    // rebinds only this row, so the button turns grey and stops responding.
                    mData.get(position).setIsReminded(2);
                    notifyItemChanged(position);
                } else {
                    // Any non-zero code shows the server's msg and leaves isReminded unchanged, so
                    // the button stays active for another try.
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // On a network failure only a toast is shown; the item is untouched and the button
                // can be pressed again.
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();

            }
        });
    }

    /**
     * Sends the order's tradeNumber with status "2" when accpet is true and "3" when it is false,
     * behind the same loading dialog as remindAddAddress.
     */
    private void operateRefund(int position, final boolean accpet) {
        MyLoadingDialog.show(mContext);
        HashMap<String, String> map = new HashMap<>();
        map.put("tradeNo", mData.get(position).getTradeNumber());
        map.put("status", accpet ? "2" : "3");
        RetrofitUtil.post(mContext, "after/handle", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (model.code == 0) {
                    if (accpet) {
                        ToastUtil.show("已同意退款");
                    } else {
                        ToastUtil.show("已拒绝退款");
                    }
                    // Unlike remindAddAddress, no field of mData is edited here; the fragment's
                    // onRefresh reloads the list so that rows show the status the server now
                    // reports.
                    fragment.onRefresh();

                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();

            }
        });
    }

    /**
     * The fields are package-private and non-final so the binding class in this package can assign
     * them, and none are set anywhere else.
     */
    static class SellerOrderViewHolder extends BaseViewHolder {
        @BindView(R.id.tvBuyerName)
        TextView tvBuyerName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.iv_order_state)
        ImageView ivState;
        @BindView(R.id.ivOrderCustom)
        ImageView ivOrderCustom;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;
        @BindView(R.id.btn1)
        Button btn1;
        @BindView(R.id.btn2)
        Button btn2;
        @BindView(R.id.tvTip)
        TextView tvTip;

        public SellerOrderViewHolder(View view) {
            super(view);
            // Binding happens in the constructor, so all fourteen fields are filled before
            // bindView or showState touches them.
            ButterKnife.bind(this, view);
        }
    }
}
