/*
 * Binds the welcome dialog layout: a ConstraintLayout root plus twenty-one typed child views. Most
 * of its ids match the success dialog's, but it adds a background view, two guidelines and a
 * contract row. inflate creates the tree, optionally attaches it to a parent, and hands the root
 * to bind. bind resolves every id in declaration order, throws naming the first one it cannot
 * find, and otherwise builds an instance whose final fields all point into that tree. Because of
 * this shared id set, changing the layout file means changing the lookups here in step.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.CommBGView;

public final class DialogWelcomeBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a ConstraintLayout, so callers can treat the whole
   * dialog as one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The type comes from this declaration through the generic lookup, so a view of a different
   * class under bg_pos fails with ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final CommBGView bgPos;

  @NonNull
  public final ConstraintLayout flContent;

  @NonNull
  public final View guideContent;

  /**
   * The guidelines are bound as plain fields, so both guide_content_x0 and guide_content_x1 must
   * exist in the layout or bind throws.
   */
  @NonNull
  public final Guideline guideContentX0;

  @NonNull
  public final Guideline guideContentX1;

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

  /**
   * The contract row is three separate fields: this layout, the txtContract text and the
   * viewContract image. Each is looked up independently, so all three ids must be present.
   */
  @NonNull
  public final LinearLayout lytContract;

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
  public final TextView txtContract;

  @NonNull
  public final ImageView viewContract;

  @NonNull
  public final FrameLayout viewPos;

  /**
   * Receives every view already null-checked by bind and only stores them; nothing here
   * re-validates.
   */
  private DialogWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull CommBGView bgPos,
      @NonNull ConstraintLayout flContent, @NonNull View guideContent,
      @NonNull Guideline guideContentX0, @NonNull Guideline guideContentX1,
      @NonNull ImageView imageViewClose, @NonNull ImageView ivBgTitle, @NonNull ImageView ivCenter,
      @NonNull ImageView ivLight, @NonNull ImageView ivWings, @NonNull LinearLayout lytCasinoCoin,
      @NonNull LinearLayout lytContract, @NonNull LinearLayout lytGuideNoReward,
      @NonNull TextView tvContent, @NonNull TextView tvPos, @NonNull TextView tvTipNoReward,
      @NonNull TextView tvTitle, @NonNull TextView txtCasinoCoin, @NonNull TextView txtContract,
      @NonNull ImageView viewContract, @NonNull FrameLayout viewPos) {
    this.rootView = rootView;
    this.bgPos = bgPos;
    this.flContent = flContent;
    this.guideContent = guideContent;
    this.guideContentX0 = guideContentX0;
    this.guideContentX1 = guideContentX1;
    this.imageViewClose = imageViewClose;
    this.ivBgTitle = ivBgTitle;
    this.ivCenter = ivCenter;
    this.ivLight = ivLight;
    this.ivWings = ivWings;
    this.lytCasinoCoin = lytCasinoCoin;
    this.lytContract = lytContract;
    this.lytGuideNoReward = lytGuideNoReward;
    this.tvContent = tvContent;
    this.tvPos = tvPos;
    this.tvTipNoReward = tvTipNoReward;
    this.tvTitle = tvTitle;
    this.txtCasinoCoin = txtCasinoCoin;
    this.txtContract = txtContract;
    this.viewContract = viewContract;
    this.viewPos = viewPos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's LayoutParams stay unset until a
   * container adds it.
   */
  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or the addView call below throws.
   */
  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the call returns the new root rather than
    // parent; the parent still shapes the generated LayoutParams.
    View root = inflater.inflate(R.layout.dialog_welcome, parent, false);
    // Attaching here by hand rather than through inflate means root is what gets passed to bind,
    // whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Checks run in field order starting with bg_pos. When both bg_pos and view_pos are missing,
      // only bg_pos is named, because the first null ends the block.
      id = R.id.bg_pos;
      CommBGView bgPos = ViewBindings.findChildViewById(rootView, id);
      if (bgPos == null) {
        break missingId;
      }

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

      id = R.id.guide_content_x0;
      Guideline guideContentX0 = ViewBindings.findChildViewById(rootView, id);
      if (guideContentX0 == null) {
        break missingId;
      }

      id = R.id.guide_content_x1;
      Guideline guideContentX1 = ViewBindings.findChildViewById(rootView, id);
      if (guideContentX1 == null) {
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

      id = R.id.lyt_contract;
      LinearLayout lytContract = ViewBindings.findChildViewById(rootView, id);
      if (lytContract == null) {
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

      id = R.id.txt_contract;
      TextView txtContract = ViewBindings.findChildViewById(rootView, id);
      if (txtContract == null) {
        break missingId;
      }

      id = R.id.view_contract;
      ImageView viewContract = ViewBindings.findChildViewById(rootView, id);
      if (viewContract == null) {
        break missingId;
      }

      id = R.id.view_pos;
      FrameLayout viewPos = ViewBindings.findChildViewById(rootView, id);
      if (viewPos == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all twenty-one lookups succeed; any other root
      // class throws ClassCastException here.
      return new DialogWelcomeBinding((ConstraintLayout) rootView, bgPos, flContent, guideContent,
          guideContentX0, guideContentX1, imageViewClose, ivBgTitle, ivCenter, ivLight, ivWings,
          lytCasinoCoin, lytContract, lytGuideNoReward, tvContent, tvPos, tvTipNoReward, tvTitle,
          txtCasinoCoin, txtContract, viewContract, viewPos);
    }
    // id still holds the lookup that failed, and getResourceName renders it in package:type/entry
    // form, for example ending in id/txt_contract.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers are not forced to handle it; a mismatch
    // between layout and binding surfaces as a crash at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
