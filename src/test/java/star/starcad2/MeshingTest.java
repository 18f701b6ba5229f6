/*
 * Runs the meshing commands of StarCad2 on the example model through ExampleProgram. JUnit builds
 * a new instance for each test, so each test gets its own program, and close ends it afterwards.
 * Meshing commands return before the mesher has finished, so runAndWait polls the
 * MeshPipelineController before any result is checked. Exported dbs files are compared through
 * lines, which keeps the title and id lines in place and sorts the rest, so the checks do not
 * depend on the order in which surfaces are written.
 */
package star.starcad2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;

import standin.CadClient;
import star.base.neo.NeoException;
import star.meshing.MeshPipelineController;

public class MeshingTest {

  private final ExampleProgram _program = new ExampleProgram();

  @After
  public void close() {
    // Runs after each test, passed or failed, and exits StarCad2 and runs its postRun.
    _program.close();
  }

  /** Runs a meshing command, which StarCad2 runs in a thread of its own, and waits until the mesher is done. */
  private void runAndWait(String command, BooleanSupplier done) throws Exception {
    _program.documentCommand(command);
    // Polls every 10 ms for at most 200 rounds, about 2 seconds. If done never turns true, the
    // loop just ends and the test's later assertions report the failure.
    for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
    }
    // Gives the mesher thread a further 20 ms after its flag is seen, and also after a timeout,
    // before the caller reads results.
    Thread.sleep(20);
  }

  private MeshPipelineController controller() {
    return _program._simulation.get(MeshPipelineController.class);
  }

  /** The title and dbs id of an export, then its lines in order. */
  private List<String> lines(File file) throws Exception {
    List<String> lines = Files.readAllLines(file.toPath());
    Collections.sort(lines.subList(2, lines.size()));
    return lines;
  }

  @Test
  public void meshingRunsInItsThreadAndTellsTheCadClientWhenDone() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The whole command sequence goes through a CadClient that writes its transcript to out, so
    // the checks below see what reached the CAD side. AbortMeshGeneration follows RunVolumeMesher,
    // and the abort message check relies on that order.
    new CadClient(new PrintStream(out, true)).run(ExampleProgram.EXAMPLE, "5c3e3c6e-0b7f-4b1e-9a55-6f1f2d8f0a11",
        Arrays.asList("StarCadDocument_101 UpdateMeshParameters", "StarCadDocument_101 RunSurfaceRemesher",
            "StarCadDocument_101 DidGenerateSurfaceMesh", "StarCadDocument_101 RunVolumeMesher", "StarCadDocument_101 AbortMeshGeneration",
            "StarCadDocument_101 DidGenerateVolumeMesh"));
    String transcript = out.toString();

    // Completion of a meshing run reaches the client as a CommandCompleteMessageHandler call that
    // names MeshDisplayHandler.
    assertTrue(transcript, transcript.contains("[cad] CommandCompleteMessageHandler: MeshDisplayHandler"));
    assertTrue(transcript, transcript.contains("[cad] answer DidGenerateSurfaceMesh: {generated=true}"));
    assertTrue(transcript, transcript.contains("[cad] answer DidGenerateVolumeMesh: {generated=true}"));
    assertTrue(transcript, transcript.contains("Mesh generation aborted."));
  }

  @Test
  public void partFindsTheFaceOfAPatchBeforeItsMapsAreComputedAndAfterItsSurfacesAreCombined() throws Exception {
    StarCadPart duct = _program.object("StarCadPart_111", StarCadPart.class);
    // Patch 1 is built from the part's mesh part before UpdateMeshParameters, so the first lookup
    // runs before the maps exist. The second lookup runs after the update has combined the
    // surfaces.
    MeshApi.Patch inlet = new MeshApi(_program.document(), _program._simulation).makePatch(1, duct.getMeshPart());
    assertEquals("inlet face", duct.hasStarCadFace(inlet).getPresentationName());
    _program.documentCommand("UpdateMeshParameters");
    assertEquals("inlet face", duct.hasStarCadFace(inlet).getPresentationName());
  }

  @Test
  public void surfaceMeshIsWrittenFromTheRemeshedSurfaceOrElseFromTheParts() throws Exception {
    File file = File.createTempFile("surface", ".dbs");
    _program.documentCommand("UpdateMeshParameters");
    _program.documentCommand("GetSurfaceMesh", "HDTP_TYPE", "HDTP_FILE", "filename", file.getPath(), "dbsid", 3);
    // Before any remeshing the export still carries the title Remeshed Surface and the given dbsid
    // 3, with surfaces named part / surface from the parts.
    assertEquals(Arrays.asList("Remeshed Surface", "3", "duct / Inlet", "duct / Interface", "duct / Outlet", "duct / Wall", "flange / Flange surface", "flange / Interface"), lines(file));

    // RunSurfaceRemesher returns at once; the test then waits for the controller's surface flag.
    runAndWait("RunSurfaceRemesher", () -> controller().didGenerateSurfaceMesh());
    assertEquals(Boolean.TRUE, _program.documentCommand("hasSurfaceMesh").get("hasSurfaceMesh"));
    assertEquals(Boolean.TRUE, _program.documentCommand("DidGenerateSurfaceMesh").get("generated"));
    _program.documentCommand("GetSurfaceMesh", "HDTP_TYPE", "HDTP_FILE", "filename", file.getPath(), "dbsid", 4);
    assertEquals(Arrays.asList("Remeshed Surface", "4", "duct / Inlet", "duct / Interface", "duct / Outlet", "duct / Wall", "flange / Flange surface", "flange / Interface"), lines(file));

    // With HDTP_SOCKET no filename is passed. DataSocketDataIdentifier in the answer is the path
    // of a file, and its second line is the dbsid 5.
    Hashtable answer = _program.documentCommand("GetSurfaceMesh", "HDTP_TYPE", "HDTP_SOCKET", "dbsid", 5);
    assertEquals("5", lines(new File((String) answer.get("DataSocketDataIdentifier"))).get(1));
  }

  @Test(expected = NeoException.class)
  public void unknownTransportIsAnError() throws Exception {
    // A transport other than HDTP_FILE or HDTP_SOCKET makes the command fail.
    // ExampleProgram.command rethrows the error as NeoException.
    _program.documentCommand("GetSurfaceMesh", "HDTP_TYPE", "HDTP_PIGEON", "dbsid", 5);
  }

  @Test
  public void volumeMeshIsGeneratedExportedAndCleared() throws Exception {
    File file = File.createTempFile("volume", ".dbs");
    File ccm = File.createTempFile("volume", ".ccm");
    _program.documentCommand("UpdateMeshParameters");
    runAndWait("RunVolumeMesher", () -> controller().didGenerateVolumeMesh());
    assertEquals(Boolean.TRUE, _program.documentCommand("hasVolumeMesh").get("hasVolumeMesh"));

    assertEquals(Boolean.TRUE, _program.documentCommand("DidGenerateVolumeMesh").get("generated"));
    _program.documentCommand("GetVolumeMesh", "HDTP_TYPE", "HDTP_FILE", "filename", file.getPath(), "dbsid", 6);
    // The volume export names surfaces by region (Fluid, Flange), not by part, and the in-place
    // interface adds an [In-place] surface on each side.
    assertEquals(Arrays.asList("Volume Mesh", "6", "Flange / Flange surface", "Flange / Interface", "Flange / Interface [In-place]",
        "Fluid / Inlet", "Fluid / Interface", "Fluid / Interface [In-place]", "Fluid / Outlet", "Fluid / Wall"), lines(file));
    _program.documentCommand("exportVolumeMesh", "ccmFileName", ccm.getPath());
    // Only the presence of the Outlet boundary line, with its two-space indent, is checked in the
    // ccm file.
    assertTrue(lines(ccm).contains("  boundary \"Outlet\""));

    // clearGeneratedMeshes drops both meshes, so both has-queries answer false afterwards.
    _program.documentCommand("clearGeneratedMeshes");
    assertEquals(Boolean.FALSE, _program.documentCommand("hasVolumeMesh").get("hasVolumeMesh"));
    assertEquals(Boolean.FALSE, _program.documentCommand("hasSurfaceMesh").get("hasSurfaceMesh"));
  }
}
