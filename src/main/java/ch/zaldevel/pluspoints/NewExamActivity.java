/*
 * Creates a new exam for a subject, or edits an existing one loaded by id, optionally as a subexam
 * under a parent exam. onCreate reads the intent extras and fills the form in edit mode before any
 * listener is attached, then wires up the date picker and the form listeners. Every change to a
 * text field or switch runs updateOrCreateExam, which validates the form, shows field errors, and
 * either updates the loaded exam in place or builds a new one. The save button runs that method
 * once more and passes the result to ExamRepository.store. The subexam switch also controls the
 * grade field, and turning it off on an existing exam can delete its subexams.
 */
package ch.zaldevel.pluspoints;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import ch.zaldevel.pluspoints.Logging.Log;
import ch.zaldevel.pluspoints.Model.Exam;
import ch.zaldevel.pluspoints.Repositories.ExamRepository;
import ch.zaldevel.pluspoints.databinding.ActivityNewExamBinding;

import com.flurry.android.FlurryAgent;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import dagger.android.support.DaggerAppCompatActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import javax.inject.Inject;

public class NewExamActivity extends DaggerAppCompatActivity {
  /**
   * SHORT style in the device locale. It only writes the visible date text; examDate holds the
   * value that is actually used.
   */
  private final DateFormat dateFormatter = SimpleDateFormat.getDateInstance(
      SimpleDateFormat.SHORT, Locale.getDefault());
  private boolean editMode = false;

  /**
   * Captured once when the activity is constructed, in epoch milliseconds. It is the default date
   * for a new exam and the day the picker preselects.
   */
  private final Long nowDate = new Date().getTime();
  /**
   * Set only through updateDateLabel, so the date label and this value always change together.
   */
  private Date examDate;
  /**
   * In edit mode this is the exam loaded in onCreate, changed in place on each valid form pass. In
   * create mode it is replaced by a new Exam on each valid pass, so it stays null until the form
   * first validates.
   */
  private Exam exam;
  private ActivityNewExamBinding binding;
  @Inject
  ExamRepository examRepo;
  /**
   * Both ids are -1 when the extra is absent. They are only passed into newly created exams.
   */
  private int subjectId;
  private int parentExamId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityNewExamBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    binding.etExamName.requestFocus();

    // The extras choose the mode. An exam_id other than -1 means edit; otherwise a new exam is
    // created under subject_id and parent_exam_id.
    Intent intent = getIntent();
    boolean isSubexam = intent.getBooleanExtra("is_subexam", false);
    subjectId = intent.getIntExtra("subject_id", -1);
    parentExamId = intent.getIntExtra("parent_exam_id", -1);
    int examId = intent.getIntExtra("exam_id", -1);
    if (examId != -1) {
      FlurryAgent.logEvent("Edit exam");
      editMode = true;
      exam = examRepo.examFromCore(examId);
      // Runs before configureUIElements, so setting the fields here fires no watcher and no
      // validation.
      fillFields(exam);
      setTitle(R.string.title_activity_edit_exam);
    } else {
      FlurryAgent.logEvent("Create new exam");
      updateDateLabel(nowDate);
    }

    configureCalendarOnDateClick();
    configureUIElements();

