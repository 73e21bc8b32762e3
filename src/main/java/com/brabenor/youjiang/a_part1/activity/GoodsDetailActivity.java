/*
 * Shows one product's detail page, loaded by the "id" extra through the "goods/detail" request,
 * and drives buying, restock reminders, sharing and chatting with the seller from it. loadData
 * runs on create, on pull-to-refresh and after the order screen returns RESULT_ERROE. On success
 * it stores the parsed GoodsDetail in mData, refills listPic and calls initData, which fills the
 * header binding and the bottom bar. The header scrolls inside the list, and the banner's
 * on-screen position sets the title bar's alpha, icons and status-bar text. Click handlers do
 * nothing until mData is set, and the buy, reminder and chat paths first go through YJLogin.
 */
package com.brabenor.youjiang.a_part1.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.brabenor.yjlibrary.adapter.MyPagerAdapter;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarColorUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarTextUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.ImageBrowseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_order.OrderStateEnum;
import com.brabenor.youjiang.a_order.activity.CommitOrderActivity;
import com.brabenor.youjiang.a_part1.adapter.GoodsDetailAdapter;
import com.brabenor.youjiang.a_part4.activity.UserCenterActivity;
import com.brabenor.youjiang.b_util.ShareUtil;
import com.brabenor.youjiang.b_view.CommonAlertDialog;
import com.brabenor.youjiang.b_view.GoodsBuyNumDialog;
import com.brabenor.youjiang.b_view.ShareCommonDialog;
import com.brabenor.youjiang.databinding.ActivityGoodsDetailBinding;
import com.brabenor.youjiang.databinding.HeaderGoodsDetailBinding;
import com.brabenor.youjiang.databinding.ItemGoodsDetailRecomandGoodsBinding;
import com.brabenor.youjiang.model.CommitOrderInfo;
import com.brabenor.youjiang.model.GoodsDetail;
import com.brabenor.youjiang.module.im.activity.WPTLeaveMessageActivity;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.module.slidemenu.activity.YJBuyerOrderListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity {
    /**
     * bind holds the activity layout; bindHeader is a separate layout that lives inside rvMain as
     * its header, so its views scroll with the list.
     */
    private ActivityGoodsDetailBinding bind;
    private HeaderGoodsDetailBinding bindHeader;
    private GoodsDetailAdapter adapter;

    /**
     * Stays null until the first successful load; onClick checks it, while initData and the
     * request helpers assume it is set.
     */
    private GoodsDetail mData;
    /**
     * The same list instance is handed to the adapter and to both image-browser launches, so it is
     * cleared and refilled in place rather than replaced.
     */
    private ArrayList<String> listPic = new ArrayList<>();
    /**
     * Banner height minus title bar height, so the bar is fully opaque exactly when the banner's
     * bottom reaches the bar's bottom; for example 1080 - 200 = 880 px. It stays 0 until measured
     * after layout.
     */
    private int changeTitleDistance;//改变title颜色的距离

    /**
     * The id is sent under "id", which loadData reads and posts as "gid"; recommended-goods clicks
     * build the same intent inline.
     */
    public static void start(Context mContext, String id) {
        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = (ActivityGoodsDetailBinding) bindView(R.layout.activity_goods_detail);
        // init must run before loadData because the response callback uses adapter, bindHeader and
        // the load layout set up there.
        init();
        loadData();
    }

    @Override
    public void setStatusBar() {
        // Called with alpha 0 and no view; init pads the title bar by the status-bar height so the
        // banner draws behind the status bar while the bar's icons sit below it.
        StatusBarColorUtil.setTranslucentForImageView(this, 0, null);
    }

    private void init() {
        bind.layoutLoad.setEmptyText("商品过期不存在");
        bind.layoutLoad.setTopPercent(38);
        bind.rlTitlebar.setPadding(0, StatusBarColorUtil.getStatusBarHeight(this), 0, 0);

        // attachToRoot is false so the header gets layout params from rvMain but is only added
        // through addHeaderView.
        bindHeader = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_goods_detail, bind.rvMain, false);
        // Posting defers the measurement until after layout; before that both heights would read
        // 0.
        bindHeader.vpBanner.post(new Runnable() {
            @Override
            public void run() {
                changeTitleDistance = bindHeader.vpBanner.getHeight() - bind.rlTitlebar.getHeight();
            }
        });
        bind.rvMain.addHeaderView(bindHeader.getRoot());
        // Pull-to-refresh reloads the same product; load-more stays off because the page shows a
        // single item.
        bind.rvMain.setPullRefreshEnabled(true);
        bind.rvMain.setLoadMoreEnabled(false);

        adapter = new GoodsDetailAdapter(this, listPic);
        bind.rvMain.setAdapter(adapter);

        bind.rvMain.setOnLoadingListener(new XRecyclerView.OnLoadingListener() {
            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // The clicked position is passed as the starting image index together with the whole
        // listPic.
        bind.rvMain.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, ImageBrowseActivity.class);
                intent.putExtra("IMAGES", listPic);
                intent.putExtra("POSITION", position);
                startActivity(intent);
            }
        });

        bind.rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Skips scrolling until changeTitleDistance is measured, since setTitlebarColor
                // divides by it.
                if (changeTitleDistance <= 0)
                    return;

                //获取可见头部view
                int[] location = new int[2];
                bindHeader.vpBanner.getLocationOnScreen(location);

                // Once the banner scrolls above the screen top its y turns negative, so negating
                // gives the scrolled distance; y = -300 gives headerTop 300, while a positive y is
                // clamped to 0 later.
                int headerTop = -location[1];//当headerTop=0时头部空白消失
                setTitlebarColor(headerTop);
            }
        });

        bind.ibShare.setOnClickListener(this);
        bindHeader.btnSellerMore.setOnClickListener(this);
        bind.flStore.setOnClickListener(this);
        bind.flChat.setOnClickListener(this);
        bind.btnAction.setOnClickListener(this);
    }

    //根据headerTop设置titlebar颜色
    private void setTitlebarColor(int headerTop) {
        // Clamps headerTop into 0..changeTitleDistance; a detached header (scrolled out of the
        // list) counts as fully scrolled, so the bar stays opaque.
        headerTop = headerTop > 0 ? headerTop : 0;
        headerTop = headerTop > changeTitleDistance ? changeTitleDistance : headerTop;
        headerTop = bindHeader.getRoot().getParent() != bind.rvMain ? changeTitleDistance : headerTop;//不在recyclerView里就不透明

        // Linear alpha over the clamped range; with distance 880 and headerTop 440, 440 * 255 /
        // 880 = 127 in integer math. The clamp keeps the product well inside int range even for
        // Integer.MAX_VALUE.
        int alpha = (headerTop * 255) / changeTitleDistance;
        int color = Color.argb(alpha, 255, 255, 255);
        bind.rlTitlebar.setBackgroundColor(color);

        // Icons and status-bar text switch at half the distance (above 440 of 880), once the white
        // background is dense enough for dark icons; below it, white icons show over the banner.
        if (headerTop > changeTitleDistance / 2) {
            bind.tvTitle.setVisibility(View.VISIBLE);
            bind.ibBack.setImageResource(R.mipmap.icon_back);
            bind.ibShare.setImageResource(R.mipmap.icon_share);
            StatusBarTextUtil.setDarkText(this);
            StatusBarColorUtil.setTranslucentForImageView(this, 0, null);
        } else {
            bind.tvTitle.setVisibility(View.GONE);
            bind.ibBack.setImageResource(R.mipmap.icon_back_white);
            bind.ibShare.setImageResource(R.mipmap.icon_share_white);
            StatusBarTextUtil.setLightText(this);
            StatusBarColorUtil.setTranslucentForImageView(this, 0, null);
        }


    }


    //接口
    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        // The goods id comes from the intent, so refreshes and reloads always fetch the same
        // product.
        params.put("gid", getIntent().getStringExtra("id"));
        RetrofitUtil.post(this, "goods/detail", params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (model.code == 0) {
                    // model.data is turned back into a JSON string and parsed into GoodsDetail.
                    mData = new Gson().fromJson(model.data.toString(), GoodsDetail.class);

                    // Cleared first so a refresh does not append a second copy; images are copied
                    // only when the response has some.
                    listPic.clear();
                    if (mData != null && !ListUtil.isEmpty(mData.images)) {
                        listPic.addAll(mData.images);
                    }
                    // initData fills the header from mData, then the adapter redraws its rows from
                    // the refilled listPic.
                    initData();
                    adapter.notifyDataSetChanged();

                } else if (model.code == 1601) {
                    //商品过期不存在
                    bind.layoutLoad.showEmpty();
                    setTitlebarColor(Integer.MAX_VALUE);
                    bind.tvTitle.setText("商品过期不存在");
                    bind.ibShare.setVisibility(View.INVISIBLE);
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                // Ends the pull-to-refresh indicator whichever branch ran.
                bind.rvMain.setRefreshComplete();
            }
        });
    }

    /**
     * Rebuilds every header section and the bottom bar from mData; it dereferences mData.author
     * and mData.otherGoods directly, so the response must carry both.
     */
    private void initData() {
        //banner
        List<View> views = new ArrayList<>();
        // Builds one center-cropped ImageView per image; each becomes one banner page.
        for (int i = 0; i < ListUtil.getSize(mData.images); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            GlideLoader.loadImage(mContext, mData.images.get(i), imageView);

            // The loop index is copied into a final local so each page opens the image browser at
            // its own image.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ImageBrowseActivity.class);
                    intent.putExtra("IMAGES", listPic);
                    intent.putExtra("POSITION", finalI);
                    startActivity(intent);
                }
            });

            views.add(imageView);
        }

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(views);
        // setAdapter starts the pager at page 0, which matches the "1/n" counter set below.
        bindHeader.vpBanner.setAdapter(myPagerAdapter);
        bindHeader.vpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: the third page of five reads "3/5".
                bindHeader.tvPicNum.setText((position + 1) + "/" + ListUtil.getSize(mData.images));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bindHeader.tvPicNum.setText("1/" + ListUtil.getSize(mData.images));

        //商品信息
        bindHeader.tvPrice.setText(PriceUtil.getSmallRmbText("¥ " + PriceUtil.formatByComma(mData.price, 1), 13));
        bindHeader.tvTitle.setText(mData.title);
        bindHeader.tvMakeCycle.setText("制作周期：" + mData.deliveryDay + "天");
        bindHeader.tvStock.setText("库存：" + mData.stockNum);
        bindHeader.tvWantBuy.setText(mData.uvNum + "人想买");
        // INVISIBLE keeps the line's space when nobody wants to buy, so the layout does not shift.
        if (mData.uvNum > 0) {//有多少人想买
            bindHeader.tvWantBuy.setVisibility(View.VISIBLE);
        } else {
            bindHeader.tvWantBuy.setVisibility(View.INVISIBLE);
        }

        // Cleared before adding so a refresh replaces the service rows instead of duplicating
        // them; each row is a TextView with a check icon on its left.
        bindHeader.llService.removeAllViews();
        for (int i = 0; i < ListUtil.getSize(mData.service); i++) {//售后保障
            TextView tvService = new TextView(this);
            tvService.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_right, 0, 0, 0);
            tvService.setCompoundDrawablePadding(DpUtil.dp2px(3));
            tvService.setTextSize(12);
            tvService.setTextColor(ContextCompat.getColor(this, R.color.text1));
            tvService.setText(mData.service.get(i));
            bindHeader.llService.addView(tvService);
        }

        //店铺信息
        GlideLoader.loadImage(this, mData.author.headImage, bindHeader.ivSellerHead);
        bindHeader.tvSellerName.setText(mData.author.nickname);
        // The count comes from otherGoods.total and can differ from the number of recommended
        // items shown below.
        bindHeader.tvSellerGoodsNum.setText("全部商品" + mData.otherGoods.total + "件");

        //推荐商品
        if (ListUtil.isEmpty(mData.otherGoods.list)) {
            bindHeader.groupOtherGoods.setVisibility(View.GONE);
        } else {
            bindHeader.groupOtherGoods.setVisibility(View.VISIBLE);
            bindHeader.llOtherGoods.removeAllViews();

            for (int i = 0; i < ListUtil.getSize(mData.otherGoods.list); i++) {
                GoodsDetail.OtherGoodsBean.ListBean goods = mData.otherGoods.list.get(i);
                ItemGoodsDetailRecomandGoodsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_goods_detail_recomand_goods, bindHeader.llOtherGoods, false);
                GlideLoader.loadImage(this, goods.coverPath, binding.ivPic);
                binding.tvTitle.setText(goods.title);
                binding.tvPrice.setText("¥ " + PriceUtil.formatByComma(goods.price, 1));

                // Each item opens another GoodsDetailActivity on top of this one with that item's
                // gid.
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        intent.putExtra("id", goods.gid);
                        startActivity(intent);
                    }
                });

                bindHeader.llOtherGoods.addView(binding.getRoot());
            }
        }

        //详情
        bindHeader.tvDetail.setText(mData.description);

        //底部
        if (mData.saleStatus == 0) {//商品已下架
            bind.tvStatus.setText("宝贝下架了～");
            bind.tvStatus.setVisibility(View.VISIBLE);
        } else if (mData.saleStatus == 2) {//商品卖缺
            bind.tvStatus.setText("宝贝售罄了～");
            bind.tvStatus.setVisibility(View.VISIBLE);
        } else {
            bind.tvStatus.setVisibility(View.GONE);
        }

        // The button is reset to its default background and clickability on every load, since an
        // earlier load or reminder may have greyed it out.
        bind.btnAction.setBackgroundResource(R.drawable.gradient_baa08e_cab6a8_0);
        bind.btnAction.setClickable(true);

        // Status 1 means buy; 0 and 2 offer a restock reminder unless isRemind is nonzero, which
        // shows the greyed, unclickable state. Other values keep the button's previous text.
        if (mData.saleStatus == 1) {
            bind.btnAction.setText("立即购买");
        } else if (mData.saleStatus == 0 || mData.saleStatus == 2) {
            if (mData.isRemind == 0) {
                bind.btnAction.setText("到货通知");
            } else {
                bind.btnAction.setBackgroundColor(0xFF999999);
                bind.btnAction.setText("已设置到货通知");
                bind.btnAction.setClickable(false);
            }
        }
    }

    //到货提醒
    private void arrivalNotice() {
        // The loading dialog is dismissed in onFinish; on success the button gets the same greyed
        // state initData uses for isRemind != 0, without reloading.
        MyLoadingDialog.show(this, "请稍候...");
        HashMap<String, String> params = new HashMap<>();
        params.put("gid", mData.gid);
        RetrofitUtil.post(this, "remind/add", params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (model.code == 0) {
                    bind.btnAction.setBackgroundColor(0xFF999999);
                    bind.btnAction.setText("已设置到货通知");
                    bind.btnAction.setClickable(false);
                } else {
                    ToastUtil.show(model.msg);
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

    /**
     * Checks the buyer's existing orders for missing receive addresses before letting them choose
     * a quantity; it runs only from the buy button, after login and the own-goods check.
     */
    private void checkAddress() {
        MyLoadingDialog.show(this, "请稍候...");
        RetrofitUtil.post(this, "buyer/check-receive-address", null, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                // A non-zero code only shows the server message. A non-empty list means some existing
                // order has no receive address, and buying is blocked until one is filled in.
                if (model.code != 0) {
                    ToastUtil.show(model.msg);
                    return;
                }
                // Data is read as a list of strings; only its emptiness decides the branch.
                List<String> list = new Gson().fromJson(model.data.toString(), new TypeToken<List<String>>() {
                }.getType());
                if (model.code == 0 && !ListUtil.isEmpty(list)) {
                    // The loading dialog is closed before the alert opens so the two do not
                    // overlap.
                    MyLoadingDialog.dismiss();
                    new CommonAlertDialog.Builder(mContext).setTitle("您有订单无收货地址，卖家无法发货，请立即前往填写。")
                            .setLeftButton("取消", new CommonAlertDialog.OnClickListener() {
                                @Override
                                public void onClick(Dialog dialog, View view) {
                                    dialog.dismiss();
                                }
                            }).setRightButton("立即填写", (dialog, view) -> {
                        dialog.dismiss();
                        Intent intent = new Intent(GoodsDetailActivity.this, YJBuyerOrderListActivity.class);
                        // "立即填写" opens the buyer order list on the waitDeliver orders.
                        intent.putExtra("orderType", OrderStateEnum.waitDeliver);
                        startActivity(intent);
                    }).build().show();
                } else {
                    //弹出选择购买数量dialog
                    new GoodsBuyNumDialog(mContext, Integer.valueOf(mData.stockNum), new GoodsBuyNumDialog.OnNumConfirmListener() {
                        @Override
                        public void onConfirm(int num) {
                            // The chosen quantity and the product fields are packed into
                            // CommitOrderInfo; the order screen reports back through
                            // onActivityResult under REQUEST_COMMIT_ORDER.
                            CommitOrderInfo commitData = new CommitOrderInfo(mData.author.nickname, mData.gid, mData.coverPath, mData.title, mData.price, num, mData.deliveryDay, CommitOrderInfo.OrderType.commmonGoods);
                            CommitOrderActivity.startActivityForResult(GoodsDetailActivity.this, commitData, REQUEST_COMMIT_ORDER, false);
                        }
                    }).show();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
                MyLoadingDialog.dismiss();
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Fetches share text for this product, sending its gid as "uri", and opens the share dialog
     * with the returned fields.
     */
    private void getShareInfo() {
        MyLoadingDialog.show(this, "请稍候...");
        HashMap<String, String> params = new HashMap<>();
        params.put("uri", mData.gid);
        RetrofitUtil.post(this, "share/share-goods", params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (model.code == 0) {
                    // Title, content, icon and url are each read as strings from the response
                    // object and passed to ShareCommonDialog in that order.
                    JsonObject jsonObject = model.data.getAsJsonObject();
                    String title = jsonObject.get("title").getAsString();
                    String content = jsonObject.get("content").getAsString();
                    String icon = jsonObject.get("icon").getAsString();
                    String url = jsonObject.get("url").getAsString();
                    new ShareCommonDialog(mContext, title, content, icon, url, null, new ShareUtil.OnShareCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtil.show("分享成功");
                        }

                        @Override
                        public void onCancel() {
                            ToastUtil.show("取消分享");
                        }
                    }).show();
                } else {
                    ToastUtil.show(model.msg);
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


    /**
     * REQUEST_COMMIT_ORDER tags the order screen's request; RESULT_ERROE is public so that screen
     * can return it.
     */
    private final int REQUEST_COMMIT_ORDER = 1000;
    public final static int RESULT_ERROE = 1001;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_ERROE from the order screen triggers a reload of this product; other results
        // leave the page as is.
        if (requestCode == REQUEST_COMMIT_ORDER && resultCode == RESULT_ERROE)
            loadData();
    }


    /**
     * super.onClick runs first, then all actions wait for mData because every branch reads it.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (mData == null)
            return;
        switch (v.getId()) {
            // The header's seller "more" button and the store tab both open the seller's user
            // center on the goods tab.
            case R.id.btnSellerMore:
            case R.id.flStore:
                UserCenterActivity.startActivityOpenGoodsTab(this, mData.author.uri);
                break;

            case R.id.flChat:
                // Chat needs login, and comparing the author's uri with the stored user uri blocks
                // chatting with oneself; otherwise the seller's uri, name and head image go to the
                // message screen.
                new YJLogin(this).startLogin(new YJLogin.LoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        if (mData.author.uri.equals(SettingsUtil.getUserUri())) {
                            ToastUtil.show("你不可以和自己聊天哦");
                        } else {
                            Intent intent = new Intent(mContext, WPTLeaveMessageActivity.class);
                            intent.putExtra("uri", mData.author.uri);
                            intent.putExtra("name", mData.author.nickname);
                            intent.putExtra("headUrl", mData.author.headImage);
                            startActivity(intent);
                        }
                    }
                });
                break;

            case R.id.btnAction:
                // After login, status 1 goes to the address check and then the order; any other
                // status requests a restock reminder. Both are refused when the product is the
                // user's own.
                new YJLogin(this).startLogin(new YJLogin.LoginListener() {
                    @Override
                    public void onLoginSuccess() {
                        if (mData.saleStatus == 1) {//立即购买
                            if (mData.author.uri.equals(SettingsUtil.getUserUri()))
                                ToastUtil.show("你不可以购买自己的商品哦");
                            else
                                checkAddress();
                        } else {//到货通知
                            if (mData.author.uri.equals(SettingsUtil.getUserUri()))
                                ToastUtil.show("这是你自己商品哦\n可前往卖家中心重新上架");
                            else
                                arrivalNotice();
                        }
                    }
                });
                break;

            case R.id.ibShare:
                // Sharing needs no login.
                getShareInfo();
                break;
        }
    }
}
