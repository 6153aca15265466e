/*
 * Binds the activity_welcome layout: a ViewPager, two LinearLayouts for the dots and the bottom
 * bar, a divider view, and next and skip buttons, all kept as final fields under a RelativeLayout
 * root. Either inflate overload inflates the layout and hands its root to bind. bind resolves
 * every required child by id and throws before anything is constructed if one is absent, so
 * callers can use the fields without null checks.
 */
package ch.zaldevel.pluspoints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import ch.zaldevel.pluspoints.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull Button btnNext, @NonNull Button btnSkip,
      @NonNull View divider, @NonNull LinearLayout layoutDots, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.divider = divider;
    this.layoutDots = layoutDots;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed so the inflated root gets parent-derived layout params, while attachToRoot
   * stays false so that inflate returns that root itself, which is the tree bind must search.
   * addView then attaches it. With attachToParent true, parent must be non-null.
   */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; otherwise the final cast throws ClassCastException, but
   * only after all six lookups have succeeded.
   */
  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // The labeled block lets each failed lookup record its field name and jump to the single
    // throw. For example, a layout lacking both btn_skip and view_pager reports btnSkip, because
    // that check comes earlier.
    missingId: {
      LinearLayout bottomContainer = rootView.findViewById(R.id.bottom_container);
      if (bottomContainer == null) {
        missingId = "bottomContainer";
        break missingId;
      }

      Button btnNext = rootView.findViewById(R.id.btn_next);
      if (btnNext == null) {
        missingId = "btnNext";
        break missingId;
      }

      Button btnSkip = rootView.findViewById(R.id.btn_skip);
      if (btnSkip == null) {
        missingId = "btnSkip";
        break missingId;
      }

      // This field is typed as plain View, so any widget carrying the divider id passes this
      // check.
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }

      LinearLayout layoutDots = rootView.findViewById(R.id.layoutDots);
      if (layoutDots == null) {
        missingId = "layoutDots";
        break missingId;
      }

      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }

      return new ActivityWelcomeBinding((RelativeLayout) rootView, bottomContainer, btnNext, btnSkip,
          divider, layoutDots, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
