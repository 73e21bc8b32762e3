/*
 * Shows one user's goods storefront as a two-column grid that supports pull-to-refresh and paging,
 * under a profile header, with a share action, a "sell too" button and a viewer for qualification
 * images. onCreate reads the target user's uri from the Intent and compares it with the signed-in
 * user's uri to set isMine. It builds the views in init, then starts the goods request and the
 * qualification request. Goods responses fill listData, which the adapter also holds, advance the
 * page cursor and refresh the header. The qualification response fills listQualification, which
 * the header link later passes to the image browser.
 */
package com.brabenor.youjiang.a_part4.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnNetworkCallback;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.SettingsUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.ImageBrowseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part1.activity.GoodsDetailActivity;
import com.brabenor.youjiang.a_part4.adapter.UserStoreAdapter;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.b_util.ShareUtil;
import com.brabenor.youjiang.b_view.ShareCommonDialog;
import com.brabenor.youjiang.databinding.ActivityUserStoreBinding;
import com.brabenor.youjiang.databinding.HeaderUserStoreBinding;
import com.brabenor.youjiang.model.GoodsStoreList;
import com.brabenor.youjiang.module.login.YJLogin;
import com.brabenor.youjiang.module.slidemenu.activity.WPTSellerCenterActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @desc 用户商品仓库 已弃用
 */
@Deprecated
public class UserStoreActivity extends BaseActivity {

    private ActivityUserStoreBinding bind;
    private HeaderUserStoreBinding bindHeader;
    /**
     * Target user's identifier from the "uri" extra; sent with the goods, qualification and share
     * requests.
     */
    private String uri;
    /**
     * Paging cursor: empty asks for the first page, and each goods response replaces it with the
     * server's "page" value for the next request.
     */
    private String page = "";
    private TextView tvTitle;
    private ImageButton ibShare;
    /**
     * The same list instance is handed to the adapter, so it is mutated in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private List<GoodsStoreList> listData = new ArrayList<>();

    private UserStoreAdapter adapter;

    /**
     * 是否是我的工作室
     */
    private boolean isMine;

