// Stand-in for STAR-CCM+: a custom mesh control on surfaces or parts.
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.common.GeometryObjectGroup;
import star.common.SimulationObject;

public class SurfaceCustomMeshControl extends SimulationObject {

    private static final String _applyOnlyToContactTag = "applyOnlyToContact";

    public SurfaceCustomMeshControl(ClientServerObjectKey key) {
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

    public void setApplyOnlyToContact(boolean applyOnlyToContact) {
        set(_applyOnlyToContactTag, applyOnlyToContact);
    }
}
