/*
 * Binds the dialog_push_guide_new layout, resolving two Guidelines, an image and three text views
 * by ID so that callers get them as non-null fields. inflate creates the tree and hands its root
 * to bind. bind either builds the binding through the private constructor or throws a
 * NullPointerException naming the first absent ID.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class DialogPushGuideNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideTop;

  @NonNull
  public final ImageView imgBaseTop;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView txtTip;

  /**
   * Reached only from bind, once all six lookups returned views.
   */
  private DialogPushGuideNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideStart, @NonNull Guideline guideTop, @NonNull ImageView imgBaseTop,
      @NonNull TextView tvLeft, @NonNull TextView tvRight, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.guideStart = guideStart;
    this.guideTop = guideTop;
    this.imgBaseTop = imgBaseTop;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushGuideNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so root is the inflated layout root. attachToParent then adds it
   * to parent, which must be non-null in that case.
   */
  @NonNull
  public static DialogPushGuideNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_push_guide_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushGuideNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource ID.
    int id;
    missingId: {
      // Guidelines are looked up like any other view. If guide_start is missing, the block exits
      // at once with id unchanged, before guide_top or the text views are tried.
      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.guide_top;
      Guideline guideTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTop == null) {
        break missingId;
      }

      id = R.id.img_base_top;
      ImageView imgBaseTop = ViewBindings.findChildViewById(rootView, id);
      if (imgBaseTop == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a root that is not a ConstraintLayout shows up as a
      // ClassCastException rather than the missing-ID error.
      return new DialogPushGuideNewBinding((ConstraintLayout) rootView, guideStart, guideTop,
          imgBaseTop, tvLeft, tvRight, txtTip);
    }
    // Converts the failing ID to its resource name for the message; for example, it gives the name
    // of txt_tip when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
