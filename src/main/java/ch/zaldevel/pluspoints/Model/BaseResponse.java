package ch.zaldevel.pluspoints.Model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("SameParameterValue")
public class BaseResponse {

    @SerializedName("error")
    public String error = null;

    @SerializedName("status")
    public String status = null;

    /**
     * @return true if the response has errors
     */
    public boolean isErrorResponse() {
        return error != null;
    }

    /**
     * @return true if the response was successful
     */
    public boolean isSuccess() {
        if (status == null)
            return false;
        return status.equals("success");
    }
}
