/*
 * Wraps one inflated coin_cow_operation_layout tree and holds typed references to its 21
 * identified child views, so callers can reach them without their own lookups. Callers either call
 * inflate, which inflates the layout, optionally attaches it to a parent and then binds, or call
 * bind on a tree they already have. bind looks up every child, and the constructor runs only after
 * all of them are found. A missing child raises a NullPointerException that names its resource, so
 * no instance ever holds a null view.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.AssetsView;
import caltetra.com.coinparty.common.widget.CommBGView;
import caltetra.com.coinparty.modular.grabdoll.view.LongEventImageView;

/**
 * Immutable holder: every reference is final and set once in the private constructor, so the set
 * of views cannot change after bind returns.
 */
public final class CoinCowOperationLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the passed root to ConstraintLayout,
   * so a layout with another root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupNormal;

  @NonNull
  public final Group groupOpt;

  /**
   * Two separate Guideline references with distinct ids; both must be present or bind throws.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Guideline guidelineBottom;

  /**
   * Typed only as View, so callers get just the base View API for this child and the iv_coin_bg
   * one below.
   */
  @NonNull
  public final View ivBalanceBg;

  @NonNull
  public final ImageView ivCoinAmount;

  @NonNull
  public final View ivCoinBg;

  @NonNull
  public final LongEventImageView ivFire;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final CommBGView ivPushStart;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTarget;

  @NonNull
  public final LongEventImageView livScreenClick;

  @NonNull
  public final AssetsView stvCoinAmount;

  @NonNull
  public final AssetsView stvIntegralAmount;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvCoinBalance;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartAmount;

  @NonNull
  public final View viewCantClick;

  /**
   * Private so instances come only from bind, which guarantees every argument is non-null before
   * it gets here.
   */
  private CoinCowOperationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupNormal, @NonNull Group groupOpt, @NonNull Guideline guideBottom,
      @NonNull Guideline guidelineBottom, @NonNull View ivBalanceBg, @NonNull ImageView ivCoinAmount,
      @NonNull View ivCoinBg, @NonNull LongEventImageView ivFire, @NonNull ImageView ivLeft,
      @NonNull CommBGView ivPushStart, @NonNull ImageView ivRight, @NonNull ImageView ivTarget,
      @NonNull LongEventImageView livScreenClick, @NonNull AssetsView stvCoinAmount,
      @NonNull AssetsView stvIntegralAmount, @NonNull TextView tvCoin,
      @NonNull TextView tvCoinAmount, @NonNull TextView tvCoinBalance, @NonNull TextView tvStart,
      @NonNull TextView tvStartAmount, @NonNull View viewCantClick) {
    this.rootView = rootView;
    this.groupNormal = groupNormal;
    this.groupOpt = groupOpt;
    this.guideBottom = guideBottom;
    this.guidelineBottom = guidelineBottom;
    this.ivBalanceBg = ivBalanceBg;
    this.ivCoinAmount = ivCoinAmount;
    this.ivCoinBg = ivCoinBg;
    this.ivFire = ivFire;
    this.ivLeft = ivLeft;
    this.ivPushStart = ivPushStart;
    this.ivRight = ivRight;
    this.ivTarget = ivTarget;
    this.livScreenClick = livScreenClick;
    this.stvCoinAmount = stvCoinAmount;
    this.stvIntegralAmount = stvIntegralAmount;
    this.tvCoin = tvCoin;
    this.tvCoinAmount = tvCoinAmount;
    this.tvCoinBalance = tvCoinBalance;
    this.tvStart = tvStart;
    this.tvStartAmount = tvStartAmount;
    this.viewCantClick = viewCantClick;
  }

  /**
   * Returns the same root instance on every call; this is the view to add to a window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinCowOperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinCowOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because LayoutInflater returns the parent instead
    // of the inflated root when attach is true, and bind needs the layout root itself. The parent
    // is still passed so the root gets its layout params.
    View root = inflater.inflate(R.layout.coin_cow_operation_layout, parent, false);
    // Attaching is done by hand here; attachToParent true with a null parent throws when addView
    // is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinCowOperationLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups follow field order, so when several children are missing, the one reported is the
      // earliest in this sequence, for example group_normal before iv_fire.
      id = R.id.group_normal;
      Group groupNormal = ViewBindings.findChildViewById(rootView, id);
      if (groupNormal == null) {
        break missingId;
      }

      id = R.id.group_opt;
      Group groupOpt = ViewBindings.findChildViewById(rootView, id);
      if (groupOpt == null) {
        break missingId;
      }

      id = R.id.guide_bottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.iv_balance_bg;
      View ivBalanceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceBg == null) {
        break missingId;
      }

      id = R.id.iv_coin_amount;
      ImageView ivCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinAmount == null) {
        break missingId;
      }

      id = R.id.iv_coin_bg;
      View ivCoinBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinBg == null) {
        break missingId;
      }

      id = R.id.iv_fire;
      LongEventImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_push_start;
      CommBGView ivPushStart = ViewBindings.findChildViewById(rootView, id);
      if (ivPushStart == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_target;
      ImageView ivTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivTarget == null) {
        break missingId;
      }

      id = R.id.liv_screen_click;
      LongEventImageView livScreenClick = ViewBindings.findChildViewById(rootView, id);
      if (livScreenClick == null) {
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

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_amount;
      TextView tvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAmount == null) {
        break missingId;
      }

      id = R.id.tv_coin_balance;
      TextView tvCoinBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_amount;
      TextView tvStartAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAmount == null) {
        break missingId;
      }

      id = R.id.view_cant_click;
      View viewCantClick = ViewBindings.findChildViewById(rootView, id);
      if (viewCantClick == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed; the cast throws ClassCastException if the
      // passed root is not a ConstraintLayout.
      return new CoinCowOperationLayoutBinding((ConstraintLayout) rootView, groupNormal, groupOpt,
          guideBottom, guidelineBottom, ivBalanceBg, ivCoinAmount, ivCoinBg, ivFire, ivLeft,
          ivPushStart, ivRight, ivTarget, livScreenClick, stvCoinAmount, stvIntegralAmount, tvCoin,
          tvCoinAmount, tvCoinBalance, tvStart, tvStartAmount, viewCantClick);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
