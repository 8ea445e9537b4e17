/*
 * Wraps one inflated danmu_coin_cow_layout tree with typed, final references to its 15 identified
 * children, among them a RecyclerView, frame and relative layouts, text views and a ViewStub. It
 * works like the other layout binding: inflate inflates detached, attaches by hand on request and
 * hands the root to bind. bind finds each child in a fixed order and builds the instance only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing id.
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

/**
 * Every reference is final and non-null once constructed; a caller that needs other views must
 * look them up from getRoot itself.
 */
public final class DanmuCoinCowLayoutBinding implements ViewBinding {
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

  /**
   * Holds the ViewStub itself, not what it inflates; ViewStub.inflate replaces the stub in its
   * parent, so after inflation this reference is detached and a fresh bind on the same root would
   * fail at stub_high_anim.
   */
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
   * Private so only bind, after checking every lookup, can create an instance.
   */
  private DanmuCoinCowLayoutBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the same root instance on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DanmuCoinCowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DanmuCoinCowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so LayoutInflater returns the layout root rather than the parent,
    // which bind requires; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.danmu_coin_cow_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DanmuCoinCowLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Checks run in field order, so the reported id is the first missing one in this sequence,
      // for example danmu_recyclerview before tv_hide_danmu.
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

      // Succeeds only while the stub is still in the tree, that is before anything has inflated
      // it.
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

      // Reached only after all 15 lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new DanmuCoinCowLayoutBinding((ConstraintLayout) rootView, danmuRecyclerview,
          flBigLevelIn, fytBanOnlookers, guidelineBottom, imageViewPlay, imgBanOnlookers,
          ivAnimUserLv7, ivHowPlay, rlCatchAnim, stubHighAnim, stvBigLevelTip, stvHighLevelTip,
          textViewPlay, tvGameComment, tvHideDanmu);
    }
    // id keeps the value of the lookup that failed, which getResourceName turns into the name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
