/*
 * Runs a document's command through the simulation's BatchRunner and waits for the answer. The
 * document, its model file path and its CAD package are first put into the caller's args, so the
 * call changes that property. The answer's Status becomes the error code that getBatchErrorCode
 * returns. Any code other than SUCCESS is thrown as a NeoException that carries the whole answer.
 */
package star.starcad2;

import star.base.neo.NeoException;
import star.base.neo.NeoProperty;
import star.common.Simulation;
import star.starcad2.batch.common.BatchRunner;
import star.starcadbatch.common.StarCadBatchErrorCode;

/**
 * Runs a command of a disconnected document through the server's batch runner,
 * which starts the CAD program in batch mode on the document's model.
 */
public class ScBatchRunner {

  private static ScPrinter _printer = new ScPrinter("batch");
  private BatchRunner _batchRunner;
  /**
   * Starts as SUCCESS, so getBatchErrorCode reports success before any command has run. Each call
   * overwrites it before it may throw.
   */
  private StarCadBatchErrorCode _batchErrorCode = StarCadBatchErrorCode.SUCCESS;

  public ScBatchRunner(Simulation simulation) {
    _batchRunner = (BatchRunner) simulation.get(BatchRunner.class);
  }

  public void cadClientCommandInvoke(StarCadDocument document, String command, NeoProperty args) {
    args.put("document", document);
    args.put("modelFile", document.getModelFullPath());
    args.put("cadPackage", document.getCadPackage());
    _printer.print("ScBatchRunner.cadClientCommandInvoke(" + command + ", " + args + ")");

    NeoProperty result = _batchRunner.executeAndWait(command, args);
    // An unknown status becomes UNKNOWN_FAILURE: for example, a Status of 7 matches no enum value
    // and gives that code.
    _batchErrorCode = StarCadBatchErrorCode.getEnum(result.getInt("Status"));
    if (_batchErrorCode != StarCadBatchErrorCode.SUCCESS) {
      throw new NeoException(_batchErrorCode.getMessage(), result);
    }
  }

  public StarCadBatchErrorCode getBatchErrorCode() {
    return _batchErrorCode;
  }
}
