/*
 * A claw direction button: while held it repeats the long-move action (from the press on), and
 * when released it reports the cancel so the claw stops.
 */
package caltetra.com.coinparty.modular.grabdoll.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class OptImageView extends LongEventImageView {

    public interface OnLongClickCancelListener {
        void onLongClickCancel(View v);
    }

    private OnLongClickCancelListener mCancelListener;

    public OptImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPlaySound(false);
        setClickViewState(true);
    }

    public void setOnLongClickCancelListener(OnLongClickCancelListener listener) {
        mCancelListener = listener;
    }

    @Override
    protected void onRelease(boolean repeated) {
        if (mCancelListener != null) {
            mCancelListener.onLongClickCancel(this);
        }
    }
}
