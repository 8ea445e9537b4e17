/*
 * Holds direct references to the views of the devil_operate_layout layout, so callers can reach
 * them without repeated id lookups. inflate builds the view tree from that layout resource, adds
 * it to a parent only when asked, and then hands the root to bind. bind looks up every required
 * child id under the root in a fixed order. It then either builds an instance through the private
 * constructor or throws an exception that names the first id it could not find. Once built, an
 * instance never changes: every field is final and points to a view inside the tree that getRoot
 * returns.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.AssetsView;
import caltetra.com.coinparty.modular.gameDevilCastle.view.RockerView;
import caltetra.com.coinparty.modular.grabdoll.view.TouchLongView;

/**
 * Instances exist only through bind, so every public field is non-null once a caller holds one.
 * Field types follow the lookups in bind, not the name prefixes: for example, ivHowPlay is a
 * FrameLayout and stvNetState is an ImageView.
 */
public final class DevilOperateLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AssetsView assetsViewCoin;

  @NonNull
  public final AssetsView assetsViewIntegral;

  @NonNull
  public final CircleImageView civUser1;

  @NonNull
  public final CircleImageView civUser2;

  @NonNull
  public final CircleImageView civUser3;

  @NonNull
  public final CircleImageView civUser4;

  /**
   * The four eventIv views come from the eventIv_down, eventIv_left, eventIv_right and eventIv_up
   * ids. The fields, the constructor parameters and the lookups in bind all use this same order.
   */
  @NonNull
  public final ImageView eventIvDown;

  @NonNull
  public final ImageView eventIvLeft;

  @NonNull
  public final ImageView eventIvRight;

  @NonNull
  public final ImageView eventIvUp;

  /**
   * fytContinuePlayer1 to 4 are FrameLayouts, while the matching stvContinuePlayer fields are
   * TextViews. Both sets are required, so each numbered slot needs both ids present in the layout.
   */
  @NonNull
  public final FrameLayout fytContinuePlayer1;

  @NonNull
  public final FrameLayout fytContinuePlayer2;

  @NonNull
  public final FrameLayout fytContinuePlayer3;

  @NonNull
  public final FrameLayout fytContinuePlayer4;

  @NonNull
  public final ImageView imageUserLevel1;

  @NonNull
  public final ImageView imageUserLevel2;

  @NonNull
  public final ImageView imageUserLevel3;

  @NonNull
  public final ImageView imageUserLevel4;

  @NonNull
  public final ImageView ivAutoFire;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TouchLongView ivDevilFire;

  @NonNull
  public final TextView ivDevilFireTip;

  @NonNull
  public final ImageView ivDoubleFire;

  @NonNull
  public final FrameLayout ivHowPlay;

  @NonNull
  public final LinearLayout llAddFire;

  @NonNull
  public final LinearLayout llContinuePlay;

  @NonNull
  public final LinearLayout llDeplanePress;

  @NonNull
  public final LinearLayout llPlayers;

  @NonNull
  public final LinearLayout llStartPlay;

  @NonNull
  public final RelativeLayout rlArrow;

  @NonNull
  public final FrameLayout rlFire;

  @NonNull
  public final RockerView rockerView;

  @NonNull
  public final TextView stvAddFire1;

  @NonNull
  public final TextView stvAddFire2;

  @NonNull
  public final TextView stvAddFire3;

  @NonNull
  public final TextView stvAddFire4;

  @NonNull
  public final TextView stvContinuePlayer1;

  @NonNull
  public final TextView stvContinuePlayer2;

  @NonNull
  public final TextView stvContinuePlayer3;

  @NonNull
  public final TextView stvContinuePlayer4;

  @NonNull
  public final ImageView stvNetState;

  @NonNull
  public final TextView stvPlayer1Deplane;

  @NonNull
  public final TextView stvPlayer2Deplane;

  @NonNull
  public final TextView stvPlayer3Deplane;

  @NonNull
  public final TextView stvPlayer4Deplane;

  @NonNull
  public final TextView stvStartGamePlayer1;

  @NonNull
  public final TextView stvStartGamePlayer2;

  @NonNull
  public final TextView stvStartGamePlayer3;

  @NonNull
  public final TextView stvStartGamePlayer4;

  @NonNull
  public final TextView stvUser1;

  @NonNull
  public final TextView stvUser2;

  @NonNull
  public final TextView stvUser3;

  @NonNull
  public final TextView stvUser4;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvTime;

  private DevilOperateLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AssetsView assetsViewCoin, @NonNull AssetsView assetsViewIntegral,
      @NonNull CircleImageView civUser1, @NonNull CircleImageView civUser2,
      @NonNull CircleImageView civUser3, @NonNull CircleImageView civUser4,
      @NonNull ImageView eventIvDown, @NonNull ImageView eventIvLeft, @NonNull ImageView eventIvRight,
      @NonNull ImageView eventIvUp, @NonNull FrameLayout fytContinuePlayer1,
      @NonNull FrameLayout fytContinuePlayer2, @NonNull FrameLayout fytContinuePlayer3,
      @NonNull FrameLayout fytContinuePlayer4, @NonNull ImageView imageUserLevel1,
      @NonNull ImageView imageUserLevel2, @NonNull ImageView imageUserLevel3,
      @NonNull ImageView imageUserLevel4, @NonNull ImageView ivAutoFire, @NonNull ImageView ivClose,
      @NonNull TouchLongView ivDevilFire, @NonNull TextView ivDevilFireTip,
      @NonNull ImageView ivDoubleFire, @NonNull FrameLayout ivHowPlay,
      @NonNull LinearLayout llAddFire, @NonNull LinearLayout llContinuePlay,
      @NonNull LinearLayout llDeplanePress, @NonNull LinearLayout llPlayers,
      @NonNull LinearLayout llStartPlay, @NonNull RelativeLayout rlArrow,
      @NonNull FrameLayout rlFire, @NonNull RockerView rockerView, @NonNull TextView stvAddFire1,
      @NonNull TextView stvAddFire2, @NonNull TextView stvAddFire3, @NonNull TextView stvAddFire4,
      @NonNull TextView stvContinuePlayer1, @NonNull TextView stvContinuePlayer2,
      @NonNull TextView stvContinuePlayer3, @NonNull TextView stvContinuePlayer4,
      @NonNull ImageView stvNetState, @NonNull TextView stvPlayer1Deplane,
      @NonNull TextView stvPlayer2Deplane, @NonNull TextView stvPlayer3Deplane,
      @NonNull TextView stvPlayer4Deplane, @NonNull TextView stvStartGamePlayer1,
      @NonNull TextView stvStartGamePlayer2, @NonNull TextView stvStartGamePlayer3,
      @NonNull TextView stvStartGamePlayer4, @NonNull TextView stvUser1, @NonNull TextView stvUser2,
      @NonNull TextView stvUser3, @NonNull TextView stvUser4, @NonNull TextView tvCountdown,
      @NonNull TextView tvTime) {
    // Copies each argument into the field of the same name, with no checks. Adding a view means
    // adding a field, a parameter and an assignment here, plus a lookup and an argument in bind,
    // all kept in the same order.
    this.rootView = rootView;
    this.assetsViewCoin = assetsViewCoin;
    this.assetsViewIntegral = assetsViewIntegral;
    this.civUser1 = civUser1;
    this.civUser2 = civUser2;
    this.civUser3 = civUser3;
    this.civUser4 = civUser4;
    this.eventIvDown = eventIvDown;
    this.eventIvLeft = eventIvLeft;
    this.eventIvRight = eventIvRight;
    this.eventIvUp = eventIvUp;
    this.fytContinuePlayer1 = fytContinuePlayer1;
    this.fytContinuePlayer2 = fytContinuePlayer2;
    this.fytContinuePlayer3 = fytContinuePlayer3;
    this.fytContinuePlayer4 = fytContinuePlayer4;
    this.imageUserLevel1 = imageUserLevel1;
    this.imageUserLevel2 = imageUserLevel2;
    this.imageUserLevel3 = imageUserLevel3;
    this.imageUserLevel4 = imageUserLevel4;
    this.ivAutoFire = ivAutoFire;
    this.ivClose = ivClose;
    this.ivDevilFire = ivDevilFire;
    this.ivDevilFireTip = ivDevilFireTip;
    this.ivDoubleFire = ivDoubleFire;
    this.ivHowPlay = ivHowPlay;
    this.llAddFire = llAddFire;
    this.llContinuePlay = llContinuePlay;
    this.llDeplanePress = llDeplanePress;
    this.llPlayers = llPlayers;
    this.llStartPlay = llStartPlay;
    this.rlArrow = rlArrow;
    this.rlFire = rlFire;
    this.rockerView = rockerView;
    this.stvAddFire1 = stvAddFire1;
    this.stvAddFire2 = stvAddFire2;
    this.stvAddFire3 = stvAddFire3;
    this.stvAddFire4 = stvAddFire4;
    this.stvContinuePlayer1 = stvContinuePlayer1;
    this.stvContinuePlayer2 = stvContinuePlayer2;
    this.stvContinuePlayer3 = stvContinuePlayer3;
    this.stvContinuePlayer4 = stvContinuePlayer4;
    this.stvNetState = stvNetState;
    this.stvPlayer1Deplane = stvPlayer1Deplane;
    this.stvPlayer2Deplane = stvPlayer2Deplane;
    this.stvPlayer3Deplane = stvPlayer3Deplane;
    this.stvPlayer4Deplane = stvPlayer4Deplane;
    this.stvStartGamePlayer1 = stvStartGamePlayer1;
    this.stvStartGamePlayer2 = stvStartGamePlayer2;
    this.stvStartGamePlayer3 = stvStartGamePlayer3;
    this.stvStartGamePlayer4 = stvStartGamePlayer4;
    this.stvUser1 = stvUser1;
    this.stvUser2 = stvUser2;
    this.stvUser3 = stvUser3;
    this.stvUser4 = stvUser4;
    this.tvCountdown = tvCountdown;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to the constructor. The override narrows
    // ViewBinding's View return type, so callers can use RelativeLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static DevilOperateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the layout root gets no parent-derived layout params, and
    // the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevilOperateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent, not the
    // inflated root, when it attaches. The parent is still passed so the root's layout params are
    // built for that parent type, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.devil_operate_layout, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent reaches this line with parent null and
      // throws NullPointerException. With false, a null parent is fine.
      parent.addView(root);
    }
    // Binding happens after any attach, so if bind throws for a missing id, the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static DevilOperateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block serves only as an exit. Each successful lookup falls through to the next,
    // and the single return sits at the end of the block. Any break skips that return and lands on
    // the exception code after the block, with id still holding the id that failed.
    missingId: {
      id = R.id.assetsViewCoin;
      // findChildViewById searches the children under rootView and returns null when none has this
      // id. The result is cast to the declared type on assignment, so a view with the right id but
      // another class throws ClassCastException instead of reaching the null check.
      AssetsView assetsViewCoin = ViewBindings.findChildViewById(rootView, id);
      if (assetsViewCoin == null) {
        break missingId;
      }

      id = R.id.assetsViewIntegral;
      AssetsView assetsViewIntegral = ViewBindings.findChildViewById(rootView, id);
      if (assetsViewIntegral == null) {
        break missingId;
      }

      // The civ_user ids are checked from 1 to 4. If civ_user1 and civ_user2 exist but civ_user3
      // does not, id holds civ_user3 at the break, and that is the name in the message whether or
      // not civ_user4 exists.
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

      id = R.id.civ_user4;
      CircleImageView civUser4 = ViewBindings.findChildViewById(rootView, id);
      if (civUser4 == null) {
        break missingId;
      }

      // Lookup order follows the field order, not where views sit in the layout. The reported id
      // is therefore the first missing one in this sequence, not the first missing one on screen.
      id = R.id.eventIv_down;
      ImageView eventIvDown = ViewBindings.findChildViewById(rootView, id);
      if (eventIvDown == null) {
        break missingId;
      }

      id = R.id.eventIv_left;
      ImageView eventIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (eventIvLeft == null) {
        break missingId;
      }

      id = R.id.eventIv_right;
      ImageView eventIvRight = ViewBindings.findChildViewById(rootView, id);
      if (eventIvRight == null) {
        break missingId;
      }

      id = R.id.eventIv_up;
      ImageView eventIvUp = ViewBindings.findChildViewById(rootView, id);
      if (eventIvUp == null) {
        break missingId;
      }

      id = R.id.fyt_continue_player1;
      FrameLayout fytContinuePlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (fytContinuePlayer1 == null) {
        break missingId;
      }

      id = R.id.fyt_continue_player2;
      FrameLayout fytContinuePlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (fytContinuePlayer2 == null) {
        break missingId;
      }

      id = R.id.fyt_continue_player3;
      FrameLayout fytContinuePlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (fytContinuePlayer3 == null) {
        break missingId;
      }

      id = R.id.fyt_continue_player4;
      FrameLayout fytContinuePlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (fytContinuePlayer4 == null) {
        break missingId;
      }

      id = R.id.imageUserLevel1;
      ImageView imageUserLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (imageUserLevel1 == null) {
        break missingId;
      }

      id = R.id.imageUserLevel2;
      ImageView imageUserLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (imageUserLevel2 == null) {
        break missingId;
      }

      id = R.id.imageUserLevel3;
      ImageView imageUserLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (imageUserLevel3 == null) {
        break missingId;
      }

      id = R.id.imageUserLevel4;
      ImageView imageUserLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (imageUserLevel4 == null) {
        break missingId;
      }

      id = R.id.iv_auto_fire;
      ImageView ivAutoFire = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoFire == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Declared as TouchLongView, so the view with id iv_devil_fire must be that class or a
      // subclass. A plain ImageView with this id fails the cast here.
      id = R.id.iv_devil_fire;
      TouchLongView ivDevilFire = ViewBindings.findChildViewById(rootView, id);
      if (ivDevilFire == null) {
        break missingId;
      }

      // iv_devil_fire_tip is bound as a TextView despite its iv prefix. Changing that layout
      // element to an ImageView would fail this cast even though the id still resolves.
      id = R.id.iv_devil_fire_tip;
      TextView ivDevilFireTip = ViewBindings.findChildViewById(rootView, id);
      if (ivDevilFireTip == null) {
        break missingId;
      }

      id = R.id.iv_double_fire;
      ImageView ivDoubleFire = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleFire == null) {
        break missingId;
      }

      // iv_how_play must be a FrameLayout or a subclass. The declared type here, not the id,
      // decides what class the layout element may be.
      id = R.id.iv_how_play;
      FrameLayout ivHowPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivHowPlay == null) {
        break missingId;
      }

      id = R.id.ll_add_fire;
      LinearLayout llAddFire = ViewBindings.findChildViewById(rootView, id);
      if (llAddFire == null) {
        break missingId;
      }

      id = R.id.ll_continue_play;
      LinearLayout llContinuePlay = ViewBindings.findChildViewById(rootView, id);
      if (llContinuePlay == null) {
        break missingId;
      }

      id = R.id.ll_deplane_press;
      LinearLayout llDeplanePress = ViewBindings.findChildViewById(rootView, id);
      if (llDeplanePress == null) {
        break missingId;
      }

      id = R.id.ll_players;
      LinearLayout llPlayers = ViewBindings.findChildViewById(rootView, id);
      if (llPlayers == null) {
        break missingId;
      }

      id = R.id.ll_start_play;
      LinearLayout llStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (llStartPlay == null) {
        break missingId;
      }

      // rl_arrow must be a RelativeLayout, while rl_fire below must be a FrameLayout. The rl
      // prefix is never checked against the type.
      id = R.id.rl_arrow;
      RelativeLayout rlArrow = ViewBindings.findChildViewById(rootView, id);
      if (rlArrow == null) {
        break missingId;
      }

      id = R.id.rl_fire;
      FrameLayout rlFire = ViewBindings.findChildViewById(rootView, id);
      if (rlFire == null) {
        break missingId;
      }

      id = R.id.rockerView;
      RockerView rockerView = ViewBindings.findChildViewById(rootView, id);
      if (rockerView == null) {
        break missingId;
      }

      id = R.id.stv_add_fire1;
      TextView stvAddFire1 = ViewBindings.findChildViewById(rootView, id);
      if (stvAddFire1 == null) {
        break missingId;
      }

      id = R.id.stv_add_fire2;
      TextView stvAddFire2 = ViewBindings.findChildViewById(rootView, id);
      if (stvAddFire2 == null) {
        break missingId;
      }

      id = R.id.stv_add_fire3;
      TextView stvAddFire3 = ViewBindings.findChildViewById(rootView, id);
      if (stvAddFire3 == null) {
        break missingId;
      }

      id = R.id.stv_add_fire4;
      TextView stvAddFire4 = ViewBindings.findChildViewById(rootView, id);
      if (stvAddFire4 == null) {
        break missingId;
      }

      id = R.id.stv_continue_player1;
      TextView stvContinuePlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (stvContinuePlayer1 == null) {
        break missingId;
      }

      id = R.id.stv_continue_player2;
      TextView stvContinuePlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (stvContinuePlayer2 == null) {
        break missingId;
      }

      id = R.id.stv_continue_player3;
      TextView stvContinuePlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (stvContinuePlayer3 == null) {
        break missingId;
      }

      id = R.id.stv_continue_player4;
      TextView stvContinuePlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (stvContinuePlayer4 == null) {
        break missingId;
      }

      // stv_net_state must resolve to an ImageView or a subclass. A TextView with this id would
      // throw ClassCastException, not the missing-view exception.
      id = R.id.stv_net_state;
      ImageView stvNetState = ViewBindings.findChildViewById(rootView, id);
      if (stvNetState == null) {
        break missingId;
      }

      id = R.id.stv_player1_deplane;
      TextView stvPlayer1Deplane = ViewBindings.findChildViewById(rootView, id);
      if (stvPlayer1Deplane == null) {
        break missingId;
      }

      id = R.id.stv_player2_deplane;
      TextView stvPlayer2Deplane = ViewBindings.findChildViewById(rootView, id);
      if (stvPlayer2Deplane == null) {
        break missingId;
      }

      id = R.id.stv_player3_deplane;
      TextView stvPlayer3Deplane = ViewBindings.findChildViewById(rootView, id);
      if (stvPlayer3Deplane == null) {
        break missingId;
      }

      id = R.id.stv_player4_deplane;
      TextView stvPlayer4Deplane = ViewBindings.findChildViewById(rootView, id);
      if (stvPlayer4Deplane == null) {
        break missingId;
      }

      id = R.id.stv_start_game_player1;
      TextView stvStartGamePlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (stvStartGamePlayer1 == null) {
        break missingId;
      }

      id = R.id.stv_start_game_player2;
      TextView stvStartGamePlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (stvStartGamePlayer2 == null) {
        break missingId;
      }

      id = R.id.stv_start_game_player3;
      TextView stvStartGamePlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (stvStartGamePlayer3 == null) {
        break missingId;
      }

      id = R.id.stv_start_game_player4;
      TextView stvStartGamePlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (stvStartGamePlayer4 == null) {
        break missingId;
      }

      // The stv_user ids are the last numbered set. A layout missing only these fails after every
      // earlier lookup has already run.
      id = R.id.stv_user1;
      TextView stvUser1 = ViewBindings.findChildViewById(rootView, id);
      if (stvUser1 == null) {
        break missingId;
      }

      id = R.id.stv_user2;
      TextView stvUser2 = ViewBindings.findChildViewById(rootView, id);
      if (stvUser2 == null) {
        break missingId;
      }

      id = R.id.stv_user3;
      TextView stvUser3 = ViewBindings.findChildViewById(rootView, id);
      if (stvUser3 == null) {
        break missingId;
      }

      id = R.id.stv_user4;
      TextView stvUser4 = ViewBindings.findChildViewById(rootView, id);
      if (stvUser4 == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // tv_time is the final required id. Passing this check means every local passed below is
      // non-null, which the constructor's annotations rely on.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to RelativeLayout is checked only at runtime. A root of another class throws
      // ClassCastException here, and only after all child lookups have passed, so a missing child
      // is reported before a wrong root type.
      return new DevilOperateLayoutBinding((RelativeLayout) rootView, assetsViewCoin,
          assetsViewIntegral, civUser1, civUser2, civUser3, civUser4, eventIvDown, eventIvLeft,
          eventIvRight, eventIvUp, fytContinuePlayer1, fytContinuePlayer2, fytContinuePlayer3,
          fytContinuePlayer4, imageUserLevel1, imageUserLevel2, imageUserLevel3, imageUserLevel4,
          ivAutoFire, ivClose, ivDevilFire, ivDevilFireTip, ivDoubleFire, ivHowPlay, llAddFire,
          llContinuePlay, llDeplanePress, llPlayers, llStartPlay, rlArrow, rlFire, rockerView,
          stvAddFire1, stvAddFire2, stvAddFire3, stvAddFire4, stvContinuePlayer1,
          stvContinuePlayer2, stvContinuePlayer3, stvContinuePlayer4, stvNetState,
          stvPlayer1Deplane, stvPlayer2Deplane, stvPlayer3Deplane, stvPlayer4Deplane,
          stvStartGamePlayer1, stvStartGamePlayer2, stvStartGamePlayer3, stvStartGamePlayer4,
          stvUser1, stvUser2, stvUser3, stvUser4, tvCountdown, tvTime);
    }
    // Reached only through a break, with id set to the lookup that returned null. getResourceName
    // turns that int into a readable name of the form package:id/entry, for example ending in
    // id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException rather than a custom type, so callers
    // that want to handle a failed bind must catch that exception. The message is the fixed prefix
    // followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
