/*
 * Shows the Halloween room list as a two-column grid of HalloweenRoomListAdapter cells, launched
 * for a result with request code 118 and the bundle in "bundle_all". initAdapter sets up the grid
 * and the adapter, then adds a decoration that spaces the cells.
 */
package caltetra.com.coinparty.main.game.halloween;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.main.game.BaseRoomListActivity;
import caltetra.com.coinparty.main.game.HalloweenRoomListAdapter;

public class HalloweenRoomListActivity extends BaseRoomListActivity {

    public static void start(Activity activity, int bundle) {
        Intent intent = new Intent(activity, HalloweenRoomListActivity.class);
        intent.putExtra("bundle_all", bundle);
        activity.startActivityForResult(intent, 118);
    }

    @Override
    public void initAdapter() {
        mBinding.rcv.setLayoutManager(new GridLayoutManager(this, 2));
        mRoomListAdapter = new HalloweenRoomListAdapter();

        DensityUtils.dp2px(60);
        // Pixel sizes are converted once here and captured by the decoration below.
        int topSize = DensityUtils.dp2px(12);
        int leftSize = DensityUtils.dp2px(2);
        mBinding.rcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int ttPosition = parent.getChildAdapterPosition(view);
                // Each cell gets a 12dp top gap, the first row included.
                outRect.top = topSize;
                // Odd positions form the right column and take a 2dp left inset, while even
                // positions take a 2dp right inset, leaving 4dp between the columns; position 0 is
                // on the left and position 1 on the right.
                if (ttPosition % 2 == 1) {
                    outRect.left = leftSize;
                } else {
                    outRect.right = leftSize;
                }
            }
        });
    }
}
