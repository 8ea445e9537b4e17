/*
 * Downloads the sensitive-word lists that the system info names (ad, nickname, room, political and
 * safety words) on a background thread into files under the app's files folder, one file a list,
 * named by kind; a list without an address or that fails to load is skipped.
 */
package caltetra.com.coinparty.modular.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.StringUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppStartDownloadUtils {
    public static final String WORDS_DIR = "sensitive_words";
    private static final String[] KINDS = {"ad", "nickname", "room", "political", "safe"};

    private final File mDir;
    private final String[] mUrls;

    public AppStartDownloadUtils(Context context, String adUrl, String nicknameUrl, String roomUrl,
                                 String politicalUrl, String safeUrl) {
        mDir = new File(context.getFilesDir(), WORDS_DIR);
        mUrls = new String[]{adUrl, nicknameUrl, roomUrl, politicalUrl, safeUrl};
    }

    public void start() {
        new Thread(this::downloadAll, "AppStartDownload").start();
    }

    private void downloadAll() {
        mDir.mkdirs();
        OkHttpClient client = new OkHttpClient();
        for (int i = 0; i < mUrls.length; i++) {
            if (StringUtil.isEmpty(mUrls[i])) {
                continue;
            }
            try (Response response = client.newCall(new Request.Builder().url(mUrls[i]).build()).execute()) {
                if (response.isSuccessful()) {
                    try (OutputStream out = new FileOutputStream(new File(mDir, KINDS[i] + ".txt"))) {
                        out.write(response.body().bytes());
                    }
                }
            } catch (IOException | IllegalArgumentException e) {
                Log.e("AppStartDownloadUtils", "download " + KINDS[i] + ": " + e);
            }
        }
    }
}
