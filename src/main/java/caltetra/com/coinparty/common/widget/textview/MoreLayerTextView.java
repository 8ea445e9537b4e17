/*
 * A button-like text in layers: a CommBGView drawing the raised rounded background under a
 * centred TextView. setStyle picks the look: 1 active (yellow), 2 inactive (grey-blue), others
 * the default blue, with dark text on the two light looks.
 */
package caltetra.com.coinparty.common.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.CommBGView;

public class MoreLayerTextView extends FrameLayout {
    private final CommBGView mBgView;
    private final TextView mTextView;

    public MoreLayerTextView(Context context) {
        this(context, null);
    }

    public MoreLayerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgView = new CommBGView(context);
        addView(mBgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // app:bg_style in a layout picks the background's look, as on a CommBGView
        TypedArray look = context.obtainStyledAttributes(attrs, R.styleable.CommBGView);
        if (look.hasValue(R.styleable.CommBGView_bg_style)) {
            mBgView.setStyle(look.getInt(R.styleable.CommBGView_bg_style, CommBGView.STYLE_3D6CFF));
        }
        look.recycle();
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // android:text in a layout gives the label
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mTextView.setText(a.getText(0));
        a.recycle();
    }

    public TextView getTextView() {
        return mTextView;
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }

    public CharSequence getText() {
        return mTextView.getText();
    }

    /** Takes a colour resource id. */
    public void setTextColor(int colorRes) {
        mTextView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setStyle(int style) {
        mBgView.setStyle(style == 1 ? CommBGView.STYLE_FCBF06
                : style == 2 ? CommBGView.STYLE_B0C6FF : CommBGView.STYLE_3D6CFF);
        // white text can't be read on the two light looks
        mTextView.setTextColor(ContextCompat.getColor(getContext(), style == 1 || style == 2 ? R.color.black_11235B : android.R.color.white));
    }
}
