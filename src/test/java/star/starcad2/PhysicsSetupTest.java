/*
 * Tests the physics setup commands of StarCad2 on the example model: saving, meshing continuum and
 * mesh operation setup, solver setup from the StarCad settings objects, reference geometry and
 * units. Each test changes StarCad objects by key with set, runs a document command such as
 * SetupSolver, and then reads the resulting objects from the simulation. Several tests run
 * SetupSolver more than once on the same model and check that later runs change what earlier runs
 * made, such as a profile method, a region list or a boundary type. withUnit and vectorWithUnit
 * build the value-and-unit NeoProperty that quantity fields take.
 */
package star.starcad2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

import standin.ObjectRegistry;
import standin.SimFile;
import star.base.neo.DoubleVector;
import star.base.neo.NeoException;
import star.base.neo.NeoProperty;
import star.common.Boundary;
import star.common.BoundaryInterface;
import star.common.CartesianCoordinateSystem;
import star.common.ConstantScalarProfileMethod;
import star.common.ConstantVectorProfileMethod;
import star.common.FluidRegion;
import star.common.InletBoundary;
import star.common.IsotropicTensorProfileMethod;
import star.common.LabCoordinateSystem;
import star.common.MeshContinuum;
import star.common.MassFlowBoundary;
import star.common.OutletBoundary;
import star.common.PhysicsContinuum;
import star.common.PorousRegion;
import star.common.PressureBoundary;
import star.common.PrincipalTensorProfileMethod;
import star.common.Region;
import star.common.Simulation;
import star.common.SolidRegion;
import star.common.StagnationBoundary;
import star.common.StepStoppingCriterion;
import star.common.SymmetryBoundary;
import star.common.Units;
import star.common.WallBoundary;
import star.dualmesher.DualMesherModel;
import star.flow.MassFlowRateProfile;
import star.flow.OutletSplitFactor;
import star.flow.PorousInertialResistance;
import star.flow.StaticPressureProfile;
import star.flow.TotalPressureProfile;
import star.flow.VelocityMagnitudeProfile;
import star.flow.VelocityProfile;
import star.keturb.KEpsilonTurbulence;
import star.material.SingleComponentGasModel;
import star.material.SolidModel;
import star.meshing.AutoMeshOperation;
import star.meshing.CadPart;
import star.meshing.MeshOperationManager;
import star.metrics.ThreeDimensionalModel;
import star.motion.MotionSpecification;
import star.motion.UserRotatingReferenceFrame;
import star.prismmesher.PrismMesherModel;
import star.resurfacer.ResurfacerMeshingModel;
import star.segregatedflow.SegregatedFlowModel;

public class PhysicsSetupTest {

  /**
   * JUnit builds a new instance per test, so each test has its own program. _sim, the simulation
   * every assertion reads, is taken from it at construction.
   */
  private final ExampleProgram _program = new ExampleProgram();
  private final Simulation _sim = _program._simulation;

  @After
  public void close() {
    _program.close();
  }

  private Boundary boundary(String name) {
    // Every physics boundary checked here belongs to the Fluid region.
    return _sim.getRegionManager().getRegion("Fluid").getBoundaryManager().getBoundary(name);
  }

  private double scalarValue(Boundary b, Class<? extends star.common.ScalarProfile> profile) {
    // Reads the quantity's raw value from a boundary profile. The profile must use a constant
    // scalar method, or the cast throws ClassCastException.
    return ((ConstantScalarProfileMethod) b.getValues().get(profile).getMethod()).getQuantity().getRawValue();
  }

  @Test
  public void saveSimFileWritesTheModelAndWhatCommandsCreated() throws Exception {
    File file = File.createTempFile("saved", ".sim");
    // The continuum is created first, so the saved file must hold an object made by a command and
    // not only what was loaded.
    _program.documentCommand("SetupPhysicsContinuumForMeshing");
    _program.documentCommand("SaveSimFile", "simFileName", file.getPath());

    // The saved file is read back on its own: the document is found by its id, and the Air
    // continuum by name.
    Simulation saved = SimFile.read(file.getPath());
    assertNotNull(saved.get(StarCadDocumentManager.class).getDocumentById("5c3e3c6e-0b7f-4b1e-9a55-6f1f2d8f0a11"));
    assertNotNull(saved.getContinuumManager().hasObject("Air"));
  }

