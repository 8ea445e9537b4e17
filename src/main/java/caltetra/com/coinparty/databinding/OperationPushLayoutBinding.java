/*
 * Binds the views of the operation_push_layout layout resource to typed, non-null fields so
 * callers can reach them without repeated lookups. Control runs one way: either inflate overload
 * inflates the layout and passes its root to bind, bind finds every required child by id, and only
 * when all are found does it call the private constructor to store them. A single missing child
 * stops binding with an exception naming that id, so a binding object never exists with a field
 * left unset. Nothing is shared between instances; each call builds a fresh binding for one view
 * tree.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.AssetsView;
import caltetra.com.coinparty.common.widget.CommBGView;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

/**
 * Each instance holds direct references into exactly one inflated tree, so it should be used only
 * while that tree is alive; the fields are final and are never reassigned after construction.
 */
public final class OperationPushLayoutBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final CommBGView commViewStart;

   @NonNull
   public final FrameLayout flAutoPush;

   @NonNull
   public final FrameLayout flCharge;

   @NonNull
   public final CommBGView flPushOne;

   @NonNull
   public final CommBGView flPushTen;

   @NonNull
   public final FrameLayout flWiper;

   /**
    * Group, like llPushOpt and llPushStart below, is a ConstraintLayout helper that controls other
    * views rather than drawing content, but it still needs an id in the tree to be found here.
    */
   @NonNull
   public final Group groupOptOne;

   @NonNull
   public final Group groupOptTen;

   /**
    * A Guideline is a positioning helper inside the root ConstraintLayout; it is bound like any
    * other child, so removing it from the layout makes bind fail.
    */
   @NonNull
   public final Guideline guidelineBottom;

   @NonNull
   public final ImageView ivCoinPlay;

   @NonNull
   public final LinearLayout llFunPlayingTip;

   @NonNull
   public final Group llPushOpt;

   @NonNull
   public final Group llPushStart;

   @NonNull
   public final CommonShapeTextView stvAutoPushCoin;

   @NonNull
   public final AssetsView stvCoinAmount;

   @NonNull
   public final AssetsView stvIntegralAmount;

   @NonNull
   public final TextView tvAutoPushLess;

   @NonNull
   public final TextView tvOne;

   @NonNull
   public final TextView tvOneAmount;

   @NonNull
   public final TextView tvPushAmount;

   @NonNull
   public final TextView tvPushOptAmount;

   @NonNull
   public final TextView tvPushState;

   @NonNull
   public final TextView tvTen;

   @NonNull
   public final TextView tvTenAmount;

   @NonNull
   public final TextView tvWiper;

   private OperationPushLayoutBinding(@NonNull ConstraintLayout rootView,
       @NonNull CommBGView commViewStart, @NonNull FrameLayout flAutoPush,
       @NonNull FrameLayout flCharge, @NonNull CommBGView flPushOne, @NonNull CommBGView flPushTen,
       @NonNull FrameLayout flWiper, @NonNull Group groupOptOne, @NonNull Group groupOptTen,
       @NonNull Guideline guidelineBottom, @NonNull ImageView ivCoinPlay,
       @NonNull LinearLayout llFunPlayingTip, @NonNull Group llPushOpt, @NonNull Group llPushStart,
       @NonNull CommonShapeTextView stvAutoPushCoin, @NonNull AssetsView stvCoinAmount,
       @NonNull AssetsView stvIntegralAmount, @NonNull TextView tvAutoPushLess,
       @NonNull TextView tvOne, @NonNull TextView tvOneAmount, @NonNull TextView tvPushAmount,
       @NonNull TextView tvPushOptAmount, @NonNull TextView tvPushState, @NonNull TextView tvTen,
       @NonNull TextView tvTenAmount, @NonNull TextView tvWiper) {
    this.rootView = rootView;
    this.commViewStart = commViewStart;
    this.flAutoPush = flAutoPush;
    this.flCharge = flCharge;
    this.flPushOne = flPushOne;
    this.flPushTen = flPushTen;
    this.flWiper = flWiper;
    this.groupOptOne = groupOptOne;
    this.groupOptTen = groupOptTen;
    this.guidelineBottom = guidelineBottom;
    this.ivCoinPlay = ivCoinPlay;
    this.llFunPlayingTip = llFunPlayingTip;
    this.llPushOpt = llPushOpt;
    this.llPushStart = llPushStart;
    this.stvAutoPushCoin = stvAutoPushCoin;
    this.stvCoinAmount = stvCoinAmount;
    this.stvIntegralAmount = stvIntegralAmount;
    this.tvAutoPushLess = tvAutoPushLess;
    this.tvOne = tvOne;
    this.tvOneAmount = tvOneAmount;
    this.tvPushAmount = tvPushAmount;
    this.tvPushOptAmount = tvPushOptAmount;
    this.tvPushState = tvPushState;
    this.tvTen = tvTen;
    this.tvTenAmount = tvTenAmount;
    this.tvWiper = tvWiper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, not a copy, so adding it to a parent or
    // removing it affects the real tree.
    return rootView;
  }

  @NonNull
  public static OperationPushLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build layout params from, so the
    // root's layout_ attributes are not applied until the caller attaches the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationPushLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so that the inflater returns the layout root itself,
    // not the parent; with a non-null parent the root still receives layout params generated from
    // that parent.
    View root = inflater.inflate(R.layout.operation_push_layout, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a failure in bind leaves the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static OperationPushLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return at its end and falls through to the
    // exception code, so leaving the block without returning always means the lookup just tried
    // failed; id then holds that lookup's resource id.
    missingId: {
      id = R.id.commView_start;
      // findChildViewById searches the descendants of rootView for the id, and the result type is
      // inferred from the assigned variable; a view with the right id but an incompatible class
      // would fail at this assignment rather than return null.
      CommBGView commViewStart = ViewBindings.findChildViewById(rootView, id);
      if (commViewStart == null) {
        break missingId;
      }

      id = R.id.fl_auto_push;
      FrameLayout flAutoPush = ViewBindings.findChildViewById(rootView, id);
      if (flAutoPush == null) {
        break missingId;
      }

      id = R.id.fl_charge;
      FrameLayout flCharge = ViewBindings.findChildViewById(rootView, id);
      if (flCharge == null) {
        break missingId;
      }

      id = R.id.fl_push_one;
      CommBGView flPushOne = ViewBindings.findChildViewById(rootView, id);
      if (flPushOne == null) {
        break missingId;
      }

      id = R.id.fl_push_ten;
      CommBGView flPushTen = ViewBindings.findChildViewById(rootView, id);
      if (flPushTen == null) {
        break missingId;
      }

      id = R.id.fl_wiper;
      FrameLayout flWiper = ViewBindings.findChildViewById(rootView, id);
      if (flWiper == null) {
        break missingId;
      }

      id = R.id.groupOptOne;
      Group groupOptOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOptOne == null) {
        break missingId;
      }

      id = R.id.groupOptTen;
      Group groupOptTen = ViewBindings.findChildViewById(rootView, id);
      if (groupOptTen == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.iv_coin_play;
      ImageView ivCoinPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinPlay == null) {
        break missingId;
      }

      id = R.id.ll_fun_playing_tip;
      LinearLayout llFunPlayingTip = ViewBindings.findChildViewById(rootView, id);
      if (llFunPlayingTip == null) {
        break missingId;
      }

      id = R.id.ll_push_opt;
      Group llPushOpt = ViewBindings.findChildViewById(rootView, id);
      if (llPushOpt == null) {
        break missingId;
      }

      id = R.id.ll_push_start;
      Group llPushStart = ViewBindings.findChildViewById(rootView, id);
      if (llPushStart == null) {
        break missingId;
      }

      id = R.id.stv_auto_push_coin;
      CommonShapeTextView stvAutoPushCoin = ViewBindings.findChildViewById(rootView, id);
      if (stvAutoPushCoin == null) {
        break missingId;
      }

      id = R.id.stv_coin_amount;
      AssetsView stvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (stvCoinAmount == null) {
        break missingId;
      }

      id = R.id.stv_integral_amount;
      AssetsView stvIntegralAmount = ViewBindings.findChildViewById(rootView, id);
      if (stvIntegralAmount == null) {
        break missingId;
      }

      id = R.id.tv_auto_push_less;
      TextView tvAutoPushLess = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPushLess == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_one_amount;
      TextView tvOneAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOneAmount == null) {
        break missingId;
      }

      id = R.id.tv_push_amount;
      TextView tvPushAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPushAmount == null) {
        break missingId;
      }

      id = R.id.tv_push_opt_amount;
      TextView tvPushOptAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPushOptAmount == null) {
        break missingId;
      }

      id = R.id.tv_push_state;
      TextView tvPushState = ViewBindings.findChildViewById(rootView, id);
      if (tvPushState == null) {
        break missingId;
      }

      id = R.id.tv_ten;
      TextView tvTen = ViewBindings.findChildViewById(rootView, id);
      if (tvTen == null) {
        break missingId;
      }

      id = R.id.tv_ten_amount;
      TextView tvTenAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTenAmount == null) {
        break missingId;
      }

      id = R.id.tv_wiper;
      TextView tvWiper = ViewBindings.findChildViewById(rootView, id);
      if (tvWiper == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new OperationPushLayoutBinding((ConstraintLayout) rootView, commViewStart, flAutoPush,
          flCharge, flPushOne, flPushTen, flWiper, groupOptOne, groupOptTen, guidelineBottom,
          ivCoinPlay, llFunPlayingTip, llPushOpt, llPushStart, stvAutoPushCoin, stvCoinAmount,
          stvIntegralAmount, tvAutoPushLess, tvOne, tvOneAmount, tvPushAmount, tvPushOptAmount,
          tvPushState, tvTen, tvTenAmount, tvWiper);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, for example the
    // entry name tv_wiper if only that last view was absent, so the message points at the layout
    // element to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch a missing-view failure must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
