/*
 * Models an exam that is both a core response and a list entity, and can turn itself back into a
 * request map. Instances come from the field constructor for new, unsaved exams, from the
 * JSONObject constructor, or from JSON keys mapped by the Gson SerializedName annotations. toMap
 * builds the payload ExamRepository sends on create, update and delete, and toString prints that
 * same map as JSON, so the log line in delete shows the data being sent.
 */
package ch.zaldevel.pluspoints.Model;

import androidx.annotation.NonNull;

import ch.zaldevel.pluspoints.ListAdapters.ListEntity;
import ch.zaldevel.pluspoints.Logging.Log;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Anything that can be an exam.
 */
public class Exam extends BaseResponse implements ListEntity {

    @SerializedName("name")
    private String name;

    /**
     * Holds -1 until the core assigns an id; toMap leaves the key out while it is -1, which is
     * what makes a create payload differ from an update.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("counted")
    private boolean counted;

    @SerializedName("weight")
    private String weight;

    /**
     * Only sent for exams without subexams; for a parent exam the grade shown comes from the core
     * average instead.
     */
    @SerializedName("grade")
    private double grade;

    /**
     * Travels as milliseconds since the epoch: toMap writes date.getTime() and the JSON
     * constructor rebuilds it with new Date(long), so the two round-trip.
     */
    @SerializedName("date")
    private Date date;

    @SerializedName("subject_id")
    private Integer subject_id;

    @SerializedName("has_subexams")
    private boolean has_subexams;

    @SerializedName("parent_exam_id")
    private Integer parent_exam_id;


    /**
     * Builds an exam not yet stored in the core; the id of -1 makes ExamRepository.store choose
     * create rather than update.
     */
    public Exam(@NonNull String name,
                boolean counted,
                @NonNull String weight,
                double grade,
                @NonNull Date date,
                Integer subject_id,
                boolean has_subexams,
                Integer parent_exam_id
    ) {
        this.id = -1;
        this.name = name;
        this.counted = counted;
        this.weight = weight;
        this.grade = grade;
        this.date = date;
        this.subject_id = subject_id;
        this.has_subexams = has_subexams;
        this.parent_exam_id = parent_exam_id;
    }

    /**
     * Keys name, id, counted, weight, date, grade and has_subexams must be present, while
     * subject_id and parent_exam_id fall back to -1 when absent.
     */
    public Exam(JSONObject jsonObject) {
        try {
            this.name = jsonObject.getString("name");
            this.id = jsonObject.getInt("id");
            this.counted = jsonObject.getBoolean("counted");
            this.weight = jsonObject.getString("weight");
            long timestamp = jsonObject.getLong("date");
            this.date = new Date(timestamp);
            this.grade = jsonObject.getDouble("grade");
            this.has_subexams = jsonObject.getBoolean("has_subexams");

            if (jsonObject.has("subject_id")) {
                this.subject_id = jsonObject.getInt("subject_id");
            } else {
                this.subject_id = -1;
            }

            if (jsonObject.has("parent_exam_id")) {
                this.parent_exam_id = jsonObject.getInt("parent_exam_id");
            } else {
                this.parent_exam_id = -1;
            }
        } catch (JSONException e) {
            // A missing or mistyped key is logged, not thrown: fields read before the failure keep
            // their values and the rest stay at Java defaults (null, false or 0.0).
            Log.e("Error while creating Exam from JSON data");
            Log.e(e.getMessage());
            Log.e(e.toString());
            Log.e(jsonObject.toString());
        }
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setCounted(boolean counted) {
        this.counted = counted;
    }

    public void setWeight(@NonNull String weight) {
        this.weight = weight;
    }

    public void setGrade(double grade) {
        this.grade = grade;
    }

    public void setDate(@NonNull Date date) {
        this.date = date;
    }

    public void setHasSubexams(boolean value) {
        this.has_subexams = value;
    }

    @NonNull
    @Override
    public String toString() {
        return (new JSONObject(toMap())).toString();
    }

    public int id() {
        return id;
    }

    public boolean has_subexams() {
        return has_subexams;
    }

    /**
     * Feeds toMap so the date is sent as a long, matching what the JSON constructor expects.
     */
    private long timestamp() {
        return date.getTime();
    }

    public boolean counts() {
        return counted;
    }

    public String name() {
        return name;
    }

    public Date date() {
        return date;
    }

    public double grade() {
        return grade;
    }

    public String weight() {
        return weight;
    }

    public int subjectId() {
        return subject_id;
    }

    public int parentExamId() {
        return parent_exam_id;
    }

    @NonNull
    public HashMap<String, Serializable> toMap() {

        HashMap<String, Serializable> map = new HashMap<>();
        map.put("name", name);
        if (this.id != -1) {
            map.put("id", id);
        }
        map.put("counted", counted);
        map.put("weight", weight);
        // A parent exam's grade is derived from its subexams, so it is left out of the payload.
        if (!this.has_subexams()) {
            map.put("grade", grade);
        }
        map.put("date", timestamp());
        map.put("subject_id", subject_id);

        map.put("has_subexams", has_subexams);
        map.put("parent_exam_id", parent_exam_id);
        return map;
    }
}
