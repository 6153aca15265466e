/*
 * Binds the contact_bugreport_info layout, exposing its single TextView beside the LinearLayout
 * root. inflate inflates the layout and hands the root to bind, which requires the textView child
 * and throws if it is absent.
 */
package ch.zaldevel.pluspoints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ch.zaldevel.pluspoints.R;

public final class ContactBugreportInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private ContactBugreportInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactBugreportInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflating with attachToRoot false keeps
   * the returned view as the layout root that bind searches.
   */
  @NonNull
  public static ContactBugreportInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_bugreport_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required child, no labeled block is needed, and the missing name is thrown
   * directly. A root that is not a LinearLayout fails the cast.
   */
  @NonNull
  public static ContactBugreportInfoBinding bind(@NonNull View rootView) {
    TextView textView = rootView.findViewById(R.id.textView);
    if (textView == null) {
      String missingId = "textView";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ContactBugreportInfoBinding((LinearLayout) rootView, textView);
  }
}
