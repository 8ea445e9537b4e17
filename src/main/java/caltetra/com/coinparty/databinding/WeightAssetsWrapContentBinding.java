/*
 * Holds the views of the weight_assets_wrap_content layout: a ConstraintLayout root with img_end,
 * img_start and txt children. It uses the same child IDs and field names as the weight_assets
 * holder but inflates a different layout resource. inflate creates the view detached, optionally
 * adds it to parent, and then passes it to bind. bind either returns a fully populated holder or
 * throws naming the missing child.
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

public final class WeightAssetsWrapContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgEnd;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final TextView txt;

  private WeightAssetsWrapContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgEnd, @NonNull ImageView imgStart, @NonNull TextView txt) {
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
  public static WeightAssetsWrapContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightAssetsWrapContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when non-null, only supplies layout params for the
    // inflated root.
    View root = inflater.inflate(R.layout.weight_assets_wrap_content, parent, false);
    // Adding is done manually, so a null parent together with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightAssetsWrapContentBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order img_end, img_start, txt. The first null lookup breaks out
    // with id still set to that child's ID.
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

      // The root is cast without a check, so bind must receive a ConstraintLayout root or a
      // ClassCastException follows.
      return new WeightAssetsWrapContentBinding((ConstraintLayout) rootView, imgEnd, imgStart, txt);
    }
    // Only a break reaches this point. The resource name of id is looked up so the
    // NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
