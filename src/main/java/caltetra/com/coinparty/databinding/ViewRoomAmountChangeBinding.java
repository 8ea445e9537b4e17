/*
 * Holds typed references to the views of the view_room_amount_change layout so callers do not
 * repeat view lookups. Callers either use an inflate overload, which always ends in bind, or pass
 * an already inflated root straight to bind. bind looks up each required child by ID in a fixed
 * order and builds the holder only when every child is found. The root ConstraintLayout is exposed
 * both through getRoot and through the content field, so those two always point to the same
 * object.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public final class ViewRoomAmountChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MoreLayerTextView mtvNeg;

  @NonNull
  public final MoreLayerTextView mtvSure;

  @NonNull
  public final TextView tvTitle;

  private ViewRoomAmountChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull MoreLayerTextView mtvNeg,
      @NonNull MoreLayerTextView mtvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.mtvNeg = mtvNeg;
    this.mtvSure = mtvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomAmountChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomAmountChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the inflater itself never attaches the view. A
    // non-null parent still supplies layout params for the new root.
    View root = inflater.inflate(R.layout.view_room_amount_change, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomAmountChangeBinding bind(@NonNull View rootView) {
    // The root layout doubles as the "content" view.
    ConstraintLayout content = (ConstraintLayout) rootView;

    // id always holds the ID currently being looked up. After a break it names the first missing
    // child (order: mtv_neg, mtv_sure, tv_title), which the error message reports.
    int id;
    missingId: {
      id = R.id.mtv_neg;
      MoreLayerTextView mtvNeg = ViewBindings.findChildViewById(rootView, id);
      if (mtvNeg == null) {
        break missingId;
      }

      id = R.id.mtv_sure;
      MoreLayerTextView mtvSure = ViewBindings.findChildViewById(rootView, id);
      if (mtvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and content are one instance. The earlier cast to ConstraintLayout throws
      // ClassCastException if the root is any other view type.
      return new ViewRoomAmountChangeBinding((ConstraintLayout) rootView, content, mtvNeg, mtvSure,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // so a layout without mtv_sure fails with that name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
