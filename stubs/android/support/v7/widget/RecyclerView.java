/* Stand-in: the old support-library name that the served SmartRefreshLayout (refresh-layout-kernel 2.0.5, built before AndroidX) still links to; it hands on to the AndroidX class. */
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
