// Stand-in for STAR-CCM+: PorousRegion.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class PorousRegion extends SimulationObject {

    public PorousRegion(ClientServerObjectKey key) {
        super(key);
    }
}
