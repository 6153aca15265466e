/*
 * Lists the subexams of one parent exam with an average bar, reusing the list, adapter and reload
 * logic of BaseExamListActivity. The parent id comes from the "parent_exam_id" extra and is loaded
 * into currentEntity through examRepo. When a subexam is added, NewExamActivity gets that id
 * together with an "is_subexam" flag. The dream-grade feature is hidden here both as a button and
 * as a menu entry.
 */
package ch.zaldevel.pluspoints;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import ch.zaldevel.pluspoints.Components.AverageBar;
import ch.zaldevel.pluspoints.Model.Exam;
import ch.zaldevel.pluspoints.Repositories.AggregationCapableRepository;
import ch.zaldevel.pluspoints.Repositories.ExamRepository;
import ch.zaldevel.pluspoints.Settings.MoreActivity;

import com.flurry.android.FlurryAgent;

import javax.inject.Inject;

public class SubexamsActivity extends BaseExamListActivity<Exam> {

    @Inject
    ExamRepository examRepo;

    private int parentExamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The button belongs to the shared average-bar layout. It is set to INVISIBLE rather than
        // GONE, so it still takes up its space.
        ImageView ivDreamgradeCalcButton = averageBarBinding.ivDreamgradeCalcButton;
        // A missing extra gives -1, which is passed unchanged to examFromCore and to any new
        // subexam.
        parentExamId = getIntent().getIntExtra("parent_exam_id", -1);
        currentEntity = examRepo.examFromCore(parentExamId);
        setTitle(currentEntity.name());

        initializeAddExamButton();
        ivDreamgradeCalcButton.setVisibility(View.INVISIBLE);
        reloadExams();
        // The average bar is filled once here from the loaded parent exam.
        updateAverageBar(currentEntity);
    }

    @Override
    public void startNewExamActivity() {
        Intent intent = new Intent(getApplicationContext(), NewExamActivity.class);
        intent.putExtra("is_subexam", true);
        intent.putExtra("parent_exam_id", parentExamId);
        // Subexams use request code 2, while SubjectActivity uses 1 for its exams.
        startActivityForResult(intent, 2);
    }

    private void startSettingsActivity() {
        startActivity(new Intent(this, MoreActivity.class));
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The inherited menu is inflated by super first; only then can the dream-grade entry be
        // removed from it.
        menu.removeItem(R.id.action_dreamgradecalc);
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
                startSettingsActivity();
                return true;
        }
        // Handled items end here, so the base class doesn't open their screens a second time.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected AggregationCapableRepository<Exam> getRepository() {
        return examRepo;
    }

    @Override
    AverageBar getAverageBar() {
        return binding.averagebarContainer.averageBar;
    }
}
