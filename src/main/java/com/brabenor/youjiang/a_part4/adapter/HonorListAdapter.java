/*
 * Shows a list of honor certificates in a RecyclerView and, for the owner's own view, lets them
 * open linked pages, hide or unhide an honor, and pin or unpin it. The caller passes data in
 * through setList, then sets the perspective and view model. onBindViewHolder sets each row's
 * state from the item flags isHide and isTop. It wires the buttons to a confirmation dialog, which
 * then calls hideHonor or topHonor. Those methods post to the server and, on success, change the
 * same list objects in place and refresh the rows. Unpinning also makes the view model reload from
 * the first page.
 */
package com.brabenor.youjiang.a_part4.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.brabenor.yjlibrary.retrofit.BaseModel;
import com.brabenor.yjlibrary.retrofit.OnRetrofitCallback;
import com.brabenor.yjlibrary.retrofit.RetrofitUtil;
import com.brabenor.yjlibrary.util.GlideLoader;
import com.brabenor.yjlibrary.util.ListUtil;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.yjlibrary.util.ToastUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_part4.activity.HonorDetailActivity;
import com.brabenor.youjiang.a_part4.viewmodel.HonorListViewModel;
import com.brabenor.youjiang.b_util.JumpPageUtil;
import com.brabenor.youjiang.b_view.CommonAlertDialog;
import com.brabenor.youjiang.databinding.ItemMineHonorBinding;
import com.brabenor.youjiang.model.HonorList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HonorListAdapter extends RecyclerView.Adapter<HonorListAdapter.ViewHolder> {

    private Context mContext;
    private List<HonorList.ItemBean> list;
    private HonorListViewModel viewModel;
    /**
     * Defaults to false, so the button row stays hidden until setPerspective(true) is called.
     */
    private boolean isSelfPerspective;

    public HonorListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list reference rather than copying it. Later hide and pin operations
     * change flags on these items and reorder this same list.
     */
    public void setList(List<HonorList.ItemBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setViewModel(HonorListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Does not call notify, so the new value only affects rows bound after this call. Set it
     * before setList, or before rows first appear.
     */
    public void setPerspective(boolean isSelfPerspective) {
        this.isSelfPerspective = isSelfPerspective;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_honor, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        GlideLoader.loadImage(mContext, list.get(position).certificateImage, holder.bind.ivPic);

        // isHide == 1 marks a hidden honor. INVISIBLE (not GONE) keeps the lock icon's space in
        // the layout.
        if (list.get(position).isHide == 1) {
            holder.bind.ivLock.setVisibility(View.VISIBLE);
        } else {
            holder.bind.ivLock.setVisibility(View.INVISIBLE);
        }

        // A row without a prize collapses the award text entirely instead of showing an empty
        // line.
        if (StringUtil.isEmpty(list.get(position).prize)) {
            holder.bind.tvAward.setVisibility(View.GONE);
        } else {
            holder.bind.tvAward.setText(list.get(position).prize);
            holder.bind.tvAward.setVisibility(View.VISIBLE);
        }

        holder.bind.tvDate.setText("发证日期：" + list.get(position).getTimeNew);

        holder.bind.tvGame.setText(list.get(position).game);

        // Owner-only controls; other viewers see no button row at all.
        if (isSelfPerspective) {
            holder.bind.llButton.setVisibility(View.VISIBLE);

            // Each link button appears only when its URL is non-empty and then opens that URL.
            // Otherwise it is GONE and cannot be tapped.
            if (!StringUtil.isEmpty(list.get(position).worksUrl)) {
                holder.bind.btnRelation.setVisibility(View.VISIBLE);
                holder.bind.btnRelation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpPageUtil.jumpByUrl(mContext, list.get(position).worksUrl);
                    }
                });
            } else {
                holder.bind.btnRelation.setVisibility(View.GONE);
            }

            if (!StringUtil.isEmpty(list.get(position).gameUrl)) {
                holder.bind.btnGame.setVisibility(View.VISIBLE);
                holder.bind.btnGame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpPageUtil.jumpByUrl(mContext, list.get(position).gameUrl);
                    }
                });
            } else {
                holder.bind.btnGame.setVisibility(View.GONE);
            }

            // Reset to GONE first because rows are recycled and may still carry the previous
            // item's state. A hidden item shows "unhide". A visible, unpinned item shows "hide". A
            // visible, pinned item (isHide=0, isTop=1) shows no hide button, so the owner must
            // unpin before hiding.
            holder.bind.btnHide.setVisibility(View.GONE);
            if (list.get(position).isHide == 1) {
                holder.bind.btnHide.setText("取消隐藏");
                holder.bind.btnHide.setVisibility(View.VISIBLE);
            } else if(list.get(position).isTop != 1) {
                holder.bind.btnHide.setText("隐藏");
                holder.bind.btnHide.setVisibility(View.VISIBLE);
            }
            holder.bind.btnHide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String title;
                    // Only isHide == 0 counts as visible here; any other value gets the "unhide"
                    // prompt, matching how hideHonor picks the request value.
                    if (list.get(position).isHide == 0) {
                        title = "确定要隐藏吗？";
                    } else {
                        title = "确定要取消隐藏吗？";
                    }

                    new CommonAlertDialog.Builder(mContext)
                            .setTitle(title)
                            .setLeftButton("取消")
                            .setRightButton("确定", new CommonAlertDialog.OnClickListener() {
                                @Override
                                public void onClick(Dialog dialog, View view) {
                                    dialog.dismiss();
                                    hideHonor(position);
                                }
                            })
                            .build()
                            .show();
                }
            });

            // Same reset-then-show pattern as the hide button. A pinned item shows the top tag and
            // "unpin". An unpinned, visible item shows "pin". An unpinned, hidden item shows
            // neither, so hide and pin are never offered together.
            holder.bind.btnTop.setVisibility(View.GONE);
            holder.bind.ivTopTag.setVisibility(View.GONE);
            if (list.get(position).isTop == 1) {
                holder.bind.ivTopTag.setVisibility(View.VISIBLE);
                holder.bind.btnTop.setText("取消置顶");
                holder.bind.btnTop.setVisibility(View.VISIBLE);
            } else if(list.get(position).isHide != 1) {
                holder.bind.ivTopTag.setVisibility(View.GONE);
                holder.bind.btnTop.setText("置顶");
                holder.bind.btnTop.setVisibility(View.VISIBLE);
            }
            holder.bind.btnTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String title;
                    if (list.get(position).isTop == 0) {
                        title = "确定要置顶该荣誉吗？";
                    } else {
                        title = "确定要取消置顶吗？";
                    }

                    new CommonAlertDialog.Builder(mContext)
                            .setTitle(title)
                            .setLeftButton("取消")
                            .setRightButton("确定", new CommonAlertDialog.OnClickListener() {
                                @Override
                                public void onClick(Dialog dialog, View view) {
                                    dialog.dismiss();
                                    topHonor(position);
                                }
                            })
                            .build()
                            .show();
                }
            });

        } else {
            holder.bind.llButton.setVisibility(View.GONE);
        }

        // The last row drops its bottom divider; every other row shows it.
        if (position == list.size() - 1) {
            holder.bind.lineBottom.setVisibility(View.GONE);
        } else {
            holder.bind.lineBottom.setVisibility(View.VISIBLE);
        }

        // Tapping anywhere on the row opens the detail page for the item's uri, whatever the
        // perspective.
        holder.bind.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HonorDetailActivity.startActivity(mContext, list.get(position).uri);

            }
        });

    }

    /**
     * Toggles visibility on the server. The request asks for the opposite of the current isHide,
     * so an item with isHide 0 sends hideShow "1". The loading dialog opens before the call and
     * closes in onFinish.
     */
    private void hideHonor(int position) {
        MyLoadingDialog.show(mContext, "请稍候...");
        Map<String, String> map = new HashMap<>();
        map.put("uri", list.get(position).uri);
        map.put("hideShow", list.get(position).isHide == 0 ? "1" : "0"); // 0 显示、1 隐藏

        RetrofitUtil.post(mContext, "cert/hide-show", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                // A code of 0 means success; any other code shows the server's message and leaves
                // the local flag unchanged.
                if (model.code == 0) {
                    // Flips the local flag the same way the request did, then rebinds only this
                    // row so its lock icon and buttons update.
                    if (list.get(position).isHide == 0) {
                        list.get(position).isHide = 1;
                        ToastUtil.show("隐藏成功");
                    } else {
                        list.get(position).isHide = 0;
                        ToastUtil.show("成功取消隐藏");
                    }
                    notifyItemChanged(position);
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // 网络错误
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Toggles pinning on the server. It sends isTop "1" when the item is currently unpinned and
     * "0" otherwise, with the same loading dialog and error handling as hideHonor.
     */
    private void topHonor(int position) {
        MyLoadingDialog.show(mContext, "请稍候...");
        Map<String, String> map = new HashMap<>();
        map.put("uri", list.get(position).uri);
        map.put("isTop", list.get(position).isTop == 0 ? "1" : "0"); // 0 不置顶、1 置顶

        RetrofitUtil.post(mContext, "cert/top", map, new OnRetrofitCallback() {
            @Override
            public void onResponse(BaseModel model) {
                if (model.code == 0) {
                    // Pinning moves the item to index 0. For example, pinning the item at position
                    // 3 shifts items 0–2 down to 1–3, so every row is rebound rather than just
                    // one.
                    if (list.get(position).isTop == 0) { // 要置顶，至于首位，全部更新
                        list.get(position).isTop = 1;
                        list.add(0, list.remove(position));
                        notifyDataSetChanged();
                        ToastUtil.show("置顶成功");
                    } else { // 要取消置顶，只更新自己，然后由于原本就是按照置顶isTop排序的，这里要刷新页面
                        // The unpinned item's correct place depends on the server's ordering, so
                        // the whole list is reloaded from the first page. setViewModel must have
                        // been called before this runs.
                        list.get(position).isTop = 0;
                        viewModel.setPage("");
                        viewModel.loadData();
                        ToastUtil.show("取消置顶成功");
                    }
                } else {
                    ToastUtil.show(model.msg);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // 网络错误
                ToastUtil.show("请检查网络连接是否正常");
            }

            @Override
            public void onFinish() {
                MyLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtil.getSize(list);
    }

    /**
     * Holds the data binding created from the inflated row view; all row widgets are reached
     * through bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemMineHonorBinding bind;

        ViewHolder(View view) {
            super(view);
            bind = DataBindingUtil.bind(view);
        }
    }
}
