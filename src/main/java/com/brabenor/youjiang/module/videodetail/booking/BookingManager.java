/*
 * Drives the goods-booking panel on a video detail page. It wires a trigger view, fetches goods
 * details, and fills and shows a reusable bottom-sheet dialog with price or commission,
 * description, images, a quantity stepper and a sale countdown. creatBooking picks a seller or
 * buyer subclass; hooks such as initDataImp, getOnClickListener, bookingImp and getStock do
 * nothing, return null or return 0 in this class. A trigger click opens the dialog through
 * openDetailDialog, which reads mGoodsBean as last stored by getBookingInfo and creates the
 * DialogViewHolder that the stock, layout and quantity methods update later. Tapping an image
 * opens a lazily built full-screen gallery over the same image list. mContext and
 * onBookingListener must be set before these methods run.
 */
package com.brabenor.youjiang.module.videodetail.booking;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.b_util.SettingsUtil;
import com.brabenor.youjiang.base.BaseData;
import com.brabenor.youjiang.model.EventBusModel;
import com.brabenor.youjiang.model.GoodsDetailsBean;
import com.brabenor.youjiang.model.ShareInfoBean;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.module.videodetail.adapter.GoodsDetaiPictureAdapter;
import com.brabenor.youjiang.module.videodetail.view.WPTVideoDetailsListActivity;
import com.brabenor.youjiang.module.videoedit.adapter.GalleryAdapter;
import com.brabenor.youjiang.net.RequestConfig;
import com.brabenor.youjiang.net.YJHttpManager;
import com.brabenor.youjiang.net.YJHttpResult;
import com.brabenor.youjiang.tools.StringBuilderUtil;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.youjiang.view.GalleryViewSwipeLayout;
import com.brabenor.youjiang.view.dialog.FixedBottomSheetDialog;
import com.brabenor.youjiang.view.viewpager.ViewPagerFixed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BookingManager{
    /**
     * The flag is static, so it is shared by every instance. wxShareHandler acts on it for one
     * matching message and then resets it to false.
     */
    public static boolean RELEASE_TARGET = false;
    /**
     * In this class only STATUS_UPSALE is compared against mCurStatus, in the trigger click
     * listener of setBookingView.
     */
    public final static int STATUS_IDLE = 1;//无货
    public final static int STATUS_SOLDOUT = 2;//已售罄
    public final static int STATUS_BOOKING = 3;//已有货可预订
    public static final int STATUS_ARRIVAL_NOTICE = 4;//立即通知
    public static final int STATUS_CANCEL_ARRIVAL_NOTICE = 5;//订阅到货提醒
    public static final int STATUS_DOWNSALE = 6;//下架中
    public static final int STATUS_UPSALE = 7;//上架中
    public static final int STATUS_REUPSALE = 8;//重新上架
    public static final int STATUS_ADDSTOCK = 9;//加库存入口

    /**
     * These three views are stored by setBookingView. llReservation is the view that
     * startTranslateAnimation slides.
     */
    protected LinearLayout llReservation;
    protected TextView txtReservation;
    protected TextView txtMoney;

    protected Button btnBooking;
    protected ImageView ivBooking;
    /**
     * holder stays null until openDetailDialog first inflates the dialog. The stock, layout and
     * quantity methods below therefore check it before use.
     */
    private DialogViewHolder holder;

    protected GoodsDetailsBean mGoodsBean;
    /**
     * mCurStatus starts at STATUS_IDLE.
     */
    protected int mCurStatus = 1;
    protected int BOTTOM_SHEET_HEIGHT_PIXEL;
    protected Context mContext;
    /**
     * bookingNum is the quantity to book and starts at 1. It is not reset when the dialog reopens,
     * so the last chosen count carries over and is what getBookingInfo passes to bookingImp.
     */
    private int bookingNum = 1;//预约件数
    protected VideoMainBean mVideoBean;
    /**
     * The fragment is held weakly, so get() may return null once the fragment has been collected.
     */
    private WeakReference<Fragment> mFragmentWeakRef;
    protected boolean isMyVideo;
    public boolean isSeller;
    //视频分享
    protected String mShareTitle = "";
    protected String mShareContent = "";
    protected String mShareImgUrl = "";
    public int IsShowPrice = 0;

    protected BookingListener onBookingListener;
    public int isShowPrice() {
        return IsShowPrice;
    }

    /**
     * @param isSeller 是否是卖家 true 卖家，false，买家
     */
    public BookingManager creatBooking(Fragment mFragment,boolean isSeller,VideoMainBean videoInfoBean) {
        // A new subclass instance is returned; this instance is not configured for use.
        // getSharedInfo and userUri run on this factory object, not on the returned one. In the
        // seller branch the fragment must implement SellerBookingImp.sellerBookingListener or the
        // cast fails, and mVideoBean must be non-null.
        mFragmentWeakRef = new WeakReference<>(mFragment);
        mVideoBean = videoInfoBean;
        if(isSeller){
            getSharedInfo();
            if(mVideoBean.getAuthorInfo()!=null){
                userUri = mVideoBean.getAuthorInfo().getUserinfoUri();
            }
            return new SellerBookingImp(mFragmentWeakRef, (SellerBookingImp.sellerBookingListener) mFragmentWeakRef.get(), videoInfoBean);
        }else {
            return new BuyerBookingImp(mFragmentWeakRef, videoInfoBean);
        }

    }

    public BookingManager() {
    }

    /**
     * OnBookingListener receives each goods-detail response that getBookingInfo accepts. The
     * gallery callbacks fire from showGallery and hideGallery.
     */
    public interface BookingListener{
        void OnBookingListener(GoodsDetailsBean data);
        void onGalleryShow();
        void onGalleryHide();
    }

    //服务器成功回调后调用
    private void getReleaseTargetPermissions(){
        // This GET request passes a null callback, so its result is ignored. It only reports the
        // video uri to the server.
        Map<String, String> params = new HashMap<>();
        params.put("uri", mVideoBean.getVideoUri());
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_SHARE_CALL_BACK_SUCCESS, params, null);
    }

    /**
     * The handler is created with no Looper argument, so it uses the Looper of the thread that
     * builds the object. Only messages whose what is 524458 are acted on.
     */
    protected final Handler wxShareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 524458://分享回调
                    if(RELEASE_TARGET){
                        getReleaseTargetPermissions();
                        EventBus.getDefault().post(new EventBusModel(20));
                    }
                    // The flag is cleared even when it was already false, so a later message does
                    // nothing unless RELEASE_TARGET is set again.
                    RELEASE_TARGET = false;
                    break;
            }
        }
    };
    protected String userUri;
    /**
     * 获取视频详情页分享信息
     */
    private void getSharedInfo() {
        // The operator parameter is added only for a logged-in user with a non-empty uri. The
        // share fields change only when the response code is 0 and data is present; otherwise they
        // keep their earlier values, "" at first.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(SettingsUtil.getUserUri())) {
            params.put("operator", SettingsUtil.getUserUri());
        }
        params.put("uri", mVideoBean.getVideoUri());
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GET_SHARED_INFO, params, ShareInfoBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0 && result.getObject() != null) {
                    ShareInfoBean mBean = (ShareInfoBean) result.getObject();
                    ShareInfoBean.DataBean data = mBean.getData();
                    if (data != null) {
                        mShareTitle = data.getTitle();
                        mShareContent = data.getContent();
                        mShareImgUrl = data.getIcon();
                    }
                }
            }
        });
    }

    /**
     * 设置默认分享标题
     */
    protected void setDefaultShareTitle() {
        // This overwrites any title that getSharedInfo stored.
        mShareTitle = mContext.getString(R.string.share_default_me);
    }

    //查看大图
    private GoodsDetaiPictureAdapter goodsDetaiPictureAdapter;
    /**
     * These gallery fields are created on the first showGallery call and reused after that.
     */
    private GalleryViewSwipeLayout gallerySwipeLayout;
    private ViewPagerFixed pager;
    private GalleryAdapter adapter;
    private ArrayList<String> selectdata;
    private View galleryView;
    private AlertDialog galleryDialog;
    /**
     * The first call builds the dialog and inflates the gallery, and initGalleryData reads
     * selectdata.size(), so selectdata must already be set by openDetailDialog. The window is
     * shown first and then sized to the full screen with content at -1 (MATCH_PARENT). Later calls
     * only show the cached dialog again. position comes from the image list's adapter position.
     */
    public void showGallery(int position) {
        if (galleryView == null) {
            galleryDialog = new AlertDialog.Builder(mContext, R.style.DlgTrans)
                    .setCancelable(true)
                    .create();
            galleryView = LayoutInflater.from(mContext).inflate(R.layout.view_video_detail_goods_gallery, null);
            initGalleryData();

            Window window = galleryDialog.getWindow();
            galleryDialog.show();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = PixelUtil.getScreenWidth((Activity) mContext);
            lp.height = PixelUtil.getScreenHeight((Activity) mContext);
            window.setAttributes(lp);
            window.setContentView(galleryView, new ViewGroup.LayoutParams(-1, -1));
        } else {
            galleryDialog.show();
        }
        galleryView.setVisibility(View.VISIBLE);
        pager.setCurrentItem(position, false);
        if (onBookingListener != null) {
            onBookingListener.onGalleryShow();
        }
    }

    /**
     * This does nothing before the first showGallery call, because galleryView is still null then.
     */
    public void hideGallery() {
        if (galleryView != null) {
            galleryView.setVisibility(View.GONE);
            if (onBookingListener!=null) {
                onBookingListener.onGalleryHide();
            }
            galleryDialog.dismiss();
        }
    }
    public boolean isGalleryVisible() {
        return (galleryView != null && galleryView.getVisibility() == View.VISIBLE);
    }

    /**
     * The counter starts at "1" of "/N"; for five images it reads 1 and /5. A swipe-close and a
     * tap on any page both route to hideGallery. The pages use a 10 dp margin, and the
     * GalleryAdapter keeps the selectdata list given at first build.
     */
    public void initGalleryData() {
        TextView img_number = (TextView) galleryView.findViewById(R.id.img_number);
        TextView txt_Max = (TextView) galleryView.findViewById(R.id.txt_Max);
        img_number.setText("1");
        txt_Max.setText("/" + selectdata.size());

        gallerySwipeLayout = (GalleryViewSwipeLayout) galleryView.findViewById(R.id.gallerySwipeLayout);
        gallerySwipeLayout.setOnSwipeListener(new GalleryViewSwipeLayout.OnSwipeListener() {
            @Override
            public void onStartSwipe(int type) {
            }

            @Override
            public void onSwipeBack() {
            }

            @Override
            public void onSwipeClosed() {
                hideGallery();
            }
        });

        pager = (ViewPagerFixed) galleryView.findViewById(R.id.gallery01);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int position) {
                // The page index is zero-based, so moving to index 2 shows "3".
                img_number.setText("" + (position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        adapter = new GalleryAdapter(mContext, selectdata);
        adapter.setColor(mContext.getResources().getColor(R.color.ff000000));
        adapter.setGalleryAdapterClickListener(new GalleryAdapter.GalleryAdapterClickListener() {
            @Override
            public void onGalleryItemClick(int position) {
                hideGallery();
            }
        });
        pager.setAdapter(adapter);
        pager.setPageMargin(PixelUtil.dp2px(mContext, 10));
        pager.setCurrentItem(0);
    }

    //预订弹窗
    private View mDialogView;
    protected FixedBottomSheetDialog bottomDialog;
    //预约弹窗
    private void openDetailDialog(){
        // The dialog view is inflated once and cached, and its holder is stored as the view tag.
        // Every call refills the same holder. Nothing is shown when mGoodsBean or its data is
        // null.
        if (mDialogView != null) {
            holder = (DialogViewHolder) mDialogView.getTag();
        } else {
            mDialogView = View.inflate(mContext, R.layout.view_booking_dialog, null);
            holder = new DialogViewHolder(mDialogView);
            mDialogView.setTag(holder);
        }

        holder.tvYuanSymbol.setText(BaseData.MONEY_SYMBLE_CN + " ");
        if (mGoodsBean != null && mGoodsBean.getData() != null) {
            String price = mGoodsBean.getData().getPrice();
            // The price string is parsed as money after its last three characters are cut off once
            // it is longer than three. For example, "128.00" becomes "128" before parseMoney;
            // "5.0" is passed whole.
            if(price.length() > 3){
                price = StringBuilderUtil.parseMoney(price.substring(0, price.length() - 3));
            }else{
                price = StringBuilderUtil.parseMoney(price);
            }
            holder.tvPrice.setText(price);
            holder.tvPrices.setText(price);
            //是代理的情况下显示佣金
            if(!mVideoBean.getAuthorInfo().getUserinfoUri().equals(SettingsUtil.getUserUri())
                    && mGoodsBean.getData().isAgenter() && !mGoodsBean.getData().getRebate().equals("0.00")
                    && !mGoodsBean.getData().getRebate().equals("0")){
                // This branch runs only when the viewer is not the video's author, the goods mark
                // the viewer as an agent, and the rebate is neither "0.00" nor "0". Only those two
                // exact strings count as zero. The commission row then replaces the price row.
                holder.llCommission.setVisibility(View.VISIBLE);
                holder.llPrice.setVisibility(View.GONE);
                holder.txtCommission.setText(StringBuilderUtil.parseMoneyDecimal(mGoodsBean.getData().getRebate()));
            }else{
                holder.llCommission.setVisibility(View.GONE);
                holder.llPrice.setVisibility(View.VISIBLE);
            }
            // The text defaults to the video's content. When getExistGoodsStore() is 1, it is
            // replaced by the goods description and the image list is loaded into the adapter and
            // selectdata.
            String strContent = mVideoBean.getContent();
            if(mGoodsBean.getData().getExistGoodsStore() == 1){
                holder.rlv_goods_detail.setLayoutManager(new LinearLayoutManager(mContext));
                if(goodsDetaiPictureAdapter == null){
                    goodsDetaiPictureAdapter = new GoodsDetaiPictureAdapter(mContext);
                }
                holder.rlv_goods_detail.setAdapter(goodsDetaiPictureAdapter);
                // Both a whole-item click and a child click on the image or the click overlay open
                // the gallery at that item's position.
                goodsDetaiPictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.goods_detail_img:
                            case R.id.clickView:
                                showGallery(position);
                                break;
                        }
                    }
                });
                goodsDetaiPictureAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.goods_detail_img:
                            case R.id.clickView:
                                showGallery(position);
                                break;
                        }
                    }
                });
                selectdata = mGoodsBean.getData().getImages();
                goodsDetaiPictureAdapter.setNewData(selectdata);
                strContent = mGoodsBean.getData().getDesc();
            }
            // Empty text shows only the no-detail label. Otherwise the detail text is shown, and
            // the image list is hidden when there are no images.
            if (TextUtils.isEmpty(strContent)) {
                holder.tvDetail.setVisibility(View.GONE);
                holder.rlNoMoreDetail.setVisibility(View.GONE);
                holder.tvNoDetail.setVisibility(View.VISIBLE);
            } else {
                holder.tvDetail.setVisibility(View.VISIBLE);
                if(selectdata == null || selectdata.size() == 0){
                    holder.rlv_goods_detail.setVisibility(View.GONE);
                }
                holder.tvNoDetail.setVisibility(View.GONE);
                holder.tvDetail.setText(strContent);
                // The no-more-detail row is made visible under 200 characters, but it is hidden
                // again below when there is both a title and at least one image.
                if (strContent.length() < 200) {
                    holder.rlNoMoreDetail.setVisibility(View.VISIBLE);
                }
                boolean hasTitle = false;
                if (mGoodsBean != null && mGoodsBean.getData().getTitle() != null && !TextUtils.isEmpty(mGoodsBean.getData().getTitle())) {
                    hasTitle = true;
                }
                if(hasTitle){
                    holder.tvTitle.setVisibility(View.VISIBLE);
                    holder.tvTitle.setText(mGoodsBean.getData().getTitle());
                    if(mGoodsBean.getData().getImages() != null && mGoodsBean.getData().getImages().size() > 0){
                        holder.rlNoMoreDetail.setVisibility(View.GONE);
                    }
                }
            }
            //倒计时
            refreshCountDown(true);
            //判断是否是自己的视频
            if(!isSeller){
                // This checks the isSeller field. The isSeller parameter of creatBooking does not
                // set it. Only buyers get the quantity stepper wired here, and the stock notice
                // starts hidden.
                holder.tvStockBuyer.setVisibility(View.GONE);//库存隐藏
                getPreOrder(holder.ivPlus,holder.btnNextStep);//获取是否有付款订单
                View.OnClickListener mBookingListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.iv_num_reduce://减
                                // The count only goes down while it is above 1. Leaving 1 as the
                                // floor disables the minus button and greys it out. The stock
                                // notice is hidden once the count drops below stock; with stock 3,
                                // going from 3 to 2 hides it.
                                if (bookingNum > 1) {
                                    bookingNum--;
                                    if(holder.tvStockBuyer.getVisibility() == View.VISIBLE && bookingNum < getStock()){
                                        holder.tvStockBuyer.setVisibility(View.GONE);
                                    }
                                    holder.tvNum.setText(bookingNum + "件");
                                    if (bookingNum == 1) {
                                        holder.ivReduce.setClickable(false);
                                        holder.ivReduce.setImageResource(R.mipmap.bg_booking_left_unclick);
                                    }
                                }
                                break;
                            case R.id.iv_num_add://加
                                //是否超过购买数量
                                int stock = getStock();
                                // The count only goes up while it is below getStock(). Reaching
                                // the stock exactly shows the stock notice; with stock 3, going
                                // from 2 to 3 shows "(库存 3 件)". Pressing plus again at the limit
                                // shows the same notice. getStock() returns 0 in this class, so
                                // only an override lets the count grow.
                                if(bookingNum < stock){
                                    bookingNum++;
                                    //售罄提示
                                    if(holder.tvStockBuyer.getVisibility() == View.GONE && bookingNum == stock){
                                        holder.tvStockBuyer.setVisibility(View.VISIBLE);
                                        holder.tvStockBuyer.setText("(库存 " + stock + " 件)");
                                    }
                                    holder.tvNum.setText(bookingNum + "件");
                                    if (bookingNum > 1) {
                                        holder.ivReduce.setClickable(true);
                                        holder.ivReduce.setImageResource(R.mipmap.bg_booking_left);
                                    }
                                }else{
                                    holder.tvStockBuyer.setVisibility(View.VISIBLE);
                                    holder.tvStockBuyer.setText("(库存 " + stock + " 件)");
                                }
                                break;
                            case R.id.btn_next_step:
                                // getOnClickListener() returns null in this class, so this click
                                // relies on an override that returns a listener.
                                getOnClickListener().onClick(v);
                                break;
                        }
                    }
                };
                holder.ivReduce.setOnClickListener(mBookingListener);
                holder.ivPlus.setOnClickListener(mBookingListener);
                holder.btnNextStep.setOnClickListener(mBookingListener);
            }

            //预约对话框
            if (bottomDialog == null) {
                // The sheet is built once, with its peek height and the top area's minimum height
                // both set to 80% of the screen. On a 2000 px screen both are 1600 px. Dismissing
                // the sheet cancels the countdown timer, so ticks stop once it closes.
                int height = (int) (PixelUtil.getScreenHeight((Activity) mContext) * 0.8);
                bottomDialog = new FixedBottomSheetDialog(mContext,height,height,R.style.pop_cover_edit);
                bottomDialog.setCanceledOnTouchOutside(true);
                bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        cancelTimer();
                    }
                });
                bottomDialog.setPeekHeight(height);
                holder.rlTop.setMinimumHeight(height);
                bottomDialog.setContentView(mDialogView);
            }
            bottomDialog.show();
        }
    }

    private CountDownTimer countDownTimer;
    /**
     * holder must already exist, because only its llCountdown field is null-checked. With true,
     * only goods videos fetch fresh details by POST. The countdown is hidden on a non-zero code, a
     * missing body, a sold-out item, or an item not on sale. If mGoodsBean is null, the row is
     * made visible but no timer starts.
     */
    public void refreshCountDown(boolean isShow){
        if(holder.llCountdown != null){
            if(!isShow){
                holder.llCountdown.setVisibility(View.GONE);
            }else{
                if(mVideoBean.isGoods()){
                    HashMap<String, String> param = new HashMap<>();
                    param.put("vid",mVideoBean.getVid());
                    YJHttpManager.getInstance().postRequest(mContext, RequestConfig.GENERAL_PICK_UP_GOODS_DETAILS, param, GoodsDetailsBean.class, new YJHttpManager.YJHttpCallback() {
                        @Override
                        public void onHttpResponse(YJHttpResult result) throws Exception {
                                if (result.getCode() == 0 ) {
                                    if(result.getObject() != null){
                                        GoodsDetailsBean goodsBean = (GoodsDetailsBean) result.getObject();
                                        if(goodsBean == null || goodsBean.getData() == null || goodsBean.getData().isIsSellOut() || goodsBean.getData().getIsOnSale() != 1){
                                            //无货,不显示
                                            holder.llCountdown.setVisibility(View.GONE);
                                            return;
                                        }
                                        holder.llCountdown.setVisibility(View.VISIBLE);
                                        TextView tvDateDay = (TextView) holder.llCountdown.findViewById(R.id.tv_date_day);
                                        TextView tvDateDayUnit = (TextView) holder.llCountdown.findViewById(R.id.tv_date_day_unit);
                                        TextView tvDateHour = (TextView) holder.llCountdown.findViewById(R.id.tv_date_hour);
                                        TextView tvDateMinute = (TextView) holder.llCountdown.findViewById(R.id.tv_date_minute);
                                        TextView tvDateSecond = (TextView) holder.llCountdown.findViewById(R.id.tv_date_second);
                                        // The fresh server time and the sale expiry are copied
                                        // into mGoodsBean, because updateCountDown reads them from
                                        // there.
                                        if (mGoodsBean != null) {
                                            mGoodsBean.getData().setTime(goodsBean.getData().getTime());
                                            mGoodsBean.getData().setSaleExpireTime(goodsBean.getData().getSaleExpireTime());
                                            updateCountDown(tvDateDay, tvDateDayUnit, tvDateHour, tvDateMinute, tvDateSecond);
                                        }
                                    }else{
                                        holder.llCountdown.setVisibility(View.GONE);
                                    }
                                }else{
                                    holder.llCountdown.setVisibility(View.GONE);
                                }
                        }
                    });
                }
            }
        }
    }

    /**
     * The constructor's ButterKnife.bind call fills every annotated field through the generated
     * ViewBinder.
     */
    static class DialogViewHolder {
        @Bind(R.id.iv_num_reduce)
        ImageView ivReduce;
        @Bind(R.id.iv_num_add)
        ImageView ivPlus;
        @Bind(R.id.tv_booking_num)
        TextView tvNum;
        @Bind(R.id.tv_stock_buyer)
        TextView tvStockBuyer;//买家看到的库存
        @Bind(R.id.btn_next_step)
        Button btnNextStep;
        @Bind(R.id.tv_stock_seller)
        TextView tvSellerStock;//卖家看到的库存
        @Bind(R.id.tv_commission)
        TextView tvCommission;//推广佣金
        @Bind(R.id.btn_reserve)
        Button reserveBtn;//预约按钮
        @Bind(R.id.ll_booking_seller)
        LinearLayout llbookingSeller;//卖家预约布局
        @Bind(R.id.ll_booking_buyer)
        LinearLayout llbookingBuyer;//买家预约布局
        @Bind(R.id.ll_next)
        LinearLayout llNext;
        @Bind(R.id.ll_count_down)
        LinearLayout llCountdown;//倒计时
        @Bind(R.id.tv_yuan_symbol)
        TextView tvYuanSymbol;
        @Bind(R.id.tv_goods_title)
        TextView tvTitle;
        @Bind(R.id.tv_goods_detail)
        TextView tvDetail;
        @Bind(R.id.tv_no_goods_detail)
        TextView tvNoDetail;
        @Bind(R.id.rl_no_more_detail)
        RelativeLayout rlNoMoreDetail;
        @Bind(R.id.rl_top)
        RelativeLayout rlTop;
        @Bind(R.id.tv_reserve_money)
        TextView tvPrice;
        @Bind(R.id.tv_reserve_moneys)
        TextView tvPrices;
        @Bind(R.id.txt_commission)
        TextView txtCommission;
        @Bind(R.id.ll_commission)
        LinearLayout llCommission;
        @Bind(R.id.ll_price)
        LinearLayout llPrice;
        @Bind(R.id.rlv_goods_detail)
        RecyclerView rlv_goods_detail;

        public DialogViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * duration is the number of seconds left, expiry minus server time. It is multiplied by 1000L
     * so the sum is done as a long and large values do not overflow int. When duration is 0 or
     * less, the labels are set to 0 and the new CountDownTimer finishes at once without ticking,
     * so the zeros stay.
     */
    private void updateCountDown(TextView tvDateDay, TextView tvDateDayUnit, TextView tvDateHour, TextView tvDateMinute, TextView tvDateSecond) {
        int currentTime = mGoodsBean.getData().getTime();
        int expireTime = mGoodsBean.getData().getSaleExpireTime();
        int duration = expireTime - currentTime;
        if (duration <= 0) {
            tvDateDay.setText("0");
            tvDateHour.setText("0");
            tvDateMinute.setText("0");
            tvDateSecond.setText("0");
        }
        // Any earlier timer is cancelled so that only one timer writes to the labels.
        cancelTimer();//先取消定时器
        countDownTimer = new CountDownTimer(duration * 1000L, 100) {//100ms 更新一次 更新时间为毫秒级别

            @Override
            public void onTick(long millisUntilFinished) {
                long countTime;
                countTime = millisUntilFinished / 1000;
                // Under two days the day labels are hidden and the whole days are folded into the
                // hours. For 104400 s (1 day and 5 h), mDay is 1 and the days are hidden, so the
                // hour shows 5 + 24 = 29. From 2 days up, days and hours 0–23 are shown
                // separately.
                int mDay = (int) (countTime / 24 / 60 / 60);
                if (mDay < 2) {
                    if (tvDateDay != null && tvDateDayUnit != null) {
                        tvDateDay.setVisibility(View.GONE);
                        tvDateDayUnit.setVisibility(View.GONE);
                    }
                } else {
                    if (tvDateDay != null && tvDateDayUnit != null) {
                        tvDateDay.setVisibility(View.VISIBLE);
                        tvDateDayUnit.setVisibility(View.VISIBLE);
                        tvDateDay.setText(String.valueOf(mDay));
                    }
                }
                int mHour = (int) (countTime / 60 / 60 % 24);
                if (mDay >= 1 && mDay < 2) {
                    mHour = mHour + 24;
                }
                if (tvDateHour != null) {
                    tvDateHour.setText(String.valueOf(mHour));
                }
                int totalMinutes = (int)countTime/60;
                int mMinute = totalMinutes % 60;
                if (tvDateMinute != null) {
                    tvDateMinute.setText(String.valueOf(mMinute));
                }
                // Seconds come from the milliseconds left within the current minute and are shown
                // to one decimal. A remainder of 12345 ms shows as 12.3. The label refreshes on
                // every 100 ms tick.
                long result = millisUntilFinished % (60 * 1000);
                float mSecond = result / 1000f;
                String resultStr = String.format("%.1f", mSecond);
                if (tvDateSecond != null) {
                    tvDateSecond.setText(resultStr);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    /**
     * The field keeps the cancelled timer; cancelling it again later has no further effect.
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /*
    卖家初始化数据
     */
    protected void initDataImp(){}

    /**
     * These are empty hooks here: getPreOrder is called for buyers when the dialog opens, while
     * getStockNum is not called in this class.
     */
    protected void getPreOrder(final ImageView ivPlus, final Button tvNew ){}
    /**
     * 获取库存
     * @param ivPlus,tvNew
     */
    protected void getStockNum(final ImageView ivPlus, final Button tvNew ){}


    /**
     * An ImageView trigger gets a listener on both itself and llBooking. Without a cookie, that
     * listener starts login. In STATUS_UPSALE it delegates to getOnClickListener(). Otherwise it
     * opens the dialog and calls setBookingView again with the reserve button. That second call
     * takes the Button branch, so it does not recurse further, but it does fetch booking info
     * again.
     */
    public void setBookingView(Object obj,LinearLayout llBooking,TextView btnMoney,TextView btnReservation){
        this.txtReservation = btnReservation;
        this.llReservation = llBooking;
        this.txtMoney = btnMoney;
        View.OnClickListener listener = null;
        if(obj instanceof ImageView){
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WPTVideoDetailsListActivity.isPlay = false;
                    if (Tools.isEmpty(SettingsUtil.getCookie())) {
                        new YJLogin(mContext).startLogin(null);
                    } else {
                        isPlayAnimation = false;//点击预订的时候不自动播放动画
                        if(mCurStatus == STATUS_UPSALE){
                            getOnClickListener().onClick(v);
                        }else{
                            openDetailDialog();
                            setBookingView(holder.reserveBtn,llBooking,btnMoney,btnReservation);
                        }
                    }
                }
            };
            llBooking.setOnClickListener(listener);
            ivBooking = (ImageView) obj;
        }else if(obj instanceof Button){
            // For a Button trigger the listener comes from getOnClickListener(), which is null in
            // this class and so leaves the button without a click action.
            listener = getOnClickListener();
            btnBooking = (Button) obj;
        }
        if(obj != null){
            ((View)obj).setOnClickListener(listener);
        }
        if(mVideoBean.isGoods()){
          // Goods videos refresh details first; initDataImp runs from the response, because
          // needBooking is false. Other videos refresh the button state directly.
          getBookingInfo(false);
        }else{
        //每次都会刷新按钮状态
            initDataImp();
        }

    }
    private boolean isOnSale;
    public boolean isIsOnSale(){
        return isOnSale;
    }
    public GoodsDetailsBean getGoodsBean(){
        return mGoodsBean;
    }
    /**
     * The response is used only when both the HTTP result code and the body code are 0. isOnSale
     * is true only when getIsOnSale() is 1. The stored bean is then replaced and passed to
     * onBookingListener, which must be non-null. Finally either bookingImp runs with bookingNum as
     * text (2 becomes "2") or initDataImp runs.
     */
    public void getBookingInfo(final boolean needBooking) {
        HashMap<String, String> param = new HashMap<>();
        param.put("vid", mVideoBean.getVid() + "");
        YJHttpManager.getInstance().getRequest(mContext, RequestConfig.GENERAL_PICK_UP_GOODS_DETAILS, param, GoodsDetailsBean.class, new YJHttpManager.YJHttpCallback() {
            @Override
            public void onHttpResponse(YJHttpResult result) throws Exception {
                if (result.getCode() == 0 ) {
                    GoodsDetailsBean mGoodInfoBean = (GoodsDetailsBean) result.getObject();
                    if (mGoodInfoBean != null && mGoodInfoBean.getCode() == 0) {
                        if (mGoodInfoBean.getData().getIsOnSale() == 1) {
                            isOnSale = true;
                        } else {
                            isOnSale = false;
                        }
                        mGoodsBean = mGoodInfoBean;
                        onBookingListener.OnBookingListener(mGoodsBean);
                        if (needBooking) {//点击预订会进入这个方法
                            bookingImp(String.valueOf(bookingNum));//预约商品
                        } else {
                            initDataImp();
                        }
                    }else{
                        // A body-level failure shows its message only when that message is
                        // non-empty. A non-zero HTTP result code is ignored without any message.
                        if (mGoodInfoBean != null && !TextUtils.isEmpty(mGoodInfoBean.getMsg())) {
                            ToastUtil.show(mGoodInfoBean.getMsg());
                        }
                    }
                }
            }
        });
    }

    public void showHint(String mType) {
        ToastUtil.show(mType);
    }

    protected boolean isPlayAnimation = true;
    /**
     * The view jumps to -500 px, stays there for the first second, and moves back to its current
     * translationX over the next second. This happens because three values in a 2000 ms animation
     * become keyframes at 0, 1000 and 2000 ms. Clicking the trigger clears isPlayAnimation, so the
     * slide does not run after a booking click.
     */
    protected void startTranslateAnimation(){
        if(isPlayAnimation){
            float curTranslationX = llReservation.getTranslationX();
            ObjectAnimator animator = ObjectAnimator.ofFloat(llReservation, "translationX", -500, -500,curTranslationX);
            animator.setDuration(2000);
            animator.start();
            animator.start();
        }
    }

    /*入口*/
    protected View.OnClickListener getOnClickListener(){
        // Returning null here means the next-step button and any Button trigger have no action
        // unless this is overridden.
        return null;
    }

    /*无货时隐藏视频播放器*/
    public void hideVideo() {

    }

    /*
     * 预约商品
     * */
    protected void bookingImp(String num) {
    }

    protected void showAgreement(){

    }
    //获取库存
    protected int getStock(){
        // With 0 stock here, the buyer's plus button can never raise the count above its current
        // value.
        return 0;
    }

    /**
     *  显示卖家被上架时的视图(包括commission,库存)
     */
    public void showStockView() {
        // mGoodsBean must be non-null once holder exists. The total stock is shown and the
        // commission label is hidden.
        if((holder != null) && (holder.tvSellerStock != null)){
            holder.tvSellerStock.setVisibility(View.VISIBLE);
            holder.tvSellerStock.setText("库存：" + String.valueOf(mGoodsBean.getData().getTotalNumNew()) + "件");
            holder.tvCommission.setVisibility(View.GONE);
        }
    }

    /**
     *  更新上架视图(包括commission,库存)
     */
    public void updateStockView(boolean isShow) {
        // The goods' own commission rate takes precedence over the default rate. With a rate of 0
        // and a default of 5, the label shows the 5% default. When both are 0 the label stays
        // hidden. false hides both stock and commission.
        if((holder != null) && (holder.tvSellerStock != null)){
            if(isShow){
                holder.tvSellerStock.setVisibility(View.VISIBLE);
                holder.tvSellerStock.setText("库存：" + String.valueOf(mGoodsBean.getData().getTotalNumNew()) + "件");
                if (mGoodsBean.getData().getCommissionRate() != 0) {
                    holder.tvCommission.setVisibility(View.VISIBLE);
                    holder.tvCommission.setText("推广佣金：" + String.valueOf(mGoodsBean.getData().getCommissionRate() + "%"));
                }else{
                    holder.tvCommission.setVisibility(View.GONE);
                    //在没有被设置goods分成比例的时候才会显示默认的default
                    if (mGoodsBean.getData().getDefaultCommissionRate() != 0) {
                        holder.tvCommission.setVisibility(View.VISIBLE);
                        holder.tvCommission.setText("推广佣金：" + String.valueOf(mGoodsBean.getData().getDefaultCommissionRate() + "%"));
                    }
                }
            }else{
                holder.tvSellerStock.setVisibility(View.GONE);
                holder.tvCommission.setVisibility(View.GONE);
            }
        }
    }

    /**
     *  显示卖家上下架时预定面板的视图
     */
    public void showBuyerBookingLayout(boolean show) {
        // The buyer layout with its next-step row and the seller layout are shown as alternatives;
        // one is always hidden when the other is shown.
        if((holder != null) && (holder.llbookingBuyer != null)){
            if(show){
                holder.llbookingBuyer.setVisibility(View.VISIBLE);
                holder.llNext.setVisibility(View.VISIBLE);
                holder.llbookingSeller.setVisibility(View.GONE);
            }else{
                holder.llbookingBuyer.setVisibility(View.GONE);
                holder.llNext.setVisibility(View.GONE);
                holder.llbookingSeller.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * The call is ignored until the dialog holder exists. Above 1 it re-enables the minus button
     * and hides the stock notice when below stock. A value of 1 does not disable the minus button,
     * and reaching stock does not show the notice.
     */
    public void setBookingNum(int num) {
        if(holder != null){
            bookingNum = num;
            holder.tvNum.setText(bookingNum + "件");
            if (bookingNum > 1) {
                holder.ivReduce.setClickable(true);
                holder.ivReduce.setImageResource(R.mipmap.bg_booking_left);
                if(bookingNum < getStock()){
                    holder.tvStockBuyer.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * This hook is empty in this class.
     */
    public void upSaleSuccess(GoodsDetailsBean bean) {

    }
}
