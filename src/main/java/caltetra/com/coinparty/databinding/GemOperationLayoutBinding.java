/*
 * Binds the gem_operation_layout layout to twenty-six public final fields, covering framed panels,
 * image buttons, text views, two Group helpers and two AssetsView instances. Callers either
 * inflate through one of the two inflate overloads or hand an existing root to bind. bind looks
 * each id up in a fixed order and returns an instance only if all of them exist; otherwise it
 * throws a NullPointerException carrying the name of the first missing id. Nothing is cached or
 * shared between instances, and each binding refers only to the views under its own root.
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
import caltetra.com.coinparty.common.widget.AssetsView;

/**
 * The only way to obtain an instance is bind, directly or through inflate, because the constructor
 * is private. A binding therefore always points at a complete set of views.
 */
public final class GemOperationLayoutBinding implements ViewBinding {
  /**
   * Returned through getRoot, which declares the ConstraintLayout type so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AssetsView assetsViewIntegral;

  @NonNull
  public final FrameLayout flFinalTime;

  @NonNull
  public final FrameLayout flScore;

  @NonNull
  public final FrameLayout fytBanOnlookers;

  /**
   * A ConstraintLayout Group: the visibility set on it is applied to all views it references, so
   * per-view visibility can be overridden by it. groupStart below works the same way.
   */
  @NonNull
  public final Group groupOpt;

  @NonNull
  public final Group groupStart;

  @NonNull
  public final ImageView imageUserLevel;

  @NonNull
  public final ImageView imgBanOnlookers;

  @NonNull
  public final ImageView ivCloseOpt;

  /**
   * Declared as TextView, so the text-based API applies here, not the ImageView API.
   */
  @NonNull
  public final TextView ivDeplane;

  @NonNull
  public final ImageView ivGo;

  /**
   * Typed as a FrameLayout container, so it can hold children and does not take an image directly.
   */
  @NonNull
  public final FrameLayout ivHowPlay;

  @NonNull
  public final CircleImageView ivPlayingUserPortrait;

  @NonNull
  public final ImageView ivScreenMode;

  @NonNull
  public final ImageView ivSetScore;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ConstraintLayout rlPlayingUser;

  /**
   * Declared as an ImageView, so the state it shows must come from a drawable.
   */
  @NonNull
  public final ImageView stvNetState;

  /**
   * Declared as AssetsView, like assetsViewIntegral, so its display is driven through that
   * widget's API.
   */
  @NonNull
  public final AssetsView tvCoin;

  @NonNull
  public final TextView tvFinalCountdown;

  @NonNull
  public final TextView tvGameTime;

  @NonNull
  public final TextView tvPlayingUserName;

  @NonNull
  public final TextView tvPlayingUserStatus;

  @NonNull
  public final TextView tvRoomAmount;

