/*
 * Fills the three injected fields of an already built SemesterListViewModel. injectMembers asks
 * each provider for a value on every call and assigns the wrapper, repository and context in turn.
 * Each static inject method writes one given value straight into the matching package-private
 * field, and the factory calls these directly without creating an injector. None of them checks
 * for null, so a null from a provider is stored as it is.
 */
package ch.zaldevel.pluspoints.ViewModels;

import android.content.Context;

import ch.zaldevel.pluspoints.Core.Wrapper;
import ch.zaldevel.pluspoints.Repositories.SemesterRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SemesterListViewModel_MembersInjector implements MembersInjector<SemesterListViewModel> {
  private final Provider<Wrapper> wrapperProvider;

  private final Provider<SemesterRepository> semesterRepoProvider;

  private final Provider<Context> contextProvider;

  public SemesterListViewModel_MembersInjector(Provider<Wrapper> wrapperProvider,
      Provider<SemesterRepository> semesterRepoProvider, Provider<Context> contextProvider) {
    this.wrapperProvider = wrapperProvider;
    this.semesterRepoProvider = semesterRepoProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SemesterListViewModel> create(
      Provider<Wrapper> wrapperProvider, Provider<SemesterRepository> semesterRepoProvider,
      Provider<Context> contextProvider) {
    return new SemesterListViewModel_MembersInjector(wrapperProvider, semesterRepoProvider, contextProvider);
  }

  @Override
  public void injectMembers(SemesterListViewModel instance) {
    injectWrapper(instance, wrapperProvider.get());
    injectSemesterRepo(instance, semesterRepoProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectWrapper(SemesterListViewModel instance, Wrapper wrapper) {
    instance.wrapper = wrapper;
  }

  public static void injectSemesterRepo(SemesterListViewModel instance,
      SemesterRepository semesterRepo) {
    instance.semesterRepo = semesterRepo;
  }

  public static void injectContext(SemesterListViewModel instance, Context context) {
    instance.context = context;
  }
}
