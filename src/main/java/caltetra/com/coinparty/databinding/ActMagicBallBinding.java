/*
 * Holds the views of the act_magic_ball layout: a ConstraintLayout root, a Guideline, and six
 * other children ranging from the MagicBall layouts to a CommonShapeTextView and a TextView.
 * Either inflate overload produces the view tree and passes it to bind. bind resolves all eight
 * ids in order and returns a holder only if each one is found. A single absent id aborts binding
 * with a NullPointerException naming it. The resulting fields are final, non-null and point into
 * the tree returned by getRoot.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.ComRoomLoadingLayout;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.modular.magicBall.view.MagicBallDanmuLayout;
import caltetra.com.coinparty.modular.magicBall.view.MagicBallHeaderLayout;
import caltetra.com.coinparty.modular.magicBall.view.MagicBallOperationLayout;

public final class ActMagicBallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MagicBallDanmuLayout danmuLayout;

    @NonNull
    public final FrameLayout flPlayView;

    /**
     * Bound like any other child, so the layout must keep a view with id guideline_top_main or
     * binding fails.
     */
    @NonNull
    public final Guideline guidelineTopMain;

    @NonNull
    public final MagicBallHeaderLayout headLayout;

    @NonNull
    public final ComRoomLoadingLayout loadingLayout;

    @NonNull
    public final MagicBallOperationLayout operateLayout;

    @NonNull
    public final CommonShapeTextView stvComTip;

    @NonNull
    public final TextView tvCountDownTip;

    /**
     * Called only from bind after all eight lookups have succeeded, so no argument here is ever
     * null.
     */
    private ActMagicBallBinding(@NonNull ConstraintLayout rootView,
            @NonNull MagicBallDanmuLayout danmuLayout, @NonNull FrameLayout flPlayView,
            @NonNull Guideline guidelineTopMain, @NonNull MagicBallHeaderLayout headLayout,
            @NonNull ComRoomLoadingLayout loadingLayout,
            @NonNull MagicBallOperationLayout operateLayout,
            @NonNull CommonShapeTextView stvComTip, @NonNull TextView tvCountDownTip) {
        this.rootView = rootView;
        this.danmuLayout = danmuLayout;
        this.flPlayView = flPlayView;
        this.guidelineTopMain = guidelineTopMain;
        this.headLayout = headLayout;
        this.loadingLayout = loadingLayout;
        this.operateLayout = operateLayout;
        this.stvComTip = stvComTip;
        this.tvCountDownTip = tvCountDownTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): no parent layout parameters and no attachment.
     */
    @NonNull
    public static ActMagicBallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActMagicBallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is handed to the inflater for layout parameters, but attachToRoot stays
        // false, so the returned view is the layout root itself.
        View root = inflater.inflate(R.layout.act_magic_ball, parent, false);
        // Attaches only on request, and this requires parent to be non-null when attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActMagicBallBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup; for instance, if stv_com_tip is absent, the first six
        // lookups pass, this holds R.id.stv_com_tip at the break, and the exception names it.
        int id;
        missingId: {
            id = R.id.danmu_layout;
            MagicBallDanmuLayout danmuLayout = ViewBindings.findChildViewById(rootView, id);
            if (danmuLayout == null) {
                break missingId;
            }

            id = R.id.fl_play_view;
            FrameLayout flPlayView = ViewBindings.findChildViewById(rootView, id);
            if (flPlayView == null) {
                break missingId;
            }

            id = R.id.guideline_top_main;
            // Guideline is a View subclass in ConstraintLayout, so it is found by id like the
            // other children.
            Guideline guidelineTopMain = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTopMain == null) {
                break missingId;
            }

            id = R.id.head_layout;
            MagicBallHeaderLayout headLayout = ViewBindings.findChildViewById(rootView, id);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            ComRoomLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.operate_layout;
            MagicBallOperationLayout operateLayout = ViewBindings.findChildViewById(rootView, id);
            if (operateLayout == null) {
                break missingId;
            }

            id = R.id.stv_com_tip;
            CommonShapeTextView stvComTip = ViewBindings.findChildViewById(rootView, id);
            if (stvComTip == null) {
                break missingId;
            }

            id = R.id.tv_count_down_tip;
            TextView tvCountDownTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCountDownTip == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a layout whose root is a different type fails
            // here with ClassCastException.
            return new ActMagicBallBinding((ConstraintLayout) rootView, danmuLayout, flPlayView,
                    guidelineTopMain, headLayout, loadingLayout, operateLayout, stvComTip,
                    tvCountDownTip);
        }
        // Runs only after a break inside the block, since the success path returns from within it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
