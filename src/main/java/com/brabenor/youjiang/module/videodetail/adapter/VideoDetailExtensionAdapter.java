/*
 * Shows the goods recommended for a video as RecyclerView rows, using one layout for a lone item
 * and a square-cell layout when there are several. setData stores the list and refreshes every
 * row; getItemViewType picks the layout from the list size, and the two bind methods fill title,
 * prices, cover and tap handling from each VideoRecommendGoods. Items whose video is hidden or
 * deleted show the lootall label and only pop the shared toast when tapped; the others call
 * addShareRelation and then openExtensionVideo on the ExtensionView. The isAgent flag, fixed at
 * construction, decides whether commission is shown.
 */
package com.brabenor.youjiang.module.videodetail.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.model.GoodsInfoOld;
import com.brabenor.youjiang.model.VideoMainBean;
import com.brabenor.youjiang.model.VideoRecommendGoods;
import com.brabenor.youjiang.module.videodetail.extension.ExtensionView;
import com.brabenor.youjiang.tools.StringBuilderUtil;
import com.brabenor.youjiang.util.app.PixelUtil;
import com.brabenor.im.model.utils.GlideImgUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailExtensionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row types; every row gets the same type because it is chosen from the list size, not the
     * position.
     */
    private final static int TYPE_SINGLE = 0x01;
    private final static int TYPE_MULTIPLE = 0x02;
    private final static int TYPE_NODATA = 0x03;
    private Context mContext;
    /**
     * Held by reference from setData; null until set, which getItemCount treats as zero rows.
     */
    private List<VideoRecommendGoods> mData;
    /**
     * When true, commission (and the segment label in the single layout) stays visible; otherwise
     * those views are hidden and price is recoloured.
     */
    private boolean isAgent = false;
    /**
     * Receives taps on available items; when null, those taps do nothing.
     */
    private ExtensionView extensionView;

    /**
     * Nonzero enables the screen-width cell sizing in bindMultipleHolder; nothing in this class
     * changes it from 3.
     */
    private int fillCount = 3;
    /**
     * Built once in the constructor, centred, and reused by every unavailable-item listener, so
     * repeated taps re-show the same toast.
     */
    private Toast toast;

    public VideoDetailExtensionAdapter(Context context, boolean isAgent, ExtensionView view) {
        this.mContext = context;
        this.isAgent = isAgent;
        this.extensionView = view;
        toast = Toast.makeText(mContext, mContext.getString(R.string.video_detail_extension_goods_lootall), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public void setData(List<VideoRecommendGoods> data) {
        this.mData = data;
        // A full refresh is needed because a size change across one item switches every row's
        // layout, e.g. one SINGLE row becoming two MULTIPLE rows.
        notifyDataSetChanged();
    }

    public List<VideoRecommendGoods> getData() {
        return mData;
    }


    @Override
    public int getItemViewType(int position) {
        // Ignores position: size 1 gives TYPE_SINGLE, size 4 gives TYPE_MULTIPLE for all four
        // rows, size 0 gives TYPE_NODATA.
        return mData.size() == 1 ? TYPE_SINGLE : mData.size() > 1 ? TYPE_MULTIPLE : TYPE_NODATA;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // RecyclerView passes the view type here, but getItemViewType ignores its argument, so the
        // switch follows the current list size.
        switch (getItemViewType(position)) {
            case TYPE_SINGLE:
                holder = new SingleHolder(inflater.inflate(R.layout.view_video_detail_extension_single, viewGroup, false));
                break;
            case TYPE_MULTIPLE:
                holder = new MultipleHolder(inflater.inflate(R.layout.view_video_detail_extension_multiple, null));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_SINGLE:
                // Both bind paths index mData by position, so the list must still hold the row
                // being bound.
                bindSingleHolder(viewHolder, mData.get(position));
                break;
            case TYPE_MULTIPLE:
                bindMultipleHolder(viewHolder, mData.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * Holder for the lone-item layout; ButterKnife.bind fills the annotated fields through the
     * matching ViewBinder.
     */
    static class SingleHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.txt_title_video_extension)
        TextView title;
        @Bind(R.id.textView7)
        TextView segment;
        @Bind(R.id.txt_price_video_extension)
        TextView price;
        @Bind(R.id.txt_commission_video_extension)
        TextView commission;
        @Bind(R.id.txt_lootall_video_extension)
        TextView lootall;
        @Bind(R.id.iv_video_extension)
        ImageView img;
        @Bind(R.id.btn_goreserve_video_extension)
        Button goReserve;

        public SingleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for each cell when several items exist; its ll container takes the taps instead of a
     * button.
     */
    static class MultipleHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.txt_title_video_extension)
        TextView title;
        @Bind(R.id.txt_price_video_extension)
        TextView price;
        @Bind(R.id.txt_commission_video_extension)
        TextView commission;
        @Bind(R.id.txt_lootall_video_extension)
        TextView lootall;
        @Bind(R.id.iv_video_extension)
        ImageView img;
        @Bind(R.id.ll_layout_video_extension)
        LinearLayout ll;

        public MultipleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void bindSingleHolder(RecyclerView.ViewHolder holder, VideoRecommendGoods data) {
        SingleHolder holdera = (SingleHolder) holder;
        // getVideoInfo is dereferenced throughout, so each item must carry video info; goods info
        // may be null.
        GoodsInfoOld info = data.getVideoInfo().getGoodsInfo();
        String temp = null;
        if (info != null)
            temp = info.getTitle();
        // Title falls back from goods title to video content to "...", e.g. null goods info and
        // empty content gives "...".
        if (TextUtils.isEmpty(temp)) {
            if (TextUtils.isEmpty(data.getVideoInfo().getContent()))
                temp = "...";
            else temp = data.getVideoInfo().getContent();
        }

        holdera.title.setText(temp);
        // Price and rebate each pass through PriceFormat and then parseMoneyDecimal before filling
        // the format strings.
        holdera.price.setText(String.format(mContext.getString(R.string.video_detail_extension_price),
                StringBuilderUtil.parseMoneyDecimal(StringBuilderUtil.PriceFormat(data.getPrice()))));
        holdera.commission.setText(String.format(mContext.getString(R.string.video_detail_extension_commission),
                StringBuilderUtil.parseMoneyDecimal(StringBuilderUtil.PriceFormat(data.getRebate()))));
        temp = null;
        if (info != null)
            temp = info.getCoverPath();
        // Cover falls back to the video's own cover when goods info is missing or has no cover
        // path.
        if (TextUtils.isEmpty(temp)) {
            temp = data.getVideoInfo().getCoverPath();
        }
        GlideImgUtils.loadImage(mContext.getApplicationContext(), holdera.img, temp);
        // Visibility, background and listener are set in both branches because a recycled holder
        // keeps what the previous item set.
        if (data.getVideoInfo().isHide()||data.getVideoInfo().isDel()){
            holdera.lootall.setVisibility(View.VISIBLE);
            // The greyed button only shows the toast; it never opens the video.
            holdera.goReserve.setBackgroundResource(R.drawable.round_c8c8c8_bg_3dp_corner);
            holdera.goReserve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toast.show();
                }
            });
        } else {
            holdera.lootall.setVisibility(View.INVISIBLE);
            holdera.goReserve.setBackgroundResource(R.drawable.orange_round);
            holdera.goReserve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (extensionView != null) {
                        // A one-element list with this item's video; addShareRelation runs before
                        // openExtensionVideo.
                        ArrayList<VideoMainBean> temp = new ArrayList<>();
                        temp.add(data.getVideoInfo());
                        extensionView.addShareRelation();
                        extensionView.openExtensionVideo(temp);
                    }
                }
            });
        }
        // INVISIBLE rather than GONE keeps the hidden views' space, so the layout does not shift.
        if (isAgent) {
            holdera.segment.setVisibility(View.VISIBLE);
            holdera.commission.setVisibility(View.VISIBLE);

        } else {
            holdera.price.setTextColor(mContext.getResources().getColor(R.color.color_ff7b52));
            holdera.segment.setVisibility(View.INVISIBLE);
            holdera.commission.setVisibility(View.INVISIBLE);
        }
    }

    public void bindMultipleHolder(RecyclerView.ViewHolder holder, VideoRecommendGoods data) {
        MultipleHolder holdera = (MultipleHolder) holder;
        GoodsInfoOld info = data.getVideoInfo().getGoodsInfo();
        String temp = null;
        if (info != null)
            temp = info.getTitle();
        if (TextUtils.isEmpty(temp)) {
            if (TextUtils.isEmpty(data.getVideoInfo().getContent()))
                temp = "...";
            else temp = data.getVideoInfo().getContent();
        }
        holdera.title.setText(temp);
        holdera.price.setText(mContext.getString(R.string.video_detail_extension_price,
                StringBuilderUtil.parseMoneyDecimal(StringBuilderUtil.PriceFormat(data.getPrice()))));
        holdera.commission.setText(mContext.getString(R.string.video_detail_extension_commission,
                StringBuilderUtil.parseMoneyDecimal(StringBuilderUtil.PriceFormat(data.getRebate()))));
        temp = null;
        if (info != null)
            temp = info.getCoverPath();
        if (TextUtils.isEmpty(temp)) {
            temp = data.getVideoInfo().getCoverPath();
        }
        GlideImgUtils.loadImage(mContext.getApplicationContext(), holdera.img, temp);
        if (fillCount != 0) {
            // Three square cells per row, with 15dp gaps
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            // Fresh params each bind; ll gets only the computed width and keeps a wrap_content
            // height.
            RelativeLayout.LayoutParams paramsll = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Example: widthPixels 1080 and dp2px returning 45 for 15dp gives (1080 - 180) / 3 =
            // 300 px; four gap widths come off before dividing among three cells.
            paramsll.width = (dm.widthPixels - PixelUtil.dp2px(mContext, 15.0F) * 4) / 3;
            holdera.ll.setLayoutParams(paramsll);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The image gets that same value for both sides, so it is square and as wide as its
            // cell.
            params.height = (dm.widthPixels - PixelUtil.dp2px(mContext, 15.0F) * 4) / 3;
            params.width = (dm.widthPixels - PixelUtil.dp2px(mContext, 15.0F) * 4) / 3;
            holdera.img.setLayoutParams(params);
        }
        // In this layout the whole ll cell is the tap target, with the same toast-or-open split as
        // the single layout.
        if (data.getVideoInfo().isHide()||data.getVideoInfo().isDel()) {
            holdera.lootall.setVisibility(View.VISIBLE);
            holdera.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toast.show();
                }
            });
        } else {
            holdera.lootall.setVisibility(View.INVISIBLE);
            holdera.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (extensionView != null) {
                        ArrayList<VideoMainBean> temp = new ArrayList<>();
                        temp.add(data.getVideoInfo());
                        extensionView.addShareRelation();
                        extensionView.openExtensionVideo(temp);
                    }
                }
            });
        }
        // Unlike the single layout there is no segment label to toggle here.
        if (isAgent) {
            holdera.commission.setVisibility(View.VISIBLE);
        } else {
            holdera.price.setTextColor(mContext.getResources().getColor(R.color.color_ff7b52));
            holdera.commission.setVisibility(View.INVISIBLE);
        }
    }

}
