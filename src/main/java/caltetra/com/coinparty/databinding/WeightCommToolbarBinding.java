/*
 * Holds the views of the weight_comm_toolbar layout: a LinearLayout root containing two AssetsView
 * widgets and a back image. Each inflate overload inflates the layout detached, adds it to parent
 * only when requested, and then calls bind. bind looks up every child by ID and throws if any is
 * absent, so each field of a returned holder is non-null. getRoot returns the LinearLayout that
 * was passed to bind.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.AssetsView;

public final class WeightCommToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AssetsView assetsCoin;

  @NonNull
  public final AssetsView assetsIntegral;

  @NonNull
  public final ImageView viewBackPressed;

  private WeightCommToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull AssetsView assetsCoin, @NonNull AssetsView assetsIntegral,
      @NonNull ImageView viewBackPressed) {
    this.rootView = rootView;
    this.assetsCoin = assetsCoin;
    this.assetsIntegral = assetsIntegral;
    this.viewBackPressed = viewBackPressed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightCommToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightCommToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; a non-null parent only contributes layout params at
    // this stage.
    View root = inflater.inflate(R.layout.weight_comm_toolbar, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightCommToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Children are resolved in the order assets_coin, assets_integral, view_back_pressed. id keeps
    // the current ID so the failure path can name it.
    missingId: {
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

      id = R.id.view_back_pressed;
      ImageView viewBackPressed = ViewBindings.findChildViewById(rootView, id);
      if (viewBackPressed == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException on this cast.
      return new WeightCommToolbarBinding((LinearLayout) rootView, assetsCoin, assetsIntegral,
          viewBackPressed);
    }
    // Reached only after a break. The stored ID is turned into a resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
