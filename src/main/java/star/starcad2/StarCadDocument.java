/*
 * Client-side model of a CAD-linked simulation document: it exposes the document's stored
 * properties and child managers (parts, continua, regions, mesh pipelines, settings) and a set of
 * command handlers named in the static block, each taking the Simulation and a NeoProperty of
 * arguments and returning a NeoProperty. Geometry updates go through a batch runner, a CAD-client
 * call or a server command, chosen by the connected flag and an environment variable. After an
 * update the code records the failure flag and error code, notifies update-status observers and
 * resets last-updated values. Solver setup walks the continua to enable physics, then configures
 * step and residual stopping criteria and under-relaxation, while solving and meshing run on
 * background threads. Report generation, scene display, boundary CSV export and lookup of parts
 * and faces by integer id make up the rest of the command set.
 */
package star.starcad2;

import java.io.File;
import java.util.Collection;
import java.util.Vector;

import star.annotation.Internal;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.neo.NeoCommandHelper;
import star.base.neo.NeoEnumArg;
import star.base.neo.NeoException;
import star.base.neo.NeoJournableArgument;
import star.base.neo.NeoObjectVector;
import star.base.neo.NeoProperty;
import star.base.neo.NeoStringArg;
import star.base.neo.NeoSubject;
import star.base.neo.NeoSystemOut;
import star.base.neo.SerializableEnum;
import star.base.neo.StringHelper;
import star.base.report.AreaAverageReport;
import star.common.Boundary;
import star.common.BoundaryPartSurfaceGroup;
import star.common.ColumnDescriptor;
import star.common.FieldFunctionManager;
import star.common.FvRepresentation;
import star.common.ImportManager;
import star.common.LabCoordinateSystem;
import star.common.LocalCoordinateSystemManager;
import star.common.MonitorIterationStoppingCriterion;
import star.common.MonitorIterationStoppingCriterionMinLimitType;
import star.common.MonitorPlot;
import star.common.PartSurface;
import star.common.PrimitiveFieldFunction;
import star.common.Region;
import star.common.Representation;
import star.common.RepresentationManager;
import star.common.ResidualMonitor;
import star.common.RootObject;
import star.common.Simulation;
import star.common.SimulationSummaryReporter;
import star.common.Solution;
import star.common.SolverStoppingCriterion;
import star.common.SolverStoppingCriterionManager;
import star.common.StarScript;
import star.common.StepStoppingCriterion;
import star.common.Units;
import star.common.XyzInternalTable;
import star.coremodule.ApplicationManager;
import star.energy.HeatTransferReport;
import star.flow.ForceCoefficientReport;
import star.flow.ForceReport;
import star.flow.MassFlowAverageReport;
import star.flow.MassFlowReport;
import star.flow.MomentReport;
import star.locale.annotation.StarBean;
import star.locale.annotation.StarBeanProperty;
import star.meshing.CadPart;
import star.meshing.MeshPipelineController;
import star.meshing.PartRepresentation;
import star.meshing.SurfaceRep;
import star.segregatedflow.PressureSolver;
import star.segregatedflow.SegregatedFlowSolver;
import star.segregatedflow.VelocitySolver;
import star.starcad2.reporting.CETReport;
import star.starcad2.reporting.CETReportDefinition;
import star.starcad2.reporting.CETReporterComp;
import star.starcadbatch.common.StarCadBatchErrorCode;
import star.starcadbatch.common.StarCadBatchErrors;
import star.vis.PartDisplayer;
import star.vis.ScalarDisplayer;
import star.vis.Scene;

/**
 * Persistent values live under the string tags below and are read and written through inherited
 * getters and setters. Sub-objects are fetched by tag with getClientServerObject. The has-prefixed
 * accessors return null when the object is absent, while the matching get-prefixed ones throw a
 * NeoException instead.
 */
@StarBean(display = "CAD Client Model", hint = "A model with CAD parameters")
public class StarCadDocument extends StarCadObject {

  /**
   * Keys under which this document's properties and child objects are stored; every getter below
   * reads the value under one of these, so changing a tag string changes which stored value is
   * found.
   */
  private final static String _partsTag = "parts";
  private final static String _continuaTag = "continua";
  private final static String _regionsTag = "regions";
  private final static String _pipelinesTag = "pipelines";
  private final static String _solutionSettingsTag = "solutionSettings";
  private final static String _additionalJavaInputFileTag = "javaFile";
  private final static String _boxDiagonalTag = "diagonal";
  private final static String _designParametersTag = "dparameters";
  private final static String _designReportsTag = "dreports";
  private final static String _referenceGeometriesTag = "referenceGeometries";
  private final static String _cadPackageTag = "cad";
  private final static String _cadVersionTag = "cadv";
  private final static String _simulationTag = "sim";
  /**
   * Public, unlike the other tags, so code outside this class can name the model-name key
   * directly.
   */
  public final static String _modelNameTag = "mname";
  private final static String _connectedTag = "connected";
  private final static String _geometryTransferSettingsTag = "gtSettings";
  private final static String _updateFailedTag = "updateFailed";
  private final static String _remoteCadSettingsTag = "remoteCadSettings";
  private final static String _updateErrorCodeTag = "updateErrorCode";
  private final static String _remoteCcmpProxySettingsTag = "remoteCcmpProxySettings";
  private final static String _guidTag = "guid";
  private final static String _managerTag = "manager";
  private final static String _cadClientUpdateModeTag = "cadClientUpdateMode";
  private final static String REPORT_FUNCTION_PROVIDER_MANAGER_TAG = "ReportFunctionProviderManager";
  /**
   * Name of an environment variable; isCadClientServerMode tests only whether it is defined, never
   * its value.
   */
  private final static String _cadClientServerModeTag = "CAD_CLIENT_SERVER_MODE";

  static {
    // Each string registered here has a public handler method of the same name below, with a
    // (Simulation, NeoProperty) signature returning NeoProperty; a handler renamed without
    // changing its string here no longer shares that name.
    StarCad2.registerCommand(StarCadDocument.class, "SaveSimFile");
    StarCad2.registerCommand(StarCadDocument.class, "SetupPhysicsContinuumForMeshing");
    StarCad2.registerCommand(StarCadDocument.class, "SetupSolver");
    StarCad2.registerCommand(StarCadDocument.class, "RunSolver");
    StarCad2.registerCommand(StarCadDocument.class, "ShowResults");
    StarCad2.registerCommand(StarCadDocument.class, "runSolverMoreIterations");
    StarCad2.registerCommand(StarCadDocument.class, "clearSolution");
    StarCad2.registerCommand(StarCadDocument.class, "clearGeneratedMeshes");
    StarCad2.registerCommand(StarCadDocument.class, "exportSurfaceMesh");
    StarCad2.registerCommand(StarCadDocument.class, "exportVolumeMesh");
    StarCad2.registerCommand(StarCadDocument.class, "hasSolution");
    StarCad2.registerCommand(StarCadDocument.class, "hasSurfaceMesh");
    StarCad2.registerCommand(StarCadDocument.class, "hasVolumeMesh");
    StarCad2.registerCommand(StarCadDocument.class, "setupEngineeringReport");
    StarCad2.registerCommand(StarCadDocument.class, "writeBoundaryData");
    StarCad2.registerCommand(StarCadDocument.class, "TransferReferenceGeometry");
    StarCad2.registerCommand(StarCadDocument.class, "RunSurfaceRemesher");
    StarCad2.registerCommand(StarCadDocument.class, "DidGenerateSurfaceMesh");
    StarCad2.registerCommand(StarCadDocument.class, "GetSurfaceMesh");
    StarCad2.registerCommand(StarCadDocument.class, "RunVolumeMesher");
    StarCad2.registerCommand(StarCadDocument.class, "DidGenerateVolumeMesh");
    StarCad2.registerCommand(StarCadDocument.class, "GetVolumeMesh");
    StarCad2.registerCommand(StarCadDocument.class, "UpdateMeshParameters");
    StarCad2.registerCommand(StarCadDocument.class, "AbortMeshGeneration");
    StarCad2.registerCommand(StarCadDocument.class, "AbortSolver");
    StarCad2.registerCommand(StarCadDocument.class, "openResidualPlot");
    StarCad2.registerCommand(StarCadDocument.class, "OpenResultScene");
    StarCad2.registerCommand(StarCadDocument.class, "FindPartContacts");
    StarCad2.registerCommand(StarCadDocument.class, "TessellateParts");
    StarCad2.registerCommand(StarCadDocument.class, "SetGeometryLengthUnitPreference");
    StarCad2.registerCommand(StarCadDocument.class, "SetCadFileDirectory");
  }

