/*
 * Binds the header_list_item layout, exposing its one TextView, headerTitle, beside the
 * LinearLayout root. inflate inflates the layout and passes the root to bind, which requires the
 * header_title child and throws if it is absent.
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

public final class HeaderListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTitle;

  private HeaderListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the returned view is the layout root bind needs. If attachToParent is
   * true, parent must be non-null for addView.
   */
  @NonNull
  public static HeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single required child, the name is thrown inline instead of through a labeled block. A
   * root that is not a LinearLayout fails the cast.
   */
  @NonNull
  public static HeaderListItemBinding bind(@NonNull View rootView) {
    TextView headerTitle = rootView.findViewById(R.id.header_title);
    if (headerTitle == null) {
      String missingId = "headerTitle";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new HeaderListItemBinding((LinearLayout) rootView, headerTitle);
  }
}
