/*
 * Binds the views of the activity_main layout: a ConstraintLayout root holding an average bar, a
 * floating action button, a RecyclerView and a SwipeRefreshLayout. inflate builds the tree and
 * passes its root to bind, which resolves the four children in a fixed order and throws on the
 * first that is missing. The average bar is exposed through a nested ContentAveragebarBinding
 * rather than as a raw view.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding created from the averagebar_container view, so its own children are reached
   * through this object.
   */
  @NonNull
  public final ContentAveragebarBinding averagebarContainer;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView semesterList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentAveragebarBinding averagebarContainer,
      @NonNull FloatingActionButton fab, @NonNull RecyclerView semesterList,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.averagebarContainer = averagebarContainer;
    this.fab = fab;
    this.semesterList = semesterList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so that the root can get layout parameters from it, but attachment is
    // deferred to the check below so that bind sees the layout root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When this flag is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "averagebarContainer";
      View averagebarContainer = rootView.findViewById(R.id.averagebar_container);
      if (averagebarContainer == null) {
        break missingId;
      }
      // The nested bind runs as soon as its container is found, before fab, semesterList and
      // swipeRefresh are looked up. An exception from it therefore surfaces ahead of any missing
      // later view.
      ContentAveragebarBinding binding_averagebarContainer = ContentAveragebarBinding.bind(averagebarContainer);

      missingId = "fab";
      FloatingActionButton fab = rootView.findViewById(R.id.fab);
      if (fab == null) {
        break missingId;
      }

      missingId = "semesterList";
      RecyclerView semesterList = rootView.findViewById(R.id.semester_list);
      if (semesterList == null) {
        break missingId;
      }

      missingId = "swipeRefresh";
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The constructor arguments follow field order, not lookup order. The cast requires a
      // ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivityMainBinding((ConstraintLayout) rootView, binding_averagebarContainer, fab,
          semesterList, swipeRefresh);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
