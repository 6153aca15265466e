/*
 * Dagger factory for ContactFragment. get builds the fragment with its empty constructor and then
 * fills the three injected fields through ContactFragment_MembersInjector, because the fragment
 * receives its dependencies as fields rather than as constructor parameters. Each call to get asks
 * every provider again and returns a new fragment.
 */
package ch.zaldevel.pluspoints.Settings;

import ch.zaldevel.pluspoints.Core.Wrapper;
import ch.zaldevel.pluspoints.Upload.JavaUploadHelper;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactFragment_Factory implements Factory<ContactFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Wrapper> wrapperProvider;

  private final Provider<JavaUploadHelper> uploadHelperProvider;

  public ContactFragment_Factory(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Wrapper> wrapperProvider, Provider<JavaUploadHelper> uploadHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.wrapperProvider = wrapperProvider;
    this.uploadHelperProvider = uploadHelperProvider;
  }

  @Override
  public ContactFragment get() {
    // The fields are set only after construction, so until the calls below run, androidInjector,
    // wrapper and uploadHelper are null.
    ContactFragment instance = newInstance();
    ContactFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ContactFragment_MembersInjector.injectWrapper(instance, wrapperProvider.get());
    ContactFragment_MembersInjector.injectUploadHelper(instance, uploadHelperProvider.get());
    return instance;
  }

  public static ContactFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Wrapper> wrapperProvider, Provider<JavaUploadHelper> uploadHelperProvider) {
    return new ContactFragment_Factory(androidInjectorProvider, wrapperProvider, uploadHelperProvider);
  }

  /**
   * Returns an uninjected fragment; a caller using it directly must inject the members separately.
   */
  public static ContactFragment newInstance() {
    return new ContactFragment();
  }
}
