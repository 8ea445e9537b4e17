/*
 * Draws a rounded background from three stacked rounded rectangles. The dark outer fill covers the
 * whole view. A second-colour fill is inset by a 2 dp stroke. A main-colour fill is inset by that
 * stroke on the top and sides but by mMarginBottom at the bottom, so a band of the second colour
 * shows beneath it like a raised edge. Style, radius and bottom margin come from attributes.
 * fillColors turns the style into colours, onSizeChanged lays out the rectangles, and onDraw
 * paints them from outer to inner.
 */
package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.DensityUtils;

public class CommBGView extends View {
    /**
     * fillColors uses this to resolve colours, so the constructor assigns it before init runs.
     */
    private Context mContext;
    private Paint mPaint;
    private RectF mRectF0;
    private RectF mRectF1;
    private RectF mRectF2;
    private int mWidth;
    private int mHeight;

    /**
     * Width of the dark outline in pixels, fixed at 2 dp; it is also subtracted from the corner
     * radius of the inner shapes.
     */
    private int mStrokeSize;

    /**
     * mColor0 fills the top layer, mColor1 fills the middle layer that shows as the bottom band,
     * and mColor2 fills the outer outline.
     */
    private int mColor0;
    private int mColor1;
    private int mColor2;

    /**
     * Style codes matched by the switch in fillColors, read from the style attribute or passed to
     * setStyle; each selects the main-colour resource that carries the same hex digits in its
     * name.
     */
    public static final int STYLE_3D6CFF = 0;
    public static final int STYLE_WHITE = 1;
    public static final int STYLE_1AB3FF = 2;
    public static final int STYLE_FEBB2C = 3;
    public static final int STYLE_A23BFB = 4;
    public static final int STYLE_1DADFC = 5;
    public static final int STYLE_D245FC = 6;
    public static final int STYLE_5FC883 = 7;
    public static final int STYLE_FCBF06 = 8;
    public static final int STYLE_B0C6FF = 9;
    public static final int STYLE_394F94 = 10;
    public static final int STYLE_B0E0FF = 11;
    public static final int STYLE_FFE954 = 12;
    public static final int STYLE_F6C600 = 13;
    public static final int STYLE_9DE554 = 14;
    public static final int STYLE_37F6CB = 15;
    public static final int STYLE_FD4D6B = 16;
    public static final int STYLE_32FFF1 = 17;
    public static final int STYLE_FFD4B0 = 18;
    public static final int STYLE_FB8309 = 19;
    public static final int STYLE_768CCA = 20;
    public static final int STYLE_45C470 = 21;
    public static final int STYLE_00ffc2 = 22;
    public static final int STYLE_FBF4EB = 23;

    private int mStyle;
    /**
     * Corner radius of the outer shape in pixels, 10 dp unless the attribute sets it.
     */
    private int mRadius;
    /**
     * Distance in pixels from the bottom of the main-colour layer to the view's bottom edge, 5 dp
     * by default.
     */
    private int mMarginBottom;

    public CommBGView(Context context) {
        this(context, null);
    }

