/*
 * Adds spacing around grid items in a RecyclerView. getItemOffsets works out each item's column
 * from its adapter position and the span count, then splits the gap between neighbouring columns
 * so every column gets the same total spacing. Edge mode also pads the outer sides and every
 * bottom. The other mode adds machineSTop above rows after the first and machineSFBottom under the
 * last items. When machineHead is true, position 0 gets no offsets and the row checks count it as
 * one extra slot.
 */
package caltetra.com.coinparty.common.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MachineGridDecoration extends RecyclerView.ItemDecoration {

    private int    machineSpanNum;
    private int    machineSpace;
    private int    machineSTop;
    private int    machineSFBottom;
    private boolean machineEdge;
    private boolean machineHead;

    public MachineGridDecoration(int spanNum, int space, int sTop, int sFBottom, boolean edge) {
        machineSpanNum = spanNum;
        machineSpace = space;
        machineSTop = sTop;
        machineSFBottom = sFBottom;
        machineEdge = edge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int machinePosition = parent.getChildAdapterPosition(view); // item position
        int machineColumn = machinePosition % machineSpanNum; // item column
        int machineAdd = machineHead ? 1 : 0;
        if (machineAdd == 1 && machinePosition == 0) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = 0;
            outRect.top = 0;
            return;
        }
        if (machineEdge) {
            // Edge mode with 3 spans and space 30 gives the columns left/right offsets of 30/10,
            // 20/20 and 10/30. Each inner gap is then 10+20=30 and both outer edges are 30.
            outRect.left = machineSpace - machineColumn * machineSpace / machineSpanNum;
            outRect.right = (machineColumn + 1) * machineSpace / machineSpanNum;
            if (machinePosition + machineAdd < machineSpanNum) {
                outRect.top = machineSpace;
            }
            outRect.bottom = machineSpace;
        } else {
            // Inner-only mode with 3 spans and space 30 gives the columns 0/20, 10/10 and 20/0.
            // That leaves 30 between columns and nothing at the outer edges.
            outRect.left = machineColumn * machineSpace / machineSpanNum;
            outRect.right = machineSpace - (machineColumn + 1) * machineSpace / machineSpanNum;
            if (machinePosition + machineAdd >= machineSpanNum) {
                outRect.top = machineSTop;
            }
            if (machineSFBottom > 0) {
                if (parent.getAdapter() != null) {
                    int machineCount = parent.getAdapter().getItemCount() - 1;
                    // machineCount is the last index, and every item in the same row as it gets
                    // the bottom gap. With 6 items in 3 spans (last index 5), positions 3, 4 and 5
                    // get it; with 5 items, positions 3 and 4 do.
                    if ((machinePosition + machineAdd) / machineSpanNum == (machineCount + machineAdd) / machineSpanNum) {
                        outRect.bottom = machineSFBottom;
                    }
                    if (machinePosition == machineCount) {
                        outRect.bottom = machineSFBottom;
                    }
                }
            }
        }
    }
}
