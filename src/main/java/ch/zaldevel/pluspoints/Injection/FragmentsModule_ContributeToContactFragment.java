/*
 * Binds the injector factory for ContactFragment into the class-keyed map of Android injector
 * factories. When the fragment is injected, the lookup returns this factory, which creates a
 * ContactFragmentSubcomponent for it.
 */
package ch.zaldevel.pluspoints.Injection;

import ch.zaldevel.pluspoints.Settings.ContactFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentsModule_ContributeToContactFragment.ContactFragmentSubcomponent.class)
public abstract class FragmentsModule_ContributeToContactFragment {
  private FragmentsModule_ContributeToContactFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ContactFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContactFragmentSubcomponent.Factory builder);

  /**
   * This is a child of the component that includes the module, so it can reach the
   * application-scoped bindings.
   */
  @Subcomponent
  public interface ContactFragmentSubcomponent extends AndroidInjector<ContactFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContactFragment> {}
  }
}
