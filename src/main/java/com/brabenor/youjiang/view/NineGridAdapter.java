package com.brabenor.youjiang.view;

import android.content.Context;
import android.view.View;

import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Feeds a {@link NineGridlayout}: one view per picture of the list.
 */
public abstract class NineGridAdapter {

    protected Context context;
    protected List list;
    /**
     * Hot-patch result read by the subclasses' methods; without a patch it is unsupported, so the
     * subclasses run their own bodies.
     */
    protected PatchProxyResult proxy = new PatchProxyResult();

    public NineGridAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    public abstract int getCount();

    public abstract String getUrl(int position);

    public abstract Object getItem(int position);

    public abstract long getItemId(int position);

    /**
     * The view of the picture at this position.
     */
    public abstract View getView(int position, View convertView);
}
