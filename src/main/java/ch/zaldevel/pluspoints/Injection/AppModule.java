/*
 * Supplies the Context binding by returning the application context of the Application instance
 * bound in the component.
 */
package ch.zaldevel.pluspoints.Injection;

import android.content.Context;

import ch.zaldevel.pluspoints.Application;

import dagger.Module;
import dagger.Provides;

@Module
abstract class AppModule {

    @Provides
    static Context provideContext(Application application) {
        return application.getApplicationContext();
    }
}
