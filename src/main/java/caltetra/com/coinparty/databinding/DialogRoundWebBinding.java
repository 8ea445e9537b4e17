/*
 * Binds the dialog_round_web layout, whose only required child is the FixBugBridgeWebView with ID
 * webMachineView, beneath a ConstraintLayout root. inflate builds the tree, and bind finds that
 * view and wraps both in an instance. A missing view ends in a NullPointerException naming the ID.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.webview.FixBugBridgeWebView;

public final class DialogRoundWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FixBugBridgeWebView webMachineView;

  private DialogRoundWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull FixBugBridgeWebView webMachineView) {
    this.rootView = rootView;
    this.webMachineView = webMachineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoundWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), which produces an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoundWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_round_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoundWebBinding bind(@NonNull View rootView) {
    // There is a single lookup, so reaching the throw below always means webMachineView was not
    // found, and id holds R.id.webMachineView.
    int id;
    missingId: {
      id = R.id.webMachineView;
      FixBugBridgeWebView webMachineView = ViewBindings.findChildViewById(rootView, id);
      if (webMachineView == null) {
        break missingId;
      }

      // The cast here assumes the layout root is a ConstraintLayout.
      return new DialogRoundWebBinding((ConstraintLayout) rootView, webMachineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
