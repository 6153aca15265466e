/*
 * Reads, stores, deletes and averages exams by sending request maps to the core wrapper and
 * reading typed responses. Reads put the exam sorting order from Settings into the request and the
 * filter (id, parent exam or subject) into a nested filters map. store and delete rely on the Exam
 * id convention where -1 means never stored, and getGrade chooses between the stored grade and a
 * core-computed average depending on whether the exam has subexams.
 */
package ch.zaldevel.pluspoints.Repositories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.zaldevel.pluspoints.Calculations.RoundType;
import ch.zaldevel.pluspoints.Core.Wrapper;
import ch.zaldevel.pluspoints.Logging.Log;
import ch.zaldevel.pluspoints.Model.AverageResponse;
import ch.zaldevel.pluspoints.Model.Exam;
import ch.zaldevel.pluspoints.Model.ExamListResponse;
import ch.zaldevel.pluspoints.Model.Subject;
import ch.zaldevel.pluspoints.Settings.Settings;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ExamRepository implements AggregationCapableRepository<Exam> {

    private final Wrapper wrapper;
    private final Settings settings;

    @Inject
    public ExamRepository(@NonNull Wrapper wrapper, @NonNull Settings settings) {
        this.wrapper = wrapper;
        this.settings = settings;
    }

    /**
     * Asks the core for the average of this exam and formats it with two decimals in the device
     * locale, returning "-" when the core reports the calculation failed; for example 4.5 becomes
     * "4.50", or "4,50" where a comma is the decimal mark.
     */
    @NonNull
    private String calculateAverage(@NonNull Exam exam) {
        HashMap<String, Serializable> requestMap = new HashMap<>();
        requestMap.put("exam_id", exam.id());
        AverageResponse result = wrapper.executeEndpoint("/calculator/average/exam",
                                                         requestMap,
                                                         AverageResponse.class
        );

        return (result.calculationSuccessful) ? String.format(Locale.getDefault(),
                                                              "%.2f",
                                                              result.average
        ) : "-";
    }

    /**
     * A leaf exam shows its stored grade, e.g. 5.25 as "5.25", while an exam with subexams shows a
     * core-computed average, which costs one endpoint call.
     */
    @NonNull
    public String getGrade(@NonNull Exam exam) {
        return exam.has_subexams() ?
                calculateAverage(exam) : String.format(Locale.getDefault(), "%1.2f", exam.grade());
    }

    /**
     * Reads a single exam filtered by id; the response is read directly as an Exam, so its status
     * and error fields come from the same object.
     */
    @Nullable
    public Exam examFromCore(int exam_id) {
        HashMap<String, Serializable> requestMap = new HashMap<>();
        HashMap<String, Serializable> filterMap = new HashMap<>();

        requestMap.put("order", settings.getExamSortingOrder().getValue());
        filterMap.put("id", exam_id);
        requestMap.put("filters", filterMap);

        return wrapper.executeEndpoint("/data/exam/read", requestMap, Exam.class);
    }

    /**
     * Lists the direct subexams of parent, ordered by the exam sorting setting.
     */
    @Nullable
    public List<Exam> allExamsFromCore(@NonNull Exam parent) {
        HashMap<String, Serializable> requestMap = new HashMap<>();
        HashMap<String, Serializable> filterMap = new HashMap<>();

        requestMap.put("order", settings.getExamSortingOrder().getValue());
        filterMap.put("parent_exam_id", parent.id());
        requestMap.put("filters", filterMap);

        return wrapper.executeEndpoint("/data/exam/read",
                                       requestMap,
                                       ExamListResponse.class
        ).exams;
    }

    /**
     * Lists the exams whose subject_id matches the subject, ordered by the exam sorting setting.
     */
    @Nullable
    public List<Exam> allExamsFromCore(@NonNull Subject subject) {
        HashMap<String, Serializable> requestMap = new HashMap<>();
        HashMap<String, Serializable> filterMap = new HashMap<>();
        requestMap.put("order", settings.getExamSortingOrder().getValue());
        filterMap.put("subject_id", subject.id());
        requestMap.put("filters", filterMap);

        return wrapper.executeEndpoint("/data/exam/read",
                                       requestMap,
                                       ExamListResponse.class
        ).exams;
    }

    /**
     * Deletes each direct subexam through delete, one core call each; it does not descend into
     * subexams of those subexams, and individual delete results are not checked.
     */
    public void deleteAllSubexams(@NonNull Exam parent) {
        List<Exam> subexams = allExamsFromCore(parent);

        for (int i = 0; i < subexams.size(); i++) {
            delete(subexams.get(i));
        }
    }

    /**
     * Adds an {@code Exam} to repository.
     * New exams are created, existing ones are updated.
     * @param exam Exam to be saved
     */
    public boolean store(@NonNull Exam exam) {
        Exam result;
        // An id of -1 means the exam was never stored, so it is created; any other id updates the
        // existing record.
        if (exam.id() == -1) {
            result = wrapper.executeEndpoint("/data/exam/create", exam.toMap(), Exam.class);
        } else {
            result = wrapper.executeEndpoint("/data/exam/update", exam.toMap(), Exam.class);
        }
        // The id in the response is not written back to exam, so after a create the object in
        // memory still reads -1.
        return result.isSuccess();
    }

    /**
     * Removes an {@code Exam} from repository.
     * @param exam Exam to be deleted
     */
    public boolean delete(@NonNull Exam exam) {

        Log.i(String.format("Deleting exam from db: %s", exam.toString()));

        // An exam with id -1 was never stored, so deleting it succeeds without contacting the
        // core.
        if (exam.id() == -1) {
            Log.w("Exam does not exist in db, no call to core needed");
            return true;
        }

        // The whole map is sent, including the id that identifies the record to remove.
        Exam result = wrapper.executeEndpoint("/data/exam/delete", exam.toMap(), Exam.class);
        return result.isSuccess();
    }

    /**
     * The round type is not used; the exam average always goes through the private overload with
     * two decimals.
     */
    @Override
    public String calculateAverage(@NonNull Exam aggregation, RoundType roundType) {
        return calculateAverage(aggregation);
    }

    /**
     * No plus points calculation exists for exams, so callers of this interface method must handle
     * a null result.
     */
    @Override
    public String calculatePluspoints(@NonNull Exam aggregation) {
        return null;
    }


}
