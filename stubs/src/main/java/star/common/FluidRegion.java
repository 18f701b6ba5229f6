// Stand-in for STAR-CCM+: FluidRegion.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class FluidRegion extends SimulationObject {

    public FluidRegion(ClientServerObjectKey key) {
        super(key);
    }
}
