// Stand-in for STAR-CCM+: the monitor of a residual.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class ResidualMonitor extends SimulationObject {

    public ResidualMonitor(ClientServerObjectKey key) {
        super(key);
    }

    /** Creates the stopping criterion "<monitor> Criterion" on this monitor. */
    public MonitorIterationStoppingCriterion createIterationStoppingCriterion() {
        SolverStoppingCriterionManager manager = Simulation.getInstance(this).getSolverStoppingCriterionManager();
        MonitorIterationStoppingCriterion criterion = manager.createSolverStoppingCriterion(MonitorIterationStoppingCriterion.class, getPresentationName() + " Criterion");
        criterion.set("monitor", this);
        return criterion;
    }
}
