package ch.zaldevel.pluspoints.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Appropriate response to the ExamList WebService call.
 * This class consists of the attribute {@code List<Exam>}.
 */
public class ExamListResponse extends BaseResponse {

    /**
     * List of all exams returned by the
     * WebService call.
     */
    @SerializedName("exams")
    public List<Exam> exams = new ArrayList<>();

}
