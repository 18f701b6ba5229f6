/*
 * Tests part commands, geometry updates, design parameters and deletions of StarCad2, and each
 * test builds its own ExampleProgram and closes it at its end. Update tests set the document
 * disconnected so that updateModel goes to a batch run, not the CAD client. They run on a copy
 * from exampleCopy, where the presence of duct.prt beside the model decides whether the batch
 * update succeeds. The connected test starts an XML-RPC server as the CAD client and passes its
 * port to StarCad2. Results are read back from document state, the object registry and the last
 * journal line.
 */
package star.starcad2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.xmlrpc.WebServer;
import org.junit.Test;

import standin.CadClient;
import standin.Journal;
import standin.ObjectRegistry;
import star.base.neo.NeoException;
import star.base.neo.NeoPortFinder;
import star.common.StarBatchMdxRun;
import star.meshing.SimpleBlockPart;
import star.starcadbatch.common.StarCadBatchErrorCode;

public class PartsAndUpdateTest {

  /**
   * Document id of the example model. The connected test passes it to StarCad2 and expects it back
   * in the CAD client's transcript.
   */
  private static final String GUID = "5c3e3c6e-0b7f-4b1e-9a55-6f1f2d8f0a11";

  /** The example model copied into a directory of its own, with or without its CAD file. */
  private static String exampleCopy(boolean withCadFile) throws Exception {
    // Each copy gets a new temporary directory, so a CAD file written for one test is not seen by
    // another.
    File dir = Files.createTempDirectory("model").toFile();
    File sim = new File(dir, "duct.sim");
    Files.copy(new File(ExampleProgram.EXAMPLE).toPath(), sim.toPath());
    if (withCadFile) {
      // The tests below rely only on this file existing next to duct.sim.
      Files.writeString(new File(dir, "duct.prt").toPath(), "CAD model");
    }
    return sim.getPath();
  }

  private static StarCadDesignParameterDouble length(ExampleProgram program) {
    // The Length design parameter of the example model, 1000 mm when loaded.
    return program.object("StarCadDesignParameterDouble_161", StarCadDesignParameterDouble.class);
  }

  @Test
  public void partImportsStopAtTheLicenceCheck() throws Exception {
    ExampleProgram program = new ExampleProgram();
    // With HDTP_FILE the import gives an answer and does not throw: status is false, and serverMsg
    // carries the licence text checked below.
    Hashtable answer = program.command("StarCadPart_111", "ImportBrepPart", "HDTP_TYPE", "HDTP_FILE");
    assertEquals(Boolean.FALSE, answer.get("status"));
    assertTrue((String) answer.get("serverMsg"), ((String) answer.get("serverMsg")).contains("star-nx"));
    try {
      // This import does not accept HDTP_XMLRPC, so the call throws with the message checked in
      // the catch.
      program.command("StarCadPart_111", "ImportParasolidPart", "HDTP_TYPE", "HDTP_XMLRPC");
      fail("a transport that the import has not is an error");
    } catch (NeoException e) {
      assertEquals("Invalid Transport Protocol", e.getMessage());
    }
    program.close();
  }

  @Test
  public void geometryPartIsThereUntilDeleted() throws Exception {
    ExampleProgram program = new ExampleProgram();
    assertEquals(Boolean.TRUE, program.command("StarCadPart_111", "hasGeometry").get("hasGeometry"));
    // TessellateParts answers the keys of the CadParts it made. FindPartContacts, called with a
    // tolerance of 0.001, answers the contact keys.
    assertEquals(new Vector<>(java.util.Arrays.asList("CadPart_61")), program.documentCommand("TessellateParts", "parts", new Vector<>(java.util.Arrays.asList("StarCadPart_111"))).get("tessellatedParts"));
    assertEquals(new Vector<>(java.util.Arrays.asList("PartContact_304")), program.documentCommand("FindPartContacts", "Tolerance", 0.001).get("partContacts"));
    // Part 310 is given a SimpleBlockPart as its mesh part. Tessellating it together with part 111
    // still answers only CadPart_61.
    program.object("StarCadPart_310", StarCadPart.class).set("meshPart", ObjectRegistry.getSingleton().create(SimpleBlockPart.class, program._simulation));
    assertEquals(new Vector<>(java.util.Arrays.asList("CadPart_61")), program.documentCommand("TessellateParts", "parts", new Vector<>(java.util.Arrays.asList("StarCadPart_111", "StarCadPart_310"))).get("tessellatedParts"));

    // deleteGeometryPart answers true while a geometry part exists and false once it is gone.
    assertEquals(Boolean.TRUE, program.command("StarCadPart_111", "deleteGeometryPart").get("status"));
    assertEquals(Boolean.FALSE, program.command("StarCadPart_111", "hasGeometry").get("hasGeometry"));
    assertEquals(Boolean.FALSE, program.command("StarCadPart_111", "deleteGeometryPart").get("status"));
    program.close();
  }

