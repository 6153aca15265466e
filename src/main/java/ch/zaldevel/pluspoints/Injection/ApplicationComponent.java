/*
 * Root Dagger component that injects the Application. Through AndroidInjectionModule it also hands
 * out the per-screen injectors, and it keeps one instance of each ApplicationScope binding.
 */
package ch.zaldevel.pluspoints.Injection;

import ch.zaldevel.pluspoints.Application;
import ch.zaldevel.pluspoints.Injection.Scopes.ApplicationScope;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

@ApplicationScope
@Component(modules = {
        AndroidInjectionModule.class,
        AppModule.class,
        ActivitiesModule.class,
        FragmentsModule.class,
        ViewModelModule.class,
        WrapperModule.class,
        SettingsModule.class,
        RepositoryModule.class
})

public interface ApplicationComponent extends AndroidInjector<Application>{

    // The Application must be passed in before build, because it is bound directly as an instance.
    @Component.Builder
    interface Builder{
        @BindsInstance
        Builder application(Application application);

        //Request this module explicitly from a component
        Builder wrapperModule(WrapperModule wrapperModule);
        /**
         * Optional setters; if a module is not supplied, Dagger constructs it itself through its
         * no-argument constructor.
         */
        Builder settingsModule(SettingsModule settingsModule);
        Builder repositoryModule(RepositoryModule repoModule);

        ApplicationComponent build();
    }
}
