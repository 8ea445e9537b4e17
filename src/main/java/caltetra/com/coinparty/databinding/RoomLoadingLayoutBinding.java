/*
 * Holds typed references to the twelve child views of the room_loading_layout resource, whose root
 * must be a ConstraintLayout. Both inflate overloads delegate to bind, which looks up each
 * required id in a fixed order and only then calls the private constructor. As a result, every
 * field of a returned instance is non-null. A missing id ends in a NullPointerException naming the
 * first absent view.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.user.guide.PushGuideShadowLayout;

public final class RoomLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found under the root, distinct from rootView, which is the layout's
   * outermost view.
   */
  @NonNull
  public final ConstraintLayout cytPushGuide;

  @NonNull
  public final Guideline guideProgress;

  @NonNull
  public final ImageView imgPushGuide;

  @NonNull
  public final TextView ivBottomTip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final TextView ivTopTip;

  @NonNull
  public final LinearLayout llHandDown;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final ProgressBar progressGroup;

  @NonNull
  public final PushGuideShadowLayout shadowLayout;

  @NonNull
  public final TextView tvRoomDes;

  /**
   * Private and unchecked; bind is its only caller and passes views it has already null-checked.
   */
  private RoomLoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cytPushGuide, @NonNull Guideline guideProgress,
      @NonNull ImageView imgPushGuide, @NonNull TextView ivBottomTip, @NonNull ImageView ivClose,
      @NonNull ImageView ivHand, @NonNull TextView ivTopTip, @NonNull LinearLayout llHandDown,
      @NonNull ProgressBar progressBarLoading, @NonNull ProgressBar progressGroup,
      @NonNull PushGuideShadowLayout shadowLayout, @NonNull TextView tvRoomDes) {
    this.rootView = rootView;
    this.cytPushGuide = cytPushGuide;
    this.guideProgress = guideProgress;
    this.imgPushGuide = imgPushGuide;
    this.ivBottomTip = ivBottomTip;
    this.ivClose = ivClose;
    this.ivHand = ivHand;
    this.ivTopTip = ivTopTip;
    this.llHandDown = llHandDown;
    this.progressBarLoading = progressBarLoading;
    this.progressGroup = progressGroup;
    this.shadowLayout = shadowLayout;
    this.tvRoomDes = tvRoomDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root rather than parent; parent, when
    // given, only supplies layout params. Attachment follows by hand, so a non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.room_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws while root is already inside parent.
    return bind(root);
  }

  /**
   * rootView must be the root of room_loading_layout. It is cast to ConstraintLayout only after
   * every lookup succeeds, so a root of the wrong type fails with ClassCastException.
   */
  @NonNull
  public static RoomLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just tried. The
    // error therefore names the first absent id in this order; for example, cyt_push_guide is
    // reported before tv_room_des.
    missingId: {
      id = R.id.cyt_push_guide;
      ConstraintLayout cytPushGuide = ViewBindings.findChildViewById(rootView, id);
      if (cytPushGuide == null) {
        break missingId;
      }

      id = R.id.guide_progress;
      Guideline guideProgress = ViewBindings.findChildViewById(rootView, id);
      if (guideProgress == null) {
        break missingId;
      }

      id = R.id.img_push_guide;
      ImageView imgPushGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgPushGuide == null) {
        break missingId;
      }

      id = R.id.iv_bottom_tip;
      TextView ivBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTip == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_top_tip;
      TextView ivTopTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTip == null) {
        break missingId;
      }

      id = R.id.ll_hand_down;
      LinearLayout llHandDown = ViewBindings.findChildViewById(rootView, id);
      if (llHandDown == null) {
        break missingId;
      }

      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.progress_group;
      ProgressBar progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      PushGuideShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_room_des;
      TextView tvRoomDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomDes == null) {
        break missingId;
      }

      return new RoomLoadingLayoutBinding((ConstraintLayout) rootView, cytPushGuide, guideProgress,
          imgPushGuide, ivBottomTip, ivClose, ivHand, ivTopTip, llHandDown, progressBarLoading,
          progressGroup, shadowLayout, tvRoomDes);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
