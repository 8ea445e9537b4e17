/*
 * Gives typed access to the act_devile_castle layout: a ConstraintLayout root plus seven children,
 * among them a PanoVideoView, a SurfaceView, a ProgressBar and two TextViews. inflate builds the
 * view tree from the layout resource and always passes it to bind. bind resolves the seven ids one
 * after another and constructs the holder only if none is missing. A missing child ends the lookup
 * at once and surfaces as a NullPointerException naming that id, so a layout that drops or renames
 * one of these views fails on first binding. The fields are final and never reassigned.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.gameDevilCastle.view.DevilOperationLayout;

import video.pano.liveplayer.api.PanoVideoView;

public final class ActDevileCastleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final DevilOperationLayout operationLayout;

    @NonNull
    public final PanoVideoView panoVideoView;

    @NonNull
    public final ProgressBar progressBarLoading;

    @NonNull
    public final TextView stvFirstTip;

    @NonNull
    public final SurfaceView surface;

    @NonNull
    public final TextView textViewTip;

    /**
     * Only reachable through bind, which guarantees every argument is non-null.
     */
    private ActDevileCastleBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llLoading,
            @NonNull DevilOperationLayout operationLayout, @NonNull PanoVideoView panoVideoView,
            @NonNull ProgressBar progressBarLoading, @NonNull TextView stvFirstTip,
            @NonNull SurfaceView surface, @NonNull TextView textViewTip) {
        this.rootView = rootView;
        this.llLoading = llLoading;
        this.operationLayout = operationLayout;
        this.panoVideoView = panoVideoView;
        this.progressBarLoading = progressBarLoading;
        this.stvFirstTip = stvFirstTip;
        this.surface = surface;
        this.textViewTip = textViewTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout parameters from a container and
     * nothing is attached.
     */
    @NonNull
    public static ActDevileCastleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActDevileCastleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true; attaching is done by hand
        // below, so bind always receives the inflated root itself rather than the parent.
        View root = inflater.inflate(R.layout.act_devile_castle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActDevileCastleBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sits inside this labeled block; a break skips the constructor and falls to
        // the error path below, while full success returns from inside the block.
        missingId: {
            id = R.id.ll_loading;
            LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
            if (llLoading == null) {
                break missingId;
            }

            id = R.id.operation_layout;
            DevilOperationLayout operationLayout = ViewBindings.findChildViewById(rootView, id);
            if (operationLayout == null) {
                break missingId;
            }

            id = R.id.panoVideoView;
            PanoVideoView panoVideoView = ViewBindings.findChildViewById(rootView, id);
            if (panoVideoView == null) {
                break missingId;
            }

            id = R.id.progressBar_loading;
            ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLoading == null) {
                break missingId;
            }

            id = R.id.stv_first_tip;
            TextView stvFirstTip = ViewBindings.findChildViewById(rootView, id);
            if (stvFirstTip == null) {
                break missingId;
            }

            id = R.id.surface;
            SurfaceView surface = ViewBindings.findChildViewById(rootView, id);
            if (surface == null) {
                break missingId;
            }

            id = R.id.textViewTip;
            TextView textViewTip = ViewBindings.findChildViewById(rootView, id);
            if (textViewTip == null) {
                break missingId;
            }

            return new ActDevileCastleBinding((ConstraintLayout) rootView, llLoading, operationLayout,
                    panoVideoView, progressBarLoading, stvFirstTip, surface, textViewTip);
        }
        // getResourceName turns the int id into its full resource name, in the package:type/entry
        // form, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
