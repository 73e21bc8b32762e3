/*
 * Runs a fixed set-up sequence over the fragment lifecycle. onCreate calls initParam and
 * onCreateView inflates the layout id from initContentView. onViewCreated then creates and binds
 * the view model, subscribes to its UI events, calls initView, initData and initViewObservable,
 * and finally registerRxBus. onDestroyView undoes the bus registration and unbinds. Each UI event
 * from the view model is turned into a call to showDialog, dismissDialog, startActivity,
 * startContainerActivity, the activity's finish or back press, or the login flow.
 */
package com.brabenor.youjiang.base.baseMVVM;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.BR;
import com.brabenor.youjiang.b_statistics.BaseStatisticsFragment;
import com.brabenor.youjiang.module.login.YJLogin;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Fragment counterpart of BaseActivity: inflates the bound layout, creates the view model from
 * the second type argument (unless initViewModel returns one), binds it as the layout's viewModel
 * variable and carries out the view model's UI events. The set-up runs in onViewCreated, so the
 * view model is ready in onActivityCreated and later.
 *
 * @param <V>  binding of the layout
 * @param <VM> view model, a BaseViewModel
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseStatisticsFragment implements IBaseView {

    /**
     * Assigned in onCreateView; null before it and unbound in onDestroyView.
     */
    protected V binding;
    /**
     * Assigned in onViewCreated, so it is null in onCreate and onCreateView.
     */
    protected VM viewModel;

    /**
     * @return the layout id of the fragment
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * A view model of one's own; null creates one from the type argument.
     */
    public VM initViewModel() {
        // Returning null makes initViewDataBinding look up the class from the type arguments and
        // create it through ViewModelProviders.
        return null;
    }

    @Override
    public void initParam() {
    }

    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewObservable() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first: the observers below and registerRxBus all dereference viewModel.
        initViewDataBinding();
        // The observers use the view lifecycle owner, so they are removed in onDestroyView and a
        // re-created view does not stack duplicates.
        registorUIChangeLiveDataCallBack();
        initView();
        initData();
        initViewObservable();
        // Runs after the subclass hooks, so subscriptions start only once the view and its
        // observers exist.
        viewModel.registerRxBus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null checks cover a view that was destroyed before the view model or binding was
        // assigned.
        if (viewModel != null) {
            viewModel.removeRxBus();
        }
        if (binding != null) {
            binding.unbind();
        }
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding() {
        viewModel = initViewModel();
        if (viewModel == null) {
            Class modelClass;
            // Reads the direct superclass: for FooFragment extends BaseFragment<FooBinding,
            // FooViewModel>, argument index 1 is FooViewModel; a superclass without type arguments
            // falls back to BaseViewModel.
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                modelClass = BaseViewModel.class;
            }
            // Goes through ViewModelProviders, so a re-created fragment gets the instance it had
            // before.
            viewModel = (VM) createViewModel(this, modelClass);
        }
        // The layout must declare a variable named viewModel; the return value is ignored, so a
        // layout without it simply gets nothing.
        binding.setVariable(BR.viewModel, viewModel);
        // Observes the fragment's own lifecycle, not the view's, so it keeps receiving events
        // across view re-creations.
        getLifecycle().addObserver(viewModel);
    }

    /**
     * The view model lives as long as the fragment (the same instance after a re-creation).
     */
    public <T extends ViewModel> T createViewModel(Fragment fragment, Class<T> cls) {
        return ViewModelProviders.of(fragment).get(cls);
    }

    private void registorUIChangeLiveDataCallBack() {
        viewModel.getUC().getShowDialogEvent().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String title) {
                showDialog(title);
            }
        });
        viewModel.getUC().getDismissDialogEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                dismissDialog();
            }
        });
        viewModel.getUC().getStartActivityEvent().observe(getViewLifecycleOwner(), new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                // CLASS is always put by BaseViewModel.startActivity; BUNDLE may be missing, which
                // yields null and no extras.
                Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                startActivity(clz, bundle);
            }
        });
        viewModel.getUC().getStartContainerActivityEvent().observe(getViewLifecycleOwner(), new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(Map<String, Object> params) {
                String canonicalName = (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME);
                Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                startContainerActivity(canonicalName, bundle);
            }
        });
        viewModel.getUC().getFinishEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                // getActivity() is null once the fragment is detached, so a late event is dropped.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        viewModel.getUC().getOnBackPressedEvent().observe(getViewLifecycleOwner(), new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        viewModel.getUC().getCheckLoginEvent().observe(getViewLifecycleOwner(), new Observer<YJLogin.LoginListener>() {
            @Override
            public void onChanged(YJLogin.LoginListener listener) {
                new YJLogin(getActivity()).startLogin(listener);
            }
        });
    }

    public void showDialog(String title) {
        // A null or empty title shows the dialog without text; any other title is shown as given.
        if (TextUtils.isEmpty(title)) {
            MyLoadingDialog.show(getActivity());
        } else {
            MyLoadingDialog.show(getActivity(), title);
        }
    }

    public void dismissDialog() {
        MyLoadingDialog.dismiss();
    }

    public void startActivity(Class<?> clz) {
        // Uses no extras; the overload below adds a bundle only when one is given.
        startActivity(new Intent(getContext(), clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(getContext(), clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        // The extras "fragment" and "bundle" are the keys ContainerActivity reads.
        intent.putExtra("fragment", canonicalName);
        if (bundle != null) {
            // Put as one nested extra, not merged, because ContainerActivity reads it with
            // getBundleExtra and sets it as the fragment's arguments.
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }
}