  @NonNull
  public final TextView tvStartPlay;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the references handed over by bind. bind calls it only after every lookup returned
   * non-null, so no argument here can be null.
   */
  private GemOperationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AssetsView assetsViewIntegral, @NonNull FrameLayout flFinalTime,
      @NonNull FrameLayout flScore, @NonNull FrameLayout fytBanOnlookers, @NonNull Group groupOpt,
      @NonNull Group groupStart, @NonNull ImageView imageUserLevel,
      @NonNull ImageView imgBanOnlookers, @NonNull ImageView ivCloseOpt, @NonNull TextView ivDeplane,
      @NonNull ImageView ivGo, @NonNull FrameLayout ivHowPlay,
      @NonNull CircleImageView ivPlayingUserPortrait, @NonNull ImageView ivScreenMode,
      @NonNull ImageView ivSetScore, @NonNull ImageView ivStart,
      @NonNull ConstraintLayout rlPlayingUser, @NonNull ImageView stvNetState,
      @NonNull AssetsView tvCoin, @NonNull TextView tvFinalCountdown, @NonNull TextView tvGameTime,
      @NonNull TextView tvPlayingUserName, @NonNull TextView tvPlayingUserStatus,
      @NonNull TextView tvRoomAmount, @NonNull TextView tvStartPlay, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.assetsViewIntegral = assetsViewIntegral;
    this.flFinalTime = flFinalTime;
    this.flScore = flScore;
    this.fytBanOnlookers = fytBanOnlookers;
    this.groupOpt = groupOpt;
    this.groupStart = groupStart;
    this.imageUserLevel = imageUserLevel;
    this.imgBanOnlookers = imgBanOnlookers;
    this.ivCloseOpt = ivCloseOpt;
    this.ivDeplane = ivDeplane;
    this.ivGo = ivGo;
    this.ivHowPlay = ivHowPlay;
    this.ivPlayingUserPortrait = ivPlayingUserPortrait;
    this.ivScreenMode = ivScreenMode;
    this.ivSetScore = ivSetScore;
    this.ivStart = ivStart;
    this.rlPlayingUser = rlPlayingUser;
    this.stvNetState = stvNetState;
    this.tvCoin = tvCoin;
    this.tvFinalCountdown = tvFinalCountdown;
    this.tvGameTime = tvGameTime;
    this.tvPlayingUserName = tvPlayingUserName;
    this.tvPlayingUserStatus = tvPlayingUserStatus;
    this.tvRoomAmount = tvRoomAmount;
    this.tvStartPlay = tvStartPlay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that was passed to bind; attaching it anywhere brings all the bound
    // children with it.
    return rootView;
  }

  @NonNull
  public static GemOperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is inflated without layout params from a container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GemOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent but is told not to attach. That way the parent can still
    // supply layout params, and inflate returns this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.gem_operation_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share the bind path, so missing ids are reported the same way whichever
    // entry point was used.
    return bind(root);
  }

  @NonNull
  public static GemOperationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break leaves this labelled block and skips the return at its end. The throw after the
    // block therefore runs only on a failed lookup, with id left at the failing lookup's id.
    missingId: {
      id = R.id.assetsViewIntegral;
      // findChildViewById walks the root's children and their descendants, never the root. The
      // generic result is cast to the declared type at this assignment, so a mismatched view class
      // fails with ClassCastException here.
      AssetsView assetsViewIntegral = ViewBindings.findChildViewById(rootView, id);
      if (assetsViewIntegral == null) {
        break missingId;
      }

      id = R.id.fl_final_time;
      FrameLayout flFinalTime = ViewBindings.findChildViewById(rootView, id);
      if (flFinalTime == null) {
        break missingId;
      }

      id = R.id.fl_score;
      FrameLayout flScore = ViewBindings.findChildViewById(rootView, id);
      if (flScore == null) {
        break missingId;
      }

      id = R.id.fyt_ban_onlookers;
      FrameLayout fytBanOnlookers = ViewBindings.findChildViewById(rootView, id);
      if (fytBanOnlookers == null) {
        break missingId;
      }

      id = R.id.group_opt;
      Group groupOpt = ViewBindings.findChildViewById(rootView, id);
      if (groupOpt == null) {
        break missingId;
      }

      id = R.id.group_start;
      Group groupStart = ViewBindings.findChildViewById(rootView, id);
      if (groupStart == null) {
        break missingId;
      }

      id = R.id.imageUserLevel;
      ImageView imageUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (imageUserLevel == null) {
        break missingId;
      }

      id = R.id.img_ban_onlookers;
      ImageView imgBanOnlookers = ViewBindings.findChildViewById(rootView, id);
      if (imgBanOnlookers == null) {
        break missingId;
      }

      id = R.id.iv_close_opt;
      ImageView ivCloseOpt = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseOpt == null) {
        break missingId;
      }

      id = R.id.iv_deplane;
      // Bound into a TextView variable, so the view in the layout under this id must be a TextView
      // or a subclass.
      TextView ivDeplane = ViewBindings.findChildViewById(rootView, id);
      if (ivDeplane == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_how_play;
      FrameLayout ivHowPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivHowPlay == null) {
        break missingId;
      }

      id = R.id.iv_playing_user_portrait;
      CircleImageView ivPlayingUserPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayingUserPortrait == null) {
        break missingId;
      }

      id = R.id.iv_screen_mode;
      ImageView ivScreenMode = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenMode == null) {
        break missingId;
      }

      id = R.id.iv_set_score;
      ImageView ivSetScore = ViewBindings.findChildViewById(rootView, id);
      if (ivSetScore == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.rl_playing_user;
      ConstraintLayout rlPlayingUser = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayingUser == null) {
        break missingId;
      }

      id = R.id.stv_net_state;
      ImageView stvNetState = ViewBindings.findChildViewById(rootView, id);
      if (stvNetState == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      AssetsView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_final_countdown;
      TextView tvFinalCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalCountdown == null) {
        break missingId;
      }

      id = R.id.tv_game_time;
      TextView tvGameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTime == null) {
        break missingId;
      }

      id = R.id.tv_playing_user_name;
      TextView tvPlayingUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingUserName == null) {
        break missingId;
      }

      id = R.id.tv_playing_user_status;
      TextView tvPlayingUserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingUserStatus == null) {
        break missingId;
      }

      id = R.id.tv_room_amount;
      TextView tvRoomAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomAmount == null) {
        break missingId;
      }

      id = R.id.tv_start_play;
      TextView tvStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; a root of any other class throws
      // ClassCastException here, only after all twenty-six lookups succeeded.
      return new GemOperationLayoutBinding((ConstraintLayout) rootView, assetsViewIntegral,
          flFinalTime, flScore, fytBanOnlookers, groupOpt, groupStart, imageUserLevel,
          imgBanOnlookers, ivCloseOpt, ivDeplane, ivGo, ivHowPlay, ivPlayingUserPortrait,
          ivScreenMode, ivSetScore, ivStart, rlPlayingUser, stvNetState, tvCoin, tvFinalCountdown,
          tvGameTime, tvPlayingUserName, tvPlayingUserStatus, tvRoomAmount, tvStartPlay, tvTime);
    }
    // Example: if every view up to tv_start_play is found but tv_time is not, id remains
    // R.id.tv_time and the message reports that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
