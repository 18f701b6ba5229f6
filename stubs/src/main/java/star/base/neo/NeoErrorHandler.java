// Stand-in for STAR-CCM+: receives the errors that NeoErrorManager is notified of.
package star.base.neo;

public interface NeoErrorHandler {

    void handleError(NeoException e);
}
