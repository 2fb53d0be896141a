/*
 * Supplies a CompositeDisposable by asking ViewModelModule.INSTANCE on every call, then passing
 * the value through Preconditions.checkNotNullFromProvides and casting it. Callers reach the
 * single factory object through create, which the nested holder class builds the first time create
 * touches it. get simply forwards to the static provider.
 */
package com.renlavel.lottedutyfree.common.data.network.core.hilt;

import dagger.internal.Factory;
import inject.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class ViewModelModule_ProvideCompositeDisposableFactory implements Factory {
    public static ViewModelModule_ProvideCompositeDisposableFactory create() {
        return InstanceHolder.getInstance();
    }

    public static CompositeDisposable provideCompositeDisposable() {
        return (CompositeDisposable) Preconditions.checkNotNullFromProvides(ViewModelModule.INSTANCE.provideCompositeDisposable());
    }

    @Override
    public CompositeDisposable get() {
        return provideCompositeDisposable();
    }

    private static final class InstanceHolder {
        private static final ViewModelModule_ProvideCompositeDisposableFactory INSTANCE = new ViewModelModule_ProvideCompositeDisposableFactory();

        static ViewModelModule_ProvideCompositeDisposableFactory getInstance() {
            return INSTANCE;
        }
    }
}
