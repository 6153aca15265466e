/*
 * Fills the two fields an AverageBarActivity has. First comes the Android injector that
 * DaggerAppCompatActivity declares, then settings. Subclass injectors call the static
 * injectSettings rather than this whole class, so setting the inherited field stays in one place.
 */
package ch.zaldevel.pluspoints;

import ch.zaldevel.pluspoints.Settings.Settings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AverageBarActivity_MembersInjector<T> implements MembersInjector<AverageBarActivity<T>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Settings> settingsProvider;

  public AverageBarActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Settings> settingsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.settingsProvider = settingsProvider;
  }

  public static <T> MembersInjector<AverageBarActivity<T>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Settings> settingsProvider) {
    return new AverageBarActivity_MembersInjector<T>(androidInjectorProvider, settingsProvider);
  }

  @Override
  public void injectMembers(AverageBarActivity<T> instance) {
    // The superclass field goes through that class's own static setter, so this injector only
    // writes the field its activity declares.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Static and generic only for the instance type. T plays no part in the assignment, so one
   * setter serves every subclass.
   */
  public static <T> void injectSettings(AverageBarActivity<T> instance, Settings settings) {
    instance.settings = settings;
  }
}