    private Button btnSale;
    /**
     * 资质证明
     */
    private ArrayList<String> listQualification;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = bindView(R.layout.activity_user_store);
        setTitle("工作室");
        uri = getIntent().getStringExtra("uri");
        // isMine has to be set before init runs, because init picks the empty-state text and the
        // extra publish button from it.
        isMine = SettingsUtil.getUserUri().equals(uri);
        // init must come before loadData, since the response callback uses adapter, bindHeader and
        // the list view that init creates.
        init();
        loadData();
        loadQualification();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the login or authentication pages re-evaluates
        // whether the sell button shows.
        initSaleButton();
    }

    private void init() {
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setVisibility(View.GONE);
        ibShare = findViewById(R.id.ibRight);
        ibShare.setImageResource(R.mipmap.icon_share);
        // The share icon, the sell button and the qualification link all route to this activity's
        // onClick, which dispatches on view id.
        ibShare.setOnClickListener(this);
        ibShare.setVisibility(View.VISIBLE);

        btnSale = findViewById(R.id.btnRight);
        btnSale.setTextSize(13);
        btnSale.setBackgroundResource(R.drawable.round_trans_bg_gold_stroke_big_corner);
        int vPadding = DpUtil.dp2px(10f);
        int hPadding = DpUtil.dp2px(2f);
        // vPadding (10dp) goes to left and right, and hPadding (2dp) goes to top and bottom.
        btnSale.setPadding(vPadding, hPadding, vPadding, hPadding);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btnSale.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        // Moves the button off the right edge so it sits just left of the share icon, vertically
        // centred in the title bar.
        params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.LEFT_OF, ibShare.getId());
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        btnSale.setLayoutParams(params);
        btnSale.setText("我也要卖");
        btnSale.setOnClickListener(this);

        // Only the owner gets a second line of empty-state text and a button into the seller
        // center; other visitors just see "no goods".
        if (isMine) {
            bind.layoutLoad.setEmptyText("暂无商品\n你可前往发布商品在此处售卖哦");
            Button buttonLayout = new Button(this);
            buttonLayout.setTextSize(16);
            buttonLayout.setTextColor(0XFFFFFFFF);
            buttonLayout.setText("立即前往发布商品");
            // setStateListAnimator exists from API 21; clearing it drops the default
            // raise-on-press animation of the button.
            if (Build.VERSION.SDK_INT >= 21) {
                buttonLayout.setStateListAnimator(null);
            }
            buttonLayout.setBackgroundResource(R.drawable.round_gold_bg_big_corner);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DpUtil.dp2px(198f), DpUtil.dp2px(41f));
            lp.setMargins(0, DpUtil.dp2px(19f), 0, 0);
            buttonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mContext, WPTSellerCenterActivity.class));
                }
            });
            bind.layoutLoad.getEmptyLayout().addView(buttonLayout, lp);
        } else {
            bind.layoutLoad.setEmptyText("暂无商品");
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        bind.rvMain.setLayoutManager(layoutManager);
        bindHeader = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.header_user_store, null, false);
        bind.rvMain.addHeaderView(bindHeader.getRoot());
        bind.rvMain.setPullRefreshEnabled(true);
        bind.rvMain.setLoadMoreEnabled(true);
        adapter = new UserStoreAdapter(this, listData);
        bind.rvMain.setAdapter(adapter);

        bind.rvMain.setOnLoadingListener(new XRecyclerView.OnLoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing the cursor makes the next response replace listData instead of
                // appending to it.
                page = "";
                loadData();
            }

            @Override
            public void onLoadMore() {
                loadData();
            }
        });

        bind.rvMain.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // position is used directly as an index into listData, the same list the adapter
                // renders.
                intent.putExtra("id", listData.get(position).gid);
                startActivity(intent);
            }
        });

        bind.rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int[] location = new int[2];
                bindHeader.ivHeader.getLocationOnScreen(location);
                // location[1] is the avatar's top edge on screen, so the title appears once the
                // avatar scrolls to or above the top. For example, y=120 keeps it hidden, and
                // after scrolling 150px the y is -30 and the title shows.
                if (location[1] <= 0) {
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    tvTitle.setVisibility(View.GONE);
                }
            }
        });

        bindHeader.tvQualification.setOnClickListener(this);
    }

    private void initSaleButton() {
        // Collapses the org status to a flag: 1 when the stored status is 3 or 4, otherwise 0.
        int orgStatus = (SettingsUtil.getOrgStatus() == 3 || SettingsUtil.getOrgStatus() == 4) ? 1 : 0;
        // When logged out the button always shows. When logged in it hides if any of these holds:
        // the store is the user's own, the approve status is 3, or the org flag is set. For
        // example, logged in on another user's store with approve 1 and org 4 gives a flag of 1,
        // so the button hides.
        if (SettingsUtil.getLogin() && (isMine || SettingsUtil.getApproveStatus() == 3 || orgStatus != 0)) {
            btnSale.setVisibility(View.GONE);
        } else {
            btnSale.setVisibility(View.VISIBLE);
        }
    }

    private void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userUri", uri);
        params.put("page", page);
        // Uses the overload that takes the activity plus an OnRetrofitCallback, which reports
        // server errors through res.code and res.msg.
        RetrofitUtil.post(this, "goods/store-house", params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel res) {
                if (res.code == 0) {
                    JsonObject jsonObject = res.data.getAsJsonObject();

                    List<GoodsStoreList> list = new Gson().fromJson(jsonObject.get("list").toString(), new TypeToken<List<GoodsStoreList>>() {
                    }.getType());
                    // page still holds the cursor sent with this request, so an empty value means
                    // a first page or refresh, and old rows are dropped.
                    if (StringUtil.isEmpty(page)) {
                        listData.clear();
                    }
                    // A non-empty batch is appended. An empty batch shows the empty state only
                    // when nothing has been loaded, so an empty later page keeps the existing
                    // rows.
                    if (!ListUtil.isEmpty(list)) {
                        listData.addAll(list);
                        bind.layoutLoad.showContent();
                    } else if (ListUtil.isEmpty(listData)) {
                        bind.layoutLoad.showEmpty();
                    }
                    adapter.notifyDataSetChanged();
                    // The server's isEnd flag turns off further load-more triggers.
                    bind.rvMain.setNoMore(jsonObject.get("isEnd").getAsBoolean());
                    page = jsonObject.get("page").getAsString();
                    // The header is refreshed from every page response, not only the first one.
                    initHeaderData(jsonObject);
                } else {
                    ToastUtil.show(res.msg);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                // onFinish stops both indicators, whichever one started the request, including
                // after failures.
                bind.rvMain.setRefreshComplete();
                bind.rvMain.setLoadMoreComplete();
            }
        });

    }

    /**
     * 获取资质证明
     */
    private void loadQualification() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uri", uri);
        // This overload gets the payload as a JsonElement and failures as a message and code, with
        // no activity argument.
        RetrofitUtil.post("user/get-qualification", params, new OnNetworkCallback() {
            @Override
            public void onResponse(JsonElement res) {
                JsonObject jsonObject = res.getAsJsonObject();
                listQualification = new Gson().fromJson(jsonObject.get("list").toString(), new TypeToken<ArrayList<String>>() {
                }.getType());
                // The header link is shown only when at least one qualification image came back.
                if (ListUtil.isEmpty(listQualification)) {
                    bindHeader.tvQualification.setVisibility(View.GONE);
                } else {
                    bindHeader.tvQualification.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String err, int errCode) {
                ToastUtil.show(err);
            }
        });
    }

    private void initHeaderData(JsonObject jsonObject) {
        if (jsonObject.has("author")) {
            JsonObject userJson = jsonObject.get("author").getAsJsonObject();
            GlideLoader.loadImage(this, userJson.get("headImage").getAsString(), bindHeader.ivHeader, R.mipmap.img_default_head);

            String name = userJson.get("nickname").getAsString();
            // Keeps at most the first 8 chars, counted in UTF-16 units; a 10-char nickname becomes
            // its first 8.
            name = name.length() > 8 ? name.substring(0, 8) : name;
            bindHeader.tvName.setText(name + "的工作室");
            bindHeader.tvNum.setText("共 " + jsonObject.get("count").getAsString() + " 件商品");
        }
    }

    private void getShareInfo() {
        // This dialog is dismissed in onFinish, which runs after success, server error or failure.
        MyLoadingDialog.show(this, "请稍候...");
        HashMap<String, String> params = new HashMap<>();
        params.put("uri", uri);
        RetrofitUtil.post(this, "share/share-goods-store", params, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel res) {
                if (res.code == 0) {
                    // title, content, icon and url from the share response feed the share dialog
                    // directly.
                    JsonObject data = res.data.getAsJsonObject();
                    String title = data.get("title").getAsString();
                    String desc = data.get("content").getAsString();
                    String icon = data.get("icon").getAsString();
                    String url = data.get("url").getAsString();
                    ShareCommonDialog dialog = new ShareCommonDialog(mContext, title, desc, icon, url, null, new ShareUtil.OnShareCallback() {
                        @Override
                        public void onSuccess() {
                            ToastUtil.show("分享成功");
                        }

                        @Override
                        public void onCancel() {
                            ToastUtil.show("取消分享");
                        }
                    });
                    dialog.show();
                } else ToastUtil.show(res.msg);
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

    @Override
    public void onClick(View view) {
        // BaseActivity's click handling runs before the ids handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ibRight:
                getShareInfo();
                break;
            case R.id.btnRight:
                // A logged-in user goes to the authentication page. Otherwise login starts first,
                // and nothing else happens until it succeeds.
                if (SettingsUtil.getLogin()) {
                    JumpPageUtil.jumpArtisanAuthenticatePage(mContext);
                } else {
                    new YJLogin(this).startLogin(new YJLogin.LoginListener() {
                        @Override
                        public void onLoginSuccess() {
                            // The new account may be the store owner, so isMine is recomputed
                            // before the button visibility is refreshed.
                            isMine = SettingsUtil.getUserUri().equals(uri);
                            initSaleButton();
                        }
                    });
                }
                break;
            case R.id.tvQualification:
                // Opens the image browser on the first qualification image.
                ImageBrowseActivity.startActivity(this, listQualification, 0);
                break;
        }
    }
}
