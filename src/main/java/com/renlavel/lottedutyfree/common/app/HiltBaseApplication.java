/*
 * Lets the application hand out a root dependency graph: a ComponentSupplier builds it through
 * ApplicationComponent.builder(), an ApplicationComponentManager holds it, and get() returns it.
 * When onCreate runs, injectIfNeeded fetches that graph and calls its onApplicationReady with this
 * application, and a flag keeps this to one run per instance.
 */
package com.renlavel.lottedutyfree.common.app;

import android.app.Application;

import com.renlavel.lottedutyfree.LotteApplication;

import app.activitystack.ApplicationCallback;
import app.util.Identity;
import app.util.Supplier;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class HiltBaseApplication extends Application implements
        Supplier {
    /**
     * Set to true before the callback runs, so a repeat call skips the block, even one made from
     * inside onApplicationReady.
     */
    private boolean injected;
    /**
     * Supplier for the root component, handed to the holder below. get() reaches the component
     * through that holder.
     */
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            return ApplicationComponent.builder()
                                    .applicationContextModule(new ApplicationContextModule(HiltBaseApplication.this))
                                    .build();
                        }
                    });

    public final ApplicationComponentManager componentManagerHolder() {
        return componentManager;
    }

    /**
     * The casts need the component to implement ApplicationCallback and this object to be a
     * LotteApplication; otherwise they throw ClassCastException.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((ApplicationCallback) get())
                    .onApplicationReady((LotteApplication) Identity.identity(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before Application.onCreate.
        injectIfNeeded();
        super.onCreate();
    }

    @Override
    public Object get() {
        return componentManagerHolder().generatedComponent();
    }
}
