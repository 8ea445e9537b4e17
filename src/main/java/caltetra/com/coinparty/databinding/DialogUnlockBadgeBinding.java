/*
 * Wraps the unlock-badge dialog layout, whose root is a FrameLayout, with typed fields for
 * thirteen child views. These include custom widgets from the app's own widget packages. Callers
 * either inflate a fresh tree or bind an existing one, and both paths end in bind. bind looks up
 * each id, aborts with the missing id's name at the first null, and only then calls the private
 * constructor. Every field is final and refers into that single tree, so a binding belongs to one
 * view hierarchy.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.DecorationAvatarImageView;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public final class DialogUnlockBadgeBinding implements ViewBinding {
  /**
   * The root is typed FrameLayout here, so getRoot returns that type and bind casts the passed
   * view to it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Group is looked up like any ordinary child, so bind fails if the layout
   * lacks group_decoration even though a Group draws nothing itself.
   */
  @NonNull
  public final Group groupDecoration;

  @NonNull
  public final Space guideStar;

  /**
   * findChildViewById is generic and takes its type from this declaration, so a view of another
   * class under img_avatar throws ClassCastException on assignment instead of returning null.
   */
  @NonNull
  public final DecorationAvatarImageView imgAvatar;

  @NonNull
  public final ImageView imgDecorationTitle;

  @NonNull
  public final ImageView imgSplash;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final CircleImageView iv;

  @NonNull
  public final LinearLayout lytDecoration;

  @NonNull
  public final TextView txtDecoration;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTip;

  @NonNull
  public final MoreLayerTextView viewGo;

  /**
   * Arguments arrive from bind already null-checked; the constructor only stores them and does no
   * further validation.
   */
  private DialogUnlockBadgeBinding(@NonNull FrameLayout rootView, @NonNull Group groupDecoration,
      @NonNull Space guideStar, @NonNull DecorationAvatarImageView imgAvatar,
      @NonNull ImageView imgDecorationTitle, @NonNull ImageView imgSplash,
      @NonNull ImageView imgStar, @NonNull ImageView imgTitle, @NonNull CircleImageView iv,
      @NonNull LinearLayout lytDecoration, @NonNull TextView txtDecoration,
      @NonNull TextView txtName, @NonNull TextView txtTip,
      @NonNull MoreLayerTextView viewGo) {
    this.rootView = rootView;
    this.groupDecoration = groupDecoration;
    this.guideStar = guideStar;
    this.imgAvatar = imgAvatar;
    this.imgDecorationTitle = imgDecorationTitle;
    this.imgSplash = imgSplash;
    this.imgStar = imgStar;
    this.imgTitle = imgTitle;
    this.iv = iv;
    this.lytDecoration = lytDecoration;
    this.txtDecoration = txtDecoration;
    this.txtName = txtName;
    this.txtTip = txtTip;
    this.viewGo = viewGo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, no attachment, and the root's LayoutParams
   * are left unset.
   */
  @NonNull
  public static DialogUnlockBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from adding the view itself, so attachment happens once, in the
    // branch below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unlock_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockBadgeBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // This is the first lookup. If several ids are missing, group_decoration is reported before
      // guide_star and the rest, because checking stops at the first null.
      id = R.id.group_decoration;
      Group groupDecoration = ViewBindings.findChildViewById(rootView, id);
      if (groupDecoration == null) {
        break missingId;
      }

      id = R.id.guide_star;
      Space guideStar = ViewBindings.findChildViewById(rootView, id);
      if (guideStar == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      DecorationAvatarImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_decoration_title;
      ImageView imgDecorationTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgDecorationTitle == null) {
        break missingId;
      }

      id = R.id.img_splash;
      ImageView imgSplash = ViewBindings.findChildViewById(rootView, id);
      if (imgSplash == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = ViewBindings.findChildViewById(rootView, id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.iv;
      CircleImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.lyt_decoration;
      LinearLayout lytDecoration = ViewBindings.findChildViewById(rootView, id);
      if (lytDecoration == null) {
        break missingId;
      }

      id = R.id.txt_decoration;
      TextView txtDecoration = ViewBindings.findChildViewById(rootView, id);
      if (txtDecoration == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.view_go;
      MoreLayerTextView viewGo = ViewBindings.findChildViewById(rootView, id);
      if (viewGo == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all thirteen children were found; a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new DialogUnlockBadgeBinding((FrameLayout) rootView, groupDecoration, guideStar,
          imgAvatar, imgDecorationTitle, imgSplash, imgStar, imgTitle, iv, lytDecoration,
          txtDecoration, txtName, txtTip, viewGo);
    }
    // The resource name gives the message its readable id entry, for example one ending in
    // id/view_go when that view is absent, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
