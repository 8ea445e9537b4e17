/*
 * Holds typed references to the views of the item_arcade_room_list layout so callers can reach
 * each child without repeated lookups. The inflate overloads build the view tree and pass its root
 * to bind. bind finds every required child by id, stops at the first one absent, and otherwise
 * hands them all to the private constructor. Instances never change after that, and getRoot
 * returns the ConstraintLayout the lookups were run against.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.CommBGView;
import caltetra.com.coinparty.common.widget.image.RoundImageView;

/**
 * Every view field is final and non-null once an instance exists, because bind is the only caller
 * of the private constructor and it never builds one with a view missing.
 */
public final class ItemArcadeRoomListBinding implements ViewBinding {
  /**
   * Root of the item, kept private and reached only through getRoot, as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView cImageViewHead;

  @NonNull
  public final CommBGView commViewBg;

  @NonNull
  public final FrameLayout frameLayoutCoin;

  @NonNull
  public final CircleImageView gImageViewState;

  /**
   * A ConstraintLayout Group, which applies its visibility to every view it references at once;
   * bind still requires it like any ordinary child.
   */
  @NonNull
  public final Group groupFix;

  @NonNull
  public final View guideBottom;

  @NonNull
  public final RoundImageView imageViewPic;

  @NonNull
  public final TextView tTextViewName;

  @NonNull
  public final TextView textViewCoin;

  @NonNull
  public final TextView textViewState;

  @NonNull
  public final View viewFixBg;

  /**
   * Private so that no instance can skip the null checks in bind.
   */
  private ItemArcadeRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView cImageViewHead, @NonNull CommBGView commViewBg,
      @NonNull FrameLayout frameLayoutCoin, @NonNull CircleImageView gImageViewState,
      @NonNull Group groupFix, @NonNull View guideBottom, @NonNull RoundImageView imageViewPic,
      @NonNull TextView tTextViewName, @NonNull TextView textViewCoin,
      @NonNull TextView textViewState, @NonNull View viewFixBg) {
    this.rootView = rootView;
    this.cImageViewHead = cImageViewHead;
    this.commViewBg = commViewBg;
    this.frameLayoutCoin = frameLayoutCoin;
    this.gImageViewState = gImageViewState;
    this.groupFix = groupFix;
    this.guideBottom = guideBottom;
    this.imageViewPic = imageViewPic;
    this.tTextViewName = tTextViewName;
    this.textViewCoin = textViewCoin;
    this.textViewState = textViewState;
    this.viewFixBg = viewFixBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArcadeRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArcadeRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built from it. Attaching is left to
    // addView below because inflate with attach set to true returns parent instead of the item
    // root, and bind must run on the item root.
    View root = inflater.inflate(R.layout.item_arcade_room_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArcadeRoomListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below, and only reaching its end
    // returns a binding. Lookups run in this fixed order, so when two views are absent the one
    // listed first is reported.
    missingId: {
      id = R.id.cImageViewHead;
      CircleImageView cImageViewHead = ViewBindings.findChildViewById(rootView, id);
      if (cImageViewHead == null) {
        break missingId;
      }

      id = R.id.commViewBg;
      CommBGView commViewBg = ViewBindings.findChildViewById(rootView, id);
      if (commViewBg == null) {
        break missingId;
      }

      id = R.id.frameLayoutCoin;
      FrameLayout frameLayoutCoin = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutCoin == null) {
        break missingId;
      }

      id = R.id.gImageViewState;
      CircleImageView gImageViewState = ViewBindings.findChildViewById(rootView, id);
      if (gImageViewState == null) {
        break missingId;
      }

      id = R.id.groupFix;
      Group groupFix = ViewBindings.findChildViewById(rootView, id);
      if (groupFix == null) {
        break missingId;
      }

      id = R.id.guide_bottom;
      View guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.imageViewPic;
      RoundImageView imageViewPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPic == null) {
        break missingId;
      }

      id = R.id.tTextViewName;
      TextView tTextViewName = ViewBindings.findChildViewById(rootView, id);
      if (tTextViewName == null) {
        break missingId;
      }

      id = R.id.textViewCoin;
      TextView textViewCoin = ViewBindings.findChildViewById(rootView, id);
      if (textViewCoin == null) {
        break missingId;
      }

      id = R.id.textViewState;
      TextView textViewState = ViewBindings.findChildViewById(rootView, id);
      if (textViewState == null) {
        break missingId;
      }

      id = R.id.viewFixBg;
      View viewFixBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFixBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemArcadeRoomListBinding((ConstraintLayout) rootView, cImageViewHead, commViewBg,
          frameLayoutCoin, gImageViewState, groupFix, guideBottom, imageViewPic, tTextViewName,
          textViewCoin, textViewState, viewFixBg);
    }
    // getResourceName turns the int id into a readable name, so a missing guide_bottom is reported
    // as the package name followed by :id/guide_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