  @Test
  public void connectedUpdateAsksTheCadClient() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // A free port on which the test's own XML-RPC server acts as the CAD client; StarCad2 learns
    // it through -progressPort.
    int port = new NeoPortFinder().getOpenPort();
    WebServer cadClient = new WebServer(port, InetAddress.getLoopbackAddress());
    cadClient.addHandler("$default", new CadClient(new PrintStream(out, true)));
    cadClient.start();
    ExampleProgram program = new ExampleProgram("-progressPort:" + port, "-documentId:" + GUID, ExampleProgram.EXAMPLE);

    // Because the document is connected, both updates are requested from the CAD client, which
    // logs each request with the document id.
    program.document().updateModel();
    program.document().updateModelAndSave();
    cadClient.shutdown();
    program.close();

    // The transcript is read only after the server is shut down and the program is closed.
    assertTrue(out.toString(), out.toString().contains("[cad] GeometryUpdateCommand requested for document " + GUID));
    assertTrue(out.toString(), out.toString().contains("[cad] GeometryUpdateAndSaveCommand requested for document " + GUID));
  }

  @Test
  public void disconnectedUpdateRunsTheBatchRunnerAndResetsTheLastUpdatedValues() throws Exception {
    ExampleProgram program = new ExampleProgram(exampleCopy(true));
    StarCadDocument document = program.document();
    // setConnected(false) routes the update to the batch runner, and cad is given a CAD system
    // name for that run.
    document.setConnected(false);
    document.set("cad", "Inventor");
    // Changing Length from 1000 to 1200 is what makes the document need an update.
    length(program).set("paramValue", 1200.0);
    assertTrue(document.needsUpdate());

    document.updateModel();

    assertFalse(document.isUpdateFailed());
    assertFalse(document.needsUpdate());
    // After a successful update, the last updated value follows the new value of 1200, so
    // needsUpdate is false again.
    assertEquals(1200.0, length(program).getLastUpdatedValue(), 0.0);
    program.close();
  }

  @Test
  public void failedBatchUpdateKeepsTheErrorCodeAndThrowsUntilAnUpdateSucceeds() throws Exception {
    // Without duct.prt the batch update fails.
    String sim = exampleCopy(false);
    ExampleProgram program = new ExampleProgram(sim);
    StarCadDocument document = program.document();
    document.setConnected(false);
    document.set("cad", "Inventor");
    length(program).set("paramValue", 1200.0);
    try {
      // updateModel throws NeoException, and the document keeps the failure with UNKNOWN_FAILURE,
      // which has value 1.
      document.updateModel();
      fail("the CAD file is missing");
    } catch (NeoException e) {
      assertTrue(document.isUpdateFailed());
      assertEquals(StarCadBatchErrorCode.UNKNOWN_FAILURE, document.getModelUpdateErrorCode());
    }

    // Writing the CAD file lets the next updateModel succeed, and that success clears
    // isUpdateFailed.
    Files.writeString(new File(new File(sim).getParentFile(), "duct.prt").toPath(), "CAD model");
    document.updateModel();
    assertFalse(document.isUpdateFailed());
    assertFalse(document.needsUpdate());
    program.close();
  }

  @Test
  public void inServerModeTheServersStatusBecomesTheErrorCode() throws Exception {
    ExampleProgram program = new ExampleProgram(exampleCopy(false));
    StarCadDocument document = program.document();
    document.setConnected(false);
    length(program).set("paramValue", 1200.0);

    // In this mode the call does not throw. The server's status becomes the document's error code,
    // and needsUpdate stays true because 1200 was never applied.
    document.updateModelAndSave();

    assertTrue(document.isUpdateFailed());
    assertEquals(StarCadBatchErrorCode.UNKNOWN_FAILURE, document.getModelUpdateErrorCode());
    assertTrue("nothing was updated", document.needsUpdate());
    program.close();
  }

  @Test
  public void batchUpdateProviderUpdatesTheDocumentsThatNeedItAndCollectsTheirErrors() throws Exception {
    ExampleProgram program = new ExampleProgram(exampleCopy(false));
    Vector<String> errors = new Vector<>();
    // With no parameter changed, no document needs an update, so updateParts answers true and adds
    // no errors.
    assertTrue("no document needs an update", StarBatchMdxRun.updateParts(errors));

    program.document().setConnected(false);
    length(program).set("paramValue", 1200.0);
    // The document now needs an update and its CAD file is missing, so updateParts answers false
    // and adds one entry: the CAD file name, then the error code's message.
    assertFalse(StarBatchMdxRun.updateParts(errors));
    assertEquals(new Vector<>(java.util.Arrays.asList("duct.prt: Unknown failure")), errors);
    // The batch update is journaled as updateDocuments on the document manager.
    assertEquals("getActiveSimulation().get(StarCadDocumentManager.class).updateDocuments();", Journal.getLastLine());
    program.close();
  }

  @Test
  public void designParameterIsModifiedByValueButNotByUnitsOfTheSameValue() throws Exception {
    ExampleProgram program = new ExampleProgram();
    StarCadDesignParameterDouble length = length(program);
    assertEquals(1000.0, length.getParamValue(), 0.0);
    assertEquals("mm", length.getParamUnits());
    assertFalse(length.isModified());

    // 1 m equals the original 1000 mm, so changing both the value and the units leaves the
    // parameter unmodified. The comparison is by quantity, not by the raw numbers.
    length.set("paramValue", 1.0);
    length.set("paramUnits", "m");
    assertFalse("1 m is 1000 mm", length.isModified());
    // 1.2 m differs from 1000 mm, so the parameter and with it the document count as modified.
    length.set("paramValue", 1.2);
    assertTrue(length.isModified());
    assertTrue(program.document().needsUpdate());

    StarCadDesignParameterInt vanes = program.object("StarCadDesignParameterInt_163", StarCadDesignParameterInt.class);
    // The integer parameter also counts as modified once its value changes.
    vanes.set("paramValue", 5);
    assertTrue(vanes.isModified());
    program.close();
  }

  @Test
  public void deletionsReachTheServerAndTheObjectsAreGone() throws Exception {
    ExampleProgram program = new ExampleProgram();
    StarCadDocument document = program.document();
    // Deleting the parameter removes it from the document's parameter list and from the object
    // registry.
    document.deleteStarCadDesignObject(length(program));
    assertNull(document.getStarCadDesignParameters().hasObject("Length"));
    assertNull(program.object("StarCadDesignParameterDouble_161", StarCadDesignParameterDouble.class));

    document.setCadFileDir("/data/cad");
    // The journal addresses the document by its CAD file name, duct.prt.
    assertEquals("getActiveSimulation().get(StarCadDocumentManager.class).getDocument(\"duct.prt\").setCadFileDir(\"/data/cad\");", Journal.getLastLine());
    document.set("dparameters", null);
    // After dparameters is set to null, the remote settings' journal symbol is still built from
    // the document's file name.
    assertEquals("getActiveSimulation().get(StarCadDocumentManager.class).getDocument(\"duct.prt\").getRemoteStarCadSettings()", document.getRemoteStarCadSettings().asJournalSymbol());

    document.getManager().removeDocument(document);
    assertTrue(program._simulation.get(StarCadDocumentManager.class).isEmpty());
    // Removing the last document leaves the manager empty and is journaled as removeDocuments with
    // that one document.
    assertTrue(Journal.getLastLine().endsWith(".removeDocuments(new NeoObjectVector(new Object[] {getActiveSimulation().get(StarCadDocumentManager.class).getDocument(\"duct.prt\")}));"));
    program.close();
  }
}
