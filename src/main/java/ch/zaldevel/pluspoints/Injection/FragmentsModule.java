/*
 * Registers ContactFragment for Dagger Android injection, which gives it its own subcomponent.
 */
package ch.zaldevel.pluspoints.Injection;

import ch.zaldevel.pluspoints.Settings.ContactFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
abstract class FragmentsModule {
    @ContributesAndroidInjector
    abstract ContactFragment contributeToContactFragment();
}
