/*
 * Wraps the activity_deal_details layout, which holds a title bar, a load-status view, a
 * RecyclerView and a SmartRefreshLayout under a LinearLayout root. inflate creates the view tree
 * and passes it to bind. bind resolves the four children by id in order and builds the binding
 * only when every one is present; otherwise it throws a NullPointerException that names the first
 * missing resource.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.recyclerview.LoadStatusLayout;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;

public final class ActivityDealDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonAppTitle comTitle;

  @NonNull
  public final LoadStatusLayout loadStatusLayout;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Only bind calls this, after its null checks, which is what keeps the public fields non-null.
   */
  private ActivityDealDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAppTitle comTitle, @NonNull LoadStatusLayout loadStatusLayout,
      @NonNull RecyclerView rcv, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.comTitle = comTitle;
    this.loadStatusLayout = loadStatusLayout;
    this.rcv = rcv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDealDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, because the parent is used only for
    // layout params. Attaching is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_deal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failing lookup breaks out of this block with id left on that view, and the code after the
    // block reports it.
    missingId: {
      id = R.id.com_title;
      CommonAppTitle comTitle = ViewBindings.findChildViewById(rootView, id);
      if (comTitle == null) {
        break missingId;
      }

      id = R.id.load_status_layout;
      LoadStatusLayout loadStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusLayout == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so this throws ClassCastException if the top element of
      // the layout is not a LinearLayout.
      return new ActivityDealDetailsBinding((LinearLayout) rootView, comTitle, loadStatusLayout,
          rcv, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
