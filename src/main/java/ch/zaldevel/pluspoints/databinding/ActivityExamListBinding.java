/*
 * Binds the views of the activity_exam_list layout, whose ConstraintLayout root holds an average
 * bar, a RecyclerView, a floating action button and a SwipeRefreshLayout. Both inflate overloads
 * lead into bind, which finds each child by ID in a fixed order and throws on the first one that
 * is absent. The average bar is not exposed as a raw view. It is wrapped in a nested
 * ContentAveragebarBinding, so callers reach its children through averagebarContainer.
 */
package ch.zaldevel.pluspoints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ch.zaldevel.pluspoints.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityExamListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with ID averagebar_container, not that view itself.
   */
  @NonNull
  public final ContentAveragebarBinding averagebarContainer;

  @NonNull
  public final RecyclerView examList;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityExamListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentAveragebarBinding averagebarContainer, @NonNull RecyclerView examList,
      @NonNull FloatingActionButton fab, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.averagebarContainer = averagebarContainer;
    this.examList = examList;
    this.fab = fab;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that the optional addView below controls
    // attachment, and bind gets the layout root in either case. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "averagebarContainer";
      // The included root is first found as a plain View and checked for null, then handed to
      // ContentAveragebarBinding.bind. That call runs before the remaining lookups, so any
      // exception it throws propagates before examList, fab or swipeRefresh are checked.
      View averagebarContainer = rootView.findViewById(R.id.averagebar_container);
      if (averagebarContainer == null) {
        break missingId;
      }
      ContentAveragebarBinding binding_averagebarContainer = ContentAveragebarBinding.bind(averagebarContainer);

      missingId = "examList";
      RecyclerView examList = rootView.findViewById(R.id.exam_list);
      if (examList == null) {
        break missingId;
      }

      missingId = "fab";
      FloatingActionButton fab = rootView.findViewById(R.id.fab);
      if (fab == null) {
        break missingId;
      }

      missingId = "swipeRefresh";
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new ActivityExamListBinding((ConstraintLayout) rootView,
          binding_averagebarContainer, examList, fab, swipeRefresh);
    }
    // This is reached only through a break, and the message names the first missing field. For
    // example, it reads Missing required view with ID: fab when R.id.fab is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
