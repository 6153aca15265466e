/*
 * Creates a subject in a semester or edits an existing one. onCreate chooses the mode from the
 * subject_id extra and, in edit mode, prefills the form before the listeners are attached. Changes
 * to the name or weight run updateOrCreateSubject, which validates, shows field errors, and
 * updates or rebuilds subject; the result enables or disables save. The save button validates once
 * more, then hands subject to SubjectRepository.store.
 */
package ch.zaldevel.pluspoints;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import ch.zaldevel.pluspoints.Logging.Log;
import ch.zaldevel.pluspoints.Model.Subject;
import ch.zaldevel.pluspoints.Repositories.SubjectRepository;
import ch.zaldevel.pluspoints.databinding.ActivityNewSubjectBinding;

import com.flurry.android.FlurryAgent;
import com.google.android.material.snackbar.Snackbar;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.Objects;

import javax.inject.Inject;

public class NewSubjectActivity extends DaggerAppCompatActivity {
  private Subject subject;
  private ActivityNewSubjectBinding binding;
  private boolean editMode = false;

  @Inject
  SubjectRepository subjectRepo;
  /**
   * -1 when the extra is absent. It is only used as the owner of a new subject.
   */
  private int semesterId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityNewSubjectBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    Intent intent = getIntent();
    semesterId = intent.getIntExtra("semester_id", -1);
    int subjectId = intent.getIntExtra("subject_id", -1);
    // A subject_id other than -1 means edit mode.
    if (subjectId != -1) {
      editMode = true;
      subject = subjectRepo.subjectFromCore(subjectId);
      // Runs before the watchers are attached, so prefilling triggers no validation.
      fillFields(subject);
      setTitle(R.string.title_activity_edit_subject);
    } else {
      FlurryAgent.logEvent("Create new subject");
    }

    configureUIElements();
  }

  private void configureUIElements() {
    binding.cancelButton.setOnClickListener(view -> finish());
    // Validation runs again on save, so the current switch state is read even though toggling it
    // triggers nothing. A failed store keeps the activity open with a snackbar.
    binding.saveButton.setOnClickListener(view -> {
      boolean validated = updateOrCreateSubject();
      if (!validated) {
        return;
      }
      boolean stored = subjectRepo.store(subject);
      if (!stored) {
        Log.e(String.format("Storing of subject not successful: %s", subject.toString()));
        Snackbar.make(view, R.string.error_not_stored, Snackbar.LENGTH_LONG).show();
        return;
      }
      setResult(RESULT_OK);
      finish();
    });

    TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        validateInput();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };

    // The grade-counts switch has no listener; its state is read at the next validation, at the
    // latest on save.
    binding.etSubjectName.addTextChangedListener(textWatcher);
    binding.etSubjectWeight.addTextChangedListener(textWatcher);
  }

  private void validateInput() {
    boolean validated = updateOrCreateSubject();
    binding.saveButton.setEnabled(validated);
  }

  /**
   * Clears both field errors, then checks the name and the weight. The weight must parse as a
   * positive number, so "0", "-2" and "x" are rejected, but the text, not the number, is stored.
   * Returns false without touching subject when invalid; otherwise it updates the loaded subject
   * in place or replaces it with a new one for semesterId.
   */
  private boolean updateOrCreateSubject() {

    String name = Objects.requireNonNull(binding.etSubjectName.getText()).toString();
    String weight = Objects.requireNonNull(binding.etSubjectWeight.getText()).toString();
    boolean counts = binding.switchSubjectGradeCounts.isChecked();

    boolean validated = true;

    binding.etSubjectNameLayout.setError(null);
    binding.etSubjectWeightLayout.setError(null);

    if (name.isEmpty()) {
      binding.etSubjectNameLayout.setError(getString(R.string.error_field_required));
      validated = false;
    }

    if (weight.isEmpty()) {
      binding.etSubjectWeightLayout.setError(getString(R.string.error_field_required));
      validated = false;
    }

    try {
      if (weight.isEmpty()) {
        binding.etSubjectWeightLayout.setError(getString(R.string.error_field_required));
        validated = false;
      } else if (Double.parseDouble(weight) <= 0) {
        binding.etSubjectWeightLayout.setError(getString(R.string.error_input_disallowed));
        validated = false;
      }
    } catch (NumberFormatException e) {
      binding.etSubjectWeightLayout.setError(getString(R.string.error_input_disallowed));
      validated = false;
    }

    if (!validated) {
      return false;
    }

    if (editMode) {
      subject.setName(name);
      subject.setWeight(weight);
      subject.setCounted(counts);
    } else {
      subject = new Subject(name, counts, weight, semesterId);
    }
    return true;
  }

  /**
   * Copies the stored name, counts flag and weight text into the form.
   */
  private void fillFields(Subject subject) {
    binding.etSubjectName.setText(subject.name());
    binding.switchSubjectGradeCounts.setChecked(subject.counts());
    binding.etSubjectWeight.setText(subject.weight());
  }
}