    // Runs after the listeners are attached. If the loaded exam had subexams, unchecking the
    // switch goes through the switch listener, which validates again and, in edit mode, asks
    // before deleting subexams.
    if (isSubexam) {
      deactivateSubexamElements();
    }
  }

  private void enableSaveButton(boolean enabled) {
    binding.saveButton.setEnabled(enabled);
  }

  /**
   * Rebuilds or updates exam from the form on every change, so the save button always reflects the
   * form's current validity.
   */
  private void validateInput() {
    boolean validated = updateOrCreateExam();
    enableSaveButton(validated);
  }

  private void configureUIElements() {
    // Sets the grade field from the switch state that fillFields left: "-" and disabled when
    // subexams are on, the stored grade in edit mode, or empty for a new exam.
    resetGrade(binding.switchExamSubgrades.isChecked());

    // Validates again instead of relying on the button state, then stores. If storing fails, the
    // activity stays open and shows a snackbar, so the input is kept.
    binding.saveButton.setOnClickListener(view -> {
      boolean validated = updateOrCreateExam();
      if (!validated) {
        return;
      }
      boolean stored = examRepo.store(exam);
      if (!stored) {
        Log.e(String.format("Storing of exam not successful: %s", exam.toString()));
        Snackbar.make(view, R.string.error_not_stored, Snackbar.LENGTH_LONG).show();
        return;
      }
      setResult(RESULT_OK);
      finish();
    });

    binding.cancelButton.setOnClickListener(view -> finish());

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

    binding.etExamName.addTextChangedListener(textWatcher);
    binding.etExamGrade.addTextChangedListener(textWatcher);
    // The date field is watched because updateDateLabel sets its text, so picking a date also
    // re-validates the form.
    binding.etExamDate.addTextChangedListener(textWatcher);
    binding.etExamWeight.addTextChangedListener(textWatcher);

    binding.switchExamGradeCounts.setOnCheckedChangeListener((buttonView, isChecked) -> {
      validateInput();
    });

    binding.switchExamSubgrades.setOnCheckedChangeListener((buttonView, isChecked) -> {
      binding.etExamGrade.setEnabled(!isChecked);
      binding.etExamGradeLayout.setEnabled(!isChecked);
      validateInput();

      // Turning subexams off for an existing exam asks first. Yes deletes its subexams and
      // restores its own grade. No re-checks the switch, which fires this listener again with
      // isChecked true and puts "-" back in the grade field.
      if (editMode && !isChecked)
        new MaterialAlertDialogBuilder(this)
            .setTitle(R.string.subexams_delete_alert_title)
            .setMessage(R.string.subexams_delete_alert_message)
            .setPositiveButton(R.string.subexams_delete_alert_yes, (dialog, which) -> {
              examRepo.deleteAllSubexams(exam);
              switchSubexamsMode(false);
            })
            .setNegativeButton(R.string.subexams_delete_alert_no,
                (dialog, which) -> binding.switchExamSubgrades.setChecked(true))
            .setIcon(R.drawable.ic_baseline_warning_24)
            .show();
      else
        switchSubexamsMode(isChecked);
    });
  }

  private void updateDateLabel(Date date) {
    binding.etExamDate.setText(dateFormatter.format(date));
    examDate = date;
  }

  private void updateDateLabel(Long date) {
    binding.etExamDate.setText(dateFormatter.format(date));
    examDate = new Date(date);
  }

  /**
   * In edit mode, the hasSubexams flag is cleared on the exam itself before the repository formats
   * its grade for the field.
   */
  private void resetGrade(boolean isChecked) {
    String grade;
    if (isChecked) {
      binding.etExamGrade.setEnabled(false);
      grade = "-";
    } else {
      binding.etExamGrade.setEnabled(true);
      if (editMode) {
        exam.setHasSubexams(false);
        grade = examRepo.getGrade(exam);
      } else {
        grade = "";
      }
    }
    binding.etExamGrade.setText(grade);
  }

  private void switchSubexamsMode(boolean isChecked) {
    resetGrade(isChecked);

    Map<String, String> optionMap = new HashMap<>();
    optionMap.put("value", String.valueOf(isChecked));
    FlurryAgent.logEvent("Change subgrades switch", optionMap);
  }

  private void configureCalendarOnDateClick() {
    MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
    // The picker works in UTC days: it shows and returns midnight UTC of the day
    builder.setSelection(nowDate + TimeZone.getDefault().getOffset(nowDate));
    builder.setTitleText(R.string.contentDescription_date);
    MaterialDatePicker<Long> picker = builder.build();

    // Subtracting the local offset turns the picked UTC midnight into local midnight of the same
    // day. In UTC+2, 00:00 UTC minus 2 h is 22:00 UTC the day before, which is 00:00 local.
    picker.addOnPositiveButtonClickListener(
        selection -> updateDateLabel(selection - TimeZone.getDefault().getOffset(selection)));

    // One picker is built per activity and reused on every tap of the date field.
    binding.etExamDate.setOnClickListener(
        view -> picker.show(getSupportFragmentManager(), picker.getTag()));
  }

  /**
   * Clears all field errors first, so only current problems are shown. Every check runs even after
   * one fails, so each bad field gets its own error. Returns false without touching exam if any
   * check fails.
   */
  private boolean updateOrCreateExam() {
    String name = Objects.requireNonNull(binding.etExamName.getText()).toString();
    boolean counts = binding.switchExamGradeCounts.isChecked();
    boolean subgrades = binding.switchExamSubgrades.isChecked();
    String weightInput = Objects.requireNonNull(binding.etExamWeight.getText()).toString();
    String gradeInput = Objects.requireNonNull(binding.etExamGrade.getText()).toString();

    boolean validated = true;

    binding.etExamNameLayout.setError(null);
    binding.etExamGradeLayout.setError(null);
    binding.etExamWeightLayout.setError(null);

    if (name.isEmpty()) {
      binding.etExamNameLayout.setError(getString(R.string.error_field_required));
      validated = false;
    }

    // With subexams on, the grade field holds "-" and is not checked at all.
    if (gradeInput.isEmpty() && !subgrades) {
      binding.etExamGradeLayout.setError(getString(R.string.error_field_required));
      validated = false;
    } else if (!subgrades && Double.isNaN(convertGradeStringToDouble(gradeInput))) {
      binding.etExamGradeLayout.setError(getString(R.string.error_input_disallowed));
      validated = false;
    }

    try {
      if (weightInput.isEmpty()) {
        binding.etExamWeightLayout.setError(getString(R.string.error_field_required));
        validated = false;
      } else if (Double.parseDouble(weightInput) <= 0) {
        binding.etExamWeightLayout.setError(getString(R.string.error_input_disallowed));
        validated = false;
      }
    } catch (NumberFormatException e) {
      binding.etExamWeightLayout.setError(getString(R.string.error_input_disallowed));
      validated = false;
    }

    if (!validated) {
      return false;
    }

    if (editMode) {
      exam.setName(name);
      exam.setCounted(counts);
      exam.setWeight(weightInput);
      // With subexams on, an edited exam keeps its previous grade, while a new exam gets 0.
      if (!subgrades) {
        exam.setGrade(convertGradeStringToDouble(gradeInput));
      }
      exam.setDate(examDate);
      exam.setHasSubexams(binding.switchExamSubgrades.isChecked());

    } else {
      double grade = !subgrades ? convertGradeStringToDouble(gradeInput) : 0;
      exam = new Exam(name,
          counts,
          weightInput,
          grade,
          examDate,
          subjectId,
          binding.switchExamSubgrades.isChecked(),
          parentExamId);
    }
    return true;
  }

  /**
   * Accepts a decimal comma, so "4,5" becomes 4.5. Unparseable input such as "4,5,0" (which
   * becomes "4.5.0") is logged and returns NaN, which the validation treats as disallowed.
   */
  private double convertGradeStringToDouble(String gradeInput) {
    double grade;
    try {
      grade = Double.parseDouble(gradeInput.replaceAll(",", "."));
    } catch (NumberFormatException e) {
      Log.e(String.format("Error parsing grade, no valid double: %s", gradeInput));
      Log.e(e.toString());
      grade = Double.NaN;
    }
    return grade;
  }

  /**
   * Copies a stored exam into the form. The grade text comes from the repository rather than from
   * the raw grade value.
   */
  private void fillFields(Exam selection) {
    binding.etExamName.setText(selection.name());
    updateDateLabel(selection.date());
    binding.etExamGrade.setText(examRepo.getGrade(selection));
    binding.switchExamGradeCounts.setChecked(selection.counts());
    binding.switchExamSubgrades.setChecked(selection.has_subexams());
    binding.etExamWeight.setText(selection.weight());
  }

  /**
   * A subexam cannot have subexams of its own: the switch is hidden but keeps its layout space,
   * and it is forced off.
   */
  private void deactivateSubexamElements() {
    binding.switchExamSubgrades.setVisibility(View.INVISIBLE);
    binding.switchExamSubgrades.setChecked(false);
  }
}
