/*
 * Wraps the activity_licenses layout: a CoordinatorLayout root with a single FrameLayout child,
 * exposed as frameContainer. inflate creates the tree and hands its root to bind, which checks the
 * one ID before constructing.
 */
package ch.zaldevel.pluspoints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ch.zaldevel.pluspoints.R;

public final class ActivityLicensesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  private ActivityLicensesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLicensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLicensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent informs only the layout parameters. The root is attached by hand below when
    // requested, and a null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_licenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLicensesBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "frameContainer";
      FrameLayout frameContainer = rootView.findViewById(R.id.frame_container);
      if (frameContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a CoordinatorLayout.
      return new ActivityLicensesBinding((CoordinatorLayout) rootView, frameContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
