/*
 * Reads, writes and aggregates semesters through the core wrapper; each method builds a request
 * map, calls one endpoint path and reads the typed response. Read calls put the user's sorting
 * order from Settings into the request and any filter into a nested filters map. store and delete
 * choose their action by the id convention where -1 means not yet stored, and store copies the id
 * the core returns back onto the semester so a later store updates instead of creating again.
 */
package ch.zaldevel.pluspoints.Repositories;

import androidx.annotation.NonNull;

import ch.zaldevel.pluspoints.Calculations.RoundType;
import ch.zaldevel.pluspoints.Calculations.RoundTypeHelper;
import ch.zaldevel.pluspoints.Core.Wrapper;
import ch.zaldevel.pluspoints.Logging.Log;
import ch.zaldevel.pluspoints.Model.AverageResponse;
import ch.zaldevel.pluspoints.Model.ExportResponse;
import ch.zaldevel.pluspoints.Model.PlusPointsResponse;
import ch.zaldevel.pluspoints.Model.Semester;
import ch.zaldevel.pluspoints.Model.SemesterListResponse;
import ch.zaldevel.pluspoints.Model.Subject;
import ch.zaldevel.pluspoints.Model.SubjectListResponse;
import ch.zaldevel.pluspoints.Settings.Settings;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SemesterRepository implements AggregationCapableRepository<Semester> {

    private final Wrapper wrapper;
    private final Settings settings;

    @Inject
    public SemesterRepository(@NonNull Wrapper wrapper, @NonNull Settings settings) {
        this.wrapper = wrapper;
        this.settings = settings;
    }


    /**
     * @return {@link List<Semester>} all semesters stored in the core.
     */
    @NonNull
    public List<Semester> allSemestersFromCore() {
        // No filter is sent, so every semester is requested, ordered by the semester sorting
        // setting.
        HashMap<String, Serializable> requestMap = new HashMap<>();
        requestMap.put("order", settings.getSemesterSortingOrder().getValue());
        return wrapper.executeEndpoint("/data/semester/read",
                                       requestMap,
                                       SemesterListResponse.class
        ).semesters;
    }

    /**
     * @return {@link Semester} the semester with the given id.
     */
    @NonNull
    public Semester semesterFromCore(int semester_id) {
        // Filters by id but reads the response as a single Semester rather than a list.
        HashMap<String, Serializable> requestMap = new HashMap<>();
        HashMap<String, Serializable> filterMap = new HashMap<>();
        requestMap.put("order", settings.getSemesterSortingOrder().getValue());
        filterMap.put("id", semester_id);
        requestMap.put("filters", filterMap);
        return wrapper.executeEndpoint("/data/semester/read", requestMap, Semester.class);
    }

    /**
     * @return {@link List<Subject>} the subjects of the given semester.
     */
    @NonNull
    public List<Subject> getSubjects(@NonNull Semester semester) {
        // Uses the subject sorting order, not the semester one, because the result is a list of
        // subjects.
        HashMap<String, Serializable> requestMap = new HashMap<>();
        HashMap<String, Serializable> filterMap = new HashMap<>();
        requestMap.put("order", settings.getSubjectSortingOrder().getValue());
        filterMap.put("semester_id", semester.id());
        requestMap.put("filters", filterMap);
        return wrapper.executeEndpoint("/data/subject/read",
                                       requestMap,
                                       SubjectListResponse.class
        ).subjects;
    }

    /**
     * @return {@link Integer} the number of subjects in the given semester.
     */
    @SuppressWarnings("ConstantConditions")
    public Integer numberSubjects(@NonNull Semester semester) {
        // Fetches the full subject list from the core only to count it, so each call costs one
        // endpoint round trip.
        return getSubjects(semester).size();
    }

    @NonNull
    @Override
    public String calculateAverage(@NonNull Semester aggregation, RoundType roundType) {
        // The semester is identified by its id only; the name is not sent.
        HashMap<String, Serializable> requestMap = new HashMap<>();
        requestMap.put("semester_id", aggregation.id());
        HashMap<String, Serializable> optionsMap = new HashMap<>();
        optionsMap.put("round", RoundTypeHelper.roundTypeValue(roundType));
        // Subject averages stay unrounded and only the final semester average is rounded by
        // roundType.
        optionsMap.put("round_subjects", RoundTypeHelper.roundTypeValue(RoundType.NONE));
        requestMap.put("options", optionsMap);
        AverageResponse result = wrapper.executeEndpoint("/calculator/average/semester",
                                                         requestMap,
                                                         AverageResponse.class
        );
        // Two decimals in the device locale; for example an average of 4.125 becomes "4.13", and a
        // failed calculation yields "-".
        return (result.calculationSuccessful) ? String.format(Locale.getDefault(),
                                                              "%.2f",
                                                              result.average
        ) : "-";
    }

    /**
     * Passes the core's plus points text through without the two-decimal formatting the averages
     * get.
     */
    @NonNull
    @Override
    public String calculatePluspoints(@NonNull Semester aggregation) {
        HashMap<String, Serializable> requestMap = new HashMap<>();
        requestMap.put("semester_id", aggregation.id());
        PlusPointsResponse result = wrapper.executeEndpoint("/calculator/pluspoints/semester",
                                                            requestMap,
                                                            PlusPointsResponse.class
        );
        return result.pluspoints;
    }

    /**
     * Adds a {@code Semester} to repository.
     * New semesters are created, existing ones are updated.
     *
     * @param semester Semester to be saved
     */
    public boolean store(@NonNull Semester semester) {
        Semester result;
        // An id of -1 means the semester was never stored, so it is created; any other id updates
        // the existing record.
        if (semester.id() == -1) {
            result = wrapper.executeEndpoint("/data/semester/create",
                                             semester.toMap(),
                                             Semester.class
            );
        } else {
            result = wrapper.executeEndpoint("/data/semester/update",
                                             semester.toMap(),
                                             Semester.class
            );
        }
        // Copying the response id back means a semester created here is updated, not created
        // again, on the next store; this happens before success is checked.
        semester.setId(result.id());
        return result.isSuccess();
    }

    /**
     * Removes a {@code Semester} from repository.
     *
     * @param semester Semester to be deleted
     */
    public boolean delete(@NonNull Semester semester) {
        Log.i(String.format("Deleting semester from db: %s", semester.toString()));

        // A semester with id -1 was never stored, so deleting it succeeds without contacting the
        // core.
        if (semester.id() == -1) {
            Log.w("Semester does not exist in db, no call to core needed");
            return true;
        }

        Semester result = wrapper.executeEndpoint("/data/semester/delete",
                                                  semester.toMap(),
                                                  Semester.class
        );
        return result.isSuccess();
    }

    /**
     * Asks the core to write the semester to filepath; success here only means the response
     * carries no error, unlike store and delete, which require the status to read success.
     */
    public boolean export(@NonNull Semester semester, @NonNull String filepath) {
        HashMap<String, Serializable> requestMap = new HashMap<>();
        requestMap.put("semester_id", semester.id());
        requestMap.put("file", filepath);

        ExportResponse result = wrapper.executeEndpoint("/export/file",
                requestMap,
                ExportResponse.class
        );
        return !result.isErrorResponse();

    }

}
