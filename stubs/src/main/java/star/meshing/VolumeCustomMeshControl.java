// Stand-in for STAR-CCM+: a custom mesh control on the volume of its (shape) parts.
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.common.GeometryObjectGroup;
import star.common.SimulationObject;

public class VolumeCustomMeshControl extends SimulationObject {

    public VolumeCustomMeshControl(ClientServerObjectKey key) {
        super(key);
    }

    public GeometryObjectGroup getGeometryObjects() {
        return get(GeometryObjectGroup.class);
    }

    public MeshConditionManager getCustomConditions() {
        return get(MeshConditionManager.class);
    }

    public MeshValueManager getCustomValues() {
        return get(MeshValueManager.class);
    }
}
