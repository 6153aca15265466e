/*
 * Binds the injector factory for MainActivity into the class-keyed map of Android injector
 * factories. Injection of MainActivity then runs through a fresh MainActivitySubcomponent made by
 * that factory.
 */
package ch.zaldevel.pluspoints.Injection;

import ch.zaldevel.pluspoints.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModule_ContributeToMainActivity.MainActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeToMainActivity {
  private ActivitiesModule_ContributeToMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent instance exists only for a single injection of one MainActivity.
   */
  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
