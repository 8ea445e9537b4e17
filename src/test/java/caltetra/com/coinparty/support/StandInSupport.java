/*
 * Test support: starts the game server stand-in on 127.0.0.1 and points the app's server
 * addresses at it, logs a user in the way a login stores it, and waits for background replies
 * while running the main looper.
 */
package caltetra.com.coinparty.support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import standin.GameServerStandIn;
import standin.MachineServerStandIn;

public class StandInSupport {

    public static GameServerStandIn startGameServer() throws IOException {
        GameServerStandIn server = new GameServerStandIn().start();
        Constans.BASE_URL = server.baseUrl();
        Constans.SOCKET_URL = server.baseUrl();
        Constans.OSS_ENDPOINT = server.baseUrl().replaceAll("/$", "");
        Constans.OSS_CALLBACK = server.baseUrl() + "ossCallback";
        return server;
    }

    /** Starts the machine server stand-in, sharing the game server's balances, rooms and players. */
    public static MachineServerStandIn startMachineServer(GameServerStandIn server) throws IOException {
        MachineServerStandIn machine = new MachineServerStandIn(0, server);
        server.mMachineAddress = machine.getAddress();
        return machine;
    }

    /** A new server user, stored as the logged-in user. */
    public static GameServerStandIn.User login(GameServerStandIn server, String nickName, int balance) {
        GameServerStandIn.User user = server.addUser(nickName, balance);
        UserUtils.setUser(ApplicationEntrance.getInstance(), user.userId, "u" + user.userId, user.token, nickName, "", "0", "");
        UserUtils.setUserAmount(ApplicationEntrance.getInstance(), balance);
        return user;
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
