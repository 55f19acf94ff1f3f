/*
 * Supplies the BaseApplication binding by calling ApplicationModule.provideApplication on each
 * get(); the static create method wraps a module.
 */
package com.gallalia.cloudcampus.di.module;

import com.gallalia.cloudcampus.app.BaseApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplicationFactory implements Factory<BaseApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BaseApplication get() {
    // Preconditions.checkNotNull turns a null application into a NullPointerException carrying
    // this message, so a missing application fails at injection time.
    return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }
}
