/*
 * Measures the network delay to the game server: one TCP connection to the host and port of
 * Constans.BASE_URL, timed. startPing returns {host:port, result}; the result ends in
 * "/<milliseconds> ms" like a ping summary, or in "/timeout" when no connection was made within
 * a second, which the rooms' parsing turns into a negative (bad) delay.
 */
package caltetra.com.coinparty.modular.system.utils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.Locale;

import caltetra.com.coinparty.common.config.Constans;

public class TrafficUtil {

    private static final int TIMEOUT_MS = 1000;

    public static String[] startPing() {
        URI uri = URI.create(Constans.BASE_URL);
        int port = uri.getPort() > 0 ? uri.getPort() : ("https".equals(uri.getScheme()) ? 443 : 80);
        String target = uri.getHost() + ":" + port;
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(uri.getHost(), port), TIMEOUT_MS);
            double ms = (System.nanoTime() - start) / 1e6;
            return new String[]{target, String.format(Locale.US, "%s/%.1f ms", target, ms)};
        } catch (IOException e) {
            return new String[]{target, target + "/timeout"};
        }
    }
}
