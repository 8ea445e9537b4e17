/*
 * Binds the act_gem_game layout to a holder with a RelativeLayout root and six children: a
 * FrameLayout, an ImageView, a LinearLayout, a GemOperationLayout, a ProgressBar and a TextView.
 * Control runs from an inflate overload into bind, or straight into bind for a view tree inflated
 * elsewhere. bind checks the ids in declaration order and either returns a fully populated holder
 * or throws for the first id it cannot find. The holder keeps no other state.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.gemGame.view.GemOperationLayout;

/**
 * All six child fields are non-null, because the only constructor call happens after every lookup
 * has succeeded.
 */
public final class ActGemGameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flPlayView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final GemOperationLayout operateLayout;

    @NonNull
    public final ProgressBar progressBarLoading;

    @NonNull
    public final TextView textViewTip;

    private ActGemGameBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flPlayView,
            @NonNull ImageView ivClose, @NonNull LinearLayout llLoading,
            @NonNull GemOperationLayout operateLayout, @NonNull ProgressBar progressBarLoading,
            @NonNull TextView textViewTip) {
        this.rootView = rootView;
        this.flPlayView = flPlayView;
        this.ivClose = ivClose;
        this.llLoading = llLoading;
        this.operateLayout = operateLayout;
        this.progressBarLoading = progressBarLoading;
        this.textViewTip = textViewTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attachment; the caller must add
     * getRoot to a container itself.
     */
    @NonNull
    public static ActGemGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActGemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_gem_game, parent, false);
        // Adding after inflation, instead of letting the inflater attach, keeps root pointing at
        // the inflated layout so bind can cast it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActGemGameBinding bind(@NonNull View rootView) {
        // Updated before each lookup; for example, with fl_play_view and iv_close present but
        // ll_loading absent, the third check breaks and the message names ll_loading.
        int id;
        missingId: {
            id = R.id.fl_play_view;
            FrameLayout flPlayView = ViewBindings.findChildViewById(rootView, id);
            if (flPlayView == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_loading;
            LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
            if (llLoading == null) {
                break missingId;
            }

            id = R.id.operate_layout;
            GemOperationLayout operateLayout = ViewBindings.findChildViewById(rootView, id);
            if (operateLayout == null) {
                break missingId;
            }

            id = R.id.progressBar_loading;
            ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoading == null) {
                break missingId;
            }

            id = R.id.textViewTip;
            TextView textViewTip = ViewBindings.findChildViewById(rootView, id);
            if (textViewTip == null) {
                break missingId;
            }

            return new ActGemGameBinding((RelativeLayout) rootView, flPlayView, ivClose, llLoading,
                    operateLayout, progressBarLoading, textViewTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break above, so the message always names exactly one missing
        // child, the first in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
