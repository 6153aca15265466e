/*
 * Dream grade: for the subject of the "subject_id" extra, the wanted average and the weight of the
 * next exam give the grade that exam needs.
 */
package ch.zaldevel.pluspoints;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import ch.zaldevel.pluspoints.Repositories.SubjectRepository;
import ch.zaldevel.pluspoints.databinding.ActivityDreamGradeBinding;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.Objects;

import javax.inject.Inject;

/**
 * Recomputes the result on every keystroke in either input, so the screen has no calculate button.
 */
public class DreamGradeActivity extends DaggerAppCompatActivity {
    @Inject
    SubjectRepository subjectRepo;
    private ActivityDreamGradeBinding binding;
    private int subjectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDreamGradeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Becomes -1 when the extra is missing. The value is passed to the repository as is.
        subjectId = getIntent().getIntExtra("subject_id", -1);

        // One watcher serves both fields, so editing either the grade or the weight recomputes the
        // result. Only onTextChanged does any work.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculateDreamGrade();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        binding.etDreamgrade.addTextChangedListener(textWatcher);
        binding.etDreamgradeWeight.addTextChangedListener(textWatcher);
    }

    private void calculateDreamGrade() {
        // Commas become dots so both decimal separators parse, e.g. "4,5" reads as 4.5.
        String grade = Objects.requireNonNull(binding.etDreamgrade.getText()).toString().replace(',', '.');
        String weight = Objects.requireNonNull(binding.etDreamgradeWeight.getText()).toString().replace(',', '.');
        try {
            // This parse only validates the weight, which goes on as a string. An empty or
            // non-numeric weight or grade throws here or below and lands in the catch, which
            // clears the result.
            Double.parseDouble(weight);
            binding.tvRequiredGradeRes.setText(subjectRepo.calculateDreamgrade(subjectId, Double.parseDouble(grade), weight));
        } catch (NumberFormatException e) {
            binding.tvRequiredGradeRes.setText("");
        }
    }
}
