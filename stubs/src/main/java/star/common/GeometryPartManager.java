// Stand-in for STAR-CCM+: a holder of geometry parts.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class GeometryPartManager extends ClientServerObjectManager<GeometryPart> {

    public GeometryPartManager(ClientServerObjectKey key) {
        super(key);
    }

    public void remove(GeometryPart part) {
        removeObject(part);
    }
}
