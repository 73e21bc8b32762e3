/*
 * Runs checkout for one goods item that arrives as JSON in the launching Intent. onCreate parses
 * the item, computes the total and fills the views. It then starts two requests: a private-goods
 * check, made only for live orders, and a load of the default address. The commit button sends
 * trade/fire, then fetches the payment methods and hands them to PayManager. After a reported
 * payment success it asks the server for the pay status and opens the success page only when that
 * status is 1. mAddress is shared state: loadDefaultAddress or onActivityResult fill it, and
 * commitOrder and the success launch read it.
 */
package com.brabenor.youjiang.a_order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.Constant;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.yjlibrary.util.TimeUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.MyAddressChooseActivity;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.databinding.ActivityCommitOrderBinding;
import com.brabenor.youjiang.model.CommitOrderInfo;
import com.brabenor.youjiang.model.MyAddress;
import com.brabenor.youjiang.module.order.activity.WPTOrderDetailsActivity;
import com.brabenor.youjiang.module.garterex.PayMnager.PayManager;
import com.brabenor.youjiang.module.garterex.model.PayMethod;
import com.brabenor.youjiang.module.garterex.util.HttpAddress;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;

import java.util.HashMap;
import java.util.List;

public class CommitOrderActivity extends BaseActivity {

    /**
     * Request code sent with the address picker Intent and matched in onActivityResult.
     */
    private final int REQUEST_ADDRESS = 1000;
    public static ChangeQuickRedirect changeQuickRedirect;
    private ActivityCommitOrderBinding bind;
    private CommitOrderInfo mData;
    private MyAddress mAddress;
    /**
     * Unit price times quantity, computed once in onCreate; for example price 12.5 with num 2
     * gives 25.0, which is shown as the goods money and later passed to the success page as text.
     */
    private double totalPrice;
    /**
     * Read from the Intent; it gates checkGoodsPrivate and is forwarded to
     * PayOrderSuccessActivity.
     */
    private boolean isLive;

