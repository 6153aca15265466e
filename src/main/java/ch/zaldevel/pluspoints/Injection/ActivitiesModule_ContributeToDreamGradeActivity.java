/*
 * Adds DreamGradeActivity to the map of Android injector factories under its class key. Injecting
 * that activity looks the key up, uses the factory to create a DreamGradeActivitySubcomponent and
 * fills the activity's fields from it.
 */
package ch.zaldevel.pluspoints.Injection;

import ch.zaldevel.pluspoints.DreamGradeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModule_ContributeToDreamGradeActivity.DreamGradeActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeToDreamGradeActivity {
  private ActivitiesModule_ContributeToDreamGradeActivity() {}

  /**
   * The ClassKey must name the same type as the subcomponent, or the injector lookup for
   * DreamGradeActivity finds nothing.
   */
  @Binds
  @IntoMap
  @ClassKey(DreamGradeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DreamGradeActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface DreamGradeActivitySubcomponent extends AndroidInjector<DreamGradeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DreamGradeActivity> {}
  }
}