  @Test
  public void physicsContinuumForMeshingIsNamedAfterTheContinuumAndThreeDimensional() throws Exception {
    // The continuum made for meshing is named Air and carries the three-dimensional model.
    _program.documentCommand("SetupPhysicsContinuumForMeshing");

    PhysicsContinuum continuum = (PhysicsContinuum) _sim.getContinuumManager().getObject("Air");
    assertNotNull(continuum.getModelManager().hasModel(ThreeDimensionalModel.class));
  }

  @Test
  public void updateMeshParametersBuildsTheMeshOperationBoundariesAndInterfacesFromThePipeline() throws Exception {
    // UpdateMeshParameters builds an AutoMeshOperation named Pipeline whose input is the CAD part.
    _program.documentCommand("UpdateMeshParameters");

    AutoMeshOperation operation = (AutoMeshOperation) _sim.get(MeshOperationManager.class).getObject("Pipeline");
    assertTrue(operation.getInputGeometryObjects().has(_program.object("CadPart_61", CadPart.class)));
    // Each boundary gets exactly one part surface of the same name that carries its patch id:
    // Inlet 1, Outlet 2, Wall 3.
    for (String[] boundaryAndPatch : new String[][] {{"Inlet", "1"}, {"Outlet", "2"}, {"Wall", "3"}}) {
      Boundary b = boundary(boundaryAndPatch[0]);
      assertEquals(1, b.getPartSurfaceGroup().size());
      star.common.PartSurface surface = b.getPartSurfaceGroup().getObjects().iterator().next();
      assertEquals(boundaryAndPatch[0], surface.getPresentationName());
      assertEquals(Arrays.asList(Integer.valueOf(boundaryAndPatch[1])), surface.getIntVector("patches"));
    }
    assertNull("the empty default boundary is removed", _sim.getRegionManager().getRegion("Fluid").getBoundaryManager().hasObject("Default"));
    // The part contact becomes an in-place interface between the Interface boundaries of Fluid and
    // Flange. The set comparison accepts either region as side 0.
    BoundaryInterface contact = (BoundaryInterface) _sim.getInterfaceManager().getObject("In-place");
    assertEquals("Interface", contact.getParentBoundary0().getPresentationName());
    assertEquals(new HashSet<>(Arrays.asList("Fluid", "Flange")),
        new HashSet<>(Arrays.asList(contact.getParentBoundary0().getRegion().getPresentationName(), contact.getParentBoundary1().getRegion().getPresentationName())));
  }

  @Test
  public void pipelineWithAMeshContinuumMeshesRegionsThroughIt() throws Exception {
    // Setting a mesh continuum on the pipeline object makes UpdateMeshParameters configure that
    // continuum, and the assertions below expect no mesh operation.
    MeshContinuum meshContinuum = (MeshContinuum) _sim.getContinuumManager().createContinuum(MeshContinuum.class);
    _program.object("StarCadMeshPipeline_141", StarCadMeshPipeline.class).set("meshContinuum", meshContinuum);
    _program.documentCommand("UpdateMeshParameters");

    // The continuum takes the pipeline's name, the three mesher models, every region and the Bend
    // refinement volume source.
    assertEquals("Pipeline", meshContinuum.getPresentationName());
    assertNotNull(meshContinuum.getModelManager().hasModel(ResurfacerMeshingModel.class));
    assertNotNull(meshContinuum.getModelManager().hasModel(DualMesherModel.class));
    assertNotNull(meshContinuum.getModelManager().hasModel(PrismMesherModel.class));
    assertEquals(new Vector<>(_sim.getRegionManager().getRegions()), meshContinuum.getRegions());
    assertEquals("Bend refinement", meshContinuum.getVolumeSources().getObjects().iterator().next().getPresentationName());
    assertTrue(_sim.get(MeshOperationManager.class).isEmpty());
  }

