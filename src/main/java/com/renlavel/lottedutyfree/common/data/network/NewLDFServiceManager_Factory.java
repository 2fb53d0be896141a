/*
 * Creates a NewLDFServiceManager by calling its constructor directly with a ManagerRetrofit,
 * unlike NetworkModule_ProvideApiServiceFactory, which goes through the module method.
 */
package com.renlavel.lottedutyfree.common.data.network;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewLDFServiceManager_Factory implements Factory {
  private final Provider managerRetrofitProvider;

  public NewLDFServiceManager_Factory(Provider managerRetrofitProvider) {
    this.managerRetrofitProvider = managerRetrofitProvider;
  }

  public static NewLDFServiceManager_Factory create(Provider managerRetrofitProvider) {
    return new NewLDFServiceManager_Factory(managerRetrofitProvider);
  }

  public static NewLDFServiceManager newInstance(ManagerRetrofit managerRetrofit) {
    return new NewLDFServiceManager(managerRetrofit);
  }

  @Override
  public NewLDFServiceManager get() {
    // Each call builds a new manager with nothing cached, using the ManagerRetrofit that the
    // provider returns at call time.
    return newInstance((ManagerRetrofit) managerRetrofitProvider.get());
  }
}
