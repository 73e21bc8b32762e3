/*
 * Drives a view-based fragment through fixed steps. initVariables runs in onCreate, before any
 * view exists. createView builds the view, and ButterKnife then binds its fields. initView and
 * initData run in onViewCreated. The binder is released in onDestroyView.
 */
package com.brabenor.youjiang.basenew;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.brabenor.youjiang.b_statistics.BaseStatisticsFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment counterpart of basenew.BaseActivity: initVariables in onCreate, createView makes the
 * view (its @BindView fields are bound), then initView and initData run once the view exists.
 */
public abstract class BaseFragment extends BaseStatisticsFragment {

    /**
     * The activity, set on attach; null before.
     */
    protected Context mContext;

    /**
     * Set in onCreateView and released and cleared in onDestroyView, so a later view gets a fresh
     * binder.
     */
    private Unbinder unbinder;

    public abstract void initVariables(Bundle savedInstanceState);

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariables(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createView(inflater, container);
        // Binds after createView returns, so the bound fields are still null inside createView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Runs after initView, so data loading may use the prepared views.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a second onDestroyView call does not unbind twice.
            unbinder = null;
        }
    }
}
