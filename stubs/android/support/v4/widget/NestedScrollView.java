/* Stand-in: the old support-library name that the served SmartRefreshLayout (refresh-layout-kernel 2.0.5, built before AndroidX) still links to; it hands on to the AndroidX class. */
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
