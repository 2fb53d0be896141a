/*
 * Supplies APIRepositoryImpl instances for dependency injection. get pulls a NewLDFServiceManager
 * from the stored provider and passes it to newInstance, so each call asks the provider again and
 * builds a new repository.
 */
package com.renlavel.lottedutyfree.main.maincommon.data;

import dagger.internal.Factory;

import com.renlavel.lottedutyfree.common.data.network.NewLDFServiceManager;

import javax.inject.Provider;

public final class APIRepositoryImpl_Factory implements Factory {
    /**
     * The Provider is stored as a raw type, so the cast in get throws ClassCastException if it
     * yields anything other than a NewLDFServiceManager.
     */
    private final Provider managerProvider;

    public APIRepositoryImpl_Factory(Provider managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static APIRepositoryImpl_Factory create(Provider managerProvider) {
        return new APIRepositoryImpl_Factory(managerProvider);
    }

    public static APIRepositoryImpl newInstance(NewLDFServiceManager manager) {
        return new APIRepositoryImpl(manager);
    }

    @Override
    public APIRepositoryImpl get() {
        return newInstance((NewLDFServiceManager) managerProvider.get());
    }
}
