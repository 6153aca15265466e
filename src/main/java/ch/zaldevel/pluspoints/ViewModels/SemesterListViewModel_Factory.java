/*
 * Dagger factory for SemesterListViewModel. get() creates the view model through its empty
 * constructor, then fills the wrapper, repository and context fields one by one through the
 * members injector's static helpers, taking a fresh value from each provider per call. The three
 * assignments are independent of each other. All of them must finish before the import, export or
 * reload methods are used, and newInstance alone returns an instance with none of them set.
 */
package ch.zaldevel.pluspoints.ViewModels;

import android.content.Context;

import ch.zaldevel.pluspoints.Core.Wrapper;
import ch.zaldevel.pluspoints.Repositories.SemesterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SemesterListViewModel_Factory implements Factory<SemesterListViewModel> {
  private final Provider<Wrapper> wrapperProvider;

  private final Provider<SemesterRepository> semesterRepoProvider;

  private final Provider<Context> contextProvider;

  public SemesterListViewModel_Factory(Provider<Wrapper> wrapperProvider,
      Provider<SemesterRepository> semesterRepoProvider, Provider<Context> contextProvider) {
    this.wrapperProvider = wrapperProvider;
    this.semesterRepoProvider = semesterRepoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SemesterListViewModel get() {
    SemesterListViewModel instance = newInstance();
    SemesterListViewModel_MembersInjector.injectWrapper(instance, wrapperProvider.get());
    SemesterListViewModel_MembersInjector.injectSemesterRepo(instance, semesterRepoProvider.get());
    SemesterListViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static SemesterListViewModel_Factory create(Provider<Wrapper> wrapperProvider,
      Provider<SemesterRepository> semesterRepoProvider, Provider<Context> contextProvider) {
    return new SemesterListViewModel_Factory(wrapperProvider, semesterRepoProvider, contextProvider);
  }

  public static SemesterListViewModel newInstance() {
    return new SemesterListViewModel();
  }
}
