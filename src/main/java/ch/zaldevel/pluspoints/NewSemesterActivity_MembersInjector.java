/*
 * Dagger members injector for NewSemesterActivity. injectMembers first sets the Android injector
 * held by the DaggerAppCompatActivity base class, then the SemesterRepository, and fetches each
 * from its Provider every time it is called.
 */
package ch.zaldevel.pluspoints;

import ch.zaldevel.pluspoints.Repositories.SemesterRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class NewSemesterActivity_MembersInjector implements MembersInjector<NewSemesterActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SemesterRepository> semesterRepoProvider;

  public NewSemesterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SemesterRepository> semesterRepoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.semesterRepoProvider = semesterRepoProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<NewSemesterActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SemesterRepository> semesterRepoProvider) {
    return new NewSemesterActivity_MembersInjector(androidInjectorProvider, semesterRepoProvider);
  }

  @Override
  public void injectMembers(NewSemesterActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSemesterRepo(instance, semesterRepoProvider.get());
  }

  /**
   * Assigns the package-private semesterRepo field directly, which is why that field cannot be
   * private. Being static, it needs no instance of this injector.
   */
  public static void injectSemesterRepo(NewSemesterActivity instance,
      SemesterRepository semesterRepo) {
    instance.semesterRepo = semesterRepo;
  }
}
