/*
 * Dagger factory for SubjectListViewModel: get() builds the view model with its empty constructor
 * and then assigns semesterRepository through the members injector's static method, with a new
 * value from the provider on each call. newInstance alone leaves the repository unset, so
 * reloadSubjects would throw a NullPointerException on that instance.
 */
package ch.zaldevel.pluspoints.ViewModels;

import ch.zaldevel.pluspoints.Repositories.SemesterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubjectListViewModel_Factory implements Factory<SubjectListViewModel> {
  private final Provider<SemesterRepository> semesterRepositoryProvider;

  public SubjectListViewModel_Factory(Provider<SemesterRepository> semesterRepositoryProvider) {
    this.semesterRepositoryProvider = semesterRepositoryProvider;
  }

  @Override
  public SubjectListViewModel get() {
    SubjectListViewModel instance = newInstance();
    SubjectListViewModel_MembersInjector.injectSemesterRepository(instance, semesterRepositoryProvider.get());
    return instance;
  }

  public static SubjectListViewModel_Factory create(
      Provider<SemesterRepository> semesterRepositoryProvider) {
    return new SubjectListViewModel_Factory(semesterRepositoryProvider);
  }

  public static SubjectListViewModel newInstance() {
    return new SubjectListViewModel();
  }
}
