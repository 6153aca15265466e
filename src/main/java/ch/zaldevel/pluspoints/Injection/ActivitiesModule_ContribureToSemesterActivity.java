/*
 * Puts the injector factory for SemesterActivity into the multibound map of Android injector
 * factories, keyed by the activity class. When the activity asks to be injected, its factory is
 * found there and it gets its own SemesterActivitySubcomponent.
 */
package ch.zaldevel.pluspoints.Injection;

import ch.zaldevel.pluspoints.SemesterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModule_ContribureToSemesterActivity.SemesterActivitySubcomponent.class)
public abstract class ActivitiesModule_ContribureToSemesterActivity {
  /**
   * Private so the module is never instantiated; Dagger only reads its bindings.
   */
  private ActivitiesModule_ContribureToSemesterActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SemesterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SemesterActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SemesterActivitySubcomponent extends AndroidInjector<SemesterActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SemesterActivity> {}
  }
}
