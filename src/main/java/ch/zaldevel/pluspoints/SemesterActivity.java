/*
 * Shows the subjects of one semester in a swipe-to-refresh list with an average bar, and lets the
 * user add, edit, delete and re-sort them. The semester comes from the "semester_id" intent extra
 * and is loaded through semesterRepo in onCreate. Every reload goes through reloadSubjects, which
 * turns on the refresh spinner and asks SubjectListViewModel to load. The LiveData observer then
 * lands in refreshSubjects, which stops the spinner, fills the adapter and recomputes the average
 * bar. Creating and editing happen in NewSubjectActivity, and an OK result from it triggers
 * another reload.
 */
package ch.zaldevel.pluspoints;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ch.zaldevel.pluspoints.Components.AverageBar;
import ch.zaldevel.pluspoints.ListAdapters.ContextMenuCallback;
import ch.zaldevel.pluspoints.ListAdapters.SubjectListAdapter;
import ch.zaldevel.pluspoints.Logging.Log;
import ch.zaldevel.pluspoints.Model.Semester;
import ch.zaldevel.pluspoints.Model.Subject;
import ch.zaldevel.pluspoints.Repositories.AggregationCapableRepository;
import ch.zaldevel.pluspoints.Repositories.SemesterRepository;
import ch.zaldevel.pluspoints.Repositories.SubjectRepository;
import ch.zaldevel.pluspoints.Settings.MoreActivity;
import ch.zaldevel.pluspoints.Settings.SortingOrder;
import ch.zaldevel.pluspoints.ViewModels.SubjectListViewModel;
import ch.zaldevel.pluspoints.databinding.ActivitySemesterBinding;

