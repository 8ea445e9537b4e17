/*
 * Declares the typed view fields for the item_main_option layout and the static entry points that
 * produce a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_main_option. bind casts the result of binding an existing view. The overloads that
 * take no component pass DataBindingUtil.getDefaultComponent(), and a subclass supplies the actual
 * views through the protected constructor.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import caltetra.com.coinparty.R;

public abstract class ItemMainOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final TextView tv;

  /**
   * Stores the views a subclass hands in. Subclasses must pass them in the order iv, ivRedDot, tv,
   * whatever slots they came from.
   */
  protected ItemMainOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ImageView ivRedDot, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivRedDot = ivRedDot;
    this.tv = tv;
  }

  @NonNull
  public static ItemMainOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag go straight to the inflater, so the returned binding's root is
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<ItemMainOptionBinding>inflateInternal(inflater, R.layout.item_main_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must add to
    // a container itself.
    return ViewDataBinding.<ItemMainOptionBinding>inflateInternal(inflater, R.layout.item_main_option, null, false, component);
  }

  public static ItemMainOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_main_option instead of inflating a new one.
    return (ItemMainOptionBinding)bind(component, view, R.layout.item_main_option);
  }
}
