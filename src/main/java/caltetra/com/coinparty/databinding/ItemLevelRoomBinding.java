/*
 * Binds the item_level_room layout to typed fields. Its two icons, a linear layout, and two text
 * views are found by id in bind and stored in a private constructor. The inflate overloads create
 * the view tree and then call bind, so every path to an instance goes through the same lookups. A
 * missing child stops construction with a NullPointerException that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

/**
 * Only bind constructs this class, so each public field is guaranteed non-null.
 */
public final class ItemLevelRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIntegral;

  @NonNull
  public final LinearLayout llMidPool;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoolNum;

  private ItemLevelRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivIntegral, @NonNull LinearLayout llMidPool, @NonNull TextView tvName,
      @NonNull TextView tvPoolNum) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivIntegral = ivIntegral;
    this.llMidPool = llMidPool;
    this.tvName = tvName;
    this.tvPoolNum = tvPoolNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches it here, so the returned view
    // is the item root that bind expects.
    View root = inflater.inflate(R.layout.item_level_room, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelRoomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first absent view. If both iv_icon and tv_name are missing, the
    // exception reports iv_icon because it is checked first.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_integral;
      ImageView ivIntegral = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegral == null) {
        break missingId;
      }

      id = R.id.ll_mid_pool;
      LinearLayout llMidPool = ViewBindings.findChildViewById(rootView, id);
      if (llMidPool == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pool_num;
      TextView tvPoolNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolNum == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws.
      return new ItemLevelRoomBinding((ConstraintLayout) rootView, ivIcon, ivIntegral, llMidPool,
          tvName, tvPoolNum);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
