/*
 * Sets the repository field of an already built SubjectListViewModel. injectMembers takes one
 * SemesterRepository from the provider per call. The static injectSemesterRepository writes a
 * given repository directly into the package-private field, and the factory takes that route.
 * Neither checks for null.
 */
package ch.zaldevel.pluspoints.ViewModels;

import ch.zaldevel.pluspoints.Repositories.SemesterRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubjectListViewModel_MembersInjector implements MembersInjector<SubjectListViewModel> {
  private final Provider<SemesterRepository> semesterRepositoryProvider;

  public SubjectListViewModel_MembersInjector(
      Provider<SemesterRepository> semesterRepositoryProvider) {
    this.semesterRepositoryProvider = semesterRepositoryProvider;
  }

  public static MembersInjector<SubjectListViewModel> create(
      Provider<SemesterRepository> semesterRepositoryProvider) {
    return new SubjectListViewModel_MembersInjector(semesterRepositoryProvider);
  }

  @Override
  public void injectMembers(SubjectListViewModel instance) {
    injectSemesterRepository(instance, semesterRepositoryProvider.get());
  }

  public static void injectSemesterRepository(SubjectListViewModel instance,
      SemesterRepository semesterRepository) {
    instance.semesterRepository = semesterRepository;
  }
}
