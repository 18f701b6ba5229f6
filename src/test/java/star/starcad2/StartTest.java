/*
 * Runs StarCad2 end to end through CadClient in a separate process on the example simulation. The
 * client sends three document commands (one that prints, one unknown, one query) and then exit.
 * The test checks the port handshake, the printed message, the error for the unknown command, the
 * answer and exit code 0.
 */
package star.starcad2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

import standin.CadClient;

public class StartTest {

  @Test
  public void cadClientStartsStarCad2CommandsItAndEndsIt() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    int code = new CadClient(new PrintStream(out, true)).run("stubs/example/duct.sim", "5c3e3c6e-0b7f-4b1e-9a55-6f1f2d8f0a11",
        Arrays.asList("StarCadDocument_101 openResidualPlot", "StarCadDocument_101 NoSuchCommand", "StarCadDocument_101 hasSolution"));
    String transcript = out.toString();

    assertEquals(0, code);
    assertTrue(transcript, transcript.contains("[cad] hostMessageHandler: client port"));
    assertTrue(transcript, transcript.contains("[cad] hostMessageHandler: server port"));
    assertTrue(transcript, transcript.contains("[cad] PrintCommand (5c3e3c6e-0b7f-4b1e-9a55-6f1f2d8f0a11): Opened plot"));
    // An unknown command comes back through ExceptionMessageHandler without ending the run, and
    // the next command is still answered.
    assertTrue(transcript, transcript.contains("[cad] ExceptionMessageHandler: Unknown server command NoSuchCommand"));
    assertTrue(transcript, transcript.contains("[cad] answer hasSolution: {isSolutionRun=false}"));
    assertTrue(transcript, transcript.contains("[cad] StarCad2 ended with exit code 0"));
  }
}
