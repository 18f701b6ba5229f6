// Stand-in for STAR-CCM+: the simulation, root of all its objects. It is read from the
// stand-in's simulation file and written back by saveState.
package star.common;

import java.io.File;
import java.util.Collection;
import java.util.TreeSet;
import java.util.Vector;

import standin.SimFile;
import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.base.report.ReportManager;
import star.coremodule.ApplicationManager;
import star.vis.SceneManager;

public class Simulation extends RootObject {

    private String _sessionPath = "";

    public Simulation(ClientServerObjectKey key) {
        super(key);
    }

    public static Simulation getInstance(ClientServerObject object) {
        return (Simulation) ApplicationManager.getSingleton().getRootObject(object);
    }

    /** Stand-in machinery: the file the simulation was read from or saved to. */
    public void setSessionPath(String path) {
        _sessionPath = new File(path).getAbsolutePath();
    }

    public String getSessionPath() {
        return _sessionPath;
    }

    public String getSessionDir() {
        return new File(_sessionPath).getParent();
    }

    public String getStarVersion() {
        // A fixed string in this stub, whereas STAR-CCM+ reports the version of the program that
        // is running.
        return "STAR-CCM+ stand-in";
    }

    public void saveState(String path) {
        SimFile.write(this, path);
        setSessionPath(path);
    }

    public void loadStarCad() {
    }

    public void loadBrep() {
    }

    public void loadMeshing() {
    }

    /** The sub-objects the simulation holds (its managers). */
    public Collection<Object> getChildren() {
        Vector<Object> children = new Vector<>();
        for (String tag : new TreeSet<>(getStoredValues().getKeys())) {
            ClientServerObject child = getClientServerObject(tag);
            if (child != null && child.getParent() == this) {
                children.add(child);
            }
        }
        return children;
    }

    public ContinuumManager getContinuumManager() {
        return get(ContinuumManager.class);
    }

    public CoordinateSystemManager getCoordinateSystemManager() {
        return get(CoordinateSystemManager.class);
    }

    public FieldFunctionManager getFieldFunctionManager() {
        return get(FieldFunctionManager.class);
    }

    public ImportManager getImportManager() {
        return get(ImportManager.class);
    }

    public InterfaceManager getInterfaceManager() {
        return get(InterfaceManager.class);
    }

    public MeshManager getMeshManager() {
        return get(MeshManager.class);
    }

    public MonitorManager getMonitorManager() {
        return get(MonitorManager.class);
    }

    public RegionManager getRegionManager() {
        return get(RegionManager.class);
    }

    public ReportManager getReportManager() {
        return get(ReportManager.class);
    }

    public RepresentationManager getRepresentationManager() {
        return get(RepresentationManager.class);
    }

    public SceneManager getSceneManager() {
        return get(SceneManager.class);
    }

    public SimulationIterator getSimulationIterator() {
        return get(SimulationIterator.class);
    }

    public Solution getSolution() {
        return get(Solution.class);
    }

    public SolverManager getSolverManager() {
        return get(SolverManager.class);
    }

    public SolverStoppingCriterionManager getSolverStoppingCriterionManager() {
        return get(SolverStoppingCriterionManager.class);
    }

    public TableManager getTableManager() {
        return get(TableManager.class);
    }

    public UnitsManager getUnitsManager() {
        return get(UnitsManager.class);
    }
}
