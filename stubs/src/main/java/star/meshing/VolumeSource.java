// Stand-in for STAR-CCM+: a volume source of a mesh continuum, over its volume shapes.
package star.meshing;

import star.base.neo.ClientServerObject;
import star.base.neo.ClientServerObjectKey;
import star.common.ObjectGroup;
import star.common.VolumeShape;

public class VolumeSource extends ClientServerObject {

    private static final String _volumeShapesTag = "volumeShapes";

    public VolumeSource(ClientServerObjectKey key) {
        super(key);
    }

    @SuppressWarnings("unchecked")
    public ObjectGroup<VolumeShape> getVolumeShapeGroup() {
        return getOrCreate(_volumeShapesTag, ObjectGroup.class);
    }
}
