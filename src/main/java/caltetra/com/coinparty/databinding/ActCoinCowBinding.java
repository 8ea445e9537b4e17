/*
 * Inflates the act_coin_cow layout and holds typed references to its RelativeLayout root and five
 * named child views, so callers reach them without repeated lookups. Either inflate overload
 * passes the new view tree into bind. bind finds each child by id in a fixed order and builds the
 * holder only when all five are present. The first absent id stops the search and becomes a
 * NullPointerException carrying that id's resource name. Once built, every field is final and
 * points into the same view tree that getRoot returns.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.ComRoomLoadingLayout;
import caltetra.com.coinparty.modular.coinCowGame.view.CoinCowDanmuLayout;
import caltetra.com.coinparty.modular.coinCowGame.view.CoinCowHeaderLayout;
import caltetra.com.coinparty.modular.coinCowGame.view.CoinCowOperationLayout;

public final class ActCoinCowBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same view bind received, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CoinCowDanmuLayout danmuLayout;

    @NonNull
    public final FrameLayout flPlayView;

    @NonNull
    public final CoinCowHeaderLayout headLayout;

    @NonNull
    public final ComRoomLoadingLayout loadingLayout;

    @NonNull
    public final CoinCowOperationLayout operateLayout;

    private ActCoinCowBinding(@NonNull RelativeLayout rootView, @NonNull CoinCowDanmuLayout danmuLayout,
            @NonNull FrameLayout flPlayView, @NonNull CoinCowHeaderLayout headLayout,
            @NonNull ComRoomLoadingLayout loadingLayout, @NonNull CoinCowOperationLayout operateLayout) {
        this.rootView = rootView;
        this.danmuLayout = danmuLayout;
        this.flPlayView = flPlayView;
        this.headLayout = headLayout;
        this.loadingLayout = loadingLayout;
        this.operateLayout = operateLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActCoinCowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, it goes to the inflater with attachToRoot false, so the root gets
     * layout parameters suited to parent and is added only afterwards; attachToParent true
     * therefore needs a non-null parent.
     */
    @NonNull
    public static ActCoinCowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_coin_cow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActCoinCowBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the child that was not found;
        // for example, if head_layout is absent, the first two lookups succeed and id still equals
        // R.id.head_layout at the throw.
        int id;
        missingId: {
            id = R.id.danmu_layout;
            CoinCowDanmuLayout danmuLayout = ViewBindings.findChildViewById(rootView, id);
            if (danmuLayout == null) {
                break missingId;
            }

            id = R.id.fl_play_view;
            FrameLayout flPlayView = ViewBindings.findChildViewById(rootView, id);
            if (flPlayView == null) {
                break missingId;
            }

            id = R.id.head_layout;
            CoinCowHeaderLayout headLayout = ViewBindings.findChildViewById(rootView, id);
            if (headLayout == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            ComRoomLoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.operate_layout;
            CoinCowOperationLayout operateLayout = ViewBindings.findChildViewById(rootView, id);
            if (operateLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout.
            return new ActCoinCowBinding((RelativeLayout) rootView, danmuLayout, flPlayView, headLayout,
                    loadingLayout, operateLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
