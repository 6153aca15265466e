/*
 * Dagger factory for AsyncCoreTask. get() pulls a response class and a Wrapper from its providers
 * on every call and builds a new task, while the static newInstance builds one directly from given
 * values.
 */
package ch.zaldevel.pluspoints.Core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AsyncCoreTask_Factory<T> implements Factory<AsyncCoreTask<T>> {
  private final Provider<Class<T>> responseClassProvider;

  private final Provider<Wrapper> wrapperProvider;

  public AsyncCoreTask_Factory(
      Provider<Class<T>> responseClassProvider, Provider<Wrapper> wrapperProvider) {
    this.responseClassProvider = responseClassProvider;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public AsyncCoreTask<T> get() {
    // The providers are read on each get(), so no task instance is shared between calls.
    return newInstance(responseClassProvider.get(), wrapperProvider.get());
  }

  public static <T> AsyncCoreTask_Factory<T> create(
      Provider<Class<T>> responseClassProvider, Provider<Wrapper> wrapperProvider) {
    return new AsyncCoreTask_Factory<T>(responseClassProvider, wrapperProvider);
  }

  public static <T> AsyncCoreTask<T> newInstance(Class<T> responseClass, Wrapper wrapper) {
    return new AsyncCoreTask<T>(responseClass, wrapper);
  }
}
