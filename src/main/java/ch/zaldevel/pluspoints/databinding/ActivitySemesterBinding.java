/*
 * Holds typed references to the views of the activity_semester layout: a nested average-bar
 * binding, a floating action button, a RecyclerView and a SwipeRefreshLayout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each required child by id
 * and wraps the averagebar_container view in its own ContentAveragebarBinding. It throws as soon
 * as any child is absent, so a returned binding never holds a null field.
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

public final class ActivitySemesterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding rather than a raw view, and its own bind has already required an
   * average_bar child inside the container.
   */
  @NonNull
  public final ContentAveragebarBinding averagebarContainer;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView subjectList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivitySemesterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentAveragebarBinding averagebarContainer, @NonNull FloatingActionButton fab,
      @NonNull RecyclerView subjectList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.averagebarContainer = averagebarContainer;
    this.fab = fab;
    this.subjectList = subjectList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySemesterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false even when attaching, so inflate returns the
   * layout's own root rather than parent, and bind searches the right tree. Passing parent still
   * gives the root parent-based layout params. When attachToParent is true, parent must be
   * non-null or addView throws.
   */
  @NonNull
  public static ActivitySemesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_semester, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, otherwise the cast in the constructor call throws
   * ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static ActivitySemesterBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Checks run in field order and stop at the first absent view; with both fab and swipe_refresh
    // missing, the message names only fab.
    missingId: {
      View averagebarContainer = rootView.findViewById(R.id.averagebar_container);
      if (averagebarContainer == null) {
        missingId = "averagebarContainer";
        break missingId;
      }
      // If the container lacks an average_bar child, this call throws its own exception before fab
      // is checked.
      ContentAveragebarBinding binding_averagebarContainer = ContentAveragebarBinding.bind(averagebarContainer);

      FloatingActionButton fab = rootView.findViewById(R.id.fab);
      if (fab == null) {
        missingId = "fab";
        break missingId;
      }

      RecyclerView subjectList = rootView.findViewById(R.id.subject_list);
      if (subjectList == null) {
        missingId = "subjectList";
        break missingId;
      }

      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
      if (swipeRefresh == null) {
        missingId = "swipeRefresh";
        break missingId;
      }

      return new ActivitySemesterBinding((ConstraintLayout) rootView, binding_averagebarContainer,
          fab, subjectList, swipeRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
