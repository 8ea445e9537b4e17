/*
 * Binds the badge-details dialog layout to typed fields, so callers can reach its sixteen child
 * views without repeating lookups. Callers either use one of the inflate overloads, which pass the
 * new root to bind, or call bind directly on a view they already inflated. bind looks up each
 * child by id in a fixed order, stops at the first one that is absent and throws with that id's
 * resource name. Only when all are found does it call the private constructor. Every instance
 * therefore holds non-null references, all tied to the one view tree passed to bind.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.BadgeIndicatorView;
import caltetra.com.coinparty.common.widget.BadgeProgressView;
import caltetra.com.coinparty.common.widget.DecorationAvatarImageView;
import caltetra.com.coinparty.common.widget.image.RoundImageView;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public final class DialogBadgeDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same view object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeIndicatorView badgeIndicator;

  @NonNull
  public final BadgeProgressView badgeProgress;

  @NonNull
  public final ConstraintLayout cytBg;

  @NonNull
  public final FrameLayout fyt;

  @NonNull
  public final Guideline guideBg;

  @NonNull
  public final DecorationAvatarImageView imgAvatar;

  @NonNull
  public final RoundImageView imgBg;

  @NonNull
  public final ImageView imgBgNoGet;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDecorationTitle;

  @NonNull
  public final LinearLayout lytDecoration;

  @NonNull
  public final FrameLayout lytGoAndDate;

  @NonNull
  public final TextView tvDecoration;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final MoreLayerTextView viewGo;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that bind is the only way to create an instance, which guarantees every field was
   * found in the tree before construction.
   */
  private DialogBadgeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeIndicatorView badgeIndicator, @NonNull BadgeProgressView badgeProgress,
      @NonNull ConstraintLayout cytBg, @NonNull FrameLayout fyt, @NonNull Guideline guideBg,
      @NonNull DecorationAvatarImageView imgAvatar, @NonNull RoundImageView imgBg,
      @NonNull ImageView imgBgNoGet, @NonNull ImageView imgClose,
      @NonNull ImageView imgDecorationTitle, @NonNull LinearLayout lytDecoration,
      @NonNull FrameLayout lytGoAndDate, @NonNull TextView tvDecoration,
      @NonNull TextView txtDate, @NonNull MoreLayerTextView viewGo,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.badgeIndicator = badgeIndicator;
    this.badgeProgress = badgeProgress;
    this.cytBg = cytBg;
    this.fyt = fyt;
    this.guideBg = guideBg;
    this.imgAvatar = imgAvatar;
    this.imgBg = imgBg;
    this.imgBgNoGet = imgBgNoGet;
    this.imgClose = imgClose;
    this.imgDecorationTitle = imgDecorationTitle;
    this.lytDecoration = lytDecoration;
    this.lytGoAndDate = lytGoAndDate;
    this.tvDecoration = tvDecoration;
    this.txtDate = txtDate;
    this.viewGo = viewGo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container from which to build layout
   * parameters from the root's own layout attributes.
   */
  @NonNull
  public static DialogBadgeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBadgeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout parameters for the root. Attachment
    // stays false here and is done separately below, so bind always receives the layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_badge_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBadgeDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child view can be reported by name.
    int id;
    // Each successful lookup falls through to the next. Any failure breaks out of this labeled
    // block to the throw below, with id still holding the id that was not found.
    missingId: {
      // Lookups run in this fixed order, so if several views are absent only the first one in this
      // sequence is reported. findChildViewById searches the root's descendants, not the root
      // itself.
      id = R.id.badge_indicator;
      BadgeIndicatorView badgeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (badgeIndicator == null) {
        break missingId;
      }

      id = R.id.badge_progress;
      BadgeProgressView badgeProgress = ViewBindings.findChildViewById(rootView, id);
      if (badgeProgress == null) {
        break missingId;
      }

      id = R.id.cyt_bg;
      ConstraintLayout cytBg = ViewBindings.findChildViewById(rootView, id);
      if (cytBg == null) {
        break missingId;
      }

      id = R.id.fyt;
      FrameLayout fyt = ViewBindings.findChildViewById(rootView, id);
      if (fyt == null) {
        break missingId;
      }

      id = R.id.guide_bg;
      Guideline guideBg = ViewBindings.findChildViewById(rootView, id);
      if (guideBg == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      DecorationAvatarImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_bg;
      RoundImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_bg_no_get;
      ImageView imgBgNoGet = ViewBindings.findChildViewById(rootView, id);
      if (imgBgNoGet == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_decoration_title;
      ImageView imgDecorationTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgDecorationTitle == null) {
        break missingId;
      }

      id = R.id.lyt_decoration;
      LinearLayout lytDecoration = ViewBindings.findChildViewById(rootView, id);
      if (lytDecoration == null) {
        break missingId;
      }

      id = R.id.lyt_go_and_date;
      FrameLayout lytGoAndDate = ViewBindings.findChildViewById(rootView, id);
      if (lytGoAndDate == null) {
        break missingId;
      }

      id = R.id.tv_decoration;
      TextView tvDecoration = ViewBindings.findChildViewById(rootView, id);
      if (tvDecoration == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.view_go;
      MoreLayerTextView viewGo = ViewBindings.findChildViewById(rootView, id);
      if (viewGo == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout; a different root type fails here with a ClassCastException.
      return new DialogBadgeDetailsBinding((ConstraintLayout) rootView, badgeIndicator,
          badgeProgress, cytBg, fyt, guideBg, imgAvatar, imgBg, imgBgNoGet, imgClose,
          imgDecorationTitle, lytDecoration, lytGoAndDate, tvDecoration, txtDate, viewGo,
          viewPager);
    }
    // Runs only after a break and turns the numeric id into its resource name; for example, a
    // missing txt_date gives a name ending in id/txt_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException rather than returning null, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
