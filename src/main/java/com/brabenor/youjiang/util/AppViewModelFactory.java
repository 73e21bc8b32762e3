/*
 * Supplies view models to the lifecycle framework through one shared factory. getInstance builds
 * it lazily with the given Application and a new AppModel, and create then builds a
 * SearchViewModel from that stored Application. Each public method first calls PatchProxy.proxy
 * and, when the result reports isSupported, returns that result instead of running its own body.
 */
package com.brabenor.youjiang.util;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.a_part1.model.AppModel;
import com.brabenor.youjiang.a_part1.viewmodel.SearchViewModel;

public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so that a thread which sees a non-null value in the unlocked first check also sees
     * the fully constructed object.
     */
    private static volatile AppViewModelFactory INSTANCE;
    private Application application;
    private AppModel appModel;

    private AppViewModelFactory(Application application, AppModel appModel) {
        this.application = application;
        this.appModel = appModel;
    }

    /**
     * Only the first call's Application is kept; later calls return the existing instance and
     * ignore their argument.
     */
    public static AppViewModelFactory getInstance(Application application) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 8489, new Class[]{Application.class}, AppViewModelFactory.class);
        if (proxyResult.isSupported) return (AppViewModelFactory) proxyResult.result;
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and entering the block.
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application, new AppModel());
                }
            }
        }
        return INSTANCE;

    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{modelClass}, this, changeQuickRedirect, false, 8490, new Class[]{Class.class}, ViewModel.class);
        if (proxyResult.isSupported)
            return (T) proxyResult.result;

        // True when modelClass is SearchViewModel or one of its supertypes, so asking for
        // ViewModel itself also yields a SearchViewModel.
        if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            return (T) new SearchViewModel(application);
        }
        // Any other class fails here rather than returning null.
        throw new IllegalArgumentException("Unknown View class:" + modelClass.getName());
    }
}
