/*
 * Models a subject belonging to a semester, with a name, a counted flag and a weight kept as text.
 * New subjects start with id -1, setId lets a caller record the id the core assigns, and toMap
 * builds the request payload, leaving id out while it is -1 and always including semester_id.
 * toString renders that same map as JSON.
 */
package ch.zaldevel.pluspoints.Model;

import androidx.annotation.NonNull;

import ch.zaldevel.pluspoints.ListAdapters.ListEntity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONObject;

public class Subject extends BaseResponse implements ListEntity {

    /**
     * Boxed Integer; the value -1 marks a subject that has not been stored yet.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("counted")
    private boolean counted;

    @SerializedName("weight")
    private String weight;

    /**
     * Links the subject to its semester; SemesterRepository.getSubjects filters subjects on this
     * key.
     */
    @SerializedName("semester_id")
    private Integer semester_id;

    /**
     * The counts argument is stored in counted; semester_id is kept as given without any check.
     */
    public Subject(String name, boolean counts, String weight, Integer semester_id) {
        this.id = -1;
        this.name = name;
        this.counted = counts;
        this.weight = weight;
        this.semester_id = semester_id;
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

    public void setId(int id) {
        this.id = id;
    }

    @NonNull
    @Override
    public String toString() {
        return (new JSONObject(toMap())).toString();
    }

    /**
     * Returns the boxed id, unlike Semester and Exam whose id() returns an int.
     */
    public Integer id() {
        return id;
    }

    public String name() {
        return name;
    }

    public boolean counts() {
        return counted;
    }

    public String weight() {
        return weight;
    }

    @NonNull
    public HashMap<String, Serializable> toMap() {

        HashMap<String, Serializable> map = new HashMap<>();
        map.put("name", name);
        // Omitting id while it is -1 lets the core treat the map as a new subject.
        if (this.id != -1) {
            map.put("id", id);
        }
        map.put("counted", counted);
        map.put("weight", weight);
        map.put("semester_id", semester_id);
        return map;
    }
}
