/*
 * Produces a SubjectRepository whenever get is called. The factory holds the module and three
 * providers, for the Wrapper, the Settings and an ExamRepository. Each get calls all three
 * providers once, in that order, and passes the results to the module method. Each call also pulls
 * a new ExamRepository from its provider, because that binding has no scope, while the Wrapper and
 * Settings stay shared.
 */
package ch.zaldevel.pluspoints.Injection;

import ch.zaldevel.pluspoints.Core.Wrapper;
import ch.zaldevel.pluspoints.Repositories.ExamRepository;
import ch.zaldevel.pluspoints.Repositories.SubjectRepository;
import ch.zaldevel.pluspoints.Settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSubjectRepoFactory implements Factory<SubjectRepository> {
  private final RepositoryModule module;

  private final Provider<Wrapper> wrapperProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Source of the exam repository that each subject repository receives.
   */
  private final Provider<ExamRepository> examRepoProvider;

  /**
   * Holds the providers without resolving them, so building this factory creates no repositories.
   */
  public RepositoryModule_ProvideSubjectRepoFactory(RepositoryModule module,
      Provider<Wrapper> wrapperProvider, Provider<Settings> settingsProvider,
      Provider<ExamRepository> examRepoProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
    this.settingsProvider = settingsProvider;
    this.examRepoProvider = examRepoProvider;
  }

  @Override
  public SubjectRepository get() {
    // Order of resolution: wrapper, settings, then exam repository.
    return provideSubjectRepo(module, wrapperProvider.get(), settingsProvider.get(), examRepoProvider.get());
  }

  public static RepositoryModule_ProvideSubjectRepoFactory create(RepositoryModule module,
      Provider<Wrapper> wrapperProvider, Provider<Settings> settingsProvider,
      Provider<ExamRepository> examRepoProvider) {
    return new RepositoryModule_ProvideSubjectRepoFactory(module, wrapperProvider, settingsProvider, examRepoProvider);
  }

  /**
   * Static path that calls the module method directly with values already resolved. It throws a
   * NullPointerException with the given message if the module returns null.
   */
  public static SubjectRepository provideSubjectRepo(RepositoryModule instance, Wrapper wrapper,
      Settings settings, ExamRepository examRepo) {
    return Preconditions.checkNotNull(instance.provideSubjectRepo(wrapper, settings, examRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
