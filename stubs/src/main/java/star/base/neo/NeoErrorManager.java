// Stand-in for STAR-CCM+: hands notified errors to the registered handler, else prints them.
package star.base.neo;

public class NeoErrorManager {

    private static final NeoErrorManager _singleton = new NeoErrorManager();
    private NeoErrorHandler _handler;

    public static NeoErrorManager getSingleton() {
        return _singleton;
    }

    public void setErrorHandler(NeoErrorHandler handler) {
        _handler = handler;
    }

    public void notify(NeoException e) {
        if (_handler != null) {
            _handler.handleError(e);
        } else {
            System.err.println("Error: " + e.getMessage());
        }
    }
}
