/*
 * Dagger factory for SubjectRepository: get asks each of the three providers for a value on every
 * call and passes them to the constructor in the order wrapper, settings, exam repository, so each
 * call builds a new repository.
 */
package ch.zaldevel.pluspoints.Repositories;

import ch.zaldevel.pluspoints.Core.Wrapper;
import ch.zaldevel.pluspoints.Settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubjectRepository_Factory implements Factory<SubjectRepository> {
  private final Provider<Wrapper> wrapperProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<ExamRepository> examRepoProvider;

  public SubjectRepository_Factory(
      Provider<Wrapper> wrapperProvider,
      Provider<Settings> settingsProvider,
      Provider<ExamRepository> examRepoProvider) {
    this.wrapperProvider = wrapperProvider;
    this.settingsProvider = settingsProvider;
    this.examRepoProvider = examRepoProvider;
  }

  @Override
  public SubjectRepository get() {
    // The providers are queried on every call, so whether the dependencies are shared depends on
    // how those providers are scoped.
    return newInstance(wrapperProvider.get(), settingsProvider.get(), examRepoProvider.get());
  }

  public static SubjectRepository_Factory create(Provider<Wrapper> wrapperProvider,
      Provider<Settings> settingsProvider, Provider<ExamRepository> examRepoProvider) {
    return new SubjectRepository_Factory(wrapperProvider, settingsProvider, examRepoProvider);
  }

  /**
   * Static path for callers that already hold the dependencies; it keeps the constructor's
   * parameter order.
   */
  public static SubjectRepository newInstance(Wrapper wrapper, Settings settings,
      ExamRepository examRepository) {
    return new SubjectRepository(wrapper, settings, examRepository);
  }
}
