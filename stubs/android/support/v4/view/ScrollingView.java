/* Stand-in: the old support-library name that the served SmartRefreshLayout (refresh-layout-kernel 2.0.5, built before AndroidX) still links to; it hands on to the AndroidX class. */
package android.support.v4.view;

public interface ScrollingView extends androidx.core.view.ScrollingView {
}
