/*
 * Binds the exam_list_item layout under a LinearLayout root. It holds two ImageViews for a list
 * icon and a weight icon, and four TextViews for an exam's date, grade, name and weight. The
 * inflate overloads inflate the layout and delegate to bind, which resolves all six children by id
 * before constructing anything. The first one missing aborts with a NullPointerException naming
 * its field, so every field of a returned binding is set.
 */
package ch.zaldevel.pluspoints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.zaldevel.pluspoints.R;

public final class ExamListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView listIcon;

  @NonNull
  public final TextView tvExamDate;

  @NonNull
  public final TextView tvExamGrade;

  @NonNull
  public final TextView tvExamName;

  @NonNull
  public final TextView tvExamWeight;

  @NonNull
  public final ImageView weightIcon;

  private ExamListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView listIcon,
      @NonNull TextView tvExamDate, @NonNull TextView tvExamGrade, @NonNull TextView tvExamName,
      @NonNull TextView tvExamWeight, @NonNull ImageView weightIcon) {
    this.rootView = rootView;
    this.listIcon = listIcon;
    this.tvExamDate = tvExamDate;
    this.tvExamGrade = tvExamGrade;
    this.tvExamName = tvExamName;
    this.tvExamWeight = tvExamWeight;
    this.weightIcon = weightIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes inflate return the item's own root for bind to search,
   * while parent, if given, supplies its layout params. Only attachToParent true adds the root to
   * parent, which must then be non-null.
   */
  @NonNull
  public static ExamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exam_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; the cast happens after all lookups, so a wrong root type
   * throws ClassCastException only once every child is found.
   */
  @NonNull
  public static ExamListItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Checks follow declaration order and stop at the first gap. For a root lacking tv_exam_grade
    // and weight_icon, the message ends in tvExamGrade.
    missingId: {
      ImageView listIcon = rootView.findViewById(R.id.list_icon);
      if (listIcon == null) {
        missingId = "listIcon";
        break missingId;
      }

      TextView tvExamDate = rootView.findViewById(R.id.tv_exam_date);
      if (tvExamDate == null) {
        missingId = "tvExamDate";
        break missingId;
      }

      TextView tvExamGrade = rootView.findViewById(R.id.tv_exam_grade);
      if (tvExamGrade == null) {
        missingId = "tvExamGrade";
        break missingId;
      }

      TextView tvExamName = rootView.findViewById(R.id.tv_exam_name);
      if (tvExamName == null) {
        missingId = "tvExamName";
        break missingId;
      }

      TextView tvExamWeight = rootView.findViewById(R.id.tv_exam_weight);
      if (tvExamWeight == null) {
        missingId = "tvExamWeight";
        break missingId;
      }

      // A view with this id that is not an ImageView throws ClassCastException at this assignment
      // instead of reaching the null check.
      ImageView weightIcon = rootView.findViewById(R.id.weight_icon);
      if (weightIcon == null) {
        missingId = "weightIcon";
        break missingId;
      }

      return new ExamListItemBinding((LinearLayout) rootView, listIcon, tvExamDate, tvExamGrade,
          tvExamName, tvExamWeight, weightIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
