/*
 * Holds the machine_pop_push_guide layout's LinearLayout root together with its four named
 * children. The inflate overloads produce the root view and forward it to bind, which is also the
 * entry point for a view inflated elsewhere. bind requires every child id to be present: it checks
 * the hand image, hand container, bottom text and top text in that order and throws on the first
 * one it cannot find. As a result, the holder never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class MachinePopPushGuideBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewHand;

  @NonNull
  public final LinearLayout linearLayoutHand;

  @NonNull
  public final TextView textViewBottom;

  @NonNull
  public final TextView textViewTop;

  private MachinePopPushGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewHand, @NonNull LinearLayout linearLayoutHand,
      @NonNull TextView textViewBottom, @NonNull TextView textViewTop) {
    this.rootView = rootView;
    this.imageViewHand = imageViewHand;
    this.linearLayoutHand = linearLayoutHand;
    this.textViewBottom = textViewBottom;
    this.textViewTop = textViewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MachinePopPushGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MachinePopPushGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.machine_pop_push_guide, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MachinePopPushGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only the descendants of rootView, so these ids must sit below
      // the root and not on the root itself.
      id = R.id.imageViewHand;
      ImageView imageViewHand = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHand == null) {
        break missingId;
      }

      id = R.id.linearLayoutHand;
      LinearLayout linearLayoutHand = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutHand == null) {
        break missingId;
      }

      id = R.id.textViewBottom;
      TextView textViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottom == null) {
        break missingId;
      }

      id = R.id.textViewTop;
      TextView textViewTop = ViewBindings.findChildViewById(rootView, id);
      if (textViewTop == null) {
        break missingId;
      }

      // Every field is non-null here because each lookup above broke out on null.
      return new MachinePopPushGuideBinding((LinearLayout) rootView, imageViewHand,
          linearLayoutHand, textViewBottom, textViewTop);
    }
    // Reached only after a break, with id still holding the lookup that failed. getResourceName
    // expands it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
