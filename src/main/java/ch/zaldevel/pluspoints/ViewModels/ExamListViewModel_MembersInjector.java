/*
 * Assigns the repository field of an already built ExamListViewModel. injectMembers takes an
 * ExamRepository from the provider on each call. The static injectExamRepo writes a given
 * repository straight into the package-private field, and that is the route the factory uses.
 */
package ch.zaldevel.pluspoints.ViewModels;

import ch.zaldevel.pluspoints.Repositories.ExamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExamListViewModel_MembersInjector implements MembersInjector<ExamListViewModel> {
  private final Provider<ExamRepository> examRepoProvider;

  public ExamListViewModel_MembersInjector(Provider<ExamRepository> examRepoProvider) {
    this.examRepoProvider = examRepoProvider;
  }

  public static MembersInjector<ExamListViewModel> create(
      Provider<ExamRepository> examRepoProvider) {
    return new ExamListViewModel_MembersInjector(examRepoProvider);
  }

  @Override
  public void injectMembers(ExamListViewModel instance) {
    injectExamRepo(instance, examRepoProvider.get());
  }

  public static void injectExamRepo(ExamListViewModel instance, ExamRepository examRepo) {
    instance.examRepo = examRepo;
  }
}
