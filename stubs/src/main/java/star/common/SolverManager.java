// Stand-in for STAR-CCM+: the solvers of a simulation.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class SolverManager extends ClientServerObjectManager<Solver> {

    private static final String _residualPlotTag = "residualPlot";

    public SolverManager(ClientServerObjectKey key) {
        super(key);
    }

    /** The solver of that type, created on the first call. */
    public <T extends Solver> T getSolver(Class<T> type) {
        return getOrCreateObject(type);
    }

    public MonitorPlot getResidualPlot() {
        if (getClientServerObject(_residualPlotTag) == null) {
            getOrCreate(_residualPlotTag, MonitorPlot.class).setPresentationName("Residuals");
        }
        return getOrCreate(_residualPlotTag, MonitorPlot.class);
    }
}
