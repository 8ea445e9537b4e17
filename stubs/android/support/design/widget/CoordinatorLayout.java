/* Stand-in: the design-library class that the served SmartRefreshLayout only tests content views against; the app has no such views. */
package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
