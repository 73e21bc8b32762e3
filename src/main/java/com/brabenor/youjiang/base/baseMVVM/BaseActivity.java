/*
 * Base activity for MVVM screens that inflates a data-binding layout, obtains a ViewModel and
 * wires the two together. onCreate runs a fixed sequence: status bar color, subclass parameters,
 * binding and ViewModel creation, observers on the ViewModel's UI-change events, the subclass
 * view, data and observable hooks, and finally RxBus registration. onDestroy undoes the RxBus and
 * binding parts. The ViewModel requests dialogs, navigation, finishing, back presses and login
 * through LiveData events, and this class turns each event into a call on the activity. Each
 * method first passes its arguments to PatchProxy and skips its own body when PatchProxy reports
 * the call as supported.
 */
package com.brabenor.youjiang.base.baseMVVM;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarColorUtil;
import com.brabenor.yjlibrary.util.StatusBar.StatusBarTextUtil;
import com.brabenor.yjlibrary.view.MyLoadingDialog;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.a_live.window.FloatWindowManager;
import com.brabenor.youjiang.b_statistics.BaseStatisticsActivity;
import com.brabenor.youjiang.ext.ActivityExtKt;
import com.brabenor.youjiang.module.login.YJLogin;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * 1.本类是一个Activity 的基类,
 * 2.保持着BaseViewModel变量
 * 3.自动关联viewmodel和view
 *
 * @param <VM> ViewModel 必须继承自BaseViewModel
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseStatisticsActivity
        implements IBaseView {

	/**
	 * Static hook that PatchProxy consults when each method is entered; each anonymous observer
	 * below declares its own.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	// ==============
    // ViewDataBinding
    // ==============
    protected V binding;

    // ==============
    // ViewModel
    // ==============
    public VM viewModel;

    /**
     * Binding variable id under which the ViewModel is set; initViewDataBinding assigns it as 1
     * before using it.
     */
    private int viewModelId;

    /**
     * 初始化ContentView的Layout的id
     *
     * @param savedInstanceState
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * 返回自定义的ViewModel,返回null时按泛型参数创建
     */
    public VM initViewModel() {
        // Returning null makes initViewDataBinding create the ViewModel from the second generic
        // argument instead.
        return null;
    }

    /**
     * 初始化参数
     */
    @Override
    public void initParam() {

    }

    /**
     * 初始化数据,如调网络
     */
    @Override
    public void initData() {

    }

    /**
     * 初始化控件
     */
	public void initView() {

	}

    /**
     * 初始化订阅者
     */
    @Override
	public void initViewObservable() {
	}

	public void onCreate(Bundle bundle) {
		// When PatchProxy reports this call as supported, none of the lifecycle steps below run.
		if (PatchProxy.proxy(new Object[] { bundle }, this, changeQuickRedirect, false, 4846,
				new Class[] { Bundle.class }, Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(bundle);
		setStatusBar();
		initParam();
		// Must run before registorUIChangeLiveDataCallBack and the subclass hooks, because this is
		// where viewModel is set; calling them earlier would dereference null.
		initViewDataBinding(bundle);
		registorUIChangeLiveDataCallBack();
		// Subclass hooks run only after the ViewModel and its observers exist, so they may use
		// viewModel and fire UI events.
		initView();
		initData();
		initViewObservable();
		// RxBus registration comes last, after every hook has run.
		this.viewModel.registerRxBus();
	}

	public void onDestroy() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4847, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onDestroy();
		// Null checks let destroy proceed even when onCreate returned early, before the binding or
		// the ViewModel was set.
		if (this.viewModel != null) {
			this.viewModel.removeRxBus();
		}
		if (this.binding != null) {
			// Unbinding detaches the binding from its views and listeners.
			this.binding.unbind();
		}
	}

	public void setStatusBar() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4848, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The boolean from setDarkText picks the bar color: true gives a white bar behind the dark
		// text, false gives black.
		if (StatusBarTextUtil.setDarkText(this)) {

			StatusBarColorUtil.setColor(this, Color.parseColor("#ffffff"));
		} else {
			StatusBarColorUtil.setColor(this, Color.parseColor("#000000"));
		}
	}

    /**
     * 初始化根布局
     *
     * @param bundle
     */
	private void initViewDataBinding(Bundle bundle) {
		if (PatchProxy.proxy(new Object[] { bundle }, this, changeQuickRedirect, false, 4849,
				new Class[] { Bundle.class }, Void.TYPE).isSupported) {
			return;
		}

		// Inflates the subclass layout and makes it the content view; initContentView receives the
		// same bundle that onCreate got.
		binding = DataBindingUtil.setContentView(this, initContentView(bundle));
		viewModelId = 1;

		viewModel = initViewModel();
		if (viewModel == null) {
			Class modelClass;
			// Reads the generic arguments of the direct superclass: for SomeActivity extends
			// BaseActivity<SomeBinding, SomeViewModel>, index 0 is SomeBinding and index 1,
			// SomeViewModel, becomes the class to create.
			Type type = getClass().getGenericSuperclass();
			if (type instanceof ParameterizedType) {
				modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
			} else {
				//如果没有指定泛型参数，则默认使用BaseViewModel
				modelClass = BaseViewModel.class;
			}
			// The unchecked cast relies on modelClass coming from the generic lookup above or from
			// the BaseViewModel fallback.
			viewModel = (VM) createViewModel(this, modelClass);
		}
		//关联ViewModel
		binding.setVariable(viewModelId, viewModel);
		//让ViewModel拥有View的生命周期感应
		getLifecycle().addObserver(viewModel);
	}

    /**
     * 注册ViewModel 与view的契约UI回调事件
     */
	public void registorUIChangeLiveDataCallBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4850, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// Each observer uses this activity as its LifecycleOwner, so it fires only while the
		// activity is at least started and is removed on destroy.
		this.viewModel.getUC().getShowDialogEvent().observe(this, new Observer<String>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			public void onChanged(String title) {
				if (PatchProxy.proxy(new Object[] { title }, this, changeQuickRedirect, false, 4863,
						new Class[] { String.class }, Void.TYPE).isSupported) {
					return;
				}
				BaseActivity.this.showDialog(title);
			}
		});
		this.viewModel.getUC().getDismissDialogEvent().observe(this, new Observer<Void>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			public void onChanged(Void v) {
				if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 4864, new Class[] { Void.class }, Void.TYPE).isSupported) {
					return;
				}
				BaseActivity.this.dismissDialog();
			}
		});
		this.viewModel.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			public void onChanged(Map<String, Object> params) {
				if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 4865,
						new Class[] { Map.class }, Void.TYPE).isSupported) {
					return;
				}
				// The event map holds the target class under CLASS and an optional Bundle under
				// BUNDLE; extras are added only when the bundle is non-null.
				Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
				Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
				BaseActivity.this.startActivity(clz, bundle);
			}
		});
		this.viewModel.getUC().getStartContainerActivityEvent().observe(this, new Observer<Map<String, Object>>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			public void onChanged(Map<String, Object> params) {
				if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 4866,
						new Class[] { Map.class }, Void.TYPE).isSupported) {
					return;
				}
				// Container navigation carries the fragment's canonical name under CANONICAL_NAME
				// instead of a class.
				String canonicalName = (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME);
				Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
				BaseActivity.this.startContainerActivity(canonicalName, bundle);
			}
		});
		this.viewModel.getUC().getFinishEvent().observe(this, new Observer<Void>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			public void onChanged(Void v) {
				if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 4867, new Class[] { Void.class }, Void.TYPE).isSupported) {
					return;
				}
				// Passes null because callFinish ignores its View argument.
				BaseActivity.this.callFinish(null);
			}
		});
		this.viewModel.getUC().getOnBackPressedEvent().observe(this, new Observer<Void>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			public void onChanged(Void v) {
				if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 4868, new Class[] { Void.class }, Void.TYPE).isSupported) {
					return;
				}
				BaseActivity.this.onBackPressed();
			}
		});
		this.viewModel.getUC().getCheckLoginEvent().observe(this, new Observer<YJLogin.LoginListener>() {
			public static ChangeQuickRedirect changeQuickRedirect;

			public void onChanged(YJLogin.LoginListener listener) {
				if (PatchProxy.proxy(new Object[] { listener }, this, changeQuickRedirect, false, 4869,
						new Class[] { YJLogin.LoginListener.class }, Void.TYPE).isSupported) {
					return;
				}
				// A new YJLogin is built with this activity for each event and given the listener
				// that the ViewModel supplied.
				new YJLogin(BaseActivity.this).startLogin(listener);
			}
		});
	}

    public void showDialog(String title) {
		if (PatchProxy.proxy(new Object[] { title }, this, changeQuickRedirect, false, 4851, new Class[] { String.class }, Void.TYPE).isSupported) {
			return;
		}

		// A null or empty title uses the show overload without a title; any other string is passed
		// on as the title.
		if (TextUtils.isEmpty(title)) {
			MyLoadingDialog.show(this);
		} else {
			MyLoadingDialog.show(this, title);
		}
	}

    public void dismissDialog() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4852, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		MyLoadingDialog.dismiss();
	}

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     */
    public void startActivity(Class<?> clz) {
		if (PatchProxy.proxy(new Object[] { clz }, this, changeQuickRedirect, false, 4853, new Class[] { Class.class }, Void.TYPE).isSupported) {
			return;
		}

		startActivity(new Intent(this, clz));
	}

    /**
     * 跳转页面
     *
     * @param clz    所跳转的目的Activity类
     * @param bundle 跳转所携带的信息
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
		if (PatchProxy.proxy(new Object[] { clz, bundle }, this, changeQuickRedirect, false, 4854,
				new Class[] { Class.class, Bundle.class }, Void.TYPE).isSupported) {
			return;
		}
		Intent intent = new Intent(this, clz);
		// Extras are copied only when a bundle is given.
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

    /**
     * 跳转容器页面
     *
     * @param canonicalName 规范名 : Fragment.class.getCanonicalName()
     */
    public void startContainerActivity(String canonicalName) {
		if (PatchProxy.proxy(new Object[] { canonicalName }, this, changeQuickRedirect, false, 4855, new Class[] { String.class }, Void.TYPE).isSupported) {
			return;
		}

		startContainerActivity(canonicalName, null);
	}

    /**
     * 跳转容器页面
     *
     * @param canonicalName 规范名 : Fragment.class.getCanonicalName()
     * @param bundle        跳转所携带的信息
     */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
		if (PatchProxy.proxy(new Object[] { canonicalName, bundle }, this, changeQuickRedirect, false, 4856,
				new Class[] { String.class, Bundle.class }, Void.TYPE).isSupported) {
			return;
		}
		// Every container navigation targets ContainerActivity, with the fragment name under the
		// extra key "fragment" and the optional bundle under "bundle".
		Intent intent = new Intent(this, ContainerActivity.class);
		intent.putExtra("fragment", canonicalName);
		if (bundle != null) {
			intent.putExtra("bundle", bundle);
		}
		startActivity(intent);
	}

    /**
     * 创建ViewModel
     */
    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls)

	{
		PatchProxyResult result = PatchProxy.proxy(new Object[] { activity, cls }, this, changeQuickRedirect, false,
				4857, new Class[] { FragmentActivity.class, Class.class }, ViewModel.class);
		if (result.isSupported) {
			return (T) result.result;
		}
		// ViewModelProviders returns the ViewModel already stored for this activity and class,
		// creating it on the first request, so the instance survives configuration changes.
		return ViewModelProviders.of(activity).get(cls);
	}

    /**
     * The View argument is ignored, so layouts can use this as a click handler and the finish
     * event can pass null.
     */
    public void callFinish(View v) {
		if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 4858, new Class[] { View.class }, Void.TYPE).isSupported) {
			return;
		}

		// The keyboard is hidden before finishing; finishAfterTransition plays a shared-element
		// return transition when one exists and otherwise finishes at once.
		ActivityExtKt.hideKeyboard(this);
		ActivityCompat.finishAfterTransition(this);
	}

	public void onClick(View v) {
		if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 4859, new Class[] { View.class }, Void.TYPE).isSupported) {
			return;
		}
		// Only the back button id is handled here; a subclass that overrides onClick must call
		// super to keep this behavior.
		int id = v.getId();
		if (id == R.id.btn_back) {
			callFinish();
		}
	}

	/**
	 * Same steps as callFinish(View), for callers that have no view.
	 */
	public void callFinish() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4860, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		ActivityExtKt.hideKeyboard(this);
		ActivityCompat.finishAfterTransition(this);
	}

	public void onStart() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4861, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		super.onStart();
		// Runs on every start, so a pending float window appears whenever any screen built on this
		// class comes to the front.
		checkShowFloatWindow();
	}

	private void checkShowFloatWindow() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4862, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		// needShow stays set while the permission is held; without the permission it is cleared,
		// so later starts stop trying until other code sets it again.
		if (FloatWindowManager.getInstance().needShow) {
			if (FloatWindowManager.getInstance().checkPermission()) {
				FloatWindowManager.getInstance().showFloatWindow();
			} else {
				FloatWindowManager.getInstance().needShow = false;
			}
		}
	}
}
