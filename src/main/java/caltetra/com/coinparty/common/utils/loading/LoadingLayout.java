/*
 * Shows an empty-data panel over list content. All constructors lead to init, which inflates
 * weight_loading into this FrameLayout, keeps the panel and its text view, and sets the default
 * loading_no_data text. setNoData and setHaveData switch the panel and this view together, so
 * callers such as LoadingUtils only choose between two states.
 */
package caltetra.com.coinparty.common.utils.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;

public class LoadingLayout extends FrameLayout {
    private TextView mTvNoData;
    private View llNoData;

    public LoadingLayout(@NonNull Context context) {
        this(context, null);
    }

    public LoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.weight_loading, this);
        llNoData = findViewById(R.id.linearLayoutData);
        mTvNoData = (TextView) findViewById(R.id.tv_no_data);
        // Callers can replace this default text later through setNoDataText.
        mTvNoData.setText(R.string.loading_no_data);
    }

    public void setNoDataText(String text) {
        mTvNoData.setText(text);
    }

    public void setNoData() {
        llNoData.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void setHaveData() {
        llNoData.setVisibility(GONE);
        setVisibility(GONE);
    }
}
