// Stand-in for STAR-CCM+: a mesh operation on its input geometry objects.
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.common.GeometryObjectGroup;
import star.common.SimulationObject;

public class MeshOperation extends SimulationObject {

    public MeshOperation(ClientServerObjectKey key) {
        super(key);
    }

    public GeometryObjectGroup getInputGeometryObjects() {
        return get(GeometryObjectGroup.class);
    }
}
