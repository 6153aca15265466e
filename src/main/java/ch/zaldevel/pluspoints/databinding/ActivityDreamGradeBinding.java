/*
 * Holds typed references to the views of the activity_dream_grade layout: a ScrollView root with
 * two text input fields and two text views. A caller either inflates the layout with one of the
 * inflate overloads or passes an already inflated root to bind. Both paths end in bind, which
 * looks up each child by resource ID and builds the object only when all four are found. The
 * fields are final and set once in the private constructor, so they reflect the view tree as it
 * was when bind ran.
 */
package ch.zaldevel.pluspoints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.zaldevel.pluspoints.R;

import com.google.android.material.textfield.TextInputEditText;

public final class ActivityDreamGradeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextInputEditText etDreamgrade;

  @NonNull
  public final TextInputEditText etDreamgradeWeight;

  @NonNull
  public final TextView tvRequiredGrade;

  @NonNull
  public final TextView tvRequiredGradeRes;

  private ActivityDreamGradeBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText etDreamgrade, @NonNull TextInputEditText etDreamgradeWeight,
      @NonNull TextView tvRequiredGrade, @NonNull TextView tvRequiredGradeRes) {
    this.rootView = rootView;
    this.etDreamgrade = etDreamgrade;
    this.etDreamgradeWeight = etDreamgradeWeight;
    this.tvRequiredGrade = tvRequiredGrade;
    this.tvRequiredGradeRes = tvRequiredGradeRes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDreamGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDreamGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so that it can supply layout parameters for
    // the root without adding it. Adding is done by hand below, which means bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_dream_grade, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDreamGradeBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step stores the field name in missingId before its lookup, so a break out of this
    // labeled block carries the name of the first view not found. For example, with no
    // et_dreamgrade_weight in the tree the message ends in etDreamgradeWeight.
    missingId: {
      missingId = "etDreamgrade";
      TextInputEditText etDreamgrade = rootView.findViewById(R.id.et_dreamgrade);
      if (etDreamgrade == null) {
        break missingId;
      }

      missingId = "etDreamgradeWeight";
      TextInputEditText etDreamgradeWeight = rootView.findViewById(R.id.et_dreamgrade_weight);
      if (etDreamgradeWeight == null) {
        break missingId;
      }

      missingId = "tvRequiredGrade";
      TextView tvRequiredGrade = rootView.findViewById(R.id.tv_required_grade);
      if (tvRequiredGrade == null) {
        break missingId;
      }

      missingId = "tvRequiredGradeRes";
      TextView tvRequiredGradeRes = rootView.findViewById(R.id.tv_required_grade_res);
      if (tvRequiredGradeRes == null) {
        break missingId;
      }

      // The root is cast to ScrollView, so a root of any other type throws ClassCastException even
      // when all four children exist.
      return new ActivityDreamGradeBinding((ScrollView) rootView, etDreamgrade, etDreamgradeWeight,
          tvRequiredGrade, tvRequiredGradeRes);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
