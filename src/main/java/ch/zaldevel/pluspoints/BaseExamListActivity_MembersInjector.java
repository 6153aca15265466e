/*
 * Injects a BaseExamListActivity's fields from the top of its class chain down. It sets the
 * Android injector, then the settings shared with AverageBarActivity, then the list adapter, view
 * model factory and exam repository. Each injectMembers call takes one get from every provider.
 * The static setters let injectors of subclasses fill these fields without an instance of this
 * class.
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

public final class BaseExamListActivity_MembersInjector<T> implements MembersInjector<BaseExamListActivity<T>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<ExamListAdapter> examListAdapterProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<ExamRepository> examRepoProvider;

  public BaseExamListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Settings> settingsProvider,
      Provider<ExamListAdapter> examListAdapterProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ExamRepository> examRepoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.settingsProvider = settingsProvider;
    this.examListAdapterProvider = examListAdapterProvider;
    this.factoryProvider = factoryProvider;
    this.examRepoProvider = examRepoProvider;
  }

  public static <T> MembersInjector<BaseExamListActivity<T>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Settings> settingsProvider,
      Provider<ExamListAdapter> examListAdapterProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ExamRepository> examRepoProvider) {
    return new BaseExamListActivity_MembersInjector<T>(androidInjectorProvider, settingsProvider, examListAdapterProvider, factoryProvider, examRepoProvider);
  }

  @Override
  public void injectMembers(BaseExamListActivity<T> instance) {
    // Inherited fields are set through the superclasses' own static setters, so this class only
    // writes the three fields BaseExamListActivity declares.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AverageBarActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    // The adapter, factory and repository must be set before the activity's onCreate body runs,
    // because that body uses the factory and adapter. dagger.android's DaggerAppCompatActivity
    // injects at the start of its onCreate, which gives this order.
    injectExamListAdapter(instance, examListAdapterProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectExamRepo(instance, examRepoProvider.get());
  }

  /**
   * Assigns the package-private field directly. The type parameter only matches the instance and
   * does not affect the write.
   */
  public static <T> void injectExamListAdapter(BaseExamListActivity<T> instance,
      ExamListAdapter examListAdapter) {
    instance.examListAdapter = examListAdapter;
  }

  public static <T> void injectFactory(BaseExamListActivity<T> instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static <T> void injectExamRepo(BaseExamListActivity<T> instance, ExamRepository examRepo) {
    instance.examRepo = examRepo;
  }
}
