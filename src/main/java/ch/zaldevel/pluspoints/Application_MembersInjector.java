/*
 * Sets the Application's dispatchingAndroidInjector field from a provider. The constructor and
 * create only store the provider, and a value is fetched when injectMembers runs. The static
 * setter lets other code assign the field without building this injector.
 */
package ch.zaldevel.pluspoints;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public Application_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<Application> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new Application_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(Application instance) {
    // Calls the provider once per injection, so whether the same injector comes back depends on
    // the provider.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(Application instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // Writes the package-private field directly, which works only because this class shares the
    // Application's package.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
