/*
 * Holds typed references to the child views of the room_danmu_layout resource, whose root must be
 * a ConstraintLayout. Callers either inflate the layout through one of the inflate overloads or
 * hand an already inflated root to bind. Both paths end in bind, which looks up every child id and
 * only then calls the private constructor. Because bind is the constructor's only caller, every
 * public field of an instance is non-null and points into the tree returned by getRoot. If any
 * required id is absent, bind throws a NullPointerException naming that id instead of returning a
 * partial binding.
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

import master.flame.danmaku.ui.widget.DanmakuView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.CommBGView;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

import pl.droidsonroids.gif.GifImageView;

public final class RoomDanmuLayoutBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot. It is the same object bind received, narrowed to
   * ConstraintLayout, so the caller attaches or shows this view to display the whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommBGView commBgViewRepair;

  @NonNull
  public final DanmakuView danmakuView;

  @NonNull
  public final RecyclerView danmuRecyclerview;

  @NonNull
  public final FrameLayout flBigLevelIn;

  @NonNull
  public final FrameLayout fytBanOnlookers;

  /**
   * A Guideline is a ConstraintLayout helper that other children are constrained to. It draws
   * nothing, but bind still requires it to exist.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView imageViewPlay;

  @NonNull
  public final ImageView imageViewRecorde;

  @NonNull
  public final ImageView imgBanOnlookers;

  /**
   * GifImageView is the ImageView subclass from the pl.droidsonroids.gif library, so it also
   * accepts animated GIF drawables.
   */
  @NonNull
  public final GifImageView imgCollectCoin;

  @NonNull
  public final GifImageView imgDailyRechargeFloating;

  @NonNull
  public final ImageView ivAnimUserLv7;

  @NonNull
  public final CommBGView ivAutoCoin;

  @NonNull
  public final GifImageView ivFunPlaying;

  @NonNull
  public final CommBGView ivPushDes;

  @NonNull
  public final FrameLayout ivPushFix;

  @NonNull
  public final CommBGView ivRecord;

  @NonNull
  public final ImageView ivRepair;

  @NonNull
  public final RelativeLayout rlCatchAnim;

  /**
   * Holds the ViewStub as it was when bind ran. A ViewStub removes itself from its parent when
   * inflated, so after that this field no longer points into the live tree. Calling bind again on
   * the same root would then fail on this id unless the inflated view carries the same id.
   */
  @NonNull
  public final ViewStub stubHighAnim;

  @NonNull
  public final TextView stvBigLevelTip;

  @NonNull
  public final TextView stvHighLevelTip;

  @NonNull
  public final TextView textViewAutoCoin;

  @NonNull
  public final TextView textViewPlay;

  @NonNull
  public final TextView textViewRecorde;

  @NonNull
  public final CommonShapeTextView tvGameComment;

  @NonNull
  public final CommonShapeTextView tvHideDanmu;

  @NonNull
  public final TextView tvRepair;

  @NonNull
  public final TextView tvSpeakNum;

  /**
   * Private so that bind is the only way to build an instance. It stores its arguments without
   * checking them and relies on bind having already rejected nulls.
   */
  private RoomDanmuLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommBGView commBgViewRepair, @NonNull DanmakuView danmakuView,
      @NonNull RecyclerView danmuRecyclerview, @NonNull FrameLayout flBigLevelIn,
      @NonNull FrameLayout fytBanOnlookers, @NonNull Guideline guidelineBottom,
      @NonNull ImageView imageViewPlay, @NonNull ImageView imageViewRecorde,
      @NonNull ImageView imgBanOnlookers, @NonNull GifImageView imgCollectCoin,
      @NonNull GifImageView imgDailyRechargeFloating, @NonNull ImageView ivAnimUserLv7,
      @NonNull CommBGView ivAutoCoin, @NonNull GifImageView ivFunPlaying,
      @NonNull CommBGView ivPushDes, @NonNull FrameLayout ivPushFix, @NonNull CommBGView ivRecord,
      @NonNull ImageView ivRepair, @NonNull RelativeLayout rlCatchAnim,
      @NonNull ViewStub stubHighAnim, @NonNull TextView stvBigLevelTip,
      @NonNull TextView stvHighLevelTip, @NonNull TextView textViewAutoCoin,
      @NonNull TextView textViewPlay, @NonNull TextView textViewRecorde,
      @NonNull CommonShapeTextView tvGameComment, @NonNull CommonShapeTextView tvHideDanmu,
      @NonNull TextView tvRepair, @NonNull TextView tvSpeakNum) {
    this.rootView = rootView;
    this.commBgViewRepair = commBgViewRepair;
    this.danmakuView = danmakuView;
    this.danmuRecyclerview = danmuRecyclerview;
    this.flBigLevelIn = flBigLevelIn;
    this.fytBanOnlookers = fytBanOnlookers;
    this.guidelineBottom = guidelineBottom;
    this.imageViewPlay = imageViewPlay;
    this.imageViewRecorde = imageViewRecorde;
    this.imgBanOnlookers = imgBanOnlookers;
    this.imgCollectCoin = imgCollectCoin;
    this.imgDailyRechargeFloating = imgDailyRechargeFloating;
    this.ivAnimUserLv7 = ivAnimUserLv7;
    this.ivAutoCoin = ivAutoCoin;
    this.ivFunPlaying = ivFunPlaying;
    this.ivPushDes = ivPushDes;
    this.ivPushFix = ivPushFix;
    this.ivRecord = ivRecord;
    this.ivRepair = ivRepair;
    this.rlCatchAnim = rlCatchAnim;
    this.stubHighAnim = stubHighAnim;
    this.stvBigLevelTip = stvBigLevelTip;
    this.stvHighLevelTip = stvHighLevelTip;
    this.textViewAutoCoin = textViewAutoCoin;
    this.textViewPlay = textViewPlay;
    this.textViewRecorde = textViewRecorde;
    this.tvGameComment = tvGameComment;
    this.tvHideDanmu = tvHideDanmu;
    this.tvRepair = tvRepair;
    this.tvSpeakNum = tvSpeakNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached. The caller must add it to a view hierarchy or set it as content.
   */
  @NonNull
  public static RoomDanmuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly.
   * When attachToParent is false, parent may be null.
   */
  @NonNull
  public static RoomDanmuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants attachment. With true,
    // LayoutInflater.inflate would return the parent rather than the layout's own root, and bind
    // needs the layout root. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.room_danmu_layout, parent, false);
    if (attachToParent) {
      // This runs before bind, so a missing id throws after root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the ConstraintLayout root of room_danmu_layout. A root of any other
   * type fails with ClassCastException at the constructor call, after all lookups have succeeded.
   */
  @NonNull
  public static RoomDanmuLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. Because id always
    // holds the id last tried, the exception names the first missing view in the order below. For
    // example, if both danmaku_view and tv_speak_num are absent, only danmaku_view is reported.
    missingId: {
      id = R.id.comm_bg_view_repair;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // typed local relies on a generic cast, so a view of another class with this id causes a
      // ClassCastException here rather than the missing-id error.
      CommBGView commBgViewRepair = ViewBindings.findChildViewById(rootView, id);
      if (commBgViewRepair == null) {
        break missingId;
      }

      id = R.id.danmaku_view;
      DanmakuView danmakuView = ViewBindings.findChildViewById(rootView, id);
      if (danmakuView == null) {
        break missingId;
      }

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

      id = R.id.imageViewRecorde;
      ImageView imageViewRecorde = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRecorde == null) {
        break missingId;
      }

      id = R.id.img_ban_onlookers;
      ImageView imgBanOnlookers = ViewBindings.findChildViewById(rootView, id);
      if (imgBanOnlookers == null) {
        break missingId;
      }

      id = R.id.img_collect_coin;
      GifImageView imgCollectCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectCoin == null) {
        break missingId;
      }

      id = R.id.img_daily_recharge_floating;
      GifImageView imgDailyRechargeFloating = ViewBindings.findChildViewById(rootView, id);
      if (imgDailyRechargeFloating == null) {
        break missingId;
      }

      id = R.id.iv_anim_user_lv7;
      ImageView ivAnimUserLv7 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimUserLv7 == null) {
        break missingId;
      }

      id = R.id.iv_auto_coin;
      CommBGView ivAutoCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoCoin == null) {
        break missingId;
      }

      id = R.id.iv_fun_playing;
      GifImageView ivFunPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivFunPlaying == null) {
        break missingId;
      }

      id = R.id.iv_push_des;
      CommBGView ivPushDes = ViewBindings.findChildViewById(rootView, id);
      if (ivPushDes == null) {
        break missingId;
      }

      id = R.id.iv_push_fix;
      FrameLayout ivPushFix = ViewBindings.findChildViewById(rootView, id);
      if (ivPushFix == null) {
        break missingId;
      }

      id = R.id.iv_record;
      CommBGView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_repair;
      ImageView ivRepair = ViewBindings.findChildViewById(rootView, id);
      if (ivRepair == null) {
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

      id = R.id.textViewAutoCoin;
      TextView textViewAutoCoin = ViewBindings.findChildViewById(rootView, id);
      if (textViewAutoCoin == null) {
        break missingId;
      }

      id = R.id.textView_play;
      TextView textViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlay == null) {
        break missingId;
      }

      id = R.id.textViewRecorde;
      TextView textViewRecorde = ViewBindings.findChildViewById(rootView, id);
      if (textViewRecorde == null) {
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

      id = R.id.tv_repair;
      TextView tvRepair = ViewBindings.findChildViewById(rootView, id);
      if (tvRepair == null) {
        break missingId;
      }

      id = R.id.tv_speak_num;
      TextView tvSpeakNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakNum == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded, so every argument is non-null.
      return new RoomDanmuLayoutBinding((ConstraintLayout) rootView, commBgViewRepair, danmakuView,
          danmuRecyclerview, flBigLevelIn, fytBanOnlookers, guidelineBottom, imageViewPlay,
          imageViewRecorde, imgBanOnlookers, imgCollectCoin, imgDailyRechargeFloating, ivAnimUserLv7,
          ivAutoCoin, ivFunPlaying, ivPushDes, ivPushFix, ivRecord, ivRepair, rlCatchAnim,
          stubHighAnim, stvBigLevelTip, stvHighLevelTip, textViewAutoCoin, textViewPlay,
          textViewRecorde, tvGameComment, tvHideDanmu, tvRepair, tvSpeakNum);
    }
    // Converts the numeric id into its resource name for the message. The exception type is
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
