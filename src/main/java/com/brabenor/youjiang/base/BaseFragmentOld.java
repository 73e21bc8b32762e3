package com.brabenor.youjiang.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.brabenor.youjiang.b_statistics.BaseStatisticsFragment;
import com.brabenor.youjiang.base.baseMVP.BaseModel;
import com.brabenor.youjiang.base.baseMVP.BasePresenter;
import com.brabenor.youjiang.base.baseMVP.BaseView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Old MVP fragment. The presenter P and model M are created from the type arguments and joined
 * (attachPre); then the view from initViewPre is bound (@BindView), initView gets it and
 * loadData asks the presenter for the first data.
 *
 * @param <P> presenter
 * @param <M> model
 */
public abstract class BaseFragmentOld<P extends BasePresenter, M extends BaseModel> extends BaseStatisticsFragment
        implements BaseView {

    /**
     * The host activity, set on attach.
     */
    protected Activity activity;
    protected P mPresenter;
    protected M mModel;

    private Unbinder unbinder;

    /**
     * @return the root view of the fragment
     */
    protected abstract View initViewPre(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initViewPre(inflater, container);
        unbinder = ButterKnife.bind(this, view);
        attachPre();
        initView(view);
        loadData();
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attachPre() {
        Type type = getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return;
        }
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        try {
            mPresenter = ((Class<P>) args[0]).newInstance();
            mModel = ((Class<M>) args[1]).newInstance();
        } catch (IllegalAccessException | java.lang.InstantiationException e) {
            throw new RuntimeException(e);
        }
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void loadData() {
        if (mPresenter != null) {
            mPresenter.loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mModel != null) {
            mModel.cancleTasks();
        }
    }
}
