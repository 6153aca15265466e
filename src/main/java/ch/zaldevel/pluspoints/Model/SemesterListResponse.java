package ch.zaldevel.pluspoints.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Appropriate response to the SemesterList WebService call.
 * This class consists of the attribute {@code List<Semester>}.
 */
public class SemesterListResponse extends BaseResponse {

    /**
     * List of all semesters returned by the
     * WebService call.
     */
    @SerializedName("semesters")
    public List<Semester> semesters = new ArrayList<>();

}
