/*
 * Binds the semester_list_item layout under a LinearLayout root. It holds an inner info container,
 * an icon ImageView, and three TextViews for the average, the name and the subject count. The
 * inflate overloads inflate the layout and hand its root to bind, which looks up the five children
 * by id in a fixed order. bind constructs the binding only when all five are present and otherwise
 * throws a NullPointerException naming the first absent field.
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

public final class SemesterListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemInfoContainer;

  @NonNull
  public final ImageView ivSemesterListIcon;

  @NonNull
  public final TextView tvSemesterAvg;

  @NonNull
  public final TextView tvSemesterName;

  @NonNull
  public final TextView tvSemesterSubjectCount;

  private SemesterListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemInfoContainer, @NonNull ImageView ivSemesterListIcon,
      @NonNull TextView tvSemesterAvg, @NonNull TextView tvSemesterName,
      @NonNull TextView tvSemesterSubjectCount) {
    this.rootView = rootView;
    this.itemInfoContainer = itemInfoContainer;
    this.ivSemesterListIcon = ivSemesterListIcon;
    this.tvSemesterAvg = tvSemesterAvg;
    this.tvSemesterName = tvSemesterName;
    this.tvSemesterSubjectCount = tvSemesterSubjectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SemesterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so that inflate returns its own root, and parent only
   * contributes layout params. Attachment is a separate addView step that needs a non-null parent
   * when attachToParent is true.
   */
  @NonNull
  public static SemesterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.semester_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout at the end, so an unexpected root type throws
   * ClassCastException after all children have been found.
   */
  @NonNull
  public static SemesterListItemBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // The first failed lookup records its name and breaks to the single throw. If
    // item_info_container and tv_semester_avg are both absent, only itemInfoContainer is reported.
    missingId: {
      // itemInfoContainer is a LinearLayout found inside the LinearLayout root, and the two are
      // distinct objects in the binding.
      LinearLayout itemInfoContainer = rootView.findViewById(R.id.item_info_container);
      if (itemInfoContainer == null) {
        missingId = "itemInfoContainer";
        break missingId;
      }

      ImageView ivSemesterListIcon = rootView.findViewById(R.id.iv_semester_list_icon);
      if (ivSemesterListIcon == null) {
        missingId = "ivSemesterListIcon";
        break missingId;
      }

      TextView tvSemesterAvg = rootView.findViewById(R.id.tv_semester_avg);
      if (tvSemesterAvg == null) {
        missingId = "tvSemesterAvg";
        break missingId;
      }

      TextView tvSemesterName = rootView.findViewById(R.id.tv_semester_name);
      if (tvSemesterName == null) {
        missingId = "tvSemesterName";
        break missingId;
      }

      TextView tvSemesterSubjectCount = rootView.findViewById(R.id.tv_semester_subject_count);
      if (tvSemesterSubjectCount == null) {
        missingId = "tvSemesterSubjectCount";
        break missingId;
      }

      return new SemesterListItemBinding((LinearLayout) rootView, itemInfoContainer,
          ivSemesterListIcon, tvSemesterAvg, tvSemesterName, tvSemesterSubjectCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
