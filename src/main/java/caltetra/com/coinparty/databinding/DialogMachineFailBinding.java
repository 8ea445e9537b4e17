/*
 * Binds the dialog_machine_fail layout. inflate produces the view tree, bind resolves ten required
 * child views by ID under a ConstraintLayout root, and the private constructor stores them in
 * public final fields. Because bind either finds every view or throws a NullPointerException
 * naming the first missing ID, callers never see a binding with a null field. The object keeps no
 * state beyond these view references.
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

/**
 * Each instance belongs to one bound view tree; the fields point straight into that tree, so
 * changes made through them change what the dialog shows.
 */
public final class DialogMachineFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView ivBgTitle;

  @NonNull
  public final ImageView ivWings;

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
  public final FrameLayout viewPos;

  /**
   * Only bind calls this, after all ten lookups succeeded.
   */
  private DialogMachineFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewClose, @NonNull ImageView imgContent,
      @NonNull ImageView ivBgTitle, @NonNull ImageView ivWings,
      @NonNull LinearLayout lytGuideNoReward, @NonNull TextView tvContent, @NonNull TextView tvPos,
      @NonNull TextView tvTipNoReward, @NonNull TextView tvTitle, @NonNull FrameLayout viewPos) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.imgContent = imgContent;
    this.ivBgTitle = ivBgTitle;
    this.ivWings = ivWings;
    this.lytGuideNoReward = lytGuideNoReward;
    this.tvContent = tvContent;
    this.tvPos = tvPos;
    this.tvTipNoReward = tvTipNoReward;
    this.tvTitle = tvTitle;
    this.viewPos = viewPos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): it gives a detached root with no parent-derived layout
   * params.
   */
  @NonNull
  public static DialogMachineFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so root is the layout's own root and not
   * the parent. Attaching happens afterwards, and with attachToParent true a null parent makes
   * addView throw.
   */
  @NonNull
  public static DialogMachineFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_machine_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMachineFailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource ID.
    int id;
    missingId: {
      // Views are checked in this fixed order. If, say, imageViewClose and tv_title are both
      // absent, the message reports only imageViewClose, because the block breaks at the first
      // failure.
      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.iv_bg_title;
      ImageView ivBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTitle == null) {
        break missingId;
      }

      id = R.id.iv_wings;
      ImageView ivWings = ViewBindings.findChildViewById(rootView, id);
      if (ivWings == null) {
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

      id = R.id.view_pos;
      FrameLayout viewPos = ViewBindings.findChildViewById(rootView, id);
      if (viewPos == null) {
        break missingId;
      }

      // The root cast runs last, so a layout whose root is not a ConstraintLayout fails with a
      // ClassCastException only once all ten children were found.
      return new DialogMachineFailBinding((ConstraintLayout) rootView, imageViewClose, imgContent,
          ivBgTitle, ivWings, lytGuideNoReward, tvContent, tvPos, tvTipNoReward, tvTitle, viewPos);
    }
    // id still holds the ID from the lookup that broke out, which getResourceName renders as a
    // readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
