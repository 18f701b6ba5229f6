// Stand-in for STAR-CCM+: the simulation server, here held in the same process.
package star.base.neo;

public class NeoServer {

    private static final NeoServer _singleton = new NeoServer();
    private final int _port = new NeoPortFinder().getOpenPort();

    public static NeoServer getSingleton() {
        return _singleton;
    }

    public void println(String message) {
        NeoSystemOut.println(message);
    }

    public String getServerHost() {
        return "localhost";
    }

    public int getServerPort() {
        return _port;
    }
}
