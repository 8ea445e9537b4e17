/*
 * Inflates the fun_playing_recharge_dlg layout, or takes a root view that is already inflated, and
 * resolves twenty-one child views by id into public final fields so callers can use them without
 * their own findViewById calls. Both inflate overloads end in bind, which looks the views up in a
 * fixed order and builds an instance only when every one is present. The first absent id stops
 * binding with a NullPointerException that names it. An instance holds nothing but these view
 * references, with the layout's root returned by getRoot.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.webview.FixBugBridgeWebView;

/**
 * Instances come only from bind, because the constructor is private, so every field of a returned
 * binding refers to a real view inside the same root.
 */
public final class FunPlayingRechargeDlgBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslItem1;

  @NonNull
  public final ConstraintLayout cslItem2;

  /**
   * A ConstraintLayout helper rather than a drawn view; the visibility set on it is applied to
   * every view it references in the layout.
   */
  @NonNull
  public final Group groupRecharge;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final CommonShapeTextView stvCoin1;

  @NonNull
  public final CommonShapeTextView stvCoin2;

  @NonNull
  public final TextView tvItem1Money;

  @NonNull
  public final TextView tvItem1OldMoney;

  @NonNull
  public final TextView tvItem1Title;

  @NonNull
  public final TextView tvItem2Money;

  @NonNull
  public final TextView tvItem2OldMoney;

  @NonNull
  public final TextView tvItem2Title;

  @NonNull
  public final TextView tvLowest;

  @NonNull
  public final TextView tvLowest2;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewItem1;

  @NonNull
  public final View viewItem2;

  @NonNull
  public final View viewSingleBg;

  @NonNull
  public final FixBugBridgeWebView webView;

  /**
   * Only stores the references. The non-null guarantee on every argument comes from bind, which
   * never calls this while any lookup returned null.
   */
  private FunPlayingRechargeDlgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslItem1, @NonNull ConstraintLayout cslItem2,
      @NonNull Group groupRecharge, @NonNull LinearLayout llItem1, @NonNull LinearLayout llItem2,
      @NonNull CommonShapeTextView stvCoin1, @NonNull CommonShapeTextView stvCoin2,
      @NonNull TextView tvItem1Money, @NonNull TextView tvItem1OldMoney,
      @NonNull TextView tvItem1Title, @NonNull TextView tvItem2Money,
      @NonNull TextView tvItem2OldMoney, @NonNull TextView tvItem2Title,
      @NonNull TextView tvLowest, @NonNull TextView tvLowest2, @NonNull TextView tvRule,
      @NonNull TextView tvTitle, @NonNull View viewItem1, @NonNull View viewItem2,
      @NonNull View viewSingleBg, @NonNull FixBugBridgeWebView webView) {
    this.rootView = rootView;
    this.cslItem1 = cslItem1;
    this.cslItem2 = cslItem2;
    this.groupRecharge = groupRecharge;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.stvCoin1 = stvCoin1;
    this.stvCoin2 = stvCoin2;
    this.tvItem1Money = tvItem1Money;
    this.tvItem1OldMoney = tvItem1OldMoney;
    this.tvItem1Title = tvItem1Title;
    this.tvItem2Money = tvItem2Money;
    this.tvItem2OldMoney = tvItem2OldMoney;
    this.tvItem2Title = tvItem2Title;
    this.tvLowest = tvLowest;
    this.tvLowest2 = tvLowest2;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
    this.viewItem1 = viewItem1;
    this.viewItem2 = viewItem2;
    this.viewSingleBg = viewSingleBg;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root passed to bind, so adding it to a window or container shows every
    // bound child along with it.
    return rootView;
  }

  @NonNull
  public static FunPlayingRechargeDlgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is inflated without parent-derived layout params and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunPlayingRechargeDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent without attaching. Attachment is then done by hand below, which ensures
    // inflate returns the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fun_playing_recharge_dlg, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share one code path, so a layout missing any id fails here the same
    // way as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static FunPlayingRechargeDlgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Leaving the labelled block with break skips the return. Execution then reaches the code
    // after the block only when a lookup failed, with id still holding that lookup's id.
    missingId: {
      id = R.id.csl_item1;
      // The lookup searches the root's descendants, not the root itself. Its generic result is
      // cast to the declared type at this assignment, so a view of another class under this id
      // throws ClassCastException here.
      ConstraintLayout cslItem1 = ViewBindings.findChildViewById(rootView, id);
      if (cslItem1 == null) {
        break missingId;
      }

      id = R.id.csl_item2;
      ConstraintLayout cslItem2 = ViewBindings.findChildViewById(rootView, id);
      if (cslItem2 == null) {
        break missingId;
      }

      id = R.id.group_recharge;
      Group groupRecharge = ViewBindings.findChildViewById(rootView, id);
      if (groupRecharge == null) {
        break missingId;
      }

      id = R.id.ll_item1;
      LinearLayout llItem1 = ViewBindings.findChildViewById(rootView, id);
      if (llItem1 == null) {
        break missingId;
      }

      id = R.id.ll_item2;
      LinearLayout llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.stv_coin1;
      CommonShapeTextView stvCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (stvCoin1 == null) {
        break missingId;
      }

      id = R.id.stv_coin2;
      CommonShapeTextView stvCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (stvCoin2 == null) {
        break missingId;
      }

      id = R.id.tv_item1_money;
      TextView tvItem1Money = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1Money == null) {
        break missingId;
      }

      id = R.id.tv_item1_old_money;
      TextView tvItem1OldMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1OldMoney == null) {
        break missingId;
      }

      id = R.id.tv_item1_title;
      TextView tvItem1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1Title == null) {
        break missingId;
      }

      id = R.id.tv_item2_money;
      TextView tvItem2Money = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2Money == null) {
        break missingId;
      }

      id = R.id.tv_item2_old_money;
      TextView tvItem2OldMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2OldMoney == null) {
        break missingId;
      }

      id = R.id.tv_item2_title;
      TextView tvItem2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2Title == null) {
        break missingId;
      }

      id = R.id.tv_lowest;
      TextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
        break missingId;
      }

      id = R.id.tv_lowest2;
      TextView tvLowest2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest2 == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_item1;
      View viewItem1 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem1 == null) {
        break missingId;
      }

      id = R.id.view_item2;
      View viewItem2 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem2 == null) {
        break missingId;
      }

      id = R.id.view_single_bg;
      View viewSingleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSingleBg == null) {
        break missingId;
      }

      id = R.id.webView;
      FixBugBridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; any other root class fails
      // here, after all lookups have succeeded.
      return new FunPlayingRechargeDlgBinding((ConstraintLayout) rootView, cslItem1, cslItem2,
          groupRecharge, llItem1, llItem2, stvCoin1, stvCoin2, tvItem1Money, tvItem1OldMoney,
          tvItem1Title, tvItem2Money, tvItem2OldMoney, tvItem2Title, tvLowest, tvLowest2, tvRule,
          tvTitle, viewItem1, viewItem2, viewSingleBg, webView);
    }
    // Example: if tv_rule is absent, every lookup up to tv_lowest2 succeeds, id is left as
    // R.id.tv_rule, and the exception message ends with that resource's full name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
