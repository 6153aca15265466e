/*
 * Binds the content_recommend layout: an ImageView, a TextView, and rate and share buttons under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds the four children by id in a fixed order and builds the binding only if all exist;
 * otherwise it throws a NullPointerException naming the first missing field.
 */
package ch.zaldevel.pluspoints.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ch.zaldevel.pluspoints.R;

public final class ContentRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button rateButton;

  @NonNull
  public final TextView recommendTextView;

  @NonNull
  public final Button shareButton;

  private ContentRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull Button rateButton,
      @NonNull TextView recommendTextView, @NonNull Button shareButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rateButton = rateButton;
    this.recommendTextView = recommendTextView;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so that inflate returns its own root, while parent still
   * supplies layout params. Attaching then uses addView, which requires a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static ContentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the missing-view NullPointerException, the final cast throws ClassCastException if the
   * root is not a ConstraintLayout.
   */
  @NonNull
  public static ContentRecommendBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String missingId;
    // Each failed check stores its field name and breaks to the shared throw. If rate_button and
    // share_button are both absent, the message ends in rateButton.
    missingId: {
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        missingId = "imageView";
        break missingId;
      }

      Button rateButton = rootView.findViewById(R.id.rate_button);
      if (rateButton == null) {
        missingId = "rateButton";
        break missingId;
      }

      // A view with this id that is not a TextView fails the typed assignment with
      // ClassCastException rather than returning null.
      TextView recommendTextView = rootView.findViewById(R.id.recommend_text_view);
      if (recommendTextView == null) {
        missingId = "recommendTextView";
        break missingId;
      }

      Button shareButton = rootView.findViewById(R.id.share_button);
      if (shareButton == null) {
        missingId = "shareButton";
        break missingId;
      }

      return new ContentRecommendBinding((ConstraintLayout) rootView, imageView, rateButton,
          recommendTextView, shareButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
