/*
 * Dagger factory for the base list adapter. get() pulls a Settings instance from its provider and
 * builds a new adapter on every call, and newInstance lets generated code construct one directly
 * from a ready Settings value.
 */
package ch.zaldevel.pluspoints.ListAdapters;

import ch.zaldevel.pluspoints.Settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseEntitityListAdapter_Factory implements Factory<BaseEntitityListAdapter> {
  private final Provider<Settings> settingsProvider;

  public BaseEntitityListAdapter_Factory(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public BaseEntitityListAdapter get() {
    return newInstance(settingsProvider.get());
  }

  public static BaseEntitityListAdapter_Factory create(Provider<Settings> settingsProvider) {
    return new BaseEntitityListAdapter_Factory(settingsProvider);
  }

  public static BaseEntitityListAdapter newInstance(Settings settings) {
    return new BaseEntitityListAdapter(settings);
  }
}