  public StarCadDocument(ClientServerObjectKey key) {
    super(key);
    _printer.print("Java: Created StarCadDocument on client with key: " + key.toString() + ", " + key.getObjectKeyAsString());
  }

  @Override
  public StarCadDocumentManager getParent() {
    // Resolves the manager through the application's root object for this document, not through
    // the stored manager tag that getStarCadDocumentManager and getManager read.
    StarCadDocumentManager manager = (StarCadDocumentManager) ApplicationManager.getSingleton().getRootObject(this).get(StarCadDocumentManager.class);
    return manager;
  }

  /**
   * Compared with getCadClientUpdateMode in getChildren: only the value RemoteUpdate (1) makes the
   * remote CAD settings appear as a child.
   */
  public final static int LocalUpdate = 0;
  public final static int RemoteUpdate = 1;
  private static ScPrinter _printer = new ScPrinter("document");
  /**
   * Notified after each geometry update attempt and each change of the update-failed flag, so
   * observers can refresh the shown update status.
   */
  private NeoSubject _updateStatusObservable = new NeoSubject();

  public NeoSubject getUpdateStatusObservable() {
    return _updateStatusObservable;
  }

  private static boolean isCadClientServerMode() {
    // True whenever the variable is defined at all, including when it is set to an empty value.
    return System.getenv(_cadClientServerModeTag) != null;
  }

  private boolean isCadClientServerModeSupported() {
    // Needs both the environment variable and a CAD package other than the one excluded by name,
    // compared case-insensitively; getCadPackage must return a non-null string here.
    return isCadClientServerMode() && !getCadPackage().equalsIgnoreCase("Inventor");
  }

  /**
   * Journals the call first, then routes it: disconnected with server mode supported goes through
   * a server command; every other case goes to updateModelImpl, which branches again on the
   * connected flag.
   */
  public void updateModel() {
    // add to journal
    methodToJournal("updateModel");

    if (!getConnected() && isCadClientServerModeSupported()) {
      updateModelImplWithServer("GeometryUpdateCommand");
    } else {
      updateModelImpl("GeometryUpdateCommand");
    }
  }

  /**
   * Same routing as updateModel, but passes the command name that asks for the model to be saved
   * after the update.
   */
  public void updateModelAndSave() {
    // add to journal
    methodToJournal("updateModelAndSave");

    if (!getConnected() && isCadClientServerModeSupported()) {
      updateModelImplWithServer("GeometryUpdateAndSaveCommand");
    } else {
      updateModelImpl("GeometryUpdateAndSaveCommand");
    }
  }

  /**
   * Runs the command and waits for its result, reading the integer Status and mapping it through
   * StarCadBatchErrorCode.getEnum. Any code other than SUCCESS marks the update as failed. Unlike
   * updateModelImpl, a failure here is only printed and never thrown.
   */
  private void updateModelImplWithServer(String command) {
    getServer().println("\nRunning geometry update command in disconnected mode: " + command);
    NeoProperty result = executeAndWait(command);

    int status = result.getInt("Status");
    StarCadBatchErrorCode errorCode = StarCadBatchErrorCode.getEnum(status);
    // setUpdateFailed also notifies the update-status observers, and it runs before the error code
    // is stored, so observers called there still read the previous error code.
    setUpdateFailed(errorCode != StarCadBatchErrorCode.SUCCESS);
    setModelUpdateErrorCode(errorCode);
    Simulation sim = getSimulation();
    if (sim != null) {
      getServer().println("StarCadDocument.updateModel() - simulation.getSessionDir(): " + sim.getSessionDir());
    }

    // On success the last-updated values are reset before observers are told; on failure neither
    // step runs, so the last-updated values stay as they were.
    if (errorCode == StarCadBatchErrorCode.SUCCESS) {
      resetLastUpdatedValues();
      _updateStatusObservable.notifyObservers();
    } else {
      getServer().println("StarCadDocument.updateModel() failed: ");
      getServer().println("StarCadDocument UpdateErrorCode: " + errorCode);
    }
  }

  /**
   * Disconnected, it clears the failure state, then invokes the command through a batch runner,
   * recording the runner's error code and rethrowing on NeoException. Connected, it sends the
   * command to the CAD client with requestGeometryUpdate. Both paths then notify observers and
   * reset last-updated values.
   */
  private void updateModelImpl(String command) {
    if (!getConnected()) {
      Simulation sim = getSimulation();
      ScBatchRunner br = new ScBatchRunner(sim);
      NeoProperty args = new NeoProperty();
      // Cleared before invoking, so a successful run leaves SUCCESS and false recorded while the
      // catch block overwrites both on failure.
      setModelUpdateErrorCode(StarCadBatchErrorCode.SUCCESS);
      setUpdateFailed(false);
      try {
        br.cadClientCommandInvoke(this, command, args);
      } catch (NeoException ex) {
        setUpdateFailed(true);
        setModelUpdateErrorCode(br.getBatchErrorCode());
        NeoSystemOut.println("StarCadDocument.updateModel() failed: " + ex.getNeoProperty().toString());
        NeoSystemOut.println("StarCadDocument UpdateErrorCode: " + br.getBatchErrorCode());
        // Rethrown so the caller sees the failure; the notification and reset after the if block
        // are then skipped.
        throw ex;
      }
      if (sim != null) {
        System.out.println("StarCadDocument.updateModel() - simulation.getSessionDir(): " + sim.getSessionDir());
      }
    } else {
      requestGeometryUpdate(command);
    }
    _updateStatusObservable.notifyObservers();


    // resetLastUpdatedValues skips the reset while the failed flag is set; on the connected path
    // that flag is whatever was last stored, since this method does not change it there.
    resetLastUpdatedValues();


  }

  // update geometry in connected mode
  @Internal
  public void updateGeometryInConnectedMode(NeoProperty args) {
    // Does nothing when RootObject reports a headless session.
    if (RootObject.isHeadless()) {
      return;
    }

    // Asks the server whether an update is needed before anything else; the SaveModel argument
    // picks the save or plain update command, e.g. true gives GeometryUpdateAndSaveCommand.
    if (needsUpdate()) {
      Boolean saveModel = args.getBoolean("SaveModel");
      String command = saveModel ? "GeometryUpdateAndSaveCommand" : "GeometryUpdateCommand";
      requestGeometryUpdate(command);
      _updateStatusObservable.notifyObservers();
      resetLastUpdatedValues();
    }
  }

  private void resetLastUpdatedValues() {
    // Skipped while the failed flag is set, leaving the last-updated values untouched after a
    // failed update.
    if (!isUpdateFailed()) {
      execute("StarCadResetLastUpdatedValues");
    }

  }

  public boolean needsUpdate() {
    // Waits for the server command and reads the NeedsUpdate entry of its result.
    return executeAndWait("StarCadDocument.NeedsUpdateCommand").getBoolean("NeedsUpdate");
  }

  @Override
  public String getPresentationName() {
    return getModelName();
  }

  public Simulation hasSimulation() {
    // Returns null when no simulation is stored under the tag; getSimulation is the throwing form.
    return (Simulation) getClientServerObject(_simulationTag);
  }

  public Simulation getSimulation() {
    Simulation sim = hasSimulation();
    if (null == sim) {
      throw new NeoException("Simulation not available when expected.");
    }
    return sim;
  }

  public StarCadDocumentManager hasStarCadDocumentManager() {
    return (StarCadDocumentManager) getClientServerObject(_managerTag);
  }

  public StarCadDocumentManager getStarCadDocumentManager() {
    StarCadDocumentManager manager = hasStarCadDocumentManager();
    if (null == manager) {
      throw new NeoException("StarCadDocumentManager not available when expected");
    }
    return manager;
  }

  public StarCadDocumentManager getManager() {
    // Alias of getStarCadDocumentManager: it reads the stored manager reference, unlike getParent,
    // which goes through the root object.
    return getStarCadDocumentManager();
  }

