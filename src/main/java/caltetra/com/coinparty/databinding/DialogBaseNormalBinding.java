/*
 * Binds the base normal dialog layout, rooted in a ConstraintLayout, to sixteen typed child views.
 * Among them are two CommBGView instances, two Guidelines, a Space and several FrameLayout,
 * LinearLayout and TextView views. Callers get an instance from inflate, which inflates the layout
 * and passes its root to bind, or by calling bind on an existing view. bind resolves every id in
 * order and throws on the first one that is absent, so a returned binding never has a null field.
 * All references belong to the single view tree given to bind.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.CommBGView;

public final class DialogBaseNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommBGView commBgView;

  @NonNull
  public final CommBGView commNeg;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Typed as Space, which draws nothing, so code reaching it gets only the View and Space API.
   */
  @NonNull
  public final Space guideOut;

  @NonNull
  public final Guideline guideX;

  @NonNull
  public final Guideline guideY;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView tvNeg;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so only the generic View API is available on it without a cast.
   */
  @NonNull
  public final View viewClosePos;

  @NonNull
  public final FrameLayout viewNeg;

  @NonNull
  public final FrameLayout viewPos;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, which is what makes
   * the NonNull annotations on the fields hold.
   */
  private DialogBaseNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommBGView commBgView, @NonNull CommBGView commNeg,
      @NonNull FrameLayout flContent, @NonNull Space guideOut, @NonNull Guideline guideX,
      @NonNull Guideline guideY, @NonNull ImageView ivClose, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout llContent, @NonNull TextView textViewTime, @NonNull TextView tvNeg,
      @NonNull TextView tvPos, @NonNull TextView tvTitle, @NonNull View viewClosePos,
      @NonNull FrameLayout viewNeg, @NonNull FrameLayout viewPos) {
    this.rootView = rootView;
    this.commBgView = commBgView;
    this.commNeg = commNeg;
    this.flContent = flContent;
    this.guideOut = guideOut;
    this.guideX = guideX;
    this.guideY = guideY;
    this.ivClose = ivClose;
    this.linearBottom = linearBottom;
    this.llContent = llContent;
    this.textViewTime = textViewTime;
    this.tvNeg = tvNeg;
    this.tvPos = tvPos;
    this.tvTitle = tvTitle;
    this.viewClosePos = viewClosePos;
    this.viewNeg = viewNeg;
    this.viewPos = viewPos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so its return value is the layout root. The parent still
    // supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.dialog_base_normal, parent, false);
    // Adding the view here requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseNormalBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child view can be reported by name.
    int id;
    // All lookups share one id variable. A null result breaks out of this block with id left on
    // the view that failed.
    missingId: {
      // Order matters only for error reporting: when several views are absent, the first one in
      // this sequence, starting here, is the one named.
      id = R.id.comm_bg_view;
      CommBGView commBgView = ViewBindings.findChildViewById(rootView, id);
      if (commBgView == null) {
        break missingId;
      }

      id = R.id.commNeg;
      CommBGView commNeg = ViewBindings.findChildViewById(rootView, id);
      if (commNeg == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.guide_out;
      Space guideOut = ViewBindings.findChildViewById(rootView, id);
      if (guideOut == null) {
        break missingId;
      }

      id = R.id.guide_x;
      Guideline guideX = ViewBindings.findChildViewById(rootView, id);
      if (guideX == null) {
        break missingId;
      }

      id = R.id.guide_y;
      Guideline guideY = ViewBindings.findChildViewById(rootView, id);
      if (guideY == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.textView_time;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.tvNeg;
      TextView tvNeg = ViewBindings.findChildViewById(rootView, id);
      if (tvNeg == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_close_pos;
      // findChildViewById is generic, so assigning to View needs no cast, and any view type
      // carrying this id is accepted.
      View viewClosePos = ViewBindings.findChildViewById(rootView, id);
      if (viewClosePos == null) {
        break missingId;
      }

      id = R.id.viewNeg;
      FrameLayout viewNeg = ViewBindings.findChildViewById(rootView, id);
      if (viewNeg == null) {
        break missingId;
      }

      id = R.id.view_pos;
      FrameLayout viewPos = ViewBindings.findChildViewById(rootView, id);
      if (viewPos == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups pass. A layout whose root is not a
      // ConstraintLayout fails here with a ClassCastException, not earlier.
      return new DialogBaseNormalBinding((ConstraintLayout) rootView, commBgView, commNeg,
          flContent, guideOut, guideX, guideY, ivClose, linearBottom, llContent, textViewTime,
          tvNeg, tvPos, tvTitle, viewClosePos, viewNeg, viewPos);
    }
    // getResourceName turns the stored id into a readable name for the message; for example, a
    // missing tv_pos yields a name ending in id/tv_pos.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
