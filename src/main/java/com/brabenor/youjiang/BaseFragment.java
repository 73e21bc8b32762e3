/*
 * Base for the app's fragments. View creation is left to the statistics parent, mContext is filled
 * in from getContext once the host activity is created, and clicks are ignored unless a subclass
 * overrides onClick.
 */
package com.brabenor.youjiang;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabenor.youjiang.b_statistics.BaseStatisticsFragment;

public class BaseFragment extends BaseStatisticsFragment implements View.OnClickListener {
    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mContext is null until this point, so code in onCreateView must not rely on it.
        mContext = getContext();
    }

    @Override
    public void onClick(View v) {

    }
}
