/*
 * Translates subject operations into calls on core endpoints through Wrapper. Each method packs
 * its arguments into a map, runs one endpoint synchronously and turns the typed response into a
 * display string, a success flag or a Subject. An id of -1 marks a subject the core has not stored
 * yet, so store chooses create over update and delete skips the core call. Exam lists come from
 * ExamRepository and the subject sort order from Settings.
 */
package ch.zaldevel.pluspoints.Repositories;

import ch.zaldevel.pluspoints.Calculations.RoundType;
import ch.zaldevel.pluspoints.Calculations.RoundTypeHelper;
import ch.zaldevel.pluspoints.Core.Wrapper;
import ch.zaldevel.pluspoints.Logging.Log;
import ch.zaldevel.pluspoints.Model.AverageResponse;
import ch.zaldevel.pluspoints.Model.DreamGradeResponse;
import ch.zaldevel.pluspoints.Model.Exam;
import ch.zaldevel.pluspoints.Model.PlusPointsResponse;
import ch.zaldevel.pluspoints.Model.Subject;
import ch.zaldevel.pluspoints.Settings.Settings;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class SubjectRepository implements AggregationCapableRepository<Subject> {

    private final Wrapper wrapper;
    private final Settings settings;
    private final ExamRepository examRepo;

    @Inject
    public SubjectRepository(Wrapper wrapper, Settings settings, ExamRepository examRepository) {
        this.wrapper = wrapper;
        this.settings = settings;
        this.examRepo = examRepository;
    }

    /**
     * Nothing is cached in this class, so each call goes through ExamRepository again.
     */
    private List<Exam> getExams(Subject instance){
        return examRepo.allExamsFromCore(instance);
    }

    /**
     * Counts by fetching the whole exam list; an empty list gives 0.
     */
    public Integer numberExams(Subject instance){
        return getExams(instance).size();
    }

    @Override
    public String calculateAverage(Subject instance, RoundType roundType) {
        Map<String, Object> data = new HashMap<>();
        data.put("subject_id", instance.id());
        Map<String, Object> options = new HashMap<>();
        // The rounding mode travels nested under options, as the value RoundTypeHelper maps
        // roundType to.
        options.put("round", RoundTypeHelper.roundTypeValue(roundType));
        data.put("options", options);
        AverageResponse response = wrapper.executeEndpoint("/calculator/average/subject", data, AverageResponse.class);
        // A failed calculation yields the placeholder "-" instead of a number. Formatting follows
        // the device locale with two decimals, so an average of 4.5 shows as 4.50, or as 4,50
        // under a German locale.
        if (response.calculationSuccessful){
            return String.format(Locale.getDefault(), "%.2f", response.average);
        }
        return "-";
    }

    @Override
    public String calculatePluspoints(Subject instance) {
       Map<String, Object> data = new HashMap<>();
       data.put("subject_id", instance.id());
       PlusPointsResponse response = wrapper.executeEndpoint("/calculator/pluspoints/subject", data, PlusPointsResponse.class );
       // The core's value is passed through as is, with no formatting.
       return response.pluspoints;
    }

    public boolean store(Subject instance) {
        Subject result;
        // An id of -1 means not yet persisted, so create lets the core assign an id; any other id
        // sends an update for that subject.
        if (instance.id() == -1) {
            result = this.wrapper.executeEndpoint("/data/subject/create", instance.toMap(), Subject.class);
        } else {
            result = this.wrapper.executeEndpoint("/data/subject/update", instance.toMap(), Subject.class);
        }
        // Copying the returned id back lets a newly created subject be updated or deleted later
        // instead of being created again.
        instance.setId(result.id());
        return result.isSuccess();
    }

    public boolean delete(Subject instance) {
        Log.i(String.format("Deleting subject from db: %s", instance.toString()));
        // A subject that was never stored has nothing to delete, so this counts as success without
        // contacting the core.
        if (instance.id() == -1) {
            Log.w("Subject does not exist in db, no call to core needed");
            return true;
        }
        Subject response = this.wrapper.executeEndpoint("/data/subject/delete", instance.toMap(), Subject.class);
        return response.isSuccess();
    }

    /**
     * Reads one subject by id, without a sort order.
     */
    public Subject SubjectFromCore(Integer subjectId) {
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> filters = new HashMap<>();
        filters.put("id", subjectId);
        data.put("filters", filters);
        return wrapper.executeEndpoint("/data/subject/read", data, Subject.class);
    }

    /**
     * Same read as SubjectFromCore, but it also sends the subject sort order from Settings.
     */
    public Subject subjectFromCore(int subjectId) {
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> filters = new HashMap<>();
        data.put("order", this.settings.getSubjectSortingOrder().getValue());
        filters.put("id", subjectId);
        data.put("filters", filters);
        return wrapper.executeEndpoint("/data/subject/read", data, Subject.class);
    }

    /**
     * targetWeight is sent as the given string. The result uses the same two-decimal, locale-aware
     * format and "-" fallback as calculateAverage.
     */
    public String calculateDreamgrade(int subjectId, double targetGrade, String targetWeight) {
        Map<String, Object> data = new HashMap<>();
        data.put("subject_id", subjectId);
        data.put("target_grade", targetGrade);
        data.put("target_weight", targetWeight);
        DreamGradeResponse response = this.wrapper.executeEndpoint("/calculator/dreamgrade", data, DreamGradeResponse.class);
        if (response.calculationSuccessful){
            return String.format(Locale.getDefault(), "%.2f", response.grade);
        }
        return "-";
    }
}
