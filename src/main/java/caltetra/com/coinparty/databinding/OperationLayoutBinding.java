/*
 * Binds the operation_layout resource to typed fields, one per required view, among them four
 * OptImageView fields and a CircleImageView. inflate builds the tree and passes its root to bind,
 * and bind finds each of sixteen views under the root in a fixed order. It throws on the first one
 * absent, so every field of a returned instance is non-null. The root is not exposed as a named
 * field here; it is reachable only through getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.AssetsView;
import caltetra.com.coinparty.common.widget.CommBGView;
import caltetra.com.coinparty.modular.grabdoll.view.OptImageView;

public final class OperationLayoutBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, and, unlike in the magic-ball binding, not duplicated into a
   * public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AssetsView assetsViewCoin;

  @NonNull
  public final AssetsView assetsViewIntegral;

  @NonNull
  public final CircleImageView cirImageViewDes;

  @NonNull
  public final CommBGView commViewStart;

  /**
   * Found by id below the root, so this is a nested ConstraintLayout distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout flDollOpt;

  /**
   * A ConstraintLayout Group; its visibility setting is applied to all the views it references.
   */
  @NonNull
  public final Group groupStart;

  @NonNull
  public final ImageView imgGrabOptionBg;

  @NonNull
  public final ImageView ivCatch;

  @NonNull
  public final OptImageView ivCatchDown;

  @NonNull
  public final OptImageView ivCatchLeft;

  @NonNull
  public final OptImageView ivCatchRight;

  @NonNull
  public final OptImageView ivCatchUp;

  @NonNull
  public final TextView textViewDes;

  @NonNull
  public final TextView textViewStart;

  @NonNull
  public final TextView textViewStartCoin;

  @NonNull
  public final TextView textViewTime;

  /**
   * Private so that instances come only from bind, after every argument has been found.
   */
  private OperationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AssetsView assetsViewCoin, @NonNull AssetsView assetsViewIntegral,
      @NonNull CircleImageView cirImageViewDes, @NonNull CommBGView commViewStart,
      @NonNull ConstraintLayout flDollOpt, @NonNull Group groupStart,
      @NonNull ImageView imgGrabOptionBg, @NonNull ImageView ivCatch,
      @NonNull OptImageView ivCatchDown, @NonNull OptImageView ivCatchLeft,
      @NonNull OptImageView ivCatchRight, @NonNull OptImageView ivCatchUp,
      @NonNull TextView textViewDes, @NonNull TextView textViewStart,
      @NonNull TextView textViewStartCoin, @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.assetsViewCoin = assetsViewCoin;
    this.assetsViewIntegral = assetsViewIntegral;
    this.cirImageViewDes = cirImageViewDes;
    this.commViewStart = commViewStart;
    this.flDollOpt = flDollOpt;
    this.groupStart = groupStart;
    this.imgGrabOptionBg = imgGrabOptionBg;
    this.ivCatch = ivCatch;
    this.ivCatchDown = ivCatchDown;
    this.ivCatchLeft = ivCatchLeft;
    this.ivCatchRight = ivCatchRight;
    this.ivCatchUp = ivCatchUp;
    this.textViewDes = textViewDes;
    this.textViewStart = textViewStart;
    this.textViewStartCoin = textViewStartCoin;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add the root to a container.
   */
  @NonNull
  public static OperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches, while a non-null parent still supplies layout
    // params built from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.operation_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperationLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the missing view.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below, and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.assetsView_coin;
      AssetsView assetsViewCoin = ViewBindings.findChildViewById(rootView, id);
      if (assetsViewCoin == null) {
        break missingId;
      }

      id = R.id.assetsView_integral;
      AssetsView assetsViewIntegral = ViewBindings.findChildViewById(rootView, id);
      if (assetsViewIntegral == null) {
        break missingId;
      }

      id = R.id.cirImageViewDes;
      // The lookup assigns unchecked to the declared type, so a view that has this id but another
      // class fails with ClassCastException rather than the missing-id error.
      CircleImageView cirImageViewDes = ViewBindings.findChildViewById(rootView, id);
      if (cirImageViewDes == null) {
        break missingId;
      }

      id = R.id.commView_start;
      CommBGView commViewStart = ViewBindings.findChildViewById(rootView, id);
      if (commViewStart == null) {
        break missingId;
      }

      id = R.id.fl_doll_opt;
      ConstraintLayout flDollOpt = ViewBindings.findChildViewById(rootView, id);
      if (flDollOpt == null) {
        break missingId;
      }

      id = R.id.group_start;
      Group groupStart = ViewBindings.findChildViewById(rootView, id);
      if (groupStart == null) {
        break missingId;
      }

      id = R.id.img_grab_option_bg;
      ImageView imgGrabOptionBg = ViewBindings.findChildViewById(rootView, id);
      if (imgGrabOptionBg == null) {
        break missingId;
      }

      id = R.id.iv_catch;
      ImageView ivCatch = ViewBindings.findChildViewById(rootView, id);
      if (ivCatch == null) {
        break missingId;
      }

      id = R.id.iv_catch_down;
      // All four OptImageView lookups need that exact class or a subclass under each id; a plain
      // ImageView would fail the assignment.
      OptImageView ivCatchDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCatchDown == null) {
        break missingId;
      }

      id = R.id.iv_catch_left;
      OptImageView ivCatchLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCatchLeft == null) {
        break missingId;
      }

      id = R.id.iv_catch_right;
      OptImageView ivCatchRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCatchRight == null) {
        break missingId;
      }

      id = R.id.iv_catch_up;
      OptImageView ivCatchUp = ViewBindings.findChildViewById(rootView, id);
      if (ivCatchUp == null) {
        break missingId;
      }

      id = R.id.textViewDes;
      TextView textViewDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewDes == null) {
        break missingId;
      }

      id = R.id.textView_start;
      TextView textViewStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewStart == null) {
        break missingId;
      }

      id = R.id.textView_start_coin;
      TextView textViewStartCoin = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartCoin == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root is cast only here, after the
      // lookups, so a non-ConstraintLayout root throws ClassCastException only once every child
      // has been found.
      return new OperationLayoutBinding((ConstraintLayout) rootView, assetsViewCoin,
          assetsViewIntegral, cirImageViewDes, commViewStart, flDollOpt, groupStart,
          imgGrabOptionBg, ivCatch, ivCatchDown, ivCatchLeft, ivCatchRight, ivCatchUp,
          textViewDes, textViewStart, textViewStartCoin, textViewTime);
    }
    // getResourceName gives the full package:type/entry name. For example, a missing iv_catch_up
    // yields a message ending in id/iv_catch_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
