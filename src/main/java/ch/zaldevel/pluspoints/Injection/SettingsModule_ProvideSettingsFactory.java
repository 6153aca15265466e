/*
 * Builds Settings by calling provideSettings on the held SettingsModule instance with a Context
 * from the provider. Unlike the static AppModule call, this needs the module object itself. A null
 * result throws instead of being returned.
 */
package ch.zaldevel.pluspoints.Injection;

import android.content.Context;

import ch.zaldevel.pluspoints.Settings.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsFactory implements Factory<Settings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  public SettingsModule_ProvideSettingsFactory(SettingsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Settings get() {
    // Every get calls the module again and fetches a new Context from the provider. Any caching
    // lies with the component.
    return provideSettings(module, contextProvider.get());
  }

  public static SettingsModule_ProvideSettingsFactory create(SettingsModule module,
      Provider<Context> contextProvider) {
    return new SettingsModule_ProvideSettingsFactory(module, contextProvider);
  }

  public static Settings provideSettings(SettingsModule instance, Context context) {
    // The static form lets the component call the module directly, bypassing this factory object.
    return Preconditions.checkNotNull(instance.provideSettings(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
