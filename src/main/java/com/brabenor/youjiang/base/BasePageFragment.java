package com.brabenor.youjiang.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brabenor.youjiang.b_statistics.BaseStatisticsFragment;

/**
 * Page of a ViewPager that loads its data once, the first time it is both created and visible to
 * the user: fetchData() is called then.
 */
public abstract class BasePageFragment extends BaseStatisticsFragment {

    private boolean isViewInitiated;
    private boolean isVisibleToUser;
    private boolean isDataInitiated;

    public abstract void fetchData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = getUserVisibleHint();
        prepareFetchData();
    }

    private void prepareFetchData() {
        if (isVisibleToUser && isViewInitiated && !isDataInitiated) {
            fetchData();
            isDataInitiated = true;
        }
    }
}
