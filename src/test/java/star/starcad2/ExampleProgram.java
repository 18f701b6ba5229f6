package star.starcad2;

import java.util.Hashtable;
import java.util.Vector;

import star.base.neo.ClientServerObject;
import star.base.neo.NeoErrorManager;
import star.base.neo.NeoException;
import star.common.Simulation;

/**
 * StarCad2 run in this JVM on the example model; commands reach it as the CAD client's
 * serverCommand calls do, through its XML-RPC handler.
 */
class ExampleProgram {

  static final String EXAMPLE = "stubs/example/duct.sim";

  final StarCad2 _starCad2 = new StarCad2();
  final Simulation _simulation;

  private final Vector<NeoException> _errors = new Vector<>();

  /** StarCad2 started with the given arguments, by default on the example model. */
  ExampleProgram(String... argv) {
    // Any argument given replaces the default completely, so a caller passing options must also
    // pass the model path, as the connected-update test does.
    _starCad2.preRun(argv.length > 0 ? argv : new String[] {EXAMPLE});
    _starCad2.run();
    _simulation = StarCad2.getSimulation();
    // what would reach the CAD client as ExceptionMessageHandler is thrown to the test
    NeoErrorManager.getSingleton().setErrorHandler(_errors::add);
  }

  /** The object of the example model with that key. */
  <T extends ClientServerObject> T object(String key, Class<T> type) {
    return type.cast(_simulation.getObjectRegistry().find(key));
  }

  StarCadDocument document() {
    return object("StarCadDocument_101", StarCadDocument.class);
  }

  /** Sends the command with its arguments (tag, value, ...) to the object; answers the reply or throws its error. */
  Hashtable command(String objectKey, String command, Object... tagsAndValues) throws Exception {
    Hashtable<String, Object> args = new Hashtable<>();
    args.put("command", "serverCommand");
    args.put(StarCad2._serverObjectKeyTag, objectKey);
    args.put("serverCommand", command);
    // Arguments come as tag, value pairs. An odd count makes tagsAndValues[i + 1] throw
    // ArrayIndexOutOfBoundsException, and a repeated tag keeps only its last value.
    for (int i = 0; i < tagsAndValues.length; i += 2) {
      args.put((String) tagsAndValues[i], tagsAndValues[i + 1]);
    }
    Vector<Object> params = new Vector<>();
    params.add(args);
    Hashtable answer = (Hashtable) _starCad2.new ExecuteHandler().execute("execute", params);
    // Only the oldest recorded error is thrown. Any others stay queued and are thrown by the next
    // command, even if that command succeeds.
    if (!_errors.isEmpty()) {
      throw _errors.remove(0);
    }
    return answer;
  }

  Hashtable documentCommand(String command, Object... tagsAndValues) throws Exception {
    return command("StarCadDocument_101", command, tagsAndValues);
  }

  void close() {
    _starCad2.exit();
    _starCad2.postRun();
  }
}
