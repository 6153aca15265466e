/*
 * The launcher: lists all semesters with an average bar over all of them. On the first launch it
 * shows the welcome slides instead. Semesters are added and edited in NewSemesterActivity, deleted
 * and exported from the list's context menu and imported from a file the user picks; a new
 * semester named "Hogwarts" brings the bundled demo semester.
 */
package ch.zaldevel.pluspoints;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import ch.zaldevel.pluspoints.Components.AverageBar;
import ch.zaldevel.pluspoints.Core.Wrapper;
import ch.zaldevel.pluspoints.ListAdapters.ContextMenuCallback;
import ch.zaldevel.pluspoints.ListAdapters.SemesterListAdapter;
import ch.zaldevel.pluspoints.Logging.Log;
import ch.zaldevel.pluspoints.Model.FileUploadResponse;
import ch.zaldevel.pluspoints.Model.Semester;
import ch.zaldevel.pluspoints.Model.SemesterCollection;
import ch.zaldevel.pluspoints.Repositories.AggregationCapableRepository;
import ch.zaldevel.pluspoints.Repositories.SemesterCollectionRepository;
import ch.zaldevel.pluspoints.Repositories.SemesterRepository;
import ch.zaldevel.pluspoints.Settings.MoreActivity;
import ch.zaldevel.pluspoints.Settings.SortingOrder;
import ch.zaldevel.pluspoints.Upload.JavaUploadHelper;
import ch.zaldevel.pluspoints.ViewModels.SemesterListViewModel;
import ch.zaldevel.pluspoints.databinding.ActivityMainBinding;

