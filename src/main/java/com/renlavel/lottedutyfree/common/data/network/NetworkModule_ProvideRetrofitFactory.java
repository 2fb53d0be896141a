/*
 * Supplies ManagerRetrofit through NetworkModule.INSTANCE.provideRetrofit, which takes no inputs.
 * For that reason a single shared factory instance serves every caller of create.
 */
package com.renlavel.lottedutyfree.common.data.network;

import dagger.internal.Factory;
import inject.Preconditions;

public final class NetworkModule_ProvideRetrofitFactory implements Factory {
  public static NetworkModule_ProvideRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ManagerRetrofit provideRetrofit() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit());
  }

  @Override
  public ManagerRetrofit get() {
    return provideRetrofit();
  }

  /**
   * The holder class defers building the single instance until create first touches it. Class
   * initialization runs once, so every call to create returns the same object.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideRetrofitFactory INSTANCE = new NetworkModule_ProvideRetrofitFactory();
  }
}
