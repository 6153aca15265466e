package ch.zaldevel.pluspoints.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Appropriate response to the DreamGrade WebService call.
 * This class consists of a {@code boolean} to determine
 * if the calculation was successful and a {@code Double} for
 * the grade.
 */
public class DreamGradeResponse extends BaseResponse {

    /**
     * Success of the calculation.
     */
    @SerializedName("calculation_successful")
    public boolean calculationSuccessful = false;

    /**
     * Grade returned by the calculation.
     */
    @SerializedName("grade")
    public Double grade;
}
