/*
 * Gives the Retrofit client of the game server's API (HttpApi) at Constans.BASE_URL, built again
 * when that setting changes.
 */
package caltetra.com.coinparty.common.Api;

import java.util.concurrent.TimeUnit;

import caltetra.com.coinparty.common.config.Constans;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class HttpFactory {
    /**
     * The client built last and the base address it was built for; a change of Constans.BASE_URL
     * triggers a rebuild on the next call.
     */
    private static HttpApi sHttpApi;
    private static String sBaseUrl;

    public static synchronized HttpApi getHttpApi() {
        if (sHttpApi == null || !Constans.BASE_URL.equals(sBaseUrl)) {
            sBaseUrl = Constans.BASE_URL;
            sHttpApi = create(sBaseUrl);
        }
        return sHttpApi;
    }

    /**
     * Each call builds its own OkHttpClient, so this client and HttpSocketFactory's share no
     * connection pool.
     */
    static HttpApi create(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        // Retrofit's baseUrl requires the address to end with "/" and throws
        // IllegalArgumentException otherwise.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(HttpApi.class);
    }
}