  public RemoteStarCadSettings hasRemoteStarCadSettings() {
    return (RemoteStarCadSettings) getClientServerObject(_remoteCadSettingsTag);
  }

  public RemoteStarCadSettings getRemoteStarCadSettings() {
    RemoteStarCadSettings rss = hasRemoteStarCadSettings();
    if (null == rss) {
      throw new NeoException("RemoteStarCadSettings not available when expected.");
    }
    return rss;
  }


  public RemoteCcmpProxySettings hasRemoteCcmpProxySettings() {
    return (RemoteCcmpProxySettings) getClientServerObject(_remoteCcmpProxySettingsTag);
  }

  public RemoteCcmpProxySettings getRemoteCcmpProxySettings() {
    RemoteCcmpProxySettings proxySettings = hasRemoteCcmpProxySettings();
    if (null == proxySettings) {
      throw new NeoException("RemoteCcmpProxySettings not available when expected.");
    }
    return proxySettings;
  }

  // The name of the CAD file to get model from
  @StarBeanProperty(display = "CAD file", hint = "CAD file for GDT Update")
  public String getModelName() {
    // Also serves as the presentation name, which asJournal uses to find this document, so
    // changing the model name changes how journals locate it.
    return getString(_modelNameTag);
  }

  public void setModelName(String name) {
    set(_modelNameTag, name);
  }

  // The directory of the CAD file
  @StarBeanProperty(display = "CAD File Location", hint = "CAD File Location", hidden = false)
  public String getCadFileDir() {
    // The directory is held by the remote CAD settings, not by this document, so both getter and
    // setter throw when those settings are absent.
    return getRemoteStarCadSettings().getCadFileDir();
  }

  public void setCadFileDir(String dir) {
    getRemoteStarCadSettings().setCadFileDir(dir);

    // for journaling
    NeoJournableArgument[] journalArgs = {new NeoStringArg(dir)};
    // Journaled after the value is stored, so replaying the journal sets the same directory.
    methodToJournal("setCadFileDir", journalArgs);
  }


  /**
   * Command form of setCadFileDir that reads the directory from the cadFileDir argument; it writes
   * no journal entry and returns an empty result.
   */
  public NeoProperty SetCadFileDirectory(Simulation simulation, NeoProperty argsIn) {
    String cadFileDir = argsIn.getString("cadFileDir");
    getRemoteStarCadSettings().setCadFileDir(cadFileDir);

    return new NeoProperty();
  }


  // CAD-Client update mode
  @StarBeanProperty(display = "CAD-Client Update Mode", hint = "CAD-Client update mode to get the updated geometry", link = _cadClientUpdateModeTag)
  public StarCadUpdateMode getCadClientUpdateModeEnum() {
    return getRemoteStarCadSettings().getCadClientUpdateModeEnum();
  }

  public void setCadClientUpdateModeEnum(StarCadUpdateMode v) {
    // Notifies change observers, since getChildren shows the remote settings only while the mode
    // is RemoteUpdate, then journals the enum value.
    getRemoteStarCadSettings().setCadClientUpdateMode(v);
    getChangedObservable().notifyObservers();
    // for journaling
    NeoJournableArgument[] journalArgs = {new NeoEnumArg(v)};
    methodToJournal("setCadClientUpdateModeEnum", journalArgs);
  }

  @Deprecated
  public void setCadClientUpdateMode(StarCadUpdateMode v) {
    setCadClientUpdateModeEnum(v);
  }

  @Deprecated
  public int getCadClientUpdateMode() {
    return this.getCadClientUpdateModeEnum().getValue();
  }

  @Deprecated
  public void setCadClientUpdateMode(int v) {
    // Looks up the StarCadUpdateMode element for the integer through SerializableEnum.Utils, then
    // delegates to the enum setter, which also notifies and journals.
    setCadClientUpdateMode((StarCadUpdateMode) SerializableEnum.Utils.getElement(StarCadUpdateMode.class, v));
  }


  @Deprecated
  public StarCadBatchErrors.ErrorCode getUpdateErrorCode() {
    // Deprecated pair reading and writing the same stored integer as getModelUpdateErrorCode and
    // setModelUpdateErrorCode, converted through StarCadBatchErrors numbers instead of the enum
    // value.
    int errorNum = getInt(_updateErrorCodeTag);
    return StarCadBatchErrors.getSingleton().getErrorCode(errorNum);
  }

  @Deprecated
  public void setUpdateErrorCode(StarCadBatchErrors.ErrorCode errCode) {
    int errorNum = StarCadBatchErrors.getSingleton().getErrorNumber(errCode);
    setSilently(_updateErrorCodeTag, errorNum);
  }

  public StarCadBatchErrorCode getModelUpdateErrorCode() {
    int errorNum = getInt(_updateErrorCodeTag);
    // Uses the stored integer directly as an index into the enum constants.
    return StarCadBatchErrorCode.values()[errorNum];
  }

  public void setModelUpdateErrorCode(StarCadBatchErrorCode errCode) {
    int errorNum = errCode.getValue();
    // Uses setSilently, the same call setUpdateFailed makes before notifying the update-status
    // observable itself.
    setSilently(_updateErrorCodeTag, errorNum);
  }

  public void setMname(String name) {
    setModelName(name);
  }

  public String getModelFullPath() {
    // Joins the simulation's session directory and the model name with the platform separator,
    // e.g. session directory /work and model part.prt give /work/part.prt on a Unix-like system;
    // throws if no simulation is stored.
    return getSimulation().getSessionDir() + File.separator + getModelName();
  }

  public boolean getConnected() {
    return getBoolean(_connectedTag);
  }

  public void setConnected(boolean isConnected) {
    set(_connectedTag, isConnected);
  }

  public String getGuid() {
    return getString(_guidTag);
  }

  public String getDocumentId() {
    // This GUID is the documentId that requestGeometryUpdate sends to the CAD client.
    return getGuid();
  }

  public StarCadGeometryTransferSettings getStarCadGeometryTransferSettings() {
    return (StarCadGeometryTransferSettings) getClientServerObject(_geometryTransferSettingsTag);
  }

  public StarCadPartManager getStarCadParts() {
    return (StarCadPartManager) getClientServerObject(_partsTag);
  }

  public StarCadDesignParameterManager getStarCadDesignParameters() {
    return (StarCadDesignParameterManager) getClientServerObject(_designParametersTag);
  }

  public StarCadDesignReportManager hasStarCadDesignReports() {
    return (StarCadDesignReportManager) getClientServerObject(_designReportsTag);
  }

  public StarCadFunctionProviderManager getReportFunctionProviderManager() {
    return (StarCadFunctionProviderManager) getClientServerObject(REPORT_FUNCTION_PROVIDER_MANAGER_TAG);
  }

  public StarCadContinuumManager getStarCadContinua() {
    return (StarCadContinuumManager) getClientServerObject(_continuaTag);
  }

  public StarCadRegionManager getStarCadRegions() {
    return (StarCadRegionManager) getClientServerObject(_regionsTag);
  }

  public StarCadMeshPipelineManager getStarCadMeshPipelines() {
    return (StarCadMeshPipelineManager) getClientServerObject(_pipelinesTag);
  }

  public StarCadReferenceGeometryManager getStarCadReferenceGeometries() {
    return (StarCadReferenceGeometryManager) getClientServerObject(_referenceGeometriesTag);
  }

  public StarCadSolutionSettings getStarCadSolutionSettings() {
    return (StarCadSolutionSettings) getClientServerObject(_solutionSettingsTag);
  }

  public String getAdditionalInputFile() {
    return getString(_additionalJavaInputFileTag);
  }

  public double getBoxDiagonal() {
    return getDouble(_boxDiagonalTag);
  }

  public String getCadPackage() {
    return getString(_cadPackageTag);
  }

  public String getCadVersion() {
    return getString(_cadVersionTag);
  }

  public boolean isEmpty() {
    // Reports non-empty in every case, whatever children exist.
    return false;
  }

