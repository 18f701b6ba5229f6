/*
 * Exercises the solve, result and report commands of a StarCad document. Most tests call them
 * directly on an ExampleProgram that holds the simulation, and one goes through CadClient, which
 * runs StarCad2 in a separate process. The solver runs in a thread of its own, so tests poll or
 * observe the simulation iterator before they check results. Other tests check the result scene
 * and its field, the values a sensor's report answers over a boundary, and the engineering report
 * HTML and per-boundary CSV files written to a temporary directory.
 */
package star.starcad2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;

import standin.CadClient;
import star.base.neo.DoubleVector;
import star.base.neo.NeoObserver;
import star.base.neo.NeoSubject;
import star.common.Boundary;
import star.common.Region;
import star.common.Simulation;
import star.common.SimulationIterator;
import star.meshing.MeshPipelineController;
import star.vis.ScalarDisplayer;
import star.starcad2.reporting.CETReportDefinition;
import star.vis.Scene;

public class SolveAndReportTest {

  /**
   * JUnit builds a new instance for each test method, so every test starts from its own program
   * and simulation.
   */
  private final ExampleProgram _program = new ExampleProgram();
  private final Simulation _sim = _program._simulation;

  @After
  public void close() {
    _program.close();
  }

  /**
   * Polls every 10 ms for at most 500 rounds (about 5 s), then waits 50 ms more so that a solver
   * running past the target shows up, and asserts that the count is exactly the target.
   */
  private void solveTo(int iteration) throws InterruptedException {
    SimulationIterator iterator = _sim.getSimulationIterator();
    for (int i = 0; i < 500 && iterator.getCurrentIteration() < iteration; i++) {
      Thread.sleep(10);
    }
    Thread.sleep(50);
    assertEquals(iteration, iterator.getCurrentIteration());
  }

  /**
   * The hasSolution answer table holds isSolutionRun as a Boolean.
   */
  private Object solutionRun() throws Exception {
    return _program.documentCommand("hasSolution").get("isSolutionRun");
  }

  @Test
  public void solverRunsInItsThreadAndTellsTheCadClientWhenDone() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // ExampleProgram.EXAMPLE is passed as the simulation file. RunSolver is one of the commands
    // the client waits on for a completion notice, so hasSolution is asked only after the run has
    // finished.
    new CadClient(new PrintStream(out, true)).run(ExampleProgram.EXAMPLE, "5c3e3c6e-0b7f-4b1e-9a55-6f1f2d8f0a11",
        Arrays.asList("StarCadDocument_101 SetupSolver simDir=stubs/example", "StarCadDocument_101 RunSolver", "StarCadDocument_101 hasSolution"));
    String transcript = out.toString();

