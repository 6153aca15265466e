/*
 * Dagger members injector for NewSubjectActivity. injectMembers sets the base class's Android
 * injector first and then the SubjectRepository, taking each from its Provider on that call.
 */
package ch.zaldevel.pluspoints;

import ch.zaldevel.pluspoints.Repositories.SubjectRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class NewSubjectActivity_MembersInjector implements MembersInjector<NewSubjectActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubjectRepository> subjectRepoProvider;

  public NewSubjectActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubjectRepository> subjectRepoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subjectRepoProvider = subjectRepoProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<NewSubjectActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubjectRepository> subjectRepoProvider) {
    return new NewSubjectActivity_MembersInjector(androidInjectorProvider, subjectRepoProvider);
  }

  /**
   * Both values are fetched from their providers on every call, so one injector instance can fill
   * many activities.
   */
  @Override
  public void injectMembers(NewSubjectActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSubjectRepo(instance, subjectRepoProvider.get());
  }

  /**
   * Writes the package-private subjectRepo field directly, which is why that field cannot be
   * private. It needs no instance of this injector.
   */
  public static void injectSubjectRepo(NewSubjectActivity instance, SubjectRepository subjectRepo) {
    instance.subjectRepo = subjectRepo;
  }
}