  @Override
  public Collection<Object> getChildren() {
    // Starts from the inherited children and inserts extras at the front in a fixed order: remote
    // settings (only in RemoteUpdate mode), design parameters, then design reports, each only when
    // present. index advances per insertion, so with all three present they take positions 0, 1
    // and 2.
    Vector<Object> keys = new Vector<>(super.getChildren());
    int index = 0;
    // The has-check comes first because getCadClientUpdateMode goes through
    // getRemoteStarCadSettings, which throws when the settings are absent.
    if (hasRemoteStarCadSettings() != null && getCadClientUpdateMode() == RemoteUpdate) {
      keys.add(index++, getRemoteStarCadSettings());
    }

    if (getStarCadDesignParameters() != null) {
      keys.add(index++, getStarCadDesignParameters());
    }
    if (hasStarCadDesignReports() != null) {
      keys.add(index++, hasStarCadDesignReports());
    }
    return keys;
  }

  public String asJournal() {
    // Journal expression that finds this document through the manager by presentation name, i.e.
    // the model name, encoded with StringHelper to fit inside the quoted string.
    return "getActiveSimulation().get(StarCadDocumentManager.class).getDocument(\"" +
      StringHelper.encode(getPresentationName()) + "\")";
  }

  @Override
  public String journalChild(ClientServerObject child) {
    // Design parameters and reports are matched by class, the remote and proxy settings by
    // identity. A child that reaches the settings branches needs both settings objects to exist,
    // since their get-accessors throw when absent.
    if (getStarCadDesignParameters() != null && child.getClass() == getStarCadDesignParameters().getClass()) {
      return asJournalSymbol() + ".getStarCadDesignParameters()";
    } else if (hasStarCadDesignReports() != null && child.getClass() == hasStarCadDesignReports().getClass()) {
      return asJournalSymbol() + ".hasStarCadDesignReports()";
    } else if (child == getRemoteStarCadSettings()) {
      return asJournalSymbol() + ".getRemoteStarCadSettings()";
    } else if (child == getRemoteCcmpProxySettings()) {
      return asJournalSymbol() + ".getRemoteCcmpProxySettings()";
    } else if (hasStarCadDesignReports() != null && child == hasStarCadDesignReports()) {
      return asJournalSymbol() + ".hasStarCadDesignReports()";
    } else {
      return super.journalChild(child);
    }
  }

  public NeoProperty SaveSimFile(Simulation simulation, NeoProperty args) {
    // Saves the whole simulation state to the path passed as simFileName.
    simulation.saveState(args.getString("simFileName"));
    return new NeoProperty();
  }

  public NeoProperty ShowResults(Simulation simulation, NeoProperty args) {
    // Finds or creates the scalar scene, binds its displayers to the volume mesh and opens it in
    // all clients.
    Scene scene = ensureScalarScene1(simulation);
    updateScene(simulation, scene);
    openScene(scene);
    return new NeoProperty();
  }

  /**
   * Picks the colouring function: absolute total pressure when an active fluid region exists and
   * the function is defined, otherwise temperature when a continuum solves it and it is defined.
   * If neither applies, the displayer keeps its current function.
   */
  private void setSceneFieldFunction(Simulation simulation, Scene scene) {
    ScalarDisplayer scalarDisplayer = (ScalarDisplayer) scene.getDisplayerManager().getDisplayer("Scalar 1");

    scalarDisplayer.initialize();
    PrimitiveFieldFunction primitiveFieldFunction = null;
    Vector<StarCadContinuum> scContinua = getStarCadContinua().getObjectsOf(StarCadContinuum.class);
    FieldFunctionManager ffManager = simulation.getFieldFunctionManager();
    if (hasActiveFluidRegion(scContinua) && ffManager.hasFunction("AbsoluteTotalPressure")) {
      primitiveFieldFunction = (PrimitiveFieldFunction) simulation.getFieldFunctionManager().getFunction("AbsoluteTotalPressure");
    }
    if (primitiveFieldFunction == null && hasSolveTemperature(scContinua) && ffManager.hasFunction("Temperature")) {
      primitiveFieldFunction = (PrimitiveFieldFunction) simulation.getFieldFunctionManager().getFunction("Temperature");
    }
    if (primitiveFieldFunction != null)
      scalarDisplayer.getScalarDisplayQuantity().setFieldFunction(primitiveFieldFunction);
  }

  private Scene waitForScene(Simulation simulation, String name) {
    // Polls up to 100 times with 100 ms pauses, about 10 seconds in all, since the scene may not
    // be findable by name right after createScalarScene returns; yields null if it never appears.
    int maxWait = 100;
    Scene scene = simulation.getSceneManager().getSceneByName(name);
    while ((scene == null) && (maxWait > 0)) {
      _printer.print("Waiting for scene creation... " + maxWait);
      Sleep(100);
      scene = simulation.getSceneManager().getSceneByName(name);
      maxWait--;
    }
    return scene;
  }

  private Scene ensureScalarScene1(Simulation simulation) {
    // The lookup name is the base name given to createScalarScene plus the suffix 1. Only a newly
    // created scene is initialised and given a field function; an existing one is returned
    // unchanged.
    Scene scene = simulation.getSceneManager().getSceneByName("Scalar Scene 1");
    if (scene == null) {
      simulation.getSceneManager().createScalarScene("Scalar Scene", "Outline", "Scalar");
      scene = waitForScene(simulation, "Scalar Scene 1");
      if (scene != null) {
        scene.initializeAndWait();
        setSceneFieldFunction(simulation, scene);
      }
    }
    return scene;
  }

  private void updateScene(Simulation simulation, Scene scene) {
    // Initialises the creator, outline, scalar and highlight displayers, binds outline and scalar
    // to the representation named Volume Mesh, then adds every boundary of every region to the
    // scalar displayer's parts.
    PartDisplayer creatorDisplayer = scene.getCreatorDisplayer();
    creatorDisplayer.initialize();
    PartDisplayer outlineDisplayer = (PartDisplayer) scene.getDisplayerManager().getDisplayer("Outline 1");
    outlineDisplayer.initialize();
    ScalarDisplayer scalarDisplayer = (ScalarDisplayer) scene.getDisplayerManager().getDisplayer("Scalar 1");
    scalarDisplayer.initialize();
    PartDisplayer highlightDisplayer = scene.getHighlightDisplayer();
    highlightDisplayer.initialize();
    FvRepresentation fvRepresentation = (FvRepresentation) simulation.getRepresentationManager().getObject("Volume Mesh");
    outlineDisplayer.setRepresentation(fvRepresentation);
    scalarDisplayer.setRepresentation(fvRepresentation);
    Vector<Region> ccmpRegions = simulation.getRegionManager().getObjectsOf(Region.class);
    for (Region ccmpRegion : ccmpRegions) {
      Vector<Boundary> ccmpBoundaries = ccmpRegion.getBoundaryManager().getObjectsOf(Boundary.class);
      for (Boundary ccmpBoundary : ccmpBoundaries) {
        scalarDisplayer.getParts().add(ccmpBoundary);
      }
    }
  }

  private void openScene(Scene scene) {
    scene.openAllClients();
  }

  private void openResiduals(Simulation simulation) {
    _printer.print("Opening ResidualsPlot");
    // Does nothing when the solver manager has no residual plot.
    MonitorPlot rp = simulation.getSolverManager().getResidualPlot();
    if (rp != null)
      rp.openAllClients();
  }

  public NeoProperty SetupPhysicsContinuumForMeshing(Simulation simulation, NeoProperty args) {
    // Lets each continuum prepare its simulation continuum for meshing; no solver settings are
    // touched here.
    Vector<StarCadContinuum> scContinua = getStarCadContinua().getObjectsOf(StarCadContinuum.class);
    for (StarCadContinuum scContinuum : scContinua) {
      scContinuum.setupCcmpContinuumForMeshing(simulation);
    }
    return new NeoProperty();
  }

  private void deleteMonitorIterationStoppingCriterion(Simulation simulation, String name) {
    SolverStoppingCriterionManager manager = simulation.getSolverStoppingCriterionManager();
    // Criteria are found by monitor name plus the suffix " Criterion", e.g. Tke looks up "Tke
    // Criterion"; a missing criterion is ignored.
    SolverStoppingCriterion criterion = manager.hasSolverStoppingCriterion(name + " Criterion");
    if (criterion != null)
      simulation.getSolverStoppingCriterionManager().deleteSolverStoppingCriterion(criterion);
  }

