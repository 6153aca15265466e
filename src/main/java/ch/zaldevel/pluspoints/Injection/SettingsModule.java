/*
 * Provides Settings built from the application Context. ApplicationScope keeps a single instance
 * per component, and every repository shares it.
 */
package ch.zaldevel.pluspoints.Injection;

import android.content.Context;

import ch.zaldevel.pluspoints.Injection.Scopes.ApplicationScope;
import ch.zaldevel.pluspoints.Settings.Settings;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsModule {

    @ApplicationScope
    @Provides
    Settings provideSettings(Context context) { return new Settings(context); }
}
