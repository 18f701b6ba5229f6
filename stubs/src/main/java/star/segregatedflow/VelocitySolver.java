// Stand-in for STAR-CCM+: the velocity solver of the segregated flow solver.
package star.segregatedflow;

import star.base.neo.ClientServerObjectKey;
import star.common.SimulationObject;

public class VelocitySolver extends SimulationObject {

    public VelocitySolver(ClientServerObjectKey key) {
        super(key);
    }

    /** Sets the under-relaxation factor. */
    public void setUrf(double urf) {
        set("urf", urf);
    }
}
