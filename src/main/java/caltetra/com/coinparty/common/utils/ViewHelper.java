/*
 * View helpers: image loading and text looks. display shows the placeholder (a drawable id; -1
 * or 0 for none), then loads the picture at url on a background thread with OkHttp, decodes it
 * and sets it on the ImageView, optionally with rounded corners (radius in dp). A view that was
 * given another url meanwhile keeps the newer one.
 */
package caltetra.com.coinparty.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import caltetra.com.coinparty.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ViewHelper {
    private static final OkHttpClient sClient = new OkHttpClient();
    private static final ExecutorService sExecutor = Executors.newFixedThreadPool(3);
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void display(String url, ImageView iv, int placeholder) {
        display(url, iv, placeholder, 0);
    }

    /** url given as any object (e.g. an item of a JSON array), loaded by its text. */
    public static void display(Object url, ImageView iv, int placeholder) {
        display(url == null ? null : String.valueOf(url), iv, placeholder, 0);
    }

    public static void display(String url, ImageView iv, int placeholder, int radiusDp) {
        if (iv == null) {
            return;
        }
        iv.setTag(R.id.view_helper_url, url);
        if (placeholder > 0) {
            iv.setImageResource(placeholder);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        sExecutor.execute(() -> {
            Bitmap bitmap = null;
            try (Response response = sClient.newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    InputStream in = response.body().byteStream();
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                Log.e("ViewHelper", "load failed: " + url);
            }
            Bitmap loaded = bitmap;
            sMainHandler.post(() -> {
                if (loaded == null || !TextUtils.equals(url, (String) iv.getTag(R.id.view_helper_url))) {
                    return;
                }
                if (radiusDp > 0) {
                    RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(iv.getResources(), loaded);
                    drawable.setCornerRadius(DensityUtils.dp2px(iv.getContext(), radiusDp));
                    iv.setImageDrawable(drawable);
                } else {
                    iv.setImageBitmap(loaded);
                }
            });
        });
    }

    public static void setTextBold(TextView tv, boolean bold) {
        tv.getPaint().setFakeBoldText(bold);
        tv.invalidate();
    }

    /** The rounded number font (TextFontUtils' number_letter). */
    public static void setTextTypefaceBaloo(TextView tv) {
        TextFontUtils.setTypeFace(tv);
    }
}
