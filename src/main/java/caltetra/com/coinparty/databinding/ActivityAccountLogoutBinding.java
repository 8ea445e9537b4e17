/*
 * Binds the activity_account_logout layout to eighteen typed view references plus its LinearLayout
 * root. Callers get an instance through inflate, which inflates the layout and passes its root to
 * bind, or through bind directly when the view tree already exists. bind checks the children one
 * by one in a fixed order and constructs the binding only when all are found, so every public
 * field is non-null for the binding's whole life. The first absent id ends the search with a
 * NullPointerException carrying that id's resource name.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;

public final class ActivityAccountLogoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtVerifyCode;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout lytNext;

  @NonNull
  public final LinearLayout lytOption;

  @NonNull
  public final LinearLayout lytVerifyContent;

  @NonNull
  public final ScrollView scrollPre;

  @NonNull
  public final CommonAppTitle title;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtContent0;

  @NonNull
  public final TextView txtGetVerifyCode;

  @NonNull
  public final TextView txtLogout;

  @NonNull
  public final TextView txtTip;

  @NonNull
  public final TextView txtTipContent;

  @NonNull
  public final ImageView viewAgree;

  @NonNull
  public final TextView viewContractUser;

  @NonNull
  public final TextView viewContractUserPrivate;

  /**
   * Arguments are positional and must stay in step with the call at the end of bind. Nine are
   * TextViews and four are LinearLayouts, so swapping two of the same type compiles yet wires the
   * wrong views.
   */
  private ActivityAccountLogoutBinding(@NonNull LinearLayout rootView, @NonNull EditText edtPhone,
      @NonNull EditText edtVerifyCode, @NonNull LinearLayout llLogout,
      @NonNull LinearLayout lytNext, @NonNull LinearLayout lytOption,
      @NonNull LinearLayout lytVerifyContent, @NonNull ScrollView scrollPre,
      @NonNull CommonAppTitle title, @NonNull TextView txtCancel, @NonNull TextView txtConfirm,
      @NonNull TextView txtContent0, @NonNull TextView txtGetVerifyCode,
      @NonNull TextView txtLogout, @NonNull TextView txtTip, @NonNull TextView txtTipContent,
      @NonNull ImageView viewAgree, @NonNull TextView viewContractUser,
      @NonNull TextView viewContractUserPrivate) {
    this.rootView = rootView;
    this.edtPhone = edtPhone;
    this.edtVerifyCode = edtVerifyCode;
    this.llLogout = llLogout;
    this.lytNext = lytNext;
    this.lytOption = lytOption;
    this.lytVerifyContent = lytVerifyContent;
    this.scrollPre = scrollPre;
    this.title = title;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtContent0 = txtContent0;
    this.txtGetVerifyCode = txtGetVerifyCode;
    this.txtLogout = txtLogout;
    this.txtTip = txtTip;
    this.txtTipContent = txtTipContent;
    this.viewAgree = viewAgree;
    this.viewContractUser = viewContractUser;
    this.viewContractUserPrivate = viewContractUserPrivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root carries no layout
    // params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens below via addView, so
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_account_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountLogoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The labeled block is the single exit for failures: each null lookup breaks out of it,
    // leaving id set to the view that could not be found.
    missingId: {
      id = R.id.edt_phone;
      // findChildViewById is generic, so the result is cast to the declared variable type at this
      // assignment. A view of a different class under this id throws ClassCastException rather
      // than breaking out.
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_verify_code;
      EditText edtVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (edtVerifyCode == null) {
        break missingId;
      }

      id = R.id.ll_logout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.lyt_next;
      LinearLayout lytNext = ViewBindings.findChildViewById(rootView, id);
      if (lytNext == null) {
        break missingId;
      }

      id = R.id.lyt_option;
      LinearLayout lytOption = ViewBindings.findChildViewById(rootView, id);
      if (lytOption == null) {
        break missingId;
      }

      id = R.id.lyt_verify_content;
      LinearLayout lytVerifyContent = ViewBindings.findChildViewById(rootView, id);
      if (lytVerifyContent == null) {
        break missingId;
      }

      id = R.id.scroll_pre;
      ScrollView scrollPre = ViewBindings.findChildViewById(rootView, id);
      if (scrollPre == null) {
        break missingId;
      }

      id = R.id.title;
      CommonAppTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_content_0;
      TextView txtContent0 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent0 == null) {
        break missingId;
      }

      id = R.id.txt_get_verify_code;
      TextView txtGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (txtGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.txt_logout;
      TextView txtLogout = ViewBindings.findChildViewById(rootView, id);
      if (txtLogout == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.txt_tip_content;
      TextView txtTipContent = ViewBindings.findChildViewById(rootView, id);
      if (txtTipContent == null) {
        break missingId;
      }

      // viewAgree is an ImageView, unlike the TextView lookups around it, so the layout's
      // view_agree must be an ImageView or a subclass of one.
      id = R.id.view_agree;
      ImageView viewAgree = ViewBindings.findChildViewById(rootView, id);
      if (viewAgree == null) {
        break missingId;
      }

      id = R.id.view_contract_user;
      TextView viewContractUser = ViewBindings.findChildViewById(rootView, id);
      if (viewContractUser == null) {
        break missingId;
      }

      id = R.id.view_contract_user_private;
      TextView viewContractUserPrivate = ViewBindings.findChildViewById(rootView, id);
      if (viewContractUserPrivate == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root cast fails with
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityAccountLogoutBinding((LinearLayout) rootView, edtPhone, edtVerifyCode,
          llLogout, lytNext, lytOption, lytVerifyContent, scrollPre, title, txtCancel, txtConfirm,
          txtContent0, txtGetVerifyCode, txtLogout, txtTip, txtTipContent, viewAgree,
          viewContractUser, viewContractUserPrivate);
    }
    // getResourceName gives the full name in package:type/entry form, so the message identifies
    // the missing view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
