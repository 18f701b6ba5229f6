// Stand-in for STAR-CCM+: a custom mesh control: the geometry it applies to, its conditions and values.
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.common.GeometryObjectGroup;
import star.common.SimulationObject;

public class CustomMeshControl extends SimulationObject {

    public CustomMeshControl(ClientServerObjectKey key) {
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
