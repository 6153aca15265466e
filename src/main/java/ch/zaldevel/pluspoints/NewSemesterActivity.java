/*
 * Creates a semester or renames an existing one. onCreate picks the mode from the semester_id
 * extra and, in edit mode, prefills the name before attaching listeners. Every change to the name
 * runs updateOrCreateSemester, which applies the name and enables save only when the name is not
 * empty. The save button stores that semester and returns its name to the caller.
 */
package ch.zaldevel.pluspoints;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import ch.zaldevel.pluspoints.Logging.Log;
import ch.zaldevel.pluspoints.Model.Semester;
import ch.zaldevel.pluspoints.Repositories.SemesterRepository;
import ch.zaldevel.pluspoints.databinding.ActivityNewSemesterBinding;

import com.flurry.android.FlurryAgent;
import com.google.android.material.snackbar.Snackbar;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.Objects;

import javax.inject.Inject;

public class NewSemesterActivity extends DaggerAppCompatActivity {

  /**
   * Built or updated by the name watcher; save uses whatever this last holds.
   */
  private Semester semester;

  private boolean editMode = false;
  @Inject
  SemesterRepository semesterRepo;
  private ActivityNewSemesterBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityNewSemesterBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setTitle(R.string.title_activity_new_semester);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    Intent intent = getIntent();
    // A missing extra or -1 means create mode.
    int semesterId = intent.getIntExtra("semester_id", -1);
    if (semesterId != -1) {
      editMode = true;
      semester = semesterRepo.semesterFromCore(semesterId);
      // Runs before the watcher is attached, so prefilling the name triggers no update.
      fillFields(semester);
      setTitle(R.string.title_activity_edit_semester);
    } else {
      FlurryAgent.logEvent("Create new semester");
    }

    configureUIElements();
  }

  private void configureUIElements() {
    binding.cancelButton.setOnClickListener(view -> finish());

    // Save does not validate again. It relies on the watcher having disabled the button when the
    // name is empty.
    binding.saveButton.setOnClickListener(view -> {
      // A semester named "Hogwarts" is returned to the caller but never stored
      if (!semester.name().equals("Hogwarts")) {
        boolean stored = semesterRepo.store(semester);
        if (!stored) {
          Log.e(String.format("Storing of semester not successful: %s", semester.toString()));
          Snackbar.make(view, R.string.error_not_stored, Snackbar.LENGTH_LONG).show();
          return;
        }
      }
      // The result carries the saved name in the "name" extra.
      Intent returnIntent = new Intent(this, NewSemesterActivity.class);
      returnIntent.putExtra("name", semester.name());
      setResult(RESULT_OK, returnIntent);
      finish();
    });

    binding.etSemesterName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        binding.saveButton.setEnabled(updateOrCreateSemester());
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  /**
   * The name is copied into the semester even when it is empty; only the returned flag and the
   * field error mark it invalid. In create mode, each keystroke replaces semester with a new
   * instance.
   */
  private boolean updateOrCreateSemester() {
    boolean validated = true;
    String name = Objects.requireNonNull(binding.etSemesterName.getText()).toString();

    binding.etSemesterNameLayout.setError(null);

    if (name.isEmpty()) {
      binding.etSemesterNameLayout.setError(getString(R.string.error_field_required));
      validated = false;
    }

    if (editMode) {
      semester.setName(name);
    } else {
      semester = new Semester(name);
    }
    return validated;
  }

  private void fillFields(Semester semester) {
    binding.etSemesterName.setText(semester.name());
  }
}
