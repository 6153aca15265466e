/*
 * Adds SubjectActivity's injector factory to the multibound map of Android injector factories,
 * keyed by its class. Injection of the activity uses it to create a SubjectActivitySubcomponent.
 */
package ch.zaldevel.pluspoints.Injection;

import ch.zaldevel.pluspoints.SubjectActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModule_ContributeToSubjectActivity.SubjectActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeToSubjectActivity {
  /**
   * Private constructor: the module holds only abstract bindings and is never created.
   */
  private ActivitiesModule_ContributeToSubjectActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SubjectActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubjectActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SubjectActivitySubcomponent extends AndroidInjector<SubjectActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubjectActivity> {}
  }
}
