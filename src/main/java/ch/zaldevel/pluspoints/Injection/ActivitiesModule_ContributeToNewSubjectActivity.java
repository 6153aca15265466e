/*
 * Places the injector factory for NewSubjectActivity into the map of Android injector factories
 * under that class. When the activity is injected, the lookup returns this factory, which creates
 * a NewSubjectActivitySubcomponent that fills the activity's fields.
 */
package ch.zaldevel.pluspoints.Injection;

import ch.zaldevel.pluspoints.NewSubjectActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModule_ContributeToNewSubjectActivity.NewSubjectActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeToNewSubjectActivity {
  private ActivitiesModule_ContributeToNewSubjectActivity() {}

  /**
   * The ClassKey and the subcomponent's type argument must name the same activity class.
   */
  @Binds
  @IntoMap
  @ClassKey(NewSubjectActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewSubjectActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface NewSubjectActivitySubcomponent extends AndroidInjector<NewSubjectActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewSubjectActivity> {}
  }
}
