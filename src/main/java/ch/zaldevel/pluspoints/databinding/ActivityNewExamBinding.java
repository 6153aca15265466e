/*
 * Binds the form in the activity_new_exam layout. This is a ScrollView root containing name,
 * weight, grade and date text inputs, TextInputLayout wrappers for the first three, two
 * SwitchMaterial toggles, and save and cancel buttons. Callers inflate the layout or bind an
 * existing root. In both cases bind resolves all eleven child views by resource ID in alphabetical
 * field order and constructs the object only when every lookup succeeds. The date input has no
 * matching layout field, unlike name, weight and grade.
 */
package ch.zaldevel.pluspoints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.zaldevel.pluspoints.R;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityNewExamBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextInputEditText etExamDate;

  @NonNull
  public final TextInputEditText etExamGrade;

  /**
   * The TextInputLayout is bound as a field separate from etExamGrade. Layout-level calls from the
   * Material library, such as setError, are made on this object rather than on the edit text.
   */
  @NonNull
  public final TextInputLayout etExamGradeLayout;

  @NonNull
  public final TextInputEditText etExamName;

  @NonNull
  public final TextInputLayout etExamNameLayout;

  @NonNull
  public final TextInputEditText etExamWeight;

  @NonNull
  public final TextInputLayout etExamWeightLayout;

  @NonNull
  public final Button saveButton;

  /**
   * Both switches are SwitchMaterial. If the view with this ID is another kind of view, the typed
   * assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final SwitchMaterial switchExamGradeCounts;

  @NonNull
  public final SwitchMaterial switchExamSubgrades;

  private ActivityNewExamBinding(@NonNull ScrollView rootView, @NonNull Button cancelButton,
      @NonNull TextInputEditText etExamDate, @NonNull TextInputEditText etExamGrade,
      @NonNull TextInputLayout etExamGradeLayout, @NonNull TextInputEditText etExamName,
      @NonNull TextInputLayout etExamNameLayout, @NonNull TextInputEditText etExamWeight,
      @NonNull TextInputLayout etExamWeightLayout, @NonNull Button saveButton,
      @NonNull SwitchMaterial switchExamGradeCounts, @NonNull SwitchMaterial switchExamSubgrades) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.etExamDate = etExamDate;
    this.etExamGrade = etExamGrade;
    this.etExamGradeLayout = etExamGradeLayout;
    this.etExamName = etExamName;
    this.etExamNameLayout = etExamNameLayout;
    this.etExamWeight = etExamWeight;
    this.etExamWeightLayout = etExamWeightLayout;
    this.saveButton = saveButton;
    this.switchExamGradeCounts = switchExamGradeCounts;
    this.switchExamSubgrades = switchExamSubgrades;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. The optional addView below handles
    // attachment, so bind receives the form's own root, and a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.activity_new_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewExamBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // missingId is updated before every lookup, so the label break below always reports the view
      // being searched when it was not found. If cancel_button exists but et_exam_date does not,
      // the exception reads Missing required view with ID: etExamDate. Later views are not
      // checked.
      missingId = "cancelButton";
      Button cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "etExamDate";
      TextInputEditText etExamDate = rootView.findViewById(R.id.et_exam_date);
      if (etExamDate == null) {
        break missingId;
      }

      missingId = "etExamGrade";
      TextInputEditText etExamGrade = rootView.findViewById(R.id.et_exam_grade);
      if (etExamGrade == null) {
        break missingId;
      }

      missingId = "etExamGradeLayout";
      // Each edit text is looked up before its wrapping layout. The reported name therefore shows
      // which of the pair was absent.
      TextInputLayout etExamGradeLayout = rootView.findViewById(R.id.et_exam_grade_layout);
      if (etExamGradeLayout == null) {
        break missingId;
      }

      missingId = "etExamName";
      TextInputEditText etExamName = rootView.findViewById(R.id.et_exam_name);
      if (etExamName == null) {
        break missingId;
      }

      missingId = "etExamNameLayout";
      TextInputLayout etExamNameLayout = rootView.findViewById(R.id.et_exam_name_layout);
      if (etExamNameLayout == null) {
        break missingId;
      }

      missingId = "etExamWeight";
      TextInputEditText etExamWeight = rootView.findViewById(R.id.et_exam_weight);
      if (etExamWeight == null) {
        break missingId;
      }

      missingId = "etExamWeightLayout";
      TextInputLayout etExamWeightLayout = rootView.findViewById(R.id.et_exam_weight_layout);
      if (etExamWeightLayout == null) {
        break missingId;
      }

      missingId = "saveButton";
      Button saveButton = rootView.findViewById(R.id.save_button);
      if (saveButton == null) {
        break missingId;
      }

      missingId = "switchExamGradeCounts";
      SwitchMaterial switchExamGradeCounts = rootView.findViewById(R.id.switch_exam_grade_counts);
      if (switchExamGradeCounts == null) {
        break missingId;
      }

      missingId = "switchExamSubgrades";
      SwitchMaterial switchExamSubgrades = rootView.findViewById(R.id.switch_exam_subgrades);
      if (switchExamSubgrades == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The cast requires a ScrollView
      // root and throws ClassCastException for any other root type.
      return new ActivityNewExamBinding((ScrollView) rootView, cancelButton, etExamDate, etExamGrade,
          etExamGradeLayout, etExamName, etExamNameLayout, etExamWeight, etExamWeightLayout,
          saveButton, switchExamGradeCounts, switchExamSubgrades);
    }
    // A NullPointerException is thrown rather than returning null, so inflate and bind never
    // return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
