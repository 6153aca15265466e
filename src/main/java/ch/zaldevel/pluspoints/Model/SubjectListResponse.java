package ch.zaldevel.pluspoints.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Appropriate response to the SubjectList WebService call.
 * This class consists of the attribute {@code List<Subject>}.
 */
public class SubjectListResponse extends BaseResponse {

    /**
     * List of all subjects returned by the
     * WebService call.
     */
    @SerializedName("subjects")
    public List<Subject> subjects = new ArrayList<>();

}