  private void setMonitorIterationStoppingCriterion(Simulation simulation, String name, Double minLimit) {
    SolverStoppingCriterionManager manager = simulation.getSolverStoppingCriterionManager();
    MonitorIterationStoppingCriterion monitorIterationStoppingCriterion = null;
    // Reuses an existing criterion or creates one from the residual monitor of that name; when
    // neither exists the method returns without change. The limit is then set to minLimit and
    // logical option 0 is selected.
    SolverStoppingCriterion criterion = manager.hasSolverStoppingCriterion(name + " Criterion");
    if (criterion == null) {
      if (simulation.getMonitorManager().hasObject(name) == null)
        return;
      ResidualMonitor residualMonitor = (ResidualMonitor) simulation.getMonitorManager().getMonitor(name);
      monitorIterationStoppingCriterion = residualMonitor.createIterationStoppingCriterion();
    } else
      monitorIterationStoppingCriterion = (MonitorIterationStoppingCriterion) criterion;
    // The cast needs the criterion to use the minimum-limit type; a criterion of any other type
    // throws ClassCastException here.
    MonitorIterationStoppingCriterionMinLimitType minLimitType = (MonitorIterationStoppingCriterionMinLimitType) monitorIterationStoppingCriterion.getCriterionType();
    minLimitType.getLimit().setValue(minLimit);
    monitorIterationStoppingCriterion.getLogicalOption().setSelected(0);
  }

  private boolean hasActiveFluidRegion(Vector<StarCadContinuum> scContinua) {
    // One continuum with fluid material and an active region holding a part is enough to count.
    for (StarCadContinuum scContinuum : scContinua)
      if (scContinuum.getIsFluidMaterial() && scContinuum.hasActiveRegionWithPart())
        return true;
    return false;
  }

  private boolean hasSolveTemperature(Vector<StarCadContinuum> scContinua) {
    for (StarCadContinuum scContinuum : scContinua)
      if (scContinuum.getSolveTemperature())
        return true;
    return false;
  }

  private boolean hasTurbulent(Vector<StarCadContinuum> scContinua) {
    for (StarCadContinuum scContinuum : scContinua)
      if (scContinuum.getIsTurbulent())
        return true;
    return false;
  }

  private void _setupSolver(Simulation simulation) {
    // Disables all physics models first so each continuum starts from a clean state, then lets
    // every continuum set up its physics. When none reports regions it stops before any solver is
    // touched. Otherwise it sets the step limit, then adds or removes residual criteria to match
    // the physics, and ends by copying boundary names.
    clearPhysicsModels(simulation);
    Vector<StarCadContinuum> scContinua = getStarCadContinua().getObjectsOf(StarCadContinuum.class);
    StarCadSolutionSettings scSettings = getStarCadSolutionSettings();
    boolean haveRegions = false;
    for (StarCadContinuum scContinuum : scContinua) {
      // The compound |= still calls setupCcmpContinuum for every continuum after one returns true,
      // so all continua are set up.
      haveRegions |= scContinuum.setupCcmpContinuum(simulation, scSettings);
    }
    if (!haveRegions)
      return;
    // set max iterations
    StepStoppingCriterion stepStoppingCriterion = (StepStoppingCriterion) simulation.getSolverStoppingCriterionManager().getSolverStoppingCriterion("Maximum Steps");
    stepStoppingCriterion.setMaximumNumberSteps(scSettings.getMaxIterataions());
    // set monitors convergence levels
    Double convergenceLevel = scSettings.getConvergenceLevel().getValue();
    // set momentum and turbulence stopping criterion
    if (hasActiveFluidRegion(scContinua)) {
      setMonitorIterationStoppingCriterion(simulation, "Continuity", convergenceLevel);
      setMonitorIterationStoppingCriterion(simulation, "X-momentum", convergenceLevel);
      setMonitorIterationStoppingCriterion(simulation, "Y-momentum", convergenceLevel);
      setMonitorIterationStoppingCriterion(simulation, "Z-momentum", convergenceLevel);
      if (hasTurbulent(scContinua)) {
        setMonitorIterationStoppingCriterion(simulation, "Tke", convergenceLevel);
        setMonitorIterationStoppingCriterion(simulation, "Tdr", convergenceLevel);
      } else {
        deleteMonitorIterationStoppingCriterion(simulation, "Tke");
        deleteMonitorIterationStoppingCriterion(simulation, "Tdr");
      }
      // The segregated flow solver is looked up only in the fluid branch; its velocity and
      // pressure under-relaxation factors come from the solution settings.
      SegregatedFlowSolver segregatedFlowSolver = (SegregatedFlowSolver) simulation.getSolverManager().getSolver(SegregatedFlowSolver.class);
      VelocitySolver velocitySolver = segregatedFlowSolver.getVelocitySolver();
      velocitySolver.setUrf(scSettings.getRelaxMomentum().getValue());
      PressureSolver pressureSolver = segregatedFlowSolver.getPressureSolver();
      pressureSolver.setUrf(scSettings.getRelaxPressure().getValue());
    } else {
      deleteMonitorIterationStoppingCriterion(simulation, "Continuity");
      deleteMonitorIterationStoppingCriterion(simulation, "X-momentum");
      deleteMonitorIterationStoppingCriterion(simulation, "Y-momentum");
      deleteMonitorIterationStoppingCriterion(simulation, "Z-momentum");
      deleteMonitorIterationStoppingCriterion(simulation, "Tke");
      deleteMonitorIterationStoppingCriterion(simulation, "Tdr");
    }
    // set temperature stopping criterion
    if (hasSolveTemperature(scContinua))
      setMonitorIterationStoppingCriterion(simulation, "Energy", convergenceLevel);
    else
      deleteMonitorIterationStoppingCriterion(simulation, "Energy");
    // set object presentation names
    setNames();
  }

  public NeoProperty TransferReferenceGeometry(Simulation simulation, NeoProperty args) {
    // Makes sure each stored reference geometry exists in the simulation, created under the
    // Laboratory coordinate system's local manager.
    LabCoordinateSystem labCoordinateSystem = (LabCoordinateSystem) simulation.getCoordinateSystemManager().getObject("Laboratory");
    LocalCoordinateSystemManager localManager = labCoordinateSystem.getLocalCoordinateSystemManager();
    Vector<StarCadReferenceGeometry> scRefGeoms = getStarCadReferenceGeometries().getObjectsOf(StarCadReferenceGeometry.class);
    for (StarCadReferenceGeometry scRefGeom : scRefGeoms)
      scRefGeom.ensureCcmpReferenceGeometry(simulation, localManager);
    return new NeoProperty();
  }

  private void clearPhysicsModels(Simulation simulation) {
    Vector<StarCadContinuum> scContinua = getStarCadContinua().getObjectsOf(StarCadContinuum.class);
    for (StarCadContinuum scContinuum : scContinua) {
      scContinuum.disableAllPhysicsModels(simulation);
    }
  }

  public NeoProperty SetupSolver(Simulation simulation, NeoProperty args) {
    // After solver setup, plays an extra macro when a path is stored; getAdditionalInputFile must
    // return non-null for the isEmpty check. A path that exists is used as given, otherwise it is
    // resolved under the simDir argument.
    _setupSolver(simulation);
    String javaFile = getAdditionalInputFile();
    if (!javaFile.isEmpty()) {
      String simDir = args.getString("simDir");
      String macroFile = resolvePath(javaFile, simDir);
      _printer.print("------ Playing macro file: " + macroFile);
      new StarScript(simulation, new File(macroFile)).play();
      _printer.print("------ Done Playing macro file: " + macroFile);
    }
    return new NeoProperty();
  }

  // uses the path as is if it exists, otherwise resolves it against the simulation directory
  private String resolvePath(String path, String simDir) {
    File file = new File(path);
    if (file.exists()) {
      return path;
    }
    // E.g. macro.java absent from the working directory with simDir /runs/a resolves to the
    // absolute path /runs/a/macro.java, whether or not that file exists.
    return new File(new File(simDir), path).getAbsolutePath();
  }

  /**
   * Runs the simulation iterator on its own thread; the finally block sends the
   * SolveCompleteHandler notification with an empty result even when the run throws.
   */
  private class SolveRunner implements Runnable {
    private Simulation _sim = null;

    SolveRunner(Simulation sim) {
      _sim = sim;
    }

