/*
 * Dagger members injector for NewExamActivity. injectMembers first sets the base class's Android
 * injector and then the ExamRepository, fetching each from its Provider on that call.
 */
package ch.zaldevel.pluspoints;

import ch.zaldevel.pluspoints.Repositories.ExamRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class NewExamActivity_MembersInjector implements MembersInjector<NewExamActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ExamRepository> examRepoProvider;

  public NewExamActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ExamRepository> examRepoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.examRepoProvider = examRepoProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<NewExamActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ExamRepository> examRepoProvider) {
    return new NewExamActivity_MembersInjector(androidInjectorProvider, examRepoProvider);
  }

  /**
   * The base class's injector is set before the repository, the same order the superclass fields
   * come before the subclass fields.
   */
  @Override
  public void injectMembers(NewExamActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectExamRepo(instance, examRepoProvider.get());
  }

  /**
   * Writes the package-private examRepo field directly, which is why that field cannot be private.
   * It needs no instance of this injector.
   */
  public static void injectExamRepo(NewExamActivity instance, ExamRepository examRepo) {
    instance.examRepo = examRepo;
  }
}
