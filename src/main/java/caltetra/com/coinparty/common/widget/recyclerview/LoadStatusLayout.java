/*
 * The empty state over a list: setNoData shows the "no data" picture with the tip text
 * (setEmptyTipText changes it), setHaveData hides it so the list shows.
 */
package caltetra.com.coinparty.common.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import caltetra.com.coinparty.R;

public class LoadStatusLayout extends LinearLayout {
    private final TextView mTvTip;

    public LoadStatusLayout(Context context) {
        this(context, null);
    }

    public LoadStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView iv = new ImageView(context);
        iv.setImageResource(R.drawable.loading_no_data);
        addView(iv);
        mTvTip = new TextView(context);
        mTvTip.setText(R.string.load_status_empty);
        mTvTip.setGravity(Gravity.CENTER); // the tip takes the full width under the picture
        addView(mTvTip);
        setVisibility(GONE);
    }

    public void setEmptyTipText(int resId) {
        mTvTip.setText(resId);
    }

    public void setNoData() {
        setVisibility(VISIBLE);
    }

    public void setHaveData() {
        setVisibility(GONE);
    }
}
