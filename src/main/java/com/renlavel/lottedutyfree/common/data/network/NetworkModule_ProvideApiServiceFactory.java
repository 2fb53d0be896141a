/*
 * Builds a NewLDFServiceManager by taking a ManagerRetrofit from the held provider and passing it
 * to NetworkModule.INSTANCE.provideApiService. The static methods let callers create the factory,
 * or call the module directly, without going through get.
 */
package com.renlavel.lottedutyfree.common.data.network;

import dagger.internal.Factory;
import inject.Preconditions;
import javax.inject.Provider;

public final class NetworkModule_ProvideApiServiceFactory implements Factory {
  private final Provider managerRetrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(Provider managerRetrofitProvider) {
    this.managerRetrofitProvider = managerRetrofitProvider;
  }

  public static NetworkModule_ProvideApiServiceFactory create(Provider managerRetrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(managerRetrofitProvider);
  }

  public static NewLDFServiceManager provideApiService(ManagerRetrofit managerRetrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(managerRetrofit));
  }

  @Override
  public NewLDFServiceManager get() {
    // The cast is needed because the provider is a raw Provider. A provider that yields another
    // type fails here with ClassCastException, and each call asks the provider again.
    return provideApiService((ManagerRetrofit) managerRetrofitProvider.get());
  }
}
