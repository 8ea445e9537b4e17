/*
 * Binds the activity_edit_userinfo layout, either inflating it or accepting an existing root, then
 * finds eight required children by id, including a CircleImageView, a Space and a plain View. bind
 * is the only construction path and runs its lookups in a fixed order, so an instance exists only
 * when all eight were found. Otherwise the first missing id is turned into its resource name and
 * thrown as a NullPointerException.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;

public final class ActivityEditUserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonAppTitle comTitle;

  @NonNull
  public final EditText et;

  @NonNull
  public final Space guideEdit;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvLimit;

  /**
   * Typed as a plain View, so any view class under view_et_click satisfies the lookup.
   */
  @NonNull
  public final View viewEtClick;

  /**
   * Private and reached only from bind, which has already rejected nulls.
   */
  private ActivityEditUserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAppTitle comTitle, @NonNull EditText et, @NonNull Space guideEdit,
      @NonNull ImageView imgEdit, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivClear,
      @NonNull TextView tvLimit, @NonNull View viewEtClick) {
    this.rootView = rootView;
    this.comTitle = comTitle;
    this.et = et;
    this.guideEdit = guideEdit;
    this.imgEdit = imgEdit;
    this.ivAvatar = ivAvatar;
    this.ivClear = ivClear;
    this.tvLimit = tvLimit;
    this.viewEtClick = viewEtClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so the layout params match the parent's type.
    // attachToParent true then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_edit_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserinfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each null lookup breaks out of this block with id still set, so the message below names
    // exactly the view that stopped the binding.
    missingId: {
      id = R.id.com_title;
      CommonAppTitle comTitle = ViewBindings.findChildViewById(rootView, id);
      if (comTitle == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.guide_edit;
      Space guideEdit = ViewBindings.findChildViewById(rootView, id);
      if (guideEdit == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The generic lookup casts to the variable's type at this assignment, so a view under
      // iv_avatar that is not a CircleImageView throws ClassCastException instead of breaking out.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.view_et_click;
      View viewEtClick = ViewBindings.findChildViewById(rootView, id);
      if (viewEtClick == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new ActivityEditUserinfoBinding((LinearLayout) rootView, comTitle, et, guideEdit,
          imgEdit, ivAvatar, ivClear, tvLimit, viewEtClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
