// Stand-in for STAR-CCM+: the volume shapes of a simulation.
package star.common;

import star.base.neo.ClientServerObjectKey;
import star.base.neo.ClientServerObjectManager;

public class VolumeShapeManager extends ClientServerObjectManager<VolumeShape> {

    public VolumeShapeManager(ClientServerObjectKey key) {
        super(key);
    }

    public BrickVolumeShape createBrickVolumeShape() {
        return createObject(BrickVolumeShape.class, "Brick");
    }

    public SphereVolumeShape createSphereVolumeShape() {
        return createObject(SphereVolumeShape.class, "Sphere");
    }

    public void remove(VolumeShape shape) {
        removeObject(shape);
    }
}
