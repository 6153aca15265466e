/*
 * Runs one Wrapper endpoint call off the main thread and hands the parsed result to an optional
 * callback. Callers set the path, data and callback through the setters before execute().
 * doInBackground then calls Wrapper.executeEndpoint with them, and onPostExecute, which AsyncTask
 * runs on the main thread, delivers the result.
 */
package ch.zaldevel.pluspoints.Core;

import android.os.AsyncTask;

import java.io.Serializable;
import java.util.HashMap;

import javax.inject.Inject;

class AsyncCoreTask<T> extends AsyncTask<Void, Void, T> {

    private final Class<T> responseClass;
    private final Wrapper wrapper;
    private Wrapper.AsyncCallback<T> callback;
    private String path;
    private HashMap<String, Serializable> data;

    @Inject
    public AsyncCoreTask(
            Class<T> responseClass,
            Wrapper wrapper
    ) {
        this.responseClass = responseClass;
        this.wrapper = wrapper;
    }

    @Override
    protected final T doInBackground(Void... voids) {
        // Without a path or data, the background step fails with InvalidCoreParametersError
        // instead of calling the endpoint.
        if (path == null || data == null) {
            throw new InvalidCoreParametersError();
        }
        return wrapper.executeEndpoint(path, data, responseClass);
    }

    @Override
    protected void onPostExecute(T result) {
        if (callback != null) {
            callback.callback(result);
        }
    }

    void setCallback(Wrapper.AsyncCallback<T> callback) {
        this.callback = callback;
    }

    public void setPath(String endpointName) {
        this.path = endpointName;
    }

    public void setData(HashMap<String, Serializable> data) {
        this.data = data;
    }
}
