// Stand-in for STAR-CCM+: SolidRegion.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class SolidRegion extends SimulationObject {

    public SolidRegion(ClientServerObjectKey key) {
        super(key);
    }
}
