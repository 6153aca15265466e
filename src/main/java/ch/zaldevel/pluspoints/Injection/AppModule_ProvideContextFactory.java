/*
 * Supplies a Context by passing the provided Application to AppModule.provideContext. A null
 * result is rejected with a NullPointerException carrying the message shown, so callers never
 * receive null.
 */
package ch.zaldevel.pluspoints.Injection;

import android.content.Context;

import ch.zaldevel.pluspoints.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContextFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // Each get asks the module again. Whether the same Context comes back depends on AppModule and
    // on how the component wraps this factory.
    return provideContext(applicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(Provider<Application> applicationProvider) {
    return new AppModule_ProvideContextFactory(applicationProvider);
  }

  public static Context provideContext(Application application) {
    return Preconditions.checkNotNull(AppModule.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
