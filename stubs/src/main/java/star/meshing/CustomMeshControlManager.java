// Stand-in for STAR-CCM+: the custom mesh controls of a mesh operation.
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class CustomMeshControlManager extends ClientServerObjectManager<CustomMeshControl> {

    public CustomMeshControlManager(ClientServerObjectKey key) {
        super(key);
    }

    public SurfaceCustomMeshControl createSurfaceControl() {
        return createObject(SurfaceCustomMeshControl.class, "Surface Control");
    }

    public VolumeCustomMeshControl createVolumeControl() {
        return createObject(VolumeCustomMeshControl.class, "Volumetric Control");
    }

    public void deleteControlsOfType(Class<? extends CustomMeshControl> type) {
        for (CustomMeshControl control : getObjectsOf(type)) {
            removeObject(control);
        }
    }
}
