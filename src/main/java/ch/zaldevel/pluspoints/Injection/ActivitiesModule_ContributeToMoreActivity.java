/*
 * Binds the injector factory for the settings screen MoreActivity into the map of Android injector
 * factories, keyed by its class. That lets the activity obtain a MoreActivitySubcomponent when it
 * is injected.
 */
package ch.zaldevel.pluspoints.Injection;

import ch.zaldevel.pluspoints.Settings.MoreActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModule_ContributeToMoreActivity.MoreActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeToMoreActivity {
  private ActivitiesModule_ContributeToMoreActivity() {}

  /**
   * Binds aliases the subcomponent factory as the map value, so no extra object is created for it.
   */
  @Binds
  @IntoMap
  @ClassKey(MoreActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MoreActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MoreActivitySubcomponent extends AndroidInjector<MoreActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MoreActivity> {}
  }
}
