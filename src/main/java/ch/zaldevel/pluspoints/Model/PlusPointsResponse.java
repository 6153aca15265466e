package ch.zaldevel.pluspoints.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Appropriate response to the PlusPoints WebService call.
 * This class contains the plus points as attribute.
 */
@SuppressWarnings("unused")
public class PlusPointsResponse extends BaseResponse {

    @SerializedName("pluspoints")
    public String pluspoints = "";
}