    @Override
    public void run() {
      NeoProperty result = new NeoProperty();
      try {
        _sim.getSimulationIterator().run(true);
      } finally {
        StarCad2.notifyCommandComplete(result, "SolveCompleteHandler");
      }
    }
  }

  public NeoProperty AbortSolver(Simulation simulation, NeoProperty args) {
    _printer.print("Aborting Solving");
    // Once the iterator's run returns, the SolveRunner's finally block sends the completion
    // notice.
    simulation.getSimulationIterator().stop();
    return new NeoProperty();
  }

  public NeoProperty RunSolver(Simulation simulation, NeoProperty args) {
    // Opens the residual plot, then starts the solve on a new thread and returns at once;
    // completion is reported through StarCad2.notifyCommandComplete, not through this return
    // value.
    openResiduals(simulation);
    SolveRunner runner = new SolveRunner(simulation);
    new Thread(runner).start();
    return new NeoProperty();
  }

  public NeoProperty OpenResultScene(Simulation simulation, NeoProperty args) {
    Scene scene = ensureScalarScene1(simulation);
    if (scene != null) {
      updateScene(simulation, scene);
      openScene(scene);
    }
    return new NeoProperty();
  }

  public NeoProperty runSolverMoreIterations(Simulation simulation, NeoProperty args) {
    int currentIteration = simulation.getSimulationIterator().getCurrentIteration();
    int limit = getStarCadSolutionSettings().getMaxIterataions();
    StepStoppingCriterion stepStoppingCriterion = (StepStoppingCriterion) simulation.getSolverStoppingCriterionManager().getSolverStoppingCriterion("Maximum Steps");
    // The limit becomes current iteration plus the configured maximum, e.g. at iteration 200 with
    // a maximum of 500 it becomes 700, allowing 500 more steps before the solver thread starts.
    int newMaxNumber = currentIteration + limit;
    stepStoppingCriterion.setMaximumNumberSteps(newMaxNumber);
    RunSolver(simulation, args);
    return new NeoProperty();
  }

  public NeoProperty clearSolution(Simulation simulation, NeoProperty args) {
    Solution solution = simulation.getSolution();
    solution.clearSolution();
    return new NeoProperty();
  }

  public NeoProperty clearGeneratedMeshes(Simulation simulation, NeoProperty args) {
    MeshPipelineController meshPipelineController = (MeshPipelineController) simulation.get(MeshPipelineController.class);
    meshPipelineController.clearGeneratedMeshes();
    return new NeoProperty();
  }

  public NeoProperty exportSurfaceMesh(Simulation simulation, NeoProperty args) {
    // Exports the representation named Remeshed Surface to the path given as dbsFileName.
    SurfaceRep surfaceRep = (SurfaceRep) simulation.getRepresentationManager().getObject("Remeshed Surface");
    String dbsFileName = args.getString("dbsFileName");
    surfaceRep.exportDbsSurface(dbsFileName, 1, "Remeshed Surface");
    return new NeoProperty();
  }

  public NeoProperty exportVolumeMesh(Simulation simulation, NeoProperty args) {
    String ccmFileName = args.getString("ccmFileName");
    // Configures the export with empty scalar and vector lists, overwriting rather than appending
    // and not limited to solution data, then writes to ccmFileName with empty part lists.
    ImportManager importManager = simulation.getImportManager();
    importManager.setExportPath(ccmFileName);
    importManager.setExportScalars(new NeoObjectVector(new Object[0]));
    importManager.setExportVectors(new NeoObjectVector(new Object[0]));
    importManager.setExportOptionAppendToFile(false);
    importManager.setExportOptionSolutionOnly(false);
    importManager.export(ccmFileName, new NeoObjectVector(new Object[0]), new NeoObjectVector(new Object[0]));
    return new NeoProperty();
  }

  public StarCadFace hasFaceForStarCadId(int starCadIdIn) {
    // Returns the first face whose id matches, searching parts in order, or null;
    // getFaceForStarCadId is the throwing form.
    for (StarCadPart part : getStarCadParts().getObjects()) {
      StarCadFace face = part.hasFaceForStarCadId(starCadIdIn);
      if (face != null) {
        return face;
      }
    }
    return null;
  }

  public StarCadObject hasPartOrFaceForStarCadId(int starCadId) {
    // Checks each part's own id, then that part's faces, before moving to the next part, so a face
    // of an earlier part wins over a later part with the same id. Returns null when nothing
    // matches.
    for (StarCadPart part : getStarCadParts().getObjects()) {
      if (part.getStarCadId() == starCadId) {
        return part;
      }
      for (StarCadBody body : part.getStarCadBodies().getObjects()) {
        for (StarCadFace face : body.getStarCadFaces().getObjects()) {
          if (face.getStarCadId() == starCadId) {
            return face;
          }
        }
      }
    }
    return null;
  }

  public StarCadPart hasPartForStarCadId(int starCadId) {
    // Same search order as hasPartOrFaceForStarCadId, but a face match yields the face's owning
    // part.
    for (StarCadPart part : getStarCadParts().getObjects()) {
      if (part.getStarCadId() == starCadId) {
        return part;
      }
      for (StarCadBody body : part.getStarCadBodies().getObjects()) {
        for (StarCadFace face : body.getStarCadFaces().getObjects()) {
          if (face.getStarCadId() == starCadId) {
            return face.getStarCadPart();
          }
        }
      }
    }
    return null;
  }

  public StarCadPart getPartForStarCadId(int starCadId) {
    StarCadPart scPart = hasPartForStarCadId(starCadId);
    if (scPart == null) {
      throw new NeoException("No part found for starCadId " + starCadId);
    }
    return scPart;
  }

  public StarCadMeshPipeline getPipelineForPart(StarCadPart part) {
    // Returns the first pipeline whose part list holds the part and throws when no pipeline does.
    Vector<StarCadMeshPipeline> pipelines = getStarCadMeshPipelines().getObjectsOf(StarCadMeshPipeline.class);
    for (StarCadMeshPipeline pipeline : pipelines) {
      if (pipeline.getStarCadParts().has(part)) {
        return pipeline;
      }
    }
    throw new NeoException("No mesh pipeline found for part: " + part);
  }

  public StarCadFace getFaceForStarCadId(int starCadId) {
    StarCadFace face = hasFaceForStarCadId(starCadId);
    if (face != null)
      return face;
    throw new NeoException("No face found for starCadId " + starCadId);
  }

  public static void Sleep(int milliseconds) {
    try {
      // An interrupt ends the sleep early and the exception is discarded, so a caller such as
      // waitForScene simply goes on polling.
      Thread.sleep(milliseconds);
    } catch (InterruptedException ex) {
    }
  }

  public NeoProperty hasSolution(Simulation simulation, NeoProperty args) {
    boolean isSolutionRun = false;
    // A solution counts as run once either the iteration count or the time level is above zero.
    if ((simulation.getSimulationIterator().getCurrentIteration() > 0) || (simulation.getSimulationIterator().getCurrentTimeLevel() > 0)) {
      isSolutionRun = true;
    }
    NeoProperty result = new NeoProperty();
    result.put("isSolutionRun", isSolutionRun);
    return result;
  }

  public NeoProperty hasSurfaceMesh(Simulation simulation, NeoProperty args) {
    RepresentationManager repManager = simulation.getRepresentationManager();
    // True when a Remeshed Surface representation exists; otherwise true when any part
    // representation has more than one child, the loop stopping at the first such one.
    Representation rep = repManager.getSurfaceRep("Remeshed Surface");
    boolean hasMesh = false;
    if (rep == null) {
      for (Representation repObj : repManager.getObjects()) {
        if (repObj instanceof PartRepresentation) {
          PartRepresentation partRep = (PartRepresentation) repObj;
          hasMesh = partRep.getChildren().size() > 1;
          if (hasMesh) {
            break;
          }
        }
      }
    } else {
      hasMesh = true;
    }
    NeoProperty result = new NeoProperty();
    result.put("hasSurfaceMesh", hasMesh);
    return result;
  }

  public NeoProperty hasVolumeMesh(Simulation simulation, NeoProperty args) {
    RepresentationManager repManager = simulation.getRepresentationManager();
    Representation rep = repManager.getDefaultFvRepresentation();
    // True exactly when a default finite-volume representation exists.
    boolean hasMesh = rep != null;
    NeoProperty result = new NeoProperty();
    result.put("hasVolumeMesh", hasMesh);
    return result;
  }

