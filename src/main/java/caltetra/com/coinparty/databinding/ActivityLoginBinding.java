/*
 * Declares the binding for activity_login on top of the data binding runtime. It holds one field
 * per identified view, and its static inflate and bind methods create instances by layout id
 * rather than by constructor. The overloads without a component delegate to the deprecated
 * component-taking forms using DataBindingUtil.getDefaultComponent(), so every path ends in
 * inflateInternal or the inherited bind. The fields are assigned by the protected constructor,
 * which a subclass such as ActivityLoginBindingImpl calls with views it has already located.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.CommBGView;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSend;

  @NonNull
  public final CommBGView commBgViewLogin;

  @NonNull
  public final CommBGView commBgViewSend;

  @NonNull
  public final ConstraintLayout cytPhoneLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout fytLoginOther;

  @NonNull
  public final FrameLayout fytLoginPhone;

  @NonNull
  public final Guideline guideLineContract;

  @NonNull
  public final ImageView imgLoginOtherBg;

  @NonNull
  public final ImageView imgLoginOtherBgOut;

  @NonNull
  public final ImageView imgLoginOtherType;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivProtocolCheck;

  @NonNull
  public final TextView testLogin;

  @NonNull
  public final TextView testLoginCq;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView txtOther;

  @NonNull
  public final MoreLayerTextView viewLogin;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields to track;
   * ActivityLoginBindingImpl passes 0. Views arrive already found, in this parameter order.
   * Callers must match that order exactly, since many neighbouring parameters share a type and a
   * swap would not fail to compile.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSend, CommBGView commBgViewLogin, CommBGView commBgViewSend,
      ConstraintLayout cytPhoneLogin, EditText etCode, EditText etPhone,
      FrameLayout fytLoginOther, FrameLayout fytLoginPhone, Guideline guideLineContract,
      ImageView imgLoginOtherBg, ImageView imgLoginOtherBgOut, ImageView imgLoginOtherType,
      ImageView ivIcon, ImageView ivLogo, ImageView ivProtocolCheck, TextView testLogin,
      TextView testLoginCq, TextView tvLogin, TextView tvProtocol, TextView tvSend,
      TextView txtOther, MoreLayerTextView viewLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSend = clSend;
    this.commBgViewLogin = commBgViewLogin;
    this.commBgViewSend = commBgViewSend;
    this.cytPhoneLogin = cytPhoneLogin;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.fytLoginOther = fytLoginOther;
    this.fytLoginPhone = fytLoginPhone;
    this.guideLineContract = guideLineContract;
    this.imgLoginOtherBg = imgLoginOtherBg;
    this.imgLoginOtherBgOut = imgLoginOtherBgOut;
    this.imgLoginOtherType = imgLoginOtherType;
    this.ivIcon = ivIcon;
    this.ivLogo = ivLogo;
    this.ivProtocolCheck = ivProtocolCheck;
    this.testLogin = testLogin;
    this.testLoginCq = testLoginCq;
    this.tvLogin = tvLogin;
    this.tvProtocol = tvProtocol;
    this.tvSend = tvSend;
    this.txtOther = txtOther;
    this.viewLogin = viewLogin;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component. With attachToRoot true, the inflated tree is also added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login against root and returns the binding for
    // the result, typed by the explicit type argument.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the caller places the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree is neither attached nor given a
    // container's layout params.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves a binding for view by this layout's id; the cast assumes that id
    // maps to this binding type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
