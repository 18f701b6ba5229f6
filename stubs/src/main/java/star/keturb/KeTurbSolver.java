// Stand-in for STAR-CCM+: the K-Epsilon turbulence solver.
package star.keturb;

import star.base.neo.ClientServerObjectKey;
import star.common.Solver;

public class KeTurbSolver extends Solver {

    public KeTurbSolver(ClientServerObjectKey key) {
        super(key);
    }

    /** Sets the under-relaxation factor. */
    public void setUrf(double urf) {
        set("urf", urf);
    }
}
