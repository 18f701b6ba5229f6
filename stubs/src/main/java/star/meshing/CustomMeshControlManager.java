// Stand-in for STAR-CCM+: the custom mesh controls of a mesh operation.
package star.meshing;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;
import star.common.SimulationObject;

public class CustomMeshControlManager extends ClientServerObjectManager<SimulationObject> {

    public CustomMeshControlManager(ClientServerObjectKey key) {
        super(key);
    }

    public SurfaceCustomMeshControl createSurfaceControl() {
        return createObject(SurfaceCustomMeshControl.class, "Surface Control");
    }

    public VolumeCustomMeshControl createVolumeControl() {
        return createObject(VolumeCustomMeshControl.class, "Volumetric Control");
    }

    public void deleteControlsOfType(Class<? extends SimulationObject> type) {
        for (SimulationObject control : getObjectsOf(type)) {
            removeObject(control);
        }
    }
}
