/*
 * Binds the settings_disclaimer layout, which exposes no child views, so the binding only wraps
 * the LinearLayout root. inflate inflates the layout and passes its root to bind.
 */
package ch.zaldevel.pluspoints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.zaldevel.pluspoints.R;

public final class SettingsDisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private SettingsDisclaimerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so that bind gets the layout root; attachToParent true requires a
   * non-null parent for addView.
   */
  @NonNull
  public static SettingsDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no children to look up, a null root is caught by an explicit test that throws
   * NullPointerException with the message rootView. A root of another type fails the LinearLayout
   * cast.
   */
  @NonNull
  public static SettingsDisclaimerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SettingsDisclaimerBinding((LinearLayout) rootView);
  }
}
