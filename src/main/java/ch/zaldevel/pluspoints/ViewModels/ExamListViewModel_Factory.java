/*
 * Dagger factory for ExamListViewModel: get() builds the view model with its empty constructor and
 * then sets examRepo through the members injector. The repository is therefore present only after
 * get() returns, and newInstance alone leaves it unset.
 */
package ch.zaldevel.pluspoints.ViewModels;

import ch.zaldevel.pluspoints.Repositories.ExamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExamListViewModel_Factory implements Factory<ExamListViewModel> {
  private final Provider<ExamRepository> examRepoProvider;

  public ExamListViewModel_Factory(Provider<ExamRepository> examRepoProvider) {
    this.examRepoProvider = examRepoProvider;
  }

  @Override
  public ExamListViewModel get() {
    ExamListViewModel instance = newInstance();
    ExamListViewModel_MembersInjector.injectExamRepo(instance, examRepoProvider.get());
    return instance;
  }

  public static ExamListViewModel_Factory create(Provider<ExamRepository> examRepoProvider) {
    return new ExamListViewModel_Factory(examRepoProvider);
  }

  public static ExamListViewModel newInstance() {
    return new ExamListViewModel();
  }
}
