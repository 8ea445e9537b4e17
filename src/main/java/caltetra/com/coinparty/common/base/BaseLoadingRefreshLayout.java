/*
 * State panel laid over a list: showStateView shows loading (1), hides itself once content is
 * there (2), or shows the no-data panel after an error (3) or for an empty list (4).
 */
package caltetra.com.coinparty.common.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import caltetra.com.coinparty.R;

/**
 * It starts in the loading state; a state other than the four constants keeps the panel visible
 * with both the spinner and the no-data view hidden.
 */
public class BaseLoadingRefreshLayout extends FrameLayout {
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_EMPTY = 4;

    private final View mNoData;
    private final ProgressBar mProgress;

    public BaseLoadingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.weight_loading, this);
        // Taken before the spinner is added, so child 0 comes from the inflated layout and not
        // from the spinner.
        mNoData = getChildAt(0);
        ((TextView) findViewById(R.id.tv_no_data)).setText(R.string.loading_no_data);
        mProgress = new ProgressBar(context);
        // Sized to its own content and centred over the no-data view.
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        showStateView(STATE_LOADING);
    }

    public void showStateView(int state) {
        // Success hides the whole panel and uncovers the list beneath; every other state keeps it
        // shown.
        setVisibility(state == STATE_SUCCESS ? GONE : VISIBLE);
        mProgress.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        mNoData.setVisibility(state == STATE_ERROR || state == STATE_EMPTY ? VISIBLE : GONE);
    }
}
