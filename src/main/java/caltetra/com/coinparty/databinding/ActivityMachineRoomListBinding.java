/*
 * Binds the activity_machine_room_list layout to typed fields, so callers reach its views without
 * repeated id lookups. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only when all of them
 * are found. A missing child stops the lookup and raises a NullPointerException that names that
 * id. The resulting object holds only final references and keeps no state beyond the view tree it
 * was built from.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.loading.LoadingLayout;
import caltetra.com.coinparty.common.widget.CommonToolbar;
import caltetra.com.coinparty.common.widget.ShapeImageView;

/**
 * Instances come only from bind, so every field points at a non-null view inside the same inflated
 * tree that getRoot returns.
 */
public final class ActivityMachineRoomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbar commToolbar;

  /**
   * This field is not looked up by id. bind casts the root itself into it, so it is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final FrameLayout flQuickStart;

  @NonNull
  public final ImageView imageViewTitle;

  @NonNull
  public final LoadingLayout loadStatusLayout;

  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RelativeLayout rlCatchAnim;

  @NonNull
  public final ShapeImageView sImageViewShadow;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvQuickStartName;

  /**
   * The constructor is private, so instances can only be made through bind and its null checks. It
   * stores the references it is given and performs no checks of its own.
   */
  private ActivityMachineRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbar commToolbar, @NonNull ConstraintLayout contentView,
      @NonNull FrameLayout flQuickStart, @NonNull ImageView imageViewTitle,
      @NonNull LoadingLayout loadStatusLayout, @NonNull NestedScrollView mainContent,
      @NonNull RecyclerView rcv, @NonNull RelativeLayout rlCatchAnim,
      @NonNull ShapeImageView sImageViewShadow, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView textViewTitle, @NonNull TextView tvQuickStartName) {
    this.rootView = rootView;
    this.commToolbar = commToolbar;
    this.contentView = contentView;
    this.flQuickStart = flQuickStart;
    this.imageViewTitle = imageViewTitle;
    this.loadStatusLayout = loadStatusLayout;
    this.mainContent = mainContent;
    this.rcv = rcv;
    this.rlCatchAnim = rlCatchAnim;
    this.sImageViewShadow = sImageViewShadow;
    this.smartRefreshLayout = smartRefreshLayout;
    this.textViewTitle = textViewTitle;
    this.tvQuickStartName = tvQuickStartName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMachineRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and does not attach the root anywhere, so the inflater
    // creates no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMachineRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false the inflater still uses the parent for layout params but
    // returns the layout's own root. When attachToParent is true, the parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_machine_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMachineRoomListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If several views are absent, only
      // the first one in this sequence is reported.
      id = R.id.comm_toolbar;
      CommonToolbar commToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. The cast
      // happens only after the toolbar lookup has succeeded.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.fl_quick_start;
      FrameLayout flQuickStart = ViewBindings.findChildViewById(rootView, id);
      if (flQuickStart == null) {
        break missingId;
      }

      id = R.id.imageViewTitle;
      ImageView imageViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTitle == null) {
        break missingId;
      }

      id = R.id.load_status_layout;
      LoadingLayout loadStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusLayout == null) {
        break missingId;
      }

      id = R.id.main_content;
      NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rl_catch_anim;
      RelativeLayout rlCatchAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlCatchAnim == null) {
        break missingId;
      }

      id = R.id.sImageViewShadow;
      ShapeImageView sImageViewShadow = ViewBindings.findChildViewById(rootView, id);
      if (sImageViewShadow == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_quick_start_name;
      TextView tvQuickStartName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickStartName == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups returned non-null.
      return new ActivityMachineRoomListBinding((ConstraintLayout) rootView, commToolbar,
          contentView, flQuickStart, imageViewTitle, loadStatusLayout, mainContent, rcv,
          rlCatchAnim, sImageViewShadow, smartRefreshLayout, textViewTitle, tvQuickStartName);
    }
    // id still holds the value assigned just before the break, so the message names the missing
    // view. For example, a missing rcv gives a resource name ending in id/rcv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
