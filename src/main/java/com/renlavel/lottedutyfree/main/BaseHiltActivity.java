/*
 * Activity base class that wires Hilt injection by hand. The constructor registers a context
 * listener, so inject runs once when the context becomes available during creation. Inject builds
 * the component through a lazily created ActivityComponentManager. After super.onCreate, the saved
 * state handle holder is fetched and given default view model extras when it is invalid, and
 * onDestroy clears it. View models get Hilt's activity factory, which wraps the superclass
 * factory.
 */
package com.renlavel.lottedutyfree.main;

import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;
import app.lorvorio.BaseActivity;
import app.util.Identity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kotlin.jvm.functions.Function1;

import injector.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import com.renlavel.lottedutyfree.databinding.ActivityMainViewPagerBinding;

public abstract class BaseHiltActivity extends BaseActivity<ActivityMainViewPagerBinding> implements GeneratedComponentManager<Object> {
    private SavedStateHandleHolder componentManager;
    private final Object componentLock = new Object();
    /**
     * Volatile so that the double-checked locking in getComponentManager publishes one fully built
     * manager to every thread.
     */
    private volatile ActivityComponentManager componentManagerCache;
    /**
     * Guards inject against running twice if the context listener fires again.
     */
    private boolean injected = false;

    protected BaseHiltActivity(Function1 sessionInvalid) {
        super(sessionInvalid);
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }
        });
    }

    /**
     * Sets up the saved state handle holder if the Application implements
     * {@link GeneratedComponentManager}
     */
    private void injectIfNeeded() {
        if (getApplication() instanceof GeneratedComponentManager) {
            // get the saved state handle holder of the component manager
            componentManager = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * return this Component Manager getter
     */
    public final ActivityComponentManager getComponentManager() {
        // The unlocked check returns an existing manager cheaply. The locked recheck ensures that
        // two racing threads create only one manager.
        if (componentManagerCache == null) {
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Injection targets MainViewPagerActivity, so every subclass must be one; any other
            // subclass fails the cast during creation.
            injected = true;
            ((ActivityInjector) generatedComponent())
                    .inject((MainViewPagerActivity) Identity.identity(this));
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as its delegate for view models that Hilt
        // does not create.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null unless the application implements GeneratedComponentManager.
        if (componentManager != null) {
            componentManager.clear();
        }
    }
}
