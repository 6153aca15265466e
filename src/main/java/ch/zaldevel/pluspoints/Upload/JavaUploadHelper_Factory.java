/*
 * Dagger factory for JavaUploadHelper: each get() pulls a Wrapper from the provider and builds a
 * fresh helper through newInstance, which can also be called directly with a given Wrapper.
 */
package ch.zaldevel.pluspoints.Upload;

import ch.zaldevel.pluspoints.Core.Wrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JavaUploadHelper_Factory implements Factory<JavaUploadHelper> {
  private final Provider<Wrapper> wrapperProvider;

  public JavaUploadHelper_Factory(Provider<Wrapper> wrapperProvider) {
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public JavaUploadHelper get() {
    return newInstance(wrapperProvider.get());
  }

  public static JavaUploadHelper_Factory create(Provider<Wrapper> wrapperProvider) {
    return new JavaUploadHelper_Factory(wrapperProvider);
  }

  public static JavaUploadHelper newInstance(Wrapper wrapper) {
    return new JavaUploadHelper(wrapper);
  }
}
