/*
 * Wraps the act_level_room_list layout: a ConstraintLayout root and nine children, including a
 * CommonToolbar, a RecyclerView, a SmartRefreshLayout and a BaseLoadingRefreshLayout. The inflate
 * overloads create the view tree and hand it to bind. bind resolves the nine ids in a fixed
 * sequence and stops at the first one it cannot find. It calls the private constructor only when
 * all nine are present. Callers then reach every child through the public final fields and the
 * root through getRoot; nothing is cached or changed after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseLoadingRefreshLayout;
import caltetra.com.coinparty.common.widget.CommonToolbar;
import caltetra.com.coinparty.common.widget.ShapeImageView;

/**
 * Each instance is tied to a single inflated view tree; binding a second tree yields a separate
 * instance.
 */
public final class ActLevelRoomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbar commonToolbar;

  @NonNull
  public final FrameLayout flQuickStart;

  @NonNull
  public final ImageView imageViewTitle;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCatchAnim;

  @NonNull
  public final ShapeImageView sImageViewShadow;

  @NonNull
  public final BaseLoadingRefreshLayout stateView;

  @NonNull
  public final TextView tvQuickStartName;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActLevelRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbar commonToolbar, @NonNull FrameLayout flQuickStart,
      @NonNull ImageView imageViewTitle, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlCatchAnim,
      @NonNull ShapeImageView sImageViewShadow, @NonNull BaseLoadingRefreshLayout stateView,
      @NonNull TextView tvQuickStartName) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.flQuickStart = flQuickStart;
    this.imageViewTitle = imageViewTitle;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.rlCatchAnim = rlCatchAnim;
    this.sImageViewShadow = sImageViewShadow;
    this.stateView = stateView;
    this.tvQuickStartName = tvQuickStartName;
  }

  /**
   * Returns the ConstraintLayout type rather than plain View, so callers can use ConstraintLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLevelRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation even when attachToParent is false; when
   * attachToParent is true, parent must not be null because addView is called on it.
   */
  @NonNull
  public static ActLevelRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_level_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLevelRoomListBinding bind(@NonNull View rootView) {
    // Records which id is being resolved; when a lookup returns null, the break leaves this value
    // in place, so the error message reports that id.
    int id;
    // The lookup order below matches the field order, so with both common_toolbar and stateView
    // missing, only common_toolbar is reported.
    missingId: {
      id = R.id.common_toolbar;
      CommonToolbar commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }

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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.stateView;
      BaseLoadingRefreshLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tv_quick_start_name;
      TextView tvQuickStartName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickStartName == null) {
        break missingId;
      }

      // Succeeds only if rootView is itself a ConstraintLayout; any other root type throws
      // ClassCastException here after all nine lookups have passed.
      return new ActLevelRoomListBinding((ConstraintLayout) rootView, commonToolbar, flQuickStart,
          imageViewTitle, recyclerview, refreshLayout, rlCatchAnim, sImageViewShadow, stateView,
          tvQuickStartName);
    }
    // The missing id resolves to a readable resource name, so the exception says which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
