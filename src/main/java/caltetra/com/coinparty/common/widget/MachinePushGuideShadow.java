/*
 * Dims the whole screen with a half-transparent black layer and leaves one or more
 * rounded-rectangle holes open, so that a guide step can point at part of the screen. Each public
 * setter resets or creates the shared hole path, adds its rectangles and then calls invalidate.
 * onDraw then clips that path out of the canvas and fills everything else with the shade. Width
 * and height come from the screen size read once in init, and onMeasure forces the view to exactly
 * that size. Most hole positions are fixed fractions of those two numbers rather than positions
 * read from other views.
 */
package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.ScreenUtils;

public class MachinePushGuideShadow extends View {


    /**
     * Screen size in pixels, set only in init; onMeasure and every fraction-based hole are
     * computed from these two values.
     */
    private int machineGuideWidth;
    private int machineGuideHeight;
    private Path machineGuidShadow;
    /**
     * Holes cut out of the shade; stays null until a setter runs, and while it is null onDraw
     * paints nothing, so the view is fully see-through.
     */
    private Path machineGuideLight;
    private Context machineGuideContext;

    public MachinePushGuideShadow(Context context) {
        this(context, null);
    }

    public MachinePushGuideShadow(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MachinePushGuideShadow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Opens a hole around the box (x, y, w, h), padded 12dp left and right and 8dp top and bottom,
     * and a second fixed hole along the bottom of the view. Any earlier holes are dropped first.
     */
    public void setPushRewardShadow(int x, int y, int w, int h){
        if(machineGuideLight==null){
            machineGuideLight = new Path();
        }else{
            machineGuideLight.reset();
        }

        // Both holes added here use the same 20dp corner radius.
        int r = DensityUtils.dp2px(machineGuideContext, 20);

        //给定区域，四周留出边距
        int leftR = (int) (x - DensityUtils.dp2px(12.0f));
        // If dp2px(12.0f) returns 24, then x=100 and w=200 give leftR=76 and rightR=324.
        int rightR = (int) (x + w + DensityUtils.dp2px(12.0f));

        int topR = (int) (y - DensityUtils.dp2px(8.0f));
        int bottomR = (int) (y + h + DensityUtils.dp2px(8.0f));

        machineGuideLight.addRoundRect(new RectF(leftR, topR,rightR,bottomR),r,r, Path.Direction.CCW);

        //底部区域
        int leftR2 = (int) (machineGuideWidth*0.07009346f);
        int rightR2 = (int) (machineGuideWidth*0.92990655f);

        // Uses the laid-out height once the view has one, and falls back to the screen height
        // before the first layout; the bottom hole always ends at that same height.
        int topR2 = (int) (getHeight()>0?getHeight()*0.9212598f:machineGuideHeight*0.9212598f);
        int bottomR2 = getHeight()>0?getHeight():machineGuideHeight;
        // Both rectangles use the same winding direction, so when onDraw clips the path out, each
        // one and any overlap between them stay open.
        machineGuideLight.addRoundRect(new RectF(leftR2, topR2,rightR2,bottomR2),r,r, Path.Direction.CCW);

        // Needed because changing the path alone does not trigger a redraw.
        invalidate();

    }

    private void init(Context context){
        machineGuideContext = context;


        machineGuideWidth = ScreenUtils.getScreenWidth(machineGuideContext);
        machineGuideHeight = ScreenUtils.getScreenHeight(machineGuideContext);

        machineGuidShadow = new Path();

        machineGuidShadow.addRect(new RectF(0,0,machineGuideWidth,machineGuideHeight), Path.Direction.CCW);



    }


    //重写 onMeasure()

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores whatever size the parent offers and always measures as exactly the screen width
        // and height.
        super.onMeasure(MeasureSpec.makeMeasureSpec(machineGuideWidth,MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(machineGuideHeight,MeasureSpec.EXACTLY));

    }


    /**
     * 动态设置阴影布局
     */
    public void setMachineGuideMargin(int left,int top,int right,int bottom){
        // The third and fourth arguments are added to left and top, so they act as the width and
        // height of the box; the same 12dp and 8dp padding as in setPushRewardShadow is applied
        // around it.
        if(machineGuideLight==null){
            machineGuideLight = new Path();
        }else{
            machineGuideLight.reset();
        }

        int r = DensityUtils.dp2px(machineGuideContext, 20);

        int leftR = (int) (left - DensityUtils.dp2px(12.0f));
        int rightR = (int) (left + right + DensityUtils.dp2px(12.0f));

        int topR = (int) (top - DensityUtils.dp2px(8.0f));
        int bottomR = (int) (top + bottom + DensityUtils.dp2px(8.0f));

        machineGuideLight.addRoundRect(new RectF(leftR, topR,rightR,bottomR),r,r, Path.Direction.CCW);

        invalidate();

    }

    /**
     * 按引导步骤高亮预设区域（按屏幕宽高比例计算）
     */
    public void setMachineGuideMargin(int index){
        // Always clears the old holes first, so an index outside 1 to 9 leaves an empty path and
        // the next draw shades the whole screen.
        if(machineGuideLight==null){
            machineGuideLight = new Path();
        }else{
            machineGuideLight.reset();
        }

        // Each step uses its own fractions of the screen width and height, and some steps use a
        // different corner radius.
        if(index==1){
            int r = DensityUtils.dp2px(machineGuideContext, 20);
            int left = (int) (machineGuideWidth*0.20794393f);
            int right = (int) (machineGuideWidth*0.34579438f);
            int top = (int) (machineGuideHeight*0.104986876f);
            int bottom = (int) (machineGuideHeight*0.16141732f);
            machineGuideLight.addRoundRect(new RectF(left, top,right,bottom),r,r, Path.Direction.CCW);
        }else if(index==2){
            int r = DensityUtils.dp2px(machineGuideContext, 50);
            int left = (int) (machineGuideWidth*0.093457945f);
            int right = (int) (machineGuideWidth*0.90654206f);
            int top = (int) (machineGuideHeight*0.40419948f);
            int bottom = (int) (machineGuideHeight*0.5249344f);
            machineGuideLight.addRoundRect(new RectF(left, top,right,bottom),r,r, Path.Direction.CCW);

        }else if(index==3){
            int r = DensityUtils.dp2px(machineGuideContext, 20);
            int left = (int) (machineGuideWidth*0.1588785f);
            int right = (int) (machineGuideWidth*0.817757f);
            int top = (int) (machineGuideHeight*0.112860896f);
            int bottom = (int) (machineGuideHeight*0.40419948f);
            machineGuideLight.addRoundRect(new RectF(left, top,right,bottom),r,r, Path.Direction.CCW);

        }else if(index==4){
            // On a 1080-pixel-wide screen this gives left=(int)386.07=386 and
            // right=(int)751.96=751.
            int r = DensityUtils.dp2px(machineGuideContext, 10);
            int left = (int) (machineGuideWidth*0.35747662f);
            int right = (int) (machineGuideWidth*0.6962617f);
            // This hole starts at the very top edge, so only its lower corners show as rounded.
            int top = 0;
            int bottom = (int) (machineGuideHeight*0.07874016f);
            machineGuideLight.addRoundRect(new RectF(left, top,right,bottom),r,r, Path.Direction.CCW);

        }else if(index==5){
            int r = DensityUtils.dp2px(machineGuideContext, 20);
            int left = (int) (machineGuideWidth*0.093457945f);
            int right = (int) (machineGuideWidth*0.90654206f);
            int top = (int) (machineGuideHeight*0.40419948f);
            int bottom = (int) (machineGuideHeight*0.44619423f);
            machineGuideLight.addRoundRect(new RectF(left, top,right,bottom),r,r, Path.Direction.CCW);

        }else if(index==6){
            int r = DensityUtils.dp2px(machineGuideContext, 20);
            int left = (int) (machineGuideWidth*0.14018692f);
            int right = (int) (machineGuideWidth*0.8598131f);
            int top = (int) (machineGuideHeight*0.19422573f);
            int bottom = (int) (machineGuideHeight*0.5905512f);
            machineGuideLight.addRoundRect(new RectF(left, top,right,bottom),r,r, Path.Direction.CCW);

        }else if(index==7){
            int r = DensityUtils.dp2px(machineGuideContext, 20);
            int left = (int) (machineGuideWidth*0.093457945f);
            int right = (int) (machineGuideWidth*0.90654206f);
            int top = (int) (machineGuideHeight*0.14173229f);
            int bottom = (int) (machineGuideHeight*0.18372704f);
            machineGuideLight.addRoundRect(new RectF(left, top,right,bottom),r,r, Path.Direction.CCW);

        }else if(index==8){
            int r = DensityUtils.dp2px(machineGuideContext, 20);
            int left = (int) (machineGuideWidth*0.23364486f);
            int right = (int) (machineGuideWidth*0.76635516f);
            int top = (int) (machineGuideHeight*0.27296588f);
            int bottom = (int) (machineGuideHeight*0.44619423f);
            machineGuideLight.addRoundRect(new RectF(left, top,right,bottom),r,r, Path.Direction.CCW);

        }else if(index==9){
            int r = DensityUtils.dp2px(machineGuideContext, 20);
            int left = (int) (machineGuideWidth*0.046728972f);
            int right = (int) (machineGuideWidth*0.95327103f);
            int top = (int) (machineGuideHeight*0.9160105f);
            int bottom = (int) (machineGuideHeight*0.9737533f);
            machineGuideLight.addRoundRect(new RectF(left, top,right,bottom),r,r, Path.Direction.CCW);

        }

        // Redraws with the new holes, or with no hole for an unknown index.
        invalidate();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Until a setter has run, nothing is drawn at all. Once one has run, the clip keeps only
        // the area outside the holes, and drawColor then shades just that area. clipOutPath and
        // clipPath with DIFFERENCE give the same result; the SDK check picks whichever one the
        // platform version offers.
        if(machineGuideLight!=null){
            //先裁剪成镂空形状Path
            if(Build.VERSION.SDK_INT>=26){
                canvas.clipOutPath(machineGuideLight);//这个方法在API 26中加入
            }else{
                //API < 26
                canvas.clipPath(machineGuideLight,Region.Op.DIFFERENCE);
            }
            //填充背景
            canvas.drawColor(ContextCompat.getColor(machineGuideContext, R.color.color_black_trans_50));
        }
    }
}
