/*
 * Binds the base close-style dialog layout, whose root is a FrameLayout, to typed fields for its
 * title background image, close image, top image, content LinearLayout and title text. inflate
 * passes a freshly inflated root to bind, and bind either returns a fully populated instance or
 * throws naming the first missing id. The root is stored twice, both as rootView and as
 * dialogBaseContent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class DialogBaseCloseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView. bind assigns it from the root itself rather than looking it up, so
   * views added here go directly under the root.
   */
  @NonNull
  public final FrameLayout dialogBaseContent;

  @NonNull
  public final ImageView ivBgTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvTitle;

  private DialogBaseCloseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogBaseContent, @NonNull ImageView ivBgTitle,
      @NonNull ImageView ivClose, @NonNull ImageView ivTop, @NonNull LinearLayout llContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dialogBaseContent = dialogBaseContent;
    this.ivBgTitle = ivBgTitle;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.llContent = llContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below so bind always gets the layout root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_base_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseCloseBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing child view can be reported by name.
    int id;
    missingId: {
      // This one has no lookup and no null check. The root is cast to FrameLayout, so a root of
      // another type fails with a ClassCastException before any child is searched.
      FrameLayout dialogBaseContent = (FrameLayout) rootView;

      id = R.id.iv_bg_title;
      ImageView ivBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBaseCloseBinding((FrameLayout) rootView, dialogBaseContent, ivBgTitle,
          ivClose, ivTop, llContent, tvTitle);
    }
    // Reached only by a break, when one of the five lookups above returned null; id then names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
