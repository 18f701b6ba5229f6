// Stand-in for STAR-CCM+: the segregated energy solver.
package star.segregatedenergy;

import star.base.neo.ClientServerObjectKey;
import star.common.Solver;

public class SegregatedEnergySolver extends Solver {

    public SegregatedEnergySolver(ClientServerObjectKey key) {
        super(key);
    }

    /** Sets the under-relaxation factor of the fluid temperature. */
    public void setFluidUrf(double urf) {
        set("fluidUrf", urf);
    }

    /** Sets the under-relaxation factor of the solid temperature. */
    public void setSolidUrf(double urf) {
        set("solidUrf", urf);
    }
}
