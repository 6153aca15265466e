/*
 * Makes ViewModelFactory available as the app's ViewModelProvider.Factory. It also collects three
 * view models into a map keyed by their class through ViewModelKey, and that map can then be
 * injected wherever it is requested.
 */
package ch.zaldevel.pluspoints.Injection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import ch.zaldevel.pluspoints.Injection.Scopes.ApplicationScope;
import ch.zaldevel.pluspoints.Injection.Scopes.ViewModelKey;
import ch.zaldevel.pluspoints.ViewModels.ExamListViewModel;
import ch.zaldevel.pluspoints.ViewModels.SemesterListViewModel;
import ch.zaldevel.pluspoints.ViewModels.SubjectListViewModel;
import ch.zaldevel.pluspoints.ViewModels.ViewModelFactory;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
abstract class ViewModelModule {

    /**
     * Scoped, so a single factory instance serves the whole component, while the view model
     * bindings themselves are unscoped.
     */
    @Binds
    @ApplicationScope
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

    /**
     * A new view model needs another method like this with its own key, because Dagger rejects
     * duplicate keys in one map when it builds the graph.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SemesterListViewModel.class)
    abstract ViewModel bindSemesterListViewModel(SemesterListViewModel semesterListViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SubjectListViewModel.class)
    abstract ViewModel bindSubjectListViewModel(SubjectListViewModel subjectListViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ExamListViewModel.class)
    abstract ViewModel bindExamListViewModel(ExamListViewModel examListViewModel);
}
