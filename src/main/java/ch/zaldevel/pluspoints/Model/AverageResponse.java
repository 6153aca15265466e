package ch.zaldevel.pluspoints.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Appropriate response to the average WebService call.
 * This class consists of a {@code boolean} to determine
 * if the calculation was successful and a {@code Double} for
 * the average.
 */
public class AverageResponse extends BaseResponse {

    /**
     * Success of the calculation.
     */
    @SerializedName("calculation_successful")
    public boolean calculationSuccessful = false;

    /**
     * Average itself.
     */
    @SerializedName("average")
    public Double average;
}