import com.flurry.android.FlurryAgent;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class MainActivity extends AverageBarActivity<SemesterCollection> implements ContextMenuCallback {
    /**
     * Request codes. onActivityResult tells import and new-semester results apart by them, while
     * edit results just reload.
     */
    private static final int NEW_SEMESTER_RETURN_VALUE = 1;
    private static final int EDIT_SEMESTER_RETURN_VALUE = 2;
    private static final int IMPORT_SEMESTER_RETURN_VALUE = 3;
    @Inject
    Wrapper wrapper;
    @Inject
    SemesterCollectionRepository semesterCollectionRepo;
    @Inject
    SemesterRepository semesterRepo;
    @Inject
    JavaUploadHelper uploadHelper;
    @Inject
    ViewModelProvider.Factory factory;
    @Inject
    SemesterListAdapter semesterListAdapter;

    /**
     * The activity keeps one instance for its whole life and never changes it. updateAverageBar
     * hands it to the collection repository, which computes the figures over all semesters.
     */
    private final SemesterCollection semesterCollection = new SemesterCollection();
    private SemesterListViewModel viewModel;
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a first launch the welcome screen replaces this one and the rest of onCreate is
        // skipped, so binding and viewModel stay null. onPostCreate and onResume check isFinishing
        // so they do not touch them.
        if (settings.isFirstTimeLaunch()) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
            return;
        }

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The view model survives configuration changes. Every list it posts goes to
        // refreshSemesters for as long as this activity lives.
        viewModel = ViewModelProviders.of(this, factory).get(SemesterListViewModel.class);
        viewModel.getSemesters().observe(this, semesters -> refreshSemesters(semesters));

        // Pulling down runs reloadSemesters, the same path used on resume, after results and after
        // a sorting change.
        initializeList(binding.semesterList, semesterListAdapter, binding.swipeRefresh, this::reloadSemesters);
        semesterListAdapter.setContextMenuCallback(this);
        binding.fab.setOnClickListener(view -> startNewSemesterActivity());

        // Problem files that could not be sent before are sent now
        wrapper.executeEndpointAsync("/webservice/problem/upload-all", new HashMap<>(),
                result -> uploadHelper.coreFileUploadFailedCallback(result, getApplicationContext()),
                FileUploadResponse.class);
    }

    private void reloadSemesters() {
        // Shows the spinner before the asynchronous reload. refreshSemesters hides it when the
        // view model posts the list.
        binding.swipeRefresh.setRefreshing(true);
        viewModel.reloadSemestersFromCore();
    }

    /**
     * Stops the spinner, replaces every row, then recomputes the bar over all semesters so it
     * matches the new list.
     */
    private void refreshSemesters(List<Semester> semesters) {
        binding.swipeRefresh.setRefreshing(false);
        semesterListAdapter.setItems(semesters);
        updateAverageBar(semesterCollection);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped after the first-launch redirect, when binding and viewModel were never set.
        if (!isFinishing()) {
            reloadSemesters();
        }
    }

    private void startNewSemesterActivity() {
        startActivityForResult(new Intent(this, NewSemesterActivity.class), NEW_SEMESTER_RETURN_VALUE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results change nothing and cause no reload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // An import passes the picked file's URI and the root view to the view model. This method
        // then returns without reloading.
        if (requestCode == IMPORT_SEMESTER_RETURN_VALUE && data != null && data.getData() != null) {
            viewModel.importSemester(data.getData(), binding.getRoot());
            return;
        }
        // A new semester named exactly "Hogwarts" also imports the demo semester from the cache
        // file. If that import throws an IOException, it is logged and the reload below still
        // runs.
        if (requestCode == NEW_SEMESTER_RETURN_VALUE && data != null
                && "Hogwarts".equals(data.getStringExtra("name"))) {
            try {
                viewModel.importSemesterFromCacheFile(binding.getRoot());
            } catch (IOException e) {
                Log.e("Unable to import the demo semester: " + e.getMessage());
            }
        }
        // Reached for new and edited semesters, with or without the demo import.
        reloadSemesters();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_new_semester:
                startNewSemesterActivity();
                return true;
            case R.id.action_import_semester:
                // Lets the user pick any openable file of any MIME type. The picked URI comes back
                // under IMPORT_SEMESTER_RETURN_VALUE.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(intent, IMPORT_SEMESTER_RETURN_VALUE);
                return true;
            case R.id.action_settings:
                FlurryAgent.logEvent("Opened More");
                startActivity(new Intent(this, MoreActivity.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onContextMenuItemClick(int index, int menuItemIndex) {
        // index is the row's position in the adapter, so the semester is taken from the list as
        // currently shown.
        Semester semester = semesterListAdapter.getItem(index);
        switch (menuItemIndex) {
            case 0:     // Edit semester
                Intent intent = new Intent(this, NewSemesterActivity.class);
                intent.putExtra("semester_id", semester.id());
                startActivityForResult(intent, EDIT_SEMESTER_RETURN_VALUE);
                break;
            case 1:     // Delete semester, the core deletes its subjects and exams with it
                // On success the row is removed locally and the bar recomputed, without a full
                // reload. On failure the list stays unchanged and only a log entry is written.
                if (semesterRepo.delete(semester)) {
                    semesterListAdapter.removeItem(semester);
                    updateAverageBar(semesterCollection);
                } else {
                    Log.e(String.format("Unable to delete semester: %s", semester.toString()));
                }
                break;
            case SemesterListAdapter.CONTEXT_MENU_ITEM_ID_EXPORT:
                // The view model gets both the semester and this activity. If it asks for the
                // storage permission, the answer comes to onRequestPermissionsResult, which calls
                // exportSemester without a semester.
                viewModel.checkedExportSemester(semester, this);
                break;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored here.
        if (requestCode != SemesterListViewModel.REQUEST_CODE_WRITE_EXTERNAL_STORAGE_PERMISSION) {
            return;
        }
        // An empty grantResults, which Android reports when the request is interrupted, counts as
        // a denial and shows the failure snackbar.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            viewModel.exportSemester(findViewById(android.R.id.content));
        } else {
            Snackbar.make(findViewById(android.R.id.content), R.string.export_message_failed, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    protected boolean onSortingTypeUpdated(SortingOrder sortingOrder) {
        // The order is saved before the reload so the reload already sorts by it. Returning true
        // marks the popup click as handled.
        settings.setSemesterSortingOrder(sortingOrder);
        reloadSemesters();
        return true;
    }

    @Override
    protected AggregationCapableRepository<SemesterCollection> getRepository() {
        return semesterCollectionRepo;
    }

    @Override
    AverageBar getAverageBar() {
        // Reads binding, so it only works once onCreate has got past the first-launch check.
        return binding.averagebarContainer.averageBar;
    }

    @Override
    int getPopUpMenuResId() {
        return R.menu.menu_sorting_semesters;
    }
}
