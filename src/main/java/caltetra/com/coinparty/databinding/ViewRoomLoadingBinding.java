/*
 * Binds the view_room_loading layout, a ConstraintLayout root holding a guideline, a background
 * image, a close icon, a progress bar and a description text. The inflate overloads inflate the
 * layout detached, attach it only on request, and then hand the root to bind. bind resolves each
 * child by ID in a fixed order and stops at the first one it cannot find, throwing instead of
 * returning a partial holder. After construction the object holds only final references and never
 * changes them.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class ViewRoomLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageViewLoadingBg;

  @NonNull
  public final ImageView ivLoadingClose;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final ConstraintLayout rlLoadingRoot;

  @NonNull
  public final TextView tvRoomDes;

  private ViewRoomLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineTop, @NonNull ImageView imageViewLoadingBg,
      @NonNull ImageView ivLoadingClose, @NonNull ProgressBar progressBarLoading,
      @NonNull ConstraintLayout rlLoadingRoot, @NonNull TextView tvRoomDes) {
    this.rootView = rootView;
    this.guidelineTop = guidelineTop;
    this.imageViewLoadingBg = imageViewLoadingBg;
    this.ivLoadingClose = ivLoadingClose;
    this.progressBarLoading = progressBarLoading;
    this.rlLoadingRoot = rlLoadingRoot;
    this.tvRoomDes = tvRoomDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so attaching happens only in the step below. A non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.view_room_loading, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomLoadingBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, in the order guideline_top, imageView_loading_bg,
    // iv_loading_close, progressBar_loading, tv_room_des. The exception names the first ID missing
    // in that order.
    int id;
    missingId: {
      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageView_loading_bg;
      ImageView imageViewLoadingBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLoadingBg == null) {
        break missingId;
      }

      id = R.id.iv_loading_close;
      ImageView ivLoadingClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingClose == null) {
        break missingId;
      }

      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      // rlLoadingRoot is the root itself, not a looked-up child, so it needs no null check. The
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rlLoadingRoot = (ConstraintLayout) rootView;

      id = R.id.tv_room_des;
      TextView tvRoomDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDes == null) {
        break missingId;
      }

      // rootView and rlLoadingRoot end up as the same ConstraintLayout instance, so getRoot() and
      // rlLoadingRoot are interchangeable.
      return new ViewRoomLoadingBinding((ConstraintLayout) rootView, guidelineTop,
          imageViewLoadingBg, ivLoadingClose, progressBarLoading, rlLoadingRoot, tvRoomDes);
    }
    // Only reached through a break, with id still set to the absent child. The numeric ID is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
