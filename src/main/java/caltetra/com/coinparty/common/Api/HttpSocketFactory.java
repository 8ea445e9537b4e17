/*
 * Gives the API client at Constans.SOCKET_URL, the server that tells the machine channel's address.
 */
package caltetra.com.coinparty.common.Api;

import caltetra.com.coinparty.common.config.Constans;

public class HttpSocketFactory {
    private static HttpApi sHttpApi;
    private static String sBaseUrl;

    public static synchronized HttpApi getHttpApi() {
        if (sHttpApi == null || !Constans.SOCKET_URL.equals(sBaseUrl)) {
            sBaseUrl = Constans.SOCKET_URL;
            sHttpApi = HttpFactory.create(sBaseUrl);
        }
        return sHttpApi;
    }
}