  private void addAverageReport(StarCadRegion region, String repName, Class repType, boolean ignorenoflow) {
    // Builds one averaged report whose function list follows the region's physics: velocity and
    // pressure quantities for fluids, turbulence ones for turbulent continua, density with
    // constant density, passive scalar when solved. Energy sources add temperature, plus heat and
    // total temperature for fluids. ignorenoflow is handed to the report.
    CETReport avrep = new CETReport(repName, repType, 1);
    if (region.getStarCadContinuum().getIsFluidMaterial()) {
      avrep.addFunction("VelocityMagnitude");
      avrep.addFunction("Velocity_0");
      avrep.addFunction("Velocity_1");
      avrep.addFunction("Velocity_2");
      avrep.addFunction("Pressure");
      avrep.addFunction("TotalPressure");
      avrep.addFunction("PressureCoefficient");
      avrep.addFunction("TotalPressureCoefficient");
      if (region.getStarCadContinuum().getIsTurbulent()) {
        avrep.addFunction("TurbulentKineticEnergy");
        avrep.addFunction("TurbulentDissipationRate");
        avrep.addFunction("TurbulentViscosity");
      }
      if (region.getStarCadContinuum().getUseConstantDensity()) {
        avrep.addFunction("Density");
      }
      if (region.getStarCadContinuum().getSolvePassiveScalar()) {
        avrep.addFunction("PassiveScalar");
      }
    }
    if (region.getIsEnergySource()) {
      avrep.addFunction("Temperature");
      if (region.getStarCadContinuum().getIsFluidMaterial()) {
        avrep.addFunction("BoundaryHeatFlux");
        avrep.addFunction("BoundaryHeatTransfer");
        avrep.addFunction("TotalTemperature");
      }
    }
    avrep.ignoreNoFlow(ignorenoflow);
    region.addReport(avrep);
  }

  public NeoProperty setupEngineeringReport(Simulation simulation, NeoProperty args) {
    // Old output files named from baseName are deleted first, e.g. baseName out gives out.htm and
    // out_caseinfo.htm. The case summary is written and linked, reports are attached to each
    // region not excluded from analysis, and runReports runs them all at the end.
    String basename = args.getString("baseName");
    String toolname = args.getString("toolName");
    // Passed to CETReporterComp as false in every call.
    boolean isGateway = false;
    String htmlfilepath = basename + ".htm";
    String caseinfopath = basename + "_caseinfo.htm";

    File htmlFile = new File(htmlfilepath);
    if (htmlFile.exists())
      htmlFile.delete();

    File caseInfoFile = new File(caseinfopath);
    if (caseInfoFile.exists())
      caseInfoFile.delete();

    CETReporterComp rep = new CETReporterComp(simulation, toolname, isGateway, htmlfilepath);
    SimulationSummaryReporter r = new SimulationSummaryReporter();
    r.report(simulation, caseinfopath);
    rep.addCaseLink(caseinfopath);
    Vector<StarCadRegion> scRegions = getStarCadRegions().getObjectsOf(StarCadRegion.class);
    for (StarCadRegion scRegion : scRegions) {
      // Excluded regions get neither a region entry nor any reports.
      if (scRegion.getExcludeFromAnalysis())
        continue;
      rep.addRegion(scRegion);
      if (scRegion.getStarCadContinuum().getIsFluidMaterial()) {
        // mass flow
        CETReport massFlowData = new CETReport("Mass Flow Data", MassFlowReport.class, 0);
        massFlowData.addFunction("FaceFlux");
        massFlowData.ignoreNoFlow(true);
        scRegion.addReport(massFlowData);
        // mass flux
        CETReport massFluxData = new CETReport("Mass Flux Data", AreaAverageReport.class, 0);
        massFluxData.addFunction("MassFlux");
        massFluxData.ignoreNoFlow(true);
        scRegion.addReport(massFluxData);
      }
      // area averages
      addAverageReport(scRegion, "Area Averaged Boundary Data", AreaAverageReport.class, false);
      // mass flow averages
      if (scRegion.getStarCadContinuum().getIsFluidMaterial()) {
        addAverageReport(scRegion, "Mass Flow Averaged Boundary Data", MassFlowAverageReport.class, true);
        // force
        CETReport forceData = new CETReport("Force Data", ForceReport.class, 2);
        scRegion.addReport(forceData);
        // force coefficient
        CETReport forceCoefficientData = new CETReport("Force Coefficient Data", ForceCoefficientReport.class, 3);
        scRegion.addReport(forceCoefficientData);
      }
      // moment
      Vector<CETReportDefinition> rdv = scRegion.reportDefinitionVector();
      // One moment report per report definition the region already holds, named after that
      // definition.
      for (int index = 0; index < rdv.size(); index++) {
        CETReportDefinition rd = rdv.get(index);
        CETReport momentData = new CETReport(rd.reportName(), MomentReport.class, 4);
        scRegion.addReport(momentData);
      }
      // heat
      if (scRegion.getIsEnergySource()) {
        CETReport ctemp = new CETReport("Boundary Heat Transfer Data", HeatTransferReport.class, 0);
        ctemp.addFunction("BoundaryHeatTransfer");
        scRegion.addReport(ctemp);
      }
    }
    rep.runReports();
    return new NeoProperty();
  }

  public NeoProperty writeBoundaryData(Simulation simulation, NeoProperty args) {
    // For each region it picks the scalar columns (pressure for fluids, temperature for energy
    // sources), extracts each boundary's simulation boundaries into an XYZ table and writes one
    // CSV per boundary. The file name is bounDirName followed directly by the boundary name, so
    // the directory argument needs its own trailing separator.
    String dirname = args.getString("bounDirName");
    XyzInternalTable table = (XyzInternalTable) simulation.getTableManager().createInternal(XyzInternalTable.class);
    FieldFunctionManager ffm = simulation.getFieldFunctionManager();
    Vector scalars = new Vector();
    Vector<StarCadRegion> scRegions = getStarCadRegions().getObjectsOf(StarCadRegion.class);
    for (StarCadRegion scRegion : scRegions) {
      if (scRegion.getStarCadContinuum().getIsFluidMaterial())
        scalars.add(ffm.getFunction("Pressure"));
      if (scRegion.getIsEnergySource())
        scalars.add(ffm.getFunction("Temperature"));
      // scalars
      table.setFieldFunctions(scalars);
      Vector<StarCadBoundary> scBoundaries = scRegion.getStarCadBoundaries().getObjectsOf(StarCadBoundary.class);
      for (StarCadBoundary scBoundary : scBoundaries) {
        String name = scBoundary.getObjectName();
        // make the boundary name usable as a file name
        name = name.replaceAll(" ", "");
        name = name.replaceAll("/", "_");
        System.out.println(name);
        // Boundaries with no simulation boundaries are skipped, so no file is written for them.
        if (scBoundary.getCcmpBoundaries().size() > 0) {
          table.getParts().setObjects(scBoundary.getCcmpBoundaries());
          table.extract();
          // pos counts assigned columns so optional ones follow in order, e.g. a fluid region that
          // is not an energy source gets X at 0, Y at 1, Z at 2 and Pressure at 3.
          int pos = 0;
          ColumnDescriptor xColumn = table.getColumnDescriptor("X");
          xColumn.setPosition(pos);
          pos++;
          ColumnDescriptor yColumn = table.getColumnDescriptor("Y");
          yColumn.setPosition(pos);
          pos++;
          ColumnDescriptor zColumn = table.getColumnDescriptor("Z");
          zColumn.setPosition(pos);
          pos++;
          if (scRegion.getStarCadContinuum().getIsFluidMaterial()) {
            ColumnDescriptor pressureColumn = table.getColumnDescriptor("Pressure");
            pressureColumn.setPosition(pos);
            pos++;
          }
          if (scRegion.getIsEnergySource()) {
            ColumnDescriptor temperatureColumn = table.getColumnDescriptor("Temperature");
            temperatureColumn.setPosition(pos);
            pos++;
          }
          String fname = dirname + name + ".csv";
          table.export(fname, 1);
        }
      }
      // Cleared at the end of each region so one region's functions do not carry into the next
      // region's table.
      scalars.clear();
    }
    return new NeoProperty();
  }

