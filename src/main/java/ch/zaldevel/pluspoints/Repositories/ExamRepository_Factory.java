/*
 * Lets the dependency injection framework build ExamRepository. It keeps a provider for the
 * Wrapper and one for Settings, and on each get asks both providers for an instance and passes
 * them to a new repository, so every get yields a new ExamRepository.
 */
package ch.zaldevel.pluspoints.Repositories;

import ch.zaldevel.pluspoints.Core.Wrapper;
import ch.zaldevel.pluspoints.Settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExamRepository_Factory implements Factory<ExamRepository> {
  private final Provider<Wrapper> wrapperProvider;

  private final Provider<Settings> settingsProvider;

  public ExamRepository_Factory(Provider<Wrapper> wrapperProvider,
      Provider<Settings> settingsProvider) {
    this.wrapperProvider = wrapperProvider;
    this.settingsProvider = settingsProvider;
  }

  // Calls both providers each time, so whether the wrapper and settings are shared depends on how
  // those providers are bound.
  @Override
  public ExamRepository get() {
    return newInstance(wrapperProvider.get(), settingsProvider.get());
  }

  // Static entry point that wraps the two providers in a new factory.
  public static ExamRepository_Factory create(Provider<Wrapper> wrapperProvider,
      Provider<Settings> settingsProvider) {
    return new ExamRepository_Factory(wrapperProvider, settingsProvider);
  }

  // Builds a repository directly from ready instances, bypassing the providers.
  public static ExamRepository newInstance(Wrapper wrapper, Settings settings) {
    return new ExamRepository(wrapper, settings);
  }
}
