/*
 * Binds the injector factory for SubexamsActivity into the class-keyed map of Android injector
 * factories. Injecting that activity creates a SubexamsActivitySubcomponent through this factory
 * and injects its members.
 */
package ch.zaldevel.pluspoints.Injection;

import ch.zaldevel.pluspoints.SubexamsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute makes the nested subcomponent a child of any component that includes
 * this module.
 */
@Module(subcomponents = ActivitiesModule_ContributeToSubexamsActivity.SubexamsActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeToSubexamsActivity {
  private ActivitiesModule_ContributeToSubexamsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SubexamsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubexamsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SubexamsActivitySubcomponent extends AndroidInjector<SubexamsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubexamsActivity> {}
  }
}