  public NeoProperty RunSurfaceRemesher(Simulation simulation, NeoProperty args) {
    // Adds the surface mode and this document to the caller's args object, then runs MeshApi on a
    // new thread and returns an empty result at once.
    args.put("whatToRun","surface");
    args.put("document", this);
    MeshApi mesh = new MeshApi(this, simulation, args);
    new Thread(mesh).start();
    return new NeoProperty();
  }

  public NeoProperty RunVolumeMesher(Simulation simulation, NeoProperty args) {
    // Same as RunSurfaceRemesher with the volume mode.
    args.put("whatToRun","volume");
    args.put("document", this);
    MeshApi mesh = new MeshApi(this, simulation, args);
    new Thread(mesh).start();
    return new NeoProperty();
  }

  public NeoProperty GetSurfaceMesh(Simulation simulation, NeoProperty args) {
    // Each call builds a new MeshApi rather than reusing the instance handed to a meshing thread,
    // and adds this document to the caller's args before delegating.
    MeshApi mesh = new MeshApi(this, simulation);
    args.put("document", this);
    return mesh.GetSurfaceMesh(simulation, args);
  }

  public NeoProperty GetVolumeMesh(Simulation simulation, NeoProperty args) {
    MeshApi mesh = new MeshApi(this, simulation);
    args.put("document", this);
    return mesh.GetVolumeMesh(simulation, args);
  }

  private void setNames() {
    // Gives every simulation boundary, and each part surface in its group, the presentation name
    // of the StarCad boundary it belongs to. Runs at the end of solver setup and after mesh
    // parameter updates.
    Vector<StarCadRegion> scRegions = getStarCadRegions().getObjectsOf(StarCadRegion.class);
    for (StarCadRegion scRegion : scRegions) {
      Vector<StarCadBoundary> scBoundaries = scRegion.getStarCadBoundaries().getObjectsOf(StarCadBoundary.class);
      for (StarCadBoundary scBoundary : scBoundaries) {
        Vector<Boundary> ccmpBoundaries = scBoundary.getBoundaries();
        for (Boundary ccmpBoundary : ccmpBoundaries) {
          String boundaryName = scBoundary.getObjectName();
          setPresentationName(ccmpBoundary, boundaryName);
          BoundaryPartSurfaceGroup surfaces = ccmpBoundary.getPartSurfaceGroup();
          Vector<PartSurface> nameSurfaces = surfaces.getObjectsOf(PartSurface.class);
          for (PartSurface surface : nameSurfaces) {
            setPresentationName(surface, boundaryName);
          }
        }
      }
    }
  }

  public NeoProperty UpdateMeshParameters(Simulation simulation, NeoProperty args) {
    // Applies the new mesh parameters, then reruns the full solver setup, which already ends with
    // setNames, and calls setNames once more.
    MeshApi mesh = new MeshApi(this, simulation);
    mesh.UpdateMeshParameters(simulation, args);
    _setupSolver(simulation);
    setNames();
    return new NeoProperty();
  }

  public NeoProperty AbortMeshGeneration(Simulation simulation, NeoProperty args) {
    MeshApi mesh = new MeshApi(this, simulation);
    return mesh.AbortMeshGeneration(simulation, args);
  }

  public NeoProperty DidGenerateSurfaceMesh(Simulation simulation, NeoProperty args) {
    MeshApi mesh = new MeshApi(this, simulation);
    return mesh.DidGenerateSurfaceMesh(simulation, args);
  }

  public NeoProperty DidGenerateVolumeMesh(Simulation simulation, NeoProperty args) {
    MeshApi mesh = new MeshApi(this, simulation);
    return mesh.DidGenerateVolumeMesh(simulation, args);
  }

  public NeoProperty openResidualPlot(Simulation simulation, NeoProperty args) {
    openResiduals(simulation);
    return new NeoProperty();
  }

  public NeoProperty FindPartContacts(Simulation simulation, NeoProperty argsIn) {
    // Collects every CAD part of every StarCad part and sends them, with the Tolerance value, to
    // the server command; its result is returned unchanged.
    NeoProperty args = new NeoProperty();
    args.put("Simulation", simulation);
    double tolerance = argsIn.getDouble("Tolerance");
    args.put("Tolerance", tolerance);
    Vector<CadPart> cadParts = new Vector<CadPart>();
    Vector<StarCadPart> scParts = getStarCadParts().getObjectsOf(StarCadPart.class);
    for (StarCadPart scPart : scParts) {
      for (CadPart cadPart : scPart.getCadParts()) {
        cadParts.add(cadPart);
      }
    }
    NeoCommandHelper.addClientServerObjectsTo(args, "cadParts", cadParts);
    _printer.print("StarCadDocument.FindPartContacts.args = " + args);
    NeoProperty result = execute("FindPartContacts", args);
    return result;
  }

  public NeoProperty TessellateParts(Simulation simulation, NeoProperty argsIn) {
    // Like FindPartContacts, but only for the StarCad parts listed under parts, resolved through
    // the simulation's object registry; no tolerance is sent.
    NeoProperty args = new NeoProperty();
    args.put("Simulation", simulation);
    Vector<CadPart> cadParts = new Vector<CadPart>();
    Vector<StarCadPart> scParts = argsIn.getObjectVector("parts", simulation.getObjectRegistry());
    for (StarCadPart scPart : scParts) {
      for (CadPart cadPart : scPart.getCadParts()) {
        cadParts.add(cadPart);
      }
    }
    NeoCommandHelper.addClientServerObjectsTo(args, "cadParts", cadParts);
    NeoProperty result = execute("TessellateParts", args);
    return result;
  }

  public NeoProperty SetGeometryLengthUnitPreference(Simulation simulation, NeoProperty argsIn) {
    // Looks the unit up by name through ScUnitsManager and marks it as preferred.
    String unit = argsIn.getString("unit");
    Units units = ScUnitsManager.getUnits(unit);
    _printer.print("Setting preferred length unit to: " + units.toString());
    units.setPreferred(true);
    return new NeoProperty();
  }

  private Vector<StarCadFace> getStarCadFaces(int patch0, int patch1) {
    // Collects at most one face per id and stops once two are found, in face order rather than
    // argument order. When patch0 equals patch1, the first matching face satisfies both checks and
    // is added twice.
    Vector<StarCadFace> faces = new Vector<StarCadFace>();
    Vector<StarCadFace> allFaces = getStarCadFaces();
    boolean have0 = false;
    boolean have1 = false;
    for (StarCadFace scFace : allFaces) {
      if (!have0 && scFace.getStarCadId() == patch0) {
        have0 = true;
        faces.add(scFace);
      }
      if (!have1 && scFace.getStarCadId() == patch1) {
        have1 = true;
        faces.add(scFace);
      }
      if (faces.size() == 2) {
        break;
      }
    }
    return faces;
  }

  public Vector<StarCadFace> getStarCadFaces() {
    // Flattens the faces of all parts into one vector, keeping part order.
    Vector<StarCadFace> faces = new Vector<StarCadFace>();
    Vector<StarCadPart> scParts = getStarCadParts().getObjectsOf(StarCadPart.class);
    for (StarCadPart scPart : scParts) {
      Vector<StarCadFace> scFaces = scPart.getStarCadFaces();
      for (StarCadFace scFace : scFaces) {
        faces.add(scFace);
      }
    }
    return faces;
  }

  public void requestGeometryUpdate(String command) {
    // Sends the command to the CAD client with this document's id and wait set to true.
    NeoProperty args = new NeoProperty();
    args.put("documentId", getDocumentId());
    args.put("wait", true);
    RpcCaller.cadClientCommandInvoke(command, args);
  }

  public boolean isUpdateFailed() {
    return getBoolean(_updateFailedTag);
  }

  public void setUpdateFailed(boolean isFailed) {
    // Stores the flag through setSilently, then notifies the update-status observable itself so
    // observers see each change of the flag.
    setSilently(_updateFailedTag, isFailed);
    _updateStatusObservable.notifyObservers();
  }

  public void deleteStarCadDesignObject(StarCadDesignObject designObject) {
    // Asks the server command to delete the given design object, passed under the
    // StarCadDesignObject key.
    NeoProperty args = new NeoProperty();
    args.put("StarCadDesignObject", designObject);
    execute("DeleteStarCadDesignObject", args);
  }


}
