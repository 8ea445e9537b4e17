/*
 * Connects code to the act_user_exchange_integral layout by inflating it, or by taking an already
 * inflated view, and looking up five required children by id. Both inflate overloads end in bind,
 * which is the only place an instance is built, so a binding always holds every view non-null. A
 * missing child aborts with a NullPointerException that names its resource.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;

public final class ActUserExchangeIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonAppTitle comTitle;

  @NonNull
  public final EditText etExchangeAmount;

  @NonNull
  public final TextView tvIntegralExchange;

  @NonNull
  public final TextView tvSureExchange;

  @NonNull
  public final TextView txtExchangeRate;

  /**
   * Private, so instances come only from bind after all its lookups have succeeded.
   */
  private ActUserExchangeIntegralBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAppTitle comTitle, @NonNull EditText etExchangeAmount,
      @NonNull TextView tvIntegralExchange, @NonNull TextView tvSureExchange,
      @NonNull TextView txtExchangeRate) {
    this.rootView = rootView;
    this.comTitle = comTitle;
    this.etExchangeAmount = etExchangeAmount;
    this.tvIntegralExchange = tvIntegralExchange;
    this.tvSureExchange = tvSureExchange;
    this.txtExchangeRate = txtExchangeRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUserExchangeIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUserExchangeIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params suited to
    // the parent's type without attaching. addView then attaches when asked, which needs a
    // non-null parent because it is called on that parent directly.
    View root = inflater.inflate(R.layout.act_user_exchange_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUserExchangeIntegralBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. Since lookups run in order, only the first missing view is reported.
    missingId: {
      id = R.id.com_title;
      CommonAppTitle comTitle = ViewBindings.findChildViewById(rootView, id);
      if (comTitle == null) {
        break missingId;
      }

      id = R.id.et_exchange_amount;
      EditText etExchangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (etExchangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_integral_exchange;
      TextView tvIntegralExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralExchange == null) {
        break missingId;
      }

      id = R.id.tv_sure_exchange;
      TextView tvSureExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvSureExchange == null) {
        break missingId;
      }

      id = R.id.txt_exchange_rate;
      TextView txtExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (txtExchangeRate == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new ActUserExchangeIntegralBinding((LinearLayout) rootView, comTitle, etExchangeAmount,
          tvIntegralExchange, tvSureExchange, txtExchangeRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
