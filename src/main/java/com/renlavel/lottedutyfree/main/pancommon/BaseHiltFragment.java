/*
 * Fragment base that supplies Hilt plumbing: a lazily built FragmentComponentManager, a Hilt
 * context wrapper around the fragment's context, and member injection run once on attach. Both
 * onAttach overloads create the wrapper and then call injectOnce, which passes the fragment to the
 * generated component cast to ComponentHolder. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory return Hilt-wrapped versions of what the base class provides.
 */
package com.renlavel.lottedutyfree.main.pancommon;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kotlin.jvm.functions.Function3;

public abstract class BaseHiltFragment extends PanBaseFragment implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;
    /**
     * Set from the FragmentGetContextFix flag; when true, getContext skips its null return and
     * hands back the wrapper.
     */
    private boolean hasHiltContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    BaseHiltFragment(Function3 firstItemBinder) {
        super(firstItemBinder);
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager obtainComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under the lock stops two threads from creating two
        // managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // 생성된 컴포넌트를 통해 필드 주입을 한 번만 수행합니다.
    protected void injectOnce() {
        // The flag is set before injecting, so a second onAttach skips injection. The component
        // must implement ComponentHolder, and this fragment must be a PanCommonFragment at run
        // time, or the casts throw ClassCastException.
        if (!injected) {
            injected = true;
            ((ComponentHolder) generatedComponent()).addInjection((PanCommonFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws IllegalStateException if a wrapper already exists for a different activity, that
        // is, when the fragment is attached to a new host.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return obtainComponentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a Hilt wrapper makes views inflated by this fragment see the Hilt context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
