/*
 * Dagger factory that yields a Wrapper by passing a Context from its provider to
 * WrapperModule.provideCoreWrapper. get() resolves the context on each call, so every call invokes
 * the module method again. The static helper can also be called directly by generated components,
 * and it rejects a null result.
 */
package ch.zaldevel.pluspoints.Injection;

import android.content.Context;

import ch.zaldevel.pluspoints.Core.Wrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WrapperModule_ProvideCoreWrapperFactory implements Factory<Wrapper> {
  private final WrapperModule module;

  private final Provider<Context> contextProvider;

  public WrapperModule_ProvideCoreWrapperFactory(WrapperModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Wrapper get() {
    return provideCoreWrapper(module, contextProvider.get());
  }

  public static WrapperModule_ProvideCoreWrapperFactory create(WrapperModule module,
      Provider<Context> contextProvider) {
    return new WrapperModule_ProvideCoreWrapperFactory(module, contextProvider);
  }

  public static Wrapper provideCoreWrapper(WrapperModule instance, Context context) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(instance.provideCoreWrapper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
