/*
 * Binds the activity_main_new layout to typed fields, giving callers direct references to its
 * eighteen required child views. Either inflate overload inflates the layout and passes the root
 * to bind. bind resolves every child by id in a fixed sequence and constructs the binding only
 * when none is missing. The first absent child ends the search and is reported in a
 * NullPointerException built from its resource name. The binding keeps only final references into
 * the view tree and has no other state.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.AssetsView;
import caltetra.com.coinparty.common.widget.EventAnnouncementsView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Every instance comes from bind, so all eighteen public fields are non-null and belong to the
 * tree that getRoot returns.
 */
public final class ActivityMainNewBinding implements ViewBinding {
  /**
   * The root is not looked up by id. It is the inflated view cast to FrameLayout, so the layout's
   * top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * assetsCoin and assetsIntegral share the AssetsView type but are found under separate ids.
   * Which widget lands in which field depends only on those ids.
   */
  @NonNull
  public final AssetsView assetsCoin;

  @NonNull
  public final AssetsView assetsIntegral;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout cytContent;

  @NonNull
  public final ConstraintLayout cytGameContent;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final FrameLayout fytTeenClose;

  @NonNull
  public final FrameLayout groupAvatar;

  @NonNull
  public final ImageView imageUserLevel;

  /**
   * GifImageView comes from the android-gif-drawable library and can display animated GIF content
   * in place of a plain ImageView.
   */
  @NonNull
  public final GifImageView imgCollectCoin;

  /**
   * CircleImageView, from the hdodenhof library, draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llAssets;

  @NonNull
  public final LinearLayout lytTeenager;

  @NonNull
  public final ImageView redDotCoupons;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final RecyclerView rvOption;

  @NonNull
  public final EventAnnouncementsView viewEvent;

  /**
   * The constructor is private and is reached only from bind after every lookup has succeeded. It
   * stores what it is given and checks nothing itself.
   */
  private ActivityMainNewBinding(@NonNull FrameLayout rootView, @NonNull AssetsView assetsCoin,
      @NonNull AssetsView assetsIntegral, @NonNull Banner banner,
      @NonNull ConstraintLayout cytContent, @NonNull ConstraintLayout cytGameContent,
      @NonNull FrameLayout flBanner, @NonNull FrameLayout fytTeenClose,
      @NonNull FrameLayout groupAvatar, @NonNull ImageView imageUserLevel,
      @NonNull GifImageView imgCollectCoin, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout llAssets, @NonNull LinearLayout lytTeenager,
      @NonNull ImageView redDotCoupons, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvGame, @NonNull RecyclerView rvOption,
      @NonNull EventAnnouncementsView viewEvent) {
    this.rootView = rootView;
    this.assetsCoin = assetsCoin;
    this.assetsIntegral = assetsIntegral;
    this.banner = banner;
    this.cytContent = cytContent;
    this.cytGameContent = cytGameContent;
    this.flBanner = flBanner;
    this.fytTeenClose = fytTeenClose;
    this.groupAvatar = groupAvatar;
    this.imageUserLevel = imageUserLevel;
    this.imgCollectCoin = imgCollectCoin;
    this.ivAvatar = ivAvatar;
    this.llAssets = llAssets;
    this.lytTeenager = lytTeenager;
    this.redDotCoupons = redDotCoupons;
    this.refreshLayout = refreshLayout;
    this.rvGame = rvGame;
    this.rvOption = rvOption;
    this.viewEvent = viewEvent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to bind, which is the top of the inflated tree that every
    // field points into.
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root instead of the parent.
    // When attachToParent is true, the view is added by hand below, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks go in this order and stop at the first null. If several views are missing, the
      // exception names only the earliest one.
      id = R.id.assets_coin;
      AssetsView assetsCoin = ViewBindings.findChildViewById(rootView, id);
      if (assetsCoin == null) {
        break missingId;
      }

      id = R.id.assets_integral;
      AssetsView assetsIntegral = ViewBindings.findChildViewById(rootView, id);
      if (assetsIntegral == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cyt_content;
      ConstraintLayout cytContent = ViewBindings.findChildViewById(rootView, id);
      if (cytContent == null) {
        break missingId;
      }

      id = R.id.cyt_game_content;
      ConstraintLayout cytGameContent = ViewBindings.findChildViewById(rootView, id);
      if (cytGameContent == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.fyt_teen_close;
      FrameLayout fytTeenClose = ViewBindings.findChildViewById(rootView, id);
      if (fytTeenClose == null) {
        break missingId;
      }

      id = R.id.group_avatar;
      FrameLayout groupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = R.id.imageUserLevel;
      ImageView imageUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (imageUserLevel == null) {
        break missingId;
      }

      id = R.id.img_collect_coin;
      GifImageView imgCollectCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectCoin == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_assets;
      LinearLayout llAssets = ViewBindings.findChildViewById(rootView, id);
      if (llAssets == null) {
        break missingId;
      }

      id = R.id.lyt_teenager;
      LinearLayout lytTeenager = ViewBindings.findChildViewById(rootView, id);
      if (lytTeenager == null) {
        break missingId;
      }

      id = R.id.red_dot_coupons;
      ImageView redDotCoupons = ViewBindings.findChildViewById(rootView, id);
      if (redDotCoupons == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_game;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      id = R.id.rv_option;
      RecyclerView rvOption = ViewBindings.findChildViewById(rootView, id);
      if (rvOption == null) {
        break missingId;
      }

      id = R.id.view_event;
      EventAnnouncementsView viewEvent = ViewBindings.findChildViewById(rootView, id);
      if (viewEvent == null) {
        break missingId;
      }

      // This line is reached only when all eighteen lookups succeeded. The root cast comes last,
      // so a root that is not a FrameLayout throws ClassCastException only after every child was
      // found.
      return new ActivityMainNewBinding((FrameLayout) rootView, assetsCoin, assetsIntegral, banner,
          cytContent, cytGameContent, flBanner, fytTeenClose, groupAvatar, imageUserLevel,
          imgCollectCoin, ivAvatar, llAssets, lytTeenager, redDotCoupons, refreshLayout, rvGame,
          rvOption, viewEvent);
    }
    // The labelled block leaves id at the value set just before the failing lookup.
    // getResourceName turns that id into a package:type/name string, so a missing rv_game gives a
    // name ending in id/rv_game.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
