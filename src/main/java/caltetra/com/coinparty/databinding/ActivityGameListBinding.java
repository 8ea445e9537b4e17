/*
 * Binds the activity_game_list layout, whose root is a ConstraintLayout, to a title bar, a
 * quick-start frame and label, a load-status view, a NestedScrollView, a RecyclerView, a
 * RelativeLayout and a SmartRefreshLayout. inflate builds the tree and hands the root to bind.
 * bind looks up the children by id in a fixed order and constructs the binding only when all are
 * present; otherwise it throws a NullPointerException that names the first missing resource. The
 * root is also exposed a second time, as contentView.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.recyclerview.LoadStatusLayout;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;

public final class ActivityGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonAppTitle comTitle;

  /**
   * Always the same object as rootView, because bind fills it from the root itself.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final FrameLayout flQuickStart;

  @NonNull
  public final LoadStatusLayout loadStatusLayout;

  @NonNull
  public final NestedScrollView mainContent;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RelativeLayout rlCatchAnim;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvQuickStartName;

  private ActivityGameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonAppTitle comTitle, @NonNull ConstraintLayout contentView,
      @NonNull FrameLayout flQuickStart, @NonNull LoadStatusLayout loadStatusLayout,
      @NonNull NestedScrollView mainContent, @NonNull RecyclerView rcv,
      @NonNull RelativeLayout rlCatchAnim, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvQuickStartName) {
    this.rootView = rootView;
    this.comTitle = comTitle;
    this.contentView = contentView;
    this.flQuickStart = flQuickStart;
    this.loadStatusLayout = loadStatusLayout;
    this.mainContent = mainContent;
    this.rcv = rcv;
    this.rlCatchAnim = rlCatchAnim;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvQuickStartName = tvQuickStartName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so nothing is attached and no container-derived layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater uses the parent only for layout params; addView attaches
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A null lookup breaks out of this block with id naming that view, and the lines after the
    // block turn it into the exception message.
    missingId: {
      id = R.id.com_title;
      CommonAppTitle comTitle = ViewBindings.findChildViewById(rootView, id);
      if (comTitle == null) {
        break missingId;
      }

      // The root itself is the content view, so it is cast rather than looked up. id is not
      // updated here, so this view can never be the one reported as missing, and a root that is
      // not a ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.fl_quick_start;
      FrameLayout flQuickStart = ViewBindings.findChildViewById(rootView, id);
      if (flQuickStart == null) {
        break missingId;
      }

      id = R.id.load_status_layout;
      LoadStatusLayout loadStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusLayout == null) {
        break missingId;
      }

      id = R.id.main_content;
      NestedScrollView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.rl_catch_anim;
      RelativeLayout rlCatchAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlCatchAnim == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_quick_start_name;
      TextView tvQuickStartName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickStartName == null) {
        break missingId;
      }

      // Reached only after all seven child lookups succeed; rootView and contentView receive the
      // same object.
      return new ActivityGameListBinding((ConstraintLayout) rootView, comTitle, contentView,
          flQuickStart, loadStatusLayout, mainContent, rcv, rlCatchAnim, smartRefreshLayout,
          tvQuickStartName);
    }
    // Converts the recorded numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
