/*
 * Binds the average_bar layout. Its LinearLayout root contains another LinearLayout named
 * averageBar, large and small TextViews, a container, a divider and two ImageView buttons. The
 * inflate overloads inflate the layout and delegate to bind, which collects the seven children by
 * id in declaration order. The binding is constructed only when all seven are present; the first
 * absent one ends the search with a NullPointerException naming its field. getRoot returns the
 * outer root, which is a different object from the averageBar field.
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

public final class AverageBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout averageBar;

  @NonNull
  public final TextView averageBarLargeText;

  @NonNull
  public final TextView averageBarSmallText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivDreamgradeCalcButton;

  @NonNull
  public final ImageView sortingButton;

  private AverageBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout averageBar,
      @NonNull TextView averageBarLargeText, @NonNull TextView averageBarSmallText,
      @NonNull LinearLayout container, @NonNull View divider,
      @NonNull ImageView ivDreamgradeCalcButton, @NonNull ImageView sortingButton) {
    this.rootView = rootView;
    this.averageBar = averageBar;
    this.averageBarLargeText = averageBarLargeText;
    this.averageBarSmallText = averageBarSmallText;
    this.container = container;
    this.divider = divider;
    this.ivDreamgradeCalcButton = ivDreamgradeCalcButton;
    this.sortingButton = sortingButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AverageBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the returned view is the layout root that bind expects.
   * Attaching is done afterwards with addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static AverageBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.average_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only at the end, so a wrong root type shows up as
   * ClassCastException after every child was found.
   */
  @NonNull
  public static AverageBarBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // The seven checks run in a fixed order, and the first failure wins. A root missing both
    // container and sorting_button produces a message ending in container, and sortingButton is
    // never looked up.
    missingId: {
      LinearLayout averageBar = rootView.findViewById(R.id.average_bar);
      if (averageBar == null) {
        missingId = "averageBar";
        break missingId;
      }

      TextView averageBarLargeText = rootView.findViewById(R.id.average_bar_large_text);
      if (averageBarLargeText == null) {
        missingId = "averageBarLargeText";
        break missingId;
      }

      TextView averageBarSmallText = rootView.findViewById(R.id.average_bar_small_text);
      if (averageBarSmallText == null) {
        missingId = "averageBarSmallText";
        break missingId;
      }

      LinearLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        missingId = "container";
        break missingId;
      }

      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }

      // findViewById takes its return type from the variable, so a view with this id that is not
      // an ImageView throws ClassCastException here instead of producing null.
      ImageView ivDreamgradeCalcButton = rootView.findViewById(R.id.iv_dreamgrade_calc_button);
      if (ivDreamgradeCalcButton == null) {
        missingId = "ivDreamgradeCalcButton";
        break missingId;
      }

      ImageView sortingButton = rootView.findViewById(R.id.sorting_button);
      if (sortingButton == null) {
        missingId = "sortingButton";
        break missingId;
      }

      return new AverageBarBinding((LinearLayout) rootView, averageBar, averageBarLargeText,
          averageBarSmallText, container, divider, ivDreamgradeCalcButton, sortingButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
