// Stand-in for STAR-CCM+: the segregated flow solver, with its velocity and pressure solvers.
package star.segregatedflow;

import star.base.neo.ClientServerObjectKey;
import star.common.Solver;

public class SegregatedFlowSolver extends Solver {

    public SegregatedFlowSolver(ClientServerObjectKey key) {
        super(key);
    }

    public VelocitySolver getVelocitySolver() {
        return get(VelocitySolver.class);
    }

    public PressureSolver getPressureSolver() {
        return get(PressureSolver.class);
    }
}