  @Test
  public void setupSolverSetsModelsMaterialBoundariesAndCriteriaFromTheCadSettings() throws Exception {
    // simDir is the directory in which SetupSolver looks for the macro that the model names.
    _program.documentCommand("SetupSolver", "simDir", "stubs/example");

    // With the default settings, Air gets a gas, segregated flow and k-epsilon turbulence, and the
    // Fluid region becomes a fluid region of that continuum.
    PhysicsContinuum continuum = (PhysicsContinuum) _sim.getContinuumManager().getObject("Air");
    assertNotNull(continuum.getModelManager().hasModel(SingleComponentGasModel.class));
    assertNotNull(continuum.getModelManager().hasModel(SegregatedFlowModel.class));
    assertNotNull(continuum.getModelManager().hasModel(KEpsilonTurbulence.class));
    Region region = _sim.getRegionManager().getRegion("Fluid");
    assertSame(continuum, region.getPhysicsContinuum());
    assertTrue(region.getClientServerObject("regionType") instanceof FluidRegion);

    // The inlet becomes a velocity inlet with magnitude 10, the outlet a pressure outlet at 0, and
    // the wall a wall.
    assertTrue(boundary("Inlet").getBoundaryType() instanceof InletBoundary);
    assertEquals(10.0, scalarValue(boundary("Inlet"), VelocityMagnitudeProfile.class), 0.0);
    assertTrue(boundary("Outlet").getBoundaryType() instanceof PressureBoundary);
    assertEquals(0.0, scalarValue(boundary("Outlet"), StaticPressureProfile.class), 0.0);
    assertTrue(boundary("Wall").getBoundaryType() instanceof WallBoundary);

    // Stopping criteria follow the settings: at most 50 steps, plus continuity and turbulent
    // kinetic energy criteria.
    StepStoppingCriterion maxSteps = (StepStoppingCriterion) _sim.getSolverStoppingCriterionManager().getSolverStoppingCriterion("Maximum Steps");
    assertEquals(50, maxSteps.getMaximumNumberSteps());
    assertNotNull(_sim.getSolverStoppingCriterionManager().hasSolverStoppingCriterion("Continuity Criterion"));
    assertNotNull(_sim.getSolverStoppingCriterionManager().hasSolverStoppingCriterion("Tke Criterion"));
  }

