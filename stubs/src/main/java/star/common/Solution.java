// Stand-in for STAR-CCM+: the solution of the simulation.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class Solution extends SimulationObject {

    private static final String _physicalTimeTag = "physicalTime";

    public Solution(ClientServerObjectKey key) {
        super(key);
    }

    public void clearSolution() {
        Simulation.getInstance(this).getSimulationIterator().clear();
        set(_physicalTimeTag, 0.0);
    }

    /** The solver is not rebuilt: there are no fields to initialize. */
    public void initializeSolution() {
    }

    public double getPhysicalTime() {
        return getDouble(_physicalTimeTag);
    }
}
