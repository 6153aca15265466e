/*
 * Registers NewExamActivity in the class-keyed map of Android injector factories. Each injection
 * of that activity creates a NewExamActivitySubcomponent from the factory below, which then
 * injects the activity's members.
 */
package ch.zaldevel.pluspoints.Injection;

import ch.zaldevel.pluspoints.NewExamActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModule_ContributeToNewExamActivity.NewExamActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeToNewExamActivity {
  private ActivitiesModule_ContributeToNewExamActivity() {}

  /**
   * Without this map entry, injecting NewExamActivity cannot find its injector factory.
   */
  @Binds
  @IntoMap
  @ClassKey(NewExamActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewExamActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface NewExamActivitySubcomponent extends AndroidInjector<NewExamActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewExamActivity> {}
  }
}
