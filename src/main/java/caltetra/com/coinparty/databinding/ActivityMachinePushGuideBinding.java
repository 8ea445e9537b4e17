/*
 * Binds the widgets of the activity_machine_push_guide layout to typed, final fields, so callers
 * can reach each one without looking it up themselves. Callers either use one of the two inflate
 * methods, which build the view hierarchy and pass its root to bind, or call bind directly on a
 * root they already have. bind looks up each required descendant by resource ID in a fixed order
 * and stops at the first one that is absent. It then either builds the binding through the private
 * constructor or throws an exception that names the missing ID. A built binding only holds
 * references: it keeps no other state and does nothing to the views.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.AssetsView;
import caltetra.com.coinparty.common.widget.CommBGView;
import caltetra.com.coinparty.common.widget.MachinePushGuideShadow;
import caltetra.com.coinparty.common.widget.video.OnlyContentVideoPlayer;

/**
 * Instances come only from bind, because the constructor is private, so every field of a live
 * binding has already passed bind's null check.
 */
public final class ActivityMachinePushGuideBinding implements ViewBinding {
  /**
   * Backs getRoot. bind casts the view it receives to ConstraintLayout, so the layout's root must
   * be one, or bind fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First in bind's lookup order, so if this view is absent it is the one the exception names,
   * whatever else is also missing.
   */
  @NonNull
  public final AssetsView assetsViewCoin;

  @NonNull
  public final AssetsView assetsViewIntegral;

  @NonNull
  public final CircleImageView circleViewPeople1;

  @NonNull
  public final CircleImageView circleViewPeople2;

  @NonNull
  public final CircleImageView circleViewPeople3;

  @NonNull
  public final CircleImageView circleViewUserHead;

  @NonNull
  public final CommBGView commViewOne;

  @NonNull
  public final CommBGView commViewOneLight;

  @NonNull
  public final CommBGView commViewPlay;

  @NonNull
  public final CommBGView commViewStart;

  @NonNull
  public final CommBGView commViewStartLight;

  @NonNull
  public final CommBGView commViewTen;

  @NonNull
  public final CommBGView commViewTenLight;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is always the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cstLayoutContent;

  @NonNull
  public final ConstraintLayout cstLayoutHead;

  @NonNull
  public final FrameLayout frameLayoutBalance;

  @NonNull
  public final FrameLayout frameLayoutBalanceLight;

  @NonNull
  public final FrameLayout frameLayoutWiper;

  @NonNull
  public final FrameLayout frameLayoutWiperLight;

  @NonNull
  public final Group groupGaming;

  @NonNull
  public final Group groupGamingOneLight;

  @NonNull
  public final Group groupGamingTenLight;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final Group groupStart;

  @NonNull
  public final Group groupStartLight;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewDeplaneIntegral;

  @NonNull
  public final ImageView imageViewLoadingBg;

  @NonNull
  public final ImageView imageViewNet;

  @NonNull
  public final ImageView imageViewPlay;

  @NonNull
  public final LinearLayout linearLayoutDeplane;

  @NonNull
  public final ProgressBar progressBarLoading;

  /**
   * Typed as the app's MachinePushGuideShadow. If the view with this ID in the layout has another
   * class, bind fails with ClassCastException at the assignment, not with the missing-view
   * exception.
   */
  @NonNull
  public final MachinePushGuideShadow shadowLayout;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewDeplane;

  @NonNull
  public final TextView textViewJump;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewOneCoin;

  @NonNull
  public final TextView textViewOneCoinLight;

  @NonNull
  public final TextView textViewOneLight;

  @NonNull
  public final TextView textViewPlay;

  @NonNull
  public final TextView textViewPlayIntegral;

  @NonNull
  public final TextView textViewStart;

  @NonNull
  public final TextView textViewStartCoin;

  @NonNull
  public final TextView textViewStartCoinLight;

  @NonNull
  public final TextView textViewStartLight;

  @NonNull
  public final TextView textViewTen;

  @NonNull
  public final TextView textViewTenCoin;

  @NonNull
  public final TextView textViewTenCoinLight;

  @NonNull
  public final TextView textViewTenLight;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTip;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final TextView textViewUserState;

  /**
   * Only bound here: nothing in this class starts, stops or configures playback.
   */
  @NonNull
  public final OnlyContentVideoPlayer videoViewGuide;

