/*
 * Lists the exams of one subject with an average bar, on top of the list, adapter and reload logic
 * of BaseExamListActivity. The subject id comes from the "subject_id" extra, is loaded into
 * currentEntity through subjectRepo, and is forwarded to NewExamActivity to add an exam and to
 * DreamGradeActivity. Unlike SubexamsActivity, the dream-grade button is shown here and wired to a
 * click handler, and a change of sorting order is stored as the exam order before reloading.
 */
package ch.zaldevel.pluspoints;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import ch.zaldevel.pluspoints.Components.AverageBar;
import ch.zaldevel.pluspoints.Model.Subject;
import ch.zaldevel.pluspoints.Repositories.AggregationCapableRepository;
import ch.zaldevel.pluspoints.Repositories.SubjectRepository;
import ch.zaldevel.pluspoints.Settings.SortingOrder;

import javax.inject.Inject;

public class SubjectActivity extends BaseExamListActivity<Subject> {
    @Inject
    SubjectRepository subjectRepo;

    /**
     * Stays -1 until onCreate reads the extra; a missing extra leaves it -1, and that value is
     * then forwarded to both child screens.
     */
    private int subjectId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        subjectId = getIntent().getIntExtra("subject_id", -1);
        ImageView ivDreamgradeCalcButton = averageBarBinding.ivDreamgradeCalcButton;
        currentEntity = subjectRepo.subjectFromCore(subjectId);
        // The title comes from the "subject_name" extra, not from the loaded subject, so it
        // depends on the caller supplying that extra.
        setTitle(this.getIntent().getStringExtra("subject_name"));

        initializeAddExamButton();
        // The shared button is made visible here because SubexamsActivity hides the same view.
        ivDreamgradeCalcButton.setVisibility(View.VISIBLE);
        initializeDreamgradeCalcButton();
        reloadExams();
    }

    private void initializeDreamgradeCalcButton() {
        averageBarBinding.ivDreamgradeCalcButton.setOnClickListener(view -> {
            startDreamGradeCalcActivity();
        });
    }


    private void startDreamGradeCalcActivity() {
        Intent intent = new Intent(getApplicationContext(), DreamGradeActivity.class);
        intent.putExtra("subject_id", subjectId);
        startActivity(intent);
    }

    @Override
    public void startNewExamActivity() {
        Intent intent = new Intent(getApplicationContext(), NewExamActivity.class);
        intent.putExtra("subject_id", subjectId);
        // Exams of a subject use request code 1, and subexams use 2.
        startActivityForResult(intent, 1);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_dreamgradecalc:
                startDreamGradeCalcActivity();
                // Handled completely here: returns true without passing the item to super.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected boolean onSortingTypeUpdated(SortingOrder sortingOrder) {
        // The order is saved as the exam sorting order, then the list is reloaded; returning true
        // marks the change as handled.
        settings.setExamSortingOrder(sortingOrder);
        reloadExams();
        return true;
    }

    @Override
    protected AggregationCapableRepository<Subject> getRepository() {
        return subjectRepo;
    }

    @Override
    AverageBar getAverageBar() {
        return binding.averagebarContainer.averageBar;
    }
}
