/*
 * Shows the arcade room list as a two-column grid of ArcadeRoomListAdapter cells, launched for a
 * result with request code 118 and the bundle passed as "bundle_all". initAdapter also adds even
 * spacing around the cells.
 */
package caltetra.com.coinparty.main.game.arcade;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.main.game.BaseRoomListActivity;

public class ArcadeRoomListActivity extends BaseRoomListActivity {

    public static void start(Activity activity, int bundle) {
        Intent intent = new Intent(activity, ArcadeRoomListActivity.class);
        intent.putExtra("bundle_all", bundle);
        activity.startActivityForResult(intent, 118);
    }

    @Override
    public void initAdapter() {
        mBinding.rcv.setLayoutManager(new GridLayoutManager(this, 2));
        mRoomListAdapter = new ArcadeRoomListAdapter();

        // Pixel sizes are computed once here and captured by the decoration.
        int topSize = DensityUtils.dp2px(12);
        int leftSize = DensityUtils.dp2px(2);
        mBinding.rcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int ttPosition = parent.getChildAdapterPosition(view);
                // Every cell gets the same 12dp top gap, including the first row.
                outRect.top = topSize;
                // Odd positions sit in the right column and get a 2dp left inset, while even ones
                // get a 2dp right inset, so the two columns end up 4dp apart; position 3, for
                // example, is in the right column.
                if (ttPosition % 2 == 1) {
                    outRect.left = leftSize;
                } else {
                    outRect.right = leftSize;
                }
            }
        });
    }
}
