/*
 * Wraps the weight_assets layout, a ConstraintLayout holding a start image, an end image and a
 * text view, in a holder with a direct final reference to each. The inflate overloads always
 * inflate detached, attach afterwards only when asked, and then delegate to bind. bind checks that
 * every child exists before building the holder, so a returned instance never has a missing view.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class WeightAssetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEnd;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final TextView txt;

  private WeightAssetsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgEnd,
      @NonNull ImageView imgStart, @NonNull TextView txt) {
    this.rootView = rootView;
    this.imgEnd = imgEnd;
    this.imgStart = imgStart;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from parent
    // without adding the view. The step below handles adding it.
    View root = inflater.inflate(R.layout.weight_assets, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightAssetsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is img_end, img_start, txt. The first missing child ends the block, with its ID
    // left in id.
    missingId: {
      id = R.id.img_end;
      ImageView imgEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgEnd == null) {
        break missingId;
      }

      id = R.id.img_start;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new WeightAssetsBinding((ConstraintLayout) rootView, imgEnd, imgStart, txt);
    }
    // Converts the leftover numeric ID into its resource name, so the failure message names the
    // first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
