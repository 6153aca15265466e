/*
 * Uploads one file to a URL as a multipart/form-data POST on a new thread, and calls back with the
 * caller's identifier only after a 2xx answer. A caller builds it with the URL, header charset,
 * callback and identifier, sets the file with addFile, then calls execute. Failures are only
 * logged.
 */
package ch.zaldevel.pluspoints.Upload;

import ch.zaldevel.pluspoints.Logging.Log;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/**
 * Posts one file as multipart/form-data (field "file") on a background thread
 * and reports the file's identifier once the server accepted it.
 */
public class MultipartUtility {
    /**
     * Runs on the upload thread, not the main thread, so a caller must switch threads before
     * touching views.
     */
    public interface UploadCallback {
        void onUploaded(int fileId);
    }

    private static final String LINE_FEED = "\r\n";

    private final String requestURL;
    private final String charset;
    private final UploadCallback callback;
    private final int fileIdentifier;
    /**
     * Null until addFile runs, so addFile must be called before execute.
     */
    private File file;

    public MultipartUtility(String requestURL, String charset, UploadCallback callback, int fileIdentifier) {
        this.requestURL = requestURL;
        this.charset = charset;
        this.callback = callback;
        this.fileIdentifier = fileIdentifier;
    }

    public void addFile(String path) {
        file = new File(path);
    }

    public void execute() {
        // Each call starts its own thread and returns at once, with nothing to wait on.
        new Thread(this::upload).start();
    }

    private void upload() {
        HttpURLConnection connection = null;
        try {
            // Derived from the current time; a multipart delimiter only has to be absent from the
            // file's bytes.
            String boundary = "===" + System.currentTimeMillis() + "===";
            connection = (HttpURLConnection) new URL(requestURL).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

            // One part's header: the boundary line, the disposition with the file name, the
            // content type, then an empty line that separates the headers from the body.
            String head = "--" + boundary + LINE_FEED
                    + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"" + LINE_FEED
                    + "Content-Type: application/octet-stream" + LINE_FEED + LINE_FEED;
            try (OutputStream out = connection.getOutputStream()) {
                out.write(head.getBytes(charset));
                Files.copy(file.toPath(), out);
                // The closing delimiter ends with two extra dashes; the leading CRLF belongs to
                // the delimiter, not to the file's bytes.
                out.write((LINE_FEED + "--" + boundary + "--" + LINE_FEED).getBytes(charset));
            }

            int status = connection.getResponseCode();
            // Integer division maps every status from 200 to 299 to 2.
            if (status / 100 == 2) {
                callback.onUploaded(fileIdentifier);
            } else {
                Log.e("Upload of " + file.getName() + " failed with status " + status);
            }
        } catch (Exception e) {
            Log.e("Upload of " + file + " failed: " + e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
