/*
 * Exposes an exam list as LiveData and refreshes it from ExamRepository, either for a subject or
 * starting from an exam. Both reloads query on the calling thread and post the result, so they can
 * run off the main thread.
 */
package ch.zaldevel.pluspoints.ViewModels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ch.zaldevel.pluspoints.Model.Exam;
import ch.zaldevel.pluspoints.Model.Subject;
import ch.zaldevel.pluspoints.Repositories.ExamRepository;

import java.util.List;

import javax.inject.Inject;

public class ExamListViewModel extends ViewModel {
    private final MutableLiveData<List<Exam>> examsLiveData = new MutableLiveData<>();
    /**
     * Package-private so the members injector in this package can assign it; it must be set before
     * either reload runs.
     */
    @Inject
    ExamRepository examRepo;

    @Inject
    public ExamListViewModel() {
    }

    public LiveData<List<Exam>> getExams() {
        return examsLiveData;
    }

    public void reloadExamsFromCore(Subject subject) {
        List<Exam> allExams = examRepo.allExamsFromCore(subject);

        examsLiveData.postValue(allExams);
    }

    public void reloadExamsFromCore(Exam exam) {
        List<Exam> allExams = examRepo.allExamsFromCore(exam);

        examsLiveData.postValue(allExams);
    }
}
