/*
 * Gives typed, named access to the child views of the view_grab_common_layout resource, whose root
 * must be a ConstraintLayout, so callers avoid repeated id lookups. The one-argument inflate
 * forwards to the three-argument inflate. That method inflates the layout detached, attaches it to
 * the parent only if asked, and passes the root to bind. bind resolves every required id under
 * that root and calls the private constructor only after all of them are found. Either a complete
 * binding is returned or bind throws before any instance exists, so no field is ever null. The
 * binding holds no other state: every field is final and points into the inflated hierarchy.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.HeadFrameImageView;
import caltetra.com.coinparty.common.widget.progress.PushRoomTaskProgressView;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.textview.HorMarqueeTextView;

/**
 * Immutable holder of view references. It can only be built through bind because the constructor
 * is private, so every instance has passed the full set of presence checks.
 */
public final class ViewGrabCommonLayoutBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout. It stays private and is reachable only
   * through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civUser1;

  @NonNull
  public final CircleImageView civUser2;

  @NonNull
  public final CircleImageView civUser3;

  /**
   * Declared as the project's HeadFrameImageView. If the layout puts a view of another class at
   * this id, the implicit cast in bind throws ClassCastException instead of the missing-view
   * NullPointerException.
   */
  @NonNull
  public final HeadFrameImageView civUserHeaderHolder;

  @NonNull
  public final LinearLayout flPushDeplane;

  @NonNull
  public final FrameLayout flRoomNotice;

  @NonNull
  public final FrameLayout flRoomNoticeContent;

  @NonNull
  public final FrameLayout fytPushTaskOther;

  /**
   * One of three PushRoomTaskProgressView fields, with pushTaskProgress and
   * pushTaskProgressContent. They come from distinct ids, and a view carries a single id, so they
   * are three separate instances.
   */
  @NonNull
  public final PushRoomTaskProgressView grabTaskProgress;

  /**
   * This Space and the ones after it, like the two Guideline fields, are required exactly like
   * visible views. Removing any of them from the layout makes bind fail.
   */
  @NonNull
  public final Space guideAvatarY;

  @NonNull
  public final Space guideGrabRandom;

  @NonNull
  public final Space guideGrabTaskBottom;

  @NonNull
  public final Space guideGrabTaskTop;

  @NonNull
  public final Space guideTaskBottom;

  @NonNull
  public final Space guideTaskGetFlagStart;

  @NonNull
  public final Space guideTaskGetFlagTop;

  @NonNull
  public final Space guideTaskTop;

  /**
   * A ConstraintLayout Guideline is found by id like any other child. It counts as a descendant,
   * so the child search in bind reaches it.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imgCoinIntegral;

  @NonNull
  public final ImageView imgGrabTask;

  @NonNull
  public final ImageView imgGrabTaskGet;

  @NonNull
  public final ImageView imgGrabTaskGetInAdvanceGuide;

  @NonNull
  public final ImageView imgIntegralHead;

  @NonNull
  public final ImageView imgPusTask;

  @NonNull
  public final ImageView imgPushTaskFoldState;

  @NonNull
  public final ImageView imgRandom;

  @NonNull
  public final ImageView imgRoomNoticeGo;

  @NonNull
  public final ImageView imgTaskGet;

  @NonNull
  public final ImageView imgTaskGetFlag;

  @NonNull
  public final ImageView imgTaskGetInAdvanceGuide;

  @NonNull
  public final ImageView imgTaskStart;

  @NonNull
  public final ImageView ivBossCharterHeader;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final LinearLayout lytCoinNotice;

  @NonNull
  public final LinearLayout lytGrabTaskContent;

  @NonNull
  public final LinearLayout lytPushTaskContent;

  @NonNull
  public final LinearLayout lytPushTaskReward;

  /**
   * Typed as the project's HorMarqueeTextView, so the view at mtv_notice must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final HorMarqueeTextView mtvNotice;

  @NonNull
  public final PushRoomTaskProgressView pushTaskProgress;

  @NonNull
  public final PushRoomTaskProgressView pushTaskProgressContent;

  /**
   * Handed out exactly as inflated: this class sets no adapter or layout manager on either
   * RecyclerView, so callers must attach both before items appear.
   */
  @NonNull
  public final RecyclerView rcvPushTask;

  /**
   * A nested ConstraintLayout found by id. Its own children are also reachable through the other
   * lookups, because findViewById on each root child recurses through the subtree.
   */
  @NonNull
  public final ConstraintLayout rlHeader;

  @NonNull
  public final RecyclerView rvGrabTask;

  /**
   * Declared as a plain ImageView, so any ImageView subclass placed at stv_net_state passes the
   * lookup.
   */
  @NonNull
  public final ImageView stvNetState;

  /**
   * Typed as the project's CommonShapeTextView. Like the other custom types, a class mismatch in
   * the layout surfaces as ClassCastException during bind.
   */
  @NonNull
  public final CommonShapeTextView stvPushChallengeTime;

  @NonNull
  public final TextView stvPushDeplane;

  @NonNull
  public final TextView tvCharterNum;

  @NonNull
  public final TextView tvGrabTaskCountDown;

  @NonNull
  public final TextView tvLookUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayState;

  @NonNull
  public final TextView tvPushIntegral;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtGrabTaskName;

  @NonNull
  public final TextView txtTaskName;

  @NonNull
  public final TextView txtTaskReward;

  /**
   * Typed only as View, so any widget class at view_guide_fold_state satisfies this lookup; only
   * its absence can fail bind.
   */
  @NonNull
  public final View viewGuideFoldState;

  /**
   * Stores each argument without checking it and relies on bind having rejected nulls. The
   * parameter order must match the call in bind exactly. Many neighbouring parameters share a
   * type, for example the run of Space and ImageView arguments, so swapping two of them compiles
   * without error and silently binds the wrong view.
   */
  private ViewGrabCommonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civUser1, @NonNull CircleImageView civUser2,
      @NonNull CircleImageView civUser3, @NonNull HeadFrameImageView civUserHeaderHolder,
      @NonNull LinearLayout flPushDeplane, @NonNull FrameLayout flRoomNotice,
      @NonNull FrameLayout flRoomNoticeContent, @NonNull FrameLayout fytPushTaskOther,
      @NonNull PushRoomTaskProgressView grabTaskProgress, @NonNull Space guideAvatarY,
      @NonNull Space guideGrabRandom, @NonNull Space guideGrabTaskBottom,
      @NonNull Space guideGrabTaskTop, @NonNull Space guideTaskBottom,
      @NonNull Space guideTaskGetFlagStart, @NonNull Space guideTaskGetFlagTop,
      @NonNull Space guideTaskTop, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull ImageView imgCoinIntegral,
      @NonNull ImageView imgGrabTask, @NonNull ImageView imgGrabTaskGet,
      @NonNull ImageView imgGrabTaskGetInAdvanceGuide, @NonNull ImageView imgIntegralHead,
      @NonNull ImageView imgPusTask, @NonNull ImageView imgPushTaskFoldState,
      @NonNull ImageView imgRandom, @NonNull ImageView imgRoomNoticeGo,
      @NonNull ImageView imgTaskGet, @NonNull ImageView imgTaskGetFlag,
      @NonNull ImageView imgTaskGetInAdvanceGuide, @NonNull ImageView imgTaskStart,
      @NonNull ImageView ivBossCharterHeader, @NonNull ImageView ivClose,
      @NonNull ImageView ivUserLevel, @NonNull LinearLayout lytCoinNotice,
      @NonNull LinearLayout lytGrabTaskContent, @NonNull LinearLayout lytPushTaskContent,
      @NonNull LinearLayout lytPushTaskReward, @NonNull HorMarqueeTextView mtvNotice,
      @NonNull PushRoomTaskProgressView pushTaskProgress,
      @NonNull PushRoomTaskProgressView pushTaskProgressContent,
      @NonNull RecyclerView rcvPushTask, @NonNull ConstraintLayout rlHeader,
      @NonNull RecyclerView rvGrabTask, @NonNull ImageView stvNetState,
      @NonNull CommonShapeTextView stvPushChallengeTime, @NonNull TextView stvPushDeplane,
      @NonNull TextView tvCharterNum, @NonNull TextView tvGrabTaskCountDown,
      @NonNull TextView tvLookUser, @NonNull TextView tvName, @NonNull TextView tvPlayState,
      @NonNull TextView tvPushIntegral, @NonNull TextView tvTime, @NonNull TextView txtGrabTaskName,
      @NonNull TextView txtTaskName, @NonNull TextView txtTaskReward,
      @NonNull View viewGuideFoldState) {
    // The root comes straight from bind's argument, not from a lookup, so it is the same object
    // the caller inflated or passed in.
    this.rootView = rootView;
    this.civUser1 = civUser1;
    this.civUser2 = civUser2;
    this.civUser3 = civUser3;
    this.civUserHeaderHolder = civUserHeaderHolder;
    this.flPushDeplane = flPushDeplane;
    this.flRoomNotice = flRoomNotice;
    this.flRoomNoticeContent = flRoomNoticeContent;
    this.fytPushTaskOther = fytPushTaskOther;
    this.grabTaskProgress = grabTaskProgress;
    this.guideAvatarY = guideAvatarY;
    this.guideGrabRandom = guideGrabRandom;
    this.guideGrabTaskBottom = guideGrabTaskBottom;
    this.guideGrabTaskTop = guideGrabTaskTop;
    this.guideTaskBottom = guideTaskBottom;
    this.guideTaskGetFlagStart = guideTaskGetFlagStart;
    this.guideTaskGetFlagTop = guideTaskGetFlagTop;
    this.guideTaskTop = guideTaskTop;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.imgCoinIntegral = imgCoinIntegral;
    this.imgGrabTask = imgGrabTask;
    this.imgGrabTaskGet = imgGrabTaskGet;
    this.imgGrabTaskGetInAdvanceGuide = imgGrabTaskGetInAdvanceGuide;
    this.imgIntegralHead = imgIntegralHead;
    this.imgPusTask = imgPusTask;
    this.imgPushTaskFoldState = imgPushTaskFoldState;
    this.imgRandom = imgRandom;
    this.imgRoomNoticeGo = imgRoomNoticeGo;
    this.imgTaskGet = imgTaskGet;
    this.imgTaskGetFlag = imgTaskGetFlag;
    this.imgTaskGetInAdvanceGuide = imgTaskGetInAdvanceGuide;
    this.imgTaskStart = imgTaskStart;
    this.ivBossCharterHeader = ivBossCharterHeader;
    this.ivClose = ivClose;
    this.ivUserLevel = ivUserLevel;
    this.lytCoinNotice = lytCoinNotice;
    this.lytGrabTaskContent = lytGrabTaskContent;
    this.lytPushTaskContent = lytPushTaskContent;
    this.lytPushTaskReward = lytPushTaskReward;
    this.mtvNotice = mtvNotice;
    this.pushTaskProgress = pushTaskProgress;
    this.pushTaskProgressContent = pushTaskProgressContent;
    this.rcvPushTask = rcvPushTask;
    this.rlHeader = rlHeader;
    this.rvGrabTask = rvGrabTask;
    this.stvNetState = stvNetState;
    this.stvPushChallengeTime = stvPushChallengeTime;
    this.stvPushDeplane = stvPushDeplane;
    this.tvCharterNum = tvCharterNum;
    this.tvGrabTaskCountDown = tvGrabTaskCountDown;
    this.tvLookUser = tvLookUser;
    this.tvName = tvName;
    this.tvPlayState = tvPlayState;
    this.tvPushIntegral = tvPushIntegral;
    this.tvTime = tvTime;
    this.txtGrabTaskName = txtGrabTaskName;
    this.txtTaskName = txtTaskName;
    this.txtTaskReward = txtTaskReward;
    this.viewGuideFoldState = viewGuideFoldState;
  }

  /**
   * Part of the ViewBinding contract, so generic code can reach the hierarchy without knowing the
   * concrete binding class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // When inflate was called with attachToParent false, adding this returned view to a parent is
    // left to the caller.
    return rootView;
  }

  /**
   * Convenience overload with no parent. Because LayoutInflater gets a null root, the layout_*
   * attributes on the layout's root element yield no LayoutParams until the view is added
   * somewhere.
   */
  @NonNull
  public static ViewGrabCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing attachToParent false here means the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Main inflation path. parent, when given, is used to build LayoutParams for the root, and
   * attaching is a separate explicit step.
   */
  @NonNull
  public static ViewGrabCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot. When LayoutInflater attaches, it returns the parent
    // rather than the inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.view_grab_common_layout, parent, false);
    // A true attachToParent needs a non-null parent: with parent null, the addView call below
    // throws NullPointerException.
    if (attachToParent) {
      // Adds the view with the LayoutParams generated during inflation from parent.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required id is missing the exception is thrown with
    // the view already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, for example by an adapter or an include, as long as
   * it came from this layout. The root must be a ConstraintLayout, and that is checked only by the
   * cast at the end, after every lookup has succeeded.
   */
  @NonNull
  public static ViewGrabCommonLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup leaves this labeled block through break, and id then still holds the
    // failing resource id. The block itself ends in a return, so the code after it runs only on
    // failure.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants but never matches the root
      // itself. Lookups run in field order. For example, if civ_user2 and tv_name are both absent,
      // only civ_user2 is reported, and tv_name shows up on the next failing run.
      id = R.id.civ_user1;
      CircleImageView civUser1 = ViewBindings.findChildViewById(rootView, id);
      if (civUser1 == null) {
        break missingId;
      }

      id = R.id.civ_user2;
      CircleImageView civUser2 = ViewBindings.findChildViewById(rootView, id);
      if (civUser2 == null) {
        break missingId;
      }

      id = R.id.civ_user3;
      CircleImageView civUser3 = ViewBindings.findChildViewById(rootView, id);
      if (civUser3 == null) {
        break missingId;
      }

      id = R.id.civ_user_header_holder;
      HeadFrameImageView civUserHeaderHolder = ViewBindings.findChildViewById(rootView, id);
      if (civUserHeaderHolder == null) {
        break missingId;
      }

      id = R.id.fl_push_deplane;
      LinearLayout flPushDeplane = ViewBindings.findChildViewById(rootView, id);
      if (flPushDeplane == null) {
        break missingId;
      }

      id = R.id.fl_room_notice;
      FrameLayout flRoomNotice = ViewBindings.findChildViewById(rootView, id);
      if (flRoomNotice == null) {
        break missingId;
      }

      id = R.id.fl_room_notice_content;
      FrameLayout flRoomNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (flRoomNoticeContent == null) {
        break missingId;
      }

      id = R.id.fyt_push_task_other;
      FrameLayout fytPushTaskOther = ViewBindings.findChildViewById(rootView, id);
      if (fytPushTaskOther == null) {
        break missingId;
      }

      // The generic result is cast to the declared type at assignment. A view of the wrong class
      // at grab_task_progress therefore throws ClassCastException here rather than breaking out.
      id = R.id.grab_task_progress;
      PushRoomTaskProgressView grabTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (grabTaskProgress == null) {
        break missingId;
      }

      id = R.id.guide_avatar_y;
      Space guideAvatarY = ViewBindings.findChildViewById(rootView, id);
      if (guideAvatarY == null) {
        break missingId;
      }

      id = R.id.guide_grab_random;
      Space guideGrabRandom = ViewBindings.findChildViewById(rootView, id);
      if (guideGrabRandom == null) {
        break missingId;
      }

      id = R.id.guide_grab_task_bottom;
      Space guideGrabTaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideGrabTaskBottom == null) {
        break missingId;
      }

      id = R.id.guide_grab_task_top;
      Space guideGrabTaskTop = ViewBindings.findChildViewById(rootView, id);
      if (guideGrabTaskTop == null) {
        break missingId;
      }

      id = R.id.guide_task_bottom;
      Space guideTaskBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideTaskBottom == null) {
        break missingId;
      }

      id = R.id.guide_task_get_flag_start;
      Space guideTaskGetFlagStart = ViewBindings.findChildViewById(rootView, id);
      if (guideTaskGetFlagStart == null) {
        break missingId;
      }

      id = R.id.guide_task_get_flag_top;
      Space guideTaskGetFlagTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTaskGetFlagTop == null) {
        break missingId;
      }

      id = R.id.guide_task_top;
      Space guideTaskTop = ViewBindings.findChildViewById(rootView, id);
      if (guideTaskTop == null) {
        break missingId;
      }

      // Guideline lookups go through the same child search; a Guideline placed as a direct child
      // of the root is found like any other view.
      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.img_coin_integral;
      ImageView imgCoinIntegral = ViewBindings.findChildViewById(rootView, id);
      if (imgCoinIntegral == null) {
        break missingId;
      }

      id = R.id.img_grab_task;
      ImageView imgGrabTask = ViewBindings.findChildViewById(rootView, id);
      if (imgGrabTask == null) {
        break missingId;
      }

      id = R.id.img_grab_task_get;
      ImageView imgGrabTaskGet = ViewBindings.findChildViewById(rootView, id);
      if (imgGrabTaskGet == null) {
        break missingId;
      }

      id = R.id.img_grab_task_get_in_advance_guide;
      ImageView imgGrabTaskGetInAdvanceGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGrabTaskGetInAdvanceGuide == null) {
        break missingId;
      }

      id = R.id.img_integral_head;
      ImageView imgIntegralHead = ViewBindings.findChildViewById(rootView, id);
      if (imgIntegralHead == null) {
        break missingId;
      }

      id = R.id.img_pus_task;
      ImageView imgPusTask = ViewBindings.findChildViewById(rootView, id);
      if (imgPusTask == null) {
        break missingId;
      }

      id = R.id.img_push_task_fold_state;
      ImageView imgPushTaskFoldState = ViewBindings.findChildViewById(rootView, id);
      if (imgPushTaskFoldState == null) {
        break missingId;
      }

      id = R.id.img_random;
      ImageView imgRandom = ViewBindings.findChildViewById(rootView, id);
      if (imgRandom == null) {
        break missingId;
      }

      id = R.id.img_room_notice_go;
      ImageView imgRoomNoticeGo = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomNoticeGo == null) {
        break missingId;
      }

      id = R.id.img_task_get;
      ImageView imgTaskGet = ViewBindings.findChildViewById(rootView, id);
      if (imgTaskGet == null) {
        break missingId;
      }

      id = R.id.img_task_get_flag;
      ImageView imgTaskGetFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgTaskGetFlag == null) {
        break missingId;
      }

      id = R.id.img_task_get_in_advance_guide;
      ImageView imgTaskGetInAdvanceGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgTaskGetInAdvanceGuide == null) {
        break missingId;
      }

      id = R.id.img_task_start;
      ImageView imgTaskStart = ViewBindings.findChildViewById(rootView, id);
      if (imgTaskStart == null) {
        break missingId;
      }

      id = R.id.iv_boss_charter_header;
      ImageView ivBossCharterHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivBossCharterHeader == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      ImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.lyt_coin_notice;
      LinearLayout lytCoinNotice = ViewBindings.findChildViewById(rootView, id);
      if (lytCoinNotice == null) {
        break missingId;
      }

      id = R.id.lyt_grab_task_content;
      LinearLayout lytGrabTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (lytGrabTaskContent == null) {
        break missingId;
      }

      id = R.id.lyt_push_task_content;
      LinearLayout lytPushTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (lytPushTaskContent == null) {
        break missingId;
      }

      id = R.id.lyt_push_task_reward;
      LinearLayout lytPushTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (lytPushTaskReward == null) {
        break missingId;
      }

      // If two descendants share mtv_notice, findChildViewById returns the first match found
      // walking the root's children in order, and the later duplicate is never bound.
      id = R.id.mtv_notice;
      HorMarqueeTextView mtvNotice = ViewBindings.findChildViewById(rootView, id);
      if (mtvNotice == null) {
        break missingId;
      }

      id = R.id.push_task_progress;
      PushRoomTaskProgressView pushTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (pushTaskProgress == null) {
        break missingId;
      }

      id = R.id.push_task_progress_content;
      PushRoomTaskProgressView pushTaskProgressContent = ViewBindings.findChildViewById(rootView, id);
      if (pushTaskProgressContent == null) {
        break missingId;
      }

      id = R.id.rcv_push_task;
      RecyclerView rcvPushTask = ViewBindings.findChildViewById(rootView, id);
      if (rcvPushTask == null) {
        break missingId;
      }

      // rl_header is matched among the descendants. Views inside it stay bound through their own
      // fields, not through rlHeader.
      id = R.id.rl_header;
      ConstraintLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv_grab_task;
      RecyclerView rvGrabTask = ViewBindings.findChildViewById(rootView, id);
      if (rvGrabTask == null) {
        break missingId;
      }

      id = R.id.stv_net_state;
      ImageView stvNetState = ViewBindings.findChildViewById(rootView, id);
      if (stvNetState == null) {
        break missingId;
      }

      id = R.id.stv_push_challenge_time;
      CommonShapeTextView stvPushChallengeTime = ViewBindings.findChildViewById(rootView, id);
      if (stvPushChallengeTime == null) {
        break missingId;
      }

      id = R.id.stv_push_deplane;
      TextView stvPushDeplane = ViewBindings.findChildViewById(rootView, id);
      if (stvPushDeplane == null) {
        break missingId;
      }

      id = R.id.tv_charter_num;
      TextView tvCharterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCharterNum == null) {
        break missingId;
      }

      id = R.id.tv_grab_task_count_down;
      TextView tvGrabTaskCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvGrabTaskCountDown == null) {
        break missingId;
      }

      id = R.id.tv_look_user;
      TextView tvLookUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLookUser == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_play_state;
      TextView tvPlayState = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayState == null) {
        break missingId;
      }

      id = R.id.tv_push_integral;
      TextView tvPushIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvPushIntegral == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txt_grab_task_name;
      TextView txtGrabTaskName = ViewBindings.findChildViewById(rootView, id);
      if (txtGrabTaskName == null) {
        break missingId;
      }

      id = R.id.txt_task_name;
      TextView txtTaskName = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskName == null) {
        break missingId;
      }

      id = R.id.txt_task_reward;
      TextView txtTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskReward == null) {
        break missingId;
      }

      // Last required lookup. When it succeeds, all fields are non-null and the constructor can
      // run.
      id = R.id.view_guide_fold_state;
      View viewGuideFoldState = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideFoldState == null) {
        break missingId;
      }

      // The root is cast only here. A root of another type throws ClassCastException, not the
      // missing-view message, even though every child was found.
      return new ViewGrabCommonLayoutBinding((ConstraintLayout) rootView, civUser1, civUser2,
          civUser3, civUserHeaderHolder, flPushDeplane, flRoomNotice, flRoomNoticeContent,
          fytPushTaskOther, grabTaskProgress, guideAvatarY, guideGrabRandom, guideGrabTaskBottom,
          guideGrabTaskTop, guideTaskBottom, guideTaskGetFlagStart, guideTaskGetFlagTop,
          guideTaskTop, guidelineStart, guidelineTop, imgCoinIntegral, imgGrabTask, imgGrabTaskGet,
          imgGrabTaskGetInAdvanceGuide, imgIntegralHead, imgPusTask, imgPushTaskFoldState,
          imgRandom, imgRoomNoticeGo, imgTaskGet, imgTaskGetFlag, imgTaskGetInAdvanceGuide,
          imgTaskStart, ivBossCharterHeader, ivClose, ivUserLevel, lytCoinNotice,
          lytGrabTaskContent, lytPushTaskContent, lytPushTaskReward, mtvNotice, pushTaskProgress,
          pushTaskProgressContent, rcvPushTask, rlHeader, rvGrabTask, stvNetState,
          stvPushChallengeTime, stvPushDeplane, tvCharterNum, tvGrabTaskCountDown, tvLookUser,
          tvName, tvPlayState, tvPushIntegral, tvTime, txtGrabTaskName, txtTaskName, txtTaskReward,
          viewGuideFoldState);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, so
    // if civ_user1 is missing the message ends with id/civ_user1. An id unknown to rootView's
    // resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as an unchecked NullPointerException, so callers of inflate and
    // bind need no try block. Nothing is retried, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
