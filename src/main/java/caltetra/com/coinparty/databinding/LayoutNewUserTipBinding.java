/*
 * Wraps the layout_new_user_tip layout, whose root must be a LinearLayout, and exposes its four
 * named children as final fields. The inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent, and pass it to bind. bind looks up each child by id in order
 * and either builds the holder or throws with the resource name of the first missing id.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class LayoutNewUserTipBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * The id iv_bottom_tip must belong to a TextView in the layout, and likewise iv_top_tip for
   * ivTopTip; otherwise bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivBottomTip;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final TextView ivTopTip;

  @NonNull
  public final LinearLayout llHandDown;

  private LayoutNewUserTipBinding(@NonNull LinearLayout rootView, @NonNull TextView ivBottomTip,
      @NonNull ImageView ivHand, @NonNull TextView ivTopTip, @NonNull LinearLayout llHandDown) {
    this.rootView = rootView;
    this.ivBottomTip = ivBottomTip;
    this.ivHand = ivHand;
    this.ivTopTip = ivTopTip;
    this.llHandDown = llHandDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewUserTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewUserTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not parent;
    // attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.layout_new_user_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewUserTipBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failing lookup. For example, if the first three views are found but
    // ll_hand_down is absent, the error reports R.id.ll_hand_down.
    missingId: {
      id = R.id.iv_bottom_tip;
      TextView ivBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomTip == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_top_tip;
      TextView ivTopTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTopTip == null) {
        break missingId;
      }

      id = R.id.ll_hand_down;
      LinearLayout llHandDown = ViewBindings.findChildViewById(rootView, id);
      if (llHandDown == null) {
        break missingId;
      }

      // The cast requires bind to receive the layout's LinearLayout root itself, not one of its
      // children.
      return new LayoutNewUserTipBinding((LinearLayout) rootView, ivBottomTip, ivHand, ivTopTip,
          llHandDown);
    }
    // Turns the failing numeric id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
