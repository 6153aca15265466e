/*
 * Exposes the TabLayout and ViewPager of the activity_more layout under a LinearLayout root. bind
 * looks up settings_tab_layout and then settings_view_pager, and stops at the first one that is
 * absent. Only when both exist does it construct the object, so the two public fields are never
 * null after construction.
 */
package ch.zaldevel.pluspoints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import ch.zaldevel.pluspoints.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout settingsTabLayout;

  @NonNull
  public final ViewPager settingsViewPager;

  private ActivityMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout settingsTabLayout, @NonNull ViewPager settingsViewPager) {
    this.rootView = rootView;
    this.settingsTabLayout = settingsTabLayout;
    this.settingsViewPager = settingsViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind always receives it. It is attached afterwards
    // only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups run in this order. If both views are missing, the exception names only
      // settingsTabLayout.
      missingId = "settingsTabLayout";
      TabLayout settingsTabLayout = rootView.findViewById(R.id.settings_tab_layout);
      if (settingsTabLayout == null) {
        break missingId;
      }

      missingId = "settingsViewPager";
      ViewPager settingsViewPager = rootView.findViewById(R.id.settings_view_pager);
      if (settingsViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound root is a LinearLayout.
      return new ActivityMoreBinding((LinearLayout) rootView, settingsTabLayout, settingsViewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
