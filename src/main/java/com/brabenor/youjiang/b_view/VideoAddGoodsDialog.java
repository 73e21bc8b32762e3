/*
 * Shows a bottom sheet listing goods that can be linked to one video, lets the user tick up to
 * three, and saves the ticked goods ids for that video. The constructor builds the views and
 * listeners in init, then starts the first page load. Each load-more calls loadData again with the
 * page token returned by the previous response and merges the results into listData. The adapter,
 * the item click handler and getCheckedList all read and change that list. If the approve status
 * is not 3, no request is made and the empty view shows a button leading to authentication.
 */
package com.brabenor.youjiang.b_view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.PriceUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_seller.activity.GoodsManageActivity;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.databinding.DialogVideoAddGoodsBinding;
import com.brabenor.youjiang.databinding.ItemVideoAddGoodsBinding;
import com.brabenor.youjiang.model.VideoRelateList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 视频添加关联商品
 */
public class VideoAddGoodsDialog extends BottomSheetDialog {
    private DialogVideoAddGoodsBinding bind;
    /**
     * Used as both the window height and the sheet peek height, so the sheet first appears at its
     * full 554dp height.
     */
    private final int DIALOG_HEIGHT = DpUtil.dp2px(554);
    private VideoAddGoodsAdapter adapter;
    private String videoUri;
    private List<VideoRelateList> listData = new ArrayList<>();
    /**
     * Paging token sent with each request. Empty means the first page, so loadData clears
     * listData. After each successful response it is replaced by the server's "page" value.
     */
    private String page = "";
    private Button btnEmpty;

