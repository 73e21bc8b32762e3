/*
 * A generic base for RecyclerView adapters built on BaseQuickAdapter: convert forwards each holder
 * and item to the subclass's bindView, cast to K and T. The field mData mirrors the superclass
 * list and must point to the same object. It is reassigned wherever that list may be replaced: in
 * the constructor, in setNewData and when getData creates the list lazily. The setWPTEmpView
 * overloads manage the empty state. While the network is disconnected they show a shared
 * network-error view whose refresh button calls refreshData; otherwise they show a custom or
 * default empty view. Each method first calls PatchProxy.proxy, and when the result isSupported it
 * returns that result and skips its own body.
 */
package com.brabenor.youjiang.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.youjiang.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 基础adapter
 */

public abstract class BaseSimpleAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Typed alias of the superclass list. If super.mData is replaced without reassigning this
     * field, getData and clearData work on a stale list.
     */
    protected List<T> mData;
    /**
     * Inflated once and then reused, so later calls that pass different text or a different icon
     * keep the first text and image.
     */
    private View empView;
    /**
     * Inflated the first time the network check finds no connection, then shared by every
     * setWPTEmpView overload.
     */
    private View netEmpView;


    public BaseSimpleAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    /**
     * Passes layout id 0 to the superclass.
     */
    public BaseSimpleAdapter(Context context, List<T> data) {
        this(context, 0, data);
    }

    /**
     * mContext is a superclass field; each setWPTEmpView overload returns early while it is null.
     */
    public BaseSimpleAdapter(Context context, int layoutId, List<T> data) {
        super(layoutId, data);
        mContext = context;
        mData = super.mData;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 4793, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast to K is unchecked because of generic erasure, so no type check happens at this
        // point.
        super.onBindViewHolder((K) holder, position);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 4794, new Class[]{BaseViewHolder.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bridges the raw superclass callback to the typed bindView. An item or holder of the
        // wrong type surfaces as a ClassCastException when the subclass's bindView receives it.
        bindView((K) helper, (T) item);
    }

    public abstract void bindView(K helper, T item);

    @Override
    public void setNewData(List data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4795, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setNewData(data);
        // Re-syncs the alias after the superclass may have swapped in a different list.
        mData = super.mData;
    }

    @Override
    public void addData(Collection data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4796, new Class[]{Collection.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null collection becomes an empty list, so nothing is appended and super.addData never
        // receives null.
        super.addData(data == null ? new ArrayList() : data);
    }

    @Override
    public void addData(int index, Collection newData) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), newData}, this, changeQuickRedirect, false, 4797, new Class[]{Integer.TYPE, Collection.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same null-to-empty rule as the other overload, at the given index.
        super.addData(index, newData == null ? new ArrayList() : newData);
    }

    public void clearData(boolean isNotifyDataSetChanged) {
        if (PatchProxy.proxy(new Object[]{new Byte(isNotifyDataSetChanged ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4798, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Goes through getData so that a null list is created first. The list is cleared in place,
        // so both mData and super.mData see it empty.
        getData().clear();

        if (isNotifyDataSetChanged) {
            // Passes the same, now empty, list back in only to refresh the display. Without the
            // flag the rows are cleared but no refresh is triggered.
            setNewData(mData);
        }

    }

    @Override
    public List<T> getData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4799, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Lazily creates the list on first access and registers it through setNewData. An
        // exception there is printed and ignored, and the new list is still returned.
        if (super.mData == null) {
            super.mData = new ArrayList<>();
            mData = super.mData;
            try {
                setNewData(mData);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return mData;
    }

    public void setWPTEmpView(String emptyText, int resId) {
        if (PatchProxy.proxy(new Object[]{emptyText, new Integer(resId)}, this, changeQuickRedirect, false, 4800, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The order of checks matters: with no context nothing changes, and being offline takes
        // precedence over the requested empty view.
        if (mContext == null) {
            return;
        }

        if (checkNetEmpVisible()) {
            return;
        }

        if (empView == null) {
            empView = LayoutInflater.from(mContext).inflate(R.layout.emp_common, null);
            TextView tvEmp = (TextView) empView.findViewById(R.id.tv_emp);
            ImageView ivEmp = (ImageView) empView.findViewById(R.id.iv_emp);
            // Example: setWPTEmpView("", 0) falls back to txt_common_empty and icon_no_content. A
            // null or empty text picks the default string, and resId <= 0 picks the default icon.
            if (!StringUtil.isEmpty(emptyText)) {
                tvEmp.setText(emptyText);
            } else {
                tvEmp.setText(R.string.txt_common_empty);
            }
            if (resId > 0) {
                ivEmp.setImageResource(resId);
            } else {
                ivEmp.setImageResource(R.mipmap.icon_no_content);
            }
        }
        setEmptyView(empView);
    }

    public void setWPTEmpView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4801, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setWPTEmpView("", 0);
    }

    /**
     * The supplied view is installed directly and never stored in empView.
     */
    public void setWPTEmpView(View emptyView) {
        if (PatchProxy.proxy(new Object[]{emptyView}, this, changeQuickRedirect, false, 4802, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mContext == null) {
            return;
        }

        if (checkNetEmpVisible()) {
            return;
        }
        setEmptyView(emptyView);
    }

    /**
     * Returns the view actually shown: netEmpView when offline, the cached empView otherwise, and
     * null without a context. Once empView exists, layoutId is ignored, even if the other overload
     * inflated emp_common.
     */
    public View setWPTEmpView(int layoutId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(layoutId)}, this, changeQuickRedirect, false, 4803, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        if (mContext == null) {
            return null;
        }
        if (checkNetEmpVisible()) {
            return netEmpView;
        }
        if (empView == null) {
            empView = LayoutInflater.from(mContext).inflate(layoutId, null);
        }
        setEmptyView(empView);
        return empView;
    }

    // 无网络时显示网络错误页，点击刷新按钮重新加载
    private boolean checkNetEmpVisible() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4804, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns true only after installing netEmpView as the empty view, which tells callers to
        // stop. When connected it returns false and leaves the empty view untouched.
        if (!NetworkUtils.isConnected()) {
            if (netEmpView == null) {
                netEmpView = LayoutInflater.from(mContext).inflate(R.layout.emp_network, null);
                View btnRefresh = netEmpView.findViewById(R.id.btn_refresh);
                // The listener is attached once, when netEmpView is first inflated. It calls
                // refreshData, which does nothing unless a subclass overrides it.
                btnRefresh.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4805, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Records the click before reloading.
                        OctopusASMEventPicker.trackViewOnClick(v);
                        refreshData();
                    }
                });
            }
            setEmptyView(netEmpView);
            return true;
        }
        return false;
    }

    /**
     * Empty hook for the network-error refresh button; subclasses override it to reload their
     * data.
     */
    public void refreshData() {
    }
}
