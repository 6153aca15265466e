/*
 * Creates a SemesterRepository each time get is called. The component builds this factory once
 * through create, passing the module and the Wrapper and Settings providers. Each get resolves
 * both providers at that moment and hands the values to the module method. Because the binding is
 * unscoped, two gets return two distinct repositories that still share the ApplicationScope
 * Wrapper and Settings.
 */
package ch.zaldevel.pluspoints.Injection;

import ch.zaldevel.pluspoints.Core.Wrapper;
import ch.zaldevel.pluspoints.Repositories.SemesterRepository;
import ch.zaldevel.pluspoints.Settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSemesterRepoFactory implements Factory<SemesterRepository> {
  private final RepositoryModule module;

  private final Provider<Wrapper> wrapperProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Only keeps references to the providers; nothing is built until get is called.
   */
  public RepositoryModule_ProvideSemesterRepoFactory(RepositoryModule module,
      Provider<Wrapper> wrapperProvider, Provider<Settings> settingsProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SemesterRepository get() {
    return provideSemesterRepo(module, wrapperProvider.get(), settingsProvider.get());
  }

  /**
   * Static creator used when the graph is wired, equivalent to calling the constructor.
   */
  public static RepositoryModule_ProvideSemesterRepoFactory create(RepositoryModule module,
      Provider<Wrapper> wrapperProvider, Provider<Settings> settingsProvider) {
    return new RepositoryModule_ProvideSemesterRepoFactory(module, wrapperProvider, settingsProvider);
  }

  public static SemesterRepository provideSemesterRepo(RepositoryModule instance, Wrapper wrapper,
      Settings settings) {
    // Fails with a NullPointerException if the module returns null, since the provider method is
    // not Nullable.
    return Preconditions.checkNotNull(instance.provideSemesterRepo(wrapper, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
