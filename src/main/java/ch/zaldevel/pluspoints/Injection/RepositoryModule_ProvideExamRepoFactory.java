/*
 * Creates an ExamRepository on demand. The component builds it once through create with the module
 * and two providers, and each get then asks both providers for values at call time and passes them
 * to the module method. Scoping therefore rests entirely with the providers: an ApplicationScope
 * Wrapper stays shared, but every get returns a new ExamRepository.
 */
package ch.zaldevel.pluspoints.Injection;

import ch.zaldevel.pluspoints.Core.Wrapper;
import ch.zaldevel.pluspoints.Repositories.ExamRepository;
import ch.zaldevel.pluspoints.Settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideExamRepoFactory implements Factory<ExamRepository> {
  private final RepositoryModule module;

  private final Provider<Wrapper> wrapperProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Stores the providers only and resolves nothing yet, so wiring the graph does not build any
   * dependency early.
   */
  public RepositoryModule_ProvideExamRepoFactory(RepositoryModule module,
      Provider<Wrapper> wrapperProvider, Provider<Settings> settingsProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ExamRepository get() {
    // Asks for the Wrapper first, then the Settings.
    return provideExamRepo(module, wrapperProvider.get(), settingsProvider.get());
  }

  public static RepositoryModule_ProvideExamRepoFactory create(RepositoryModule module,
      Provider<Wrapper> wrapperProvider, Provider<Settings> settingsProvider) {
    return new RepositoryModule_ProvideExamRepoFactory(module, wrapperProvider, settingsProvider);
  }

  /**
   * Static entry point that calls the module directly, letting callers with values already in hand
   * skip the providers. A null from the module method throws a NullPointerException with this
   * message, because the binding is not marked Nullable.
   */
  public static ExamRepository provideExamRepo(RepositoryModule instance, Wrapper wrapper,
      Settings settings) {
    return Preconditions.checkNotNull(instance.provideExamRepo(wrapper, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
