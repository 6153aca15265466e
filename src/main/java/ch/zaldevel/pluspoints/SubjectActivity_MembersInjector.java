/*
 * Fills the @Inject fields of a SubjectActivity from six providers, from the superclasses down.
 * The Android injector and settings are set first. Next come BaseExamListActivity's adapter, view
 * model factory and exam repository. SubjectActivity's own subjectRepo comes last. The static
 * injectSubjectRepo writes that one package-private field directly, so it can be used without
 * building a whole injector.
 */
package ch.zaldevel.pluspoints;

import androidx.lifecycle.ViewModelProvider;

import ch.zaldevel.pluspoints.ListAdapters.ExamListAdapter;
import ch.zaldevel.pluspoints.Repositories.ExamRepository;
import ch.zaldevel.pluspoints.Repositories.SubjectRepository;
import ch.zaldevel.pluspoints.Settings.Settings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SubjectActivity_MembersInjector implements MembersInjector<SubjectActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<ExamListAdapter> examListAdapterProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * Feeds the base class's examRepo. SubjectActivity itself reads its subject through subjectRepo.
   */
  private final Provider<ExamRepository> examRepoProvider;

  /**
   * Provides the repository that onCreate uses to load the subject and that getRepository returns
   * for the average bar.
   */
  private final Provider<SubjectRepository> subjectRepoProvider;

  public SubjectActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Settings> settingsProvider,
      Provider<ExamListAdapter> examListAdapterProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ExamRepository> examRepoProvider,
      Provider<SubjectRepository> subjectRepoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.settingsProvider = settingsProvider;
    this.examListAdapterProvider = examListAdapterProvider;
    this.factoryProvider = factoryProvider;
    this.examRepoProvider = examRepoProvider;
    this.subjectRepoProvider = subjectRepoProvider;
  }

  public static MembersInjector<SubjectActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Settings> settingsProvider,
      Provider<ExamListAdapter> examListAdapterProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ExamRepository> examRepoProvider,
      Provider<SubjectRepository> subjectRepoProvider) {
    return new SubjectActivity_MembersInjector(androidInjectorProvider, settingsProvider, examListAdapterProvider, factoryProvider, examRepoProvider, subjectRepoProvider);
  }

  @Override
  public void injectMembers(SubjectActivity instance) {
    // Each provider's get() is called once per injection, in this order, and each result is
    // written into a different field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AverageBarActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseExamListActivity_MembersInjector.injectExamListAdapter(instance, examListAdapterProvider.get());
    BaseExamListActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseExamListActivity_MembersInjector.injectExamRepo(instance, examRepoProvider.get());
    // Written last, after all inherited fields; onCreate reads it only after injection has
    // finished.
    injectSubjectRepo(instance, subjectRepoProvider.get());
  }

  public static void injectSubjectRepo(SubjectActivity instance, SubjectRepository subjectRepo) {
    instance.subjectRepo = subjectRepo;
  }
}
