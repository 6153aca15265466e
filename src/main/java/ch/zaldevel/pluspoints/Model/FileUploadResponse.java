/*
 * Upload response that adds file records to the common status and error fields.
 */
package ch.zaldevel.pluspoints.Model;

import com.google.gson.annotations.SerializedName;

public class FileUploadResponse extends BaseResponse {


    @SerializedName("additional_information")
    public AdditionalFileUpliadInformation additionalInformation;
}
