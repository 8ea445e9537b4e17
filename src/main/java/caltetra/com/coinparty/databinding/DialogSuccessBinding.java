/*
 * Inflates or binds the success dialog layout and keeps typed references to its ConstraintLayout
 * root and fifteen child views, so callers need no repeated lookups. Both inflate overloads end in
 * bind. bind resolves every child by id before the private constructor runs, so a returned
 * instance never holds a missing view. All references are final and point into the one view tree
 * given to bind. A layout that lacks any listed id, or whose root is not a ConstraintLayout, fails
 * when bound rather than later at first use.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class DialogSuccessBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the return type to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once by the constructor and, since bind rejects every null lookup,
   * stays non-null for the binding's lifetime.
   */
  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final View guideContent;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView ivBgTitle;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivWings;

  @NonNull
  public final LinearLayout lytCasinoCoin;

  @NonNull
  public final LinearLayout lytGuideNoReward;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvTipNoReward;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCasinoCoin;

  @NonNull
  public final FrameLayout viewPos;

  /**
   * Private so that every instance comes through bind, which has already null-checked each
   * argument.
   */
  private DialogSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flContent, @NonNull View guideContent,
      @NonNull ImageView imageViewClose, @NonNull ImageView ivBgTitle, @NonNull ImageView ivCenter,
      @NonNull ImageView ivLight, @NonNull ImageView ivWings, @NonNull LinearLayout lytCasinoCoin,
      @NonNull LinearLayout lytGuideNoReward, @NonNull TextView tvContent, @NonNull TextView tvPos,
      @NonNull TextView tvTipNoReward, @NonNull TextView tvTitle, @NonNull TextView txtCasinoCoin,
      @NonNull FrameLayout viewPos) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.guideContent = guideContent;
    this.imageViewClose = imageViewClose;
    this.ivBgTitle = ivBgTitle;
    this.ivCenter = ivCenter;
    this.ivLight = ivLight;
    this.ivWings = ivWings;
    this.lytCasinoCoin = lytCasinoCoin;
    this.lytGuideNoReward = lytGuideNoReward;
    this.tvContent = tvContent;
    this.tvPos = tvPos;
    this.tvTipNoReward = tvTipNoReward;
    this.tvTitle = tvTitle;
    this.txtCasinoCoin = txtCasinoCoin;
    this.viewPos = viewPos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is built standalone, and its layout_ attributes get no parent
   * LayoutParams until something later adds it to a container.
   */
  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws.
   */
  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the new root rather than parent. The parent is
    // still supplied so the root's LayoutParams match that parent's type, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.dialog_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so if several ids are absent the
      // error names the earliest one; fl_content is reported before guide_content.
      id = R.id.fl_content;
      ConstraintLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.guide_content;
      View guideContent = ViewBindings.findChildViewById(rootView, id);
      if (guideContent == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.iv_bg_title;
      ImageView ivBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTitle == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_wings;
      ImageView ivWings = ViewBindings.findChildViewById(rootView, id);
      if (ivWings == null) {
        break missingId;
      }

      id = R.id.lyt_casino_coin;
      LinearLayout lytCasinoCoin = ViewBindings.findChildViewById(rootView, id);
      if (lytCasinoCoin == null) {
        break missingId;
      }

      id = R.id.lyt_guide_no_reward;
      LinearLayout lytGuideNoReward = ViewBindings.findChildViewById(rootView, id);
      if (lytGuideNoReward == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_tip_no_reward;
      TextView tvTipNoReward = ViewBindings.findChildViewById(rootView, id);
      if (tvTipNoReward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_casino_coin;
      TextView txtCasinoCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCasinoCoin == null) {
        break missingId;
      }

      id = R.id.view_pos;
      FrameLayout viewPos = ViewBindings.findChildViewById(rootView, id);
      if (viewPos == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new DialogSuccessBinding((ConstraintLayout) rootView, flContent, guideContent,
          imageViewClose, ivBgTitle, ivCenter, ivLight, ivWings, lytCasinoCoin, lytGuideNoReward,
          tvContent, tvPos, tvTipNoReward, tvTitle, txtCasinoCoin, viewPos);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns it
    // into package:type/entry form, so a missing title view gives a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
