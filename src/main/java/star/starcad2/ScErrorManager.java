/*
 * On construction, installs itself as the error handler of the NeoErrorManager singleton. It then
 * forwards each error's message to the given StarCad2 through postException and traces it under
 * the errors category.
 */
package star.starcad2;

import star.base.neo.NeoErrorHandler;
import star.base.neo.NeoErrorManager;
import star.base.neo.NeoException;

/**
 * Passes the errors notified to the NeoErrorManager on to the CAD client.
 */
public class ScErrorManager implements NeoErrorHandler {

  private static ScPrinter _printer = new ScPrinter("errors");
  private StarCad2 _starCad2;

  public ScErrorManager(StarCad2 starCad2) {
    _starCad2 = starCad2;
    NeoErrorManager.getSingleton().setErrorHandler(this);
  }

  public void handleError(NeoException e) {
    _printer.print("ScErrorManager.handleError: " + e.getMessage());
    _starCad2.postException(e.getMessage());
  }
}
