/*
 * Registers each app screen for member injection through Dagger's Android support. Each abstract
 * method marked ContributesAndroidInjector makes Dagger create a subcomponent for the returned
 * activity type and put its injector factory into the map keyed by that class. These methods are
 * never called at runtime; only their return types count. Adding a screen means adding one such
 * method here.
 */
package ch.zaldevel.pluspoints.Injection;

import ch.zaldevel.pluspoints.DreamGradeActivity;
import ch.zaldevel.pluspoints.MainActivity;
import ch.zaldevel.pluspoints.NewExamActivity;
import ch.zaldevel.pluspoints.NewSemesterActivity;
import ch.zaldevel.pluspoints.NewSubjectActivity;
import ch.zaldevel.pluspoints.SemesterActivity;
import ch.zaldevel.pluspoints.Settings.MoreActivity;
import ch.zaldevel.pluspoints.SubexamsActivity;
import ch.zaldevel.pluspoints.SubjectActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
abstract class ActivitiesModule {

    @ContributesAndroidInjector
    abstract MainActivity contributeToMainActivity();

    @ContributesAndroidInjector
    abstract SubjectActivity contributeToSubjectActivity();

    /**
     * This method name sets the name of the class ActivitiesModule_ContribureToSemesterActivity,
     * so renaming it renames that class too.
     */
    @ContributesAndroidInjector
    abstract SemesterActivity contribureToSemesterActivity();

    @ContributesAndroidInjector
    abstract DreamGradeActivity contributeToDreamGradeActivity();

    @ContributesAndroidInjector
    abstract MoreActivity contributeToMoreActivity();

    @ContributesAndroidInjector
    abstract NewSemesterActivity contributeToNewSemesterActivity();

    @ContributesAndroidInjector
    abstract NewSubjectActivity contributeToNewSubjectActivity();

    @ContributesAndroidInjector
    abstract SubexamsActivity contributeToSubexamsActivity();

    @ContributesAndroidInjector
    abstract NewExamActivity contributeToNewExamActivity();
}
