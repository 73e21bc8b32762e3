/*
 * Shows one balance record: a header with label and amount, optional coupon and coin lines, an
 * optional link to a related order, video or course, and a list of item rows. onCreate sets up a
 * list without pull-to-refresh, then requests the record using the int "id" extra. On a response
 * with code 0, setViewData fills the header from the DataBean and its item list is appended to the
 * adapter.
 */
package com.brabenor.youjiang.module.order.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.model.BalanceDetailBean;
import com.brabenor.youjiang.module.order.adapter.BalanceDetailAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WPTBalanceDetailActivity extends BaseActivityOld {
  /**
   * Each method first calls PatchProxy.proxy with this hook and a numeric index; if the result
   * isSupported the method returns without running its body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @BindView(R.id.tv_amount_name)
  TextView tvAmountName;
  @BindView(R.id.tv_amount)
  TextView tvAmount;
  @BindView(R.id.tv_coupon)
  TextView tvCoupon;
  @BindView(R.id.tv_yj_coin)
  TextView tvYjCoin;
  @BindView(R.id.ll_to_detail)
  LinearLayout llToDetail;
  @BindView(R.id.tv_to_detail)
  TextView tvToDetail;
  @BindView(R.id.swipeToLoadLayout)
  SwipeToLoadLayout swipeToLoadLayout;
  @BindView(R.id.swipe_target)
  RecyclerView rvBalanceDetail;

  private BalanceDetailAdapter mAdapter;
  /**
   * Shared with the adapter, which appends the response's items to it.
   */
  private List<BalanceDetailBean.DataBean.ItemListBean> mList = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.activity_balance_detail;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7004, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    initView( );
    // Requires the Intent to carry extras; Bundle.getInt gives 0 when "id" is absent.
    requestData(getIntent().getExtras().getInt( "id" ));
  }

  private void initView() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7005, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    setTitle(getString( R.string.balance_detail ));
    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
    rvBalanceDetail.setLayoutManager(layoutManager);
    mAdapter = new BalanceDetailAdapter(mContext, mList);
    rvBalanceDetail.setAdapter(mAdapter);
    // Refresh is turned off because the screen loads only once in onCreate.
    swipeToLoadLayout.setRefreshEnabled(false);
  }

  private void setViewData(final BalanceDetailBean.DataBean data) {
    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 7006, new Class[]{BalanceDetailBean.DataBean.class}, Void.TYPE).isSupported) {
      return;
    }
    // With no data the header keeps its layout defaults and nothing is linked.
    if (null == data) return;
    tvAmountName.setText(data.getTopTypeText());
    // Concatenating with "" passes a string to setText, whatever type getShowMoney returns.
    tvAmount.setText("" + data.getShowMoney());
    // Both optional lines start hidden and are shown only when their value is present.
    tvCoupon.setVisibility(View.GONE);
    tvYjCoin.setVisibility(View.GONE);
    float couponValue = data.getCouponValue();
    // Shown only for a positive value. For example 5.0 gives the coupon_reduce text, then "5.0",
    // then the yuan text, because a float prints with its decimal part.
    if (couponValue > 0) {
      tvCoupon.setVisibility(View.VISIBLE);
      tvCoupon.setText(getString(R.string.coupon_reduce) + couponValue + getString(R.string.yuan));
    }
    String yjCoin = data.getYjcoin();
    if (!TextUtils.isEmpty(yjCoin)) {
      tvYjCoin.setVisibility(View.VISIBLE);
      tvYjCoin.setText(yjCoin);
    }
    // Only one link is offered: a trade number wins over a video, and a video wins over a course.
    if ( !StringUtil.isEmpty(data.getTradeNumber()) ) {
      tvToDetail.setText("查看相关订单");
      llToDetail.setVisibility(View.VISIBLE);
      llToDetail.setOnClickListener(v -> {
        if (PatchProxy.proxy(new Object[]{data, v}, this, changeQuickRedirect, false, 7010, new Class[]{BalanceDetailBean.DataBean.class, View.class}, Void.TYPE).isSupported) {
          return;
        }
        // Opens the order details with the record's seller flag, so the matching order view is
        // shown.
        WPTOrderDetailsActivity.goToOrderDetails( mContext, data.getTradeNumber(), data.getIsSeller(), false );
      });
    }
    else if ( !StringUtil.isEmpty(data.getVideoUri()) ) {
      tvToDetail.setText("查看相关视频");
      llToDetail.setVisibility(View.VISIBLE);
      llToDetail.setOnClickListener(v -> {
        if (PatchProxy.proxy(new Object[]{data, v}, this, changeQuickRedirect, false, 7009, new Class[]{BalanceDetailBean.DataBean.class, View.class}, Void.TYPE).isSupported) {
          return;
        }
        JumpPageUtil.jumpVideoDetail( mContext, data.getVideoUri() );
      });
    }
    else if ( !StringUtil.isEmpty(data.getCourseUri()) ) {
      tvToDetail.setText("查看相关课程");
      llToDetail.setVisibility(View.VISIBLE);
      llToDetail.setOnClickListener(v -> {
        if (PatchProxy.proxy(new Object[]{data, v}, this, changeQuickRedirect, false, 7008, new Class[]{BalanceDetailBean.DataBean.class, View.class}, Void.TYPE).isSupported) {
          return;
        }
        JumpPageUtil.jumpCourseDetail( this, data.getCourseUri() );
      });
    }
    else {
      // With no trade number, video or course, the link row stays hidden.
      llToDetail.setVisibility(View.GONE);
    }

  }

  private void requestData(int id) {
    if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 7007, new Class[]{int.class}, Void.TYPE).isSupported) {
      return;
    }
    HashMap<String, String> map = new HashMap<>();
    map.put( "id", "" + id );
    YJHttpManager.getInstance().getRequest( mContext, RequestConfig.GET_BALANCE_DETAIL, map, BalanceDetailBean.class, new YJHttpManager.YJHttpCallback() {
      @Override
      public void onHttpResponse(YJHttpResult yjHttpResult) throws Exception {
        if (PatchProxy.proxy(new Object[]{yjHttpResult}, this, changeQuickRedirect, false, 7011, new Class[]{YJHttpResult.class}, Void.TYPE).isSupported) {
          return;
        }
        // Any non-zero code leaves the screen empty without a message.
        if (yjHttpResult.getCode() == 0) {
          BalanceDetailBean bean = (BalanceDetailBean) yjHttpResult.getObject();
          if (null != bean) {
            BalanceDetailBean.DataBean data = bean.getData();
            setViewData(data);
            // Rows are appended only after the header has been filled from the same DataBean.
            mAdapter.addData(data.getItemList());
          }
        }
      }
    } );
  }
}
