/*
 * Compresses snapshot images for upload: each image is scaled down to at most 720 px on its long
 * side and saved as a JPEG at quality 70 in the cache folder "compress". Work runs on a background
 * thread; the callback gets the compressed paths on the main thread, in the input order (an image
 * that cannot be read is left out).
 */
package caltetra.com.coinparty.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;

public class BitmapUtil {

    private static final int MAX_SIDE = 720;
    private static final int QUALITY = 70;

    public interface CompressCallBack {
        void success(List<String> fileLsts);
    }

    public void compressImage(final List<String> paths, final CompressCallBack callBack) {
        final File outDir = new File(ApplicationEntrance.getInstance().getCacheDir(), "compress");
        new Thread(new Runnable() {
            @Override
            public void run() {
                outDir.mkdirs();
                final List<String> result = new ArrayList<>();
                for (int i = 0; i < paths.size(); i++) {
                    File out = new File(outDir, System.currentTimeMillis() + "_" + i + ".jpg");
                    if (compress(paths.get(i), out)) {
                        result.add(out.getAbsolutePath());
                    }
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.success(result);
                    }
                });
            }
        }).start();
    }

    private static boolean compress(String path, File out) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while ((Math.max(options.outWidth, options.outHeight) + sample - 1) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream fos = new FileOutputStream(out)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
        } catch (IOException e) {
            Log.e("BitmapUtil", "compress " + path + ": " + e);
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}
