/*
 * Ties the activity_game_record layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up each required child by id and passes all of
 * them to the private constructor. A binding therefore never exists with an empty field, because
 * bind throws before construction if any view is missing. Callers reach the tree through getRoot
 * and the child views through the public fields.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public final class ActivityGameRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llScrollContent;

  @NonNull
  public final HorizontalScrollView lytTab;

  @NonNull
  public final MoreLayerTextView moreLayerCoincow;

  @NonNull
  public final MoreLayerTextView moreLayerDevil;

  @NonNull
  public final MoreLayerTextView moreLayerGem;

  @NonNull
  public final MoreLayerTextView moreLayerGrab;

  @NonNull
  public final MoreLayerTextView moreLayerMagic;

  @NonNull
  public final MoreLayerTextView moreLayerPush;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityGameRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llScrollContent, @NonNull HorizontalScrollView lytTab,
      @NonNull MoreLayerTextView moreLayerCoincow, @NonNull MoreLayerTextView moreLayerDevil,
      @NonNull MoreLayerTextView moreLayerGem, @NonNull MoreLayerTextView moreLayerGrab,
      @NonNull MoreLayerTextView moreLayerMagic, @NonNull MoreLayerTextView moreLayerPush,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llScrollContent = llScrollContent;
    this.lytTab = lytTab;
    this.moreLayerCoincow = moreLayerCoincow;
    this.moreLayerDevil = moreLayerDevil;
    this.moreLayerGem = moreLayerGem;
    this.moreLayerGrab = moreLayerGrab;
    this.moreLayerMagic = moreLayerMagic;
    this.moreLayerPush = moreLayerPush;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the root is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params that
    // fit parent while the attaching is done by hand below. When attachToParent is true, parent
    // must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_game_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // Each lookup sets id before searching and breaks out of this block on null. Control then
    // falls to the code after the block with id still naming the view that failed. Views are
    // checked in this fixed order and the first miss stops the scan. If both lyt_tab and
    // view_pager are absent, only lyt_tab is reported.
    missingId: {
      id = R.id.ll_scroll_content;
      LinearLayout llScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (llScrollContent == null) {
        break missingId;
      }

      id = R.id.lyt_tab;
      HorizontalScrollView lytTab = ViewBindings.findChildViewById(rootView, id);
      if (lytTab == null) {
        break missingId;
      }

      id = R.id.more_layer_coincow;
      MoreLayerTextView moreLayerCoincow = ViewBindings.findChildViewById(rootView, id);
      if (moreLayerCoincow == null) {
        break missingId;
      }

      id = R.id.more_layer_devil;
      MoreLayerTextView moreLayerDevil = ViewBindings.findChildViewById(rootView, id);
      if (moreLayerDevil == null) {
        break missingId;
      }

      id = R.id.more_layer_gem;
      MoreLayerTextView moreLayerGem = ViewBindings.findChildViewById(rootView, id);
      if (moreLayerGem == null) {
        break missingId;
      }

      id = R.id.more_layer_grab;
      MoreLayerTextView moreLayerGrab = ViewBindings.findChildViewById(rootView, id);
      if (moreLayerGrab == null) {
        break missingId;
      }

      id = R.id.more_layer_magic;
      MoreLayerTextView moreLayerMagic = ViewBindings.findChildViewById(rootView, id);
      if (moreLayerMagic == null) {
        break missingId;
      }

      id = R.id.more_layer_push;
      MoreLayerTextView moreLayerPush = ViewBindings.findChildViewById(rootView, id);
      if (moreLayerPush == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityGameRecordBinding((LinearLayout) rootView, llScrollContent, lytTab,
          moreLayerCoincow, moreLayerDevil, moreLayerGem, moreLayerGrab, moreLayerMagic,
          moreLayerPush, viewPager);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing ll_scroll_content is reported by name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
