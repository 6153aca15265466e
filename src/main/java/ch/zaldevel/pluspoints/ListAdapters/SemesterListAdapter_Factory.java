/*
 * Dagger factory for the semester list adapter. Each get() call resolves a Settings and a
 * SemesterRepository from its providers and passes them to newInstance, producing a new adapter
 * every time. create wraps the providers, and newInstance lets generated code build the adapter
 * from values it already holds.
 */
package ch.zaldevel.pluspoints.ListAdapters;

import ch.zaldevel.pluspoints.Repositories.SemesterRepository;
import ch.zaldevel.pluspoints.Settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SemesterListAdapter_Factory implements Factory<SemesterListAdapter> {
  private final Provider<Settings> settingsProvider;

  private final Provider<SemesterRepository> semesterRepoProvider;

  public SemesterListAdapter_Factory(Provider<Settings> settingsProvider,
      Provider<SemesterRepository> semesterRepoProvider) {
    this.settingsProvider = settingsProvider;
    this.semesterRepoProvider = semesterRepoProvider;
  }

  @Override
  public SemesterListAdapter get() {
    return newInstance(settingsProvider.get(), semesterRepoProvider.get());
  }

  public static SemesterListAdapter_Factory create(Provider<Settings> settingsProvider,
      Provider<SemesterRepository> semesterRepoProvider) {
    return new SemesterListAdapter_Factory(settingsProvider, semesterRepoProvider);
  }

  // Plain constructor call; no scoping or caching happens here.
  public static SemesterListAdapter newInstance(Settings settings, SemesterRepository semesterRepo) {
    return new SemesterListAdapter(settings, semesterRepo);
  }
}
