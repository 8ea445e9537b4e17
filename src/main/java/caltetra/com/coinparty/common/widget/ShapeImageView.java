/*
 * An image view whose picture is a rounded-rectangle GradientDrawable built from XML attributes:
 * corner radii, fill colour and stroke. init reads the attributes once, then setUp builds a new
 * drawable and sets it as the image. Each public setter changes a field and calls setUp again, so
 * the whole drawable is rebuilt on every change.
 */
package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import caltetra.com.coinparty.R;

public class ShapeImageView extends AppCompatImageView {
    private GradientDrawable mNormalGradientDrawable;
    private int mAllCornerRadius;
    /**
     * Per-corner radii in pixels, in the order top-left, top-right, bottom-right, bottom-left;
     * ignored while mAllCornerRadius is above zero.
     */
    private float[] mCornerRadius;
    private int mStrokeWidth;
    private int mStrokeColor;
    private int mFillColor;
    private Context mContext;
    public ShapeImageView(@NonNull Context context) {
        this(context,null);
    }

    public ShapeImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShapeImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context,@Nullable AttributeSet attrs) {
        mCornerRadius= new float[4];
        mContext=context;
        // Every attribute defaults to 0 when it is missing, which means square corners, a
        // transparent fill and no stroke.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeImageView);
        mAllCornerRadius = typedArray.getDimensionPixelSize(R.styleable.ShapeImageView_all_corner_radius,0);
        mCornerRadius[0]=typedArray.getDimensionPixelSize(R.styleable.ShapeImageView_left_top_corner_radius,0);
        mCornerRadius[1]=typedArray.getDimensionPixelSize(R.styleable.ShapeImageView_right_top_corner_radius,0);
        mCornerRadius[2]=typedArray.getDimensionPixelSize(R.styleable.ShapeImageView_right_bottom_corner_radius,0);
        mCornerRadius[3]=typedArray.getDimensionPixelSize(R.styleable.ShapeImageView_left_bottom_corner_radius,0);
        mStrokeColor=typedArray.getColor(R.styleable.ShapeImageView_stroke_color,0);
        // The stroke width is read from the attribute named stroke_with.
        mStrokeWidth=typedArray.getDimensionPixelSize(R.styleable.ShapeImageView_stroke_with,0);
        mFillColor=typedArray.getColor(R.styleable.ShapeImageView_fill_color,0);
        typedArray.recycle();
        setUp();
    }

    /**
     * Always creates a new drawable instead of changing the current one, so the previous image is
     * replaced outright.
     */
    private void setUp() {
        mNormalGradientDrawable = new GradientDrawable();
        mNormalGradientDrawable.setColor(mFillColor);
        mNormalGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        mNormalGradientDrawable.setCornerRadii(getCornerRadius());
        // A stroke colour of 0 is treated as no stroke, so the width alone never draws a border.
        if(mStrokeColor!=0){
            mNormalGradientDrawable.setStroke(mStrokeWidth,mStrokeColor);
        }
        setImageDrawable(mNormalGradientDrawable);
    }

    /**
     * GradientDrawable takes an x and a y radius for each corner, so each radius is written twice.
     * For example, a radius of 8 for every corner gives eight entries of 8.
     */
    private float[] getCornerRadius(){
        float[] floats = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
        // A single all-corner radius above zero wins over the four separate values.
        if(mAllCornerRadius>0){
            floats[0]=floats[1]=mAllCornerRadius;
            floats[2]=floats[3]=mAllCornerRadius;
            floats[4]=floats[5]=mAllCornerRadius;
            floats[6]=floats[7]=mAllCornerRadius;
        }else {
            floats[0]=floats[1]=mCornerRadius[0];
            floats[2]=floats[3]=mCornerRadius[1];
            floats[4]=floats[5]=mCornerRadius[2];
            floats[6]=floats[7]=mCornerRadius[3];
        }
        return floats;
    }

    /**
     * The argument order is fill colour, stroke colour, stroke width.
     */
    public void setAll(int fillColor,int strokeColor, int strokeWith){
        mFillColor=fillColor;
        mStrokeWidth=strokeWith;
        mStrokeColor=strokeColor;
        setUp();
    }

    /**
     * Has no visible effect while an all-corner radius above zero was set in XML, because
     * getCornerRadius prefers that value.
     */
    public void setCornerRadius(int left_top,int right_top,int right_bottom,int left_bottom){
        mCornerRadius[0]= left_top;
        mCornerRadius[1]=  right_top;
        mCornerRadius[2]=  right_bottom;
        mCornerRadius[3]=  left_bottom;
        setUp();
    }

    /**
     * Keeps the current corners and stroke and changes only the fill.
     */
    public void setFillColor(int color){
        mFillColor=color;
        setUp();
    }

}