    public VideoAddGoodsDialog(Context context, String videoUri) {
        super(context, R.style.MySheetDialogStyle);
        this.videoUri = videoUri;
        // init must run before setContentView because it creates bind. loadData comes last because
        // it uses bind and btnEmpty.
        init();
        setContentView(bind.getRoot());
        setCanceledOnTouchOutside(true);
        getWindow().setDimAmount(0.0f);
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DIALOG_HEIGHT);
        // design_bottom_sheet is the container that BottomSheetDialog wraps the content in. Its
        // behaviour must be looked up after super.onCreate, once that container exists.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(window.findViewById(R.id.design_bottom_sheet));
        behavior.setPeekHeight(DIALOG_HEIGHT);
        window.setGravity(Gravity.BOTTOM);
    }

    private void init() {
        bind = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_video_add_goods, null, false);

        // 关闭
        bind.ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoAddGoodsDialog.this.dismiss();
            }
        });

        // 商品列表
        bind.rvMain.setPullRefreshEnabled(false);
        bind.rvMain.setLoadMoreEnabled(true);
        bind.rvMain.setOnLoadingListener(new XRecyclerView.OnLoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        adapter = new VideoAddGoodsAdapter();
        bind.rvMain.setAdapter(adapter);
        bind.rvMain.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a ticked item always unticks it, whatever the count. Only ticking is
                // capped.
                if (listData.get(position).isRelation == 1) {
                    listData.get(position).isRelation = 0;
                    adapter.notifyItemChanged(position);
                    return;
                }

                // The count covers every loaded item. For example, with three already ticked,
                // tapping a fourth shows the toast and leaves it unticked.
                if (getCheckedList().size() == 3) {
                    ToastUtil.show("最多关联 3 个商品");
                    return;
                } else {
                    listData.get(position).isRelation = 1;
                    adapter.notifyItemChanged(position);
                }
            }
        });

        // 取消
        bind.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoAddGoodsDialog.this.dismiss();
            }
        });

        // 确定
        bind.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        // The empty layout gets an extra button. Its text and click action are set later in
        // loadData, depending on why the list is empty.
        bind.layoutLoad.setEmptyText("暂时没有可以添加的商品");
        btnEmpty = new Button(getContext());
        btnEmpty.setTextSize(16f);
        btnEmpty.setTextColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clearing the state list animator removes the default raised press animation of the
            // button on API 21 and above.
            btnEmpty.setStateListAnimator(null);
        }
        btnEmpty.setBackgroundResource(R.drawable.round_gold_bg_big_corner);
        btnEmpty.setPadding(DpUtil.dp2px(35), 0, DpUtil.dp2px(35), 0);
        LinearLayout.LayoutParams lpBtn = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DpUtil.dp2px(41));
        lpBtn.setMargins(0, DpUtil.dp2px(34), 0, 0);
        bind.layoutLoad.getEmptyLayout().addView(btnEmpty, lpBtn);
    }

    //获取商品关联状态为选择的数据
    private List<String> getCheckedList() {
        List<String> list = new ArrayList<>();
        // Returns the gid of each ticked item in list order. This feeds both the three-item limit
        // and the ids sent by commit.
        for (int i = 0; i < ListUtil.getSize(listData); i++) {
            if (listData.get(i).isRelation == 1) {
                list.add(listData.get(i).gid);
            }
        }
        return list;
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Any status other than 3 stops here before any request. The empty view then offers a jump
        // to the artisan authentication page.
        if (SettingsUtil.getApproveStatus() != 3) {
            // 未实名认证
            btnEmpty.setText("立即前往认证");
            btnEmpty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpPageUtil.jumpArtisanAuthenticatePage(getContext());
                }
            });
            bind.layoutLoad.showEmpty();
            return;
        }
        bind.layoutLoad.showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("videoUri", videoUri);
        // An empty page asks for the first page. A later value continues from where the last
        // response ended.
        map.put("page", page);
        RetrofitUtil.post(getContext(), "goods/list-relation", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel responseBean) {
                if (responseBean.code == 0) {
                    JsonObject jsonObject = responseBean.data.getAsJsonObject();
                    //商品列表
                    List<VideoRelateList> videoRelateList = new Gson().fromJson(jsonObject.get("list").toString(),
                            new TypeToken<List<VideoRelateList>>() {
                            }.getType());
                    // Only a first-page load clears the list, so a fresh load replaces old rows
                    // while later pages append.
                    if (StringUtil.isEmpty(page)) {
                        listData.clear();
                    }
                    // Three cases follow. A non-empty batch is appended. An empty batch with
                    // nothing loaded shows the empty view with a button that opens goods
                    // management. An empty batch after earlier pages keeps the content and marks
                    // the end.
                    if (!ListUtil.isEmpty(videoRelateList)) {
                        listData.addAll(videoRelateList);
                        bind.layoutLoad.showContent();
                        bind.rvMain.setNoMore(false);
                    } else {
                        if (ListUtil.isEmpty(listData)) {
                            // 没有可以添加的商品
                            btnEmpty.setText("立即前往发布商品");
                            btnEmpty.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getContext().startActivity(new Intent(getContext(), GoodsManageActivity.class));
                                }
                            });
                            bind.layoutLoad.showEmpty();
                        } else {
                            bind.layoutLoad.showContent();
                            bind.rvMain.setNoMore(true);
                        }
                    }
                    //isEnd
                    bind.rvMain.setNoMore(jsonObject.get("isEnd").getAsBoolean());
                    adapter.notifyDataSetChanged();
                    //page
                    page = jsonObject.get("page").getAsString();
                } else {
                    // On a non-zero code the page token is left unchanged, so the next load-more
                    // asks for the same page again.
                    ToastUtil.show(responseBean.msg);
                    bind.layoutLoad.showContent();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtil.show("请检查网络连接是否正常");
                bind.layoutLoad.showContent();
            }

            @Override
            public void onFinish() {
                // Runs after both success and failure, so the load-more footer is always reset and
                // a new load-more can start.
                bind.rvMain.setLoadMoreComplete();
            }
        });
    }

    /**
     * Sends the gids of all ticked items as one string joined by commas. A blocking loading dialog
     * stays up until onFinish. The sheet closes only when the response code is 0. On an error code
     * or a network failure it stays open, keeping the selection so the user can retry.
     */
    private void commit() {
        MyLoadingDialog.show(getContext());
        List<String> goodsList = getCheckedList();
        HashMap<String, String> params = new HashMap<>();
        params.put("videoUri", videoUri);
        params.put("goodsList", ListUtil.splice2String(",", goodsList));
        RetrofitUtil.post(getContext(), "goods/save-relation", params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel responseBean) {
                if (responseBean.code == 0) {
                    ToastUtil.show("已保存");
                    dismiss();
                } else {
                    ToastUtil.show(responseBean.msg);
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
     * Holds the data binding of one item row. The adapter fills it from listData.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private ItemVideoAddGoodsBinding bind;

        private ViewHolder(View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }
    }

    private class VideoAddGoodsAdapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_video_add_goods, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Every field is read from listData at this position. The check icon follows isRelation,
         * so the notifyItemChanged call after a tap redraws the new state.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            //商品图片
            GlideLoader.loadImage(getContext(), listData.get(position).coverPath, holder.bind.ivPic);
            //商品标题
            holder.bind.tvTitle.setText(listData.get(position).title);
            //库存
            holder.bind.tvStock.setText("库存：" + PriceUtil.formatByComma(listData.get(position).stockNum, 3));
            //价格
            holder.bind.tvPrice.setText("价格：" + PriceUtil.formatByComma(listData.get(position).price, 1));
            //是否选中
            if (listData.get(position).isRelation == 1)
                holder.bind.ivCheck.setImageResource(R.mipmap.icon_video_relate_checked);
            else holder.bind.ivCheck.setImageResource(R.mipmap.icon_video_relate_unchecked);
        }

        @Override
        public int getItemCount() {
            // The row count comes straight from listData, so any change to that list needs a
            // notify call for the rows to match.
            return ListUtil.getSize(listData);
        }
    }
}