    assertTrue(transcript, transcript.contains("[cad] CommandCompleteMessageHandler: SolveCompleteHandler"));
    assertTrue(transcript, transcript.contains("[cad] answer hasSolution: {isSolutionRun=true}"));
  }

  @Test
  public void solverIteratesToTheLimitMoreIterationsExtendItClearResets() throws Exception {
    // Before RunSolver, the document reports no solution.
    _program.documentCommand("SetupSolver", "simDir", "stubs/example");
    assertEquals(Boolean.FALSE, solutionRun());

    _program.documentCommand("RunSolver");
    // The run stops at exactly 50 iterations, and runSolverMoreIterations extends it by another
    // 50.
    solveTo(50);
    assertEquals(Boolean.TRUE, solutionRun());
    _program.documentCommand("runSolverMoreIterations");
    solveTo(100);

    _program.documentCommand("clearSolution");
    assertEquals(0, _sim.getSimulationIterator().getCurrentIteration());
    assertEquals(Boolean.FALSE, solutionRun());
  }

  @Test(timeout = 60000)
  public void abortStopsTheSolver() throws Exception {
    // The limit is set far beyond anything the test can reach, so only AbortSolver can end the
    // run; the 60 s timeout catches a solver that ignores the abort.
    _program.object("StarCadSolutionSettings_105", StarCadSolutionSettings.class).set("maxIterations", 100000);
    _program.documentCommand("SetupSolver", "simDir", "stubs/example");
    SimulationIterator iterator = _sim.getSimulationIterator();
    CountDownLatch ended = new CountDownLatch(1);
    // The first change notice from the iterator releases the latch, and the test takes it as the
    // end of the run.
    iterator.getChangedObservable().addObserver(new NeoObserver() {
      public void update(NeoSubject subject, Object arg) {
        ended.countDown();
      }
    });
    _program.documentCommand("RunSolver");
    // Waits for at least one iteration, so the abort reaches a running solver and the stop count
    // is above zero.
    while (iterator.getCurrentIteration() == 0) {
      Thread.sleep(1);
    }
    _program.documentCommand("AbortSolver");
    ended.await();

    int stoppedAt = iterator.getCurrentIteration();
    // Strictly between 0 and the limit means the solver ran but did not reach its limit.
    assertTrue("stopped at " + stoppedAt, stoppedAt > 0 && stoppedAt < 100000);
  }

  @Test
  public void resultSceneIsMadeOnceWithTheFieldTheContinuaCallFor() throws Exception {
    // The scene is built on a meshed simulation. Calling OpenResultScene after ShowResults must
    // not add a second scene, as the size check of 1 requires.
    _program.documentCommand("UpdateMeshParameters");
    _sim.get(MeshPipelineController.class).generateVolumeMesh();
    _program.documentCommand("ShowResults");
    _program.documentCommand("OpenResultScene");

    assertEquals(1, _sim.getSceneManager().size());
    Scene scene = _sim.getSceneManager().getSceneByName("Scalar Scene 1");
    ScalarDisplayer scalar = (ScalarDisplayer) scene.getDisplayerManager().getDisplayer("Scalar 1");
    // With an active fluid region, the scalar shows AbsoluteTotalPressure; the assertion checks
    // for the very same field function object.
    assertSame(_sim.getFieldFunctionManager().getFunction("AbsoluteTotalPressure"), scalar.getScalarDisplayQuantity().getClientServerObject("fieldFunction"));
    // Collects the boundaries of every region in region order. Vector equality compares element by
    // element, so the scalar's parts must be these in the same order.
    Vector<Object> boundaries = new Vector<>();
    for (Region region : _sim.getRegionManager().getRegions()) {
      boundaries.addAll(region.getBoundaryManager().getObjects());
    }
    assertEquals(boundaries, new Vector<>(scalar.getParts().getObjects()));
  }

  @Test
  public void withoutAnActiveFluidRegionTheSceneShowsTemperature() throws Exception {
    // Excluding the fluid region and turning on temperature in the continuum makes ShowResults
    // pick Temperature instead of pressure.
    _program.object("StarCadRegion_121", StarCadRegion.class).set("exclude", true);
    _program.object("StarCadContinuum_131", StarCadContinuum.class).set("solveTemp", true);
    _sim.get(MeshPipelineController.class).generateVolumeMesh();
    _program.documentCommand("ShowResults");

    ScalarDisplayer scalar = (ScalarDisplayer) _sim.getSceneManager().getSceneByName("Scalar Scene 1").getDisplayerManager().getDisplayer("Scalar 1");
    assertSame(_sim.getFieldFunctionManager().getFunction("Temperature"), scalar.getScalarDisplayQuantity().getClientServerObject("fieldFunction"));
  }

  /**
   * Sets type, quantity and boundary on sensor StarCadSensor_191, runs its report and returns the
   * raw Vector of values. The settings stay on the sensor for the next call.
   */
  private Vector sensor(String type, String quantity, String scBoundaryKey) throws Exception {
    StarCadSensor sensor = _program.object("StarCadSensor_191", StarCadSensor.class);
    sensor.set("type", type);
    sensor.set("quantity", quantity);
    sensor.set("boundary", _program.object(scBoundaryKey, StarCadBoundary.class));
    return (Vector) _program.command("StarCadSensor_191", "RunReport").get("vector");
  }

  @Test
  public void sensorAnswersTheValueOfItsReportOverItsBoundary() throws Exception {
    // With its stored settings, the sensor answers one value (59.1 after rounding) and keeps a
    // scalar report.
    assertEquals(Arrays.asList(59.1), roundedList(_program.command("StarCadSensor_191", "RunReport").get("vector")));
    assertNotNull(_program.object("StarCadSensor_191", StarCadSensor.class).hasScalarReport());
  }

  @Test
  public void sensorTypesAndQuantitiesPickTheirReportAndField() throws Exception {
    // Net force has an x part of 0.045 that the pressure force lacks, so the two results differ
    // only in Fx.
    assertEquals(Arrays.asList(0.045, 0.8, -0.8), roundedList(sensor("Force Data", "Net Force [Fx, Fy, Fz]", "StarCadBoundary_128")));
    assertEquals(Arrays.asList(0.0, 0.8, -0.8), roundedList(sensor("Force Data", "Pressure Force [Fx, Fy, Fz]", "StarCadBoundary_128")));
    // Cleared before switching to torque, so the sensor is not left with the force/moment report
    // it used for force.
    _program.object("StarCadSensor_191", StarCadSensor.class).set("forceAndMomentBaseReport", null);
    assertEquals(Arrays.asList(0.0, 0.4, 0.4), roundedList(sensor("Torque Data", "Net Torque [Tx, Ty, Tz]", "StarCadBoundary_128")));
    assertEquals(Arrays.asList(10.0), roundedList(sensor("Mass Flow Averaged Boundary Data", "Velocity: Magnitude", "StarCadBoundary_124")));
    // Likewise cleared before switching to mass flow, so the scalar report of the averaged
    // velocity is not kept.
    _program.object("StarCadSensor_191", StarCadSensor.class).set("scalarReport", null);
    assertEquals(Arrays.asList(0.118), roundedList(sensor("Mass Flow Data", "", "StarCadBoundary_126")));
  }

  /**
   * Rounds each value to four decimals so the comparisons can be exact, e.g. 0.04499999 gives
   * Math.round(449.9999) / 1e4 = 0.045. Each element must be a Double, or the cast fails.
   */
  private static List<Double> roundedList(Object values) {
    Vector<Double> rounded = new Vector<>();
    for (Object v : (List<?>) values) {
      rounded.add(Math.round((Double) v * 1e4) / 1e4);
    }
    return rounded;
  }

  @Test
  public void engineeringReportHasTheCaseAndTheTablesOfTheRegions() throws Exception {
    File dir = Files.createTempDirectory("report").toFile();
    StarCadRegion scRegion = _program.object("StarCadRegion_121", StarCadRegion.class);
    // Adds a report definition named Wall torque over Fluid and Wall to the region, so the report
    // carries a table for it.
    scRegion.AddReportDefinition(new CETReportDefinition("Wall torque", new DoubleVector(new double[] {0, 0, 0}),
        new DoubleVector(new double[] {0, 0, 1}), new Vector<>(Arrays.asList("Fluid", "Wall")), true));
    // baseName is a path without extension: the report goes to duct.htm and the case information
    // to duct_caseinfo.htm beside it. toolName appears in the text as the tool the results were
    // generated by.
    _program.documentCommand("setupEngineeringReport", "baseName", dir + "/duct", "toolName", "NX");

    // The main report is read as UTF-16, while the case information file is read with the platform
    // charset.
    String html = new String(Files.readAllBytes(new File(dir, "duct.htm").toPath()), StandardCharsets.UTF_16);
    assertTrue(html.contains("Results generated by NX"));
    assertTrue(html.contains(dir + "/duct_caseinfo.htm"));
    assertTrue(html.contains("Mass Flow Data"));
    assertTrue(html.contains("Force Coefficient Data"));
    String torque = html.substring(html.indexOf("Wall torque"));
    // Values appear in bracketed %e form with six decimals; the wall's torque here is 0.4 about z.
    assertTrue(torque, torque.contains("<B>Wall</B></TD><TD>[ 0.000000e+00,  0.000000e+00,  4.000000e-01]"));
    // Only the slice between the mass-flow-averaged heading and the force heading is searched, so
    // a Wall in a later table does not count.
    String massFlowAverages = html.substring(html.indexOf("Mass Flow Averaged Boundary Data"), html.indexOf("Force Data"));
    assertTrue(massFlowAverages.contains("Inlet"));
    assertFalse("walls carry no flow", massFlowAverages.contains("Wall"));
    assertTrue(new String(Files.readAllBytes(new File(dir, "duct_caseinfo.htm").toPath())).contains("Fluid"));

    // Once the region is excluded, its mass flow table is left out of the report.
    scRegion.set("exclude", true);
    _program.documentCommand("setupEngineeringReport", "baseName", dir + "/excluded", "toolName", "NX");
    assertFalse(new String(Files.readAllBytes(new File(dir, "excluded.htm").toPath()), StandardCharsets.UTF_16).contains("Mass Flow Data"));
  }

  @Test
  public void boundaryDataIsOneCsvPerBoundaryWithTheColumnsTheRegionCallsFor() throws Exception {
    File dir = Files.createTempDirectory("boundaries").toFile();
    _program.documentCommand("UpdateMeshParameters");
    // isEnergySource makes the region call for a Temperature column next to Pressure.
    _program.object("StarCadRegion_121", StarCadRegion.class).set("isEnergySource", true);
    Boundary inlet = _sim.getRegionManager().getRegion("Fluid").getBoundaryManager().getBoundary("Inlet");
    // Gives the inlet a temperature to write; the pressure of 61.2 comes from the example's own
    // values.
    inlet.getNeoProperty("fieldValues").put("Temperature", 300.0);
    _program.documentCommand("writeBoundaryData", "bounDirName", dir + "/");

    // The file has a header of coordinates then one column per field, followed by one row per
    // point.
    assertEquals(Arrays.asList("X,Y,Z,Pressure,Temperature", "0.0,0.0,0.0,61.2,300.0"), Files.readAllLines(new File(dir, "Inlet.csv").toPath()));
    assertTrue(new File(dir, "Wall.csv").exists());
    assertFalse("a boundary without boundaries has no file", new File(dir, "Default.csv").exists());
  }
}
