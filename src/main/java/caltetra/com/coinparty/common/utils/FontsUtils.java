/*
 * The app's display fonts, loaded once from assets and cached: type 0 is the number/letter font
 * (times, countdowns), type 1 the rounded title font, type 2 the bold number font (prices and
 * amounts). An unknown type or a font that fails to load leaves the text view's typeface as it is.
 */
package caltetra.com.coinparty.common.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontsUtils {

    private static final String[] FONT_ASSETS = {"number_letter.otf", "font_langyuan.ttf", "font_number_bold.ttf"};
    private static FontsUtils sInstance;

    private final Context mContext;
    private final Typeface[] mTypefaces = new Typeface[FONT_ASSETS.length];

    private FontsUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized FontsUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FontsUtils(context);
        }
        return sInstance;
    }

    public Typeface getTypefaceByType(int type) {
        if (type < 0 || type >= FONT_ASSETS.length) {
            return null;
        }
        if (mTypefaces[type] == null) {
            try {
                mTypefaces[type] = Typeface.createFromAsset(mContext.getAssets(), FONT_ASSETS[type]);
            } catch (RuntimeException e) {
                Log.e("FontsUtils", "font " + FONT_ASSETS[type] + ": " + e);
            }
        }
        return mTypefaces[type];
    }

    public void setTextViewTypeface(TextView textView, int type) {
        Typeface typeface = getTypefaceByType(type);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }

    /** Keeps the view's font family and makes it bold. */
    public static void setTextViewTypefaceBold(TextView textView) {
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }
}