import com.flurry.android.FlurryAgent;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SemesterActivity extends AverageBarActivity<Semester> implements ContextMenuCallback {
    /**
     * Request codes for startActivityForResult; onActivityResult accepts only these two, and both
     * lead to the same reload.
     */
    private static final int NEW_SUBJECT_RETURN_VALUE = 1;
    private static final int EDIT_SUBJECT_RETURN_VALUE = 2;
    @Inject
    SemesterRepository semesterRepo;
    @Inject
    SubjectRepository subjectRepo;
    @Inject
    ViewModelProvider.Factory factory;
    @Inject
    SubjectListAdapter subjectListAdapter;
    /**
     * Loaded once in onCreate and then used as the key for every reload, every average-bar update
     * and every new-subject intent.
     */
    private Semester semester;
    private SubjectListViewModel viewModel;
    private ActivitySemesterBinding binding;
    private AverageBar averageBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the average bar, the list, the swipe layout and the fab
        // are read from it below.
        binding = ActivitySemesterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        averageBar = binding.averagebarContainer.averageBar;
        viewModel = ViewModelProviders.of(this, factory).get(SubjectListViewModel.class);
        // The observer is registered before the first reloadSubjects call, so the first loaded
        // list is sure to reach refreshSubjects.
        viewModel.getSubjects().observe(this, subjects -> refreshSubjects(subjects));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        // A missing extra gives -1, which is passed unchanged to semesterFromCore.
        int semesterId = getIntent().getIntExtra("semester_id", -1);
        semester = semesterRepo.semesterFromCore(semesterId);
        this.setTitle(semester.name());
        initializeSubjectRecyclerView();
        initializeAddSubjectButton();
        reloadSubjects();
    }

    private void initializeSubjectRecyclerView() {
        RecyclerView recyclerView = binding.subjectList;
        // Long presses on rows come back through onContextMenuItemClick, because this activity is
        // set as the adapter's callback two lines below.
        registerForContextMenu(recyclerView);
        recyclerView.setAdapter(subjectListAdapter);
        subjectListAdapter.setContextMenuCallback(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation()));
        // Pulling the list down runs the same reload path as onCreate and onResume.
        binding.swipeRefresh.setOnRefreshListener(() -> reloadSubjects());
    }

    private void initializeAddSubjectButton() {
        binding.fab.setOnClickListener(view -> {
            startNewSubjectActivity();
        });
    }

    /**
     * The spinner is switched on here and only switched off in refreshSubjects, so it stays
     * visible until the view model publishes a list.
     */
    private void reloadSubjects() {
        binding.swipeRefresh.setRefreshing(true);
        viewModel.reloadSubjects(semester);
    }

    private void refreshSubjects(List<Subject> data) {
        binding.swipeRefresh.setRefreshing(false);
        subjectListAdapter.setItems(data);
        // The average is recomputed after every list update so that it never shows figures from an
        // older list.
        updateAverageBar(semester);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the front, so the list reflects changes made
        // while another screen was in front.
        reloadSubjects();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a known request code reloads; a cancelled child screen or an unknown
        // code is only logged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case NEW_SUBJECT_RETURN_VALUE:
                case EDIT_SUBJECT_RETURN_VALUE:
                    reloadSubjects();
                    break;
                default:
                    Log.e(String.format(Locale.getDefault(),
                            "Unknown requestCode for NewSubjectActivity: %d", requestCode));
            }
        } else {
            Log.w(String.format(Locale.getDefault(),
                    "resultCode from NewSubjectActivity not OK: %d", resultCode));
        }
    }

    @Override
    protected boolean onSortingTypeUpdated(SortingOrder sortingOrder) {
        // The new order is saved to settings before the reload; returning true marks the change as
        // handled.
        settings.setSubjectSortingOrder(sortingOrder);
        reloadSubjects();
        return true;
    }

    @Override
    protected AggregationCapableRepository<Semester> getRepository() {
        return semesterRepo;
    }

    @Override
    AverageBar getAverageBar() {
        return averageBar;
    }

    /**
     * Used after a delete, where the adapter is changed locally instead of being reloaded.
     */
    private void updateAverageBar() {
        super.updateAverageBar(semester);
    }

    private void startNewSubjectActivity() {
        Intent intent = new Intent(getApplicationContext(), NewSubjectActivity.class);
        // NewSubjectActivity gets the semester id under the same "semester_id" key this activity
        // reads.
        intent.putExtra("semester_id", semester.id());
        startActivityForResult(intent, NEW_SUBJECT_RETURN_VALUE);
    }

    private void startSettingsActivity() {
        startActivity(new Intent(this, MoreActivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_semester, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including the two handled here, is also passed to
        // super.onOptionsItemSelected, whose answer is returned.
        switch (item.getItemId()) {
            case R.id.action_new_subject:
                startNewSubjectActivity();
                break;
            case R.id.action_settings:
                FlurryAgent.logEvent("Opened More");
                startSettingsActivity();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onContextMenuItemClick(int index, int menuItemIndex) {
        // index is handed straight to the adapter's getItem to find the subject.
        Subject subject = subjectListAdapter.getItem(index);
        // Action 0 opens NewSubjectActivity with "subject_id" for editing and action 1 deletes the
        // subject. Any other action id does nothing but still returns true.
        switch (menuItemIndex) {
            case 0:     // Edit subject
                Intent intent = new Intent(this, NewSubjectActivity.class);
                intent.putExtra("subject_id", subject.id());
                startActivityForResult(intent, EDIT_SUBJECT_RETURN_VALUE);
                break;
            case 1:    // Delete Subject
                // Only a successful delete removes the row and recomputes the average locally,
                // without a full reload. A failed delete leaves the list as it was and is only
                // logged.
                if (subjectRepo.delete(subject)) {
                    subjectListAdapter.removeItem(subject);
                    updateAverageBar();
                } else {
                    Log.e(String.format("Unable to delete subject: %s", subject.toString()));
                }
                break;
        }
        return true;
    }

    @Override
    int getPopUpMenuResId() {
        return R.menu.menu_sorting_subjects;
    }
}
