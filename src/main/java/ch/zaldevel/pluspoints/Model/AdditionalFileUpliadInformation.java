/*
 * Holds the list of file records an upload response carries.
 */
package ch.zaldevel.pluspoints.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdditionalFileUpliadInformation {

    @SerializedName("files")
    public List<FileInformation> files;
}
