/*
 * Shows each String of the list in the tv_search TextView of a search_txt_item row;
 * BaseQuickAdapter inflates the rows and calls convert once for each bound item.
 */
package com.brabenor.youjiang.module.common.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.youjiang.R;

import java.util.List;

public class SearchTxtAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SearchTxtAdapter(List<String> transferBeans) {
        super(R.layout.search_txt_item, transferBeans);
    }

    @Override
    public void convert(BaseViewHolder holder, String txt) {
        if (PatchProxy.proxy(new Object[]{holder, txt}, this, changeQuickRedirect, false, 6558, new Class[]{BaseViewHolder.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        TextView tv_search = holder.getView(R.id.tv_search);
        // Null or empty text is written as an empty string, so a recycled row never keeps the text
        // it showed before.
        if (TextUtils.isEmpty(txt)) {
            tv_search.setText("");
        } else {
            tv_search.setText(txt);
        }
    }
}
