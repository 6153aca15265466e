/*
 * Provides the core Wrapper from the application Context, kept as a single instance per
 * ApplicationScope component and shared by the repositories.
 */
package ch.zaldevel.pluspoints.Injection;

import android.content.Context;

import ch.zaldevel.pluspoints.Core.Wrapper;
import ch.zaldevel.pluspoints.Injection.Scopes.ApplicationScope;

import dagger.Module;
import dagger.Provides;

@Module
public class WrapperModule {

    @ApplicationScope
    @Provides
    Wrapper provideCoreWrapper(Context context) { return new Wrapper(context); }
}
