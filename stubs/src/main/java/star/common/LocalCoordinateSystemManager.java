// Stand-in for STAR-CCM+: the local coordinate systems defined in a coordinate system.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class LocalCoordinateSystemManager extends ClientServerObjectManager<CoordinateSystem> {

    public LocalCoordinateSystemManager(ClientServerObjectKey key) {
        super(key);
    }

    public CoordinateSystem createLocalCoordinateSystem(Class<? extends CoordinateSystem> type, String name) {
        return createObject(type, name);
    }

    public void remove(CoordinateSystem coordinateSystem) {
        removeObject(coordinateSystem);
    }
}
