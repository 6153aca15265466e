/*
 * Dagger factory that builds a new Wrapper from a provided Context on each get(). The Wrapper
 * constructor runs setup, so every instance made here copies the CA bundle and calls the native
 * initialization endpoint.
 */
package ch.zaldevel.pluspoints.Core;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Wrapper_Factory implements Factory<Wrapper> {
  private final Provider<Context> contextProvider;

  public Wrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Wrapper get() {
    return newInstance(contextProvider.get());
  }

  public static Wrapper_Factory create(Provider<Context> contextProvider) {
    return new Wrapper_Factory(contextProvider);
  }

  public static Wrapper newInstance(Context context) {
    return new Wrapper(context);
  }
}
