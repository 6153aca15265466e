/*
 * Dagger factory for the exam list adapter. On each call, get() asks both providers for a Settings
 * and an ExamRepository and hands them to newInstance, so every call yields a fresh adapter.
 * create wraps the two providers, and newInstance builds an adapter from values that are already
 * resolved.
 */
package ch.zaldevel.pluspoints.ListAdapters;

import ch.zaldevel.pluspoints.Repositories.ExamRepository;
import ch.zaldevel.pluspoints.Settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExamListAdapter_Factory implements Factory<ExamListAdapter> {
  private final Provider<Settings> settingsProvider;

  private final Provider<ExamRepository> examRepoProvider;

  public ExamListAdapter_Factory(Provider<Settings> settingsProvider,
      Provider<ExamRepository> examRepoProvider) {
    this.settingsProvider = settingsProvider;
    this.examRepoProvider = examRepoProvider;
  }

  @Override
  public ExamListAdapter get() {
    return newInstance(settingsProvider.get(), examRepoProvider.get());
  }

  public static ExamListAdapter_Factory create(Provider<Settings> settingsProvider,
      Provider<ExamRepository> examRepoProvider) {
    return new ExamListAdapter_Factory(settingsProvider, examRepoProvider);
  }

  public static ExamListAdapter newInstance(Settings settings, ExamRepository examRepo) {
    return new ExamListAdapter(settings, examRepo);
  }
}
