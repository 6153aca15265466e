/*
 * Supplies the Android injector factory for NewSemesterActivity and puts it into the multibound
 * map under the activity's class. The factory builds a NewSemesterActivitySubcomponent for each
 * injection of the activity, so the activity can read application-scoped bindings.
 */
package ch.zaldevel.pluspoints.Injection;

import ch.zaldevel.pluspoints.NewSemesterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModule_ContributeToNewSemesterActivity.NewSemesterActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeToNewSemesterActivity {
  private ActivitiesModule_ContributeToNewSemesterActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NewSemesterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewSemesterActivitySubcomponent.Factory builder);

  /**
   * As a subcomponent, this can reach every binding of its parent component.
   */
  @Subcomponent
  public interface NewSemesterActivitySubcomponent extends AndroidInjector<NewSemesterActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewSemesterActivity> {}
  }
}
