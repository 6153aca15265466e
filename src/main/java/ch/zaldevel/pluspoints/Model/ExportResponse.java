package ch.zaldevel.pluspoints.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Contains the path to the exported content.
 */
@SuppressWarnings({"MismatchedReadAndWriteOfArray", "unused"})
public class ExportResponse extends BaseResponse {

    /**
     * Path to exported file.
     */
    @SerializedName("file")
    String path;
}
