/*
 * Gives typed, non-null access to the views of the dialog_common_center_inside layout, whose root
 * must be a ConstraintLayout. Both inflate overloads funnel into bind, which looks up seventeen
 * child views by ID in a fixed order and only then calls the private constructor, so every public
 * field of an instance is populated. A layout missing any of those IDs makes bind throw a
 * NullPointerException naming the first absent ID instead of returning a partly filled binding.
 * Instances hold no other state, and callers reach the top-level view through getRoot.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.image.RoundImageView;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

/**
 * The references are fixed at construction and nothing here reassigns or looks up a view again, so
 * a binding stays tied to the view tree it was bound to.
 */
public final class DialogCommonCenterInsideBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the layout's own
   * root rather than one of the child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardCenterBtnBase;

  @NonNull
  public final CardView cardNormalBase;

  @NonNull
  public final FrameLayout fytCenterBtnBase;

  @NonNull
  public final FrameLayout fytCenterTxtBase;

  @NonNull
  public final FrameLayout fytNormalBase;

  @NonNull
  public final Space guideCenterBaseTxt;

  @NonNull
  public final Space guideCloseEnd;

  @NonNull
  public final Space guideTitleBase;

  @NonNull
  public final ImageView imgCloseBase;

  @NonNull
  public final RoundImageView imgInSideBase;

  @NonNull
  public final RoundImageView imgOutSideBase;

  @NonNull
  public final ImageView imgTitleBgBase;

  @NonNull
  public final ImageView ivSubTitle;

  @NonNull
  public final MoreLayerTextView moreLayerCenterTxtBase;

  @NonNull
  public final TextView tvDownTimeTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtTitleBase;

  private DialogCommonCenterInsideBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardCenterBtnBase, @NonNull CardView cardNormalBase,
      @NonNull FrameLayout fytCenterBtnBase, @NonNull FrameLayout fytCenterTxtBase,
      @NonNull FrameLayout fytNormalBase, @NonNull Space guideCenterBaseTxt,
      @NonNull Space guideCloseEnd, @NonNull Space guideTitleBase, @NonNull ImageView imgCloseBase,
      @NonNull RoundImageView imgInSideBase, @NonNull RoundImageView imgOutSideBase,
      @NonNull ImageView imgTitleBgBase, @NonNull ImageView ivSubTitle,
      @NonNull MoreLayerTextView moreLayerCenterTxtBase, @NonNull TextView tvDownTimeTip,
      @NonNull TextView tvTime, @NonNull TextView txtTitleBase) {
    this.rootView = rootView;
    this.cardCenterBtnBase = cardCenterBtnBase;
    this.cardNormalBase = cardNormalBase;
    this.fytCenterBtnBase = fytCenterBtnBase;
    this.fytCenterTxtBase = fytCenterTxtBase;
    this.fytNormalBase = fytNormalBase;
    this.guideCenterBaseTxt = guideCenterBaseTxt;
    this.guideCloseEnd = guideCloseEnd;
    this.guideTitleBase = guideTitleBase;
    this.imgCloseBase = imgCloseBase;
    this.imgInSideBase = imgInSideBase;
    this.imgOutSideBase = imgOutSideBase;
    this.imgTitleBgBase = imgTitleBgBase;
    this.ivSubTitle = ivSubTitle;
    this.moreLayerCenterTxtBase = moreLayerCenterTxtBase;
    this.tvDownTimeTip = tvDownTimeTip;
    this.tvTime = tvTime;
    this.txtTitleBase = txtTitleBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no layout params are derived from a container and nothing is
   * attached.
   */
  @NonNull
  public static DialogCommonCenterInsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand afterwards, so the inflated layout root
   * itself reaches bind in both cases. When attachToParent is true, parent must be non-null or
   * addView throws.
   */
  @NonNull
  public static DialogCommonCenterInsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here still lets the inflater build layout params for the root from that
    // container, even though the root is not attached yet.
    View root = inflater.inflate(R.layout.dialog_common_center_inside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonCenterInsideBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource ID.
    int id;
    missingId: {
      // The lookups run in this order, so when several IDs are absent the error names the earliest
      // one. For example, if card_center_btn_base exists but card_normal_base does not, the break
      // happens with id set to card_normal_base and the remaining fifteen views are never
      // searched.
      id = R.id.card_center_btn_base;
      CardView cardCenterBtnBase = ViewBindings.findChildViewById(rootView, id);
      if (cardCenterBtnBase == null) {
        break missingId;
      }

      id = R.id.card_normal_base;
      CardView cardNormalBase = ViewBindings.findChildViewById(rootView, id);
      if (cardNormalBase == null) {
        break missingId;
      }

      id = R.id.fyt_center_btn_base;
      FrameLayout fytCenterBtnBase = ViewBindings.findChildViewById(rootView, id);
      if (fytCenterBtnBase == null) {
        break missingId;
      }

      id = R.id.fyt_center_txt_base;
      FrameLayout fytCenterTxtBase = ViewBindings.findChildViewById(rootView, id);
      if (fytCenterTxtBase == null) {
        break missingId;
      }

      id = R.id.fyt_normal_base;
      FrameLayout fytNormalBase = ViewBindings.findChildViewById(rootView, id);
      if (fytNormalBase == null) {
        break missingId;
      }

      id = R.id.guide_center_base_txt;
      Space guideCenterBaseTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideCenterBaseTxt == null) {
        break missingId;
      }

      id = R.id.guide_close_end;
      Space guideCloseEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideCloseEnd == null) {
        break missingId;
      }

      id = R.id.guide_title_base;
      Space guideTitleBase = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleBase == null) {
        break missingId;
      }

      id = R.id.img_close_base;
      ImageView imgCloseBase = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBase == null) {
        break missingId;
      }

      id = R.id.img_in_side_base;
      RoundImageView imgInSideBase = ViewBindings.findChildViewById(rootView, id);
      if (imgInSideBase == null) {
        break missingId;
      }

      id = R.id.img_out_side_base;
      RoundImageView imgOutSideBase = ViewBindings.findChildViewById(rootView, id);
      if (imgOutSideBase == null) {
        break missingId;
      }

      id = R.id.img_title_bg_base;
      ImageView imgTitleBgBase = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleBgBase == null) {
        break missingId;
      }

      id = R.id.iv_sub_title;
      ImageView ivSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSubTitle == null) {
        break missingId;
      }

      id = R.id.more_layer_center_txt_base;
      MoreLayerTextView moreLayerCenterTxtBase = ViewBindings.findChildViewById(rootView, id);
      if (moreLayerCenterTxtBase == null) {
        break missingId;
      }

      id = R.id.tv_down_time_tip;
      TextView tvDownTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDownTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txt_title_base;
      TextView txtTitleBase = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBase == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and it is reached only after all
      // seventeen lookups succeeded.
      return new DialogCommonCenterInsideBinding((ConstraintLayout) rootView, cardCenterBtnBase,
          cardNormalBase, fytCenterBtnBase, fytCenterTxtBase, fytNormalBase, guideCenterBaseTxt,
          guideCloseEnd, guideTitleBase, imgCloseBase, imgInSideBase, imgOutSideBase,
          imgTitleBgBase, ivSubTitle, moreLayerCenterTxtBase, tvDownTimeTip, tvTime, txtTitleBase);
    }
    // This line is reached only through a break, so id is the ID that failed; getResourceName
    // turns it into the readable package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
