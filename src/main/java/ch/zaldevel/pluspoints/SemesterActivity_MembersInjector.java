/*
 * Fills the @Inject fields of a SemesterActivity from six providers. injectMembers takes one value
 * from each provider and writes it into the activity. It starts with the fields declared on the
 * superclasses, the Android injector and then AverageBarActivity's settings, and ends with
 * SemesterActivity's own repositories, view model factory and list adapter. The static inject
 * methods each assign one package-private field directly, which is why this class lives in the
 * same package as the activity.
 */
package ch.zaldevel.pluspoints;

import androidx.lifecycle.ViewModelProvider;

import ch.zaldevel.pluspoints.ListAdapters.SubjectListAdapter;
import ch.zaldevel.pluspoints.Repositories.SemesterRepository;
import ch.zaldevel.pluspoints.Repositories.SubjectRepository;
import ch.zaldevel.pluspoints.Settings.Settings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SemesterActivity_MembersInjector implements MembersInjector<SemesterActivity> {
  /**
   * Providers are stored rather than their values; get() is only called in injectMembers, so every
   * injection asks each provider again.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<SemesterRepository> semesterRepoProvider;

  private final Provider<SubjectRepository> subjectRepoProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<SubjectListAdapter> subjectListAdapterProvider;

  public SemesterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Settings> settingsProvider,
      Provider<SemesterRepository> semesterRepoProvider,
      Provider<SubjectRepository> subjectRepoProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<SubjectListAdapter> subjectListAdapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.settingsProvider = settingsProvider;
    this.semesterRepoProvider = semesterRepoProvider;
    this.subjectRepoProvider = subjectRepoProvider;
    this.factoryProvider = factoryProvider;
    this.subjectListAdapterProvider = subjectListAdapterProvider;
  }

  /**
   * Static factory with the same parameters and order as the constructor.
   */
  public static MembersInjector<SemesterActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Settings> settingsProvider,
      Provider<SemesterRepository> semesterRepoProvider,
      Provider<SubjectRepository> subjectRepoProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<SubjectListAdapter> subjectListAdapterProvider) {
    return new SemesterActivity_MembersInjector(androidInjectorProvider, settingsProvider, semesterRepoProvider, subjectRepoProvider, factoryProvider, subjectListAdapterProvider);
  }

  @Override
  public void injectMembers(SemesterActivity instance) {
    // Superclass fields are written first and SemesterActivity's own fields last. The order
    // matters only for the order in which the providers are called, since each line writes a
    // different field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The settings provider feeds the settings field used, for example, by onSortingTypeUpdated to
    // store the subject sorting order.
    AverageBarActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectSemesterRepo(instance, semesterRepoProvider.get());
    injectSubjectRepo(instance, subjectRepoProvider.get());
    injectFactory(instance, factoryProvider.get());
    // The adapter must be in place before onCreate, which attaches it to the RecyclerView and
    // reads items from it in context-menu handling.
    injectSubjectListAdapter(instance, subjectListAdapterProvider.get());
  }

  /**
   * Writes the field directly, with no null check, so a null argument leaves semesterRepo null for
   * onCreate.
   */
  public static void injectSemesterRepo(SemesterActivity instance, SemesterRepository semesterRepo) {
    instance.semesterRepo = semesterRepo;
  }

  public static void injectSubjectRepo(SemesterActivity instance, SubjectRepository subjectRepo) {
    instance.subjectRepo = subjectRepo;
  }

  public static void injectFactory(SemesterActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }

  public static void injectSubjectListAdapter(SemesterActivity instance,
      SubjectListAdapter subjectListAdapter) {
    instance.subjectListAdapter = subjectListAdapter;
  }
}
