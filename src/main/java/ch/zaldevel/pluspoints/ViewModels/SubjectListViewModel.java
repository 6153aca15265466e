/*
 * Holds a semester's subjects as LiveData. reloadSubjects asks the injected SemesterRepository on
 * the calling thread and posts the list, so it can run off the main thread while observers receive
 * the list on the main thread.
 */
package ch.zaldevel.pluspoints.ViewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ch.zaldevel.pluspoints.Model.Semester;
import ch.zaldevel.pluspoints.Model.Subject;
import ch.zaldevel.pluspoints.Repositories.SemesterRepository;

import java.util.List;

import javax.inject.Inject;

public class SubjectListViewModel extends ViewModel {
    private final MutableLiveData<List<Subject>> subjectsLiveData = new MutableLiveData<>();
    @Inject
    SemesterRepository semesterRepository;

    @Inject
    public SubjectListViewModel() {
    }

    public LiveData<List<Subject>> getSubjects() {
        return subjectsLiveData;
    }

    public void reloadSubjects(Semester semester) {
        List<Subject> subjects = semesterRepository.getSubjects(semester);

        subjectsLiveData.postValue(subjects);
    }
}
