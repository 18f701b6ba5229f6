// Stand-in for STAR-CCM+: the coordinate systems of a simulation.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class CoordinateSystemManager extends ClientServerObjectManager<CoordinateSystem> {

    public CoordinateSystemManager(ClientServerObjectKey key) {
        super(key);
    }
}
