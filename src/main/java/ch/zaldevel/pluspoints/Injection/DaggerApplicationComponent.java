/*
 * Builds the app's object graph for dependency injection: a Builder collects the Application and
 * three modules, and the component turns them into provider chains that lead from the Application
 * to a Context, a shared Wrapper and Settings, repositories, three list view models and one
 * ViewModelFactory. Injecting the Application gives it a DispatchingAndroidInjector whose
 * class-keyed map sends nine activity classes and one fragment class to small per-screen
 * subcomponent factories. When a screen is injected, its subcomponent fills the screen's fields
 * from the outer component's providers. Adapters and helpers are made with new on each injection,
 * and repositories are requested again from RepositoryModule on each injection. Wrapper, Settings
 * and the ViewModelFactory are created once per component and reused. Every provider field is null
 * until initialize has run, which the constructor does before the component can be used.
 */
package ch.zaldevel.pluspoints.Injection;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ch.zaldevel.pluspoints.Application;
import ch.zaldevel.pluspoints.Application_MembersInjector;
import ch.zaldevel.pluspoints.AverageBarActivity_MembersInjector;
import ch.zaldevel.pluspoints.BaseExamListActivity_MembersInjector;
import ch.zaldevel.pluspoints.Core.Wrapper;
import ch.zaldevel.pluspoints.DreamGradeActivity;
import ch.zaldevel.pluspoints.DreamGradeActivity_MembersInjector;
import ch.zaldevel.pluspoints.ListAdapters.ExamListAdapter;
import ch.zaldevel.pluspoints.ListAdapters.SemesterListAdapter;
import ch.zaldevel.pluspoints.ListAdapters.SubjectListAdapter;
import ch.zaldevel.pluspoints.MainActivity;
import ch.zaldevel.pluspoints.MainActivity_MembersInjector;
import ch.zaldevel.pluspoints.NewExamActivity;
import ch.zaldevel.pluspoints.NewExamActivity_MembersInjector;
import ch.zaldevel.pluspoints.NewSemesterActivity;
import ch.zaldevel.pluspoints.NewSemesterActivity_MembersInjector;
import ch.zaldevel.pluspoints.NewSubjectActivity;
import ch.zaldevel.pluspoints.NewSubjectActivity_MembersInjector;
import ch.zaldevel.pluspoints.Repositories.ExamRepository;
import ch.zaldevel.pluspoints.Repositories.SemesterCollectionRepository;
import ch.zaldevel.pluspoints.Repositories.SemesterRepository;
import ch.zaldevel.pluspoints.Repositories.SubjectRepository;
import ch.zaldevel.pluspoints.SemesterActivity;
import ch.zaldevel.pluspoints.SemesterActivity_MembersInjector;
import ch.zaldevel.pluspoints.Settings.ContactFragment;
import ch.zaldevel.pluspoints.Settings.ContactFragment_MembersInjector;
import ch.zaldevel.pluspoints.Settings.MoreActivity;
import ch.zaldevel.pluspoints.Settings.Settings;
import ch.zaldevel.pluspoints.SubexamsActivity;
import ch.zaldevel.pluspoints.SubexamsActivity_MembersInjector;
import ch.zaldevel.pluspoints.SubjectActivity;
import ch.zaldevel.pluspoints.SubjectActivity_MembersInjector;
import ch.zaldevel.pluspoints.Upload.JavaUploadHelper;
import ch.zaldevel.pluspoints.ViewModels.ExamListViewModel;
import ch.zaldevel.pluspoints.ViewModels.ExamListViewModel_Factory;
import ch.zaldevel.pluspoints.ViewModels.SemesterListViewModel;
import ch.zaldevel.pluspoints.ViewModels.SemesterListViewModel_Factory;
import ch.zaldevel.pluspoints.ViewModels.SubjectListViewModel;
import ch.zaldevel.pluspoints.ViewModels.SubjectListViewModel_Factory;
import ch.zaldevel.pluspoints.ViewModels.ViewModelFactory;
import ch.zaldevel.pluspoints.ViewModels.ViewModelFactory_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Unchecked and raw-type warnings are suppressed because both provider maps below store typed
 * providers under a raw Provider cast, which the compiler cannot check.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // This is the only module kept as a field, because the get...Repository helpers call its provide
  // methods long after initialize has returned. The wrapper and settings modules are used only
  // inside initialize.
  private final RepositoryModule repositoryModule;

  // Each of these ten factory-provider fields hands out a new subcomponent factory on every get
  // and is a value in the class-keyed injector map. Adding a screen therefore takes a field, its
  // assignment in initialize and a map entry.
  private Provider<ActivitiesModule_ContributeToMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContribureToSemesterActivity.SemesterActivitySubcomponent.Factory> semesterActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeToSubjectActivity.SubjectActivitySubcomponent.Factory> subjectActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeToSubexamsActivity.SubexamsActivitySubcomponent.Factory> subexamsActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeToNewExamActivity.NewExamActivitySubcomponent.Factory> newExamActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeToNewSubjectActivity.NewSubjectActivitySubcomponent.Factory> newSubjectActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeToNewSemesterActivity.NewSemesterActivitySubcomponent.Factory> newSemesterActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeToDreamGradeActivity.DreamGradeActivitySubcomponent.Factory> dreamGradeActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModule_ContributeToMoreActivity.MoreActivitySubcomponent.Factory> moreActivitySubcomponentFactoryProvider;

  private Provider<FragmentsModule_ContributeToContactFragment.ContactFragmentSubcomponent.Factory> contactFragmentSubcomponentFactoryProvider;

  // Returns the very Application passed to the builder on every get. The Context provider is
  // derived from it.
  private Provider<Application> applicationProvider;

  private Provider<Context> provideContextProvider;

  // Wrapped in DoubleCheck in initialize, so the first get creates the Wrapper and every later
  // get, whether from a repository, a view model or a screen, returns that one instance.
  private Provider<Wrapper> provideCoreWrapperProvider;

  // Also memoized by DoubleCheck, so adapters, repositories and activities all share one Settings
  // object per component.
  private Provider<Settings> provideSettingsProvider;

  // Not memoized, so each get goes back through RepositoryModule. It feeds only ExamListViewModel;
  // screens get their exam repository from getExamRepository instead.
  private Provider<ExamRepository> provideExamRepoProvider;

  private Provider<ExamListViewModel> examListViewModelProvider;

  // Unscoped like the exam provider. It is the repository source for both the semester and the
  // subject list view models.
  private Provider<SemesterRepository> provideSemesterRepoProvider;

  private Provider<SemesterListViewModel> semesterListViewModelProvider;

  private Provider<SubjectListViewModel> subjectListViewModelProvider;

  // Maps each view model class to a provider of that view model, with the raw cast widening it to
  // Provider of ViewModel. ViewModelFactory is built from a provider of this map.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Memoized, so every activity that takes a factory gets the same ViewModelFactory. The view
  // model providers inside its map are not memoized.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private DaggerApplicationComponent(
      WrapperModule wrapperModuleParam,
      SettingsModule settingsModuleParam,
      RepositoryModule repositoryModuleParam,
      Application applicationParam) {
    // The repository module is stored before initialize runs, so the repository getters have it
    // for the component's whole life.
    this.repositoryModule = repositoryModuleParam;
    initialize(wrapperModuleParam, settingsModuleParam, repositoryModuleParam, applicationParam);
  }

  // The entry point for creating the component. The caller must set an Application before build;
  // the three modules are optional.
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Builds a new map on each call, sized for its ten entries and keyed by the concrete screen
    // class. The raw casts let each typed factory provider sit under the map's
    // AndroidInjector.Factory value type.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(10)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(SemesterActivity.class, (Provider) semesterActivitySubcomponentFactoryProvider)
        .put(SubjectActivity.class, (Provider) subjectActivitySubcomponentFactoryProvider)
        .put(SubexamsActivity.class, (Provider) subexamsActivitySubcomponentFactoryProvider)
        .put(NewExamActivity.class, (Provider) newExamActivitySubcomponentFactoryProvider)
        .put(NewSubjectActivity.class, (Provider) newSubjectActivitySubcomponentFactoryProvider)
        .put(NewSemesterActivity.class, (Provider) newSemesterActivitySubcomponentFactoryProvider)
        .put(DreamGradeActivity.class, (Provider) dreamGradeActivitySubcomponentFactoryProvider)
        .put(MoreActivity.class, (Provider) moreActivitySubcomponentFactoryProvider)
        .put(ContactFragment.class, (Provider) contactFragmentSubcomponentFactoryProvider)
        .build();
  }

  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    // Creates a new DispatchingAndroidInjector on each call from the class-keyed map and an empty
    // string-keyed map, so no entry is keyed by a class-name string. Every injection of the
    // Application, an activity or the fragment receives its own dispatcher instance.
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  private SemesterRepository getSemesterRepository() {
    // Asks RepositoryModule for a semester repository on every call, passing the shared Wrapper
    // and Settings. Nothing here caches the result, so two calls go through the module twice.
    return RepositoryModule_ProvideSemesterRepoFactory.provideSemesterRepo(repositoryModule, provideCoreWrapperProvider.get(), provideSettingsProvider.get());
  }

  private ExamRepository getExamRepository() {
    // Same pattern as the semester getter: one module call per request, with the single Wrapper
    // and Settings instances underneath.
    return RepositoryModule_ProvideExamRepoFactory.provideExamRepo(repositoryModule, provideCoreWrapperProvider.get(), provideSettingsProvider.get());
  }

  private SubjectRepository getSubjectRepository() {
    // Gets its exam repository dependency through getExamRepository, so each subject repository
    // request also makes one exam repository request. Both rest on the same Wrapper and Settings.
    return RepositoryModule_ProvideSubjectRepoFactory.provideSubjectRepo(repositoryModule, provideCoreWrapperProvider.get(), provideSettingsProvider.get(), getExamRepository());
  }

  // Assignment order matters here. Each create call receives the provider field's current value,
  // so a provider must be assigned before anything that depends on it. For example, moving the
  // Context assignment below the Wrapper one would give the Wrapper factory a null provider.
  @SuppressWarnings("unchecked")
  private void initialize(
      final WrapperModule wrapperModuleParam,
      final SettingsModule settingsModuleParam,
      final RepositoryModule repositoryModuleParam,
      final Application applicationParam) {
    // Each anonymous provider allocates a new factory on every get. The factories hold no state of
    // their own and only read this component's provider fields through the inner-class link.
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<ActivitiesModule_ContributeToMainActivity.MainActivitySubcomponent.Factory>() {
          @Override
          public ActivitiesModule_ContributeToMainActivity.MainActivitySubcomponent.Factory get() {
            return new MainActivitySubcomponentFactory();
          }
        };
    this.semesterActivitySubcomponentFactoryProvider =
        new Provider<ActivitiesModule_ContribureToSemesterActivity.SemesterActivitySubcomponent.Factory>() {
          @Override
          public ActivitiesModule_ContribureToSemesterActivity.SemesterActivitySubcomponent.Factory get() {
            return new SemesterActivitySubcomponentFactory();
          }
        };
    this.subjectActivitySubcomponentFactoryProvider =
        new Provider<ActivitiesModule_ContributeToSubjectActivity.SubjectActivitySubcomponent.Factory>() {
          @Override
          public ActivitiesModule_ContributeToSubjectActivity.SubjectActivitySubcomponent.Factory get() {
            return new SubjectActivitySubcomponentFactory();
          }
        };
    this.subexamsActivitySubcomponentFactoryProvider =
        new Provider<ActivitiesModule_ContributeToSubexamsActivity.SubexamsActivitySubcomponent.Factory>() {
          @Override
          public ActivitiesModule_ContributeToSubexamsActivity.SubexamsActivitySubcomponent.Factory get() {
            return new SubexamsActivitySubcomponentFactory();
          }
        };
    this.newExamActivitySubcomponentFactoryProvider =
        new Provider<ActivitiesModule_ContributeToNewExamActivity.NewExamActivitySubcomponent.Factory>() {
          @Override
          public ActivitiesModule_ContributeToNewExamActivity.NewExamActivitySubcomponent.Factory get() {
            return new NewExamActivitySubcomponentFactory();
          }
        };
    this.newSubjectActivitySubcomponentFactoryProvider =
        new Provider<ActivitiesModule_ContributeToNewSubjectActivity.NewSubjectActivitySubcomponent.Factory>() {
          @Override
          public ActivitiesModule_ContributeToNewSubjectActivity.NewSubjectActivitySubcomponent.Factory get() {
            return new NewSubjectActivitySubcomponentFactory();
          }
        };
    this.newSemesterActivitySubcomponentFactoryProvider =
        new Provider<ActivitiesModule_ContributeToNewSemesterActivity.NewSemesterActivitySubcomponent.Factory>() {
          @Override
          public ActivitiesModule_ContributeToNewSemesterActivity.NewSemesterActivitySubcomponent.Factory get() {
            return new NewSemesterActivitySubcomponentFactory();
          }
        };
    this.dreamGradeActivitySubcomponentFactoryProvider =
        new Provider<ActivitiesModule_ContributeToDreamGradeActivity.DreamGradeActivitySubcomponent.Factory>() {
          @Override
          public ActivitiesModule_ContributeToDreamGradeActivity.DreamGradeActivitySubcomponent.Factory get() {
            return new DreamGradeActivitySubcomponentFactory();
          }
        };
    this.moreActivitySubcomponentFactoryProvider =
        new Provider<ActivitiesModule_ContributeToMoreActivity.MoreActivitySubcomponent.Factory>() {
          @Override
          public ActivitiesModule_ContributeToMoreActivity.MoreActivitySubcomponent.Factory get() {
            return new MoreActivitySubcomponentFactory();
          }
        };
    this.contactFragmentSubcomponentFactoryProvider =
        new Provider<FragmentsModule_ContributeToContactFragment.ContactFragmentSubcomponent.Factory>() {
          @Override
          public FragmentsModule_ContributeToContactFragment.ContactFragmentSubcomponent.Factory get() {
            return new ContactFragmentSubcomponentFactory();
          }
        };
    // InstanceFactory wraps the already existing Application so that it can be passed where the
    // factories expect a Provider.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // The Context is derived from the Application provider. It is not wrapped in DoubleCheck, so
    // each get runs AppModule's provide method again.
    this.provideContextProvider =
        AppModule_ProvideContextFactory.create(applicationProvider);
    // Creation is lazy: no Wrapper exists until something first calls get, for example while a
    // screen is being injected.
    this.provideCoreWrapperProvider =
        DoubleCheck.provider(WrapperModule_ProvideCoreWrapperFactory.create(wrapperModuleParam, provideContextProvider));
    // Settings is built from the same Context provider and is memoized the same way as the
    // Wrapper.
    this.provideSettingsProvider =
        DoubleCheck.provider(SettingsModule_ProvideSettingsFactory.create(settingsModuleParam, provideContextProvider));
    // Receives the memoized Wrapper and Settings providers rather than their values, so each exam
    // repository it yields shares those single instances.
    this.provideExamRepoProvider =
        RepositoryModule_ProvideExamRepoFactory.create(
            repositoryModuleParam, provideCoreWrapperProvider, provideSettingsProvider);
    // ExamListViewModel's factory gets the exam repository provider, not a fixed repository. The
    // repository module is therefore asked again whenever this provider builds a view model.
    this.examListViewModelProvider =
            ExamListViewModel_Factory.create(
                provideExamRepoProvider);
    // Takes the same three inputs as the exam repository provider: the module plus the shared
    // Wrapper and Settings providers.
    this.provideSemesterRepoProvider =
        RepositoryModule_ProvideSemesterRepoFactory.create(
            repositoryModuleParam,
            provideCoreWrapperProvider,
            provideSettingsProvider);
    // SemesterListViewModel is built from three providers: the shared Wrapper, the unscoped
    // semester repository and the Context.
    this.semesterListViewModelProvider =
            SemesterListViewModel_Factory.create(provideCoreWrapperProvider , provideSemesterRepoProvider, provideContextProvider);
    // SubjectListViewModel is fed by the semester repository provider, not by a subject
    // repository.
    this.subjectListViewModelProvider =
            SubjectListViewModel_Factory.create(provideSemesterRepoProvider);
    // Three entries, matching the capacity given to builder. The map holds providers, not view
    // models, so no view model is created until one is requested through get.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3)
            .put(ExamListViewModel.class, (Provider) examListViewModelProvider)
            .put(SemesterListViewModel.class, (Provider) semesterListViewModelProvider)
            .put(SubjectListViewModel.class, (Provider) subjectListViewModelProvider)
            .build();
    // Assigned last because it consumes the map provider built just above. It is memoized, so the
    // factory and the map it holds are created on first use.
    this.viewModelFactoryProvider =
            DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(Application application) {
    // Sets only the dispatching injector on the Application. That dispatcher's map leads to every
    // per-screen subcomponent factory.
    injectApplication(application);
  }

  private Application injectApplication(Application instance) {
    Application_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Each screen follows the same pattern: a factory that rejects a null screen and creates a
  // subcomponent, and a subcomponent whose inject fills that screen's fields from the outer
  // component.
  private final class MainActivitySubcomponentFactory
      implements ActivitiesModule_ContributeToMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeToMainActivity.MainActivitySubcomponent create(
        MainActivity activity) {
      // A null activity throws here, before any subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  private final class MainActivitySubcomponentImpl
      implements ActivitiesModule_ContributeToMainActivity.MainActivitySubcomponent {
    /**
     * The activity is checked by the factory but not stored. Every getter in this subcomponent
     * draws only on the outer component's providers.
     */
    private MainActivitySubcomponentImpl(MainActivity activity) {
    }

    private SemesterCollectionRepository getSemesterCollectionRepository() {
      // A new SemesterCollectionRepository is made on each injection, built on the component's
      // single Wrapper.
      return new SemesterCollectionRepository(provideCoreWrapperProvider.get());
    }

    private JavaUploadHelper getJavaUploadHelper() {
      // A new upload helper is made on each injection, also built on the shared Wrapper.
      return new JavaUploadHelper(provideCoreWrapperProvider.get());
    }

    private SemesterListAdapter getSemesterListAdapter() {
      // The adapter gets the shared Settings and its own semester repository from a separate
      // getSemesterRepository call. That request is distinct from the one for the activity's
      // semesterRepo field.
      return new SemesterListAdapter(provideSettingsProvider.get(),getSemesterRepository());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Fields are set in base-to-subclass order: the dispatcher first, then AverageBarActivity's
      // Settings, then MainActivity's own fields. MainActivity ends up with two independent
      // semester repository requests, while its Wrapper, Settings and factory are the shared
      // instances.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AverageBarActivity_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
      MainActivity_MembersInjector.injectWrapper(instance, provideCoreWrapperProvider.get());
      MainActivity_MembersInjector.injectSemesterCollectionRepo(instance, getSemesterCollectionRepository());
      MainActivity_MembersInjector.injectSemesterRepo(instance, getSemesterRepository());
      MainActivity_MembersInjector.injectUploadHelper(instance, getJavaUploadHelper());
      MainActivity_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
      MainActivity_MembersInjector.injectSemesterListAdapter(instance, getSemesterListAdapter());
      return instance;
    }
  }

  private final class SemesterActivitySubcomponentFactory
      implements ActivitiesModule_ContribureToSemesterActivity.SemesterActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContribureToSemesterActivity.SemesterActivitySubcomponent create(
        SemesterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SemesterActivitySubcomponentImpl(activity);
    }
  }

  private final class SemesterActivitySubcomponentImpl
      implements ActivitiesModule_ContribureToSemesterActivity.SemesterActivitySubcomponent {
    private SemesterActivitySubcomponentImpl(SemesterActivity activity) {
    }

    private SubjectListAdapter getSubjectListAdapter() {
      // Uses getSubjectRepository, so building this adapter also makes one exam repository
      // request.
      return new SubjectListAdapter(provideSettingsProvider.get(), getSubjectRepository());
    }

    @Override
    public void inject(SemesterActivity activity) {
      injectSemesterActivity(activity);
    }

    private SemesterActivity injectSemesterActivity(SemesterActivity instance) {
      // The subject repository is requested twice, once for the activity field and once inside the
      // adapter. Each of those requests also triggers its own exam repository request.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AverageBarActivity_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
      SemesterActivity_MembersInjector.injectSemesterRepo(instance, getSemesterRepository());
      SemesterActivity_MembersInjector.injectSubjectRepo(instance, getSubjectRepository());
      SemesterActivity_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
      SemesterActivity_MembersInjector.injectSubjectListAdapter(instance, getSubjectListAdapter());
      return instance;
    }
  }

  private final class SubjectActivitySubcomponentFactory
      implements ActivitiesModule_ContributeToSubjectActivity.SubjectActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeToSubjectActivity.SubjectActivitySubcomponent create(
        SubjectActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SubjectActivitySubcomponentImpl(activity);
    }
  }

  private final class SubjectActivitySubcomponentImpl
      implements ActivitiesModule_ContributeToSubjectActivity.SubjectActivitySubcomponent {
    private SubjectActivitySubcomponentImpl(SubjectActivity activity) {
    }

    /**
     * This exam adapter uses the shared Settings plus its own exam repository from a separate
     * getExamRepository call.
     */
    private ExamListAdapter getExamListAdapter() {
      return new ExamListAdapter(provideSettingsProvider.get(), getExamRepository());
    }

    @Override
    public void inject(SubjectActivity activity) {
      injectSubjectActivity(activity);
    }

    private SubjectActivity injectSubjectActivity(SubjectActivity instance) {
      // The adapter, ViewModelFactory and exam repository go into the BaseExamListActivity fields
      // before SubjectActivity's own subject repository is set. Each get...Repository call here is
      // a separate module request.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AverageBarActivity_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
      BaseExamListActivity_MembersInjector.injectExamListAdapter(instance, getExamListAdapter());
      BaseExamListActivity_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
      BaseExamListActivity_MembersInjector.injectExamRepo(instance, getExamRepository());
      SubjectActivity_MembersInjector.injectSubjectRepo(instance, getSubjectRepository());
      return instance;
    }
  }

  private final class SubexamsActivitySubcomponentFactory
      implements ActivitiesModule_ContributeToSubexamsActivity.SubexamsActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeToSubexamsActivity.SubexamsActivitySubcomponent create(
        SubexamsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SubexamsActivitySubcomponentImpl(activity);
    }
  }

  private final class SubexamsActivitySubcomponentImpl
      implements ActivitiesModule_ContributeToSubexamsActivity.SubexamsActivitySubcomponent {

    private SubexamsActivitySubcomponentImpl(SubexamsActivity activity) {
    }

    /**
     * Same adapter recipe as the subject screen, with the shared Settings and a freshly requested
     * exam repository.
     */
    private ExamListAdapter getExamListAdapter() {
      return new ExamListAdapter(provideSettingsProvider.get(), getExamRepository());
    }

    @Override
    public void inject(SubexamsActivity activity) {
      injectSubexamsActivity(activity);
    }

    private SubexamsActivity injectSubexamsActivity(SubexamsActivity instance) {
      // The exam repository is requested three times: inside the adapter, for the
      // BaseExamListActivity field and for the SubexamsActivity field. Each request is a separate
      // RepositoryModule call.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AverageBarActivity_MembersInjector.injectSettings(instance, provideSettingsProvider.get());
      BaseExamListActivity_MembersInjector.injectExamListAdapter(instance, getExamListAdapter());
      BaseExamListActivity_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
      BaseExamListActivity_MembersInjector.injectExamRepo(instance, getExamRepository());
      SubexamsActivity_MembersInjector.injectExamRepo(instance, getExamRepository());
      return instance;
    }
  }

  private final class NewExamActivitySubcomponentFactory
      implements ActivitiesModule_ContributeToNewExamActivity.NewExamActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeToNewExamActivity.NewExamActivitySubcomponent create(
        NewExamActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NewExamActivitySubcomponentImpl(activity);
    }
  }

  private final class NewExamActivitySubcomponentImpl
      implements ActivitiesModule_ContributeToNewExamActivity.NewExamActivitySubcomponent {
    private NewExamActivitySubcomponentImpl(NewExamActivity activity) {
    }

    @Override
    public void inject(NewExamActivity activity) {
      injectNewExamActivity(activity);
    }

    private NewExamActivity injectNewExamActivity(NewExamActivity instance) {
      // Only the dispatcher and an exam repository are set; no Settings or ViewModelFactory is
      // injected into this screen.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      NewExamActivity_MembersInjector.injectExamRepo(instance, getExamRepository());
      return instance;
    }
  }

  private final class NewSubjectActivitySubcomponentFactory
      implements ActivitiesModule_ContributeToNewSubjectActivity.NewSubjectActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeToNewSubjectActivity.NewSubjectActivitySubcomponent create(
        NewSubjectActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NewSubjectActivitySubcomponentImpl(activity);
    }
  }

  private final class NewSubjectActivitySubcomponentImpl
      implements ActivitiesModule_ContributeToNewSubjectActivity.NewSubjectActivitySubcomponent {

    private NewSubjectActivitySubcomponentImpl(NewSubjectActivity activity) {
    }

    @Override
    public void inject(NewSubjectActivity activity) {
      injectNewSubjectActivity(activity);
    }

    private NewSubjectActivity injectNewSubjectActivity(NewSubjectActivity instance) {
      // Only the dispatcher and one subject repository are set, and that subject repository
      // request brings its own exam repository request.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      NewSubjectActivity_MembersInjector.injectSubjectRepo(instance, getSubjectRepository());
      return instance;
    }
  }

  private final class NewSemesterActivitySubcomponentFactory
      implements ActivitiesModule_ContributeToNewSemesterActivity.NewSemesterActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeToNewSemesterActivity.NewSemesterActivitySubcomponent create(
        NewSemesterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new NewSemesterActivitySubcomponentImpl(activity);
    }
  }

  private final class NewSemesterActivitySubcomponentImpl
      implements ActivitiesModule_ContributeToNewSemesterActivity.NewSemesterActivitySubcomponent {

    private NewSemesterActivitySubcomponentImpl(NewSemesterActivity activity) {
    }


    @Override
    public void inject(NewSemesterActivity activity) {
      injectNewSemesterActivity(activity);
    }

    private NewSemesterActivity injectNewSemesterActivity(NewSemesterActivity instance) {
      // Only the dispatcher and one semester repository are set.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      NewSemesterActivity_MembersInjector.injectSemesterRepo(instance, getSemesterRepository());
      return instance;
    }
  }

  private final class DreamGradeActivitySubcomponentFactory
      implements ActivitiesModule_ContributeToDreamGradeActivity.DreamGradeActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeToDreamGradeActivity.DreamGradeActivitySubcomponent create(
        DreamGradeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DreamGradeActivitySubcomponentImpl(activity);
    }
  }

  private final class DreamGradeActivitySubcomponentImpl
      implements ActivitiesModule_ContributeToDreamGradeActivity.DreamGradeActivitySubcomponent {

    private DreamGradeActivitySubcomponentImpl(DreamGradeActivity activity) {
    }

    @Override
    public void inject(DreamGradeActivity activity) {
      injectDreamGradeActivity(activity);
    }

    private DreamGradeActivity injectDreamGradeActivity(DreamGradeActivity instance) {
      // Gets the dispatcher and a subject repository, which again triggers an exam repository
      // request underneath.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      DreamGradeActivity_MembersInjector.injectSubjectRepo(instance, getSubjectRepository());
      return instance;
    }
  }

  private final class MoreActivitySubcomponentFactory
      implements ActivitiesModule_ContributeToMoreActivity.MoreActivitySubcomponent.Factory {
    @Override
    public ActivitiesModule_ContributeToMoreActivity.MoreActivitySubcomponent create(
        MoreActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MoreActivitySubcomponentImpl(activity);
    }
  }

  private final class MoreActivitySubcomponentImpl
      implements ActivitiesModule_ContributeToMoreActivity.MoreActivitySubcomponent {

    private MoreActivitySubcomponentImpl(MoreActivity activity) {

    }

    @Override
    public void inject(MoreActivity activity) {

    }
  }

  private final class ContactFragmentSubcomponentFactory
      implements FragmentsModule_ContributeToContactFragment.ContactFragmentSubcomponent.Factory {
    @Override
    public FragmentsModule_ContributeToContactFragment.ContactFragmentSubcomponent create(
        ContactFragment fragment) {
      // The same null check as the activity factories, applied to the fragment.
      Preconditions.checkNotNull(fragment);
      return new ContactFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ContactFragmentSubcomponentImpl
      implements FragmentsModule_ContributeToContactFragment.ContactFragmentSubcomponent {

    private ContactFragmentSubcomponentImpl(ContactFragment fragment) {

    }



    private JavaUploadHelper getJavaUploadHelper() {
      // A new upload helper is made for each fragment injection, built on the shared Wrapper.
      return new JavaUploadHelper(provideCoreWrapperProvider.get());
    }

    @Override
    public void inject(ContactFragment fragment) {
      injectContactFragment(fragment);
    }

    private ContactFragment injectContactFragment(ContactFragment instance) {
      // The fragment's dispatcher is set through ContactFragment's own members injector rather
      // than the activity base injector. The fragment also gets the shared Wrapper and a new
      // upload helper built on that same Wrapper.
      ContactFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ContactFragment_MembersInjector.injectWrapper(instance, provideCoreWrapperProvider.get());
      ContactFragment_MembersInjector.injectUploadHelper(instance, getJavaUploadHelper());
      return instance;
    }
  }

  // Collects the inputs for build. Each setter rejects null immediately, so a module explicitly
  // set to null fails at once rather than being silently replaced by a default.
  private static final class Builder implements ApplicationComponent.Builder {
    private Application application;

    private WrapperModule wrapperModule;

    private SettingsModule settingsModule;

    private RepositoryModule repositoryModule;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder wrapperModule(WrapperModule wrapperModule) {
      this.wrapperModule = Preconditions.checkNotNull(wrapperModule);
      return this;
    }

    @Override
    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    @Override
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // Application is the only required input: if it was never set, build throws here before any
      // module is created.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Unset modules fall back to no-argument instances, so a caller only needs to pass the
      // modules it wants to replace.
      if (wrapperModule == null) {
        this.wrapperModule = new WrapperModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // The argument order must match the private constructor: wrapper, settings and repository
      // modules, then the Application.
      return new DaggerApplicationComponent(wrapperModule, settingsModule, repositoryModule, application);
    }
  }
}
