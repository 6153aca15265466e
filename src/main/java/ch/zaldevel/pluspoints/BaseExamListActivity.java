/*
 * Base of the screens that list exams (a subject's exams, an exam's subexams): the list with its
 * swipe-to-refresh, the average bar of currentEntity, the add button, the options menu and the
 * context menu to edit or delete an exam. Subclasses load currentEntity and say how a new exam
 * is started.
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

import ch.zaldevel.pluspoints.ListAdapters.ContextMenuCallback;
import ch.zaldevel.pluspoints.ListAdapters.ExamListAdapter;
import ch.zaldevel.pluspoints.Logging.Log;
import ch.zaldevel.pluspoints.Model.Exam;
import ch.zaldevel.pluspoints.Model.Subject;
import ch.zaldevel.pluspoints.Repositories.ExamRepository;
import ch.zaldevel.pluspoints.Settings.MoreActivity;
import ch.zaldevel.pluspoints.Settings.SortingOrder;
import ch.zaldevel.pluspoints.ViewModels.ExamListViewModel;
import ch.zaldevel.pluspoints.databinding.ActivityExamListBinding;
import ch.zaldevel.pluspoints.databinding.AverageBarBinding;

import com.flurry.android.FlurryAgent;

import java.util.List;

import javax.inject.Inject;

/**
 * T is the entity whose exams are listed. reloadExams treats any currentEntity that is not a
 * Subject as an Exam, so the cast there only succeeds for those two types.
 */
public abstract class BaseExamListActivity<T> extends AverageBarActivity<T> implements ContextMenuCallback {
    /**
     * Request code for the edit screen. onActivityResult reloads on any OK result without checking
     * which code it came with.
     */
    private static final int EDIT_EXAM_RETURN_VALUE = 3;
    @Inject
    ExamListAdapter examListAdapter;
    @Inject
    ViewModelProvider.Factory factory;
    @Inject
    ExamRepository examRepo;

    protected ActivityExamListBinding binding;
    protected AverageBarBinding averageBarBinding;
    /**
     * The subclass must set this before the first onResume, because reloadExams, refreshExams and
     * the delete path all read it.
     */
    protected T currentEntity;
    private ExamListViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityExamListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The average bar sits in an included layout, so it gets its own binding built from that
        // view.
        averageBarBinding = AverageBarBinding.bind(binding.averagebarContainer.averageBar);

        // The view model outlives configuration changes. Its exam list is observed for this
        // activity's lifetime, so every reload ends in refreshExams.
        viewModel = ViewModelProviders.of(this, factory).get(ExamListViewModel.class);
        viewModel.getExams().observe(this, exams -> refreshExams(exams));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        // Pulling down runs reloadExams, the same path used on resume, after an OK result and
        // after a sorting change.
        initializeList(binding.examList, examListAdapter, binding.swipeRefresh, this::reloadExams);
        examListAdapter.setContextMenuCallback(this);
    }

    /**
     * The floating button stays without a listener until a subclass calls this.
     */
    protected void initializeAddExamButton() {
        binding.fab.setOnClickListener(view -> startNewExamActivity());
    }

    public abstract void startNewExamActivity();

    protected void reloadExams() {
        // Shows the spinner before the asynchronous reload. refreshExams hides it again once the
        // view model posts the new list.
        binding.swipeRefresh.setRefreshing(true);
        // A Subject reloads its exams. Anything else is cast to Exam, and the core reloads the
        // exams under that exam.
        if (currentEntity instanceof Subject) {
            viewModel.reloadExamsFromCore((Subject) currentEntity);
        } else {
            viewModel.reloadExamsFromCore((Exam) currentEntity);
        }
    }

    /**
     * Runs for each list the view model emits. It stops the spinner, replaces every row, then
     * recomputes the bar so the figures match the new rows.
     */
    private void refreshExams(List<Exam> exams) {
        binding.swipeRefresh.setRefreshing(false);
        examListAdapter.setItems(exams);
        updateAverageBar(currentEntity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made in screens started from here, including
        // ones opened without a result.
        reloadExams();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results reload. A cancelled edit or new exam leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            reloadExams();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exam_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_new_exam:
                startNewExamActivity();
                return true;
            case R.id.action_settings:
                FlurryAgent.logEvent("Opened More");
                startActivity(new Intent(this, MoreActivity.class));
                return true;
        }
        // Items this screen does not handle, such as the home button, fall through to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onContextMenuItemClick(int index, int menuItemIndex) {
        // index is the row's position in the adapter, so the exam is taken from the list as
        // currently shown.
        Exam exam = examListAdapter.getItem(index);
        switch (menuItemIndex) {
            case 0:     // Edit exam
                Intent intent = new Intent(this, NewExamActivity.class);
                intent.putExtra("exam_id", exam.id());
                startActivityForResult(intent, EDIT_EXAM_RETURN_VALUE);
                break;
            case 1:     // Delete exam, the core deletes its subexams with it
                // On success the row is removed locally and the bar recomputed, without a full
                // reload. On failure the list stays unchanged and only a log entry is written.
                if (examRepo.delete(exam)) {
                    examListAdapter.removeItem(exam);
                    updateAverageBar(currentEntity);
                } else {
                    Log.e(String.format("Unable to delete exam: %s", exam.toString()));
                }
                break;
        }
        return true;
    }

    @Override
    protected boolean onSortingTypeUpdated(SortingOrder sortingOrder) {
        // The order is saved before the reload so the reload already sorts by it. Returning true
        // marks the popup click as handled.
        settings.setExamSortingOrder(sortingOrder);
        reloadExams();
        return true;
    }

    @Override
    int getPopUpMenuResId() {
        return R.menu.menu_sorting_exams;
    }
}
