/*
 * Sets DreamGradeActivity's two injected fields: first the Android injector its
 * DaggerAppCompatActivity base holds, then the subject repository. The constructor and create only
 * keep the providers, and values are fetched when injectMembers runs. The static setter can assign
 * the repository without building this injector.
 */
package ch.zaldevel.pluspoints;

import ch.zaldevel.pluspoints.Repositories.SubjectRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class DreamGradeActivity_MembersInjector implements MembersInjector<DreamGradeActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SubjectRepository> subjectRepoProvider;

  public DreamGradeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubjectRepository> subjectRepoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.subjectRepoProvider = subjectRepoProvider;
  }

  public static MembersInjector<DreamGradeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SubjectRepository> subjectRepoProvider) {
    return new DreamGradeActivity_MembersInjector(androidInjectorProvider, subjectRepoProvider);
  }

  @Override
  public void injectMembers(DreamGradeActivity instance) {
    // The inherited field is set through the base class's static setter, so this class only writes
    // the field the activity declares.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSubjectRepo(instance, subjectRepoProvider.get());
  }

  public static void injectSubjectRepo(DreamGradeActivity instance, SubjectRepository subjectRepo) {
    // Writes the package-private field directly, which works because this class shares the
    // activity's package.
    instance.subjectRepo = subjectRepo;
  }
}
