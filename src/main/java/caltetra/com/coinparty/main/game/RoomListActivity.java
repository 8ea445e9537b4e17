/*
 * Opens the general room list as a two-column grid and, when launched with a tipChallenge extra,
 * shows a toast about the challenge or level room. The static start and getIntent helpers pack the
 * bundle and room level into the intent and launch it for a result with request code 118. initView
 * then checks the toast extra, and initAdapter installs RoomListAdapter with spacing rules that
 * depend on the game type.
 */
package caltetra.com.coinparty.main.game;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.game.list.RoomListAdapter;

public class RoomListActivity extends BaseRoomListActivity {

    /**
     * Starts with room level 0.
     */
    public static void start(Activity activity, int bundle) {
        start(activity, bundle, 0);
    }

    public static void start(Activity activity, int bundle, int roomLevel) {
        activity.startActivityForResult(getIntent(activity, bundle, roomLevel), 118);
    }
    /**
     * Builds the intent on its own, so it can be used without startActivityForResult; the extras
     * are "bundle_all" and "roomLevel".
     */
    public static Intent getIntent(Activity activity, int bundle, int roomLevel) {
        Intent intent = new Intent(activity, RoomListActivity.class);
        intent.putExtra("bundle_all", bundle);
        intent.putExtra("roomLevel", roomLevel);
        return intent;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getIntent() != null) {
            int tipChallenge = getIntent().getIntExtra("tipChallenge", 0);
            // A tipChallenge of 1 shows a fixed challenge tip and 2 names the level room in the
            // tip; 0, the default when the extra is absent, and any other value show nothing.
            if (tipChallenge == 1) {
                Toaster.toast(R.string.push_challenge_tip);
            } else if (tipChallenge == 2) {
                // The header defaults to the new-room name and is replaced by the primary name
                // when levelRoomType is 1 or by the mid name when it is 2.
                String header = mContext.getString(R.string.push_level_room_tip_new_name);
                if (levelRoomType == 1) {
                    header = mContext.getString(R.string.push_level_room_tip_primary_name);
                } else if (levelRoomType == 2) {
                    header = mContext.getString(R.string.push_level_room_tip_mid_name);
                }
                Toaster.toast(mContext.getString(R.string.push_challenge_room_tip, header));
            }
        }
    }

    @Override
    public void initAdapter() {
        mBinding.rcv.setLayoutManager(new GridLayoutManager(this, 2));
        mRoomListAdapter = new RoomListAdapter(mGameType, levelRoomType);

        // Computed once outside the decoration, so each offset query reuses the same pixel value.
        int pushBottomSize = DensityUtils.dp2px(60);
        mBinding.rcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int topSize = DensityUtils.dp2px(15);
                int ttPosition = parent.getChildAdapterPosition(view);
                // Positions 0 and 1 form the first row of the two-column grid, so only they get
                // the 15dp top gap.
                if (ttPosition == 0 || ttPosition == 1) {
                    outRect.top = topSize;
                } else {
                    outRect.top = 0;
                }
                // For game type 5, the last row gets a 60dp bottom gap. len is the last index:
                // with 6 items len is 5, which is odd, so positions 4 and 5 both get the gap; with
                // 5 items len is 4, so only position 4, alone in its row, gets it.
                if (mGameType == 5) {
                    int len = mRoomListAdapter.getItemCount() - 1;
                    if (len % 2 == 1) {
                        if (ttPosition == len - 1) {
                            outRect.bottom = pushBottomSize;
                        }
                    }
                    if (ttPosition == len) {
                        outRect.bottom = pushBottomSize;
                    }
                }
            }
        });
    }
}
