// Stand-in for STAR-CCM+: finds a free port on this machine.
package star.base.neo;

import java.io.IOException;
import java.net.ServerSocket;

public class NeoPortFinder {

    public int getOpenPort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new NeoException(e);
        }
    }
}
