// Stand-in for STAR-CCM+: GeometryObject.
package star.common;

import star.base.neo.ClientServerObjectKey;

public class GeometryObject extends SimulationObject {

    public GeometryObject(ClientServerObjectKey key) {
        super(key);
    }
}
