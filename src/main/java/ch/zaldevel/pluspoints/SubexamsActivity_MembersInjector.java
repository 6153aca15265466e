/*
 * Fills the @Inject fields of a SubexamsActivity from six providers, working from the superclasses
 * down to the class itself. Two providers yield an ExamRepository. SubexamsActivity declares its
 * own examRepo field, which hides the one in BaseExamListActivity, so each of the two fields is
 * given its own value. The Android injector and settings are set first, then the base list
 * activity's adapter, factory and repository, and last the subclass's repository.
 */
package ch.zaldevel.pluspoints;

import androidx.lifecycle.ViewModelProvider;

import ch.zaldevel.pluspoints.ListAdapters.ExamListAdapter;
import ch.zaldevel.pluspoints.Repositories.ExamRepository;
import ch.zaldevel.pluspoints.Settings.Settings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SubexamsActivity_MembersInjector implements MembersInjector<SubexamsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<ExamListAdapter> examListAdapterProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<ExamRepository> examRepoProvider;

  /**
   * A separate provider for the subclass's own examRepo field; it may or may not yield the same
   * object as examRepoProvider.
   */
  private final Provider<ExamRepository> ownExamRepoProvider;

  public SubexamsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Settings> settingsProvider,
      Provider<ExamListAdapter> examListAdapterProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ExamRepository> examRepoProvider,
      Provider<ExamRepository> ownExamRepoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.settingsProvider = settingsProvider;
    this.examListAdapterProvider = examListAdapterProvider;
    this.factoryProvider = factoryProvider;
    this.examRepoProvider = examRepoProvider;
    this.ownExamRepoProvider = ownExamRepoProvider;
  }

  public static MembersInjector<SubexamsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Settings> settingsProvider,
      Provider<ExamListAdapter> examListAdapterProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ExamRepository> examRepoProvider,
      Provider<ExamRepository> ownExamRepoProvider) {
    return new SubexamsActivity_MembersInjector(androidInjectorProvider, settingsProvider, examListAdapterProvider, factoryProvider, examRepoProvider, ownExamRepoProvider);
  }

  @Override
  public void injectMembers(SubexamsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AverageBarActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    BaseExamListActivity_MembersInjector.injectExamListAdapter(instance, examListAdapterProvider.get());
    BaseExamListActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    // Writes the examRepo field declared in BaseExamListActivity, which code in that class reads.
    BaseExamListActivity_MembersInjector.injectExamRepo(instance, examRepoProvider.get());
    // Writes SubexamsActivity's own examRepo, which its onCreate and getRepository read. By Java
    // field rules, base-class code keeps using the field set on the line above.
    injectExamRepo(instance, ownExamRepoProvider.get());
  }

  public static void injectExamRepo(SubexamsActivity instance, ExamRepository ownExamRepo) {
    instance.examRepo = ownExamRepo;
  }
}
