/*
 * A FrameLayout that overlays a loading, error or empty-state view on top of a SmartRefreshLayout
 * content child. The state view is inflated and added in the constructor, so it becomes child 0,
 * and children declared in XML come after it. The first of those, at index 1, is found and kept on
 * the first layout pass or the first showStateView call. showStateView then switches visibility
 * between the state view and the content by state constant.
 */
package caltetra.com.coinparty.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import caltetra.com.coinparty.R;

public class MachineRefreshLayout extends FrameLayout {
    public static final int STATE_LOADING = 1;
    public static final int STATE_CONTENT = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_EMPTY = 4;
    /**
     * Inflated layout holding the tip text, the image and the linearLayoutData group; it always
     * sits at child index 0.
     */
    private View stateView;
    private View linearLayoutData;
    private TextView tipView;
    private ImageView gifImageView;
    private SmartRefreshLayout refreshLayout;
    private Context mContext;


    /**
     * Only the XML constructor exists, so the view is meant to be inflated from a layout with its
     * content child inside it.
     */
    public MachineRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext =context;
        initView();
    }

    private void initView() {
        // Inflated without a parent, so it takes the MATCH_PARENT params given to addView below.
        stateView = LayoutInflater.from(mContext).inflate(R.layout.weight_loading,null);
        tipView = stateView.findViewById(R.id.tv_no_data);
        linearLayoutData=stateView.findViewById(R.id.linearLayoutData);
        gifImageView=stateView.findViewById(R.id.iv_no_data);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Lets layout finish first, so the XML children already exist by the time the content
        // child is looked for.
        super.onLayout(changed, left, top, right, bottom);
        checkContentView();
    }

    private void checkContentView() {
        // Looks only until something is found, and checks only index 1. If that child is not a
        // SmartRefreshLayout, refreshLayout stays null and every showStateView call does nothing.
        if(refreshLayout==null&&getChildCount() > 1) {//当前界面要滚动的元素要是一个SmartRefreshLayout
            View v = getChildAt(1);
            if(v instanceof SmartRefreshLayout) {//有可能不是
                refreshLayout = (SmartRefreshLayout) v;
            }
        }
    }


    /**
     * Does nothing while no content child has been found, and does nothing for values other than
     * the four constants. stateMessage is not read.
     */
    public void showStateView(int state,String stateMessage){
        checkContentView();
        if(refreshLayout==null){
            return;
        }
        if(state==STATE_CONTENT){
            //隐藏中间加载中的布局
            stateView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            // Only the content and empty states set linearLayoutData; loading and error leave it
            // as the last state left it.
            linearLayoutData.setVisibility(GONE);

        }else if(state==STATE_ERROR){
            //显示中间加载中的布局
            stateView.setVisibility(View.VISIBLE);
            // Error keeps the content visible behind the state view so it can still be shown;
            // loading hides the content completely.
            refreshLayout.setVisibility(View.VISIBLE);
        }else if(state==STATE_LOADING){
            //显示中间加载中的布局
            stateView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);

        }else if(state==STATE_EMPTY){
            // The empty state always shows the fixed no-data image and string, whatever message is
            // passed in.
            linearLayoutData.setVisibility(VISIBLE);
            gifImageView.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.loading_no_data));
            stateView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
            tipView.setText(getContext().getString(R.string.loading_no_data));

        }
    }


    public void showStateView(int state){
        showStateView(state,null);

    }





}
