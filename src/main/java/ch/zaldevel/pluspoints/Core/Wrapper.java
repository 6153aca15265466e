/*
 * Bridges Java to a native core reached through JNI. Each request map is turned into JSON and
 * sent, with an endpoint name, to a native method, and the JSON reply is parsed into the requested
 * class by a shared Gson. Construction runs setup, which builds that Gson, copies a CA bundle
 * asset into app storage, and calls the /initialization endpoint with the storage folder, the log
 * file and the bundle path. executeEndpoint blocks the calling thread, while executeEndpointAsync
 * runs it through AsyncCoreTask and reports back through AsyncCallback.
 */
package ch.zaldevel.pluspoints.Core;

import android.content.Context;
import android.content.res.AssetManager;

import ch.zaldevel.pluspoints.Injection.Scopes.ApplicationScope;
import ch.zaldevel.pluspoints.Logging.Log;
import ch.zaldevel.pluspoints.Model.BaseResponse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

@ApplicationScope
public class Wrapper {

    private static final String CA_BUNDLE_NAME = "cabundle.pem";
    /**
     * Static, so every Wrapper uses the same instance, and each setup call replaces it.
     */
    private static Gson gson;

    @Inject
    public Wrapper(Context context) {
        setup(context);
    }

    public <T> T executeEndpoint(String endpoint, Map<String, ?> data, Class<T> responseClass) {
        JSONObject jsonRequest = new JSONObject(data);
        String jsonResponse = "";
        try {
            jsonResponse = callCoreEndpointJNI(endpoint, jsonRequest.toString());
        } catch (UnsatisfiedLinkError error) {
            // If the native method is not linked, the process ends with exit status 111.
            System.exit(111);
        }
        return gson.fromJson(jsonResponse, responseClass);
    }

    public interface AsyncCallback<T> {
        void callback(T response);
    }

    public <T> void executeEndpointAsync(String endpoint, HashMap<String, Serializable> data, AsyncCallback<T> callback, Class<T> responseClass) {
        // The task uses this Wrapper directly, so it needs no injection. The callback runs on the
        // main thread after the background call finishes.
        AsyncCoreTask<T> task = new AsyncCoreTask<>(responseClass, this);
        task.setCallback(callback);
        task.setPath(endpoint);
        task.setData(data);
        task.execute();
    }

    private static native String callCoreEndpointJNI(String endpointName, String request);

    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        // Copies in 1024-byte chunks until read returns -1, writing only the bytes actually read.
        // Neither stream is closed here; the caller closes them.
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    // Needed for making TLS work
    private String setUpTLS(Context context) {
        try {
            AssetManager assetManager = context.getResources().getAssets();
            InputStream inputStream = assetManager.open(CA_BUNDLE_NAME);
            // The asset is rewritten to this file on every setup, since FileOutputStream truncates
            // an existing file. Any exception in this block yields a null path instead.
            File caBundle = new File(context.getFilesDir(), CA_BUNDLE_NAME);
            if (!caBundle.exists()) {
                caBundle.createNewFile();
            }
            OutputStream outputStream = new FileOutputStream(caBundle);

            copyFile(inputStream, outputStream);

            inputStream.close();
            outputStream.flush();
            outputStream.close();
            Log.d("Successfully set CA bundle for TLS connection.");
            return caBundle.getAbsolutePath();
        } catch (Exception exception) {
            Log.e("Could not set CA bundle for libcurl!");
            return null;
        }
    }

    public boolean setup(Context context) {
        // Dates are exchanged as millisecond timestamps
        gson = new GsonBuilder().registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (element, type, ctx) -> new Date(element.getAsLong())).registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, ctx) -> new JsonPrimitive(date.getTime())).create();

        String cabundlePath = setUpTLS(context);
        String folder = context.getFilesDir().getPath();

        // This runs after the Gson is built, because executeEndpoint parses the reply with it. The
        // log file sits in the same files folder, as <files>/output.log.
        return setupWithFolderLogfileAndCABundlePath(folder, folder + "/output.log", cabundlePath);

    }

    private boolean setupWithFolderLogfileAndCABundlePath(String folder, String logfile, String caBundlePath) {
        HashMap<String, Serializable> data = new HashMap<>();
        data.put("folder", folder);
        data.put("logfile", logfile);
        data.put("caBundlePath", caBundlePath);
        BaseResponse baseResponse = executeEndpoint("/initialization", data, BaseResponse.class);
        // Returns true when the initialization reply is not an error response. The constructor
        // ignores this result.
        return !baseResponse.isErrorResponse();
    }

    public static native void log(int severity, String message);
}
