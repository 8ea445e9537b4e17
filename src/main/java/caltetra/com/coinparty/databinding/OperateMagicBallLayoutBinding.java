/*
 * Holds typed references to the views in the operate_magic_ball_layout resource, so callers reach
 * them as fields instead of calling findViewById. A caller gets an instance from inflate, which
 * builds the view tree and hands its root to bind, or calls bind directly on a tree that is
 * already inflated. bind looks up each id beneath the root in a fixed order and throws as soon as
 * one is absent, so every field of a returned instance is non-null. The instance keeps no other
 * state, and its fields point at the same views for the life of that tree.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.AssetsView;
import caltetra.com.coinparty.common.widget.CommBGView;

public final class OperateMagicBallLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind passes the same object for
     * cslContent, so the two fields always alias.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind casts the root view itself into this field, so changes made
     * through cslContent act on the root.
     */
    @NonNull
    public final ConstraintLayout cslContent;

    @NonNull
    public final CommBGView cslPlay;

    @NonNull
    public final FrameLayout frameLayoutCoin;

    @NonNull
    public final FrameLayout frameLayoutScore;

    /**
     * A ConstraintLayout Group, so setting its visibility or elevation applies to every view it
     * references in the layout.
     */
    @NonNull
    public final Group groupGaming;

    @NonNull
    public final Group groupPlay;

    /**
     * Guidelines are invisible anchors for constraints, yet both are still required by bind, and a
     * layout without them fails to bind.
     */
    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final ImageView imageViewEnd;

    /**
     * Declared as a plain View, so any view class carrying this id passes the lookup, and only
     * View methods are available without a cast.
     */
    @NonNull
    public final View ivBalanceBg;

    @NonNull
    public final ImageView ivBallScore;

    @NonNull
    public final ImageView ivCoinAmount;

    @NonNull
    public final View ivCoinBg;

    @NonNull
    public final CommBGView ivDeplane;

    @NonNull
    public final FrameLayout ivScore;

    @NonNull
    public final ImageView ivScorePic;

    @NonNull
    public final AssetsView stvCoinPlay;

    @NonNull
    public final AssetsView stvIntegralPlay;

    @NonNull
    public final TextView textViewBalance;

    @NonNull
    public final TextView textViewCoinAmount;

    @NonNull
    public final TextView textViewCoinDes;

    @NonNull
    public final TextView textViewEnd;

    @NonNull
    public final TextView tvBallScore;

    @NonNull
    public final ImageView tvCoin;

    @NonNull
    public final TextView tvCoinAmount;

    @NonNull
    public final TextView tvPlay;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvScore;

    /**
     * Private so that every instance comes through bind, which has already checked each argument;
     * the constructor only stores them.
     */
    private OperateMagicBallLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cslContent, @NonNull CommBGView cslPlay,
            @NonNull FrameLayout frameLayoutCoin, @NonNull FrameLayout frameLayoutScore,
            @NonNull Group groupGaming, @NonNull Group groupPlay,
            @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineStart,
            @NonNull ImageView imageViewEnd, @NonNull View ivBalanceBg,
            @NonNull ImageView ivBallScore, @NonNull ImageView ivCoinAmount,
            @NonNull View ivCoinBg, @NonNull CommBGView ivDeplane, @NonNull FrameLayout ivScore,
            @NonNull ImageView ivScorePic, @NonNull AssetsView stvCoinPlay,
            @NonNull AssetsView stvIntegralPlay, @NonNull TextView textViewBalance,
            @NonNull TextView textViewCoinAmount, @NonNull TextView textViewCoinDes,
            @NonNull TextView textViewEnd, @NonNull TextView tvBallScore, @NonNull ImageView tvCoin,
            @NonNull TextView tvCoinAmount, @NonNull TextView tvPlay, @NonNull TextView tvPrice,
            @NonNull TextView tvScore) {
        this.rootView = rootView;
        this.cslContent = cslContent;
        this.cslPlay = cslPlay;
        this.frameLayoutCoin = frameLayoutCoin;
        this.frameLayoutScore = frameLayoutScore;
        this.groupGaming = groupGaming;
        this.groupPlay = groupPlay;
        this.guidelineBottom = guidelineBottom;
        this.guidelineStart = guidelineStart;
        this.imageViewEnd = imageViewEnd;
        this.ivBalanceBg = ivBalanceBg;
        this.ivBallScore = ivBallScore;
        this.ivCoinAmount = ivCoinAmount;
        this.ivCoinBg = ivCoinBg;
        this.ivDeplane = ivDeplane;
        this.ivScore = ivScore;
        this.ivScorePic = ivScorePic;
        this.stvCoinPlay = stvCoinPlay;
        this.stvIntegralPlay = stvIntegralPlay;
        this.textViewBalance = textViewBalance;
        this.textViewCoinAmount = textViewCoinAmount;
        this.textViewCoinDes = textViewCoinDes;
        this.textViewEnd = textViewEnd;
        this.tvBallScore = tvBallScore;
        this.tvCoin = tvCoin;
        this.tvCoinAmount = tvCoinAmount;
        this.tvPlay = tvPlay;
        this.tvPrice = tvPrice;
        this.tvScore = tvScore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container, and the caller must add it somewhere itself.
     */
    @NonNull
    public static OperateMagicBallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OperateMagicBallLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that the inflater never attaches. A non-null parent still lets it
        // build layout params for the root from the layout's layout_ attributes, and the returned
        // view stays the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.operate_magic_ball_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout, whether from inflate or from elsewhere, and
     * never inflates anything itself.
     */
    @NonNull
    public static OperateMagicBallLayoutBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it still names the view
        // that was not found.
        int id;
        // Each failed lookup breaks out of this labelled block, which skips the return and lands
        // on the throw below. Lookups after the first missing view are never attempted.
        missingId: {
            // The cast happens before any lookup, so a root that is not a ConstraintLayout fails
            // at once with ClassCastException rather than a missing-id error.
            ConstraintLayout cslContent = (ConstraintLayout) rootView;

            id = R.id.csl_play;
            // findChildViewById searches the views below the root and returns null when nothing
            // matches. The result is assigned to the declared type unchecked, so a view that has
            // this id but another class fails here with ClassCastException.
            CommBGView cslPlay = ViewBindings.findChildViewById(rootView, id);
            if (cslPlay == null) {
                break missingId;
            }

            id = R.id.frameLayoutCoin;
            FrameLayout frameLayoutCoin = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutCoin == null) {
                break missingId;
            }

            id = R.id.frameLayoutScore;
            FrameLayout frameLayoutScore = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutScore == null) {
                break missingId;
            }

            id = R.id.groupGaming;
            Group groupGaming = ViewBindings.findChildViewById(rootView, id);
            if (groupGaming == null) {
                break missingId;
            }

            id = R.id.group_play;
            Group groupPlay = ViewBindings.findChildViewById(rootView, id);
            if (groupPlay == null) {
                break missingId;
            }

            id = R.id.guideline_bottom;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.guideline_start;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.imageViewEnd;
            ImageView imageViewEnd = ViewBindings.findChildViewById(rootView, id);
            if (imageViewEnd == null) {
                break missingId;
            }

            id = R.id.iv_balance_bg;
            View ivBalanceBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBalanceBg == null) {
                break missingId;
            }

            id = R.id.iv_ball_score;
            ImageView ivBallScore = ViewBindings.findChildViewById(rootView, id);
            if (ivBallScore == null) {
                break missingId;
            }

            id = R.id.iv_coin_amount;
            ImageView ivCoinAmount = ViewBindings.findChildViewById(rootView, id);
            if (ivCoinAmount == null) {
                break missingId;
            }

            id = R.id.iv_coin_bg;
            View ivCoinBg = ViewBindings.findChildViewById(rootView, id);
            if (ivCoinBg == null) {
                break missingId;
            }

            id = R.id.iv_deplane;
            // Both CommBGView fields go through the same typed lookup, so the layout must declare
            // that widget class for this id and for csl_play.
            CommBGView ivDeplane = ViewBindings.findChildViewById(rootView, id);
            if (ivDeplane == null) {
                break missingId;
            }

            id = R.id.iv_score;
            FrameLayout ivScore = ViewBindings.findChildViewById(rootView, id);
            if (ivScore == null) {
                break missingId;
            }

            id = R.id.iv_score_pic;
            ImageView ivScorePic = ViewBindings.findChildViewById(rootView, id);
            if (ivScorePic == null) {
                break missingId;
            }

            id = R.id.stv_coin_play;
            // AssetsView lookups have the same class requirement: a stock view carrying
            // stv_coin_play or stv_integral_play would fail the assignment.
            AssetsView stvCoinPlay = ViewBindings.findChildViewById(rootView, id);
            if (stvCoinPlay == null) {
                break missingId;
            }

            id = R.id.stv_integral_play;
            AssetsView stvIntegralPlay = ViewBindings.findChildViewById(rootView, id);
            if (stvIntegralPlay == null) {
                break missingId;
            }

            id = R.id.textViewBalance;
            TextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
            if (textViewBalance == null) {
                break missingId;
            }

            id = R.id.textViewCoinAmount;
            TextView textViewCoinAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewCoinAmount == null) {
                break missingId;
            }

            id = R.id.textViewCoinDes;
            TextView textViewCoinDes = ViewBindings.findChildViewById(rootView, id);
            if (textViewCoinDes == null) {
                break missingId;
            }

            id = R.id.textViewEnd;
            TextView textViewEnd = ViewBindings.findChildViewById(rootView, id);
            if (textViewEnd == null) {
                break missingId;
            }

            id = R.id.tv_ball_score;
            TextView tvBallScore = ViewBindings.findChildViewById(rootView, id);
            if (tvBallScore == null) {
                break missingId;
            }

            id = R.id.tv_coin;
            // Typed as ImageView despite the tv_ prefix, so the layout must hold an ImageView or
            // subclass under tv_coin.
            ImageView tvCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = R.id.tv_coin_amount;
            TextView tvCoinAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinAmount == null) {
                break missingId;
            }

            id = R.id.tv_play;
            TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
            if (tvPlay == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_score;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            // Reached only when all 27 lookups succeeded. rootView is cast a second time here for
            // the root field, giving the same object already stored as cslContent.
            return new OperateMagicBallLayoutBinding((ConstraintLayout) rootView, cslContent,
                    cslPlay, frameLayoutCoin, frameLayoutScore, groupGaming, groupPlay,
                    guidelineBottom, guidelineStart, imageViewEnd, ivBalanceBg, ivBallScore,
                    ivCoinAmount, ivCoinBg, ivDeplane, ivScore, ivScorePic, stvCoinPlay,
                    stvIntegralPlay, textViewBalance, textViewCoinAmount, textViewCoinDes,
                    textViewEnd, tvBallScore, tvCoin, tvCoinAmount, tvPlay, tvPrice, tvScore);
        }
        // getResourceName turns the numeric id into its full package:type/entry form. For example,
        // a missing tv_price yields a message ending in id/tv_price.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never receive a partly bound instance; the
        // message names the first missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
