/*
 * Dagger factory for the subject list adapter. On each call, get() resolves a Settings and a
 * SubjectRepository from its providers and passes them to newInstance, so every call returns a new
 * adapter. create wraps the two providers, and newInstance builds the adapter from values the
 * caller already holds.
 */
package ch.zaldevel.pluspoints.ListAdapters;

import ch.zaldevel.pluspoints.Repositories.SubjectRepository;
import ch.zaldevel.pluspoints.Settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubjectListAdapter_Factory implements Factory<SubjectListAdapter> {
  private final Provider<Settings> settingsProvider;

  private final Provider<SubjectRepository> subjectRepoProvider;

  public SubjectListAdapter_Factory(Provider<Settings> settingsProvider,
      Provider<SubjectRepository> subjectRepoProvider) {
    this.settingsProvider = settingsProvider;
    this.subjectRepoProvider = subjectRepoProvider;
  }

  @Override
  public SubjectListAdapter get() {
    return newInstance(settingsProvider.get(), subjectRepoProvider.get());
  }

  public static SubjectListAdapter_Factory create(Provider<Settings> settingsProvider,
      Provider<SubjectRepository> subjectRepoProvider) {
    return new SubjectListAdapter_Factory(settingsProvider, subjectRepoProvider);
  }

  public static SubjectListAdapter newInstance(Settings settings, SubjectRepository subjectRepo) {
    // Plain constructor call; this factory does no caching of its own.
    return new SubjectListAdapter(settings, subjectRepo);
  }
}