    public CommBGView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommBGView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(heightMeasureSpec, MeasureSpec.EXACTLY));
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommBGView);
        // attribute indices: 2 = style, 1 = radius, 0 = bottom margin
        mStyle = typedArray.getInt(2, STYLE_3D6CFF);
        mRadius = typedArray.getDimensionPixelOffset(1, DensityUtils.dp2px(context, 10));
        mMarginBottom = typedArray.getDimensionPixelOffset(0, DensityUtils.dp2px(context, 5));

        // fillColors reads mStyle, so it must run after the style is read above.
        fillColors();
        typedArray.recycle();

        mStrokeSize = DensityUtils.dp2px(context, 2);

        mRectF0 = new RectF();
        mRectF1 = new RectF();
        mRectF2 = new RectF();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // Example at density 2 with the defaults: the stroke is 4 px and the bottom margin 10 px.
        // For a 100 x 40 view the outline is 0,0,100,40, the middle layer 4,4,96,36 and the top
        // layer 4,4,96,30. This leaves a 6 px band of mColor1 under the top layer and a 4 px
        // outline around everything.
        mRectF2.set(0, 0, w, h);
        mRectF1.set(mStrokeSize, mStrokeSize, mWidth - mStrokeSize, mHeight - mStrokeSize);
        mRectF0.set(mStrokeSize, mStrokeSize, mWidth - mStrokeSize, mHeight - mMarginBottom);
    }

    private void fillColors() {
        // These defaults serve STYLE_3D6CFF and any value no case matches; STYLE_WHITE and
        // STYLE_1AB3FF replace only the main colour and keep this second colour.
        int colorId0 = R.color.blue_3D6CFF;
        int colorId1 = R.color.blue_2C4FB4;
        switch (mStyle) {
            case STYLE_WHITE:
                colorId0 = R.color.white;
                break;
            case STYLE_1AB3FF:
                colorId0 = R.color.blue_1AB3FF;
                break;
            case STYLE_FEBB2C:
                colorId0 = R.color.yellow_FEBB2C;
                colorId1 = R.color.yellow_CF7500;
                break;
            case STYLE_A23BFB:
                colorId0 = R.color.purple_A23BFb;
                colorId1 = R.color.purple_6D00C2;
                break;
            case STYLE_1DADFC:
                colorId0 = R.color.blue_1DADFC;
                colorId1 = R.color.blue_1A48CB;
                break;
            case STYLE_D245FC:
                colorId0 = R.color.purple_D245FC;
                colorId1 = R.color.purple_8B039F;
                break;
            case STYLE_5FC883:
                colorId0 = R.color.green_5FC883;
                colorId1 = R.color.green_02927E;
                break;
            case STYLE_FCBF06:
                colorId0 = R.color.yellow_FCBF06;
                colorId1 = R.color.yellow_BD7102;
                break;
            case STYLE_B0C6FF:
                colorId0 = R.color.blue_B0C6FF;
                colorId1 = R.color.blue_2847A4;
                break;
            case STYLE_394F94:
                colorId0 = R.color.black_394F94;
                colorId1 = R.color.black_283768;
                break;
            case STYLE_B0E0FF:
                colorId0 = R.color.blue_B0E0FF;
                colorId1 = R.color.blue_2847A4;
                break;
            case STYLE_FFE954:
                colorId0 = R.color.yellow_FFE954;
                colorId1 = R.color.yellow_E59906;
                break;
            case STYLE_F6C600:
                colorId0 = R.color.yellow_F6C600;
                colorId1 = R.color.yellow_C78100;
                break;
            case STYLE_9DE554:
                colorId0 = R.color.green_9DE554;
                colorId1 = R.color.green_4B8F06;
                break;
            case STYLE_37F6CB:
                colorId0 = R.color.green_37F6CB;
                colorId1 = R.color.green_14AD8B;
                break;
            case STYLE_FD4D6B:
                colorId0 = R.color.red_FD4D6B;
                colorId1 = R.color.red_7D274A;
                break;
            case STYLE_32FFF1:
                colorId0 = R.color.green_32FFF1;
                colorId1 = R.color.green_00B4A8;
                break;
            case STYLE_FFD4B0:
                colorId0 = R.color.yellow_FFD4B0;
                colorId1 = R.color.yellow_C97834;
                break;
            case STYLE_FB8309:
                colorId0 = R.color.yellow_FB8309;
                colorId1 = R.color.yellow_914900;
                break;
            case STYLE_768CCA:
                colorId0 = R.color.black_768cca;
                colorId1 = R.color.black_5C73BE;
                break;
            case STYLE_45C470:
                colorId0 = R.color.green_45c470;
                colorId1 = R.color.green_15927e;
                break;
            case STYLE_00ffc2:
                colorId0 = R.color.green_00ffc2;
                colorId1 = R.color.green_00ba8d;
                break;
            case STYLE_FBF4EB:
                colorId0 = R.color.yellow_FBF4EB;
                colorId1 = R.color.blue_2847A4;
                break;
        }
        mColor0 = ContextCompat.getColor(mContext, colorId0);
        mColor1 = ContextCompat.getColor(mContext, colorId1);
        // The outline colour is the same for every style.
        mColor2 = ContextCompat.getColor(mContext, R.color.black_11235B);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        mPaint.setColor(mColor2);
        // Painting from outer to inner lets each smaller shape cover the one before it, so only
        // the exposed rims of the larger shapes stay visible.
        canvas.drawRoundRect(mRectF2, mRadius, mRadius, mPaint);
        mPaint.setColor(mColor1);
        // Inner corners use the radius minus the stroke so they follow the outer curve at a
        // constant inset; for example, a 20 px outer radius becomes 16 px inside with a 4 px
        // stroke.
        canvas.drawRoundRect(mRectF1, mRadius - mStrokeSize, mRadius - mStrokeSize, mPaint);
        mPaint.setColor(mColor0);
        canvas.drawRoundRect(mRectF0, mRadius - mStrokeSize, mRadius - mStrokeSize, mPaint);
        canvas.restore();
    }

    public void setStyle(int style) {
        mStyle = style;
        // Colours are recomputed from the new style before the redraw; the rectangle geometry is
        // left as it is.
        fillColors();
        invalidate();
    }

    public int getStyle() {
        return mStyle;
    }

    public void setMarginBottom(int marginBottom) {
        // The value is in pixels, like the dimension read in init; the top layer is laid out
        // again with it, as onSizeChanged does.
        mMarginBottom = marginBottom;
        mRectF0.set(mStrokeSize, mStrokeSize, mWidth - mStrokeSize, mHeight - mMarginBottom);
        invalidate();
    }
}
