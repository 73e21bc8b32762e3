/*
 * Renders the buyer's order list, one row per order. Each row's state icon, info text and up to
 * three buttons are chosen from the order's status string. The buttons start the follow-up server
 * calls. Payment runs orderPay, then requestPayMethod, then PayManager, then requestPayResult.
 * Filling an address stores the row position in waitingActivityResultPosition and opens the
 * address picker through the fragment, which then passes the chosen address to setAddressResult.
 * The list filter in type decides whether a changed order is updated in place, removed or
 * reloaded.
 */
package com.brabenor.youjiang.module.order.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.brabenor.yjlibrary.Constant;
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
import com.brabenor.youjiang.a_order.activity.EvaluationActivity;
import com.brabenor.youjiang.a_order.activity.PayOrderSuccessActivity;
import com.brabenor.youjiang.a_part4.activity.MyAddressChooseActivity;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.b_view.CommonAlertDialog;
import com.brabenor.youjiang.base.BaseSimpleAdapter;
import com.brabenor.youjiang.model.BuyersOrderModel;
import com.brabenor.youjiang.model.DelayReceiveModel;
import com.brabenor.youjiang.model.HttpCommonBean;
import com.brabenor.youjiang.model.MyAddress;
import com.brabenor.youjiang.module.order.activity.BuyersOrderListFragment;
import com.brabenor.youjiang.module.order.activity.WPTExpressActivity;
import com.brabenor.youjiang.module.garterex.PayMnager.PayManager;
import com.brabenor.youjiang.module.garterex.model.PayMethod;
import com.brabenor.youjiang.module.garterex.util.HttpAddress;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.Tools;

import java.util.HashMap;
import java.util.List;

/**
 * 买家版本-订单列表
 */
public class BuyerOrderListAdapter extends BaseSimpleAdapter<BuyersOrderModel.ItemBean, BuyerOrderListAdapter.BuyerOrderViewHolder> {
    /**
     * Request code for the address picker started through the fragment. The fragment receives the
     * result under this code.
     */
    public static final int REQUEST_ADDRESS = 1000;
    /**
     * Owning list screen. It starts the address picker for a result and reloads the list through
     * onRefresh after some payments.
     */
    private BuyersOrderListFragment fragment;
    /**
     * Filter of the list being shown. It is compared with OrderStateEnum.all and waitPay to pick
     * between updating a row, removing it or reloading.
     */
    private OrderStateEnum type;

    /**
     * The row layout and context come from the fragment, so the fragment must be attached when the
     * adapter is built.
     */
    public BuyerOrderListAdapter(BuyersOrderListFragment fragment, List<BuyersOrderModel.ItemBean> list, OrderStateEnum type) {
        super(fragment.getContext(), R.layout.item_buyerorder_list, list);
        this.fragment = fragment;
        this.type = type;

    }

