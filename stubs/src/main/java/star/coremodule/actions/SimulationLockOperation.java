// Stand-in for STAR-CCM+: an operation that runs while it holds the simulation, one at a time.
package star.coremodule.actions;

import star.coremodule.SimulationProcessObject;

public abstract class SimulationLockOperation {

    private final SimulationProcessObject _simulationProcessObject;

    public SimulationLockOperation(SimulationProcessObject simulationProcessObject) {
        _simulationProcessObject = simulationProcessObject;
    }

    protected abstract void performAction();

    /** Runs the operation in the calling thread. */
    public void execute() {
        synchronized (_simulationProcessObject) {
            performAction();
        }
    }
}
