/*
 * Uploads from the app the extra files that a core upload reported as failed.
 * coreFileUploadFailedCallback ignores successful responses; otherwise it builds a
 * problem-specific URL for each listed file and hands the file to MultipartUtility. When
 * MultipartUtility reports back, the callback posts the returned file id to the confirm-upload
 * endpoint through the injected Wrapper, asynchronously.
 */
package ch.zaldevel.pluspoints.Upload;

import android.content.Context;

import ch.zaldevel.pluspoints.Core.Wrapper;
import ch.zaldevel.pluspoints.Logging.Log;
import ch.zaldevel.pluspoints.Model.BaseResponse;
import ch.zaldevel.pluspoints.Model.FileInformation;
import ch.zaldevel.pluspoints.Model.FileUploadResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class JavaUploadHelper {
    private final Wrapper wrapper;

    @Inject
    public JavaUploadHelper(Wrapper wrapper) {
        this.wrapper = wrapper;
    }

    public void coreFileUploadFailedCallback(FileUploadResponse response, Context context) {
        if (response.isSuccess()) {
            return;
        }

        Log.i("Core upload of additional infos was not successful, uploading it within the app now...");

        if (context == null || response.additionalInformation == null) {
            Log.e("Unable to get context! aborting upload");
            return;
        }
        // Each file path is appended by plain concatenation, so it needs its own leading separator
        // to land inside this directory.
        String coreFilesDir = context.getFilesDir().getPath();

        List<FileInformation> files = response.additionalInformation.files;
        for (int i = 0; i < files.size(); i++) {
            FileInformation fileInformation = files.get(i);

            int fileIdentifier = fileInformation.coreId;
            String path = fileInformation.path;
            String type = fileInformation.type;
            int problemId = fileInformation.onlineProblemId;

            uploadFile(coreFilesDir + path, type, problemId, fileIdentifier);
        }
    }

    /**
     * Maps a problem file type to its URL segment, so "logfile" becomes "log-file". An unknown
     * type is logged and gives "", which leaves the URL ending in a bare slash after the problem
     * id. A null type throws from the switch.
     */
    private static String convertProblemTypeToFileType(String problemFileType) {
        switch (problemFileType) {
            case "database":
                return "database-file";
            case "logfile":
                return "log-file";
            case "file":
                return "file";
            default:
                Log.e(String.format(Locale.getDefault(), "invalid type: %s", problemFileType));
        }

        return "";
    }

    private void uploadFile(String filePath, String type, int problemId, int fileIdentifier) {
        String apiVersion = "v3";
        // With problemId 42 and type "database", the path ends in "/v3/problems/42/database-file".
        String requestURL = "https://webservice.example/pluspoints/api/" + apiVersion + "/problems/"
                + problemId + "/" + convertProblemTypeToFileType(type);

        // The confirmation does not wait; the result of the async call is not read here.
        MultipartUtility multipart = new MultipartUtility(requestURL, "utf-8", fileId -> {
            HashMap<String, Serializable> attributes = new HashMap<>();
            attributes.put("id", fileId);
            wrapper.executeEndpointAsync("/webservice/problem/confirm-upload", attributes, null, BaseResponse.class);
        }, fileIdentifier);

        multipart.addFile(filePath);
        multipart.execute();
    }
}
