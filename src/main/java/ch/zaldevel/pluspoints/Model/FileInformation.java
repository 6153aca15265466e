/*
 * Describes one file record from the core: its id, type, path and linked online problem id.
 */
package ch.zaldevel.pluspoints.Model;

import com.google.gson.annotations.SerializedName;

public class FileInformation {

    @SerializedName("id")
    public int coreId;

    @SerializedName("type")
    public String type;

    @SerializedName("path")
    public String path;

    @SerializedName("online_problem_id")
    public int onlineProblemId;

}
