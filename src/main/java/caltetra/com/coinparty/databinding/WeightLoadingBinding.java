/*
 * Holds the views of the weight_loading layout: a ConstraintLayout root with a no-data image, a
 * no-data text and a LinearLayout container. The inflate overloads inflate the layout detached,
 * attach it only when asked, and then delegate to bind. bind resolves every child by ID before
 * building the holder and throws on the first one that is missing. Once built, the object only
 * exposes final references, and getRoot returns the root view given to bind.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class WeightLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout linearLayoutData;

  @NonNull
  public final TextView tvNoData;

  private WeightLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoData,
      @NonNull LinearLayout linearLayoutData, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.linearLayoutData = linearLayoutData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here, so a non-null parent only lends layout params to the
    // root.
    View root = inflater.inflate(R.layout.weight_loading, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_no_data, linearLayoutData, tv_no_data. A null result breaks out with that
    // ID still in id.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.linearLayoutData;
      LinearLayout linearLayoutData = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutData == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new WeightLoadingBinding((ConstraintLayout) rootView, ivNoData, linearLayoutData,
          tvNoData);
    }
    // Only a break reaches this point. The ID left in id becomes its resource name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
