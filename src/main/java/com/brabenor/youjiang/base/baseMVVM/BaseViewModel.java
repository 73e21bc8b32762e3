package com.brabenor.youjiang.base.baseMVVM;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;

import com.brabenor.youjiang.base.event.SingleLiveEvent;
import com.brabenor.youjiang.module.login.YJLogin;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the view models. The page (BaseActivity / BaseFragment) observes getUC() and carries out
 * what the view model asks: loading dialog, starting pages, finishing, login. It is added to the
 * page's lifecycle as an observer.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {

    private UIChangeLiveData uc;

    public BaseViewModel(Application application) {
        super(application);
    }

    /**
     * The UI events the page observes.
     */
    public UIChangeLiveData getUC() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    public void showDialog() {
        showDialog("请稍候...");
    }

    public void showDialog(String title) {
        send(getUC().showDialogEvent, title);
    }

    public void dismissDialog() {
        send(getUC().dismissDialogEvent, null);
    }

    /**
     * @param clz the activity to start
     */
    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * @param clz    the activity to start
     * @param bundle extras for it, may be null
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, clz);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        send(getUC().startActivityEvent, params);
    }

    /**
     * @param canonicalName Fragment.class.getCanonicalName() of the fragment to show in
     *                      ContainerActivity
     */
    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CANONICAL_NAME, canonicalName);
        if (bundle != null) {
            params.put(ParameterField.BUNDLE, bundle);
        }
        send(getUC().startContainerActivityEvent, params);
    }

    /**
     * Finishes the page.
     */
    public void finish() {
        send(getUC().finishEvent, null);
    }

    public void onBackPressed() {
        send(getUC().onBackPressedEvent, null);
    }

    /**
     * Runs the listener once the user is logged in; the page shows the login when needed.
     */
    public void checkLogin(YJLogin.LoginListener listener) {
        send(getUC().checkLoginEvent, listener);
    }

    /**
     * Click handler that layouts bind for views of the page; view models that handle clicks
     * override it.
     */
    public void onClick(View v) {
    }

    /**
     * Called by the page after its set-up; subclasses register their event-bus subscriptions
     * here.
     */
    public void registerRxBus() {
    }

    /**
     * Called by the page when it is destroyed; undoes registerRxBus.
     */
    public void removeRxBus() {
    }

    /**
     * Delivers at once on the main thread, otherwise through the main thread.
     */
    private static <T> void send(SingleLiveEvent<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }

    /**
     * Keys of the maps sent by startActivity and startContainerActivity.
     */
    public static final class ParameterField {
        public static final String CLASS = "CLASS";
        public static final String CANONICAL_NAME = "CANONICAL_NAME";
        public static final String BUNDLE = "BUNDLE";
    }

    public final class UIChangeLiveData {
        private final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Map<String, Object>> startContainerActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> onBackPressedEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<YJLogin.LoginListener> checkLoginEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<String> getShowDialogEvent() {
            return showDialogEvent;
        }

        public SingleLiveEvent<Void> getDismissDialogEvent() {
            return dismissDialogEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getStartContainerActivityEvent() {
            return startContainerActivityEvent;
        }

        public SingleLiveEvent<Void> getFinishEvent() {
            return finishEvent;
        }

        public SingleLiveEvent<Void> getOnBackPressedEvent() {
            return onBackPressedEvent;
        }

        public SingleLiveEvent<YJLogin.LoginListener> getCheckLoginEvent() {
            return checkLoginEvent;
        }
    }
}
