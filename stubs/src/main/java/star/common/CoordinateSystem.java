// Stand-in for STAR-CCM+: a coordinate system, which holds the local systems defined in it.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class CoordinateSystem extends SimulationObject {

    public CoordinateSystem(ClientServerObjectKey key) {
        super(key);
    }

    public LocalCoordinateSystemManager getLocalCoordinateSystemManager() {
        return get(LocalCoordinateSystemManager.class);
    }
}
