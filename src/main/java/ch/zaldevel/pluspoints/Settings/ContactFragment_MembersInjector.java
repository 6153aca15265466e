/*
 * Dagger members injector for ContactFragment. It writes the three injected fields directly, which
 * works because those fields are package-private and this class is in the same package.
 * injectMembers pulls one value from each provider and applies them in the order androidInjector,
 * wrapper, uploadHelper; ContactFragment_Factory reuses the static inject methods.
 */
package ch.zaldevel.pluspoints.Settings;

import ch.zaldevel.pluspoints.Core.Wrapper;
import ch.zaldevel.pluspoints.Upload.JavaUploadHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Wrapper> wrapperProvider;

  private final Provider<JavaUploadHelper> uploadHelperProvider;

  public ContactFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Wrapper> wrapperProvider, Provider<JavaUploadHelper> uploadHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.wrapperProvider = wrapperProvider;
    this.uploadHelperProvider = uploadHelperProvider;
  }

  public static MembersInjector<ContactFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Wrapper> wrapperProvider, Provider<JavaUploadHelper> uploadHelperProvider) {
    return new ContactFragment_MembersInjector(androidInjectorProvider, wrapperProvider, uploadHelperProvider);
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectWrapper(instance, wrapperProvider.get());
    injectUploadHelper(instance, uploadHelperProvider.get());
  }

  /**
   * The static setters take an already resolved value, so the factory can use them without
   * creating an injector instance.
   */
  public static void injectAndroidInjector(ContactFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectWrapper(ContactFragment instance, Wrapper wrapper) {
    instance.wrapper = wrapper;
  }

  public static void injectUploadHelper(ContactFragment instance, JavaUploadHelper uploadHelper) {
    instance.uploadHelper = uploadHelper;
  }
}
