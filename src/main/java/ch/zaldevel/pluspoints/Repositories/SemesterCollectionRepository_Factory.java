/*
 * Lets the dependency injection framework build SemesterCollectionRepository from a Wrapper
 * provider, creating a new repository on each get with whatever wrapper the provider supplies.
 */
package ch.zaldevel.pluspoints.Repositories;

import ch.zaldevel.pluspoints.Core.Wrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SemesterCollectionRepository_Factory implements Factory<SemesterCollectionRepository> {
  private final Provider<Wrapper> wrapperProvider;

  public SemesterCollectionRepository_Factory(Provider<Wrapper> wrapperProvider) {
    this.wrapperProvider = wrapperProvider;
  }

  // Asks the provider for a wrapper on every call, so each repository may or may not share it.
  @Override
  public SemesterCollectionRepository get() {
    return newInstance(wrapperProvider.get());
  }

  // Static entry point that wraps the provider in a new factory.
  public static SemesterCollectionRepository_Factory create(Provider<Wrapper> wrapperProvider) {
    return new SemesterCollectionRepository_Factory(wrapperProvider);
  }

  // Builds a repository directly from a ready wrapper, bypassing the provider.
  public static SemesterCollectionRepository newInstance(Wrapper wrapper) {
    return new SemesterCollectionRepository(wrapper);
  }
}
