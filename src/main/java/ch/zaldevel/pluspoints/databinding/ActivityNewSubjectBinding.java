/*
 * Binds the activity_new_subject form: a ScrollView root holding name and weight text inputs,
 * their TextInputLayout wrappers, a SwitchMaterial toggle, and save and cancel buttons. A caller
 * inflates the layout or binds an existing root, and both routes reach bind. bind resolves the
 * seven children by resource ID one after another and builds the object only when all are present.
 * Otherwise it throws a NullPointerException naming the first field it could not find.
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

public final class ActivityNewSubjectBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextInputEditText etSubjectName;

  /**
   * The TextInputLayout around etSubjectName is bound separately, so layout-level calls from the
   * Material library act on this field rather than the edit text.
   */
  @NonNull
  public final TextInputLayout etSubjectNameLayout;

  @NonNull
  public final TextInputEditText etSubjectWeight;

  /**
   * This is the wrapper for etSubjectWeight. Each of the two inputs comes with its own layout
   * field.
   */
  @NonNull
  public final TextInputLayout etSubjectWeightLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final SwitchMaterial switchSubjectGradeCounts;

  private ActivityNewSubjectBinding(@NonNull ScrollView rootView, @NonNull Button cancelButton,
      @NonNull TextInputEditText etSubjectName, @NonNull TextInputLayout etSubjectNameLayout,
      @NonNull TextInputEditText etSubjectWeight, @NonNull TextInputLayout etSubjectWeightLayout,
      @NonNull Button saveButton, @NonNull SwitchMaterial switchSubjectGradeCounts) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.etSubjectName = etSubjectName;
    this.etSubjectNameLayout = etSubjectNameLayout;
    this.etSubjectWeight = etSubjectWeight;
    this.etSubjectWeightLayout = etSubjectWeightLayout;
    this.saveButton = saveButton;
    this.switchSubjectGradeCounts = switchSubjectGradeCounts;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets it supply the root's layout parameters
    // without attaching it. The root is added by hand below, so bind works on the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_new_subject, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is invoked on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSubjectBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // missingId is set before each findViewById call. When a view is absent, the break leaves
      // the block with that view's field name. For example, a missing et_subject_weight gives the
      // message Missing required view with ID: etSubjectWeight.
      missingId = "cancelButton";
      Button cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "etSubjectName";
      TextInputEditText etSubjectName = rootView.findViewById(R.id.et_subject_name);
      if (etSubjectName == null) {
        break missingId;
      }

      missingId = "etSubjectNameLayout";
      TextInputLayout etSubjectNameLayout = rootView.findViewById(R.id.et_subject_name_layout);
      if (etSubjectNameLayout == null) {
        break missingId;
      }

      missingId = "etSubjectWeight";
      TextInputEditText etSubjectWeight = rootView.findViewById(R.id.et_subject_weight);
      if (etSubjectWeight == null) {
        break missingId;
      }

      missingId = "etSubjectWeightLayout";
      TextInputLayout etSubjectWeightLayout = rootView.findViewById(R.id.et_subject_weight_layout);
      if (etSubjectWeightLayout == null) {
        break missingId;
      }

      missingId = "saveButton";
      Button saveButton = rootView.findViewById(R.id.save_button);
      if (saveButton == null) {
        break missingId;
      }

      missingId = "switchSubjectGradeCounts";
      // This is the last of the seven lookups. Reaching the constructor below means every earlier
      // one returned non-null.
      SwitchMaterial switchSubjectGradeCounts = rootView.findViewById(R.id.switch_subject_grade_counts);
      if (switchSubjectGradeCounts == null) {
        break missingId;
      }

      // The cast requires a ScrollView root. Any other type throws ClassCastException after all
      // lookups have already succeeded.
      return new ActivityNewSubjectBinding((ScrollView) rootView, cancelButton, etSubjectName,
          etSubjectNameLayout, etSubjectWeight, etSubjectWeightLayout, saveButton,
          switchSubjectGradeCounts);
    }
    // Thrown instead of returning null, so callers of inflate and bind always get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
