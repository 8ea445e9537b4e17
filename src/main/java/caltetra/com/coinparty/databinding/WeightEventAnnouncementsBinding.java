/*
 * Declares the data-binding base type for the weight_event_announcements layout, exposing iv, tv
 * and viewNotify as final fields. Unlike the ViewBinding holders, inflating and binding go through
 * ViewDataBinding, which creates the concrete binding for the layout ID. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the component-taking overloads. A
 * subclass constructor supplies the three view references.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.MarqueeTextView;

public abstract class WeightEventAnnouncementsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final MarqueeTextView tv;

  @NonNull
  public final FrameLayout viewNotify;

  /**
   * _bindingComponent and _localFieldCount are handed unchanged to ViewDataBinding. The
   * implementation shown passes a count of 0, meaning no observable fields are tracked.
   */
  protected WeightEventAnnouncementsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv, MarqueeTextView tv, FrameLayout viewNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tv = tv;
    this.viewNotify = viewNotify;
  }

  @NonNull
  public static WeightEventAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the component overload, using the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeightEventAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal handles attachToParent itself, unlike the ViewBinding classes, which attach
    // by hand after inflating.
    return ViewDataBinding.<WeightEventAnnouncementsBinding>inflateInternal(inflater, R.layout.weight_event_announcements, parent, attachToParent, component);
  }

  @NonNull
  public static WeightEventAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the detached overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeightEventAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching, so the root gets no layout params
    // from a container.
    return ViewDataBinding.<WeightEventAnnouncementsBinding>inflateInternal(inflater, R.layout.weight_event_announcements, null, false, component);
  }

  public static WeightEventAnnouncementsBinding bind(@NonNull View view) {
    // Uses the default component; view must be the root of a weight_event_announcements layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeightEventAnnouncementsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind creates the binding for the given layout ID, and the cast narrows the
    // result to this type.
    return (WeightEventAnnouncementsBinding)bind(component, view, R.layout.weight_event_announcements);
  }
}
