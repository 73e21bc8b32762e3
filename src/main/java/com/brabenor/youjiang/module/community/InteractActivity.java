package com.brabenor.youjiang.module.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.adapter.MyPagerAdapter;
import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.xrecyclerview.XRecyclerView;
import com.brabenor.youjiang.BaseActivity;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part3.adapter.InteractAdapter;
import com.brabenor.youjiang.a_part4.activity.MagnumOpusDetailActivity;
import com.brabenor.youjiang.a_part4.activity.ReportDetailActivity;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.databinding.ActivityInteractBinding;
import com.brabenor.youjiang.databinding.ViewInteractBinding;
import com.brabenor.youjiang.model.Interact;
import com.brabenor.youjiang.model.NewsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class InteractActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ActivityInteractBinding bind;
    private ViewInteractBinding bindPager1;
    private ViewInteractBinding bindPager2;
    private InteractAdapter adapter1;
    private InteractAdapter adapter2;

    public static void launch(Context context, String bizType) {
        if (PatchProxy.proxy(new Object[]{context, bizType}, null, changeQuickRedirect, true, 6583, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(context, InteractActivity.class);
        intent.putExtra("bizType", bizType);
        context.startActivity(intent);
    }

    private String lastId1 = "";
    private String lastId2 = "";
    private List<NewsBean> listData1 = new ArrayList<>();
    private List<NewsBean> listData2 = new ArrayList<>();
    private boolean isFirstLoad = true;
    private int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6584, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        bind = (ActivityInteractBinding) bindView(R.layout.activity_interact);
        String bizType = getIntent().getStringExtra("bizType");
        if ("1".equals(bizType) || "3".equals(bizType) ) {
            position = 1;
        } else {
            position = 0;
        }
        setTitle("互动");
        initView();
        loadData(position);
    }

    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6585, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        List<View> views = new ArrayList<>();
        bindPager1 = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_interact, null, false);
        bindPager2 = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.view_interact, null, false);
        bindPager1.layoutLoad.setEmptyText("还没有人给你点赞\n多发动态可以收获点赞哦～");
        bindPager1.layoutLoad.setEmptyIcon(R.mipmap.img_interact_like_empty);
        bindPager2.layoutLoad.setEmptyText("还没有人给你评论\n多发动态可以收获评论～");
        bindPager2.layoutLoad.setEmptyIcon(R.mipmap.img_interact_comment_empty);
        views.add(bindPager1.getRoot());
        views.add(bindPager2.getRoot());
        bind.viewPager.setAdapter(new MyPagerAdapter(views, new String[]{"收到的赞", "收到的评论"}));

        bind.layoutTab.setViewPager(bind.viewPager);
        bind.layoutTab.setCurrentTab(position);
        bind.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 6589, new Class[]{int.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (position == 0 && "".equals(lastId1)) {
                    loadData(0);
                } else if (position == 1 && "".equals(lastId2)) {
                    loadData(1);
                }
                if (position == 1) {
                    bind.tvMsg1.setVisibility(View.GONE);
                } else if (position == 0) {
                    if (!isFirstLoad) {
                        bind.tvMsg2.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //position == 0的数据源
        bindPager1.layoutLoad.setFailedButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6590, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                loadData(0);
            }
        });
        adapter1 = new InteractAdapter(this, listData1);
        adapter1.setMessageItemClickListener(onMessageItemClickListener);
        bindPager1.rvMain.setAdapter(adapter1);
        bindPager1.rvMain.setPullRefreshEnabled(true);
        bindPager1.rvMain.setLoadMoreEnabled(true);
        bindPager1.rvMain.setOnLoadingListener(new XRecyclerView.OnLoadingListener() {
            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6591, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                lastId1 = "";
                loadData(0);
                bind.tvMsg1.setVisibility(View.GONE);
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6592, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                loadData(0);
            }
        });
        bindPager1.rvMain.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 6593, new Class[]{int.class}, Void.TYPE).isSupported) {
                    return;
                }
                onMessageItemClickListener.onItemClick(listData1.get(position));
            }
        });


        //position == 1
        bindPager2.layoutLoad.setFailedButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6594, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                OctopusASMEventPicker.trackViewOnClick(v);
                loadData(1);
            }
        });
        adapter2 = new InteractAdapter(this, listData2);
        adapter2.setMessageItemClickListener(onMessageItemClickListener);
        bindPager2.rvMain.setAdapter(adapter2);
        bindPager2.rvMain.setPullRefreshEnabled(true);
        bindPager2.rvMain.setLoadMoreEnabled(true);
        bindPager2.rvMain.setOnLoadingListener(new XRecyclerView.OnLoadingListener() {
            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6595, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                lastId2 = "";
                loadData(1);
                bind.tvMsg2.setVisibility(View.GONE);
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6596, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                loadData(1);
            }
        });
        bindPager2.rvMain.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 6597, new Class[]{int.class}, Void.TYPE).isSupported) {
                    return;
                }
                onMessageItemClickListener.onItemClick(listData2.get(position));
            }
        });

    }


    private void loadData(int currentTab) {
        if (PatchProxy.proxy(new Object[]{currentTab}, this, changeQuickRedirect, false, 6586, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (currentTab == 0 && ListUtil.isEmpty(listData1)) {
            bindPager1.layoutLoad.showLoading();
        } else if (currentTab == 1 && ListUtil.isEmpty(listData2)) {
            bindPager2.layoutLoad.showLoading();
        }
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("bizType", currentTab == 0 ? "2" : "1");
        params.put("lastId", currentTab == 0 ? lastId1 : lastId2);
        RetrofitUtil.post(this, "notify/list", params, new OnRetrofitCallback() {
            @Override
            public void onFailure(Throwable t) {
                if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 6599, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (currentTab == 0) {
                    if (ListUtil.isEmpty(listData1)) {
                        bindPager1.layoutLoad.showFailed();
                    } else {
                        bindPager1.rvMain.setLoadError();
                    }
                } else if (currentTab == 1) {
                    if (ListUtil.isEmpty(listData2)) {
                        bindPager2.layoutLoad.showFailed();
                    } else {
                        bindPager2.rvMain.setLoadError();
                    }
                }
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6600, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                bindPager1.rvMain.setLoadMoreComplete();
                bindPager1.rvMain.setRefreshComplete();
                bindPager2.rvMain.setLoadMoreComplete();
                bindPager2.rvMain.setRefreshComplete();
            }

            @Override
            public void onResponse(BaseModel bm) {
                if (PatchProxy.proxy(new Object[]{bm}, this, changeQuickRedirect, false, 6598, new Class[]{BaseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (bm.code == 0) {
                    Interact interact = new Gson().fromJson(bm.data, Interact.class);
                    if (isFirstLoad) {
                        int widthPixels = getResources().getDisplayMetrics().widthPixels;
                        if (interact.praiseNewNum > 0) {
                            String msg1 = interact.praiseNewNum + "";
                            if (interact.praiseNewNum > 99) {
                                msg1 = "99+";
                            }
                            Paint mPaint = new Paint();
                            mPaint.setTextSize(DpUtil.dp2px(15));
                            float textWidth1 = mPaint.measureText("收到的赞");
                            ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) bind.tvMsg1.getLayoutParams();
                            params1.leftMargin = (int) ((widthPixels / 4) + (textWidth1 / 2));
                            params1.topMargin = DpUtil.dp2px(8);
                            bind.tvMsg1.setLayoutParams(params1);
                            bind.tvMsg1.setText(msg1);
                            bind.tvMsg1.setVisibility(View.VISIBLE);
                        }
                        if (interact.commentNewNum > 0) {
                            String msg2 = interact.commentNewNum + "";
                            if (interact.commentNewNum > 99) {
                                msg2 = "99+";
                            }
                            Paint mPaint2 = new Paint();
                            mPaint2.setTextSize(DpUtil.dp2px(15));
                            float textWidth2 = mPaint2.measureText("收到的评论");
                            ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) bind.tvMsg2.getLayoutParams();
                            params2.leftMargin = (int) (widthPixels * 3 / 4 + (textWidth2 / 2));
                            params2.topMargin = DpUtil.dp2px(8);
                            bind.tvMsg2.setLayoutParams(params2);
                            bind.tvMsg2.setText(msg2);
                            bind.tvMsg2.setVisibility(View.VISIBLE);
                        }
                        isFirstLoad = false;
                    }
                    if (currentTab == 0) {
                        if ("".equals(lastId1)) {
                            listData1.clear();
                        }
                        if (!ListUtil.isEmpty(interact.list)) {
                            listData1.addAll(interact.list);
                            bindPager1.layoutLoad.showContent();
                            bindPager1.rvMain.setNoMore(false);
                            lastId1 = listData1.get(listData1.size() - 1).getId();
                        } else {
                            if (ListUtil.isEmpty(listData1)) {
                                bindPager1.layoutLoad.showEmpty();
                            } else {
                                bindPager1.layoutLoad.showContent();
                                bindPager1.rvMain.setNoMore(true);
                            }
                        }
                        adapter1.notifyDataSetChanged();
                    } else if (currentTab == 1) {
                        if ("".equals(lastId2)) {
                            listData2.clear();
                        }
                        if (!ListUtil.isEmpty(interact.list)) {
                            listData2.addAll(interact.list);
                            bindPager2.layoutLoad.showContent();
                            bindPager2.rvMain.setNoMore(false);
                            lastId2 = listData2.get(listData2.size() - 1).getId();
                        } else {
                            if (ListUtil.isEmpty(listData2)) {
                                bindPager2.layoutLoad.showEmpty();
                            } else {
                                bindPager2.layoutLoad.showContent();
                                bindPager2.rvMain.setNoMore(true);
                            }
                        }
                        adapter2.notifyDataSetChanged();
                    }

                } else {
                    if (currentTab == 0) {
                        if (ListUtil.isEmpty(listData1)) {
                            bindPager1.layoutLoad.showFailed();
                        } else {
                            bindPager1.rvMain.setLoadError();
                        }
                    } else if (currentTab == 1) {
                        if (ListUtil.isEmpty(listData2)) {
                            bindPager2.layoutLoad.showFailed();
                        } else {
                            bindPager2.rvMain.setLoadError();
                        }
                    }
                    ToastUtil.show(bm.msg);
                }

            }
        });

    }

    private OnMessageItemClickListener onMessageItemClickListener = new OnMessageItemClickListener() {
        @Override
        public void onItemClick(NewsBean item) {
            if (PatchProxy.proxy(new Object[]{item}, InteractActivity.this, changeQuickRedirect, false, 6588, new Class[]{NewsBean.class}, Void.TYPE).isSupported) {
                return;
            }
            if (item.getNotifyType() == 1) {
                String authorId = item.getDataId();
                String authorHeadUrl = item.getAuthorInfo().getNickname();
                if (item.getBizType() == 2) {
                    JumpPageUtil.jumpVideoDetail(InteractActivity.this, item.getVideoInfo().videoUri);
                } else if (item.getBizType() == 1 || item.getBizType() == 3) {
                    JumpPageUtil.jumpVideoDetail(InteractActivity.this, item.getVideoInfo().videoUri, authorId, authorHeadUrl);
                }
            } else if (item.getNotifyType() == 2) {
                MagnumOpusDetailActivity.launch(InteractActivity.this, item.getMasterpieceInfo().getId());
            } else if (item.getNotifyType() == 3) {
                ReportDetailActivity.launch(InteractActivity.this, item.getReportInfo().getId(), item.getReportInfo().getTitle());
            }
        }
    };

    public interface OnMessageItemClickListener {
        void onItemClick(NewsBean item);
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6587, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setResult(RESULT_OK, new Intent());
        super.finish();
    }
}
