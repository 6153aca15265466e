/*
 * Binds the activity_new_semester form: a LinearLayout root with a semester name input, its
 * TextInputLayout wrapper, and save and cancel buttons. inflate creates the view tree and forwards
 * its root to bind. bind checks the four children in alphabetical order of their field names and
 * throws at the first that is absent. Only a fully resolved set reaches the private constructor,
 * so no public field is null.
 */
package ch.zaldevel.pluspoints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.zaldevel.pluspoints.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityNewSemesterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextInputEditText etSemesterName;

  /**
   * The wrapping layout is held as its own field next to etSemesterName, so layout-level calls
   * such as setError go through this reference rather than the edit text.
   */
  @NonNull
  public final TextInputLayout etSemesterNameLayout;

  @NonNull
  public final Button saveButton;

  private ActivityNewSemesterBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull TextInputEditText etSemesterName,
      @NonNull TextInputLayout etSemesterNameLayout, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.etSemesterName = etSemesterName;
    this.etSemesterNameLayout = etSemesterNameLayout;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSemesterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSemesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. This lets the manual addView below decide attachment
    // and keeps the return value of inflate as the layout root.
    View root = inflater.inflate(R.layout.activity_new_semester, parent, false);
    // If this is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSemesterBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The name is assigned before each lookup so that a break reports the first absent view. For
      // example, a tree lacking et_semester_name_layout yields Missing required view with ID:
      // etSemesterNameLayout.
      missingId = "cancelButton";
      Button cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "etSemesterName";
      TextInputEditText etSemesterName = rootView.findViewById(R.id.et_semester_name);
      if (etSemesterName == null) {
        break missingId;
      }

      missingId = "etSemesterNameLayout";
      TextInputLayout etSemesterNameLayout = rootView.findViewById(R.id.et_semester_name_layout);
      if (etSemesterNameLayout == null) {
        break missingId;
      }

      missingId = "saveButton";
      Button saveButton = rootView.findViewById(R.id.save_button);
      if (saveButton == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when the root is a different view type.
      return new ActivityNewSemesterBinding((LinearLayout) rootView, cancelButton, etSemesterName,
          etSemesterNameLayout, saveButton);
    }
    // This is reached only by a break from the labeled block. A successful bind has already
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