  @Test
  public void setupSolverPlaysTheMacroThatTheModelNames() throws Exception {
    File dir = Files.createTempDirectory("simDir").toFile();
    File macro = new File(dir, "setup.java");
    Files.writeString(macro.toPath(), "// a Java macro");
    // javaFile is resolved against simDir, so setup.java in the temporary directory is the path
    // that the play message shows.
    _program.document().set("javaFile", "setup.java");
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    // System.out is global to the JVM, so it is swapped only to capture the play message and is
    // restored in finally even when the command throws.
    System.setOut(new PrintStream(out, true));
    try {
      _program.documentCommand("SetupSolver", "simDir", dir.getPath());
    } finally {
      System.setOut(stdout);
    }
    assertTrue(out.toString(), out.toString().contains("Playing macro " + macro.getAbsolutePath()));

    // A javaFile that does not exist in simDir makes SetupSolver fail with the file's name in the
    // message.
    _program.document().set("javaFile", "missing.java");
    try {
      _program.documentCommand("SetupSolver", "simDir", dir.getPath());
      fail("the macro is missing");
    } catch (NeoException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("missing.java"));
    }
  }

  @Test
  public void withoutAnActiveFluidRegionTheFlowCriteriaGoAndAnExcludedRegionIsLeftOut() throws Exception {
    StarCadContinuum scContinuum = _program.object("StarCadContinuum_131", StarCadContinuum.class);
    // With materialType 2 and solveTemp set, the assertions below expect a solid continuum: a
    // solid region, no segregated flow and no flow criteria.
    scContinuum.set("materialType", 2);
    scContinuum.set("solveTemp", true);
    _program.documentCommand("SetupSolver", "simDir", "stubs/example");

    PhysicsContinuum continuum = (PhysicsContinuum) _sim.getContinuumManager().getObject("Air");
    assertNotNull(continuum.getModelManager().hasModel(SolidModel.class));
    assertNull(continuum.getModelManager().hasModel(SegregatedFlowModel.class));
    assertTrue(_sim.getRegionManager().getRegion("Fluid").getClientServerObject("regionType") instanceof SolidRegion);
    assertNull("no flow criteria without an active fluid region", _sim.getSolverStoppingCriterionManager().hasSolverStoppingCriterion("Continuity Criterion"));

    // A second run with the region excluded leaves the continuum with no regions, so SetupSolver
    // also takes regions off and does not only add them.
    _program.object("StarCadRegion_121", StarCadRegion.class).set("exclude", true);
    _program.documentCommand("SetupSolver", "simDir", "stubs/example");
    assertTrue(continuum.getRegions().isEmpty());
  }

  @Test
  public void porousRegionIsIsotropicOrAnisotropicAndMayRotate() throws Exception {
    StarCadRegion scRegion = _program.object("StarCadRegion_121", StarCadRegion.class);
    // isPorous with isPorousIso makes Fluid a porous region whose inertial resistance is
    // isotropic, built from porousAlpha at 2 kg/m^4.
    scRegion.set("isPorous", true);
    scRegion.set("isPorousIso", true);
    scRegion.set("porousAlpha", withUnit(2.0, "kg/m^4"));
    scRegion.set("porousBeta", withUnit(3.0, "kg/m^3.s"));
    _program.documentCommand("SetupSolver", "simDir", "stubs/example");

    Region region = _sim.getRegionManager().getRegion("Fluid");
    assertTrue(region.getClientServerObject("regionType") instanceof PorousRegion);
    // inertial is read once and checked again after the second run, so SetupSolver changes the
    // method of this same profile object.
    PorousInertialResistance inertial = region.getValues().get(PorousInertialResistance.class);
    assertTrue(inertial.getMethod() instanceof IsotropicTensorProfileMethod);
    assertEquals(2.0, ((ConstantScalarProfileMethod) ((IsotropicTensorProfileMethod) inertial.getMethod()).getIsotropicProfile().getMethod()).getQuantity().getRawValue(), 0.0);

    // With isotropy off, the porous direction vectors and resistance give a principal tensor. The
    // moving frame adds a rotating frame about x at 10 rpm, named after the region.
    scRegion.set("isPorousIso", false);
    scRegion.set("isMovingReferenceFrame", true);
    scRegion.set("angularVelocity", withUnit(10.0, "rpm"));
    scRegion.set("axisVector", vectorWithUnit(1.0, 0.0, 0.0));
    scRegion.set("axisOrigin", vectorWithUnit(0.0, 0.0, 0.0));
    scRegion.set("porousVector", vectorWithUnit(1.0, 0.0, 0.0));
    scRegion.set("porousYAxis", vectorWithUnit(0.0, 1.0, 0.0));
    scRegion.set("porousResistance", withUnit(10.0, ""));
    _program.documentCommand("SetupSolver", "simDir", "stubs/example");
    assertTrue(inertial.getMethod() instanceof PrincipalTensorProfileMethod);
    UserRotatingReferenceFrame frame = (UserRotatingReferenceFrame) region.getValues().get(MotionSpecification.class).getReferenceFrame();
    assertEquals("Rotating in Fluid", frame.getPresentationName());
    // The raw rate read back is 10, the number given in rpm.
    assertEquals(10.0, frame.getRotationRate().getRawValue(), 0.0);
  }

  /**
   * Creates a boundary type object of the given class under the StarCad boundary, gives it a
   * turbulent length of 0.001 m and makes it the boundary's type. Callers set the type's own
   * fields on the returned object, which the next SetupSolver reads.
   */
  private <T extends StarCadBoundaryType> T retype(String scBoundaryKey, Class<T> type) {
    StarCadBoundary scBoundary = _program.object(scBoundaryKey, StarCadBoundary.class);
    T scType = ObjectRegistry.getSingleton().create(type, scBoundary);
    scType.set("turbulentLength", withUnit(0.001, "m"));
    scBoundary.set("type", scType);
    return scType;
  }

  @Test
  public void eachStarCadBoundaryTypeTypesAndValuesItsBoundary() throws Exception {
    // type 1 on the velocity inlet object gives a constant velocity vector profile, and the
    // assertion expects (10, 0, 0).
    _program.object("StarCadVelocityInletBoundary_125", StarCadVelocityInletBoundary.class).set("type", 1);
    _program.documentCommand("SetupSolver", "simDir", "stubs/example");
    ConstantVectorProfileMethod velocity = (ConstantVectorProfileMethod) boundary("Inlet").getValues().get(VelocityProfile.class).getMethod();
    assertEquals(Arrays.asList(10.0, 0.0, 0.0), velocity.getQuantity().getDoubleVector("value"));

    StarCadVelocityInletBoundary cylindrical = _program.object("StarCadVelocityInletBoundary_125", StarCadVelocityInletBoundary.class);
    // type 2, with a cylindrical axis and origin, keeps the same profile method object read above,
    // whose quantity now carries the ft/s units of the given velocity.
    cylindrical.set("type", 2);
    cylindrical.set("cylindricalAxis", vectorWithUnit("", 0.0, 0.0, 1.0));
    cylindrical.set("cylindricalOrigin", vectorWithUnit("m", 0.0, 0.0, 0.0));
    cylindrical.set("velocity", vectorWithUnit("ft/s", 0.0, 5.0, 0.0));
    _program.documentCommand("SetupSolver", "simDir", "stubs/example");
    assertEquals("ft/s", velocity.getQuantity().getUnits().getPresentationName());

    // Keys 124, 126 and 128 are the StarCad boundaries behind Inlet, Outlet and Wall, as the
    // assertions after the run show.
    StarCadMassFlowInletBoundary massFlow = retype("StarCadBoundary_124", StarCadMassFlowInletBoundary.class);
    massFlow.set("massFlow", withUnit(0.2, "kg/s"));
    StarCadStagnationBoundary stagnation = retype("StarCadBoundary_126", StarCadStagnationBoundary.class);
    stagnation.set("stagnationPressure", withUnit(120.0, "Pa"));
    retype("StarCadBoundary_128", StarCadSymmetryPlaneBoundary.class);
    _program.documentCommand("SetupSolver", "simDir", "stubs/example");
    assertTrue(boundary("Inlet").getBoundaryType() instanceof MassFlowBoundary);
    assertEquals(0.2, scalarValue(boundary("Inlet"), MassFlowRateProfile.class), 0.0);
    assertTrue(boundary("Outlet").getBoundaryType() instanceof StagnationBoundary);
    assertEquals(120.0, scalarValue(boundary("Outlet"), TotalPressureProfile.class), 0.0);
    assertTrue(boundary("Wall").getBoundaryType() instanceof SymmetryBoundary);

    // A flow split outlet gives an outlet with split factor 0.4.
    retype("StarCadBoundary_126", StarCadFlowSplitOutletBoundary.class).set("splitRatio", 0.4);
    retype("StarCadBoundary_128", StarCadCustomBoundary.class);
    _program.documentCommand("SetupSolver", "simDir", "stubs/example");
    assertTrue(boundary("Outlet").getBoundaryType() instanceof OutletBoundary);
    assertEquals(0.4, boundary("Outlet").getValues().get(OutletSplitFactor.class).getSplitFactor().getRawValue(), 0.0);
    // This check depends on the previous run having made Wall a symmetry plane.
    assertTrue("a custom boundary keeps its type", boundary("Wall").getBoundaryType() instanceof SymmetryBoundary);
  }

  @Test
  public void referenceCoordinateSystemBecomesALocalSystemOfTheLaboratory() throws Exception {
    // The reference coordinate system becomes a local Cartesian system under Laboratory, with
    // origin (1, 0, 0) and first basis vector along z.
    _program.documentCommand("TransferReferenceGeometry");

    LabCoordinateSystem lab = (LabCoordinateSystem) _sim.getCoordinateSystemManager().getObject("Laboratory");
    CartesianCoordinateSystem csys = (CartesianCoordinateSystem) lab.getLocalCoordinateSystemManager().getObject("Outlet CSys");
    assertEquals(Arrays.asList(1.0, 0.0, 0.0), csys.getOrigin().getDoubleVector("value"));
    assertEquals(Arrays.asList(0.0, 0.0, 1.0), csys.getBasis1());
  }

  @Test
  public void lengthUnitPreferenceAndCadFileDirectory() throws Exception {
    // The preference marks millimeter as preferred; its conversion of 0.001 is metres per
    // millimetre.
    _program.documentCommand("SetGeometryLengthUnitPreference", "unit", "millimeter");
    _program.documentCommand("SetCadFileDirectory", "cadFileDir", "/data/cad");

    Units millimeter = _sim.getUnitsManager().getUnits("millimeter");
    assertEquals(0.001, millimeter.getConversion(), 0.0);
    assertTrue(millimeter.getBoolean("preferred"));
    assertEquals("/data/cad", _program.document().getCadFileDir());
  }

  /**
   * Calls with a unit string first resolve to this overload, and calls with three doubles resolve
   * to the one below. The value set by withUnit is replaced by the vector.
   */
  private static NeoProperty vectorWithUnit(String unit, double... value) {
    NeoProperty p = withUnit(0.0, unit);
    p.put("value", new DoubleVector(value));
    return p;
  }

  /**
   * Quantity fields take a NeoProperty with a value and a unit; an empty unit is passed for
   * dimensionless values such as porousResistance.
   */
  private static NeoProperty withUnit(double value, String unit) {
    NeoProperty p = new NeoProperty();
    p.put("value", value);
    p.put("unit", unit);
    return p;
  }

  /**
   * Always uses m; the tests use it for the axis, origin and porous direction vectors.
   */
  private static NeoProperty vectorWithUnit(double x, double y, double z) {
    NeoProperty p = new NeoProperty();
    p.put("value", new star.base.neo.DoubleVector(new double[] {x, y, z}));
    p.put("unit", "m");
    return p;
  }
}
