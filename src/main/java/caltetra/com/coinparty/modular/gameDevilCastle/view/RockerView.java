/*
 * The devil castle's joystick: a round pad with a knob that follows the finger. The knob's angle
 * from the centre picks one of four directions once it leaves a small dead zone; each change of
 * direction, and the release (DIRECTION_CENTER), is reported once to the listener.
 */
package caltetra.com.coinparty.modular.gameDevilCastle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RockerView extends View {
    public static final int DIRECTION_CENTER = 0;
    public static final int DIRECTION_UP = 1;
    public static final int DIRECTION_DOWN = 2;
    public static final int DIRECTION_LEFT = 3;
    public static final int DIRECTION_RIGHT = 4;

    public interface OnDirectionListener {
        void onDirection(int direction);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnDirectionListener mListener;
    private int mDirection = DIRECTION_CENTER;
    private float mKnobX, mKnobY;

    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDirectionListener(OnDirectionListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        mPaint.setColor(Color.argb(90, 255, 255, 255));
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx + mKnobX, cy + mKnobY, r / 3, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mKnobX = mKnobY = 0;
            setDirection(DIRECTION_CENTER);
        } else {
            float dx = event.getX() - cx, dy = event.getY() - cy;
            double dist = Math.hypot(dx, dy);
            // The knob stays inside the pad; below a quarter of the radius no direction is chosen.
            double scale = dist > r ? r / dist : 1;
            mKnobX = (float) (dx * scale);
            mKnobY = (float) (dy * scale);
            if (dist > r / 4) {
                setDirection(Math.abs(dx) > Math.abs(dy) ? (dx > 0 ? DIRECTION_RIGHT : DIRECTION_LEFT)
                        : (dy > 0 ? DIRECTION_DOWN : DIRECTION_UP));
            }
        }
        invalidate();
        return true;
    }

    private void setDirection(int direction) {
        if (direction != mDirection) {
            mDirection = direction;
            if (mListener != null) {
                mListener.onDirection(direction);
            }
        }
    }
}