  /**
   * Held as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View viewShadowBg;

  /**
   * Stores the references as given and checks nothing, because bind has already rejected every
   * null before calling it. Parameters follow the field order, so adding a view means changing
   * this list, the assignments below and the call in bind together.
   */
  private ActivityMachinePushGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AssetsView assetsViewCoin, @NonNull AssetsView assetsViewIntegral,
      @NonNull CircleImageView circleViewPeople1, @NonNull CircleImageView circleViewPeople2,
      @NonNull CircleImageView circleViewPeople3, @NonNull CircleImageView circleViewUserHead,
      @NonNull CommBGView commViewOne, @NonNull CommBGView commViewOneLight,
      @NonNull CommBGView commViewPlay, @NonNull CommBGView commViewStart,
      @NonNull CommBGView commViewStartLight, @NonNull CommBGView commViewTen,
      @NonNull CommBGView commViewTenLight, @NonNull ConstraintLayout cstLayoutContent,
      @NonNull ConstraintLayout cstLayoutHead, @NonNull FrameLayout frameLayoutBalance,
      @NonNull FrameLayout frameLayoutBalanceLight, @NonNull FrameLayout frameLayoutWiper,
      @NonNull FrameLayout frameLayoutWiperLight, @NonNull Group groupGaming,
      @NonNull Group groupGamingOneLight, @NonNull Group groupGamingTenLight,
      @NonNull Group groupLoading, @NonNull Group groupStart, @NonNull Group groupStartLight,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewDeplaneIntegral,
      @NonNull ImageView imageViewLoadingBg, @NonNull ImageView imageViewNet,
      @NonNull ImageView imageViewPlay, @NonNull LinearLayout linearLayoutDeplane,
      @NonNull ProgressBar progressBarLoading, @NonNull MachinePushGuideShadow shadowLayout,
      @NonNull TextView textViewBalance, @NonNull TextView textViewDeplane,
      @NonNull TextView textViewJump, @NonNull TextView textViewOne,
      @NonNull TextView textViewOneCoin, @NonNull TextView textViewOneCoinLight,
      @NonNull TextView textViewOneLight, @NonNull TextView textViewPlay,
      @NonNull TextView textViewPlayIntegral, @NonNull TextView textViewStart,
      @NonNull TextView textViewStartCoin, @NonNull TextView textViewStartCoinLight,
      @NonNull TextView textViewStartLight, @NonNull TextView textViewTen,
      @NonNull TextView textViewTenCoin, @NonNull TextView textViewTenCoinLight,
      @NonNull TextView textViewTenLight, @NonNull TextView textViewTime,
      @NonNull TextView textViewTip, @NonNull TextView textViewUserName,
      @NonNull TextView textViewUserState, @NonNull OnlyContentVideoPlayer videoViewGuide,
      @NonNull View viewShadowBg) {
    this.rootView = rootView;
    this.assetsViewCoin = assetsViewCoin;
    this.assetsViewIntegral = assetsViewIntegral;
    this.circleViewPeople1 = circleViewPeople1;
    this.circleViewPeople2 = circleViewPeople2;
    this.circleViewPeople3 = circleViewPeople3;
    this.circleViewUserHead = circleViewUserHead;
    this.commViewOne = commViewOne;
    this.commViewOneLight = commViewOneLight;
    this.commViewPlay = commViewPlay;
    this.commViewStart = commViewStart;
    this.commViewStartLight = commViewStartLight;
    this.commViewTen = commViewTen;
    this.commViewTenLight = commViewTenLight;
    this.cstLayoutContent = cstLayoutContent;
    this.cstLayoutHead = cstLayoutHead;
    this.frameLayoutBalance = frameLayoutBalance;
    this.frameLayoutBalanceLight = frameLayoutBalanceLight;
    this.frameLayoutWiper = frameLayoutWiper;
    this.frameLayoutWiperLight = frameLayoutWiperLight;
    this.groupGaming = groupGaming;
    this.groupGamingOneLight = groupGamingOneLight;
    this.groupGamingTenLight = groupGamingTenLight;
    this.groupLoading = groupLoading;
    this.groupStart = groupStart;
    this.groupStartLight = groupStartLight;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.imageViewClose = imageViewClose;
    this.imageViewDeplaneIntegral = imageViewDeplaneIntegral;
    this.imageViewLoadingBg = imageViewLoadingBg;
    this.imageViewNet = imageViewNet;
    this.imageViewPlay = imageViewPlay;
    this.linearLayoutDeplane = linearLayoutDeplane;
    this.progressBarLoading = progressBarLoading;
    this.shadowLayout = shadowLayout;
    this.textViewBalance = textViewBalance;
    this.textViewDeplane = textViewDeplane;
    this.textViewJump = textViewJump;
    this.textViewOne = textViewOne;
    this.textViewOneCoin = textViewOneCoin;
    this.textViewOneCoinLight = textViewOneCoinLight;
    this.textViewOneLight = textViewOneLight;
    this.textViewPlay = textViewPlay;
    this.textViewPlayIntegral = textViewPlayIntegral;
    this.textViewStart = textViewStart;
    this.textViewStartCoin = textViewStartCoin;
    this.textViewStartCoinLight = textViewStartCoinLight;
    this.textViewStartLight = textViewStartLight;
    this.textViewTen = textViewTen;
    this.textViewTenCoin = textViewTenCoin;
    this.textViewTenCoinLight = textViewTenCoinLight;
    this.textViewTenLight = textViewTenLight;
    this.textViewTime = textViewTime;
    this.textViewTip = textViewTip;
    this.textViewUserName = textViewUserName;
    this.textViewUserState = textViewUserState;
    this.videoViewGuide = videoViewGuide;
    this.viewShadowBg = viewShadowBg;
  }

  /**
   * Returns the top of the inflated hierarchy, which is the same ConstraintLayout stored in
   * cstLayoutContent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() to a window or container itself.
   */
  @NonNull
  public static ActivityMachinePushGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is passed straight to addView
   * below. When attachToParent is false, parent may be null and serves only to supply layout
   * params for the root.
   */
  @NonNull
  public static ActivityMachinePushGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand afterwards. Passing parent
    // still lets LayoutInflater build layout params from it. Keeping attach false makes inflate
    // return the layout root rather than the parent, and bind needs that layout root as its
    // argument.
    View root = inflater.inflate(R.layout.activity_machine_push_guide, parent, false);
    if (attachToParent) {
      // addView without an index appends the root as the last child of parent.
      parent.addView(root);
    }
    // If a required child is missing, bind throws here; when attachToParent was true, the root has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a ConstraintLayout, not one of its descendants or
   * another layout's root, because every lookup below searches under it.
   */
  @NonNull
  public static ActivityMachinePushGuideBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up. It is set before each lookup, so when a
    // null check breaks out of the block, it still names the view that was missing.
    int id;
    // The labeled block gives one exit for failure. Any break jumps straight past the block to the
    // exception, while success returns from inside it, so the code after the block runs only when
    // a view is missing.
    missingId: {
      id = R.id.assetsView_coin;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. Its generic result is cast to the declared type at this
      // assignment, so a view of another class throws ClassCastException instead of reaching the
      // break.
      AssetsView assetsViewCoin = ViewBindings.findChildViewById(rootView, id);
      if (assetsViewCoin == null) {
        // Lookups run in a fixed order, so when several views are absent only the first in this
        // sequence is reported. For example, if both commView_play and textView_tip were missing,
        // the exception would name commView_play.
        break missingId;
      }

      id = R.id.assetsView_integral;
      AssetsView assetsViewIntegral = ViewBindings.findChildViewById(rootView, id);
      if (assetsViewIntegral == null) {
        break missingId;
      }

      id = R.id.circleView_people1;
      CircleImageView circleViewPeople1 = ViewBindings.findChildViewById(rootView, id);
      if (circleViewPeople1 == null) {
        break missingId;
      }

      id = R.id.circleView_people2;
      CircleImageView circleViewPeople2 = ViewBindings.findChildViewById(rootView, id);
      if (circleViewPeople2 == null) {
        break missingId;
      }

      id = R.id.circleView_people3;
      CircleImageView circleViewPeople3 = ViewBindings.findChildViewById(rootView, id);
      if (circleViewPeople3 == null) {
        break missingId;
      }

      id = R.id.circleView_user_head;
      CircleImageView circleViewUserHead = ViewBindings.findChildViewById(rootView, id);
      if (circleViewUserHead == null) {
        break missingId;
      }

      id = R.id.commView_one;
      CommBGView commViewOne = ViewBindings.findChildViewById(rootView, id);
      if (commViewOne == null) {
        break missingId;
      }

      id = R.id.commViewOneLight;
      CommBGView commViewOneLight = ViewBindings.findChildViewById(rootView, id);
      if (commViewOneLight == null) {
        break missingId;
      }

      id = R.id.commView_play;
      CommBGView commViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (commViewPlay == null) {
        break missingId;
      }

      id = R.id.commView_start;
      CommBGView commViewStart = ViewBindings.findChildViewById(rootView, id);
      if (commViewStart == null) {
        break missingId;
      }

      id = R.id.commViewStartLight;
      CommBGView commViewStartLight = ViewBindings.findChildViewById(rootView, id);
      if (commViewStartLight == null) {
        break missingId;
      }

      id = R.id.commView_ten;
      CommBGView commViewTen = ViewBindings.findChildViewById(rootView, id);
      if (commViewTen == null) {
        break missingId;
      }

      id = R.id.commViewTenLight;
      CommBGView commViewTenLight = ViewBindings.findChildViewById(rootView, id);
      if (commViewTenLight == null) {
        break missingId;
      }

      // The root itself fills this field instead of a lookup, since findChildViewById searches
      // only below the root. If rootView is not a ConstraintLayout, this cast throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout cstLayoutContent = (ConstraintLayout) rootView;

      id = R.id.cstLayout_head;
      ConstraintLayout cstLayoutHead = ViewBindings.findChildViewById(rootView, id);
      if (cstLayoutHead == null) {
        break missingId;
      }

      id = R.id.frameLayout_balance;
      FrameLayout frameLayoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBalance == null) {
        break missingId;
      }

      id = R.id.frameLayoutBalanceLight;
      FrameLayout frameLayoutBalanceLight = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutBalanceLight == null) {
        break missingId;
      }

      id = R.id.frameLayout_wiper;
      FrameLayout frameLayoutWiper = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutWiper == null) {
        break missingId;
      }

      id = R.id.frameLayoutWiperLight;
      FrameLayout frameLayoutWiperLight = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutWiperLight == null) {
        break missingId;
      }

      // Group and Guideline helpers go through the same required check as ordinary widgets, so
      // taking one out of the layout also makes bind throw.
      id = R.id.group_gaming;
      Group groupGaming = ViewBindings.findChildViewById(rootView, id);
      if (groupGaming == null) {
        break missingId;
      }

      id = R.id.groupGamingOneLight;
      Group groupGamingOneLight = ViewBindings.findChildViewById(rootView, id);
      if (groupGamingOneLight == null) {
        break missingId;
      }

      id = R.id.groupGamingTenLight;
      Group groupGamingTenLight = ViewBindings.findChildViewById(rootView, id);
      if (groupGamingTenLight == null) {
        break missingId;
      }

      id = R.id.group_loading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.group_start;
      Group groupStart = ViewBindings.findChildViewById(rootView, id);
      if (groupStart == null) {
        break missingId;
      }

      id = R.id.groupStartLight;
      Group groupStartLight = ViewBindings.findChildViewById(rootView, id);
      if (groupStartLight == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageView_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageView_deplane_integral;
      ImageView imageViewDeplaneIntegral = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeplaneIntegral == null) {
        break missingId;
      }

      id = R.id.imageView_loading_bg;
      ImageView imageViewLoadingBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLoadingBg == null) {
        break missingId;
      }

      id = R.id.imageView_net;
      ImageView imageViewNet = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNet == null) {
        break missingId;
      }

      id = R.id.imageView_play;
      ImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.linearLayout_deplane;
      LinearLayout linearLayoutDeplane = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDeplane == null) {
        break missingId;
      }

      id = R.id.progressBar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      // Another custom class: the view in the layout with this ID must be a MachinePushGuideShadow
      // or a subclass of it, or the assignment fails.
      id = R.id.shadowLayout;
      MachinePushGuideShadow shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.textView_balance;
      TextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = R.id.textView_deplane;
      TextView textViewDeplane = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeplane == null) {
        break missingId;
      }

      // IDs here mix underscore spellings, such as textView_one, with camel-case ones, such as
      // textViewJump, while every field uses camel case. When editing, match each R.id name to the
      // layout, not to the field name.
      id = R.id.textViewJump;
      TextView textViewJump = ViewBindings.findChildViewById(rootView, id);
      if (textViewJump == null) {
        break missingId;
      }

      id = R.id.textView_one;
      TextView textViewOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewOne == null) {
        break missingId;
      }

      id = R.id.textView_one_coin;
      TextView textViewOneCoin = ViewBindings.findChildViewById(rootView, id);
      if (textViewOneCoin == null) {
        break missingId;
      }

      id = R.id.textViewOneCoinLight;
      TextView textViewOneCoinLight = ViewBindings.findChildViewById(rootView, id);
      if (textViewOneCoinLight == null) {
        break missingId;
      }

      id = R.id.textViewOneLight;
      TextView textViewOneLight = ViewBindings.findChildViewById(rootView, id);
      if (textViewOneLight == null) {
        break missingId;
      }

      id = R.id.textView_play;
      TextView textViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlay == null) {
        break missingId;
      }

      id = R.id.textViewPlayIntegral;
      TextView textViewPlayIntegral = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayIntegral == null) {
        break missingId;
      }

      id = R.id.textView_start;
      TextView textViewStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewStart == null) {
        break missingId;
      }

      id = R.id.textView_start_coin;
      TextView textViewStartCoin = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartCoin == null) {
        break missingId;
      }

      id = R.id.textViewStartCoinLight;
      TextView textViewStartCoinLight = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartCoinLight == null) {
        break missingId;
      }

      id = R.id.textViewStartLight;
      TextView textViewStartLight = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartLight == null) {
        break missingId;
      }

      id = R.id.textView_ten;
      TextView textViewTen = ViewBindings.findChildViewById(rootView, id);
      if (textViewTen == null) {
        break missingId;
      }

      id = R.id.textView_ten_coin;
      TextView textViewTenCoin = ViewBindings.findChildViewById(rootView, id);
      if (textViewTenCoin == null) {
        break missingId;
      }

      id = R.id.textViewTenCoinLight;
      TextView textViewTenCoinLight = ViewBindings.findChildViewById(rootView, id);
      if (textViewTenCoinLight == null) {
        break missingId;
      }

      id = R.id.textViewTenLight;
      TextView textViewTenLight = ViewBindings.findChildViewById(rootView, id);
      if (textViewTenLight == null) {
        break missingId;
      }

      id = R.id.textView_time;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textView_tip;
      TextView textViewTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTip == null) {
        break missingId;
      }

      id = R.id.textView_user_name;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.textView_user_state;
      TextView textViewUserState = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserState == null) {
        break missingId;
      }

      // Same class rule as the other custom views: the layout must declare an
      // OnlyContentVideoPlayer, or a subclass of it, under this ID.
      id = R.id.videoViewGuide;
      OnlyContentVideoPlayer videoViewGuide = ViewBindings.findChildViewById(rootView, id);
      if (videoViewGuide == null) {
        break missingId;
      }

      // The last required view. It is typed as plain View, so a widget of any class with this ID
      // passes.
      id = R.id.viewShadowBg;
      View viewShadowBg = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBg == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded, so none of these arguments is null.
      // rootView is cast again here and ends up both as the root and, through cstLayoutContent, as
      // the content field.
      return new ActivityMachinePushGuideBinding((ConstraintLayout) rootView, assetsViewCoin,
          assetsViewIntegral, circleViewPeople1, circleViewPeople2, circleViewPeople3,
          circleViewUserHead, commViewOne, commViewOneLight, commViewPlay, commViewStart,
          commViewStartLight, commViewTen, commViewTenLight, cstLayoutContent, cstLayoutHead,
          frameLayoutBalance, frameLayoutBalanceLight, frameLayoutWiper, frameLayoutWiperLight,
          groupGaming, groupGamingOneLight, groupGamingTenLight, groupLoading, groupStart,
          groupStartLight, guidelineBottom, guidelineTop, imageViewClose, imageViewDeplaneIntegral,
          imageViewLoadingBg, imageViewNet, imageViewPlay, linearLayoutDeplane, progressBarLoading,
          shadowLayout, textViewBalance, textViewDeplane, textViewJump, textViewOne,
          textViewOneCoin, textViewOneCoinLight, textViewOneLight, textViewPlay,
          textViewPlayIntegral, textViewStart, textViewStartCoin, textViewStartCoinLight,
          textViewStartLight, textViewTen, textViewTenCoin, textViewTenCoinLight, textViewTenLight,
          textViewTime, textViewTip, textViewUserName, textViewUserState, videoViewGuide,
          viewShadowBg);
    }
    // Runs only after a break, when id still holds the value set just before the failed lookup.
    // getResourceName turns it into the package:type/entry form, for example a name ending in
    // :id/textView_tip when that view is absent. getResourceName itself throws
    // Resources.NotFoundException if the root's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so neither inflate nor bind declares it. Its message carries
    // the resource name so the failure points to the exact layout entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
