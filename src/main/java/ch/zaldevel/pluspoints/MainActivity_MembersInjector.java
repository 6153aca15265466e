/*
 * Fills the eight injected fields of a MainActivity, walking its class chain from the top down. It
 * sets the Android injector of DaggerAppCompatActivity, then the settings of AverageBarActivity
 * through that class's static setter, then the six fields MainActivity declares itself. The
 * constructor and create only keep the providers, and each injectMembers call pulls one value from
 * each provider. The static setters write package-private fields directly, which works because
 * this class sits in the activity's package.
 */
package ch.zaldevel.pluspoints;

import androidx.lifecycle.ViewModelProvider;

import ch.zaldevel.pluspoints.Core.Wrapper;
import ch.zaldevel.pluspoints.ListAdapters.SemesterListAdapter;
import ch.zaldevel.pluspoints.Repositories.SemesterCollectionRepository;
import ch.zaldevel.pluspoints.Repositories.SemesterRepository;
import ch.zaldevel.pluspoints.Settings.Settings;
import ch.zaldevel.pluspoints.Upload.JavaUploadHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Wrapper> wrapperProvider;

  private final Provider<SemesterCollectionRepository> semesterCollectionRepoProvider;

  private final Provider<SemesterRepository> semesterRepoProvider;

  private final Provider<JavaUploadHelper> uploadHelperProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<SemesterListAdapter> semesterListAdapterProvider;

  /**
   * The providers are stored unchanged, in the order the parameters arrive. create passes them
   * through in that same order.
   */
  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Settings> settingsProvider,
      Provider<Wrapper> wrapperProvider,
      Provider<SemesterCollectionRepository> semesterCollectionRepoProvider,
      Provider<SemesterRepository> semesterRepoProvider,
      Provider<JavaUploadHelper> uploadHelperProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<SemesterListAdapter> semesterListAdapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.settingsProvider = settingsProvider;
    this.wrapperProvider = wrapperProvider;
    this.semesterCollectionRepoProvider = semesterCollectionRepoProvider;
    this.semesterRepoProvider = semesterRepoProvider;
    this.uploadHelperProvider = uploadHelperProvider;
    this.factoryProvider = factoryProvider;
    this.semesterListAdapterProvider = semesterListAdapterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Settings> settingsProvider,
      Provider<Wrapper> wrapperProvider,
      Provider<SemesterCollectionRepository> semesterCollectionRepoProvider,
      Provider<SemesterRepository> semesterRepoProvider,
      Provider<JavaUploadHelper> uploadHelperProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<SemesterListAdapter> semesterListAdapterProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, settingsProvider, wrapperProvider, semesterCollectionRepoProvider, semesterRepoProvider, uploadHelperProvider, factoryProvider, semesterListAdapterProvider);
  }

  /**
   * dagger.android's DaggerAppCompatActivity runs this at the start of its onCreate, before
   * MainActivity reads any field. All eight values are therefore fetched even on a first launch
   * that only redirects to the welcome screen.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The superclass fields come first, each set through its own class's static setter.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    AverageBarActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    // The wrapper must be set here because onCreate calls the upload-all endpoint on it before
    // returning.
    injectWrapper(instance, wrapperProvider.get());
    injectSemesterCollectionRepo(instance, semesterCollectionRepoProvider.get());
    injectSemesterRepo(instance, semesterRepoProvider.get());
    injectUploadHelper(instance, uploadHelperProvider.get());
    // onCreate uses the factory to obtain the semester view model, so it must be set before that
    // call.
    injectFactory(instance, factoryProvider.get());
    injectSemesterListAdapter(instance, semesterListAdapterProvider.get());
  }

  /**
   * Each static setter writes one package-private field. Other code can set that field alone
   * without building the whole injector.
   */
  public static void injectWrapper(MainActivity instance, Wrapper wrapper) {
    instance.wrapper = wrapper;
  }

  public static void injectSemesterCollectionRepo(MainActivity instance,
      SemesterCollectionRepository semesterCollectionRepo) {
    instance.semesterCollectionRepo = semesterCollectionRepo;
  }

  public static void injectSemesterRepo(MainActivity instance, SemesterRepository semesterRepo) {
    instance.semesterRepo = semesterRepo;
  }

  public static void injectUploadHelper(MainActivity instance, JavaUploadHelper uploadHelper) {
    instance.uploadHelper = uploadHelper;
  }

  public static void injectFactory(MainActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectSemesterListAdapter(MainActivity instance,
      SemesterListAdapter semesterListAdapter) {
    instance.semesterListAdapter = semesterListAdapter;
  }
}
