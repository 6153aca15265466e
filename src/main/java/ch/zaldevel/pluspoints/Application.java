/*
 * Loads the native core library, then builds the dependency graph and injects this object, so it
 * can hand its dispatching injector to the activities and other Android classes that ask for one.
 */
package ch.zaldevel.pluspoints;

import ch.zaldevel.pluspoints.Injection.DaggerApplicationComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class Application extends android.app.Application implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        // The core is reached through JNI: its library is loaded before anything builds a Wrapper
        System.loadLibrary("pluspointscore");
        // Fills dispatchingAndroidInjector. Until this line has run, androidInjector returns null,
        // so nothing may request injection earlier.
        DaggerApplicationComponent.builder().application(this).build().inject(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }
}
