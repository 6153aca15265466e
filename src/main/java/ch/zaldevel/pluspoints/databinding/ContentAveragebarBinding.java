/*
 * Binds the content_averagebar layout, a ConstraintLayout root around one AverageBar view.
 * ActivitySemesterBinding.bind calls bind on its averagebar_container view, so the check here also
 * guards that outer binding; inflate offers a standalone path.
 */
package ch.zaldevel.pluspoints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.zaldevel.pluspoints.Components.AverageBar;
import ch.zaldevel.pluspoints.R;

public final class ContentAveragebarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AverageBar averageBar;

  private ContentAveragebarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AverageBar averageBar) {
    this.rootView = rootView;
    this.averageBar = averageBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAveragebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so that bind receives the layout root; attachToParent true then needs
   * a non-null parent for addView.
   */
  @NonNull
  public static ContentAveragebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_averagebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The average_bar id must resolve to an AverageBar. Any other view type with that id fails the
   * assignment with ClassCastException instead of reaching the null check below.
   */
  @NonNull
  public static ContentAveragebarBinding bind(@NonNull View rootView) {
    AverageBar averageBar = rootView.findViewById(R.id.average_bar);
    if (averageBar == null) {
      String missingId = "averageBar";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ContentAveragebarBinding((ConstraintLayout) rootView, averageBar);
  }
}
