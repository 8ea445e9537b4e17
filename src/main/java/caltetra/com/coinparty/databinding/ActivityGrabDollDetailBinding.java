/*
 * Binds the activity_grab_doll_detail layout, whose root is a ConstraintLayout, to one typed field
 * per child view. inflate builds the tree and calls bind; bind resolves each view by id, and the
 * private constructor stores them. The root fills two roles: getRoot returns it, and it is also
 * exposed as cytContent. bind either returns a binding in which every field is non-null or throws,
 * naming the first view it could not find; there is no partial result.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.CommonToolbar;
import caltetra.com.coinparty.modular.grabdoll.view.DanmuLayout;
import caltetra.com.coinparty.modular.grabdoll.view.GrabCommHeaderLayout;
import caltetra.com.coinparty.modular.grabdoll.view.LoadingRoomLayout;
import caltetra.com.coinparty.modular.grabdoll.view.OperationLayout;
import caltetra.com.coinparty.modular.grabdoll.view.OperationPushLayout;

public final class ActivityGrabDollDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civUser1Head;

  @NonNull
  public final CircleImageView civUser2Head;

  @NonNull
  public final CircleImageView civUser3Head;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout cytContent;

  @NonNull
  public final DanmuLayout danmuLayout;

  @NonNull
  public final OperationLayout dollOperation;

  @NonNull
  public final Space guideLineTop;

  @NonNull
  public final GrabCommHeaderLayout headerLayout;

  @NonNull
  public final ImageView imgRoomGrabBottomRound;

  @NonNull
  public final LoadingRoomLayout loadingLayout;

  @NonNull
  public final FrameLayout playerLayout;

  @NonNull
  public final OperationPushLayout pushOperation;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final CommonToolbar titleWhole;

  @NonNull
  public final TextView tvLookUserHead;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityGrabDollDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civUser1Head, @NonNull CircleImageView civUser2Head,
      @NonNull CircleImageView civUser3Head, @NonNull ConstraintLayout cytContent,
      @NonNull DanmuLayout danmuLayout, @NonNull OperationLayout dollOperation,
      @NonNull Space guideLineTop, @NonNull GrabCommHeaderLayout headerLayout,
      @NonNull ImageView imgRoomGrabBottomRound, @NonNull LoadingRoomLayout loadingLayout,
      @NonNull FrameLayout playerLayout, @NonNull OperationPushLayout pushOperation,
      @NonNull TextView textViewName, @NonNull CommonToolbar titleWhole,
      @NonNull TextView tvLookUserHead) {
    this.rootView = rootView;
    this.civUser1Head = civUser1Head;
    this.civUser2Head = civUser2Head;
    this.civUser3Head = civUser3Head;
    this.cytContent = cytContent;
    this.danmuLayout = danmuLayout;
    this.dollOperation = dollOperation;
    this.guideLineTop = guideLineTop;
    this.headerLayout = headerLayout;
    this.imgRoomGrabBottomRound = imgRoomGrabBottomRound;
    this.loadingLayout = loadingLayout;
    this.playerLayout = playerLayout;
    this.pushOperation = pushOperation;
    this.textViewName = textViewName;
    this.titleWhole = titleWhole;
    this.tvLookUserHead = tvLookUserHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrabDollDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params; the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrabDollDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater create layout params suited to
    // parent; the manual addView below then attaches the view. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_grab_doll_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrabDollDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Fifteen views are needed, and fourteen of them are looked up below. Before each search, the
    // view's id is stored in id, so a break leaves the failing id in place. The first miss ends
    // the scan: with both danmuLayout and title_whole absent, only danmuLayout is reported.
    missingId: {
      id = R.id.civ_user1_head;
      CircleImageView civUser1Head = ViewBindings.findChildViewById(rootView, id);
      if (civUser1Head == null) {
        break missingId;
      }

      id = R.id.civ_user2_head;
      CircleImageView civUser2Head = ViewBindings.findChildViewById(rootView, id);
      if (civUser2Head == null) {
        break missingId;
      }

      id = R.id.civ_user3_head;
      CircleImageView civUser3Head = ViewBindings.findChildViewById(rootView, id);
      if (civUser3Head == null) {
        break missingId;
      }

      // The root doubles as cytContent, so there is no lookup and no id update here, and this
      // entry can never be the one named in the error. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout cytContent = (ConstraintLayout) rootView;

      id = R.id.danmuLayout;
      DanmuLayout danmuLayout = ViewBindings.findChildViewById(rootView, id);
      if (danmuLayout == null) {
        break missingId;
      }

      id = R.id.doll_operation;
      OperationLayout dollOperation = ViewBindings.findChildViewById(rootView, id);
      if (dollOperation == null) {
        break missingId;
      }

      id = R.id.guide_line_top;
      Space guideLineTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineTop == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      GrabCommHeaderLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.img_room_grab_bottom_round;
      ImageView imgRoomGrabBottomRound = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomGrabBottomRound == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingRoomLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.player_layout;
      FrameLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.push_operation;
      OperationPushLayout pushOperation = ViewBindings.findChildViewById(rootView, id);
      if (pushOperation == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.title_whole;
      CommonToolbar titleWhole = ViewBindings.findChildViewById(rootView, id);
      if (titleWhole == null) {
        break missingId;
      }

      id = R.id.tv_look_user_head;
      TextView tvLookUserHead = ViewBindings.findChildViewById(rootView, id);
      if (tvLookUserHead == null) {
        break missingId;
      }

      // rootView is cast again for the root field, which yields the same object already held in
      // cytContent.
      return new ActivityGrabDollDetailBinding((ConstraintLayout) rootView, civUser1Head,
          civUser2Head, civUser3Head, cytContent, danmuLayout, dollOperation, guideLineTop,
          headerLayout, imgRoomGrabBottomRound, loadingLayout, playerLayout, pushOperation,
          textViewName, titleWhole, tvLookUserHead);
    }
    // Reached only by a break. id then holds the failed lookup, and getResourceName turns it into
    // a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
