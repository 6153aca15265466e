/*
 * Backs the semester list: it publishes semesters from the repository as LiveData and handles
 * export and import. Export takes two steps: checkedExportSemester stores the semester and then
 * either requests write-storage permission or exports at once. exportSemester then writes that
 * stored semester into the public Downloads directory under a sanitized name. Import copies the
 * source into one fixed cache file, passes the file's path to the Wrapper's "/import/file"
 * endpoint, and reloads the list on success.
 */
package ch.zaldevel.pluspoints.ViewModels;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ch.zaldevel.pluspoints.Core.Wrapper;
import ch.zaldevel.pluspoints.Logging.Log;
import ch.zaldevel.pluspoints.Model.BaseResponse;
import ch.zaldevel.pluspoints.Model.Semester;
import ch.zaldevel.pluspoints.R;
import ch.zaldevel.pluspoints.Repositories.SemesterRepository;

import com.flurry.android.FlurryAgent;
import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

public class SemesterListViewModel extends ViewModel {
    /**
     * Sent with the permission request so that the activity's permission-result handling can
     * recognise this request.
     */
    public static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION = 1;
    private final MutableLiveData<List<Semester>> semestersLiveData = new MutableLiveData<>();
    @Inject
    SemesterRepository semesterRepo;
    @Inject
    Wrapper wrapper;
    @Inject
    Context context;
    /**
     * Carries the chosen semester across the permission round trip; exportSemester requires it to
     * be set.
     */
    private Semester semesterToExport;

    @Inject
    public SemesterListViewModel() {
    }

    public LiveData<List<Semester>> getSemesters() {
        return semestersLiveData;
    }

    public void reloadSemestersFromCore() {
        List<Semester> semesters = semesterRepo.allSemestersFromCore();

        semestersLiveData.postValue(semesters);
    }

    private String createCacheFile(Uri fileUri) throws IOException {
        return createCacheFile(Objects.requireNonNull(context.getContentResolver().openInputStream(fileUri)));
    }

    /**
     * Reads the whole stream into memory and closes the input before writing anything. Every
     * import reuses the same cache file name, so each call overwrites the last copy. An empty
     * source deletes any earlier copy instead, yet the path is still returned and the import
     * endpoint handles it.
     */
    private String createCacheFile(InputStream inputStream) throws IOException {
        File cacheFile = new File(context.getCacheDir().getPath(), "import_file.PlusPointsExport");
        String path = cacheFile.getPath();

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = inputStream) {
            Wrapper.copyFile(in, buffer);
        }

        if (buffer.size() > 0) {
            try (OutputStream outputStream = new FileOutputStream(cacheFile)) {
                buffer.writeTo(outputStream);
            }
        } else {
            cacheFile.delete();
            Log.w("Import of semester successful, but file contains 0 bytes");
        }
        return path;
    }

    public void checkedExportSemester(Semester semester, Activity activity) {
        int permissionState = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        semesterToExport = semester;

        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION);
            return;
        }

        exportSemester(activity.findViewById(android.R.id.content));
    }

    public void exportSemester(View view) {
        Semester semester = semesterToExport;

        // Every character other than ASCII letters, digits, dot and hyphen becomes an underscore,
        // so "Term 1/A" gives "Term_1_A.PlusPointsExport".
        String filename = semester.name().replaceAll("[^a-zA-Z0-9.\\-]", "_") + ".PlusPointsExport";
        Log.i("Exporting semester to Downloads directory with filename: " + filename);

        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(path, filename);

        // The boolean result alone picks the Snackbar message, and only success is logged to
        // Flurry.
        boolean result = semesterRepo.export(semester, file.getPath());

        if (result) {
            FlurryAgent.logEvent("Exported marks");
            Snackbar.make(view, R.string.export_message_success, Snackbar.LENGTH_LONG).show();
        } else {
            Snackbar.make(view, R.string.export_message_failed, Snackbar.LENGTH_LONG).show();
        }
    }

    public void importSemesterFromCacheFile(View view) throws IOException {
        // Imports the semester export bundled in the app's assets; an IOException while opening or
        // copying it reaches the caller.
        InputStream fileStream = context.getAssets().open("Hogwarts.PlusPointsExport");
        importSemester(createCacheFile(fileStream), view);
    }

    public void importSemester(Uri fileUri, View view) {
        String cacheFilePath;

        try {
            cacheFilePath = createCacheFile(fileUri);
        } catch (FileNotFoundException e) {
            Snackbar.make(view, R.string.import_unsuccessful_missing_file, Snackbar.LENGTH_LONG).show();
            return;
        } catch (IOException e) {
            Log.e(String.format(Locale.getDefault(), "Import of semester failed, file could not be read: %s", e.getMessage()));
            Snackbar.make(view, R.string.import_unsuccessful_could_not_write, Snackbar.LENGTH_LONG).show();
            return;
        }

        try {
            importSemester(cacheFilePath, view);
        } catch (Exception ex) {
            Log.e("Unable to import the selected semester.");
            Snackbar.make(view, R.string.import_unsuccessful_invalid_file, Snackbar.LENGTH_LONG).show();
        }
    }

    private void importSemester(String filePath, View view) {
        HashMap<String, Serializable> attributes = new HashMap<>();
        attributes.put("file", filePath);

        // Runs synchronously; on success the list is reloaded through postValue.
        if (wrapper.executeEndpoint("/import/file", attributes, BaseResponse.class).isErrorResponse()) {
            Snackbar.make(view, R.string.import_unsuccessful_invalid_file, Snackbar.LENGTH_LONG).show();
        } else {
            Snackbar.make(view, R.string.import_successful, Snackbar.LENGTH_LONG).show();
            reloadSemestersFromCore();
        }
    }
}
