/*
 * An ImageView whose picture is clipped to a rounded rectangle (8dp corners).
 */
package caltetra.com.coinparty.common.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import caltetra.com.coinparty.common.utils.DensityUtils;

/**
 * onSizeChanged rebuilds a rounded-rectangle path covering the whole view. onDraw clips the canvas
 * to that path before ImageView draws the picture, so only the image content is rounded. The
 * background is drawn by View.draw before onDraw and is not clipped.
 */
public class RoundImageView extends AppCompatImageView {
    private final Path mClipPath = new Path();
    private final float mRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = DensityUtils.dp2px(context, 8);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClipPath.reset();
        // The radius is fixed at 8dp in the constructor, and only the bounds change here.
        mClipPath.addRoundRect(new RectF(0, 0, w, h), mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the clip from also applying to anything drawn after onDraw.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