    public static void startActivity(Context context, CommitOrderInfo commitOrderInfo) {
        // Robust hot-patch guard: when an installed patch handles this call, isSupported is true
        // and the body below is skipped; every method and callback in this file opens with the
        // same guard.
        if (PatchProxy.proxy(new Object[]{context, commitOrderInfo}, null, changeQuickRedirect, true, 1657, new Class[]{Context.class, CommitOrderInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Plain launches are treated as non-live orders.
        startActivity(context, commitOrderInfo, false);
    }

    public static void startActivity(Context context, CommitOrderInfo commitOrderInfo, boolean isLive) {
        if (PatchProxy.proxy(new Object[]{context, commitOrderInfo, new Byte(isLive ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1658, new Class[]{Context.class, CommitOrderInfo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, CommitOrderActivity.class);
        // The item travels as a JSON string under "data", and onCreate turns it back into
        // CommitOrderInfo with Gson, so its fields must survive that round trip.
        intent.putExtra("data", new Gson().toJson(commitOrderInfo));
        intent.putExtra("isLive", isLive);
        context.startActivity(intent);
    }

    /**
     * Lets the caller receive result 1001, which commitOrder sets for some server error codes.
     */
    public static void startActivityForResult(Activity context, CommitOrderInfo commitOrderInfo, int requestCode, boolean isLive) {
        if (PatchProxy.proxy(new Object[]{context, commitOrderInfo, new Integer(requestCode), new Byte(isLive ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 1659, new Class[]{Activity.class, CommitOrderInfo.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, CommitOrderActivity.class);
        intent.putExtra("data", new Gson().toJson(commitOrderInfo));
        intent.putExtra("isLive", isLive);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1660, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        bind = (ActivityCommitOrderBinding) bindView(R.layout.activity_commit_order);

        setTitle("确认订单");
        // Needs the "data" extra written by one of the static launchers; every later step reads
        // mData.
        mData = new Gson().fromJson(getIntent().getStringExtra("data"), CommitOrderInfo.class);
        isLive = getIntent().getBooleanExtra("isLive",false);
        // Parses the price as a double before multiplying, so a non-numeric price fails here in
        // onCreate.
        totalPrice = Double.valueOf(mData.price) * mData.num;
        // init must run after mData and totalPrice are set, because it fills the views from them;
        // the two requests below then update those views when they answer.
        init();
        checkGoodsPrivate();
        loadDefaultAddress();
    }

    private void checkGoodsPrivate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1661, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // For non-live orders no check is made, so the custom-request rows keep whatever
        // visibility the layout gives them.
        if (!isLive) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("gid", mData.gid);
        RetrofitUtil.post("trade/check-goods-private", params, new OnNetworkCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(JsonElement data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 1670, new Class[]{JsonElement.class}, Void.TYPE).isSupported) {
                    return;
                }
                // isPrivate 1 shows both custom views and any other value hides them; onClick
                // later reads rlCustomRequest's visibility to decide whether agreement is
                // required.
                int isPrivate = data.getAsJsonObject().get("isPrivate").getAsInt();
                bind.rlCustomRequest.setVisibility(isPrivate == 1 ? View.VISIBLE : View.GONE);
                bind.ivOrderCustom.setVisibility(isPrivate == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1662, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        bind.tvStore.setText(mData.sellerName);
        GlideLoader.loadImage(this, mData.coverPath, bind.ivGoods);
        bind.tvGoodsTitle.setText(mData.title);
        // Shows unit price and quantity ending in " = ", with the product in tvGoodsMoney beside
        // it.
        bind.tvGoodsPrice.setText("¥ " + PriceUtil.formatByComma(mData.price, 2) + " x " + mData.num + " = ");
        bind.tvGoodsMoney.setText("¥ " + PriceUtil.formatByComma(totalPrice, 2));
        // Expected send date is today plus deliveryDay days; deliveryDay must parse as an integer.
        bind.tvSendTime.setText(TimeUtil.addDate(TimeUtil.getCurrentDateString(), Integer.valueOf(mData.deliveryDay)));
        // The order total copies the goods money text, so no other charge is added to what is
        // shown.
        bind.tvTotal.setText(bind.tvGoodsMoney.getText().toString());
        // The activity itself listens to all four views, and onClick tells them apart by id.
        bind.clAddress.setOnClickListener(this);
        bind.btnCommit.setOnClickListener(this);
        bind.rlCustomOrder.setOnClickListener(this);
        bind.rlCustomAgreement.setOnClickListener(this);
    }

    private void loadDefaultAddress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1663, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // address/get-list is posted with no parameters.
        RetrofitUtil.post(this, "address/get-list", null, new OnRetrofitCallback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(BaseModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 1671, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (model.code == 0) {
                    List<MyAddress> list = new Gson().fromJson(model.data.toString(), new TypeToken<List<MyAddress>>() {

                    }.getType());

                    //默认地址
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isDefault) {
                            mAddress = list.get(i);
                            break;
                        }
                    }
                    // With no default, the first address is used; an empty list leaves mAddress
                    // null and initAddress hides the address block.
                    if (mAddress == null && !ListUtil.isEmpty(list))
                        mAddress = list.get(0);
                    initAddress();

                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 1672, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                ToastUtil.show("获取默认地址失败，请检查网络连接是否正常");
            }

            // Nothing to clean up, because this request shows no loading dialog.
            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * 初始化地址view
     */
    private void initAddress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1664, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A missing address hides the whole address block, which is also the view that opens the
        // address picker.
        if (mAddress == null) {
            bind.clAddress.setVisibility(View.GONE);
        } else {
            bind.tvName.setText(mAddress.username);
            bind.tvPhone.setText(mAddress.phone);
            // Parts are joined with no separator.
            bind.tvAddress.setText(mAddress.province + mAddress.city + mAddress.area + mAddress.detail);
            bind.clAddress.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 提交订单
     */
    private void commitOrder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1665, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog stays up until the trade/fire callback's onFinish.
        MyLoadingDialog.show(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("gid", mData.gid);
        params.put("num", mData.num + "");
        params.put("buyerMessage", bind.etLeaveMsg.getText().toString());
        // aid is sent only when an address is known; the success page is later told whether
        // mAddress was null.
        if(mAddress!=null){
            params.put("aid", mAddress.id);
        }
        params.put("isApp", "true");
        // Sends a 1-based order type, so the enum's first constant is sent as "1".
        params.put("orderType", (mData.orderType.ordinal() + 1) + "");

        RetrofitUtil.post(this, "trade/fire", params, new OnRetrofitCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(BaseModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 1673, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (model.code == 0) {
                    JsonObject jsonObject = model.data.getAsJsonObject();

                    // orderNo drives the payment method and pay status requests, and tradeNo opens
                    // the order detail and success pages.
                    String orderNo = jsonObject.get("orderNo").getAsString();
                    String tradeNo = jsonObject.get("tradeNo").getAsString();
                    requestPayMethod(orderNo, tradeNo);
                } else {
                    ToastUtil.show(model.msg);
                    // For these codes the screen closes with result 1001 after the message; any
                    // other error leaves the user on checkout to try again.
                    if (model.code == 1805 || model.code == 1800 || model.code == 1601 || model.code == 1607 || model.code == 1817) {
                        // Result 1001 only reaches a caller that launched through
                        // startActivityForResult.
                        setResult(1001);
                        callFinish();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 1674, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1675, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Closes the dialog opened at the start of commitOrder.
                MyLoadingDialog.dismiss();
            }
        });
    }


    /**
     * 获取支付方式
     */
    private void requestPayMethod(String orderNo, String tradeNo) {
        if (PatchProxy.proxy(new Object[]{orderNo, tradeNo}, this, changeQuickRedirect, false, 1666, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("platform", "2");
        params.put("orderNo", orderNo);

        // Payment methods come through YJHttpManager rather than RetrofitUtil, and the result
        // object is cast to PayMethod.
        YJHttpManager.getInstance().getRequest(mContext, HttpAddress.GET_METHOD_LIST, params, PayMethod.class, new YJHttpManager.YJHttpCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onHttpResponse(YJHttpResult yjHttpResult) throws Exception {
                if (PatchProxy.proxy(new Object[]{yjHttpResult}, this, changeQuickRedirect, false, 1676, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (yjHttpResult.getCode() == 0 && yjHttpResult.getObject() != null) {
                    final PayMethod payMethod = (PayMethod) yjHttpResult.getObject();
                    // When the method list has no data, nothing further happens: no message is
                    // shown and checkout stays open.
                    if (payMethod.getData() != null) {
                        // PayManager needs an Activity, so mContext is cast to one.
                        PayManager.getInstance().pay(payMethod, (Activity) mContext, new PayManager.PayResultListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onPaySuccess() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1677, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                // A success reported by the payment flow is still checked against
                                // the server before the success page opens.
                                requestPayResult(orderNo, tradeNo);
                            }

                            @Override
                            public void onPayCancel() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1678, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                // The order already exists from trade/fire, so a cancel opens its
                                // detail page by tradeNo and closes checkout.
                                WPTOrderDetailsActivity.goToOrderDetails(mContext, tradeNo, 0, false);
                                callFinish();
                            }
                        });
                    }
                } else {
                    ToastUtil.show(yjHttpResult.getMsg());
                    // A failed method lookup likewise opens the created order's detail page and
                    // leaves checkout.
                    WPTOrderDetailsActivity.goToOrderDetails(mContext, tradeNo, 0, false);
                    callFinish();
                }
            }
        });
    }


    /**
     * 查询支付状态
     */
    private void requestPayResult(String orderNo, String tradeNo) {
        if (PatchProxy.proxy(new Object[]{orderNo, tradeNo}, this, changeQuickRedirect, false, 1667, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // The pay status query uses the pay base URL from Constant, unlike the relative paths of
        // the other requests.
        RetrofitUtil.get(this, Constant.getYjBasePayUrl() + "pay/pay-return-query", params, new OnRetrofitCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(BaseModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 1679, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (model.code == 0) {
                    JsonObject jsonObject = model.data.getAsJsonObject();
                    int payStatus = jsonObject.get("payStatus").getAsInt();
                    // Only payStatus 1 moves on; any other status leaves checkout open with no
                    // message.
                    if (payStatus == 1) {
                        //跳转至支付成功页面
                        callFinish();
                        // Passes the total as text (25.0 becomes "25.0"), the live flag, and
                        // whether the order had no address.
                        PayOrderSuccessActivity.launch(mContext, String.valueOf(totalPrice), tradeNo, isLive, mAddress == null);
                    }
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 1680, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                ToastUtil.show("请检查网络连接是否正常");
            }

            // This query opens no dialog, so onFinish has nothing to close.
            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 1668, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the address picker replaces the address.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK) {
            // The picker returns the address as JSON under "address"; if parsing gives null,
            // mAddress becomes null and the address views are left as they were.
            mAddress = new Gson().fromJson(data.getStringExtra("address"), MyAddress.class);
            if (mAddress != null) {
                initAddress();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1669, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onClick(v);
        switch (v.getId()) {
            case R.id.clAddress:
                Intent intent = new Intent(this, MyAddressChooseActivity.class);
                startActivityForResult(intent, REQUEST_ADDRESS);
                break;
            case R.id.btnCommit:
                // Commit is blocked only while the custom-request row is visible and its checkbox
                // is unchecked; that row becomes visible only when checkGoodsPrivate reports
                // isPrivate 1 or the layout shows it.
                if (bind.rlCustomRequest.getVisibility() == View.VISIBLE  && !bind.cbCustom.isChecked()) {
                    ToastUtil.show("请同意定制要求后提交订单");
                    return;
                }
                commitOrder();
                break;
            case R.id.rlCustomAgreement:
                // Tapping the agreement row flips the checkbox, so the row works as its label.
                bind.cbCustom.setChecked(!bind.cbCustom.isChecked());
                break;
            case R.id.rlCustomOrder:
                // Opens the custom requirements for this item's gid.
                JumpPageUtil.jumpCustomRequirements(mContext, mData.gid);
                break;
        }
    }
}
