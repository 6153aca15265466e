/*
 * Binds the views of the subject list row layout. inflate creates the row and hands it to bind,
 * which looks up four text views by id and keeps them with the root in final fields. Callers reach
 * the text views through the public fields and the row through getRoot.
 */
package ch.zaldevel.pluspoints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.zaldevel.pluspoints.R;

public final class SubjectListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExamCount;

  @NonNull
  public final TextView tvSubjectAvg;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvSubjectWeight;

  private SubjectListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvExamCount,
      @NonNull TextView tvSubjectAvg, @NonNull TextView tvSubjectName,
      @NonNull TextView tvSubjectWeight) {
    this.rootView = rootView;
    this.tvExamCount = tvExamCount;
    this.tvSubjectAvg = tvSubjectAvg;
    this.tvSubjectName = tvSubjectName;
    this.tvSubjectWeight = tvSubjectWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes, because it has
    // nothing to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root itself comes back, not the parent. The parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.subject_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectListItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its own name, so breaking out of the labelled block leaves the
    // first absent view's name in missingId. Reaching the return means all four views were found.
    missingId: {
      missingId = "tvExamCount";
      TextView tvExamCount = rootView.findViewById(R.id.tv_exam_count);
      if (tvExamCount == null) {
        break missingId;
      }

      missingId = "tvSubjectAvg";
      TextView tvSubjectAvg = rootView.findViewById(R.id.tv_subject_avg);
      if (tvSubjectAvg == null) {
        break missingId;
      }

      missingId = "tvSubjectName";
      TextView tvSubjectName = rootView.findViewById(R.id.tv_subject_name);
      if (tvSubjectName == null) {
        break missingId;
      }

      missingId = "tvSubjectWeight";
      TextView tvSubjectWeight = rootView.findViewById(R.id.tv_subject_weight);
      if (tvSubjectWeight == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast fails.
      return new SubjectListItemBinding((LinearLayout) rootView, tvExamCount, tvSubjectAvg,
          tvSubjectName, tvSubjectWeight);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
