/*
 * Gives typed access to the twelve named child views of the item_room_list layout, whose root must
 * be a ConstraintLayout. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up every child by id in a fixed order and either builds the immutable holder or throws
 * naming the first id it could not find. getRoot returns the same root view bind was given, so
 * callers attach that view and use the fields to reach its children.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import caltetra.com.coinparty.common.widget.CommBGView;
import caltetra.com.coinparty.common.widget.image.RoundImageView;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

public final class ItemRoomListBinding implements ViewBinding {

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

  @NonNull
  public final Group groupFix;

  @NonNull
  public final ImageView imageViewCharter;

  @NonNull
  public final RoundImageView imageViewPic;

  @NonNull
  public final CommonShapeTextView stvPushLink;

  @NonNull
  public final TextView tTextViewName;

  @NonNull
  public final TextView textViewCoin;

  @NonNull
  public final TextView textViewState;

  @NonNull
  public final View viewFixBg;

  private ItemRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView cImageViewHead, @NonNull CommBGView commViewBg,
      @NonNull FrameLayout frameLayoutCoin, @NonNull CircleImageView gImageViewState,
      @NonNull Group groupFix, @NonNull ImageView imageViewCharter,
      @NonNull RoundImageView imageViewPic, @NonNull CommonShapeTextView stvPushLink,
      @NonNull TextView tTextViewName, @NonNull TextView textViewCoin,
      @NonNull TextView textViewState, @NonNull View viewFixBg) {
    this.rootView = rootView;
    this.cImageViewHead = cImageViewHead;
    this.commViewBg = commViewBg;
    this.frameLayoutCoin = frameLayoutCoin;
    this.gImageViewState = gImageViewState;
    this.groupFix = groupFix;
    this.imageViewCharter = imageViewCharter;
    this.imageViewPic = imageViewPic;
    this.stvPushLink = stvPushLink;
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
  public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the inflated root itself. That root is then attached through addView and bound
    // below.
    View root = inflater.inflate(R.layout.item_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can report which lookup failed.
    int id;
    // Each lookup sets id first and breaks out on null, so id holds the first missing view. For
    // example, if commViewBg is absent the block stops there with id = R.id.commViewBg, even if
    // later views are also absent.
    missingId: {
      id = R.id.cImageViewHead;
      // A view that has this id but is not a CircleImageView throws ClassCastException at this
      // assignment, rather than taking the missing-id path.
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

      id = R.id.imageViewCharter;
      ImageView imageViewCharter = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCharter == null) {
        break missingId;
      }

      id = R.id.imageViewPic;
      RoundImageView imageViewPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPic == null) {
        break missingId;
      }

      // The resource id is stv_push_link while the field is stvPushLink, so the two names are
      // matched here by hand.
      id = R.id.stv_push_link;
      CommonShapeTextView stvPushLink = ViewBindings.findChildViewById(rootView, id);
      if (stvPushLink == null) {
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

      // The cast requires bind to receive a ConstraintLayout root. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new ItemRoomListBinding((ConstraintLayout) rootView, cImageViewHead, commViewBg,
          frameLayoutCoin, gImageViewState, groupFix, imageViewCharter, imageViewPic, stvPushLink,
          tTextViewName, textViewCoin, textViewState, viewFixBg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces to callers as a NullPointerException carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
