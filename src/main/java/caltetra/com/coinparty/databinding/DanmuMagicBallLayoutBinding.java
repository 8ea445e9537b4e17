/*
 * Binds the views of the danmu_magic_ball_layout resource to typed final fields, so callers reach
 * each child without repeated lookups. Callers either inflate the layout through an inflate
 * overload, which always ends in bind, or pass an already inflated root straight to bind. bind
 * looks up fifteen child IDs in a fixed order and builds the object only when every one is found.
 * Otherwise it throws, naming the first ID that failed. The root is cast to ConstraintLayout, so
 * the layout's top-level view must be of that type.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.CommBGView;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

public final class DanmuMagicBallLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same View object that was handed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView danmuRecyclerview;

  @NonNull
  public final FrameLayout flBigLevelIn;

  @NonNull
  public final FrameLayout fytBanOnlookers;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView imageViewPlay;

  @NonNull
  public final ImageView imgBanOnlookers;

  @NonNull
  public final ImageView ivAnimUserLv7;

  @NonNull
  public final CommBGView ivHowPlay;

  @NonNull
  public final RelativeLayout rlCatchAnim;

  @NonNull
  public final ViewStub stubHighAnim;

  @NonNull
  public final TextView stvBigLevelTip;

  @NonNull
  public final TextView stvHighLevelTip;

  @NonNull
  public final TextView textViewPlay;

  @NonNull
  public final CommonShapeTextView tvGameComment;

  @NonNull
  public final CommonShapeTextView tvHideDanmu;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these fields is
   * ever null once the object exists.
   */
  private DanmuMagicBallLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView danmuRecyclerview, @NonNull FrameLayout flBigLevelIn,
      @NonNull FrameLayout fytBanOnlookers, @NonNull Guideline guidelineBottom,
      @NonNull ImageView imageViewPlay, @NonNull ImageView imgBanOnlookers,
      @NonNull ImageView ivAnimUserLv7, @NonNull CommBGView ivHowPlay,
      @NonNull RelativeLayout rlCatchAnim, @NonNull ViewStub stubHighAnim,
      @NonNull TextView stvBigLevelTip, @NonNull TextView stvHighLevelTip,
      @NonNull TextView textViewPlay, @NonNull CommonShapeTextView tvGameComment,
      @NonNull CommonShapeTextView tvHideDanmu) {
    this.rootView = rootView;
    this.danmuRecyclerview = danmuRecyclerview;
    this.flBigLevelIn = flBigLevelIn;
    this.fytBanOnlookers = fytBanOnlookers;
    this.guidelineBottom = guidelineBottom;
    this.imageViewPlay = imageViewPlay;
    this.imgBanOnlookers = imgBanOnlookers;
    this.ivAnimUserLv7 = ivAnimUserLv7;
    this.ivHowPlay = ivHowPlay;
    this.rlCatchAnim = rlCatchAnim;
    this.stubHighAnim = stubHighAnim;
    this.stvBigLevelTip = stvBigLevelTip;
    this.stvHighLevelTip = stvHighLevelTip;
    this.textViewPlay = textViewPlay;
    this.tvGameComment = tvGameComment;
    this.tvHideDanmu = tvHideDanmu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root passed to bind, which is the layout's top view even when it was
    // attached to a parent.
    return rootView;
  }

  @NonNull
  public static DanmuMagicBallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root stays detached and the caller must
    // add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DanmuMagicBallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, and the parent only supplies layout params. With
    // true, LayoutInflater would return the parent instead of the layout's own top view, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.danmu_magic_ball_layout, parent, false);
    if (attachToParent) {
      // The root is added before binding, so the returned binding wraps a view that already sits
      // in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DanmuMagicBallLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed, for the error message below.
    int id;
    // Any missing child breaks out to the throw after the block. A return only happens from
    // inside, once every view was found.
    missingId: {
      // Lookups run in this order, and the first miss wins. If fl_big_level_in and tv_hide_danmu
      // were both absent, the break happens at fl_big_level_in and only that ID is reported.
      id = R.id.danmu_recyclerview;
      RecyclerView danmuRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (danmuRecyclerview == null) {
        break missingId;
      }

      id = R.id.fl_big_level_in;
      FrameLayout flBigLevelIn = ViewBindings.findChildViewById(rootView, id);
      if (flBigLevelIn == null) {
        break missingId;
      }

      id = R.id.fyt_ban_onlookers;
      FrameLayout fytBanOnlookers = ViewBindings.findChildViewById(rootView, id);
      if (fytBanOnlookers == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.imageView_play;
      ImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.img_ban_onlookers;
      ImageView imgBanOnlookers = ViewBindings.findChildViewById(rootView, id);
      if (imgBanOnlookers == null) {
        break missingId;
      }

      id = R.id.iv_anim_user_lv7;
      ImageView ivAnimUserLv7 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimUserLv7 == null) {
        break missingId;
      }

      id = R.id.iv_how_play;
      CommBGView ivHowPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivHowPlay == null) {
        break missingId;
      }

      id = R.id.rl_catch_anim;
      RelativeLayout rlCatchAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlCatchAnim == null) {
        break missingId;
      }

      id = R.id.stub_high_anim;
      ViewStub stubHighAnim = ViewBindings.findChildViewById(rootView, id);
      if (stubHighAnim == null) {
        break missingId;
      }

      id = R.id.stv_big_level_tip;
      TextView stvBigLevelTip = ViewBindings.findChildViewById(rootView, id);
      if (stvBigLevelTip == null) {
        break missingId;
      }

      id = R.id.stv_high_level_tip;
      TextView stvHighLevelTip = ViewBindings.findChildViewById(rootView, id);
      if (stvHighLevelTip == null) {
        break missingId;
      }

      id = R.id.textView_play;
      TextView textViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlay == null) {
        break missingId;
      }

      id = R.id.tv_game_comment;
      CommonShapeTextView tvGameComment = ViewBindings.findChildViewById(rootView, id);
      if (tvGameComment == null) {
        break missingId;
      }

      id = R.id.tv_hide_danmu;
      CommonShapeTextView tvHideDanmu = ViewBindings.findChildViewById(rootView, id);
      if (tvHideDanmu == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a ConstraintLayout,
      // even if every child was found.
      return new DanmuMagicBallLayoutBinding((ConstraintLayout) rootView, danmuRecyclerview,
          flBigLevelIn, fytBanOnlookers, guidelineBottom, imageViewPlay, imgBanOnlookers,
          ivAnimUserLv7, ivHowPlay, rlCatchAnim, stubHighAnim, stvBigLevelTip, stvHighLevelTip,
          textViewPlay, tvGameComment, tvHideDanmu);
    }
    // getResourceName gives the full name in the form package:id/entry. For a missing
    // tv_hide_danmu, the text ends in id/tv_hide_danmu.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
