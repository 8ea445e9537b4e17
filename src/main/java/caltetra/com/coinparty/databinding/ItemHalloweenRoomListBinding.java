/*
 * Holds typed references to the views of the item_halloween_room_list layout. It is laid out like
 * the arcade room item but has four separate circular head images instead of one head plus a state
 * image. The inflate overloads create the views and delegate to bind. bind looks up all fourteen
 * children in a fixed order and throws on the first one missing, so a constructed binding always
 * has every field set. The fields are final, and getRoot gives back the ConstraintLayout the views
 * were found under.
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
 * Built only by bind through the private constructor, so no field can be null in an instance.
 */
public final class ItemHalloweenRoomListBinding implements ViewBinding {
  /**
   * Root of the inflated item, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four head images, numbered 0 to 3, are looked up separately under their own ids. A layout
   * that defines only some of them fails in bind rather than leaving later fields null.
   */
  @NonNull
  public final CircleImageView cImageViewHead0;

  @NonNull
  public final CircleImageView cImageViewHead1;

  @NonNull
  public final CircleImageView cImageViewHead2;

  @NonNull
  public final CircleImageView cImageViewHead3;

  @NonNull
  public final CommBGView commViewBg;

  @NonNull
  public final FrameLayout frameLayoutCoin;

  /**
   * Group whose visibility setting is applied to all the views it references together.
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
   * Private, so every instance comes from bind and has passed its checks.
   */
  private ItemHalloweenRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView cImageViewHead0, @NonNull CircleImageView cImageViewHead1,
      @NonNull CircleImageView cImageViewHead2, @NonNull CircleImageView cImageViewHead3,
      @NonNull CommBGView commViewBg, @NonNull FrameLayout frameLayoutCoin,
      @NonNull Group groupFix, @NonNull View guideBottom, @NonNull RoundImageView imageViewPic,
      @NonNull TextView tTextViewName, @NonNull TextView textViewCoin,
      @NonNull TextView textViewState, @NonNull View viewFixBg) {
    this.rootView = rootView;
    this.cImageViewHead0 = cImageViewHead0;
    this.cImageViewHead1 = cImageViewHead1;
    this.cImageViewHead2 = cImageViewHead2;
    this.cImageViewHead3 = cImageViewHead3;
    this.commViewBg = commViewBg;
    this.frameLayoutCoin = frameLayoutCoin;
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
  public static ItemHalloweenRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHalloweenRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the item root rather than parent, and parent is still
    // used to build the root's layout params. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_halloween_room_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so the same root that was attached is the one bound.
    return bind(root);
  }

  @NonNull
  public static ItemHalloweenRoomListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each id is stored before its lookup, so breaking out of this block leaves the id of the view
    // that failed. With cImageViewHead2 missing, for example, the loop-free chain stops at the
    // third lookup and the exception names cImageViewHead2.
    missingId: {
      id = R.id.cImageViewHead0;
      CircleImageView cImageViewHead0 = ViewBindings.findChildViewById(rootView, id);
      if (cImageViewHead0 == null) {
        break missingId;
      }

      id = R.id.cImageViewHead1;
      CircleImageView cImageViewHead1 = ViewBindings.findChildViewById(rootView, id);
      if (cImageViewHead1 == null) {
        break missingId;
      }

      id = R.id.cImageViewHead2;
      CircleImageView cImageViewHead2 = ViewBindings.findChildViewById(rootView, id);
      if (cImageViewHead2 == null) {
        break missingId;
      }

      id = R.id.cImageViewHead3;
      CircleImageView cImageViewHead3 = ViewBindings.findChildViewById(rootView, id);
      if (cImageViewHead3 == null) {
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

      // The cast throws ClassCastException if the root of the given view is not a
      // ConstraintLayout.
      return new ItemHalloweenRoomListBinding((ConstraintLayout) rootView, cImageViewHead0,
          cImageViewHead1, cImageViewHead2, cImageViewHead3, commViewBg, frameLayoutCoin,
          groupFix, guideBottom, imageViewPic, tTextViewName, textViewCoin, textViewState,
          viewFixBg);
    }
    // Converts the stored id into its resource name so the NullPointerException message names the
    // absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