    /**
     * Fills the row's static text, then delegates everything that depends on status to showState.
     * A missing or empty title shows "...". The unit price and the paid fee both get a "¥ " prefix
     * and go through PriceUtil.formatByComma with 2. The custom-order marker shows only when
     * isPrivateOrder equals 1.
     */
    @Override
    public void bindView(final BuyerOrderViewHolder holder, final BuyersOrderModel.ItemBean item) {
        holder.tvSellerName.setText(item.getSellerName());
        holder.tvSellerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserCenterActivity.class);
                intent.putExtra("uri", item.getSellerUri());
                mContext.startActivity(intent);
            }
        });
        holder.tvState.setText(item.getStatusDesc());
        GlideLoader.loadImage(mContext, item.getPicture(), holder.ivPic);
        holder.ivOrderCustom.setVisibility(item.getIsPrivateOrder() == 1 ? View.VISIBLE : View.GONE);
        if (!StringUtil.isEmpty(item.getTitle())) {
            holder.tvTitle.setText(item.getTitle());
        } else {
            holder.tvTitle.setText("...");
        }
        holder.tvPrice.setText("¥ " + PriceUtil.formatByComma(item.getPrice(), 2));
        holder.tvNum.setText("x" + item.getSaleNum());
        holder.tvMoney.setText("¥ " + PriceUtil.formatByComma(item.getPayFee(), 2));
        // showState reads the order back from mData by layout position instead of using item. Its
        // click handlers capture that position, not the item.
        showState(holder.getLayoutPosition(), holder);
    }

    /**
     * 展示订单状态
     */
    private void showState(final int position, final BuyerOrderViewHolder holder) {
        // Rows are recycled, so every optional view is reset first. Otherwise a button or tip from
        // the order previously shown in this holder would stay visible.
        final BuyersOrderModel.ItemBean bean = mData.get(position);
        holder.tvInfo.setText("");
        holder.llBottom.setVisibility(View.GONE);
        holder.btn1.setVisibility(View.GONE);
        holder.btn2.setVisibility(View.GONE);
        holder.btn3.setVisibility(View.GONE);
        holder.tvTip.setVisibility(View.GONE);
        // Maps the server status string to 0 to 7. Any other string keeps -1, which matches no
        // case below, so only the reset state applies and the state icon is left as it was.
        int stateType = -1;
        String tmpState = bean.getStatus();
        switch (tmpState) {
            case "waitPay":
                stateType = 0;
                break;
            case "waitDeliver":
                stateType = 1;
                break;
            case "refund":
                stateType = 2;
                break;
            case "waitConfirm":
                stateType = 3;
                break;
            case "return":
                stateType = 4;
                break;
            case "waitRate":
                stateType = 5;
                break;
            case "success":
                stateType = 6;
                break;
            case "failed":
                stateType = 7;
                break;
        }
        switch (stateType) {
            case 0://待付款
                holder.ivState.setImageResource(R.mipmap.icon_order_status_waitpay);
                // The two values are multiplied by 1000 to get milliseconds. For example, expire
                // 1,000,600 and time 1,000,000 give 600 × 1000 = 600,000 ms.
                long expire = (bean.getExpire() - bean.getTime()) * 1000L; //剩余付款时间（毫秒）
                holder.tvInfo.setText("付款剩余时间：" + TimeUtil.getRemainingTime(expire));
                holder.llBottom.setVisibility(View.VISIBLE);
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn1.setText("立即付款");
                holder.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderPay(position);
                    }
                });
                break;
            case 1: //待发货
                int addrType = bean.getHasAddress();//是否填写地址 0：无 1：有
                // A waitDeliver order with hasAddress 0 has no address yet. It offers the address
                // picker instead of a delivery date.
                if (addrType == 0) {//待填写地址
                    holder.ivState.setImageResource(R.mipmap.icon_order_status_waitaddress);
                    holder.llBottom.setVisibility(View.VISIBLE);
                    holder.btn1.setVisibility(View.VISIBLE);
                    holder.btn1.setText("立即填写地址");
                    holder.btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, MyAddressChooseActivity.class);
                            fragment.startActivityForResult(intent, REQUEST_ADDRESS);
                            // Remembers which row asked for an address. setAddressResult reads
                            // this position when the picked address arrives.
                            waitingActivityResultPosition = position;
                        }
                    });

                } else {
                    holder.ivState.setImageResource(R.mipmap.icon_order_status_waitdeliver);
                    // The expected delivery time is turned into a string and formatted by
                    // Tools.getStrTime as a year-month-day date.
                    String str_expec_delivery_time = bean.getExpectDeliveryTime() + "";
                    str_expec_delivery_time = Tools.getStrTime(str_expec_delivery_time, "yyyy年MM月dd日");
                    holder.tvInfo.setText("预计发货时间：" + str_expec_delivery_time);
                }
                break;
            case 2://已退款
                holder.ivState.setImageResource(R.mipmap.icon_order_status_refund);
                break;
            case 3://待收货
                holder.ivState.setImageResource(R.mipmap.icon_order_status_waitreceive);
                holder.llBottom.setVisibility(View.VISIBLE);
                holder.btn1.setText("确认收货");
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Receipt is confirmed only after the user accepts this dialog. The left
                        // button just closes it.
                        new CommonAlertDialog.Builder(mContext)
                                .setTitle("作品检查无误，是否确认收货？")
                                .setLeftButton("取消", new CommonAlertDialog.OnClickListener() {

                                    @Override
                                    public void onClick(Dialog dialog, View view) {
                                        dialog.dismiss();
                                    }
                                })
                                .setRightButton("确定", new CommonAlertDialog.OnClickListener() {

                                    @Override
                                    public void onClick(Dialog dialog, View v) {
                                        dialog.dismiss();
                                        confirmReceive(position, bean.getTradeNumber());
                                    }
                                }).build().show();
                    }
                });
                // The delay button shows unless isDelayReceive is exactly "1". A null value also
                // shows it.
                if (!"1".equals(bean.getIsDelayReceive())) {
                    holder.btn2.setText("延迟收货");
                    holder.btn2.setVisibility(View.VISIBLE);
                    holder.btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new CommonAlertDialog.Builder(mContext)
                                    .setTitle("确定要延迟收货吗？")
                                    .setLeftButton("取消", new CommonAlertDialog.OnClickListener() {
                                        @Override
                                        public void onClick(Dialog dialog, View view) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setRightButton("确定", new CommonAlertDialog.OnClickListener() {
                                        @Override
                                        public void onClick(Dialog dialog, View view) {
                                            dialog.dismiss();
                                            // The holder is passed along so that the success path
                                            // can hide btn2 on this row directly.
                                            delayReceive(holder, bean.getTradeNumber());
                                        }
                                    })
                                    .build()
                                    .show();
                        }
                    });

                }
                // "View logistics" is always offered while the order waits for receipt, whatever
                // the delay state.
                holder.btn3.setText("查看物流");
                holder.btn3.setVisibility(View.VISIBLE);
                holder.btn3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, WPTExpressActivity.class);
                        intent.putExtra("tradeNo", bean.getTradeNumber());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 4://已退货
                holder.ivState.setImageResource(R.mipmap.icon_order_status_return);
                holder.llBottom.setVisibility(View.VISIBLE);
                holder.tvTip.setVisibility(View.VISIBLE);
                holder.tvTip.setText("等待客服联系处理");
                break;
            case 5://待评价
                // waitRate uses the same icon as success and differs only by the evaluate button.
                holder.ivState.setImageResource(R.mipmap.icon_order_status_success);
                holder.llBottom.setVisibility(View.VISIBLE);
                holder.btn1.setText("立即评价");
                holder.btn1.setVisibility(View.VISIBLE);
                holder.btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same extras as the evaluation page opened after confirmReceive succeeds.
                        Intent intent = new Intent(mContext, EvaluationActivity.class);
                        intent.putExtra("merchandiseName", bean.getTitle());
                        intent.putExtra("sellerName", bean.getSellerName());
                        intent.putExtra("pic", bean.getPicture());
                        intent.putExtra("amount", bean.getAmount());
                        intent.putExtra("saleNum", bean.getSaleNum() + "");
                        intent.putExtra("tradeNo", bean.getTradeNumber());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 6://交易成功
                holder.ivState.setImageResource(R.mipmap.icon_order_status_success);
                break;
            case 7://已失败
                holder.ivState.setImageResource(R.mipmap.icon_order_status_failed);
                break;
        }
    }

    //确认收货
    private void confirmReceive(final int position, final String tradeNo) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("tradeNo", tradeNo);
        map.put("type", "1");

        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_BUYER_RECEIVE, map, new YJHttpManager.YJHttpCallback() {

            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() != 0) {
                    return;
                }
                HttpCommonBean commonBean = (HttpCommonBean) result.getObject();
                if (commonBean.getCode() == 0) {
                    // The intent extras are read from mData at position before the list is changed
                    // below, because removing the row would shift that index to another order.
                    Intent intent = new Intent(mContext, EvaluationActivity.class);
                    intent.putExtra("merchandiseName", mData.get(position).getTitle());
                    intent.putExtra("sellerName", mData.get(position).getSellerName());
                    intent.putExtra("pic", mData.get(position).getPicture());
                    intent.putExtra("amount", mData.get(position).getAmount());
                    intent.putExtra("saleNum", mData.get(position).getSaleNum() + "");
                    intent.putExtra("tradeNo", mData.get(position).getTradeNumber());
                    // In the "all" list the order stays and is redrawn as waiting for a rating. In
                    // any filtered list it no longer belongs there and is removed.
                    if (type == OrderStateEnum.all) { //全部订单
                        BuyersOrderModel.ItemBean item = mData.get(position);
                        // The new status is the enum's toString, which has to equal the "waitRate"
                        // case in showState for the evaluate button to appear.
                        item.setStatus(OrderStateEnum.waitRate.toString());//将当前订单状态更改为待评价状态
                        mData.set(position, item);
                        notifyItemChanged(position);
                    } else {
                        mData.remove(position);
                        notifyItemRemoved(position);
                    }
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, commonBean.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Asks the server to delay receipt of one order. On success it hides this row's delay button
     * and shows a 7-day notice; otherwise it shows the server message.
     */
    private void delayReceive(final BuyerOrderViewHolder holder, String tradeNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("tradeNo", tradeNo);
        YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_BUYER_DELAY_RECEIVE, map, DelayReceiveModel.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() != 0) {
                    return;
                }
                DelayReceiveModel model = (DelayReceiveModel) result.getObject();
                if (model.getCode() == 0) { //成功
                    holder.btn2.setVisibility(View.GONE);
                    ToastUtil.show("延迟7天，请及时确认收货");
                } else {
                    ToastUtil.show(model.getMsg());
                }
            }
        });
    }

    /**
     * 立即付款
     */
    private void orderPay(final int position) {
        MyLoadingDialog.show(mContext);
        HashMap<String, String> map = new HashMap<>();
        map.put("tradeNo", mData.get(position).getTradeNumber());
        map.put("isApp", "true");

        RetrofitUtil.post(mContext, Constant.getYjBasePayUrl() + "pay/pay-loan", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (baseModel.code == 0) {
                    JsonObject jsonObject = baseModel.data.getAsJsonObject();
                    String orderNo = jsonObject.get("orderNo").getAsString();
                    String tradeNo = jsonObject.get("tradeNo").getAsString();
                    requestPayMethod(position, orderNo, tradeNo);
                } else {
                    ToastUtil.show(baseModel.msg);
                }

            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();
            }
        });
    }


    /***
     * 获取付款方式
     * @param position 当前item 位置
     * @param orderNo  订单号
     * @param tradeNo  交易号
     */
    private void requestPayMethod(final int position, final String orderNo, final String tradeNo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("platform", "2");
        map.put("orderNo", orderNo);
        YJHttpManager.getInstance().getRequest(mContext, HttpAddress.GET_METHOD_LIST, map, PayMethod.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {

                if (result.getCode() == 0 && result.getObject() != null) {
                    PayMethod payMethod = (PayMethod) result.getObject();
                    if (payMethod.getData() != null) {
                        // mContext is cast to Activity, so the adapter must be built with a
                        // fragment whose context is an Activity.
                        PayManager.getInstance().pay(payMethod, (Activity) mContext, new PayManager.PayResultListener() {
                            @Override
                            public void onPaySuccess() {
                                // Success reported by the payment SDK is checked against the
                                // server before the list changes.
                                requestPayResult(position, orderNo, tradeNo);

                            }

                            @Override
                            public void onPayCancel() {

                            }
                        });
                    }

                } else {
                    ToastUtil.show(result.getMsg());

                }
            }
        });
    }

    /***
     * 获取付款结果
     * @param position 当前item 位置
     * @param orderNo  订单号
     * @param tradeNo  交易号
     */
    private void requestPayResult(final int position, final String orderNo, final String tradeNo) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("orderNo", orderNo);
        RetrofitUtil.get(mContext, Constant.getYjBasePayUrl() + "pay/pay-return-query", paramMap, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel baseModel) {
                if (baseModel.code == 0) {
                    JsonObject jsonObject = baseModel.data.getAsJsonObject();
                    int payStatus = jsonObject.get("payStatus").getAsInt();
                    // 1：已付款
                    if (payStatus == 1) {
                        final String payFee = mData.get(position).getPayFee();
                        PayOrderSuccessActivity.launch(mContext, payFee, tradeNo, false, getData().get(position).getHasAddress() == 0);
                        // In the waitPay list the paid order is dropped locally. Other lists
                        // reload from the server, since the order's new status is not known here.
                        if (type == OrderStateEnum.waitPay) {
                            getData().remove(position);
                            notifyDataSetChanged();
                        } else {
                            fragment.onRefresh();
                        }
                    }
                } else {
                    ToastUtil.show(baseModel.msg);
                }

            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Position of the row waiting for an address from the picker, or -1 when no pick is pending.
     */
    private int waitingActivityResultPosition = -1;

    /**
     * 保存买家的地址信息
     */
    public void setAddressResult(MyAddress data) {
        // Ignores an address result when no row started a pick.
        if (waitingActivityResultPosition == -1) return;
        MyLoadingDialog.show(mContext);
        HashMap<String, String> paramExMap = new HashMap<>();
        paramExMap.put("tradeNo", mData.get(waitingActivityResultPosition).getTradeNumber());
        // The same kind of order-edit request as receipt confirmation, but with type "2" and the
        // full address fields.
        paramExMap.put("type", "2");
        paramExMap.put("province", data.province);//省份
        paramExMap.put("city", data.city);//城市
        paramExMap.put("area", data.area);//区域
        paramExMap.put("detail", data.detail);//详细地址
        paramExMap.put("phone", data.phone);//联系电话
        paramExMap.put("username", data.username);//姓名
        // Relative path, unlike the payment calls, which prefix Constant.getYjBasePayUrl().
        RetrofitUtil.post(mContext, "order/edit-order-address", paramExMap, new OnRetrofitCallback() {

            @Override
            public void onResponse(BaseModel baseModel) {
                if (baseModel.code == 0) {
                    // Marks the row as having an address and sets its description to 待发货. The
                    // status stays waitDeliver, so showState now takes the branch that shows the
                    // expected delivery date.
                    BuyersOrderModel.ItemBean item = mData.get(waitingActivityResultPosition);
                    item.setHasAddress(1);//有地址状态
                    item.setStatusDesc("待发货");
                    mData.set(waitingActivityResultPosition, item);
                    notifyItemChanged(waitingActivityResultPosition);
                } else {
                    ToastUtil.show(baseModel.msg);
                }

            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                // The waitPay removal sits in onFinish rather than in the success branch. The
                // pending position is then reset to -1, so a later result without a new pick is
                // ignored.
                if (type == OrderStateEnum.waitPay) {
                    getData().remove(waitingActivityResultPosition);
                    notifyDataSetChanged();
                }
                MyLoadingDialog.dismiss();
                waitingActivityResultPosition = -1;
            }
        });
    }

    static class BuyerOrderViewHolder extends BaseViewHolder {

        @BindView(R.id.tvSellerName)
        TextView tvSellerName;
        @BindView(R.id.iv_order_state)
        ImageView ivState;
        @BindView(R.id.tv_state)
        TextView tvState;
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
        @BindView(R.id.ivOrderCustom)
        ImageView ivOrderCustom;
        @BindView(R.id.ll_bottom)
        LinearLayout llBottom;
        @BindView(R.id.btn1)
        Button btn1;
        @BindView(R.id.btn2)
        Button btn2;
        @BindView(R.id.btn3)
        Button btn3;
        @BindView(R.id.tvTip)
        TextView tvTip;

        public BuyerOrderViewHolder(View itemView) {
            super(itemView);
            // Binding happens in the constructor, so every field is set before bindView first uses
            // the holder.
            ButterKnife.bind(this, itemView);

        }
    }
}
