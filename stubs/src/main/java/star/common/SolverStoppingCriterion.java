// Stand-in for STAR-CCM+: SolverStoppingCriterion.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class SolverStoppingCriterion extends SimulationObject {

    public SolverStoppingCriterion(ClientServerObjectKey key) {
        super(key);
    }
}
